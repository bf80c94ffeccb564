/*
 * Bundles the signup form's state holders as a no-argument click handler. When invoked, it reads
 * each field and the chosen role and passes them to AuthViewModel.signupAuthState, showing each
 * message the callback receives as a toast.
 */
package com.example.healplus.feature.authentication.signup

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.example.core.viewmodel.authviewmodel.AuthViewModel

class SignupClick(private val authViewModel: AuthViewModel,
                  private val fullNameState: MutableState<String>,
                  private val emailState: MutableState<String>,
                  private val passwordState: MutableState<String>,
                  private val phoneNumberState: MutableState<String>,
                  private val uploadedImageUrlsState: MutableState<String?>, private val roleState: MutableState<String>,
                  private val context: Context): ()->Unit{
    /**
     * Values are read at click time, not at construction, so edits made after this object is built
     * are included.
     */
    override fun invoke() {
        // The image URL is null until an upload succeeds; the backend's answer appears as a
        // short toast either way.
        authViewModel.signupAuthState(
            fullNameState.value, emailState.value, passwordState.value,
            phoneNumberState.value, uploadedImageUrlsState.value, roleState.value
        ) { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

    }

}
