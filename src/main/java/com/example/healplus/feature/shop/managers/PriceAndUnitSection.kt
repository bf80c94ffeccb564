/*
 * Stateless card for price and unit. It shows the values passed in and reports each edit through
 * the callbacks, so the caller must store the new values and pass them back for the fields to
 * change.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.core.model.products.UnitInfo

// Giá bán và đơn vị tính của sản phẩm
@Composable
fun PriceAndUnitSection(
    price: String,
    onPriceChange: (String) -> Unit,
    unitInfo: List<UnitInfo>,
    onUnitChange: (List<UnitInfo>) -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), shape = RoundedCornerShape(12.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = "Giá và đơn vị", fontWeight = FontWeight.Bold)
            // The price is free text; no number check happens here.
            OutlinedTextField(
                value = price,
                onValueChange = onPriceChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Giá") },
                singleLine = true
            )
            // Only the first unit is shown and edited. Each keystroke replaces the whole list with
            // a one-item list built from the typed text, so any further units are dropped.
            // Clearing the field still leaves one item, built from the empty text. An empty
            // incoming list shows an empty field.
            OutlinedTextField(
                value = unitInfo.firstOrNull()?.name ?: "",
                onValueChange = { onUnitChange(listOf(UnitInfo(it))) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Đơn vị") },
                singleLine = true
            )
        }
    }
}
