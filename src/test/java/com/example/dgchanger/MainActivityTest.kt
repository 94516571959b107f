/*
 * Runs the app's MainActivity under Robolectric with a paused frame clock and checks its splash
 * screen against a timeline measured from the moment its media player is created. The MediaInfo
 * provider gives any media source a 5000 ms duration. The create listener records each player's
 * shadow and the clock at creation, so at() can move to offsets from that moment. Screenshots of
 * the screen are saved as PNGs.
 */
package com.example.dgchanger

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.SystemClock
import com.example.advance
import com.example.shutDown
import com.example.screenshot
import com.example.shown
import com.example.start
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

/** Starts the app; also writes what it shows during the splash and after it to target/screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @Test
    fun splashPlaysItsSoundThenHandsOffAndReleasesThePlayer() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        var composedAt = 0L
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow ->
            players += shadow
            composedAt = SystemClock.uptimeMillis()
        }
        val controller = start(MainActivity::class.java)
        val activity = controller.get()
        fun save(name: String) {
            File("target/screens").mkdirs()
            File("target/screens/$name.png").outputStream().use { activity.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Lets the first frames run so the splash can create its player, which sets composedAt
        // before at() reads it.
        advance(20)
        // Advances by the gap to composedAt plus millis: if the player was created at 1000 and the
        // clock is at 1020, at(300) advances 280 ms. An offset already passed gives a negative
        // span, which advance's loop skips, so only the idle runs.
        fun at(millis: Long) = advance(composedAt + millis - SystemClock.uptimeMillis())

        at(300)
        assertEquals(listOf("Logo DG Changer", "DEVICE ID CHANGER", "Powered by DGSTORE ID"), activity.shown())
        assertEquals(1, players.size)
        // The player exists by 300 ms but only starts between 300 and 400.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, players[0].state)
        at(400)
        assertEquals(ShadowMediaPlayer.State.STARTED, players[0].state)
        at(1800)
        save("splash")
        at(2850)
        assertEquals(3, activity.shown().size)
        assertNotEquals(ShadowMediaPlayer.State.END, players[0].state)

        // Between 2850 and 2950 the splash texts disappear and the player reaches END, its
        // released state.
        at(2950)
        assertEquals(emptyList<String>(), activity.shown())
        assertEquals(ShadowMediaPlayer.State.END, players[0].state)
        save("after-splash")
        controller.shutDown()
    }
}
