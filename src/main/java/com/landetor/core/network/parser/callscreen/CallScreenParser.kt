/*
 * Keeps the application context; without a scope, Hilt builds a new instance per injection.
 */
package com.landetor.core.network.parser.callscreen

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CallScreenParser @Inject constructor(@ApplicationContext private val context: Context)
