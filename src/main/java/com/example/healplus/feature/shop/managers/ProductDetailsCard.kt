/*
 * One labelled text field in a rounded card. It holds no state, so the value must come from the
 * caller, and edits reach the caller only through onValueChange.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Thẻ một trường nhập của sản phẩm, tiêu đề là nhãn của ô nhập
@Composable
fun ProductDetailsCard(title: String, value: String, onValueChange: (String) -> Unit, singleLine: Boolean) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), shape = RoundedCornerShape(12.dp)) {
        // The padding is on the field, so the card's edge surrounds a 16dp margin. Passing
        // singleLine as false lets long texts wrap.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            label = { Text(title) },
            singleLine = singleLine,
            shape = RoundedCornerShape(8.dp)
        )
    }
}
