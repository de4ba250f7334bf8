/*
 * Builds an account with two orders through backend calls, opens My Orders from the account menu,
 * and checks listing, details, cancelling, reordering (cash and card) and rating. Results are
 * checked against the stub store's orders and productReviews. twoOrders creates the data, myOrders
 * navigates, orders reads the store back, and rows reads one view from every list row. The driver
 * is kept in a field so @After can close it.
 */
package com.cyrilin.hi5

import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.fragments.CheckOutFragment
import com.cyrilin.hi5.ui.main.views.fragments.orders.MyOrdersFragment
import com.cyrilin.hi5.ui.main.views.fragments.orders.OrderConfirmationFragment
import com.cyrilin.hi5.ui.main.views.fragments.orders.OrderDetailsFragment
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 24: my orders, an order's details, cancelling, reordering and rating a product of an order. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    /**
     * Null until myOrders starts a driver; close() then does nothing.
     */
    private var app: AppDriver? = null

    @Before fun freshApp() = AppDriver.freshApp()

    @After fun close() { app?.close() }

    /** Signed in, on the account menu's My Orders. */
    private fun myOrders(email: String): AppDriver {
        val app = AppDriver().start()
        // Assigned before any step that can fail, so @After still closes this driver.
        this.app = app
        app.click("skip")
        app.logIn(email, "secret123")
        app.click("llAccount")
        app.item("menuRecyclerView", App.getMenu.indexOfFirst { it.slug == "my_order" })
        return app
    }

    /** A new account with a pickup order of a Rose Eau de Parfum (14.500 and 5 % VAT) and, newer, a delivered one of two Keratin Conditioners; its email. */
    private fun twoOrders(): String {
        val email = "orders-${System.nanoTime()}@example.com"
        val token = Requests.register(email)
        Requests.placeOrder(token)
        // Two units of product 5 go into the cart, to be ordered below as the second, delivered
        // order.
        Requests.call("addToCart", "product_id=5&customers_cart_quantity=2", token)
        // The id of the new address is the one the delivery order is sent to.
        val address = Requests.call("newShippingAddress", "block=3&street=12&house=7&type=house", token)["id"].asInt
        Requests.call("PlaceOrder", "delivery_type=delivery&shipping_address_id=$address&payment_method=cash", token)
        return email
    }

    private fun orders(email: String): List<JsonObject> {
        val id = StubBackend.store().accounts.values.first { it.email == email }.id
        // Tests read index 0 as the first order placed, so they rely on the store's values coming
        // in the order the orders were placed.
        return StubBackend.store().orders.values.filter { it["user_id"].asInt == id }
    }

    /** The text of view id in every row of the list, each row scrolled into view. */
    private fun AppDriver.rows(list: String, id: String): List<String> {
        val rv = find(list) as RecyclerView
        // A RecyclerView binds only the rows on screen; each position is scrolled to and settled
        // first, because findViewHolderForAdapterPosition returns null for an unbound row and !!
        // would then fail.
        return (0 until rv.adapter!!.itemCount).map {
            rv.scrollToPosition(it)
            settle()
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(idOf(id)).text.toString()
        }
    }

    /**
     * Reads the generated R.id field by reflection; getInt(null) works because the field is
     * static, and an unknown name throws NoSuchFieldException.
     */
    private fun idOf(name: String) = R.id::class.java.getField(name).getInt(null)

    @Test
    fun bothOrdersAreListedWithTotalsAndTheirItemsInTheDetails() {
        val email = twoOrders()
        val app = myOrders(email)
        // The list shows the newest order first, so the ids in order of placing are reversed.
        val ids = orders(email).map { it["id"].asString }.reversed()
        assertEquals(ids, app.rows("recyclerviewActive", "tvOrcer"))
        // 2 x 5.750 + 5 % VAT + 1.000 delivery; 14.500 + 5 % VAT picked up
        assertEquals(listOf("KWD 13.075", "KWD 15.225"), app.rows("recyclerviewActive", "totalPrice"))
        // Row 0 is the newer, delivered order.
        app.item("recyclerviewActive", 0)
        assertEquals(OrderDetailsFragment::class.java, shownFragment(app).javaClass)
        assertEquals(listOf("Order Number ${ids[0]}"), app.textsOf("orderNumber"))
        assertEquals(listOf("Keratin Conditioner"), app.textsOf("tvTitle"))
        assertEquals(listOf("2x"), app.textsOf("qty"))
        // 2 x 5.750 is 11.500; 5 % VAT of that is 0.575, and with the 1.000 delivery the total is
        // 13.075. VAT is in the total but has no row here.
        assertEquals(listOf("KWD 11.500", "KWD 1.000", "KWD 13.075"), listOf("totalCartPriceValue", "totalDeliveryPriceValue", "totalPriceValue").flatMap { app.textsOf(it) })
        app.back()
        app.item("recyclerviewActive", 1)
        assertEquals(listOf("Rose Eau de Parfum"), app.textsOf("tvTitle"))
        // Row 1 is the older pickup order, which shows its store name.
        assertEquals(listOf("Hi5 Salmiya store"), app.textsOf("tvPickUpStoreName"))
    }

    @Test
    fun anOrderIsCancelledAndCannotBeCancelledTwice() {
        val email = twoOrders()
        val app = myOrders(email)
        app.item("recyclerviewActive", 1)
        app.click("cancel")
        assertEquals(listOf("Are you sure you want to cancel this order?"), app.textsOf("tvMessage"))
        app.click("btnPositive")
        // Row 1 was the older order, so it is index 0 of the store's orders.
        val first = orders(email)[0]
        assertEquals("Your order #${first["id"].asString} has been cancelled", ShadowToast.getTextOfLatestToast())
        // Only the first order's status changed; the delivered one stays Active.
        assertEquals(listOf("Cancel", "Active"), orders(email).map { it["status"].asString })
        assertEquals(MyOrdersFragment::class.java, shownFragment(app).javaClass)

        // the cancelled order, now among the completed ones
        app.item("recyclerviewCompleted", 0)
        app.click("cancel")
        app.click("btnPositive")
        // A second cancel of the same order is refused with this toast.
        assertEquals("This order can no longer be cancelled.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anOrderIsReorderedWithANoteForPickup() {
        val email = twoOrders()
        val app = myOrders(email)
        app.item("recyclerviewActive", 1)
        app.click("reorder")
        // Confirming the reorder opens checkout with that order's items.
        app.click("btnPositive")
        assertEquals(CheckOutFragment::class.java, shownFragment(app).javaClass)
        app.click("llChooseDeliveryMethod")
        app.click("tvPickUpAddress")
        app.click("llPickUpAddress")
        // Switches to pickup and chooses the first store in the list.
        app.item("recyclerview", 0)
        app.type("orderNotes", "Gift wrap please")
        app.click("placeOrder")
        // When no tvMessage is found, ifEmpty compares against every text, so a failure message
        // prints the screen.
        assertEquals(listOf("Your order was placed successfully"), app.textsOf("tvMessage").ifEmpty { app.texts() })
        app.click("btnPositive")
        assertEquals(MyOrdersFragment::class.java, shownFragment(app).javaClass)
        val again = orders(email).last()
        // 12 is the product of the older order's single line, the same id the rating test reads
        // reviews by.
        assertEquals(listOf(12), again["lines"].asJsonArray.map { it.asJsonObject["product_id"].asInt })
        // 15.225 is 14.500 plus 5 % VAT (0.725) with no delivery fee, the same total as the
        // original pickup order; store 1 is the first store picked.
        assertEquals(listOf("pickup", "1", "cash", "Gift wrap please", "15.225"), listOf("delivery_type", "store_id", "payment_method", "notes", "total").map { again[it].asString })
        assertEquals(3, app.rows("recyclerviewActive", "tvOrcer").size)
    }

    @Test
    fun aProductOfAnOrderIsRated() {
        val email = twoOrders()
        val app = myOrders(email)
        app.item("recyclerviewActive", 1)
        app.click("rateUs")
        assertEquals(listOf("Rose Eau de Parfum"), app.textsOf("title"))
        app.click("sendRating")
        // no stars: nothing is sent
        assertEquals(true, app.textsOf("title").isNotEmpty())
        (app.find("rating") as RatingBar).rating = 4f
        app.type("comments", "Lovely")
        app.click("sendRating")
        // The rating is shown as a float, so 4 stars read "4.0".
        assertEquals(listOf("4.0"), app.textsOf("ratedValue"))
        val review = StubBackend.store().productReviews[12]!!.last()
        // The review is tied to the older order, index 0, whose product was rated.
        assertEquals(listOf("4.0", "Lovely", orders(email)[0]["id"].asString), listOf("rating", "review", "order_trx_id").map { review[it].asString })
    }

    @Test
    fun aReorderPaidByCardIsConfirmed() {
        val email = twoOrders()
        val app = myOrders(email)
        // Row 0 is the newer order; it is reordered for pickup and paid by card.
        app.item("recyclerviewActive", 0)
        app.click("reorder")
        app.click("btnPositive")
        app.click("llChooseDeliveryMethod")
        app.click("tvPickUpAddress")
        app.click("llPickUpAddress")
        // The second store, so the stored order must carry store_id "2".
        app.item("recyclerview", 1)
        app.click("llCard")
        app.click("llSelectPaymentMethod")
        app.click("tvStripe")
        app.click("placeOrder")
        // Acts on the element with id pay in the payment page.
        app.web("#pay")
        app.click("btnPositive")
        val again = orders(email).last()
        assertEquals(listOf("credit_card", "Paid", "2"), listOf("payment_method", "payment_status", "store_id").map { again[it].asString })
        // the payment screen clears the reorder flag before it returns, so checkout shows the confirmation
        assertEquals(OrderConfirmationFragment::class.java, shownFragment(app).javaClass)
        assertEquals(listOf(again["id"].asString), app.textsOf("orderNumber"))
        // The confirmation shows the order id and the stored tap_id as its transaction id.
        assertEquals(listOf(again["tap_id"].asString), app.textsOf("transitionId"))
    }
}
