/*
 * Returns a semantics block that sets the given measurer as the node's design info provider.
 */
package com.example.healplus.feature.shop.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private fun DesignInfoSemantics(
    measurer: Measurer2
): (SemanticsPropertyReceiver) -> Unit


= { semanticsPropertyReceiver ->
    semanticsPropertyReceiver.designInfoProvider = measurer
}
