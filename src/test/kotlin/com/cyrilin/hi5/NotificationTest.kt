/*
 * Checks notifications against the stub backend, with native graphics and a fixed screen size. The
 * user's events are created by direct backend calls before the app starts; the app then shows them
 * through the bell on home or on the shop tab. The switch test reads the setting back from the
 * backend with the sign-up token, and again from the app after a restart. Each test signs in
 * through signIn with the email field.
 */
package com.cyrilin.hi5

import androidx.appcompat.widget.SwitchCompat
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs 33 and 34: the notifications of the user's own events (the order and the booking are made through the
 * backend's endpoints, Requests) and the account menu's notification switch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotificationTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own address and account.
     */
    private val email = "notified-${System.nanoTime()}@example.com"

    private fun signIn(): AppDriver {
        val app = AppDriver().start()
        app.click("skip")
        app.logIn(email, "secret123")
        return app
    }

    @Test
    fun aUserSeesTheNotificationOfTheirOrderAndMarksItRead() {
        // register returns the token that placeOrder uses; placeOrder returns the order number the
        // message must contain.
        val order = Requests.placeOrder(Requests.register(email))
        val app = signIn()
        app.click("ivNotification")
        // The check is passed to until with the driver as receiver, so texts() inside the lambda
        // is the driver's.
        assertTrue(app.texts().toString(), app.until { texts().contains("tvNotifyTitle: Order placed") })
        // Only the prefix up to the number and a space is fixed; the rest of the message is not
        // checked.
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("tvNotifyMessage: Your order #$order ") })
        app.item("rvNotification", 0)
        val account = StubBackend.store().accounts.values.first { it.email == email }.id
        // single() also fails unless the account has exactly one notification, the one just
        // opened.
        assertEquals(0, StubBackend.store().notifications[account]!!.single()["is_unread"].asInt)
    }

    @Test
    fun theShopsBellListsTheBookingsNotification() {
        Requests.makeBooking(Requests.register(email))
        val app = signIn()
        app.click("llShop")
        // The shop tab has its own bell, separate from the home screen's.
        app.click("ivNotification")
        assertTrue(app.texts().toString(), app.until { texts().contains("tvNotifyTitle: Booking confirmed") })
    }

    @Test
    fun aNotificationSwitchTurnedOffStaysOffAfterANewStart() {
        val token = Requests.register(email)
        val app = signIn()
        app.click("llAccount")
        app.click("notificationSwitch")
        // is_notification read back with the user's token is 0, so the tap reached the backend.
        assertEquals(0, Requests.call("notificationSetting", "", token)["is_notification"].asInt)
        app.restart()
        app.click("llAccount")
        // After a restart, the switch shows the stored off value rather than a default.
        assertFalse((app.find("notificationSwitch") as SwitchCompat).isChecked)
    }
}
