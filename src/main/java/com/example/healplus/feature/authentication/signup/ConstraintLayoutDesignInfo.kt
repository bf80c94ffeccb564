/*
 * Exposes the measurer through the designInfoProvider semantics property, so anything reading this
 * node's semantics can query layout design information from it.
 */
package com.example.healplus.feature.authentication.signup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class ConstraintLayoutDesignInfo(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
