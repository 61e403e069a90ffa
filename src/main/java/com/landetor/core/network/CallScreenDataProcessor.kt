/*
 * Receives the application context, utilities, decryption helper, call screen parser and
 * repository through injection and keeps them as private fields.
 */
package com.landetor.core.network

import android.content.Context
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.network.parser.callscreen.CallScreenParser
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CallScreenDataProcessor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val utils: Utils,
    private val decryptionHelper: DecryptionHelper,
    private val callScreenParser: CallScreenParser,
    private val callScreenRepository: CallScreenRepository
)
