/*
 * Builds ad placement and feature settings from a built-in JSON tree and serves them as typed
 * values. Every getter reads config at call time, so values read before a fetch come from the
 * defaults and later reads see the merged tree. makeNewFetch rebuilds config from a deep copy of
 * the defaults plus the file's top-level keys, then signals fetchFinished.
 */
package com.landetor.core.firebase

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landetor.core.firebase.json.RWI_AdsOnCategoryUnlockConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsListConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnBottomScreenConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnCategoryUnlockConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnResumeConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnScreenChangeConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnSetAsConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnStartConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's remote configuration. It serves the defaults below; a fetch overrides them with the
 * keys of the JSON object in files/remote_config.json, when that file exists.
 */
@Singleton
class RemoteConfigHelper @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Values are matched against the in_app_type string by their exact names.
     */
    enum class InAppType { NO_INAPP, DURABLE_INAPP }

    // Each native placement has its own ad ID: NativeAdManager keeps one ad per ID.
    private val defaults = JsonParser.parseString(
        """{
        "ads_on_start": {"isEnabled": true, "adIDS": {"interstitial": "ca-app-pub-3940256099942544/1033173712", "native": "native_on_start"}},
        "ads_on_set_as": {"isEnabled": true, "nativeFirst": false, "frequency": 1, "capping": 3, "adIDS": {"interstitial": "ca-app-pub-3940256099942544/1033173712", "native": "native_on_set_as"}},
        "ads_on_bottom_screen": {"isEnabled": true, "adIDS": {"interstitial": "", "native": "native_bottom_screen"}},
        "ads_category_list": {"isEnabled": true, "adIDS": [{"position": 3, "adID": "native_category_list_3"}]},
        "ads_ringtone_list": {"isEnabled": true, "adIDS": [{"position": 4, "adID": "native_ringtone_list_4"}]},
        "ads_on_resume": {"isEnabled": true, "frequency": 1, "capping": 2, "adIDS": {"appOpen": "ca-app-pub-3940256099942544/9257395921"}},
        "ads_on_category_unlock": {"isEnabled": true, "frequency": 1, "capping": 5, "adIDS": {"rwi_ringtones": "ca-app-pub-3940256099942544/5224354917"}},
        "ads_on_screen_change": {"isEnabled": true, "frequency": 2, "capping": 3, "adID": "ca-app-pub-3940256099942544/1033173712"},
        "rwi_ads_on_category_unlock": {"isEnabled": true, "frequency": 1, "capping": 5, "opt_out_time": 5, "adIDS": {"rwi_ringtones": "ca-app-pub-3940256099942544/5354046379"}},
        "white_screen_on_start": false,
        "force_update_ver_number": 0,
        "in_app_type": "NO_INAPP",
        "in_app_offer_on_start": false,
        "unlock_with_choice": false,
        "time_for_sending_ltv_overall_event": 60
        }"""
    ).asJsonObject

    /**
     * Starts as the very defaults object; each fetch swaps in a new tree rather than editing this
     * one.
     */
    private var config: JsonObject = defaults
    private val gson = Gson()

    private val _fetchFinished = MutableLiveData<Boolean>()
    val fetchFinished: LiveData<Boolean> = _fetchFinished

    /**
     * Each access runs Gson again, so it yields a new object that reflects config as it is at that
     * moment.
     */
    val adsOnStartConfiguration get() = parse("ads_on_start", AdsOnStartConfiguration::class.java)
    val adsOnSetAsConfiguration get() = parse("ads_on_set_as", AdsOnSetAsConfiguration::class.java)
    val adsOnBottomScreenConfiguration get() = parse("ads_on_bottom_screen", AdsOnBottomScreenConfiguration::class.java)
    val adsCategoryListConfiguration get() = parse("ads_category_list", AdsListConfiguration::class.java)
    val adsRingtoneListConfiguration get() = parse("ads_ringtone_list", AdsListConfiguration::class.java)
    val adsOnResumeConfiguration get() = parse("ads_on_resume", AdsOnResumeConfiguration::class.java)
    val adsOnCategoryUnlockConfiguration get() = parse("ads_on_category_unlock", AdsOnCategoryUnlockConfiguration::class.java)
    val adsOnScreenChangeConfiguration get() = parse("ads_on_screen_change", AdsOnScreenChangeConfiguration::class.java)
    /**
     * Overrides can replace but never remove a key, so the lookup finds a value; an override that
     * is not numeric makes asInt throw.
     */
    val forceUpdateVerNumber get() = config.get("force_update_ver_number").asInt
    val unlockWithChoice get() = config.get("unlock_with_choice").asBoolean
    /** Minutes after which the LTV event receiver runs. */
    val timeForSendingLtvOverallEvent get() = config.get("time_for_sending_ltv_overall_event").asInt

    fun getRWI_AdsOnCategoryUnlockConfiguration() =
        parse("rwi_ads_on_category_unlock", RWI_AdsOnCategoryUnlockConfiguration::class.java)

    fun isWhiteScreenOnStartNeedToShow() = config.get("white_screen_on_start").asBoolean

    fun isInAppOfferNeedToShowOnStart() = config.get("in_app_offer_on_start").asBoolean

    /**
     * Any in_app_type text that is not exactly NO_INAPP or DURABLE_INAPP makes valueOf throw
     * IllegalArgumentException.
     */
    fun getInAppType() = InAppType.valueOf(config.get("in_app_type").asString)

    fun initRemoteConfig() = makeNewFetch(false)

    /**
     * Reads the file on the calling thread; if it is not a JSON object, parsing throws before
     * config is touched and fetchFinished is not posted.
     */
    fun makeNewFetch(force: Boolean) {
        val overrides = File(context.filesDir, "remote_config.json")
        // A copy keeps overrides out of the defaults, so a later fetch after the file is deleted
        // returns to the pure defaults.
        val fetched = defaults.deepCopy()
        if (overrides.exists()) {
            // add replaces a key's whole value: a file holding {"ads_on_resume": {"isEnabled":
            // false}} drops that key's frequency, capping and adIDS from the tree.
            JsonParser.parseString(overrides.readText()).asJsonObject.entrySet().forEach { fetched.add(it.key, it.value) }
        }
        config = fetched
        // postValue hands the value to the main thread, so this may run on any thread and
        // observers see it later.
        _fetchFinished.postValue(true)
    }

    private fun <T> parse(key: String, type: Class<T>): T = gson.fromJson(config.get(key), type)
}
