/*
 * One row shared by the category and ingredient lists. The title takes the free width, and the two
 * buttons only call the supplied callbacks, so editing and deleting happen in the caller.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Một dòng quản lý: tên, nút sửa và nút xóa; dòng đang chọn có nền xanh nhạt
@Composable
internal fun ManagedItemRow(title: String, isSelected: Boolean, onEdit: () -> Unit, onDelete: () -> Unit) {
    // background comes before padding, so the highlight covers the padded area as well and fills
    // the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) Color(0xFFC8E6C9) else Color.Transparent)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title the space left after the icons, so a long title wraps instead
        // of pushing the buttons off the row.
        Text(text = title, modifier = Modifier.weight(1f))
        // Putting the title in the description tells screen readers which row each button belongs
        // to, since every row shows the same icons.
        IconButton(onClick = onEdit) { Icon(Icons.Default.Edit, contentDescription = "Sửa $title") }
        IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, contentDescription = "Xóa $title") }
    }
}
