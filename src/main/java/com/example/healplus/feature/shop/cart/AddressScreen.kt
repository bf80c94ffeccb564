/*
 * Lets the signed-in user type an address and its type, saves it through AddAddress, and lists the
 * saved addresses below the form. The list shown is a copy held in Compose state. After each
 * insert, the button reads addAddress.listAddress again so the new entry appears.
 */
package com.example.healplus.feature.shop.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.core.model.address.AddressModel
import com.example.core.tinydb.helper.AddAddress
import com.example.core.viewmodel.authviewmodel.AuthViewModel

// Thêm địa chỉ giao hàng của người dùng đang đăng nhập và xem các địa chỉ đã lưu
@Composable
fun AddressScreen(authViewModel: AuthViewModel) {
    val context = LocalContext.current
    // A null userId becomes the text "null" through toString, and that text is what is passed to
    // AddAddress.
    val addAddress = remember { AddAddress(context, authViewModel.userId.toString()) }
    var detail by remember { mutableStateOf("") }
    var type by remember { mutableStateOf("") }
    // toList makes a copy, so assigning a new copy gives the state a new value and triggers
    // recomposition.
    var listAddress by remember { mutableStateOf(addAddress.listAddress.toList()) }
    Column(modifier = Modifier.padding(16.dp)) {
        Text("Địa chỉ giao hàng", fontSize = 22.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(
            value = detail,
            onValueChange = { detail = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Địa chỉ") }
        )
        OutlinedTextField(
            value = type,
            onValueChange = { type = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Loại địa chỉ") }
        )
        // Nothing checks the fields, so blank detail and type values are saved as they are.
        Button(onClick = {
            addAddress.insertAddress(AddressModel(detail, type))
            listAddress = addAddress.listAddress.toList()
        }) { Text("Lưu địa chỉ") }
        // Each row reads as type, then a colon, then the detail text.
        listAddress.forEach { Text("${it.addressType}: ${it.addressDetail}") }
    }
}
