/*
 * Caps ad impressions of one type per hour by storing a count and a window start time in shared
 * preferences, under keys built from the type's name. checkIfImpressionIsAllowed only reads or
 * resets these values. The count grows only through incrementNumberOfImpressions, so each shown ad
 * has to be paired with that call.
 */
package com.landetor.core.firebase.json.dataclasses

import com.landetor.core.sharedprefs.SharedPrefsManager

import java.util.Date

class AdsCap(private val adCapType: AdCapType,
             private val getMaxNumOfImpressions: (adCapType: AdCapType) -> Int, private val sharedPrefsManager: SharedPrefsManager){

    enum class AdCapType(val type: Int, val span: Int){
        SET_AS(0, 1),
        ON_RESUME(1, 2),
        CATEGORY_UNLOCK(2, 2),
        SCREEN_CHANGE(3, 3),
        REWARDED_INTERSTITIAL(4, 4);

        companion object {
            /**
             * first throws NoSuchElementException when no constant has the given type number.
             */
            infix fun valueOf(type: Int): AdCapType = AdCapType.values().first { current -> current.type == type }
        }
    }


    /**
     * For SET_AS this gives "SET_AScap_num_of_impressions", so each type keeps a separate counter.
     */
    private val prefsKeyForNumOfImpressions = adCapType.name + "cap_num_of_impressions"
    private val prefsKeyForReferentTime = adCapType.name + "cap_referent_time"

    private fun returnNumOfImpressions() = sharedPrefsManager.getSharedPreferences().getInt(prefsKeyForNumOfImpressions, 0)
    private fun resetNumOfImpressions() { sharedPrefsManager.getSharedPreferences().edit().putInt(prefsKeyForNumOfImpressions, 0).apply() }

    fun incrementNumberOfImpressions() { sharedPrefsManager.getSharedPreferences().edit().putInt(prefsKeyForNumOfImpressions, returnNumOfImpressions() + 1).apply() }

    private fun returnReferentTime() = sharedPrefsManager.getSharedPreferences().getLong(prefsKeyForReferentTime, 0)
    private fun resetReferentTime() { sharedPrefsManager.getSharedPreferences().edit().putLong(prefsKeyForReferentTime, Date().time).apply() }

    // The impression counter starts over once an hour has passed since the referent time.
    fun checkIfImpressionIsAllowed(): Boolean {
        // The stored time defaults to 0, so the first call opens a new window. With a maximum of
        // 3, counts 0 to 2 pass and a count of 3 fails.
        if( Date().time - returnReferentTime() > 1000 * 60 * 60 ){
            resetReferentTime()
            resetNumOfImpressions()
            return true
        }
        else if(returnNumOfImpressions() < getMaxNumOfImpressions(adCapType)) return true
        return false
    }



}
