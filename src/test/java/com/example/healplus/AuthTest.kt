/*
 * UI tests that drive MainActivity through sign-in and sign-up on a 411 by 1000 dp screen, against
 * the stub backend. They type and tap through the compose rule, read the auth state from the
 * activity-scoped AuthViewModel, and check toasts through Robolectric's shadow. The sign-up test
 * also feeds a picked image file back as an activity result. It then checks that the stored
 * account's image URL serves the same bytes.
 */
package com.example.healplus

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.example.core.viewmodel.authviewmodel.AuthSate
import com.example.core.viewmodel.authviewmodel.AuthViewModel
import com.example.healplus.feature.authentication.signup.SignupClick
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1000dp")
class AuthTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()
    /**
     * ViewModelProvider on the activity returns its activity-scoped AuthViewModel, creating it on
     * the first request if none exists yet.
     */
    private val authState get() = ViewModelProvider(composeRule.activity)[AuthViewModel::class.java].authState
    /**
     * Pairs the total toast count with the latest text, so one assert checks both that a new toast
     * appeared and what it said.
     */
    private val toasts get() = ShadowToast.shownToastCount() to ShadowToast.getTextOfLatestToast()

    @Before
    fun backend() {
        TestBackend.stub
    }

    @Test
    fun userSignsIn() {
        composeRule.onNodeWithText("Rất vui được gặp lại bạn!").assertIsDisplayed()
        composeRule.signIn("an@healplus.vn", "an123456")
        composeRule.waitFor { authState.value == AuthSate.User }
    }

    @Test
    fun emptyAndWrongPasswordShowTheError() {
        val empty = "Email và mật khẩu không được để trống"
        composeRule.signIn("", "sai")
        // Asserted without waiting, so the empty-field check must run synchronously on the click.
        assertEquals(1 to empty, toasts)
        composeRule.onNodeWithText("Email").performTextInput("an@healplus.vn")
        composeRule.onNodeWithText("Mật khẩu").performTextClearance()
        // hasClickAction narrows the match to the clickable node with this text.
        composeRule.onNode(hasText("Đăng nhập") and hasClickAction()).performClick()
        // A filled email with a cleared password gives the same message, now as the second toast.
        assertEquals(2 to empty, toasts)
        composeRule.onNodeWithText("Mật khẩu").performTextInput("sai")
        composeRule.onNode(hasText("Đăng nhập") and hasClickAction()).performClick()
        // A wrong password has to reach the backend, so this check is awaited.
        composeRule.waitFor { ShadowToast.getTextOfLatestToast() == "Sai email hoặc mật khẩu" }
    }

    @Test
    fun signupUploadsTheAvatarAndTheNewAccountSignsIn() {
        // Opens sign-up from the sign-in screen's link.
        composeRule.onNodeWithText("Don't have an account?").performClick()
        composeRule.onNodeWithText("Tạo tài khoản").assertIsDisplayed()
        // The tap starts an activity for a result; Robolectric records the request without
        // launching anything.
        composeRule.onNodeWithContentDescription("Chọn ảnh").performClick()
        // Any distinct bytes would do, because they are compared exactly later.
        val avatar = byteArrayOf(7, 1, 2, 3)
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(avatar) }
        val activity = shadowOf(composeRule.activity)
        // The shadow delivers RESULT_OK with the temp file's URI to the request just started, as
        // if the user had picked that file.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The upload is confirmed by finding these exact bytes among the stub's stored uploads.
        composeRule.waitFor { TestBackend.stub.uploads.values.any { it.contentEquals(avatar) } }
        Thread.sleep(500) // the upload's answer on its way back to the screen
        composeRule.onNodeWithText("Email").performTextInput("chi@healplus.vn")
        composeRule.onNodeWithText("Họ và tên").performTextInput("Lê Chi")
        composeRule.onNodeWithText("Mật khẩu").performTextInput("chi12345")
        composeRule.onNodeWithText("Đăng ký").performClick()
        composeRule.waitFor { ShadowToast.getTextOfLatestToast() == "Đăng ký thành công" }
        // The account saved by the stub must hold an imageUrl that serves the uploaded bytes back.
        val account = TestBackend.stub.data.getValue("users").first { it["email"].asString == "chi@healplus.vn" }
        assertArrayEquals(avatar, URL(account["imageUrl"].asString).readBytes())

        // Returns to sign-in and logs in with the account just created.
        composeRule.onNodeWithText("Đã có tài khoản? Đăng nhập").performClick()
        composeRule.onNodeWithText("Rất vui được gặp lại bạn!").assertIsDisplayed()
        composeRule.signIn("chi@healplus.vn", "chi12345")
        composeRule.waitFor { authState.value == AuthSate.User }
        // SignupClick with no uploaded image still sends the form and shows the answer
        SignupClick(
            AuthViewModel(), mutableStateOf("Lê Chi"), mutableStateOf("chi@healplus.vn"), mutableStateOf("chi12345"),
            mutableStateOf(""), mutableStateOf(null), mutableStateOf("user"), composeRule.activity
        ).invoke()
        composeRule.waitFor { ShadowToast.getTextOfLatestToast() == "Email đã được sử dụng" }
    }
}
