package com.example

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Advances Robolectric's main looper, and with it the frame clock and delay(), by millis. */
fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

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
