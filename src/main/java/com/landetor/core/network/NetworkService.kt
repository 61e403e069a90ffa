/*
 * Downloads two encrypted JSON catalogs through Volley, one of ringtone categories and one of
 * wallpaper categories. Each response is decrypted on an IO coroutine and parsed in memory into
 * category, per-language name and item lists. Those lists then replace the matching repository's
 * contents by deleting all rows and inserting the new ones, launched on the Main dispatcher. The
 * outcome comes back through the caller's dataProcessingFinished callback: false on a network
 * error, a null decryption or a parsing exception, and otherwise whatever the database write
 * reports. The display width read at construction sizes every image URL, and ringtone parsing
 * rebuilds the external-ringtone ID list held by appEventsHelper.
 */
package com.landetor.core.network

import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.utils.Utils
import com.landetor.core.utils.language.LanguageUtils
import com.landetor.core.utils.webrequests.StringCacheRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import timber.log.Timber

/**
 * As a singleton, one request queue and one screen width serve every fetch, and only this instance
 * rewrites appEventsHelper's external ID list.
 */
@Singleton
class NetworkService @Inject constructor(

    @ApplicationContext val context: Context,

    val ringtonesRepository: RingtonesRepository,

    val wallpapersRepository: WallpapersRepository,

    val liveWallpaperRepository: LiveWallpaperRepository,

    val utils: Utils,

    val decryptionHelper: DecryptionHelper,

    val appEventsHelper: AppEventsHelper
) {

    init {
        Timber.tag(NetworkService::class.simpleName)
    }

    /**
     * Created once at construction from the application context and shared by both fetch methods.
     */
    var requestQueue: RequestQueue = Volley.newRequestQueue(context)

    /**
     * Physical display width in pixels, not the app window's width. It picks image resolutions:
     * full width for ringtone category and big wallpaper images, half for small wallpapers, a
     * fifth for thumbnails. For example, 1080 gives 540 and 216.
     */
    var screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    init {
        Timber.v("width $screenWidth")
    }

    fun fetchAndStoreRingtonesData(dataProcessingFinished: (Boolean) -> Unit) {
        // The URL is the system property "content.host", or the default host when that property is
        // unset, followed by the ringtone list path.
        val request = StringCacheRequest(
            Request.Method.GET, System.getProperty("content.host", "https://content-host.example") + "/list-a.txt",
            { responce ->
                CoroutineScope(Dispatchers.IO).launch {
                    val decryptedMessage: String? = decryptionHelper.decrypt(
                        responce, "DECRYPTION_KEY_PLACEHOLDER"
                    )
                    // On a null decryption, parsing is skipped and the stored ringtones stay as
                    // they were.
                    if (decryptedMessage != null) {
                        parseRingtonesData(decryptedMessage, dataProcessingFinished)
                    } else {
                        Timber.i("----> responce success failed")
                        dataProcessingFinished(false)
                    }
                }
            },
            {
                // On a network error, the database is left as it was.
                dataProcessingFinished(false)
            })

        requestQueue.add(request)
    }

    /**
     * Builds all three lists fully before any database work, so any exception part-way leaves the
     * stored ringtones unchanged and reports false.
     */
    suspend fun parseRingtonesData(
        response: String,
        dataProcessingFinished: (Boolean) -> Unit
    ) {
        // Resetting this keeps IDs from an earlier fetch from lingering. If parsing fails, the
        // earlier list is put back, as the database keeps the earlier ringtones.
        val earlierExternalRingtonesIDs = appEventsHelper.listOfExternalRingtonesIDs
        appEventsHelper.listOfExternalRingtonesIDs = ArrayList()

        var listOfCategories = ArrayList<Category>()
        var listOfCategoryNames = ArrayList<CategoryName>()
        var listOfRingtones = ArrayList<Ringtone>()


        try {
            val result = JSONArray(response)
            val length = result.length()
            // Numbering runs across all categories rather than restarting in each. Categories with
            // 3 and 2 ringtones give indices 1–3 and then 4–5.
            var currentRingtoneIdx = 0
            for (i in 0 until length) {
                val anyCategory = result.getJSONObject(i)

                val catId = anyCategory.getString("internal_id")

                val imageUrl: String? = anyCategory.getString("image_url")

                val catImageUrl: String =
                    if (imageUrl == null) "" else utils.returnImageUrlForFullImage(
                        imageUrl,
                        screenWidth
                    )

                // A missing lock type defaults to 1, while a missing number_of_items or order
                // below makes getInt throw and fails the whole parse.
                val lockTypeId = if (anyCategory.has("lock_type_id")){
                    anyCategory.getInt("lock_type_id")
                }
                else {
                    1
                }

                val numberOfItems = anyCategory.getInt("number_of_items")

                val order = anyCategory.getInt("order")

                listOfCategories.add(
                    Category(
                        catId,
                        catImageUrl,
                        lockTypeId,
                        numberOfItems,
                        "#ffffff",
                        order
                    )
                )

                //category names
                val categoryNamesJO = anyCategory.getJSONObject("catname")

                // The English name is held apart so it can be placed first and copied into
                // languages that have no translation.
                var englishCatName: CategoryName? = null

                val keysIterator = categoryNamesJO.keys()
                while (keysIterator.hasNext()) {
                    val shortName = keysIterator.next()

                    val catName = categoryNamesJO.getString(shortName)

                    val categoryName = CategoryName(shortName, catId, catName)
                    if (shortName == "en") {
                        englishCatName = categoryName
                    } else
                        listOfCategoryNames.add(categoryName)
                }
                // A category with no "en" key aborts the parse through the catch block below.
                if (englishCatName == null)
                    throw Exception("English name not defined in json!!!")

                // languages without a translation fall back to the English name
                LanguageUtils.getLanguageList().forEach {
                    // English is skipped here because its entry is added separately just after
                    // this loop.
                    if (it.shortName == "en") return@forEach
                    // The lookup also matches catId because the list holds names from every
                    // category parsed so far. With keys en and de and languages en, de and fr,
                    // only fr gets a copy of the English text.
                    if (listOfCategoryNames.find { categoryName -> categoryName.language == it.shortName && categoryName.catId == catId } == null)
                        listOfCategoryNames.add(
                            CategoryName(
                                it.shortName,
                                catId,
                                englishCatName.catName
                            )
                        )
                }

                // Inserting at index 0 of the shared list puts each category's English name at the
                // front. After parsing, the English names sit in reverse category order ahead of
                // all the others.
                listOfCategoryNames.add(0, englishCatName)


                //ringtones in each category
                val contents = anyCategory.getJSONArray("contents")

                val contentsLength = contents.length()
                for (j in 0 until contentsLength) {
                    // The index is incremented before use, so the first ringtone gets 1.
                    currentRingtoneIdx++

                    val ringtone = contents.getJSONObject(j)

                    val ringtoneId = ringtone.getString("internal_id")

                    val ringtoneName = ringtone.getString("name")

                    val additionalFields = ringtone.getJSONObject("additional_fields")

                    val ringtoneUrl = additionalFields.getString("ringtone_url")

                    val ringtoneImageUrl: String

                    // A missing image_url leaves an empty string, whereas ringtone_url and
                    // duration are required.
                    if (ringtone.has("image_url")) {
                        val imageUrl = ringtone.getString("image_url")
                        ringtoneImageUrl =
                            utils.returnAppropriateImageUrlResolution(imageUrl, screenWidth / 5)
                    } else {
                        ringtoneImageUrl = ""
                    }

                    // Duration arrives in seconds and is scaled to milliseconds for formatTime, so
                    // 90 becomes 90000.
                    val durationInSeconds = additionalFields.getLong("duration")

                    val ringtoneDuration = utils.formatTime(durationInSeconds * 1000)

                    listOfRingtones.add(
                        Ringtone(
                            ringtoneId, catId,
                            ringtoneName, ringtoneUrl,
                            ringtoneImageUrl,
                            artistName = "Tonewright",
                            artistImageUrl = "https://tonewright.example/",
                            albumName = "Tonewright",
                            albumImageUrl = "https://tonewright.example/",
                            ringtoneDuration = ringtoneDuration,
                            currentRingtoneIdx
                        )
                    )

                    // A missing "external" flag counts as false. Matching IDs go straight into the
                    // shared list while parsing continues.
                    if (additionalFields.has("external") && additionalFields.getBoolean("external")){
                        appEventsHelper.listOfExternalRingtonesIDs.add(ringtoneId)
                    }

                }

            }
        } catch (e: Exception) {
            Log.i("dataProcessingFinished", "dataProcessingFinished--> on parsing " + e.message)
            // Restores the list captured before the reset, so a failed parse keeps IDs consistent
            // with the ringtones still stored.
            appEventsHelper.listOfExternalRingtonesIDs = earlierExternalRingtonesIDs
            dataProcessingFinished(false)
            return
        }

        // The write is launched without being awaited, so this method returns before the callback
        // fires.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(context = Dispatchers.Main) {
                insertAllRingtonesDataInDatabase(
                    listOfCategories,
                    listOfCategoryNames,
                    listOfRingtones, dataProcessingFinished
                )
            }
        }
    }

    /**
     * Deletes first and then inserts, so the tables hold only this fetch's data. An exception in
     * either step reports false.
     */
    suspend fun insertAllRingtonesDataInDatabase(
        listOfCategories: ArrayList<Category>,
        listOfCategoryNames: ArrayList<CategoryName>,
        listOfRingtones: ArrayList<Ringtone>,
        dataProcessingFinished: (Boolean) -> Unit
    ) {
        try {
            ringtonesRepository.deleteAllData()

            ringtonesRepository.insertAllData(
                listOfCategories,
                listOfCategoryNames,
                listOfRingtones
            )

            dataProcessingFinished(true)
        } catch (e: Exception) {
            dataProcessingFinished(false)
        }
    }


    /**
     * Clears all ringtone data through the repository and returns normally even if the deletion
     * throws.
     */
    suspend fun deleteAllRingtonesDataInDatabase(
        listOfCategories: ArrayList<Category>,
        listOfCategoryNames: ArrayList<CategoryName>,
        listOfRingtones: ArrayList<Ringtone>
    ) {

        try {
            ringtonesRepository.deleteAllData()
        } catch (e: Exception) {
        }
    }


    //Wallpapers
    fun fetchAndStoreWallpapersData(dataProcessingFinished: (Boolean) -> Unit) {

        // Same flow as the ringtone fetch, but with the wallpaper list path.
        val request = StringCacheRequest(
            Request.Method.GET, System.getProperty("content.host", "https://content-host.example") + "/list-b.txt",
            { response ->
                CoroutineScope(Dispatchers.IO).launch {
                    val decryptedMessage: String? = decryptionHelper.decrypt(
                        response,
                        "DECRYPTION_KEY_PLACEHOLDER"
                    )
                    // On a null decryption, the stored wallpapers stay as they were.
                    if (decryptedMessage != null) {
                        parseWallpaperData(decryptedMessage, dataProcessingFinished)
                    } else
                        dataProcessingFinished(false)
                }

            },
            {
                // On a network error, the database is left as it was.
                dataProcessingFinished(false)
            })

        requestQueue.add(request)
    }


    /**
     * Mirrors ringtone parsing but adds no fallback names for untranslated languages and keeps no
     * external ID list.
     */
    suspend fun parseWallpaperData(
        response: String,
        dataProcessingFinished: (Boolean) -> Unit
    ) {
        var listOfCategories = ArrayList<WallpaperCategory>()
        var listOfCategoryNames = ArrayList<WallpaperCategoryName>()
        var listOfWallpapers = ArrayList<Wallpaper>()

        try {
            val result = JSONArray(response)
            val length = result.length()
            var currentWallpaperIdx = 0
            for (i in 0 until length) {
                val anyCategory = result.getJSONObject(i)

                val catId = anyCategory.getString("internal_id")

                // Here the category image is required, so a category without image_url fails the
                // whole parse.
                val catImageUrl = anyCategory.getString("image_url")

                // Category images use thumbnail size, a fifth of the screen width, unlike ringtone
                // categories, which use the full-size URL helper.
                val catResizedImageUrl =
                    utils.returnAppropriateImageUrlResolution(catImageUrl, screenWidth / 5)

                val lockTypeId = if (anyCategory.has("lock_type_id")){
                    anyCategory.getInt("lock_type_id")
                }
                else {
                    1
                }


                // The first category's ID is stored as soon as it is read. It therefore persists
                // even if a later entry makes the parse fail.
                if (i == 0) {
                    utils.storeSingleWallpapersCatId(catId)
                }

                val numberOfItems = anyCategory.getInt("number_of_items")

                val order = anyCategory.getInt("order")

                listOfCategories.add(
                    WallpaperCategory(
                        catId,
                        catResizedImageUrl,
                        lockTypeId,
                        numberOfItems,
                        "#ffffff",
                        order
                    )
                )

                //category names
                val categoryNamesJO = anyCategory.getJSONObject("catname")

                var englishCatName: WallpaperCategoryName? = null

                val keysIterator = categoryNamesJO.keys()
                while (keysIterator.hasNext()) {
                    val shortName = keysIterator.next()

                    val catName = categoryNamesJO.getString(shortName)

                    val categoryName = WallpaperCategoryName(shortName, catId, catName)
                    if (shortName == "en") {
                        englishCatName = categoryName
                    } else
                        listOfCategoryNames.add(categoryName)
                }

                // A category with no English name aborts the whole parse.
                if (englishCatName == null)
                    throw Exception("English name not defined in json!!!")


                // English names are prepended to the shared list, just as in ringtone parsing.
                listOfCategoryNames.add(0, englishCatName)


                //wallpapers in each category
                val contents = anyCategory.getJSONArray("contents")

                val contentsLength = contents.length()
                for (j in 0 until contentsLength) {
                    // The index runs across categories and starts at 1.
                    currentWallpaperIdx++
                    val wallpaperObject = contents.getJSONObject(j)

                    val wallpaperId = wallpaperObject.getString("internal_id")

                    val wallpaperName = wallpaperObject.getString("name")

                    val wallpaperSmallImage: String
                    val wallpaperBigImage: String

                    // Both sizes come from one source URL: with a 1080-pixel screen, the small
                    // image targets 540 and the big one 1080.
                    if (wallpaperObject.has("image_url")) {
                        val imageUrl = wallpaperObject.getString("image_url")
                        wallpaperSmallImage =
                            utils.returnAppropriateImageUrlResolution(imageUrl, screenWidth / 2)
                        wallpaperBigImage =
                            utils.returnAppropriateImageUrlResolution(imageUrl, screenWidth)
                    } else {
                        wallpaperSmallImage = ""
                        wallpaperBigImage = ""
                    }

                    // All four licence and author fields are required, and any missing one fails
                    // the whole parse.
                    val licence = wallpaperObject.getString("licence")
                    val licenceUrl = wallpaperObject.getString("licence_url")
                    val author = wallpaperObject.getString("author")
                    val authorUrl = wallpaperObject.getString("author_url")

                    listOfWallpapers.add(
                        Wallpaper(
                            wallpaperId, catId,
                            wallpaperName,
                            wallpaperSmallImage, wallpaperBigImage,
                            licence, licenceUrl,
                            author, authorUrl,
                            currentWallpaperIdx
                        )
                    )

                }

            }

        } catch (e: Exception) {
            // A failed parse leaves the stored wallpapers and the stored first category ID as they
            // are.
            Timber.e("Error while parsing wallpapers ${e.message}")
            dataProcessingFinished(false)
            return
        }

        // The write is launched without being awaited, so the callback arrives after this method
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(context = Dispatchers.Main) {
                insertAllWallpapersDataInDatabase(
                    listOfCategories,
                    listOfCategoryNames,
                    listOfWallpapers, dataProcessingFinished
                )
            }
        }
    }


    /**
     * Replaces all wallpaper data by deleting before inserting. Any exception from either step
     * reports false.
     */
    suspend fun insertAllWallpapersDataInDatabase(
        listOfCategories: ArrayList<WallpaperCategory>,
        listOfCategoryNames: ArrayList<WallpaperCategoryName>,
        listOfWallpapers: ArrayList<Wallpaper>,
        dataProcessingFinished: (Boolean) -> Unit
    ) {
        try {
            wallpapersRepository.deleteAllData()
            wallpapersRepository.insertAllData(
                listOfCategories,
                listOfCategoryNames,
                listOfWallpapers
            )


            dataProcessingFinished(true)
        } catch (e: Exception) {
            dataProcessingFinished(false)
        }
    }

}
