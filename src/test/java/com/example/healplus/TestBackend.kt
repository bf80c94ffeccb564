/*
 * Shared test helpers: one BackendStub server, built on first use, whose address reaches the app
 * through the healplus.api system property, plus waits and sign-in for Compose tests. Both waits
 * idle Robolectric's main looper on each check, so work posted by network answers runs while the
 * test waits.
 */
package com.example.healplus

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub
import java.io.File
import java.net.URL

/** One backend stand-in per test run, on a free port; the app reaches it through healplus.api. */
object TestBackend {
    /**
     * start(0) lets the OS pick the port, which baseUrl reads back.
     */
    val stub: BackendStub = BackendStub(File("stubs/data.json")).start(0)
        .also { System.setProperty("healplus.api", it.baseUrl) }

    fun get(path: String) = URL(stub.baseUrl + path).readText()

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

fun ComposeTestRule.waitFor(condition: () -> Boolean) =
    waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

fun ComposeTestRule.signIn(email: String, password: String) {
    onNodeWithText("Email").performTextInput(email)
    onNodeWithText("Mật khẩu").performTextInput(password)
    // hasClickAction tells the button apart from other text with the same words.
    onNode(hasText("Đăng nhập") and hasClickAction()).performClick()
}
