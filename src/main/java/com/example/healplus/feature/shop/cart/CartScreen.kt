/*
 * Cart screen for the signed-in user. It reads the saved cart through ManagmentCart and draws one
 * row per product: a checkbox, a quantity control from CartItemConstraintContent and a delete
 * button. Below the rows it lists delivery addresses. The cart list is not observable state;
 * instead a version counter is bumped after each change, and remember(version) reads the list from
 * storage again. Rows are keyed by product id, so each row's selection and layout states follow
 * its product across reloads.
 */
package com.example.healplus.feature.shop.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.example.core.tinydb.helper.AddAddress
import com.example.core.tinydb.helper.ManagmentCart
import com.example.core.viewmodel.authviewmodel.AuthViewModel

// Giỏ hàng của người dùng đang đăng nhập: chọn dòng để tăng/giảm, xóa dòng, địa chỉ giao hàng
@Composable
fun CartScreen(navController: NavController, authViewModel: AuthViewModel) {
    val context = LocalContext.current
    // A null id becomes "null" here, the same text AddressScreen passes to AddAddress.
    val userId = authViewModel.userId.toString()
    val managmentCart = remember { ManagmentCart(context, userId) }
    // Each change bumps the version, which reloads the saved list
    var version by remember { mutableIntStateOf(0) }
    // Each version change yields a fresh ArrayList from TinyDB. The row controls edit this same
    // list and then save it whole.
    val cartItems = remember(version) { managmentCart.getListCart() }
    // remember keeps one lambda instance, so children are not handed a new onItemChange on each
    // recomposition.
    val onItemChange: () -> Unit = remember { { version++ } }
    // Read once when the screen enters composition, so addresses added on the address screen
    // appear only when this screen is composed anew.
    val addresses = remember { AddAddress(context, userId).listAddressOder }
    Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("Giỏ hàng của bạn", fontSize = 22.sp, fontWeight = FontWeight.Bold)
        cartItems.forEach { item ->
            key(item.id) {
                // Selection lives under the product's key, so it is lost once that product leaves
                // the cart.
                val isSelected = remember { mutableStateOf(false) }
                val states = remember { ConstraintLayoutStates() }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = isSelected.value, onCheckedChange = { isSelected.value = it })
                    Text(item.name, modifier = Modifier.weight(1f))
                    // Made anew on each pass: item.quantity is no state, so a remembered one would skip
                    ConstraintLayout(modifier = Modifier.width(72.dp).height(32.dp)) {
                        CartItemConstraintContent(
                            states.contentTracker, states.compositionSource, this, states.channel, states.start,
                            states.end, item, managmentCart, cartItems, onItemChange, isSelected
                        ).invoke()
                    }
                    // indexOf uses data-class equality over every field and finds the first equal
                    // row. removeItem saves and then tells DeletedToastListener, and onItemChange
                    // bumps the version so the list is reloaded from storage.
                    IconButton(onClick = {
                        managmentCart.removeItem(cartItems, cartItems.indexOf(item), DeletedToastListener(context))
                        onItemChange()
                    }) {
                        Icon(Icons.Default.Delete, contentDescription = "Xóa ${item.name}")
                    }
                }
            }
        }
        Text("Địa chỉ giao hàng", modifier = Modifier.padding(top = 16.dp), fontWeight = FontWeight.Bold)
        addresses.forEach { Text("${it.addressType}: ${it.addressDetail}") }
        // Opens the "address" route, where new addresses are saved under the same user id.
        Button(onClick = { navController.navigate("address") }) { Text("Thêm địa chỉ") }
    }
}
