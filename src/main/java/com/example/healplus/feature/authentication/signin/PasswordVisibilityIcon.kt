/*
 * Toggle button for a password field. A click flips the shared boolean, and both the icon and its
 * accessibility label follow that value.
 */
package com.example.healplus.feature.authentication.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.healplus.R

// Nút ẩn/hiện mật khẩu
@Composable
fun PasswordVisibilityIcon(isPasswordVisible: MutableState<Boolean>) {
    IconButton(onClick = { isPasswordVisible.value = !isPasswordVisible.value }) {
        // While the password is visible it shows the "visibility off" icon and the label "hide",
        // offering to conceal it again.
        Image(
            painter = painterResource(if (isPasswordVisible.value) R.drawable.visibility_off_24px else R.drawable.visibility_24px),
            contentDescription = if (isPasswordVisible.value) "Ẩn mật khẩu" else "Hiện mật khẩu",
            modifier = Modifier.size(24.dp)
        )
    }
}
