/*
 * Fixed color values used to build the dark Material color scheme, grouped by role: backgrounds,
 * accent, text, borders and status colors.
 */
package com.example.ui.theme

import androidx.compose.ui.graphics.Color

// 背景层
val ClaudeBgDark = Color(0xFF0F1015)
val ClaudeSurface = Color(0xFF181A22)
/**
 * This has the same value as the surface color, so cards and surfaces look the same unless one of
 * them changes.
 */
val ClaudeCard = Color(0xFF181A22)
val ClaudeInput = Color(0xFF12141B)

// 主色系
val ClaudeClayOrange = Color(0xFF4E95F3)
val ClaudeClayLight = Color(0xFF60A5FA)
val ClaudeClayContainer = Color(0xFF142338)
val ClaudeOnClayContainer = Color(0xFF93C5FD)

// 文字层
val ClaudeTextPrimary = Color(0xFFF8FAFC)
val ClaudeTextSecondary = Color(0xFF8E95A5)
val ClaudeTextTertiary = Color(0xFF525866)

// 边框
val ClaudeBorder = Color(0xFF222630)
val ClaudeBorderActive = Color(0xFF3B82F6)

// 功能色
val ClaudeGreen = Color(0xFF10B981)
val ClaudeGreenContainer = Color(0xFF0C2B22)
val ClaudeGreenBorder = Color(0xFF134E3A)
val ClaudeRed = Color(0xFFEF4444)

val ClaudeCyan = Color(0xFF38BDF8)
