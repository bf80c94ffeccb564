/*
 * Draws the body of a sign-up screen inside a ConstraintLayout scope. Two decorative images and a
 * centered form column are placed by constraints tied to guidelines at 10% and 14% of the layout
 * height. The form only reads and writes MutableState holders passed in by the caller, so the
 * caller owns and keeps all input values. The button sends the current values to
 * authViewModel.signup, and the text button pops back to the previous screen. Each run marks
 * contentTracker, fixes the composition source, resets the scope before creating refs, and after
 * composition hands the scope to ConstraintSetCapture through a SideEffect.
 */
package com.example.healplus.feature.authentication.signup

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.example.core.viewmodel.authviewmodel.AuthSate
import com.example.core.viewmodel.authviewmodel.AuthViewModel
import com.example.healplus.R
import com.example.healplus.feature.shop.cart.ConstraintLayoutStates
import com.example.healplus.feature.shop.cart.ConstraintSetCapture
import kotlinx.coroutines.channels.Channel

/**
 * Every field is held by reference, and the state holders are remembered by the caller. Values
 * therefore survive recomposition, and each invoke reads them fresh.
 */
internal class CreateAccountConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val authSate: State<AuthSate>,
    private val authViewModel: AuthViewModel,
    private val context: Context,
    private val navController: NavController,
    private val uploadedImageUrls: MutableState<String?>,
    private val email: MutableState<String>,
    private val fullName: MutableState<String>,
    private val password: MutableState<String>,
    private val isPasswordVisible: MutableState<Boolean>,
    private val phoneNumber: MutableState<String>,
    private val role:MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // Writing contentTracker on every run counts as a state write, so anything reading
        // contentTracker sees a change after each recomposition of this content.
        contentTracker.value = Unit
        // Only the first run moves the source from Unknown to Content; later runs keep whatever
        // value is already set.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRefs so that refs and guidelines from an earlier pass
        // are not mixed with this pass.
        scope.reset()
        // Each of these three refs is attached to exactly one child below through constrainAs.
        val (imageTop, imageEnd, form) = scope.createRefs()
        Image(
            painter = painterResource(R.drawable.bubble_02),
            contentDescription = null,
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth(0.7f)
                    .constrainAs(imageTop, topImageConstraint)
            }
        )
        // Guidelines are fractions of the parent height. On an 800dp-tall layout, imageGuideline
        // sits at 80dp and formGuideline at 112dp.
        val imageGuideline = scope.createGuidelineFromTop(0.1f)
        val formGuideline = scope.createGuidelineFromTop(0.14f)
        Image(
            painter = painterResource(R.drawable.bubble_01),
            contentDescription = null,
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth(0.3f)
                    .constrainAs(imageEnd, imgEndConstraint(imageGuideline))
            }
        )

        Column(
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .constrainAs(form, textColumnConstraint(formGuideline))
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.creat_account),
                style = TextStyle(
                    color = Color(0xFF2E7D32),
                    fontSize = 50.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 54.sp
                ),
                textAlign = TextAlign.Start,
                modifier = Modifier.align(Alignment.Start)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // If no image URL is set, the camera icon is shown. Once uploadedImageUrls holds a
            // value, the image is loaded asynchronously from that URL.
            val painter = if (uploadedImageUrls.value != null) {
                rememberAsyncImagePainter(uploadedImageUrls.value)
            } else {
                painterResource(R.drawable.icon_camera)
            }
            // The circular clip combined with ContentScale.Crop fills the 100dp circle without
            // distortion, whatever the aspect ratio of the chosen image.
            Image(
                painter = painter,
                contentDescription = "Chọn ảnh",
                modifier = Modifier
                    .size(100.dp)
                    .clip(CircleShape)
                    .clickable { imagePickerLauncher.launch("image/*") },
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.height(8.dp))
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = email.value,
                onValueChange = { email.value = it },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                label = { Text(text = "Email") },
                singleLine = true
            )

            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = fullName.value,
                onValueChange = { fullName.value = it },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                label = { Text(text = "Họ và tên") },
                singleLine = true)


            Spacer(modifier = Modifier.height(8.dp))
            // The trailing text and the visual transformation both depend on isPasswordVisible, so
            // one click flips the label and reveals or masks the text together.
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                label = { Text(text = "Mật khẩu") },
                trailingIcon = {
                    Text(
                        text = if (isPasswordVisible.value) "Ẩn" else "Hiện",
                        modifier = Modifier.clickable { isPasswordVisible.value = !isPasswordVisible.value }
                    )
                },
                visualTransformation = if (isPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                singleLine = true
            )


            Spacer(modifier = Modifier.height(8.dp))
            // The nested layout's state is remembered so it persists across recompositions. Its
            // fields are passed together with phoneNumber to CreateAccountConstraints, which draws
            // the phone input inside the bordered 54dp box.
            val phoneStates = remember { ConstraintLayoutStates() }
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .border(1.dp, Color.Gray, RoundedCornerShape(24.dp))
            ) {
                CreateAccountConstraints(
                    phoneStates.contentTracker, phoneStates.compositionSource, phoneStates.channel,
                    phoneStates.start, phoneStates.end, phoneNumber
                )
            }


            Button(
                onClick = remember(authViewModel, context) {
                    {
                        // Arguments go in this order: name, email, password, phone, image URL
                        // (which can be null), role, context. No fields are checked here before
                        // sending.
                        authViewModel.signup(
                            fullName.value,
                            email.value,
                            password.value,
                            phoneNumber.value,
                            uploadedImageUrls.value,
                            role.value,
                            context
                        )
                    }
                },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(61.dp),
                enabled = authSate.value != AuthSate.Loading,
                shape = RoundedCornerShape(16.dp)
            ) {
                Text(text = "Đăng ký")
            }

            // Login Link
            TextButton(onClick = remember(navController) {
                {
                    // Popping the back stack returns to the screen that opened sign-up, rather
                    // than pushing a new login destination.
                    navController.popBackStack()

                }
            }) {
                Text(text = "Đã có tài khoản? Đăng nhập", color = Color.Black)
            }



        }

        // SideEffect runs after every successful composition. The ConstraintSetCapture is
        // remembered on scope and channel, so the same instance is reused until one of them
        // changes, and it receives start and end to work with.
        SideEffect(
            effect = remember(scope, channel) {
                ConstraintSetCapture(
                    scope = scope, start = start, end = end,  channel)
            }
        )
    }
}
