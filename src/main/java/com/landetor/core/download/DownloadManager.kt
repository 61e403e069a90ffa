/*
 * An application-wide singleton that keeps the application Context and has no other members.
 */
package com.landetor.core.download

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadManager @Inject constructor(@ApplicationContext private val context: Context)
