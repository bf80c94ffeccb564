/*
 * Wraps a NavController as a no-argument function that pops the back stack when invoked.
 */
package com.example.healplus.feature.authentication.signup

import androidx.navigation.NavController

class NavigateBack(private val navController: NavController):()->Unit {
    override fun invoke() {
        navController.popBackStack()
    }

}
