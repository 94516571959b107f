/*
 * Shows a timed splash screen in which a logo fades and zooms in, a title and then a subtitle
 * slide up and fade in, and a sound plays shortly after the start. All animation state lives in
 * remembered Animatable values. Coroutines from one LaunchedEffect drive those values, and the
 * layout below reads them on every frame. The subtitle's coroutine calls onSplashFinished at about
 * 2.9 seconds, and the sound player is released when the screen leaves composition.
 */
package com.example.dgchanger.ui

import android.media.MediaPlayer
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.example.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SplashScreen(onSplashFinished: () -> Unit) {
    val context = LocalContext.current
    
    // Animation values
    val logoScale = remember { Animatable(0.6f) }
    val logoAlpha = remember { Animatable(0f) }
    // The vertical offsets are in dp and start below the final position, so animating them to 0
    // moves the text upward into place.
    val titleTranslationY = remember { Animatable(20f) }
    val titleAlpha = remember { Animatable(0f) }
    val subtitleTranslationY = remember { Animatable(10f) }
    val subtitleAlpha = remember { Animatable(0f) }

    // Initialize the sound player if available, catching any creation error
    val mediaPlayer = remember {
        try {
            // Wrapping the creation in remember keeps a single player across recompositions, and
            // any creation error leaves it null so the rest of the screen still runs.
            MediaPlayer.create(context, R.raw.splash)
        } catch (e: Exception) {
            null
        }
    }

    // The Unit key means the release happens only when the composable leaves composition, and the
    // safe call skips it when no player was created.
    DisposableEffect(Unit) {
        onDispose {
            try {
                mediaPlayer?.release()
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    // The Unit key starts this sequence once per entry into composition rather than on each
    // recomposition. Every child launch runs in parallel, and all of them are cancelled if the
    // screen leaves early.
    LaunchedEffect(key1 = Unit) {
        // Play sound safely (start after fade in starts)
        launch {
            // Waiting 350 ms lets the logo fade get underway before the sound starts.
            delay(350)
            try {
                mediaPlayer?.start()
            } catch (e: Exception) {
                // Ignore playback errors
            }
        }

        // Fade & scale logo
        launch {
            logoAlpha.animateTo(1f, animationSpec = tween(1000))
        }
        // The second control point's y value of 1.56 makes the curve overshoot, so the scale
        // briefly passes 1.0 before settling back, which gives the elastic zoom.
        launch {
            // Smooth elastic zoom effect
            logoScale.animateTo(
                1f,
                animationSpec = tween(
                    durationMillis = 1000,
                    easing = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f)
                )
            )
        }

        // Reveal title after a small delay
        launch {
            // The title starts at 400 ms and its 800 ms tweens end at about 1200 ms.
            delay(400)
            launch {
                titleAlpha.animateTo(1f, animationSpec = tween(800))
            }
            launch {
                titleTranslationY.animateTo(0f, animationSpec = tween(800))
            }
        }

        // Reveal subtitle after a longer delay
        launch {
            // The subtitle tweens run in nested launches, so the 2300 ms delay below counts from
            // 600 ms instead of waiting for them to finish, giving 600 + 2300 = 2900 ms.
            delay(600)
            launch {
                subtitleAlpha.animateTo(1f, animationSpec = tween(800))
            }
            launch {
                subtitleTranslationY.animateTo(0f, animationSpec = tween(800))
            }

            // Stay on screen for a total of ~2.9 seconds then continue
            delay(2300)
            // If the composable leaves composition before this point, the coroutine is cancelled
            // and the callback is never called.
            onSplashFinished()
        }
    }

    // Solid dark base background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0C0D12)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.dgchanger_logo_icon),
                contentDescription = "Logo DG Changer",
                modifier = Modifier
                    .size(140.dp)
                    .scale(logoScale.value)
                    .alpha(logoAlpha.value),
                contentScale = ContentScale.Fit
            )

            // Padding comes before the offset, and the offset only shifts where the text is drawn,
            // so the column layout stays fixed while the text slides.
            Text(
                text = "DEVICE ID CHANGER",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.15.em,
                modifier = Modifier
                    .padding(top = 28.dp)
                    .offset(y = titleTranslationY.value.dp)
                    .alpha(titleAlpha.value)
            )

            Text(
                text = "Powered by DGSTORE ID",
                color = Color(0xFF888888),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.3.em,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .offset(y = subtitleTranslationY.value.dp)
                    .alpha(subtitleAlpha.value)
            )
        }
    }
}
