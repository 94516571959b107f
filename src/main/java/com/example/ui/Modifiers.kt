/*
 * Compose modifier extensions for two effects: shrinking an element while it is pressed, and
 * drawing an expanding, fading circle behind it. The press modifiers read press state from a
 * MutableInteractionSource and animate scale into a graphics layer. Each uses composed, so the
 * animation state it remembers is kept separately for every element.
 */
package com.example.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.pressBounce(
    interactionSource: MutableInteractionSource,
): Modifier = composed {
    // This only observes the source and never emits press events, so the scale changes only if the
    // same source is passed to a clickable elsewhere.
    val isPressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.98f else 1f,
        animationSpec = tween(
            durationMillis = 80
        ),
        label = "pressScale"
    )
    graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
}

fun Modifier.pressClickable(
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit,
): Modifier = composed {
    // 如果外部没传 interactionSource，内部生成一个
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.98f else 1f,
        animationSpec = tween(
            durationMillis = 80
        ),
        label = "pressScale"
    )
    // The graphics layer comes first in the chain, so the clickable and its indication sit inside
    // it and are drawn scaled too.
    graphicsLayer {
        scaleX = scale
        scaleY = scale
    }.clickable(
        interactionSource = source,
        indication = LocalIndication.current,
        enabled = enabled,
        onClick = onClick
    )
}

fun Modifier.pulsingRadar(
    color: Color,
    durationMillis: Int = 1800,
    alpha: Float = 0.3f,
    enabled: Boolean = true,
): Modifier = composed {
    // When disabled, the receiver is returned unchanged and no transition is created, so turning
    // enabled back on restarts the pulse from zero.
    if (!enabled) return@composed this
    val infiniteTransition = rememberInfiniteTransition(label = "pulsingRadar")
    val pulseProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = 0,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "pulseProgress"
    )
    drawBehind {
        val maxRadius = size.minDimension * 2f
        // The radius grows linearly from half the shorter side to that plus twice it: on a 100 by
        // 60 element it goes from 30 to 150 each cycle.
        val currentRadius = size.minDimension / 2f +
                maxRadius * pulseProgress
        // The alpha falls from the given alpha to zero in step with the radius, so with 0.3 the
        // circle is at 0.15 halfway out.
        val currentAlpha = alpha * (1f - pulseProgress)
        drawCircle(
            color = color.copy(alpha = currentAlpha),
            radius = currentRadius
        )
    }
}
