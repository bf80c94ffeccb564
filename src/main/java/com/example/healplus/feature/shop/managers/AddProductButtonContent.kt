package com.example.healplus.feature.shop.managers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Nhãn nút chọn danh mục: tên đã chọn, hoặc lời nhắc khi chưa chọn
@Composable
fun AddProductButtonContent(selectedElementName: MutableState<String>) {
    Text(text = selectedElementName.value.ifEmpty { "Chọn danh mục" })
}
