/*
 * Robolectric UI tests that sign in as an admin, drive MainActivity's management screens and check
 * both the screen and the records held in memory by BackendStub. The @Before step makes sure the
 * server is running and waits until the home data has loaded. Tests read and change
 * TestBackend.stub.data directly, either to check what was stored or to remove a record the app
 * still shows so that its edit or delete is refused. Every wait goes through waitFor, which idles
 * the main looper while requests finish.
 */
package com.example.healplus

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class ManagerTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Before
    fun signInAsAdmin() {
        // Reading stub runs TestBackend's initializer if it has not run yet, so the server is
        // listening and healplus.api is set before signIn sends anything.
        TestBackend.stub
        composeRule.signIn("admin@healplus.vn", "admin123")
        composeRule.waitFor { shows("Vitamin") && shows("Vitamin C") }
    }

    /**
     * onAllNodesWithText matches whole texts by default, so shows("Vitamin") does not count
     * "Vitamin C"; no match gives false rather than throwing, which is what waitFor needs.
     */
    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * hasText also matches a text field's label, and hasSetTextAction keeps the match to the
     * editable field rather than plain text with the same words.
     */
    private fun type(label: String, text: String) =
        composeRule.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    /**
     * onNode expects exactly one editable node, so this only works on a screen with a single text
     * field; clearing first makes the typed name replace the old one.
     */
    private fun saveName(name: String) {
        composeRule.onNode(hasSetTextAction()).performTextClearance()
        composeRule.onNode(hasSetTextAction()).performTextInput(name)
        composeRule.onNodeWithText("Lưu").performClick()
    }

    private fun find(collection: String, key: String, id: String) =
        TestBackend.stub.data.getValue(collection).find { it[key].asString == id }

    // The colour that Modifier.background gives the row holding this text
    private fun rowBackground(text: String) =
        composeRule.onNodeWithText(text).fetchSemanticsNode().layoutInfo.parentInfo!!.getModifierInfo()
            .map { it.modifier }.filterIsInstance<InspectableValue>().first { it.nameFallback == "background" }.valueOverride

    @Test
    fun filledFormAddsTheProduct() {
        composeRule.onNodeWithText("Thông tin cơ bản").assertExists()
        type("Tên sản phẩm", "Siro ho thảo dược")
        type("Mã vạch", "8934567000042")
        type("Số lượng", "50")
        composeRule.onNodeWithText("Chọn danh mục").performClick()
        composeRule.waitFor { shows("Hỗ trợ tiêu hóa") }
        composeRule.onNodeWithText("Hỗ trợ tiêu hóa").performClick()
        type("Nguyên liệu", "Cao húng chanh")
        type("Giá", "55000")
        type("Đơn vị", "Chai")
        type("Cách dùng", "Ngày 3 lần")
        type("Cách bảo quản", "Nơi thoáng mát")
        composeRule.onNodeWithText("Thêm sản phẩm").performClick()
        composeRule.waitFor { shows("Đã thêm sản phẩm") }
        val product = TestBackend.stub.data.getValue("products").first { it["name"].asString == "Siro ho thảo dược" }
        val expected = mapOf(
            "trademark" to "8934567000042", "quantity" to "50", "element_id" to "2", "element_names" to "Hỗ trợ tiêu hóa",
            "ingredient" to "Cao húng chanh", "price" to "55000", "cachdung" to "Ngày 3 lần", "baoquan" to "Nơi thoáng mát"
        )
        // Mapping the expected keys onto the stored record puts every field into one assertion, so
        // a failure shows all wrong fields together, e.g. a stored quantity of 5 appears as "5"
        // against "50".
        assertEquals(expected, expected.mapValues { product[it.key].asString })
        assertEquals("""[{"name":"Chai"}]""", product["unit"].toString())
    }

    @Test
    fun editingACategoryUpdatesItOrShowsTheRefusal() {
        composeRule.onNodeWithContentDescription("Sửa Thảo dược").performClick()
        saveName("Dược liệu/Thảo mộc")
        composeRule.waitFor { shows("Cập nhật thành công!") }
        assertEquals("Dược liệu/Thảo mộc", find("categories", "idc", "2")!!["title"].asString)
        // BackendStub's update trims the title, so a single space counts as empty there and gets
        // the refusal waited for below.
        saveName(" ")
        composeRule.waitFor { shows("Tên không được để trống") }
        // Modifiers carry inspector names and values only while this global flag is on, and
        // rowBackground reads those, so it is switched on before going back composes the list and
        // off once the colours are read.
        isDebugInspectorInfoEnabled = true
        composeRule.activity.onBackPressedDispatcher.onBackPressed()
        composeRule.waitFor { shows("Dược liệu/Thảo mộc") }
        assertEquals(listOf(Color(0xFFC8E6C9), Color.Transparent), listOf("Dược liệu/Thảo mộc", "Vitamin").map(::rowBackground))
        isDebugInspectorInfoEnabled = false
        // The slash stays in the title's route segment
        composeRule.onNodeWithContentDescription("Sửa Dược liệu/Thảo mộc").performClick()
        composeRule.onNode(hasText("Dược liệu/Thảo mộc") and hasSetTextAction()).assertExists()
    }

    @Test
    fun deletingACategoryRemovesItOrShowsTheRefusal() {
        // One already gone from the backend is refused, and the refusal is shown
        val categories = TestBackend.stub.data.getValue("categories")
        val vitamin = find("categories", "idc", "1")!!
        categories.remove(vitamin)
        // BackendStub's delete finds no idc 1 and answers with a refusal naming that id, which the
        // screen is expected to show.
        composeRule.onNodeWithContentDescription("Xóa Vitamin").performClick()
        composeRule.waitFor { shows("Không tìm thấy 1") }
        categories.add(0, vitamin)
        composeRule.onNodeWithContentDescription("Xóa Chăm sóc da").performClick()
        composeRule.waitFor { shows("Đã xóa thành công!") && !shows("Chăm sóc da") }
        assertEquals(null, find("categories", "idc", "3"))
    }

    @Test
    fun editingAndDeletingAnIngredientChangeNoCategory() {
        // The categories are fetched as JSON text before anything changes; the same text must come
        // back at the end.
        val categories = TestBackend.get("categories")
        TestBackend.stub.data.getValue("ingredients").remove(find("ingredients", "id", "3"))
        composeRule.onNodeWithContentDescription("Xóa Men vi sinh").performClick()
        composeRule.waitFor { shows("Không tìm thấy 3") }
        composeRule.onNodeWithContentDescription("Sửa Cao gừng").performClick()
        composeRule.onNodeWithText("Cao gừng").assertExists()
        saveName("Cao gừng tươi")
        composeRule.waitFor { shows("Cập nhật thành công!") }
        assertEquals("Cao gừng tươi", find("ingredients", "id", "2")!!["title"].asString)
        composeRule.activity.onBackPressedDispatcher.onBackPressed()
        composeRule.onNodeWithContentDescription("Xóa Kẽm gluconat").performClick()
        composeRule.waitFor { !shows("Kẽm gluconat") }
        assertEquals(null, find("ingredients", "id", "4"))
        assertEquals(categories, TestBackend.get("categories"))
        // Exact match, so this fails only while the old name itself is still shown, not because of
        // the new name that contains it.
        assertFalse(shows("Cao gừng"))
    }
}
