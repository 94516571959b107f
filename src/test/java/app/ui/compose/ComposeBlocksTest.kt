/*
 * Robolectric tests with native graphics that compose small trees through show and check
 * DelegatingComposable, RowOrColumnContent, ScaffoldContent and TextFieldLayoutBlock from the
 * outside: which lambdas run with which values, where children land, which pixels are painted and
 * what runs again on recomposition. Every test keeps its ActivityController in screen so tearDown
 * can shut it down. Recomposition tests change a state and call advance to let the frame run.
 * Composable lambdas go through erased where plain function types are taken, and dp sizes come out
 * equal in pixels, as the position assertions show.
 */
package app.ui.compose

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import com.example.advance
import com.example.screenshot
import com.example.show
import com.example.shutDown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Defaults of 0 and an empty string tell provided values apart from missing ones.
 */
private val LocalNumber = compositionLocalOf { 0 }
private val LocalWord = compositionLocalOf { "" }

/** Lets a composable lambda stand where a Function3 is taken, without Kotlin's arity check. */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T

/** Replays an item in a group that recomposes without being invalidated, where skipping is allowed. */
@Composable
@NonSkippableComposable
private fun Items(always: s.j_2, skippable: s.j_2) {
    // Under the changed-bit layout that ScaffoldContent uses, 0 leaves the argument to be compared
    // and 2 marks it unchanged. The item test expects only the second call to skip when Items
    // recomposes.
    DelegatingComposable(1, "always", always).invoke(currentComposer, 0)
    DelegatingComposable(2, "skippable", skippable).invoke(currentComposer, 2)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeBlocksTest {
    /**
     * Each test must assign it, or tearDown fails on the uninitialised property.
     */
    private lateinit var screen: ActivityController<ComponentActivity>

    @After
    fun tearDown() = screen.shutDown()

    @Test
    fun delegatingComposableReplaysProvideTextStyleForIdZero() {
        lateinit var seen: TextStyle
        val content: @Composable () -> Unit = { seen = LocalTextStyle.current }
        screen = show {
            ProvideTextStyle(TextStyle(color = Color.Red)) {
                // The outer style sets only the colour, red, and this one sets only the size.
                // Seeing both values in the content shows that id 0 merges with the current style
                // instead of replacing it.
                DelegatingComposable(0, 0, TextStyle(fontSize = 30.sp), content).invoke(currentComposer, 0)
            }
        }
        assertEquals(30.sp, seen.fontSize)
        assertEquals(Color.Red, seen.color)
    }

    @Test
    fun everyOtherIdReachesItsOwnTargetWithBothArguments() {
        val seen = mutableMapOf<Int, Any?>()
        var draws = 0
        // The object body is empty, so these interfaces need no members, and one object can be
        // passed wherever any of the three types is taken.
        val value = object : o.b_2, u1.v_2, a0.z0_2 {}
        val withValue = object : m.k1_2, o.i_2 {
            // There are two overloads: id 3 must reach the one for any value and id 5 the one for
            // the value object's type, and each records under its own key.
            override fun a(value: Any?, composer: Composer, changed: Int) { seen[3] = value }
            override fun a(value: o.b_2, composer: Composer, changed: Int) { seen[5] = value }
        }
        val provided: @Composable () -> Unit = { seen[1] = LocalNumber.current to LocalWord.current }
        val single: @Composable () -> Unit = { seen[2] = LocalNumber.current }
        screen = show {
            DelegatingComposable(0, 1, arrayOf(LocalNumber provides 7, LocalWord provides "seven"), provided).invoke(currentComposer, 0)
            DelegatingComposable(0, 2, LocalNumber provides 8, single).invoke(currentComposer, 0)
            DelegatingComposable(0, 3, withValue, "three").invoke(currentComposer, 0)
            // The lambda counts draws; the screenshot below renders the window, so it must have
            // run.
            DelegatingComposable(0, 4, Modifier.size(10.dp), { _: Any? -> draws++ }).invoke(currentComposer, 0)
            DelegatingComposable(0, 5, withValue, value).invoke(currentComposer, 0)
            // A composable lambda instance with key 6 and tracking on, standing where a composable
            // taking one value is expected.
            val lambda = composableLambdaInstance(6, true) { v: Any?, _: Composer, _: Int -> seen[6] = v }
            DelegatingComposable(0, 6, lambda, "six").invoke(currentComposer, 0)
            DelegatingComposable(0, 8, value, { _: Composer, _: Int -> seen[8] = "content" }).invoke(currentComposer, 0)
            val other = composableLambdaInstance(9, true) { v: Any?, _: Composer, _: Int -> seen[9] = v }
            DelegatingComposable(0, 9, value, other).invoke(currentComposer, 0)
        }
        screen.get().screenshot()
        assertEquals(7 to "seven", seen[1])
        assertEquals(8, seen[2])
        assertEquals("three", seen[3])
        assertTrue(draws > 0)
        assertSame(value, seen[5])
        assertEquals("six", seen[6])
        assertEquals("content", seen[8])
        assertSame(value, seen[9])
    }

    @Test
    fun itemIdCallsTheItemWithIndexAndKeyAndSkipsOnlyWhenFlagsAndComposerAllow() {
        val calls = mutableListOf<Pair<Int, Any?>>()
        val item = object : s.j_2 {
            override fun a(index: Int, key: Any?, composer: Composer, changed: Int) { calls += index to key }
        }
        var outer by mutableStateOf(0)
        screen = show {
            // Reading outer subscribes this block, so writing it recomposes Items with the same
            // arguments.
            outer.let { }
            Items(item, item)
        }
        assertEquals(listOf(1 to "always", 2 to "skippable"), calls)
        outer = 1
        advance(50)
        // Only the first item ran again. The one passed with changed 2 was skipped, so there are
        // three calls rather than four.
        assertEquals(listOf(1 to "always", 2 to "skippable", 1 to "always"), calls)
    }

    @Test
    fun rowOrColumnContentPlacesChildrenSideBySideForZeroAndStackedOtherwise() {
        val scopes = mutableListOf<Any?>()
        val positions = mutableMapOf<String, Offset>()
        fun parts(tag: String): @Composable (Any?) -> Unit = { scope ->
            scopes += scope
            Box(Modifier.size(10.dp).onPlaced { positions["${tag}1"] = it.positionInParent() })
            Box(Modifier.size(10.dp).onPlaced { positions["${tag}2"] = it.positionInParent() })
        }
        screen = show {
            Column {
                // Flag 0 lays the two 10-dp boxes in a row at x 0 and 10, and -1 stacks them at y
                // 0 and 10. The scope each call receives is checked below.
                RowOrColumnContent(erased(parts("row")), 0).invoke(currentComposer, 0)
                RowOrColumnContent(erased(parts("column")), -1).invoke(currentComposer, 0)
            }
        }
        assertTrue(scopes[0] is RowScope)
        assertTrue(scopes[1] is ColumnScope)
        assertEquals(listOf(Offset(0f, 0f), Offset(10f, 0f)), listOf(positions["row1"], positions["row2"]))
        assertEquals(listOf(Offset(0f, 0f), Offset(0f, 10f)), listOf(positions["column1"], positions["column2"]))
    }

    @Test
    fun scaffoldContentStacksItsPartsOnTheContainerAndRecomposesThroughScaffoldLayoutBlock() {
        var title by mutableStateOf("one")
        val titles = mutableListOf<String>()
        var parentRuns = 0
        var bodyColor = Color.Unspecified
        val at = mutableMapOf<String, Offset>()
        fun box(name: String, width: Int, height: Int) =
            Modifier.size(width.dp, height.dp).onPlaced { at[name] = it.positionInWindow() }
        val headerBox: @Composable () -> Unit = { Box(box("header", 40, 10)) }
        // A plain lambda that takes the composer and reads title itself, so a title change
        // invalidates only ScaffoldContent's restart scope and not the show block.
        val header = { composer: Composer, _: Int -> titles += title; erased<(Composer, Int) -> Unit>(headerBox)(composer, 0) }
        val body: @Composable () -> Unit = { bodyColor = LocalContentColor.current; Box(box("body", 40, 20)) }
        val footer: @Composable (Any?) -> Unit = { Box(box("footer1", 10, 10)); Box(box("footer2", 10, 10)) }
        val colors = ScaffoldColors(containerColor = Color.Blue, contentColor = Color.Green)
        screen = show {
            // Counts runs of the show block, which must stay at 1 when title changes.
            parentRuns++
            ScaffoldContent(header, box("container", 100, 80), erased(body), erased(footer), 4f, RoundedCornerShape(20.dp), colors, currentComposer, 0)
        }
        val container = at.getValue("container")
        assertEquals(container, at["header"])
        // The body sits below the 10-high header at 10, and the footer row sits below the 20-high
        // body at 30, its second box 10 to the right.
        assertEquals(container + Offset(0f, 10f), at["body"])
        assertEquals(container + Offset(0f, 30f), at["footer1"])
        assertEquals(container + Offset(10f, 30f), at["footer2"])
        assertEquals(Color.Green, bodyColor)
        val pixels = screen.get().screenshot()
        // The point 50, 60 lies well inside the container, so it shows the blue background. The
        // point 1, 1 lies in the corner cut away by the 20-dp rounding, where blue must not show.
        assertEquals(Color.Blue.toArgb(), pixels.getPixel(container.x.toInt() + 50, container.y.toInt() + 60))
        assertNotEquals(Color.Blue.toArgb(), pixels.getPixel(container.x.toInt() + 1, container.y.toInt() + 1))

        title = "two"
        advance(50)
        // Since parentRuns stays 1, the second title can only come from replaying ScaffoldContent
        // through ScaffoldLayoutBlock.
        assertEquals(listOf("one", "two"), titles)
        assertEquals(1, parentRuns)
    }

    /** Places boxes of the given sizes in dp (px here) through TextFieldLayoutBlock; returns where each landed. */
    private fun placeTextField(progress: Float, isCentered: Boolean, sizes: Map<String, Pair<Int, Int>>): Map<String, IntOffset> {
        val positions = mutableMapOf<String, IntOffset>()
        screen = show {
            Layout(content = {
                for ((name, size) in sizes) {
                    Box(Modifier.size(size.first.dp, size.second.dp).onPlaced { positions[name] = it.positionInParent().round() })
                }
            }) { measurables, _ ->
                val parts = sizes.keys.zip(measurables.map { it.measure(Constraints()) }).toMap()
                // Start padding 16 and top padding 9, from which the expected positions in both
                // tests are traced.
                val state = SpacingState(progress, isCentered, PaddingValues(start = 16.dp, top = 9.dp))
                val measureScope = this
                layout(300, 80) {
                    TextFieldLayoutBlock(
                        80, 300, parts["leading"], parts["trailing"], parts["prefix"], parts["suffix"], parts.getValue("text"),
                        parts["label"], parts["placeholder"], parts.getValue("outline"), parts["supporting"], state, measureScope,
                    ).invoke(this)
                }
            }
        }
        return positions
    }

    @Test
    fun textFieldLayoutBlockPlacesEveryPartWhereItsRulesSay() {
        val sizes = mapOf(
            "leading" to (48 to 24), "trailing" to (48 to 24), "prefix" to (20 to 10), "suffix" to (30 to 10),
            "text" to (100 to 20), "label" to (40 to 15), "placeholder" to (80 to 20), "outline" to (300 to 64),
            "supporting" to (200 to 16),
        )
        // Leading is centred in the 64-high outline, (64 − 24) / 2 = 20, and trailing ends at the
        // right edge, 300 − 48 = 252, with the suffix before it at 252 − 30 = 222. Prefix starts
        // after leading at 48, and text after prefix at 48 + 20 = 68. Without centring, prefix,
        // text and placeholder sit at the top padding 9, which is above half the label's 15.
        // Supporting starts below the outline at 64.
        val expected = mapOf(
            "outline" to IntOffset(0, 0), "leading" to IntOffset(0, 20), "trailing" to IntOffset(252, 20),
            "label" to IntOffset(20, 1), "prefix" to IntOffset(48, 9), "text" to IntOffset(68, 9),
            "placeholder" to IntOffset(68, 9), "suffix" to IntOffset(222, 9), "supporting" to IntOffset(0, 64),
        )
        assertEquals(expected, placeTextField(0.5f, isCentered = false, sizes))
    }

    @Test
    fun textFieldLayoutBlockCentresWithoutOptionalPartsAndKeepsBelowHalfTheLabel() {
        val sizes = mapOf("text" to (100 to 20), "label" to (40 to 70), "outline" to (300 to 80))
        // Text lands at 35: centring 20 in 80 gives 30, but alignY keeps it at half the label's
        // 70. With no leading icon or prefix, it starts at x 0.
        val expected = mapOf("outline" to IntOffset(0, 0), "label" to IntOffset(16, 5), "text" to IntOffset(0, 35))
        assertEquals(expected, placeTextField(0f, isCentered = true, sizes))
    }
}
