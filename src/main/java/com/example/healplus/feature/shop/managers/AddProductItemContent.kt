/*
 * Draws the category picker card for adding a product as one item of a lazy list. All four pieces
 * of state come from the caller, so this class keeps nothing of its own and the caller sees every
 * change. The button only sets the shared expanded flag to true. The dropdown clears that flag on
 * dismiss and hands the list, selected id, selected name and flag to AddProductMenuContent.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.example.core.model.elements.ElementsModel

/**
 * Holds references to caller-owned state rather than creating it with remember, so the values
 * outlive this object and stay in sync with the rest of the form.
 */
internal class AddProductItemContent(
    private val expanded: MutableState<Boolean>,
    private val selectedElementName: MutableState<String>,
    private val elementsList: SnapshotStateList<ElementsModel>,
    private val selectedElementId: MutableState<String>
) {
    // Category card: a button opens a dropdown listing the available elements.
    @Composable
    operator fun LazyItemScope.invoke() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("Danh mục sản phẩm", fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                // The click handler never closes the menu; closing happens through
                // onDismissRequest or through the expanded state passed to the menu content.
                Button(
                    onClick = { expanded.value = true },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                ) {
                    // Receives the selected name state itself rather than its current string, so
                    // the button content reads the latest value when it recomposes.
                    AddProductButtonContent(selectedElementName)
                }
                // Reading expanded.value here makes this composable recompose whenever the open or
                // closed flag changes.
                // fillMaxWidth(0.9f) makes the menu 90% of the width it is given.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                    modifier = Modifier.fillMaxWidth(0.9f)
                ) {
                    // Passes the MutableState objects themselves, so any writes made inside the
                    // menu content reach this card and the caller.
                    AddProductMenuContent(
                        elementsList,
                        selectedElementId,
                        selectedElementName,
                        expanded
                    )
                }
            }
        }
    }
}
