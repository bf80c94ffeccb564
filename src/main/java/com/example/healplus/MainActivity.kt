/*
 * Entry activity. It gets an AuthViewModel scoped to the activity, so the view model outlives
 * configuration changes, and shows LoginMain inside a Material theme with that view model passed
 * down.
 */
package com.example.healplus

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import com.example.core.viewmodel.authviewmodel.AuthViewModel
import com.example.healplus.acitivity.LoginMain

class MainActivity : ComponentActivity() {
    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface { LoginMain(authViewModel = authViewModel) }
            }
        }
    }
}
