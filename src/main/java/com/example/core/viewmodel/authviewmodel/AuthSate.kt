/*
 * Closed set of authentication states; only Error carries data, a reassignable message string.
 */
package com.example.core.viewmodel.authviewmodel

sealed class AuthSate {
    data object Loading : AuthSate()
    data object Admin : AuthSate()
    data object User : AuthSate()
    data object Unauthenticated : AuthSate()
    data class Error(var message: String) : AuthSate()
}
