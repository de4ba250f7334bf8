package com.cyrilin.hi5

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 25: the shipping addresses of the account menu, added by place search and by the map pin. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    private var app: AppDriver? = null

    @Before fun freshApp() = AppDriver.freshApp()

    @After fun close() { app?.close() }

    /** A new account through the backend's sign-up, so its addresses are its own; its id. */
    private fun register(email: String): Int =
        Requests.call("registerWithEmail", "name=Huda&email=$email&password=secret123&country_id=1&gender_id=1")["user"].asJsonObject["id"].asInt

    /** Signed in on the login screen, then the account menu's addresses. */
    private fun addressList(email: String): AppDriver {
        val app = AppDriver().start()
        this.app = app
        app.click("skip")
        app.logIn(email, "secret123")
        app.click("llAccount")
        app.item("menuRecyclerView", App.getMenu.indexOfFirst { it.slug == "shipping_address" })
        return app
    }

    private fun rows(app: AppDriver) = app.texts().filter { it.startsWith("msg: ") }

    private fun stored(account: Int): List<JsonObject> = StubBackend.store().addresses[account] ?: emptyList()

    @Test
    fun thePinSheetClosesWhenTheScreenIsRecreated() {
        val email = "pin-${System.nanoTime()}@example.com"
        register(email)
        val app = addressList(email)
        app.click("add")
        app.click("mapClick")
        app.recreate()
        assertTrue(app.screen(), !app.screen().contains("dialog: "))
    }

    @Test
    fun aUserAddsOneAddressBySearchAndOneByThePinSelectsOneAndDeletesTheOther() {
        val email = "addresses-${System.nanoTime()}@example.com"
        val account = register(email)
        val app = addressList(email)

        app.click("add")
        app.type("etBlock", "3")
        app.type("etStreet", "12")
        app.type("etHouse", "7")
        app.click("tvAddress")
        app.type("search_bar", "tower")
        app.item("recyclerview", 0)
        assertTrue(app.texts().toString(), app.texts().contains("tvAddress: Arabian Gulf St, Dasman, Kuwait City, Kuwait"))
        app.click("confirmLocationBtn")

        app.click("add")
        app.click("btnApartment")
        app.type("etBlock", "5")
        app.type("etStreet", "Gulf")
        app.type("etApartmentNo", "14")
        app.click("mapClick")
        app.click("next")
        assertTrue(app.texts().toString(), app.texts().contains("tvAddress: Fahad Al-Salem St, Qibla, Kuwait City, Kuwait"))
        app.click("confirmLocationBtn")
        assertEquals(listOf("msg: 3, 12, 7", "msg: 5, Gulf, 14"), rows(app))
        // the place's own point, and the pin where the device is (the start's location)
        assertEquals(listOf("29.3897", "29.3759"), stored(account).map { it["latitude"].asString })
        assertEquals(listOf("Kuwait City", "Al Asimah"), stored(account).map { it["city"].asString })

        app.click("visibleRoot") // the second row
        assertEquals(listOf(0, 1), stored(account).map { it["is_selected"].asInt })
        app.swipe("recyclerview", 0)
        app.click("delete")
        app.click("button1")
        assertEquals(listOf("msg: 5, Gulf, 14"), rows(app))
        assertEquals(listOf("Fahad Al-Salem St, Qibla, Kuwait City, Kuwait"), stored(account).map { it["address"].asString })
    }

    /** The row takes a sideways drag only: a tap on a closed row reaches the row and selects its address. */
    @Test
    fun aTapOnARowSelectsItsAddress() {
        val email = "address-tap-${System.nanoTime()}@example.com"
        val account = register(email)
        StubBackend.store().addresses[account] = mutableListOf(
            JsonParser.parseString("""{"id":9001,"is_selected":1,"address":"","block":"1","street":"A","address_type":"house","house":"2"}""").asJsonObject,
            JsonParser.parseString("""{"id":9002,"is_selected":0,"address":"","block":"4","street":"B","address_type":"house","house":"5"}""").asJsonObject
        )
        val app = addressList(email)
        val list = app.find("recyclerview") as RecyclerView
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.width / 2f, row.top + row.height / 2f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.width / 2f, row.top + row.height / 2f, 0))
        app.settle()
        assertEquals(listOf(0, 1), stored(account).map { it["is_selected"].asInt })
    }

    /** Opening a row closes the row opened before, also when that row was scrolled away and its view reused. */
    @Test
    fun openingARowClosesTheOneOpenedBeforeAfterAScroll() {
        val email = "address-open-${System.nanoTime()}@example.com"
        val account = register(email)
        StubBackend.store().addresses[account] = (1..30).map {
            JsonParser.parseString("""{"id":${9100 + it},"is_selected":0,"address":"","block":"$it","street":"A","address_type":"house","house":"2"}""").asJsonObject
        }.toMutableList()
        val app = addressList(email)
        val list = app.find("recyclerview") as RecyclerView
        app.swipe("recyclerview", 0)
        // down the list a few rows at a time, so the first row's view is reused for others
        for (p in listOf(6, 12, 18, 24)) { list.scrollToPosition(p); app.settle() }
        app.swipe("recyclerview", 29)
        list.scrollToPosition(0)
        app.settle()
        assertEquals(0, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.visibleRoot).left)
    }

    /** Saving needs block and street, and with the map on a place from the search or the pin. */
    @Test
    fun anAddressWithoutBlockAndStreetOrWithoutAPlaceIsNotSaved() {
        val email = "address-form-${System.nanoTime()}@example.com"
        val account = register(email)
        val app = addressList(email)
        app.click("add")
        app.click("confirmLocationBtn")
        assertEquals("Please enter block and street", ShadowToast.getTextOfLatestToast())
        app.type("etBlock", "3")
        app.type("etStreet", "12")
        app.click("confirmLocationBtn")
        assertEquals("Please select your location", ShadowToast.getTextOfLatestToast())
        assertEquals(0, stored(account).size)
    }
}
