/*
 * Runs NetworkService against a local ContentServer and reads the app's ringtone and wallpaper
 * databases back through plain SQLite. Each test instance builds the Hilt singleton component by
 * hand, serves list-a and list-b, and points content.host at the server; tearDown stops the server
 * and clears the property. fetch() waits for the service's callback and returns its single result.
 * rows() turns query results into space-joined strings for comparison. The ringtones test takes a
 * snapshot, then checks that a wrong key, an incomplete list and a server error each report false
 * and leave every stored row as it was.
 */
package com.landetor.core.network

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.landetor.classes.DaggerBaseApplication_HiltComponents_SingletonC
import com.landetor.core.utils.language.LanguageUtils
import contentserver.ContentServer
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The content download: the app's NetworkService (from its Hilt graph, on the app's Room databases)
 * fetches the lists from the stand-in server on 127.0.0.1 and stores them, or says false and keeps
 * what was stored. A plain Application holds the graph (BaseApplication's start is not tested here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The test application has no Hilt component of its own, so the singleton component is built
     * here with the application as its context.
     */
    private val network = DaggerBaseApplication_HiltComponents_SingletonC.builder()
        .applicationContextModule(ApplicationContextModule(app)).build().networkService()
    private val server = ContentServer(KEY).apply {
        put("list-a.txt", input("list-a.json"))
        put("list-b.txt", input("list-b.json"))
        System.setProperty("content.host", url())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("content.host")
    }

    @Test
    fun ringtonesAreStoredOnceAndFailuresKeepThem() {
        assertTrue(fetch(network::fetchAndStoreRingtonesData))
        for (language in LanguageUtils.getLanguageList()) {
            // Every language the app lists has a name row for each of the two categories.
            assertEquals(2, rows(RT, "SELECT catId FROM CategoryName WHERE language = ?", language.shortName).size)
        }
        assertEquals(listOf("Classico", "Nature"), rows(RT, "SELECT catName FROM CategoryName WHERE language = ? ORDER BY catId", "it"))
        // Each row joins id, list number and duration; a duration of 65 seconds is stored as
        // 01:05.
        assertEquals(
            listOf("r1 1 00:05", "r2 2 00:12", "r3 3 01:05", "r4 4 00:08", "r5 5 00:30"),
            rows(RT, "SELECT id, listNumberIndicator, ringtoneDuration FROM Ringtone ORDER BY id")
        )
        // image sizes for the 320 px wide screen: full width for categories, a fifth for ringtones
        assertEquals(
            listOf("https://img.content-host.example/c1-mdpi.jpg", "https://img.content-host.example/r1=s64"),
            rows(RT, "SELECT image_url FROM Category WHERE id = ? UNION ALL SELECT image_url FROM Ringtone WHERE id = ?", "c1", "r1")
        )
        // Fetches the stored preview URL directly: a 44-byte RIFF header followed by 8000 bytes
        // for each of the 5 seconds r1 lasts.
        val preview = URL(rows(RT, "SELECT ringtone_url FROM Ringtone WHERE id = ?", "r1").single()).readBytes()
        assertEquals("RIFF", String(preview, 0, 4))
        assertEquals(44 + 5 * 8000, preview.size)
        // This snapshot must stay unchanged after each failed fetch below.
        val stored = allRingtoneRows()

        // The server now uses a key other than the app's.
        server.key = "another key"
        assertFalse(fetch(network::fetchAndStoreRingtonesData))
        assertEquals(stored, allRingtoneRows())

        server.key = KEY
        // A category without its English name makes the fetch report false, and the stored rows
        // stay as they were.
        server.put("list-a.txt", input("list-a.json").replace("\"en\": \"Nature\", ", ""))
        assertFalse(fetch(network::fetchAndStoreRingtonesData))
        assertEquals(stored, allRingtoneRows())

        // A server error does the same.
        server.status = 500
        assertFalse(fetch(network::fetchAndStoreRingtonesData))
        assertEquals(stored, allRingtoneRows())
    }

    @Test
    fun wallpapersAreStored() {
        assertTrue(fetch(network::fetchAndStoreWallpapersData))
        assertEquals(listOf("w1"), rows(WP, "SELECT id FROM WallpaperCategory"))
        assertEquals(listOf("de Landschaften", "en Landscapes"), rows(WP, "SELECT language, catName FROM WallpaperCategoryName ORDER BY language"))
        assertEquals(listOf("p1 1 A. Painter", "p2 2 B. Painter"), rows(WP, "SELECT id, listNumberIndicator, author FROM Wallpaper ORDER BY id"))
    }

    /** Runs the fetch, lets the main looper run until the callback came, and checks it came once. */
    private fun fetch(call: ((Boolean) -> Unit) -> Unit): Boolean {
        // A thread-safe list, since the callback may be called from a thread other than the
        // test's.
        val results = CopyOnWriteArrayList<Boolean>()
        call { results.add(it) }
        val end = System.currentTimeMillis() + 20_000
        // Runs the main looper until a result arrives, for up to 20 s of real time.
        while (results.isEmpty() && System.currentTimeMillis() < end) idle()
        // Ten more rounds give a second callback time to appear; single() fails on none or on more
        // than one.
        repeat(10) { idle() }
        return results.single()
    }

    private fun idle() {
        // Runs every task due on the main looper, then leaves 20 ms of real time to other threads.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * Collects all rows of the three ringtone tables into one list, which the checks compare
     * before and after a failed fetch.
     */
    private fun allRingtoneRows() = listOf("Category", "CategoryName", "Ringtone").flatMap { rows(RT, "SELECT * FROM $it") }

    /**
     * Opens the database file the app wrote and reads each row of the query as its columns joined
     * by spaces, with numbers read as text through getString; use closes the cursor and the
     * database.
     */
    private fun rows(db: String, sql: String, vararg args: String): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath(db).path, null, SQLiteDatabase.OPEN_READWRITE).use { d ->
            d.rawQuery(sql, args).use { c ->
                List(c.count) { c.moveToNext(); (0 until c.columnCount).joinToString(" ") { c.getString(it) } }
            }
        }

    private companion object {
        const val KEY = "DECRYPTION_KEY_PLACEHOLDER"
        const val RT = "ringtones_database"
        const val WP = "wallpapers_database"

        /**
         * Reads a file from the test resources under contentserver.
         */
        fun input(name: String) = NetworkServiceTest::class.java.getResource("/contentserver/$name")!!.readText()
    }
}
