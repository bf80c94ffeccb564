/*
 * Robolectric UI tests of the shopping screens of MainActivity, signed in as a customer against
 * the BackendStub server that TestBackend starts. They walk the home, product detail and cart
 * screens and check the stored cart through ManagmentCart and the addresses through AddAddress,
 * both built from the activity and a user id. The cart test seeds records for two user ids before
 * sign-in to show that the screens keep to the signed-in user's own, which the test expects to be
 * user "2".
 */
package com.example.healplus

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.example.core.model.address.AddressModel
import com.example.core.model.products.ProductsModel
import com.example.core.tinydb.helper.AddAddress
import com.example.core.tinydb.helper.ManagmentCart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1000dp")
class ShopTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()
    private val vitaminC = "Viên sủi Vitamin C 1000mg"
    private val bioPlus = "Men tiêu hóa Bio Plus"

    @Before
    fun backend() {
        TestBackend.stub
    }

    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openProduct(name: String) {
        composeRule.waitFor { shows(name) }
        composeRule.onNodeWithText(name).performClick()
    }

    @Test
    fun homeShowsTheBackendsData() {
        composeRule.signIn("an@healplus.vn", "an123456")
        // Each section loads on its own call, so wait for all of them
        composeRule.waitFor {
            listOf(vitaminC, "Khuyến mãi mùa đông", "Miễn phí giao hàng", "Vitamin", bioPlus, "Vitamin C").all(::shows)
        }
    }

    @Test
    fun productDetailShowsItsRowsAndTheCartCountsProducts() {
        composeRule.signIn("an@healplus.vn", "an123456")
        openProduct(vitaminC)
        // onNodeWithText must find exactly one node, so each detail text has to appear once and as
        // the whole text of its node.
        listOf(
            "Tăng đề kháng", "Viên sủi", "Việt Nam", "Dược phẩm An Khang", "01/2026", "01/2028", "Vitamin C 1000mg",
            "Bổ sung vitamin C, tăng sức đề kháng", "Hòa 1 viên với 200ml nước", "Tăng cường miễn dịch",
            "Hiếm gặp rối loạn tiêu hóa", "Nơi khô ráo, dưới 30°C"
        ).forEach { composeRule.onNodeWithText(it).assertExists() }
        composeRule.onNodeWithText("Thêm vào giỏ hàng").performClick()
        composeRule.onNodeWithContentDescription("Quay lại").performClick()
        openProduct(bioPlus)
        // The cart icon's badge merges with its description into one node; one product in the cart
        // gives 1, and a second, different product gives 2.
        composeRule.onNode(hasContentDescription("Giỏ hàng") and hasText("1")).assertExists()
        composeRule.onNodeWithText("Thêm vào giỏ hàng").performClick()
        composeRule.onNode(hasContentDescription("Giỏ hàng") and hasText("2")).assertExists()
    }

    @Test
    fun cartChangesSelectedRowsAndDeletesWithAddressesOfItsUser() {
        val context = composeRule.activity
        // User "2" gets one seeded product; user "1" gets a cart item and an address that must not
        // show up below.
        ManagmentCart(context, "2").insertFood(ProductsModel(id = "2", name = bioPlus, quantity = 1))
        ManagmentCart(context, "1").insertFood(ProductsModel(id = "3", name = "Trà gừng mật ong", quantity = 1))
        AddAddress(context, "1").insertAddress(AddressModel("1 Hàng Bài", "Công ty"))
        composeRule.signIn("an@healplus.vn", "an123456")
        openProduct(vitaminC)
        composeRule.onNodeWithText("Thêm vào giỏ hàng").performClick()
        composeRule.onNodeWithContentDescription("Giỏ hàng").performClick()
        composeRule.onNodeWithText("Trà gừng mật ong").assertDoesNotExist()
        composeRule.onNodeWithText("Công ty: 1 Hàng Bài").assertDoesNotExist()

        // Rows follow cart order: index 0 is the seeded product and index 1 the vitamin C just
        // added, for plus, minus and checkboxes alike.
        val plus = composeRule.onAllNodes(hasText("+") and hasClickAction())
        val checkboxes = composeRule.onAllNodes(isToggleable())
        // Plus on a row whose checkbox is not ticked leaves the stored quantity at 1.
        plus[1].performClick()
        assertEquals(1, ManagmentCart(context, "2").getListCart()[1].quantity)
        checkboxes[1].performClick()
        plus[1].performClick()
        composeRule.onNodeWithText("2").assertExists()
        // Minus, count and plus stand side by side, in that order
        val minus = composeRule.onAllNodes(hasText("-") and hasClickAction())
        val lefts = listOf(minus[1], composeRule.onNodeWithText("2"), plus[1]).map { it.fetchSemanticsNode().boundsInRoot.left }
        // distinct keeps order and drops repeats, so it equals the sorted list only when the lefts
        // strictly increase, e.g. 10, 40, 70 passes while 10, 70, 40 or 10, 10, 70 fail.
        assertEquals(lefts.sorted(), lefts.distinct())
        assertEquals(2, ManagmentCart(context, "2").getListCart()[1].quantity)
        // Minus on a ticked row at quantity 1 takes the row out of the cart.
        checkboxes[0].performClick()
        minus[0].performClick()
        composeRule.onNodeWithText(bioPlus).assertDoesNotExist()
        // The delete button removes vitamin C and shows a toast, which ShadowToast records; the
        // stored cart is then empty.
        composeRule.onNodeWithContentDescription("Xóa $vitaminC").performClick()
        assertEquals("Đã xóa !", ShadowToast.getTextOfLatestToast())
        composeRule.onNodeWithText(vitaminC).assertDoesNotExist()
        assertEquals(0, ManagmentCart(context, "2").getItemCount())

        composeRule.onNodeWithText("Thêm địa chỉ").performClick()
        composeRule.onNodeWithText("Địa chỉ").performTextInput("12 Lê Lợi")
        composeRule.onNodeWithText("Loại địa chỉ").performTextInput("Nhà")
        composeRule.onNodeWithText("Lưu địa chỉ").performClick()
        // A second save of the same address must still leave it listed once.
        composeRule.onNodeWithText("Lưu địa chỉ").performClick()
        composeRule.onAllNodesWithText("Nhà: 12 Lê Lợi").assertCountEquals(1)
        composeRule.activity.onBackPressedDispatcher.onBackPressed()
        composeRule.onNodeWithText("Nhà: 12 Lê Lợi").assertExists()
    }
}
