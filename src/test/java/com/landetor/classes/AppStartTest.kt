package com.landetor.classes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start from the launcher: the entry screen (icon, app name, then the continue button),
 * the entry interstitial on continue, then the ringtones section with the content stand-in's
 * categories and the bottom ad. Also the README's start command: it leaves target/start/<step>.png
 * and <step>.txt (the visible texts) for each step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private val server = ContentServer("DECRYPTION_KEY_PLACEHOLDER").apply {
        put("list-a.txt", javaClass.getResource("/contentserver/list-a.json")!!.readText())
        System.setProperty("content.host", url())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("content.host")
    }

    @Test
    fun startsOnTheEntryScreenAndContinuesToTheRingtonesSection() {
        // Robolectric does not start the manifest's content providers; Picasso.get() needs its own
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(Duration.ofSeconds(6))

        val entry = save(activity, "1-entry")
        assertTrue(entry.contains(activity.getString(R.string.app_name)))
        val continueBtn = activity.findViewById<View>(R.id.continue_btn)
        assertEquals(View.VISIBLE, continueBtn.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.splash_icon).visibility)

        continueBtn.performClick()
        // the list is fetched on other threads: let real time pass too, up to 20 s
        val end = System.currentTimeMillis() + 20_000
        val bottomAd = { activity.findViewById<ViewGroup>(R.id.bottom_ad)?.getChildAt(0)?.isShown == true }
        while ((activity.findViewById<View>(R.id.category_name)?.isShown != true || !bottomAd()) && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(200))
            Thread.sleep(20)
        }

        val section = save(activity, "2-ringtones-section")
        assertTrue(section.contains(activity.getString(R.string.title_ringtones)))
        assertTrue(section.contains(CATEGORY_FROM_CONTENT_SERVER))
        assertTrue(bottomAd())
    }

    private companion object {
        const val CATEGORY_FROM_CONTENT_SERVER = "Classic"
    }

    private fun idle(duration: Duration) {
        repeat((duration.toMillis() / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /** Writes a PNG of the window and the visible texts; returns the texts. */
    private fun save(activity: MainActivity, step: String): String {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "$step.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = StringBuilder()
        collectTexts(root, texts)
        File(dir, "$step.txt").writeText(texts.toString())
        return texts.toString()
    }

    private fun collectTexts(view: View, out: StringBuilder) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out.append(view.text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
