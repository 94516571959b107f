/*
 * Checks MyApplicationTheme's colour scheme and body text style and the pressBounce,
 * pressClickable and pulsingRadar modifiers by showing small Compose screens under Robolectric
 * with native graphics. Each test keeps its screen in one field, so the @After method can shut it
 * down, and its measured Box in another, set through onPlaced. Scale is read as the box's drawn
 * width over its laid-out width, taps are sent as MotionEvents at the box's centre in window
 * coordinates, and the radar is read from screenshot pixels.
 */
package com.example.ui

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.advance
import com.example.shutDown
import com.example.screenshot
import com.example.show
import com.example.ui.theme.MyApplicationTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeAndModifiersTest {
    private lateinit var screen: ActivityController<ComponentActivity>
    /**
     * Set by onPlaced when the box is placed; lateinit, so reading it before the first frame
     * throws.
     */
    private lateinit var box: LayoutCoordinates

    @After
    fun tearDown() = screen.shutDown()

    /** The element's drawn width over its laid-out width. */
    private fun scale() = box.boundsInRoot().width / box.size.width

    private fun touch(action: Int) {
        // Window coordinates, since the event is dispatched to the decor view, which spans the
        // whole window.
        val center = box.boundsInWindow().center
        val now = SystemClock.uptimeMillis()
        screen.get().window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, center.x, center.y, 0))
        // 200 ms lets the press animation settle before the scale is read.
        advance(200)
    }

    @Test
    fun themeGivesItsContentTheFixedDarkSchemeAndTypography() {
        lateinit var colors: ColorScheme
        lateinit var body: TextStyle
        // The lambda captures the theme's values during composition; show runs the first frame, so
        // both are set before the asserts.
        screen = show { MyApplicationTheme { colors = MaterialTheme.colorScheme; body = MaterialTheme.typography.bodyLarge } }
        assertEquals(Color(0xFF4E95F3), colors.primary)
        assertEquals(Color(0xFF0F1015), colors.background)
        // onPrimary is the background colour, 0xFF0F1015.
        assertEquals(colors.background, colors.onPrimary)
        assertEquals(16.sp, body.fontSize)
        assertEquals(24.sp, body.lineHeight)
    }

    @Test
    fun pressBounceScalesWhileTheGivenSourceIsPressed() {
        val source = MutableInteractionSource()
        screen = show { Box(Modifier.size(100.dp).pressBounce(source).onPlaced { box = it }) }
        assertEquals(1f, scale(), 0.001f)
        val press = PressInteraction.Press(Offset.Zero)
        // Emitting straight into the source, with no touch at all, shows that pressBounce follows
        // the interactions of the source it is given.
        source.tryEmit(press)
        advance(200)
        // While pressed, the box draws at 0.98 of its laid-out width: 98 of 100 units.
        assertEquals(0.98f, scale(), 0.001f)
        source.tryEmit(PressInteraction.Release(press))
        advance(200)
        assertEquals(1f, scale(), 0.001f)
    }

    @Test
    fun pressClickableClicksAndScalesWhilePressedButNotWhenDisabled() {
        var clicks = 0
        var enabled by mutableStateOf(true)
        screen = show { Box(Modifier.size(100.dp).pressClickable(enabled = enabled) { clicks++ }.onPlaced { box = it }) }
        touch(MotionEvent.ACTION_DOWN)
        assertEquals(0.98f, scale(), 0.001f)
        touch(MotionEvent.ACTION_UP)
        assertEquals(1, clicks)
        assertEquals(1f, scale(), 0.001f)
        // Changing the state recomposes with enabled false; 20 ms lets that frame run before the
        // next touches.
        enabled = false
        advance(20)
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        // Still 1: a disabled pressClickable ignores the tap.
        assertEquals(1, clicks)
    }

    @Test
    fun pressClickablePressesTheGivenSource() {
        val source = MutableInteractionSource()
        var pressed = false
        screen = show {
            // Read during composition, so pressed changes only when the frames after the touch
            // recompose.
            pressed = source.collectIsPressedAsState().value
            Box(Modifier.size(100.dp).pressClickable(interactionSource = source) {}.onPlaced { box = it })
        }
        touch(MotionEvent.ACTION_DOWN)
        assertTrue(pressed)
    }

    @Test
    fun pulsingRadarDrawsAGrowingFadingCircleBehindUnlessDisabled() {
        var enabled by mutableStateOf(true)
        screen = show {
            // The black backdrop makes a pixel's red channel show the red circle alone: 0 outside
            // it, and inside it red scaled by the current alpha.
            Box(Modifier.size(200.dp).background(Color.Black), contentAlignment = Alignment.Center) {
                Box(Modifier.size(20.dp).pulsingRadar(Color.Red, durationMillis = 1000, alpha = 1f, enabled = enabled).onPlaced { box = it })
            }
        }
        // The radius grows from 10 to 50 px over the second while the alpha falls from 1 to 0.
        fun redAt(distance: Int): Int {
            val center = box.boundsInWindow().center
            // Samples to the right of the centre, along the box's horizontal midline.
            return android.graphics.Color.red(screen.get().screenshot().getPixel(center.x.toInt() + distance, center.y.toInt()))
        }
        // At 250 ms the circle reaches 15 px from the centre but not 25 px, and is still mostly
        // opaque.
        advance(250)
        assertTrue(redAt(15) > 150)
        assertEquals(0, redAt(25))
        advance(250)
        val halfway = redAt(25)
        // By 500 ms 25 px lies inside the circle and the alpha is near half, so red is near 128 of
        // 255; the 100..160 range leaves room for easing and edge smoothing.
        assertTrue(halfway in 100..160)
        assertEquals(0, redAt(35))
        advance(400)
        // At 900 ms the circle is fainter than at halfway but not yet fully faded at 25 px.
        assertTrue(redAt(25) in 1 until halfway)
        enabled = false
        advance(100)
        // With enabled false nothing is drawn, even 15 px from the centre.
        assertEquals(0, redAt(15))
    }
}
