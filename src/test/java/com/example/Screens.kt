package com.example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** Advances Robolectric's main looper, and with it delay() and the frames, one frame at a time. */
fun advance(millis: Long) {
    val looper = shadowOf(Looper.getMainLooper())
    for (step in 0 until millis step 16) looper.idleFor(Duration.ofMillis(minOf(16, millis - step)))
    looper.idle()
}

/** Starts an activity; frames then come only as the clock is advanced, so timelines can be followed. */
fun <T : Activity> start(activity: Class<T>): ActivityController<T> {
    ShadowChoreographer.setPaused(true)
    return Robolectric.buildActivity(activity).setup()
}

/** Shows content in a ComponentActivity, as a screen would, and lets its first frame run. */
fun show(content: @Composable () -> Unit): ActivityController<ComponentActivity> =
    start(ComponentActivity::class.java).also { it.get().setContent(content = content); advance(20) }

/**
 * Tears the activity down and runs what that cancels while the test still can: Compose's main
 * dispatcher outlives the test, and work left queued for it would stall the next test in the JVM.
 */
fun ActivityController<*>.shutDown() {
    pause().stop().destroy()
    advance(0)
}

/** What the activity's window shows, drawn into a bitmap (needs GraphicsMode NATIVE). */
fun Activity.screenshot(): Bitmap {
    val view = window.decorView
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

/** The texts and content descriptions on the activity's Compose screen, in tree order. */
fun Activity.shown(): List<String> {
    val composeView = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    val nodes = ArrayDeque<SemanticsNode>()
    nodes += (composeView.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
    val found = mutableListOf<String>()
    while (nodes.isNotEmpty()) {
        val node = nodes.removeFirst()
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { found += it }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
        nodes.addAll(0, node.children)
    }
    return found
}
