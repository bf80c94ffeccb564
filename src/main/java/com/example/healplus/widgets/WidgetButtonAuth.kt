/*
 * Draws a full-width, rounded, 61 dp tall button whose label comes from a string resource id,
 * while the caller decides whether it can be pressed and what a press does.
 */
package com.example.healplus.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun WidgetButtonAuth(authValue: Boolean, title: Int, onPress: () -> Unit) {
    // When authValue is false the button is disabled, so onPress is not called.
    Button(
        onClick = onPress,
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .height(61.dp),
        shape = RoundedCornerShape(16.dp),
        enabled = authValue
    ) {
        // The title is a string resource id, resolved here during composition.
        Text(
            text = stringResource(id = title),
            fontSize = 22.sp,
            color = Color.White
        )
    }
}
