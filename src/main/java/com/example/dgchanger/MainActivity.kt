/*
 * The launcher activity: shows the splash screen inside the app's theme and, once the splash
 * finishes, takes it away and leaves the theme's background.
 */
package com.example.dgchanger

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.example.dgchanger.ui.SplashScreen
import com.example.ui.theme.MyApplicationTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash flag lives inside the theme's content, and rememberSaveable keeps it through
        // configuration changes, so a finished splash does not play again after a rotation.
        setContent {
            MyApplicationTheme {
                var showSplash by rememberSaveable { mutableStateOf(true) }
                if (showSplash) {
                    // Clearing the flag recomposes this block, which drops SplashScreen and shows
                    // the themed background filling the window.
                    SplashScreen(onSplashFinished = { showSplash = false })
                } else {
                    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
                }
            }
        }
    }
}
