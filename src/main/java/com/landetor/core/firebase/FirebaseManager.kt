/*
 * Calls two Firebase callable functions and logs the device's messaging token. The constructor
 * must run first: it initializes Firebase, starts the token fetch, opens the package-named
 * preferences file into a shared static field and gets the Functions client. Each sender maps the
 * callable's reply to a Task of String, and the device-model sender also sets a preferences flag
 * once the server accepts it.
 */
package com.landetor.core.firebase

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FirebaseManager @Inject constructor(@ApplicationContext context: Context) {

    private val LTV_DEVICE_STORED_IN_DB_KEY = "LTV_DEVICE_STORED_IN_DB_KEY"
    private var mFunctions: FirebaseFunctions? = null

    init {
        FirebaseApp.initializeApp(context)
        // The token arrives after construction returns, and a failed fetch is ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener
            val message = "FCM Registration token: ${it.result}"
            Log.d("fcm_token", message)
            Timber.tag("fcm_token").d(message)
        }
        // Assigns the companion field, so every instance shares one preferences object, which
        // stays uninitialized until the first instance is built.
        sharedPreferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        mFunctions = FirebaseFunctions.getInstance()
    }

    var fireBaseToken: String? = null

    fun sendSubsDataToFirestore(
        purchaseToken: String,
        idToken: String,
        purchase_time: String
    ): Task<String>? {
        val data: MutableMap<String, Any> = HashMap()
        data["purchase_token"] = purchaseToken
        data["id_token"] = idToken
        data["purchase_time"] = purchase_time
        data["push"] = true

        // Reading it.result on a failed call throws, so the mapped task fails too; the reply is
        // cast to a nullable String.
        return mFunctions?.getHttpsCallable("sendSubsDataToFirestore")?.call(data)?.continueWith<String> {
            it.result.data as String?
        }?.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                val e = task.exception
                if (e is FirebaseFunctionsException) {
                    val code = e.code
                    val details = e.details
                }
            }
        }
    }

    fun AddNewLtvDeviceIfNeeded() {
        // The device model is sent only once; the flag is stored after the call succeeds.
        if (sharedPreferences.getBoolean(LTV_DEVICE_STORED_IN_DB_KEY, false)) return
        // The non-null assertion holds because GetDeviceModel returns a string on every path; a
        // failed call leaves the flag unset, so the next call sends the model again.
        addMessage(GetDeviceModel()!!)
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    sharedPreferences.edit().putBoolean(LTV_DEVICE_STORED_IN_DB_KEY, true).apply()
                } else {
                    val e = task.exception
                    if (e is FirebaseFunctionsException) {
                        val code = e.code
                        val details = e.details
                    }
                }
            }
    }

    private fun addMessage(text: String): Task<String>? {
        val data: MutableMap<String, Any> = HashMap()
        data["text"] = text
        data["push"] = true
        return mFunctions?.getHttpsCallable("addMessage")?.call(data)
            ?.continueWith<String> { it.result.data as String? }
    }

    private fun GetDeviceModel(): String? {
        return try {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The case-sensitive prefix check avoids doubling the maker: manufacturer "Maker" with
            // model "Maker M1" gives "Maker M1", and with model "M1" also gives "Maker M1".
            if (model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        } catch (ex: Exception) {
            "unknown"
        }
    }

    companion object {
        private lateinit var sharedPreferences: SharedPreferences
    }
}
