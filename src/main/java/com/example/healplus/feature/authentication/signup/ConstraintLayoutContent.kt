/*
 * Draws a phone-number entry row inside a ConstraintLayout scope: a flag image, a dropdown icon
 * button, a thin black divider and a single-line text field, each linked start-to-end after the
 * one before it and centered on it vertically. When invoked as composable content, it writes the
 * shared tracker, resets the scope and then builds fresh references and constraints. The text
 * field reads and writes the caller's phoneNumber state. If the scope's helper hash differs once
 * building is done, onHelpersChanged is scheduled as a side effect.
 */
package com.example.healplus.feature.authentication.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.example.healplus.R

private class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val phoneNumber: MutableState<String>,

) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The measure policy reads this same state, so this write can tie a recomposition of the
        // content to a fresh measure, provided the state's equality policy counts a repeated Unit
        // as a change.
        contentTracker.value = Unit
        // This is taken before reset and rebuild so the check at the end can tell whether the
        // helper declarations changed.
        val scopeHashCode = scope.helpersHashCode
        // Clearing earlier references and helpers lets createRefs below hand out a fresh set on
        // every invocation.
        scope.reset()
        with(scope) {
            // The four references are, in order, for the image, icon, divider and text field, and
            // each is bound by exactly one constrainAs.
            val (tvImg, tvIcon, tvSp, tvTxt) = createRefs()
            Image(
                painter = painterResource(R.drawable.flag),
                contentDescription = "Country Flag",
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(tvImg) {
                        // Linking both top and bottom to the parent centers the flag vertically
                        // while pinning it to the start edge.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
            IconButton(onClick = { },
                Modifier
                    .constrainAs(tvIcon) {
                        // Linking top and bottom to the flag's edges centers the button on the
                        // flag instead of stretching it.
                        start.linkTo(tvImg.end)
                        top.linkTo(tvImg.top)
                        bottom.linkTo(tvImg.bottom)
                    }
                ,content = {
                    Icon(Icons.Default.ArrowDropDown, contentDescription = null)
                })
            // A 1 dp by 30 dp black bar that separates the country picker from the number.
            Spacer(
                modifier = Modifier
                    .height(30.dp)
                    .width(1.dp)
                    .background(Color.Black)
                    .constrainAs(tvSp) {
                        start.linkTo(tvIcon.end)
                        top.linkTo(tvIcon.top)
                        bottom.linkTo(tvIcon.bottom)
                    }
            )

            // The 62 dp start padding insets the field's content inside its own box, which itself
            // begins at the divider's end.
            BasicTextField(
                value = phoneNumber.value,
                onValueChange = { phoneNumber.value = it },
                modifier = Modifier
                    .padding(start = 62.dp)
                    .fillMaxWidth()
                    .constrainAs(tvTxt) {
                        start.linkTo(tvSp.end)
                        top.linkTo(tvSp.top)
                        bottom.linkTo(tvSp.bottom)
                    },
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                ),
                singleLine = true
            )
        }
        // SideEffect defers the callback until this composition has been applied.
        if (scopeHashCode != scope.helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
