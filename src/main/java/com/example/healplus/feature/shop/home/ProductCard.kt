/*
 * Read-only product display pieces: a card that stacks one product's bold name above its green
 * price-and-unit line, and a generic row that puts a bold title above plain content text.
 */
package com.example.healplus.feature.shop.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.core.model.products.ProductsModel

// Tên, giá và đơn vị tính của sản phẩm
@Composable
fun ProductCard(item: ProductsModel) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(item.name, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // Price first, then the unit names joined with ", " (the default separator). For
            // example, price 50000 with units Hộp and Vỉ reads "50000 đ / Hộp, Vỉ". An empty unit
            // list leaves nothing after the slash.
            Text(
                "${item.price} đ / ${item.unit.joinToString { it.name }}",
                fontSize = 18.sp,
                color = Color(0xFF2E7D32)
            )
        }
    }
}

/**
 * Takes plain strings, so the caller decides which product field goes under which label.
 */
@Composable
fun ProductInfoItem(title: String, content: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(title, fontWeight = FontWeight.Bold)
        Text(content)
    }
}
