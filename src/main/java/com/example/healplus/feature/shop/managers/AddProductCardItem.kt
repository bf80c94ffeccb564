/*
 * Renders a card of five outlined text fields for basic product data, each bound both ways to one
 * of the MutableState<String> values given to the constructor. The caller owns those states. Each
 * keystroke writes the new text into its state, and Compose then recomposes the card with that
 * value, so the caller can read every field at any time. Because the class defines an operator
 * invoke that takes a LazyItemScope, it is called like a function from inside a lazy list item.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Holds no state of its own, so each constructor state has to survive recomposition (for example,
 * created with remember by the caller); otherwise typed text would be lost whenever the card is
 * redrawn.
 */
internal class AddProductCardItem(
    val name: MutableState<String>,
    val trademark: MutableState<String>,
    val preparation: MutableState<String>,
    val specification: MutableState<String>,
    val quantity: MutableState<String>
) {
    /**
     * Each field reads state.value during composition, so Compose tracks that read and redraws the
     * field when the state changes. The quantity field accepts any text, because nothing here
     * parses or limits it.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Full width with 8 dp of vertical padding keeps stacked cards in a list visually apart.
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = "Thông tin cơ bản", fontWeight = FontWeight.Bold)
                // A 16 dp gap separates the bold heading from the first field, while 12 dp gaps
                // sit between the fields that follow.
                Spacer(modifier = Modifier.height(16.dp))

                // Product name input field
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Tên sản phẩm") },
                    shape = RoundedCornerShape(8.dp)
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Product trademark input field
                OutlinedTextField(
                    value = trademark.value,
                    onValueChange = { trademark.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Mã vạch") },
                    shape = RoundedCornerShape(8.dp)
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Product preparation input field
                OutlinedTextField(
                    value = preparation.value,
                    onValueChange = { preparation.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Nhà sản xuất") },
                    shape = RoundedCornerShape(8.dp)
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Product specification input field
                OutlinedTextField(
                    value = specification.value,
                    onValueChange = { specification.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Quy cách") },
                    shape = RoundedCornerShape(8.dp)
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Product quantity input field
                OutlinedTextField(
                    value = quantity.value,
                    onValueChange = { quantity.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Số lượng") },
                    shape = RoundedCornerShape(8.dp)
                )
            }
        }
    }
}
