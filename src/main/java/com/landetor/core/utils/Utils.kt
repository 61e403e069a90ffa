/*
 * Gathers app-wide helpers: it rewrites image and video URLs for a size, formats mm:ss durations,
 * converts dp and px, reads the locale, trims caches by size, and keeps many counters and flags in
 * shared preferences. As a process-lifecycle observer, the singleton also measures time in the
 * foreground. On resume() it zeroes and restarts the shared stopwatch and reloads the saved total.
 * On pause() it counts a session, stops the stopwatch, saves the saved total plus the elapsed
 * seconds, and logs every time threshold that total has passed. Companion functions use the
 * preferences file named after the package through a passed Context, while instance methods go
 * through the injected SharedPrefsManager.
 */
package com.landetor.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.format.Formatter
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.landetor.common.R
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.usersettings.UserSettings
import com.google.common.base.Stopwatch
import com.squareup.picasso.Picasso
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance registers one observer with the process lifecycle. The context comes with the
 * application-context qualifier, so keeping it in this long-lived object holds no activity.
 */
@Singleton
class Utils @Inject constructor(
    val sharedPrefsManager: SharedPrefsManager,
    @ApplicationContext val injectedContext: Context,
    val appEventsHelper: AppEventsHelper,
    val remoteConfigHelper: RemoteConfigHelper
) : LifecycleObserver {

    /**
     * Minimum foreground period, in seconds, before storeSessionNumber counts a session. Elapsed
     * time must be strictly greater, so a period of exactly 10 seconds is not counted.
     */
    val sessionMinTime = 10

    /**
     * Key under which storeLastActiveModule writes the enum constant's name.
     */
    private val LAST_ACTIVE_MODULE = "LAST_ACTIVE_MODULE"

    /**
     * Thresholds in seconds for logAllEventsForTimeSpentInApp; each value becomes an event name
     * such as total_time_spent_30_seconds. Because this is a var, assigning another list changes
     * which events fire on the next pause.
     */
    var appTimesForLogging: List<Int> = listOf(30, 60, 90, 120, 150, 180, 210, 240, 270, 300)
    /**
     * Holds the total foreground time in seconds. pause() writes it and resume() reads it back
     * into storedAppEffectiveTime.
     */
    val APP_EFFECTIVE_TIME_PREFS_KEY = "APP_EFFECTIVE_TIME_PREFS_KEY"

    /**
     * Keys for the per-action counters further down. Each counter reads with a default of 0 and
     * its store method adds one.
     */
    val FAV_REMOVE_RNGT_PREFS_KEY = "FAV_REMOVE_RNGT_PREFS_KEY"
    val RNGT_SET_AS_RINGTONE_PREFS_KEY = "RNGT_SET_AS_RINGTONE_PREFS_KEY"
    val RNGT_SET_AS_CONTACT_PREFS_KEY = "RNGT_SET_AS_CONTACT_PREFS_KEY"
    val RNGT_SET_AS_NOTIF_PREFS_KEY = "RNGT_SET_AS_NOTIF_PREFS_KEY"
    val RNGT_SET_AS_ALARM_PREFS_KEY = "RNGT_SET_AS_ALARM_PREFS_KEY"
    val RNGT_SET_AS_SAVE_PREFS_KEY = "RNGT_SET_AS_SAVE_PREFS_KEY"
    val RNGT_SET_AS_ANYTHING_PREFS_KEY = "RNGT_SET_AS_ANYTHING_PREFS_KEY"
    val RNGT_SET_AS_INTER_IMP_COUNT_PREFS_KEY =
        "RNGT_SET_AS_INTER_IMP_COUNT_PREFS_KEY"
    val RNGT_SET_AS_NATIVE_IMP_COUNT_PREFS_KEY =
        "RNGT_SET_AS_NATIVE_IMP_COUNT_PREFS_KEY"
    val RNGT_SET_AS_NATIVE_CLICK_COUNT_PREFS_KEY =
        "RNGT_SET_AS_NATIVE_CLICK_COUNT_PREFS_KEY"
    val RNGT_START_INTER_IMP_COUNT_PREFS_KEY =
        "RNGT_START_INTER_IMP_COUNT_PREFS_KEY"
    val RNGT_START_NATIVE_IMP_COUNT_PREFS_KEY =
        "RNGT_START_NATIVE_IMP_COUNT_PREFS_KEY"
    val RNGT_START_NATIVE_CLICK_COUNT_PREFS_KEY =
        "RNGT_START_NATIVE_CLICK_COUNT_PREFS_KEY"
    val WLLP_SET_AS_INTER_IMP_COUNT_PREFS_KEY_SET_AS_WLLP =
        "WLLP_SET_AS_INTER_IMP_COUNT_PREFS_KEY_SET_AS_WLLP"
    /**
     * Counter of rewarded ads watched; storeNumOfWatchedVideoAds also copies it to an analytics
     * user property.
     */
    val NUMBER_OF_WATCHED_REWARDED_ADS = "NUMBER_OF_WATCHED_REWARDED_ADS"
    /**
     * Flag that starts false and is only ever set to true by storeConsentCustomViewIsShown.
     */
    val CONSENT_CUSTOM_VIEW_SHOWN = "CONSENT_CUSTOM_VIEW_SHOWN"
    /**
     * Category ids are stored as plain strings and read back as an empty string when none was
     * saved.
     */
    val SINGLE_RINGTONES_CAT_ID = "SINGLE_RINGTONES_CAT_ID"
    val SINGLE_WALLPAPERS_CAT_ID = "SINGLE_WALLPAPERS_CAT_ID"

    init {
        // Registering here ties pause() and resume() to the whole app going to the background and
        // foreground, not to one activity. If the process is already resumed when this singleton
        // is built, the registry brings the new observer up to that state at once, so resume()
        // runs immediately.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds and pads each to at least two
     * digits. Sub-second remainders are dropped.
     */
    fun formatTime(durrationMS: Long): String {
        var timeString: String
        // Remainder within the current minute, for example 125000 % 60000 = 5000, then / 1000 = 5,
        // so the result is "02:05".
        val seconds = ((durrationMS % (1000 * 60) / 1000).toString())
        // Minutes are not capped at 59 or split into hours, so 6,000,000 ms gives "100:00".
        val minutes = ((durrationMS / (1000 * 60)).toString())
        timeString =
            if (minutes.length == 1) {
                "0$minutes"
            } else {
                minutes
            }
        timeString += ":"
        timeString +=
            if (seconds.length == 1) {
                "0$seconds"
            } else {
                seconds
            }
        return timeString
    }

    /**
     * Returns the URL with a size token rewritten to the requested width. Only the first pattern
     * in this chain that matches is used, and replace() swaps every occurrence of that pattern. A
     * URL with none of the tokens comes back unchanged.
     */
    fun returnAppropriateImageUrlResolution(imageUrl: String, newWidth: Int): String {
        var newUrl = imageUrl
        // The checks run in this order, so a URL ending in "=s0" is handled here even if it also
        // holds "/s0/". For example, ".../s0/pic.jpg" with width 400 skips the first two checks
        // and becomes ".../s400/pic.jpg".
        newUrl = if (imageUrl.endsWith("=s0")) {
            newUrl.replace("=s0", "=s$newWidth")
        } else if (newUrl.contains("=s0/")) {
            newUrl.replace("=s0/", "=s$newWidth/")
        } else if (newUrl.contains("/s0/")) {
            newUrl.replace("/s0/", "/s$newWidth/")
        } else if (newUrl.endsWith("/s0")) {
            newUrl.replace("/s0", "/s$newWidth")
        } else if (newUrl.contains("/s1600/")) {
            newUrl.replace("/s1600/", "/s$newWidth/")
        } else {
            newUrl
        }
        return newUrl
    }

    /**
     * Picks a density suffix from the screen width in pixels: below 361 is mdpi, 361 to 540 is
     * hdpi, 541 to 720 is xhdpi, 721 to 1080 is xxhdpi and 1081 to 1440 is xxxhdpi. Every ".jpg"
     * in the string gets the suffix, so a width of 1080 turns "a.jpg" into "a-xxhdpi.jpg".
     */
    fun returnImageUrlForFullImage(url: String, screenWidth: Int): String {
        var urlForFullImage = ""
        urlForFullImage =
            if (screenWidth < 361) {
                url.replace(".jpg", "-mdpi.jpg")
            }
            else if (screenWidth < 541) {
                url.replace(".jpg", "-hdpi.jpg")
            }
            else if (screenWidth < 721) {
                url.replace(".jpg", "-xhdpi.jpg")
            }
            else if (screenWidth < 1081) {
                url.replace(".jpg", "-xxhdpi.jpg")
            }
            else if (screenWidth < 1441) {
                url.replace(".jpg", "-xxxhdpi.jpg")
            }
            else {
                url.replace(".jpg", "-xhdpi.jpg")
            }
        return urlForFullImage
    }


    /**
     * Members here are static, so the stopwatch, the effective-time cache and the flags are shared
     * by every caller and outlive any one instance.
     */
    companion object {
        private const val APP_ENTRY_NUM_PREFS_KEY = "APP_ENTRY_NUM_PREFS_KEY"
        private const val RATE_ALLOWED_PREFS_KEY = "RATE_ALLOWED_PREFS_KEY"
        private val TIME_OF_FIRST_ENTRY = "TIME_OF_FIRST_ENTRY"
        private val TIME_OF_SUBSCRIPTION_PURCHASED = "TIME_OF_SUBSCRIPTION_PURCHASED"
        val NUM_OF_SESSIONS_PREFS_KEY = "NUM_OF_SESSIONS_PREFS_KEY"
        val USER_INTERACTED_ON_PROMO_NOTIFICAITON = "USER_INTERACTED_ON_PROMO_NOTIFICAITON"
        private val USER_IS_PREMIUM_PREFS_KEY = "USER_IS_PREMIUM_PREFS_KEY"

        var singleWallpaperFragmentWasActive = false

        val appOpenAdClosedSingleLiveData = MutableLiveData<Boolean>()

        /**
         * Created already running when the companion is first initialized. resume() resets it and
         * starts it again, so after that its elapsed time covers only the current foreground
         * period.
         */
        var stopwatch: Stopwatch = Stopwatch.createStarted()

        const val PRIVACY_POLICY_LINK = "https://company.example/privacy-policy-for-free-apps/"
        const val TERMS_OF_USE_LINK = "https://company.example/terms-and-conditions-ringtones/"

        /**
         * Reads the width from the system display metrics rather than a passed value. Below 1080
         * it picks 720p, from 1080 to 1439 it picks 1080p, and from 1440 up it picks 1440p, so a
         * 1080-pixel screen turns "v.mp4" into "v-1080p.mp4".
         */
        fun returnVideoUrlForAppropriateFullResolution(url: String): String {
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            return if (screenWidth < 1080) {
                url.replace(".mp4", "-720p.mp4")
            } else if (screenWidth < 1440) {
                url.replace(".mp4", "-1080p.mp4")
            } else {
                url.replace(".mp4", "-1440p.mp4")
            }
        }

        /**
         * Every ".jpg" gets the fixed 720p thumbnail suffix, whatever the screen size.
         */
        fun returnImageUrlForGridThumb(url: String): String {
            return url.replace(".jpg", "-720p-thumb.jpg")
        }

        /**
         * Produces the same string as returnImageUrlForGridThumb.
         */
        fun returnImageUrlForViewPagerThumb(url: String): String {
            return url.replace(".jpg", "-720p-thumb.jpg")
        }

        /**
         * Previews always use the 720p variant, whatever the screen width.
         */
        fun returnVideoUrlForPreview(url: String): String {
            return url.replace(".mp4", "-720p.mp4")
        }

        /**
         * Returns a language code. A value saved under CHOSEN_LANGUAGE_KEY in the package-named
         * preferences wins; otherwise the first two letters of the system locale's language are
         * used.
         */
        fun GetCurrentLocale(context: Context): String {
            val config = context.resources.configuration
            val lang: Locale =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
            // substring(0, 2) throws for a language shorter than two characters, such as an empty
            // one, and "en" is used in that case.
            val localeDefault = try {
                lang.language.substring(0, 2)
            } catch (e: Exception) {
                "en"
            }
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            // contains() is checked first so that a saved choice is used even when the system
            // language differs.
            return if (sharedPreferences.contains("CHOSEN_LANGUAGE_KEY")) {
                sharedPreferences.getString(
                    "CHOSEN_LANGUAGE_KEY",
                    "en"
                ).toString()
            } else {
                localeDefault
            }
        }

        /**
         * getDimensionPixelSize converts the dimension resource for the current density and rounds
         * it to a whole number of pixels.
         */
        fun ReturnPixelValueFromDimensDP(valueRID: Int, context: Context): Int {
            return context.resources.getDimensionPixelSize(valueRID)
        }

        /**
         * Treats the receiver as pixels and divides by the system density, cutting off the
         * fraction; 300 px at density 3.0 gives 100.
         */
        val Int.dp: Int
            get() {
                val metrics = Resources.getSystem().displayMetrics
                return (this / metrics.density).toInt()
            }

        /**
         * Treats the receiver as dp and multiplies by the system density, cutting off the
         * fraction; 100 dp at density 2.75 gives 275.
         */
        val Int.px: Int
            get() {
                val metrics = Resources.getSystem().displayMetrics
                return (this * metrics.density).toInt()
            }

        /** The JVM name keeps it apart from the getter of Int.px. */
        @JvmName("getPxOfDp")
        fun getPx(dp: Int): Int = dp.px

        /**
         * True only while the stored count is exactly 1. It reads 0 before the first
         * incrementAppEntryNum call, so the counter must be bumped before this is asked on first
         * launch.
         */
        fun isFirstEntryInApp(context: Context): Boolean {
            return getAppEntryNum(context) == 1L
        }

        /**
         * Reads, adds one and writes back with apply(), which updates the in-memory preferences at
         * once and writes to disk in the background.
         */
        fun incrementAppEntryNum(context: Context) {
            val appEntryNum = getAppEntryNum(context)
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
                .putLong(APP_ENTRY_NUM_PREFS_KEY, appEntryNum + 1).apply()
        }

        /**
         * Count of app entries, 0 when none has been recorded.
         */
        fun getAppEntryNum(context: Context): Long {
            return context.getSharedPreferences(
                context.packageName,
                Context.MODE_PRIVATE
            ).getLong(APP_ENTRY_NUM_PREFS_KEY, 0)
        }

        /**
         * Writes false to the flag that isRateAllowed reads, so the rate prompt is allowed once
         * and then closed off.
         */
        fun markRateFired(context: Context) {
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
                .putBoolean(RATE_ALLOWED_PREFS_KEY, false).apply()
        }

        /**
         * Defaults to true until markRateFired has run.
         */
        fun isRateAllowed(context: Context): Boolean {
            return context.getSharedPreferences(
                context.packageName,
                Context.MODE_PRIVATE
            ).getBoolean(RATE_ALLOWED_PREFS_KEY, true)
        }

        /**
         * Strips colons, spaces, hyphens, apostrophes, ampersands and commas; "Rock & Roll: Live"
         * becomes "RockRollLive".
         */
        fun specialCharactersRemover(originalString: String): String {
            return originalString.replace(":", "").replace(" ", "")
                .replace("-", "").replace("'", "").replace("&", "").replace(",", "")
        }

        /**
         * Reads the premium flag from the package-named preferences, false when it was never set.
         */
        fun isUserPremium(context: Context): Boolean {
            return context.getSharedPreferences(
                context.packageName,
                Context.MODE_PRIVATE
            ).getBoolean(USER_IS_PREMIUM_PREFS_KEY, false)
        }

        /**
         * Whole days between the stored first-entry time and the stored purchase time, both in
         * milliseconds and each 0 when missing.
         */
        fun getTotalDaysSpentUntilSubsPurchased(context: Context): Long {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val timeOfFirstEntry = sharedPreferences.getLong(TIME_OF_FIRST_ENTRY, 0)
            val timeOfSubscriptionPurchase =
                sharedPreferences.getLong(TIME_OF_SUBSCRIPTION_PURCHASED, 0)
            // Integer division by 86,400,000 ms drops partial days, so 36 hours counts as 1 day.
            return (timeOfSubscriptionPurchase - timeOfFirstEntry) / (1000 * 60 * 60 * 24)
        }

        /**
         * Whole days from the stored purchase time to now.
         */
        fun getTimeInDaysFromSubsPurchasedToSubsCancel(context: Context): Long {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val timeOfSubscriptionPurchase =
                sharedPreferences.getLong(TIME_OF_SUBSCRIPTION_PURCHASED, 0)
            // A missing purchase time reads as 0, and the result is then the number of days since
            // the Unix epoch.
            return (System.currentTimeMillis() - timeOfSubscriptionPurchase) / (1000 * 60 * 60 * 24)
        }

        /**
         * Adds the seconds saved before this foreground period to the stopwatch's seconds for the
         * current one. After pause() stops the stopwatch the sum stays fixed, and it equals the
         * value pause() just saved.
         */
        fun getTotalTimeSpentInAppInSeconds(): Long {
            val timeInAppInSecondsForSession = stopwatch.elapsed(TimeUnit.SECONDS)
            return storedAppEffectiveTime + timeInAppInSecondsForSession
        }

        /**
         * In-memory copy of the saved effective time. resume() loads it and pause() does not
         * change it, which keeps the elapsed seconds from being counted twice.
         */
        var storedAppEffectiveTime: Long = 0

        /**
         * Overwrites the purchase time with the current time on each call.
         */
        fun setTimeOfSubscriptionPurchased(context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit()
                .putLong(TIME_OF_SUBSCRIPTION_PURCHASED, System.currentTimeMillis()).apply()
        }

        /**
         * Trims the three media caches when together they reach maxCacheValue MiB or more,
         * deleting the oldest files first. Any exception ends the trim quietly.
         */
        fun checkAndClearCacheMemory(context: Context, maxCacheValue: Int) {
            try {
                var totalCacheFilesSize = returnTotalCacheFilesSize(context)
                // 1048576 bytes is 1 MiB; with a limit of 50 and 60 MiB in use, the excess to
                // remove is 10 MiB.
                if (totalCacheFilesSize < maxCacheValue * 1048576) {
                    return
                }
                val sizeForDelete = totalCacheFilesSize - maxCacheValue * 1048576
                val allFiles = findAllOldestFilesForDelete(context)
                var currenSizeOfRemovedFiles: Long = 0
                for (file in allFiles) {
                    // The check comes before each delete, so the file that crosses the target is
                    // still removed and the total removed can exceed the excess by up to one file.
                    if (currenSizeOfRemovedFiles >= sizeForDelete) {
                        break
                    }
                    // length() is read before delete(), since a deleted file reports 0.
                    currenSizeOfRemovedFiles += file.length()
                    file.delete()
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Lists the files under a directory. From API 26 the walk is recursive and adds only
         * entries passed to visitFile. Earlier versions add only the direct children,
         * subdirectories included.
         */
        private fun findAllFilesOnPath(context: Context, path: File): List<File> {
            val filesList = ArrayList<File>()
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.walkFileTree(
                        path.toPath(),
                        object : SimpleFileVisitor<Path>() {
                            override fun visitFile(
                                file: Path,
                                attrs: BasicFileAttributes
                            ): FileVisitResult {
                                filesList.add(file.toFile())
                                return FileVisitResult.CONTINUE
                            }
                        }
                    )
                } else {
                    if (path.exists()) {
                        for (entry in path.listFiles()!!) {
                            filesList.add(entry)
                        }
                    }
                }
                return filesList
            } catch (e: Exception) {
                return filesList
            }
        }

        /**
         * Gathers the files of the image cache and both player caches into one list.
         */
        private fun findAllOldestFilesForDelete(context: Context): List<File> {
            val allFiles = ArrayList<File>()
            val imageCacheFile = File(context.cacheDir, "picasso-cache")
            val exoPlayerCacheForSound = File(context.filesDir, "exo_player_cache")
            val exoPlayerCacheForVideo = File(context.filesDir, "exo_player_cache_video")
            allFiles.addAll(findAllFilesOnPath(context, imageCacheFile))
            allFiles.addAll(findAllFilesOnPath(context, exoPlayerCacheForSound))
            allFiles.addAll(findAllFilesOnPath(context, exoPlayerCacheForVideo))
            // Sorted by modification time, oldest first; files that no longer exist report 0 and
            // so come first.
            return allFiles.sortedBy { it.lastModified() }
        }

        /**
         * Deletes the three cache directories outright, tells observers through
         * clearCacheRefresher, then shows a short confirmation toast.
         */
        fun clearCache(context: Context) {
            val imageCacheFile = File(context.cacheDir, "picasso-cache")
            val exoPlayerCacheForSound = File(context.filesDir, "exo_player_cache")
            val exoPlayerCacheForVideo = File(context.filesDir, "exo_player_cache_video")
            if (imageCacheFile.exists()) {
                imageCacheFile.deleteRecursively()
            }
            if (exoPlayerCacheForSound.exists()) {
                exoPlayerCacheForSound.deleteRecursively()
            }
            if (exoPlayerCacheForVideo.exists()) {
                exoPlayerCacheForVideo.deleteRecursively()
            }
            // postValue can be called from any thread and delivers to observers on the main
            // thread.
            UserSettings.clearCacheRefresher.postValue(true)
            Toast.makeText(
                context,
                context.resources.getString(R.string.cache_cleared_massage),
                Toast.LENGTH_SHORT
            )
                .show()
        }

        /**
         * Formats the combined byte count of all three caches as readable text using the platform
         * formatter.
         */
        fun returnCurrentCacheSizeLabel(context: Context): String {
            return Formatter.formatFileSize(context, returnTotalCacheFilesSize(context))
        }

        /**
         * Sums the byte sizes of the image cache and the two player caches.
         */
        private fun returnTotalCacheFilesSize(context: Context): Long {
            val imageCacheFile = File(context.cacheDir, "picasso-cache")
            val exoPlayerCacheForSound = File(context.filesDir, "exo_player_cache")
            val exoPlayerCacheForVideo = File(context.filesDir, "exo_player_cache_video")
            var picassoCacheDirectorySize: Long = 0
            var exoPlayerDirectorySize: Long = 0
            var exoPlayerDirectorySizeVideo: Long = 0
            // From API 26 each directory is walked fully through returnSizeOfFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                picassoCacheDirectorySize = returnSizeOfFile(imageCacheFile.toPath())
                exoPlayerDirectorySize = returnSizeOfFile(exoPlayerCacheForSound.toPath())
                exoPlayerDirectorySizeVideo = returnSizeOfFile(exoPlayerCacheForVideo.toPath())
            } else {
                // Before API 26 the image cache counts only its direct files, while the player
                // caches also count the files one level inside each subdirectory.
                if (imageCacheFile.exists()) {
                    for (entry in imageCacheFile.listFiles()!!) {
                        picassoCacheDirectorySize += entry.length()
                    }
                }
                if (exoPlayerCacheForSound.exists()) {
                    for (entry in exoPlayerCacheForSound.listFiles()!!) {
                        if (entry.exists()) {
                            if (entry.isDirectory) {
                                for (filesEntry in entry.listFiles()!!) {
                                    exoPlayerDirectorySize += filesEntry.length()
                                }
                            } else {
                                exoPlayerDirectorySize += entry.length()
                            }
                        } else {
                            exoPlayerDirectorySize = 0
                        }
                    }
                }
                if (exoPlayerCacheForVideo.exists()) {
                    for (entry in exoPlayerCacheForVideo.listFiles()!!) {
                        if (entry.exists()) {
                            if (entry.isDirectory) {
                                for (filesEntry in entry.listFiles()!!) {
                                    exoPlayerDirectorySizeVideo += filesEntry.length()
                                }
                            } else {
                                exoPlayerDirectorySizeVideo += entry.length()
                            }
                        } else {
                            exoPlayerDirectorySizeVideo = 0
                        }
                    }
                }
            }
            return picassoCacheDirectorySize + exoPlayerDirectorySize + exoPlayerDirectorySizeVideo
        }

        /**
         * Adds up the sizes of all files found under the path. If the path is a single file, that
         * file's size is returned. A missing path or an IOException returns the total gathered so
         * far, which may be 0.
         */
        fun returnSizeOfFile(path: Path): Long {
            // An AtomicLong gives the anonymous visitor a mutable total it can add to.
            val totalSize = AtomicLong(0)
            try {
                Files.walkFileTree(
                    path,
                    object : SimpleFileVisitor<Path>() {
                        override fun visitFile(
                            file: Path,
                            attrs: BasicFileAttributes
                        ): FileVisitResult {
                            totalSize.addAndGet(attrs.size())
                            return FileVisitResult.CONTINUE
                        }
                    }
                )
            } catch (x: IOException) {
            }
            return totalSize.get()
        }
    }

    /**
     * Opens the link with ACTION_VIEW, and any exception, such as having no app that can handle
     * it, is ignored.
     */
    fun openPrivacyPolicyLink(act: Activity) {
        try {
            act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_LINK)))
        } catch (_: Exception) { }
    }

    fun openTermsOfUseLink(act: Activity) {
        try {
            act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_OF_USE_LINK)))
        } catch (_: Exception) { }
    }

    /**
     * Writes the premium flag through the injected SharedPrefsManager.
     */
    fun setUserIsPremium(isPremium: Boolean) {
        sharedPrefsManager.sharedPreferences.edit()
            .putBoolean(USER_IS_PREMIUM_PREFS_KEY, isPremium).apply()
    }

    /**
     * Runs when the app as a whole leaves the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        // Uses the elapsed seconds of the period now ending to decide whether it counts as a
        // session.
        storeSessionNumber()
        if (stopwatch.isRunning) {
            // Stopping freezes the elapsed time, so the value saved next and the totals checked in
            // logAllEventsForTimeSpentInApp agree.
            stopwatch.stop()
        }
        // Saves storedAppEffectiveTime plus this period's seconds as the new total; for example,
        // 100 saved plus 25 elapsed stores 125.
        storeAppEffectiveTime(injectedContext, getTotalTimeSpentInAppInSeconds())
        logAllEventsForTimeSpentInApp()
    }

    /**
     * Logs one event to the three analytics targets for each threshold the total has passed. The
     * same events are logged again on every later pause, so a total of 95 seconds logs the 30, 60
     * and 90 events each time.
     */
    fun logAllEventsForTimeSpentInApp() {
        appTimesForLogging.forEach {
            val eventName = "total_time_spent_" + it + "_seconds"
            // The comparison is strict, so a total of exactly 30 seconds does not log the
            // 30-second event.
            if (getTotalTimeSpentInAppInSeconds() > it) {
                appEventsHelper.logEvent(
                    listOf(
                        AppEventsHelper.AnalyticsType.Firebase,
                        AppEventsHelper.AnalyticsType.Flurry,
                        AppEventsHelper.AnalyticsType.AppsFlyer
                    ),
                    true,
                    eventName
                )
            }
        }
    }

    /**
     * Runs when the app returns to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // Resetting drops the previous period's time, which is already in the saved total; without
        // the reset it would be counted again.
        stopwatch.reset()
        // Loads the total that pause() saved, so getTotalTimeSpentInAppInSeconds adds to it from
        // zero elapsed.
        storedAppEffectiveTime = getStoredAppEffectiveTime(injectedContext)
        if (!stopwatch.isRunning) {
            stopwatch.start()
        }
    }

    /**
     * Saved foreground total in seconds, 0 before the first pause.
     */
    fun getStoredAppEffectiveTime(context: Context): Long {
        return sharedPrefsManager.sharedPreferences.getLong(APP_EFFECTIVE_TIME_PREFS_KEY, 0L)
    }

    fun storeAppEffectiveTime(context: Context, newTimeInSeconds: Long) {
        sharedPrefsManager.sharedPreferences.edit()
            .putLong(APP_EFFECTIVE_TIME_PREFS_KEY, newTimeInSeconds).apply()
    }

    /**
     * Adds one session only when the current stopwatch period is longer than sessionMinTime
     * seconds, and caps the count at 10000. An 8-second visit leaves the count as it is.
     */
    fun storeSessionNumber() {
        val sessionNum = sharedPrefsManager.sharedPreferences.getInt(NUM_OF_SESSIONS_PREFS_KEY, 0)
        if (stopwatch.elapsed(TimeUnit.SECONDS) > sessionMinTime) {
            var newSessionsNum = sessionNum + 1
            if (newSessionsNum > 10000) {
                newSessionsNum = 10000
            }
            sharedPrefsManager.sharedPreferences.edit()
                .putInt(
                    NUM_OF_SESSIONS_PREFS_KEY, newSessionsNum
                ).apply()
        }
    }

    /**
     * Records the first-entry time only while the entry counter is exactly 1, so it must run after
     * incrementAppEntryNum on first launch; on later launches it does nothing.
     */
    fun setTimeOfFirstEntry(context: Context) {
        val appEntryNum = getAppEntryNum(context)
        if (appEntryNum == 1L) {
            val currentTime = System.currentTimeMillis()
            sharedPrefsManager.sharedPreferences.edit()
                .putLong(TIME_OF_FIRST_ENTRY, currentTime).apply()
        }
    }

    /**
     * Milliseconds since the stored first entry. When none was stored the default is the current
     * time, so the result is 0.
     */
    fun getTimeFromFirstEntry(): Long {
        val currentTime = System.currentTimeMillis()
        val timeOfFirstEntry =
            sharedPrefsManager.sharedPreferences.getLong(TIME_OF_FIRST_ENTRY, currentTime)
        return currentTime - timeOfFirstEntry
    }

    /**
     * Each return/store pair below follows one pattern: read the count with a default of 0, then
     * write it back plus one with apply().
     */
    fun returnNumOfFavRemoveForRingtones(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(FAV_REMOVE_RNGT_PREFS_KEY, 0)
    }

    fun storeNumOfFavRemoveForRingtones() {
        val existingNum = returnNumOfFavRemoveForRingtones()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(FAV_REMOVE_RNGT_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnNumOfRngtSetRingtone(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(RNGT_SET_AS_RINGTONE_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetRingtone() {
        val existingNum = returnNumOfRngtSetRingtone()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_SET_AS_RINGTONE_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnNumOfRngtSetContact(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(RNGT_SET_AS_CONTACT_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetContact() {
        val existingNum = returnNumOfRngtSetContact()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_SET_AS_CONTACT_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnNumOfRngtSetNotif(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(RNGT_SET_AS_NOTIF_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetNotif() {
        val existingNum = returnNumOfRngtSetNotif()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_SET_AS_NOTIF_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnNumOfRngtSetAlarm(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(RNGT_SET_AS_ALARM_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetAlarm() {
        val existingNum = returnNumOfRngtSetAlarm()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_SET_AS_ALARM_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnNumOfRngtSetSave(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(RNGT_SET_AS_SAVE_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetSave() {
        val existingNum = returnNumOfRngtSetSave()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_SET_AS_SAVE_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnNumOfRngtSetAnything(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(RNGT_SET_AS_ANYTHING_PREFS_KEY, 0)
    }

    fun storeNumOfRngtSetAnything() {
        val existingNum = returnNumOfRngtSetAnything()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_SET_AS_ANYTHING_PREFS_KEY, existingNum + 1).apply()
    }

    /**
     * Interstitial and native ad counters for the set-as and start screens, each under its own
     * key.
     */
    fun returnSetAsIntImpCount(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(
            RNGT_SET_AS_INTER_IMP_COUNT_PREFS_KEY, 0
        )
    }

    fun storeSetAsIntImpCount() {
        val existingNum = returnSetAsIntImpCount()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_SET_AS_INTER_IMP_COUNT_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnSetAsNativeImpCount(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(
            RNGT_SET_AS_NATIVE_IMP_COUNT_PREFS_KEY, 0
        )
    }

    fun storeSetAsNativeImpCount() {
        val existingNum = returnSetAsNativeImpCount()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_SET_AS_NATIVE_IMP_COUNT_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnSetAsNativeClickCount(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(
            RNGT_SET_AS_NATIVE_CLICK_COUNT_PREFS_KEY, 0
        )
    }

    fun storeSetAsNativeClickCount() {
        val existingNum = returnSetAsNativeClickCount()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_SET_AS_NATIVE_CLICK_COUNT_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnStartIntImpCount(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(
            RNGT_START_INTER_IMP_COUNT_PREFS_KEY, 0
        )
    }

    fun storeStartIntImpCount() {
        val existingNum = returnStartIntImpCount()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_START_INTER_IMP_COUNT_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnStartNativeImpCount(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(
            RNGT_START_NATIVE_IMP_COUNT_PREFS_KEY, 0
        )
    }

    fun storeStartNativeImpCount() {
        val existingNum = returnStartNativeImpCount()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_START_NATIVE_IMP_COUNT_PREFS_KEY, existingNum + 1).apply()
    }

    fun returnStartNativeClickCount(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(
            RNGT_START_NATIVE_CLICK_COUNT_PREFS_KEY, 0
        )
    }

    fun storeStartNativeClickCount() {
        val existingNum = returnStartNativeClickCount()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(RNGT_START_NATIVE_CLICK_COUNT_PREFS_KEY, existingNum + 1).apply()
    }

    /**
     * Counts interstitial impressions for setting a wallpaper.
     */
    fun returnSetAsIntImpCountWllpSetAsWallpaper(): Int {
        return sharedPrefsManager.sharedPreferences.getInt(
            WLLP_SET_AS_INTER_IMP_COUNT_PREFS_KEY_SET_AS_WLLP, 0
        )
    }

    fun storeSetAsIntImpCountWllpSetAsWallpaper() {
        val existingNum = returnSetAsIntImpCountWllpSetAsWallpaper()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(
                WLLP_SET_AS_INTER_IMP_COUNT_PREFS_KEY_SET_AS_WLLP, existingNum + 1
            ).apply()
    }

    fun returnNumOfWatchedVideoAds(): Int {
        val sharedPreferences = sharedPrefsManager.sharedPreferences
        return sharedPreferences.getInt(NUMBER_OF_WATCHED_REWARDED_ADS, 0)
    }

    /**
     * After saving the new count, copies it to a user property as text and asks RemoteConfigHelper
     * for a new fetch.
     */
    fun storeNumOfWatchedVideoAds() {
        val userPropertyTypeToUse =
            AppEventsHelper.UserPropertyType.NumOfRVRewards
        val existingNum = returnNumOfWatchedVideoAds()
        sharedPrefsManager.sharedPreferences.edit()
            .putInt(NUMBER_OF_WATCHED_REWARDED_ADS, existingNum + 1).apply()
        // existingNum + 1 is used again because it is the value just written.
        appEventsHelper.setFirebaseUserProperty(userPropertyTypeToUse, (existingNum + 1).toString())
        remoteConfigHelper.makeNewFetch(true)
    }

    fun returnLastActiveModule(): LastActiveModule {
        return if (sharedPrefsManager.sharedPreferences.getString(
                LAST_ACTIVE_MODULE, "RINGTONE_MODULE"
            ) == "RINGTONE_MODULE"
        ) {
            LastActiveModule.RINGTONE_MODULE
        } else {
            LastActiveModule.RINGTONE_MODULE
        }
    }

    /**
     * Stores the enum constant's name.
     */
    fun storeLastActiveModule(lastActiveModule: LastActiveModule) {
        sharedPrefsManager.sharedPreferences.edit()
            .putString(LAST_ACTIVE_MODULE, lastActiveModule.name).apply()
    }

    fun isConsentCustomViewShown(): Boolean {
        return sharedPrefsManager.sharedPreferences.getBoolean(
            CONSENT_CUSTOM_VIEW_SHOWN, false
        )
    }

    /**
     * Sets the flag permanently; nothing in this class clears it.
     */
    fun storeConsentCustomViewIsShown() {
        sharedPrefsManager.sharedPreferences.edit().putBoolean(CONSENT_CUSTOM_VIEW_SHOWN, true)
            .apply()
    }

    /**
     * Returns Picasso's global instance.
     */
    fun getPicassoInstance(): Picasso {
        return Picasso.get()
    }

    /**
     * Returns an empty string when no id has been saved.
     */
    fun returnSingleRingtonesCatId(): String {
        return sharedPrefsManager.sharedPreferences.getString(SINGLE_RINGTONES_CAT_ID, "")
            .toString()
    }

    fun storeSingleRingtonesCatId(cateId: String) {
        sharedPrefsManager.sharedPreferences.edit().putString(SINGLE_RINGTONES_CAT_ID, cateId)
            .apply()
    }

    /**
     * Returns an empty string when no id has been saved.
     */
    fun returnSingleWallpapersCatId(): String {
        return sharedPrefsManager.sharedPreferences.getString(SINGLE_WALLPAPERS_CAT_ID, "")
            .toString()
    }

    fun storeSingleWallpapersCatId(cateId: String) {
        sharedPrefsManager.sharedPreferences.edit()
            .putString(SINGLE_WALLPAPERS_CAT_ID, cateId).apply()
    }

}
