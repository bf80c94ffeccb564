/*
 * Holds one color role: base, on-base, container and on-container colors.
 */
package com.example.healplus.ui.theme

import androidx.compose.ui.graphics.Color

data class ColorFamily(val color: Color, val onColor : Color, val colorContainer : Color, val onColorContainer : Color){}
