package com.example.dgchanger

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import com.example.advance
import com.example.shown
import java.io.File
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

/** Starts the app; also writes what it shows during the splash and after it to target/screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @Test
    fun splashPlaysItsSoundThenHandsOffAndReleasesThePlayer() {
        // Frames come only as the clock is advanced, so the splash's timeline can be followed.
        ShadowChoreographer.setPaused(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        var composedAt = 0L
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow ->
            players += shadow
            composedAt = SystemClock.uptimeMillis()
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun screenshot(name: String) {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screens").mkdirs()
            File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        advance(20)
        fun at(millis: Long) = advance(composedAt + millis - SystemClock.uptimeMillis())
        at(300)
        assertEquals(listOf("Logo DG Changer", "DEVICE ID CHANGER", "Powered by DGSTORE ID"), activity.shown())
        assertEquals(1, players.size)
        assertNotEquals(ShadowMediaPlayer.State.STARTED, players[0].state)
        at(400)
        assertEquals(ShadowMediaPlayer.State.STARTED, players[0].state)
        at(1800)
        screenshot("splash")
        at(2850)
        assertEquals(3, activity.shown().size)
        assertNotEquals(ShadowMediaPlayer.State.END, players[0].state)

        at(2950)
        assertEquals(emptyList<String>(), activity.shown())
        assertEquals(ShadowMediaPlayer.State.END, players[0].state)
        screenshot("after-splash")
        controller.pause().stop().destroy()
        advance(0)
    }
}
