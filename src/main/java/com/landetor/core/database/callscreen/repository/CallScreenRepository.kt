/*
 * Hilt singleton that holds the application context and the call-screen DAO, offering no
 * operations of its own.
 */
package com.landetor.core.database.callscreen.repository

import android.content.Context
import com.landetor.core.database.callscreen.CallScreenDAO
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CallScreenRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val callScreenDAO: CallScreenDAO
)
