/*
 * Wraps content in a MaterialTheme that always uses one fixed dark color scheme and the shared
 * Typography, with no light scheme and no switch on the system setting.
 */
package com.example.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme

import androidx.compose.runtime.Composable

/**
 * Roles not set here keep the darkColorScheme defaults, and the on-colors for the primary,
 * secondary, tertiary and error roles all reuse the background color.
 */
private val ClaudeDarkColorScheme = darkColorScheme(
    primary = ClaudeClayOrange, 
    onPrimary = ClaudeBgDark, 
    primaryContainer = ClaudeClayContainer, 
    onPrimaryContainer = ClaudeOnClayContainer, 
    secondary = ClaudeClayLight, 
    onSecondary = ClaudeBgDark, 
    tertiary = ClaudeCyan, 
    onTertiary = ClaudeBgDark, 
    background = ClaudeBgDark, 
    onBackground = ClaudeTextPrimary, 
    surface = ClaudeSurface, 
    onSurface = ClaudeTextPrimary, 
    surfaceVariant = ClaudeCard, 
    onSurfaceVariant = ClaudeTextSecondary, 
    error = ClaudeRed, 
    onError = ClaudeBgDark, 
    outline = ClaudeBorder, 
)
@Composable
fun MyApplicationTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = ClaudeDarkColorScheme,
        typography = Typography,
        content = content
    )
}
