/*
 * Signs users in and up against the backend and exposes the outcome as a Compose state that
 * screens observe. signin checks its input and sets Loading. It then maps the answer to Admin or
 * User by role, storing the account id, or to Error carrying the server's message. Sign-up always
 * returns the state to Unauthenticated and passes the server message to a callback; signup shows
 * that message as a Toast.
 */
package com.example.core.viewmodel.authviewmodel

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.core.network.retrofitclients.RetrofitClient
import com.example.core.viewmodel.apiCall
import kotlinx.coroutines.launch

/** Signs users in and up against the backend; userId is the signed-in account's id. */
class AuthViewModel : ViewModel() {
    /**
     * The mutable state is private and exposed read-only through authState, so only this class
     * changes it.
     */
    private val _authState = mutableStateOf<AuthSate>(AuthSate.Unauthenticated)
    val authState: State<AuthSate> = _authState
    /**
     * This is null until a successful login, and it stays null if the answer carried no id.
     */
    var userId: String? = null
        private set

    fun signin(email: String, password: String, context: Context) {
        // Báo ô trống ở mỗi lần bấm; lỗi từ máy chủ đi qua authState
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(context, "Email và mật khẩu không được để trống", Toast.LENGTH_SHORT).show()
            return
        }
        _authState.value = AuthSate.Loading
        viewModelScope.launch {
            val response = apiCall { RetrofitClient.instance.login(mapOf("email" to email, "password" to password)) }
            if (response.success) {
                userId = response.id
                // Any role other than exactly "admin", including null, yields User.
                _authState.value = if (response.role == "admin") AuthSate.Admin else AuthSate.User
            } else {
                _authState.value = AuthSate.Error(response.message)
            }
        }
    }

    // Kết quả đăng ký hiện bằng Toast
    fun signup(
        fullName: String, email: String, password: String, phone: String,
        imageUrl: String?, role: String, context: Context
    ) = signupAuthState(fullName, email, password, phone, imageUrl, role) { message ->
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun signupAuthState(
        fullName: String, email: String, password: String, phone: String,
        imageUrl: String?, role: String, onResult: (String) -> Unit
    ) {
        _authState.value = AuthSate.Loading
        viewModelScope.launch {
            // imageUrl is sent as null when absent, which is why the map's values are String?.
            val account = mapOf(
                "fullName" to fullName, "email" to email, "password" to password,
                "phone" to phone, "imageUrl" to imageUrl, "role" to role
            )
            val response = apiCall { RetrofitClient.instance.signup(account) }
            // The state is reset whether sign-up succeeded or failed, so a successful sign-up does
            // not log the user in.
            _authState.value = AuthSate.Unauthenticated
            onResult(response.message)
        }
    }
}
