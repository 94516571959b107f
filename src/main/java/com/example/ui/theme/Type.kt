/*
 * Sets the Material typography but overrides only bodyLarge, so every other text style keeps the
 * Typography defaults.
 */
package com.example.ui.theme

import androidx.compose.material3.Typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * A line height of 24sp is 1.5 times the 16sp font size.
 */
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        // 字嘅粗细
        fontSize = 16.sp,
        lineHeight = 24.sp,
        // 行距
        letterSpacing = 0.5.sp,
        // 字母间距
    ),
)
