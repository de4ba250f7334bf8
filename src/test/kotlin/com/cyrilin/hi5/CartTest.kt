package com.cyrilin.hi5

import android.view.View
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.fragments.CheckOutFragment
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.ui.main.views.fragments.carts.HomeCartFragment
import com.cyrilin.hi5.utils.constants.ConstantValues
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 20 and 21: adding to the cart (one merchant per cart), the cart's quantities, lines, totals with tax, clearing and checking out. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    /** A guest on the shop's search screen. */
    private fun search() = AppDriver().start().apply {
        click("skip")
        click("tvSkip")
        click("llShop")
        click("search_bar")
    }

    /** From the search screen: finds the product by a word, adds it (its variant-th option first when given) and comes back. */
    private fun AppDriver.add(word: String, name: String, variant: Int? = null) {
        type("search_bar", word)
        item("recyclerview", textsOf("title").indexOf(name))
        item("recyclerview", 0)
        if (variant != null) item("rvVariant", variant)
        click("add_to_cart")
        back()
        back()
    }

    private fun AppDriver.cartCount() = ConstantValues.prefs.currentUser!!.userCartCount

    /** With the second shop theme, a result row's own add button puts the product in the cart. */
    @Test
    fun theSecondShopThemesAddButtonOnAResultRowAddsTheProduct() {
        val old = StubBackend.store()!!.putSetting("mobile_shop_pages_theme", "2")
        try {
            val app = search()
            app.type("search_bar", "conditioner")
            app.item("recyclerview", app.textsOf("title").indexOf("Keratin Conditioner"))
            app.click("addToCart2")
            assertEquals(1, app.cartCount())
        } finally {
            StubBackend.store()!!.putSetting("mobile_shop_pages_theme", old)
        }
    }

    /** An add that can't reach the server hides the row's spinner and says why. */
    @Test
    fun anAddWithoutAConnectionStopsItsSpinnerAndSaysSo() {
        val app = search()
        app.type("search_bar", "conditioner")
        app.item("recyclerview", app.textsOf("title").indexOf("Keratin Conditioner"))
        val add = app.find("addToCart1")
        val toasts = ShadowToast.shownToastCount()
        StubBackend.stop()
        try {
            app.click("addToCart1")
        } finally {
            AppDriver.backend()
        }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(View.GONE, (add.parent as View).findViewById<View>(R.id.progress_bar_1).visibility)
    }

    @Test
    fun twoProductsTheirQuantitiesALineRemovedTotalsWithTaxAndTheCartCleared() {
        val app = search()
        app.add("shampoo", "Argan Oil Shampoo", variant = 1)
        app.add("conditioner", "Keratin Conditioner")
        assertEquals(2, app.cartCount())
        app.back()
        app.click("ivCart")
        assertEquals(CartFragment::class.java, shownFragment(app).javaClass)
        assertEquals(listOf("Argan Oil Shampoo", "Keratin Conditioner"), app.textsOf("title"))
        assertEquals(listOf("500 ml"), app.textsOf("tvVariantName"))
        // 8.500 (500 ml on sale) + 5.750, and VAT of 5 % on that
        assertEquals(listOf("KWD 0.713", "KWD 8.5", "KWD 5.75"), app.textsOf("tvPrice"))
        assertEquals(listOf("KWD 14.963"), app.textsOf("totalPriceValue"))

        // the buttons of the last line: the conditioner
        app.click("add")
        assertEquals(listOf("1", "2"), app.textsOf("value"))
        assertEquals(listOf("KWD 1", "KWD 8.5", "KWD 11.5"), app.textsOf("tvPrice"))
        assertEquals(listOf("KWD 21"), app.textsOf("totalPriceValue"))
        app.click("minus")
        assertEquals(listOf("1", "1"), app.textsOf("value"))
        assertEquals(listOf("KWD 14.963"), app.textsOf("totalPriceValue"))

        app.click("trash")
        app.click("android:button1")
        assertEquals(listOf("Argan Oil Shampoo"), app.textsOf("title"))
        assertEquals(listOf("KWD 0.425", "KWD 8.5"), app.textsOf("tvPrice"))
        assertEquals(listOf("KWD 8.925"), app.textsOf("totalPriceValue"))

        app.click("clearCart")
        app.click("android:button1")
        assertEquals(emptyList<String>(), app.textsOf("title"))
        assertEquals(0, app.cartCount())
        assertEquals(0, guestLines())
    }

    /** Lines in the carts of guests (the device's guest here). */
    private fun guestLines() = StubBackend.store()!!.accounts.values.filter { it.type == "guest" }.sumOf { StubBackend.store()!!.carts[it.id]?.size ?: 0 }

    @Test
    fun anotherMerchantsProductAsksBeforeTheCartIsEmptied() {
        val app = search()
        app.add("conditioner", "Keratin Conditioner")
        app.type("search_bar", "tint")
        app.item("recyclerview", 0)
        app.item("recyclerview", 0)
        app.item("rvVariant", 0)
        app.click("add_to_cart")
        assertEquals(listOf("Your cart has items from Gulf Beauty Supply. Empty the cart and add this item?"), app.textsOf("message"))
        app.click("tvSkip")
        assertEquals(1, guestLines())
        assertEquals(1, app.cartCount())

        app.click("add_to_cart")
        app.click("tvContinue")
        assertEquals(CartFragment::class.java, shownFragment(app).javaClass)
        assertEquals(listOf("Glossy Lip Tint"), app.textsOf("title"))
        assertEquals(listOf("Coral"), app.textsOf("tvVariantName"))
        assertEquals(1, guestLines())
    }

    @Test
    fun aLineWithoutTaxIsTotalledWithoutTax() {
        val app = search()
        // the comb's merchant charges no VAT on it
        app.add("comb", "Wide-tooth Comb")
        app.back()
        app.click("ivCart")
        assertEquals(emptyList<String>(), app.textsOf("tvTaxname"))
        assertEquals(listOf("KWD 1.25"), app.textsOf("totalPriceValue"))
    }

    @Test
    fun aGuestSignsInToCheckOutTheCart() {
        val email = "cart-${System.nanoTime()}@example.com"
        Requests.register(email)
        val app = search()
        app.add("conditioner", "Keratin Conditioner")
        app.back()
        app.click("ivCart")
        app.click("Checkout")
        assertEquals(LoginActivity::class.java, app.current()!!.javaClass)
        app.logIn(email, "secret123")
        // back on the cart, the tap goes on: the server checks the lines and prices them for the checkout
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        assertEquals(CheckOutFragment::class.java, shownFragment(app).javaClass)
        // the checkout watches the app-wide loading flag: closed, so that no later test's requests reach it
        app.back()
    }

    @Test
    fun theShopOnlyMerchantsCartTabAndBadge() {
        val old = StubBackend.store()!!.putSetting("is_service", "0")
        try {
            val app = AppDriver().start()
            app.click("skip")
            app.click("tvSkip")
            app.click("search_bar")
            app.add("conditioner", "Keratin Conditioner")
            app.back()
            assertEquals(listOf("1"), app.textsOf("tvCartBudgetCount"))
            app.click("llCartShop")
            assertEquals(HomeCartFragment::class.java, shownFragment(app).javaClass)
            assertEquals(listOf("Keratin Conditioner"), app.textsOf("title"))
            assertEquals(listOf("KWD 0.288", "KWD 5.75"), app.textsOf("tvPrice"))
            assertEquals(listOf("KWD 6.038"), app.textsOf("totalPriceValue"))
            app.click("add")
            assertEquals(listOf("KWD 12.075"), app.textsOf("totalPriceValue"))
        } finally {
            StubBackend.store()!!.putSetting("is_service", old)
        }
    }
}
