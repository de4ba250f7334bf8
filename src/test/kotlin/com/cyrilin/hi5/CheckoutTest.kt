/*
 * Places orders through the checkout screen and checks both the totals shown and the orders the
 * stub backend then holds. checkout() seeds a fresh account through Requests with one product in
 * its cart and one selected address, then signs in through the UI and opens the checkout. Each
 * test then chooses delivery or pickup, a coupon and a payment, and places the order. orders()
 * reads the backend's store directly, so results are checked at the source as well as on screen.
 * Every test makes its email unique with System.nanoTime(), because the backend is set up once per
 * class and accounts and orders from earlier tests stay in it.
 */
package com.cyrilin.hi5

import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.activities.CheckoutPaymentActivity
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.fragments.CheckOutFragment
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.ui.main.views.fragments.orders.OrderConfirmationFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 22 and 23: checking out the cart (delivery or pickup, coupon, notes), paying in cash or by card. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    /**
     * Kept so close() after each test reaches the driver even when an assertion fails partway.
     */
    private var app: AppDriver? = null

    @Before fun freshApp() = AppDriver.freshApp()

    @After fun close() { app?.close() }

    /** A new account with a Keratin Conditioner (5.750, 5 % VAT) in its cart and one address, signed in, on the checkout. */
    private fun checkout(email: String): AppDriver {
        // The cart line and the address are written to the backend before the app starts, so they
        // are already there when this account signs in.
        val token = Requests.register(email)
        Requests.call("addToCart", "product_id=5&customers_cart_quantity=1", token)
        Requests.call("newShippingAddress", "block=3&street=12&house=7&type=house&is_selected=1", token)
        val app = AppDriver().start()
        this.app = app
        app.click("skip")
        app.logIn(email, "secret123")
        app.click("llShop")
        app.click("ivCart")
        app.click("Checkout")
        return app
    }

    /** The account's orders in the backend. */
    private fun orders(email: String): List<JsonObject> {
        // first throws NoSuchElementException if no account has that email. Orders are then
        // matched by the account's id in their user_id field.
        val id = StubBackend.store().accounts.values.first { it.email == email }.id
        return StubBackend.store().orders.values.filter { it["user_id"].asInt == id }
    }

    @Test
    fun aCashOrderPickedUpAtAStore() {
        val email = "cash-${System.nanoTime()}@example.com"
        val app = checkout(email)
        // Worked: the conditioner's 5.750 plus 5 % VAT is 6.0375, shown as 6.038, and a delivery
        // fee of 1.000 brings it to 7.038.
        assertEquals(listOf("KWD 7.038"), app.textsOf("total"))
        app.click("llChooseDeliveryMethod")
        app.click("tvPickUpAddress")
        // no delivery fee for a pickup
        assertEquals(listOf("KWD 6.038"), app.textsOf("total"))
        app.click("llPickUpAddress")
        assertEquals(listOf("Hi5 Salmiya store", "Hi5 Avenues kiosk"), app.textsOf("tvTitle"))
        app.item("recyclerview", 1)
        // Choosing item 1 picks the second store, and the store name on the checkout follows that
        // choice.
        assertEquals(listOf("Hi5 Avenues kiosk"), app.textsOf("tvPickUpStoreName"))
        app.click("placeOrder")

        assertEquals(OrderConfirmationFragment::class.java, shownFragment(app).javaClass)
        val order = orders(email).single()
        assertEquals(listOf(order["id"].asString), app.textsOf("orderNumber"))
        // Fields are compared as strings, so the stored total must read 6.038 exactly, as it did
        // on screen.
        assertEquals(listOf("cash", "pickup", "2", "6.038"), listOf("payment_method", "delivery_type", "store_id", "total").map { order[it].asString })
        assertEquals(listOf(5), order["lines"].asJsonArray.map { it.asJsonObject["product_id"].asInt })
        // orEmpty() lets a cart missing from the store count as empty, so a placed order must
        // leave the account with no cart lines.
        assertEquals(0, StubBackend.store().carts[StubBackend.store().accounts.values.first { it.email == email }.id].orEmpty().size)
    }

    @Test
    fun aCardOrderDeliveredWithACouponPaidThroughTheGateway() {
        val email = "card-${System.nanoTime()}@example.com"
        val app = checkout(email)
        app.click("llChooseDeliveryMethod")
        app.click("tvDeliveryAddress")
        assertEquals(listOf("3, 12, 7"), app.textsOf("address"))
        app.type("etCouponCode", "WELCOME10")
        app.click("cbCouponCode")
        // 10 % off 7.038
        assertEquals(listOf("KWD 0.704"), app.textsOf("tvCouponCodeTotal"))
        // 10 % of 7.038 is 0.7038, shown as 0.704, and 7.038 less 0.704 is 6.334.
        assertEquals(listOf("KWD 6.334"), app.textsOf("total"))
        app.click("llCard")
        app.click("llSelectPaymentMethod")
        app.click("tvTap")
        app.click("placeOrder")
        // A card order leaves the home for the payment activity. web("#pay") acts on its page, and
        // only then does the confirmation appear.
        assertEquals(CheckoutPaymentActivity::class.java, app.current()!!.javaClass)
        assertTrue(app.texts().toString(), app.textsOf("webPayment").single().contains("Pay KWD 6.334 with tap"))
        app.web("#pay")

        assertEquals(OrderConfirmationFragment::class.java, shownFragment(app).javaClass)
        val order = orders(email).single()
        assertEquals(listOf(order["id"].asString), app.textsOf("orderNumber"))
        // The tap_id the backend saved for this payment is what the confirmation shows as
        // transitionId.
        assertEquals(listOf(order["tap_id"].asString), app.textsOf("transitionId"))
        assertEquals(listOf("credit_card", "Paid", "delivery", "WELCOME10", "0.704", "6.334"),
            listOf("payment_method", "payment_status", "delivery_type", "coupon_code", "coupon", "total").map { order[it].asString })
    }

    @Test
    fun anInvalidCouponIsRefusedAndTheTotalStays() {
        val app = checkout("coupon-${System.nanoTime()}@example.com")
        app.type("etCouponCode", "NOSUCHCODE")
        app.click("cbCouponCode")
        assertEquals(listOf("This coupon code is invalid or has expired."), app.textsOf("tvMessage"))
        app.click("btnPositive")
        // the field is emptied and shows its hint again
        assertEquals(listOf("[hint] Coupon code"), app.textsOf("etCouponCode"))
        assertEquals(emptyList<String>(), app.textsOf("tvCouponCodeTotal"))
        // With the coupon refused, no coupon line is shown and the total is the 7.038 from before.
        assertEquals(listOf("KWD 7.038"), app.textsOf("total"))
    }

    @Test
    fun aDeclinedPaymentPlacesNoOrderAndKeepsTheCart() {
        val email = "declined-${System.nanoTime()}@example.com"
        val app = checkout(email)
        app.click("llChooseDeliveryMethod")
        app.click("tvDeliveryAddress")
        app.click("llCard")
        app.click("llSelectPaymentMethod")
        app.click("tvMyFatoorah")
        app.click("placeOrder")
        app.web("#decline")
        // A declined payment returns to the home with the cart shown. The store holds no order for
        // the account, and the product is still in the cart.
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        assertEquals(CartFragment::class.java, shownFragment(app).javaClass)
        assertEquals(emptyList<JsonObject>(), orders(email))
        assertEquals(listOf("Keratin Conditioner"), app.textsOf("title"))
    }

    @Test
    fun anOrderNeedsADeliveryMethodAndAPickupStore() {
        val email = "method-${System.nanoTime()}@example.com"
        val app = checkout(email)
        app.click("placeOrder")
        // ShadowToast gives the latest toast's text, so each check reads the toast raised by the
        // press just before it.
        assertEquals("Please choose a delivery method", ShadowToast.getTextOfLatestToast())
        app.click("llChooseDeliveryMethod")
        app.click("tvPickUpAddress")
        app.click("placeOrder")
        assertEquals("Please select a pickup point address", ShadowToast.getTextOfLatestToast())
        // Neither press leaves the checkout or writes an order.
        assertEquals(CheckOutFragment::class.java, shownFragment(app).javaClass)
        assertEquals(emptyList<JsonObject>(), orders(email))
    }
}
