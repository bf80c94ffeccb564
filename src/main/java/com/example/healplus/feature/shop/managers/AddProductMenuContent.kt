/*
 * Fills the category dropdown from the loaded elements. On a pick, it writes that element's id and
 * name into state the caller shares and closes the menu. The button label and the submitted
 * product then both read that pick.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.example.core.model.elements.ElementsModel

// Mỗi danh mục một dòng; chọn một dòng thì ghi id, tên và đóng menu
@Composable
fun AddProductMenuContent(
    elementsList: SnapshotStateList<ElementsModel>,
    selectedElementId: MutableState<String>,
    selectedElementName: MutableState<String>,
    expanded: MutableState<Boolean>
) {
    // Reading a SnapshotStateList here makes the menu recompose when the view model's list is
    // filled or changed.
    elementsList.forEach { element ->
        DropdownMenuItem(
            text = { Text(element.name) },
            onClick = {
                selectedElementId.value = element.id
                selectedElementName.value = element.name
                expanded.value = false
            }
        )
    }
}
