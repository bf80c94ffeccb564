/*
 * Lays out a phone number row in a ConstraintLayout scope: a flag image, an icon button, a thin
 * black divider and a single-line text field, chained left to right. The text typed into the field
 * is stored in phoneNumberState. Each composition marks the content tracker, resets the scope and
 * recreates the four references before constraining the children. After composition, a side effect
 * clones the scope's constraint container and either seeds the start and end states or sends the
 * snapshot through the channel.
 */
package com.example.healplus.feature.authentication.signup

import android.annotation.SuppressLint

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.example.healplus.R

import kotlinx.coroutines.channels.Channel

@Composable
internal fun ConstraintLayoutScope.CreateAccountConstraints(contentTracker: MutableState<Unit>,
                                                   compositionSource: Ref<CompositionSource>, @SuppressLint("RestrictedApi") channel: Channel<RawConstraintSet>, startState: MutableState<RawConstraintSet?>,
                                                   endState: MutableState<RawConstraintSet?>, phoneNumberState: MutableState<String>) {
    // Writing the tracker on every composition lets any reader of this state see that the content
    // was recomposed.
    contentTracker.value = Unit
    // Only an Unknown source is promoted to Content; a source that is already set is left as it
    // is.
    if (compositionSource.value === CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clearing the scope first means createRefs hands out fresh references each pass instead of
    // adding to those from the previous composition.
    reset()
    val (tvImg, tvIcon, tvSpacer, tvTxt) = createRefs()
    // Remembered without keys, so one lambda is reused for the life of this composition.
    val flagConstraints: ConstrainScope.() -> Unit = remember<ConstrainScope.() -> Unit> {
        {
            top.linkTo(parent.top, margin = 32.dp)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            centerVerticallyTo(parent)
        }
    }
    Image(
        painter = painterResource(R.drawable.flag),
        contentDescription = "Country Flag",
        modifier = Modifier
            .size(24.dp)
            .constrainAs(tvImg, flagConstraints)
    )
    val onIconClick: () -> Unit = remember { {} }
    // Keyed on tvImg, so the lambda is rebuilt only if the flag's reference changes; the icon
    // starts 2dp after the flag, the divider 1dp after the icon and the field 2dp after the
    // divider.
    val iconConstraints: ConstrainScope.() -> Unit = remember<ConstrainScope.() -> Unit>(tvImg) {
        {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(tvImg.end, margin = 2.dp)
            centerVerticallyTo(parent)
        }
    }
    IconButton(
        onClick = onIconClick, modifier = Modifier
            .constrainAs(tvIcon, iconConstraints)
    ) {}
    val spacerConstraints: ConstrainScope.() -> Unit = remember<ConstrainScope.() -> Unit>(tvIcon) {
        {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            start.linkTo(tvIcon.end, margin = 1.dp)
        }
    }
    Spacer(
        modifier = Modifier
            .height(30.dp)
            .width(1.dp)
            .background(Color.Black)
            .constrainAs(tvSpacer, spacerConstraints)
    )
    val textFieldConstraints: ConstrainScope.() -> Unit = remember<ConstrainScope.() -> Unit>(tvSpacer) {
        {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            start.linkTo(tvSpacer.end, margin = 2.dp)
        }
    }
    // Remembered without a key, so it keeps writing to the phoneNumberState passed in the first
    // composition even if a different state is passed later.
    val onValueChange = remember { { newValue: String -> phoneNumberState.value = newValue } }
    BasicTextField(
        value = phoneNumberState.value,
        onValueChange = onValueChange,
        modifier = Modifier
            .padding(start = 62.dp)
            .fillMaxWidth()
            .constrainAs(tvTxt, textFieldConstraints),
        enabled = true,
        singleLine = true,
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 18.sp,
            textAlign = TextAlign.Start
        )
    )
    // The first pass seeds both constraint sets; later passes send updates through the channel.
    val captureConstraintSet = remember<() -> Unit>(this, channel) {
        {
            // Cloning takes a snapshot, so later changes to the scope's container do not alter a
            // set that is already stored or sent.
            val constraintSet = RawConstraintSet(containerObject.clone())
            if (startState.value == null || endState.value == null) {
                startState.value = constraintSet
                endState.value = startState.value
            } else {
                // trySend does not suspend; its result is ignored, so a snapshot the channel
                // cannot accept is dropped.
                channel.trySend(constraintSet)
            }
        }
    }
    // SideEffect runs the capture after each successful composition, once every child above has
    // been constrained.
    SideEffect(captureConstraintSet)
}
