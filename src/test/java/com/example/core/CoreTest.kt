/*
 * Robolectric tests of core pieces against the stub backend: the address and cart stores kept per
 * user id, sign-in results by account role, sign-up followed by sign-in, and category deletion.
 * Each test first touches TestBackend.stub in backend(). Asynchronous calls are awaited with
 * waitUntil, which polls state set by callbacks or view models.
 */
package com.example.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.core.model.address.AddressModel
import com.example.core.model.api.ApiResponse
import com.example.core.model.products.ProductsModel
import com.example.core.tinydb.helper.AddAddress
import com.example.core.tinydb.helper.ChangeNumberItemsListener
import com.example.core.tinydb.helper.ManagmentCart
import com.example.core.viewmodel.apiviewmodel.ApiCallViewModel
import com.example.core.viewmodel.authviewmodel.AuthSate
import com.example.core.viewmodel.authviewmodel.AuthViewModel
import com.example.healplus.TestBackend
import com.example.healplus.TestBackend.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun backend() {
        TestBackend.stub
    }

    @Test
    fun addressListKeepsOneEntryPerDetailAndTypeAndOneListPerUser() {
        val addresses = AddAddress(context, "2")
        addresses.insertAddress(AddressModel("12 Lê Lợi", "Nhà"))
        addresses.insertAddress(AddressModel("12 Lê Lợi", "Nhà"))
        addresses.insertAddress(AddressModel("12 Lê Lợi", "Công ty"))
        // Read through a new instance, so the count must come from stored data. Nhà twice plus
        // Công ty with the same detail gives 2.
        assertEquals(2, AddAddress(context, "2").listAddress.size)
        assertEquals(addresses.listAddress, addresses.listAddressOder)
        // User "3" has its own empty list even though it uses the same context.
        assertTrue(AddAddress(context, "3").listAddress.isEmpty())
    }

    @Test
    fun cartChangesPersistAndMinusAtOneRemoves() {
        var changes = 0
        val listener = object : ChangeNumberItemsListener {
            override fun onChanged() { changes++ }
        }
        val cart = ManagmentCart(context, "2")
        cart.insertFood(ProductsModel(id = "1", quantity = 1))
        cart.insertFood(ProductsModel(id = "2", quantity = 1))
        cart.insertFood(ProductsModel(id = "2", quantity = 1))
        val list = cart.getListCart()
        cart.plusItem(list, 0, listener)
        cart.minusItem(list, 1, listener)
        // Trace: the second insert of id 2 leaves one entry at quantity 1. plusItem at index 0
        // raises id 1 to 2, and minusItem at index 1 drops id 2, leaving only ("1", 2) when read
        // back from storage.
        assertEquals(listOf("1" to 2), ManagmentCart(context, "2").getListCart().map { it.id to it.quantity })
        // The listener fires once per change: once for the plus and once for the removing minus.
        assertEquals(2, changes)
        // User "3" starts with an empty cart.
        assertEquals(0, ManagmentCart(context, "3").getItemCount())
    }

    /**
     * signin returns before the answer arrives, so this polls until the state leaves Loading and
     * the asserted value is the final one.
     */
    private fun signin(email: String, password: String) = AuthViewModel().apply {
        signin(email, password, context)
        waitUntil { authState.value != AuthSate.Loading }
    }

    @Test
    fun signinReachesTheAccountsRoleOrAnError() {
        assertEquals(AuthSate.User, signin("an@healplus.vn", "an123456").authState.value)
        val admin = signin("admin@healplus.vn", "admin123")
        assertEquals(AuthSate.Admin, admin.authState.value)
        // In the stub data, the admin account has user id "1".
        assertEquals("1", admin.userId)
        assertEquals(AuthSate.Error("Sai email hoặc mật khẩu"), signin("an@healplus.vn", "wrong").authState.value)
        // An empty email ends in Unauthenticated rather than an Error.
        assertEquals(AuthSate.Unauthenticated, signin("", "an123456").authState.value)
    }

    @Test
    fun signedUpAccountSignsIn() {
        var message: String? = null
        // The result arrives only through the callback, so the test waits for message to be set
        // before asserting.
        AuthViewModel().signupAuthState("Trần Bình", "binh@healplus.vn", "binh1234", "0900000003", null, "user") {
            message = it
        }
        waitUntil { message != null }
        assertEquals("Đăng ký thành công", message)
        assertEquals(AuthSate.User, signin("binh@healplus.vn", "binh1234").authState.value)
    }

    @Test
    fun deleteCategoryRemovesItOnTheBackend() {
        var response: ApiResponse? = null
        ApiCallViewModel().deleteCategory("4") { response = it }
        waitUntil { response != null }
        assertTrue(response!!.success)
        // The check reads the stub's categories data directly, not the view model's lists.
        assertFalse(TestBackend.get("categories").contains("\"idc\":\"4\""))
    }
}
