/*
 * Checks that a push message and two kinds of links each lead to the right screen. Bookings are
 * created over HTTP before the app starts. The test then signs in through the UI and hands the
 * driver a push payload or a URL. The checks need HomeActivity to be current with the expected
 * fragment in its container. They then wait, since the content loads in the background.
 */
package com.cyrilin.hi5

import androidx.fragment.app.FragmentActivity
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.fragments.BookingPaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 35: a push message shown and tapped, and the app's links (the booking is made through the backend's endpoints). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    /**
     * Unique per test instance, and JUnit makes one per test, so each test registers its own
     * account.
     */
    private val email = "pushed-${System.nanoTime()}@example.com"

    private fun signIn(): AppDriver {
        val app = AppDriver().start()
        app.click("skip")
        app.logIn(email, "secret123")
        return app
    }

    /**
     * Passes only when HomeActivity shows BookingPaymentFragment and a tvUniqueId text ends with
     * the booking id plus 10000. For example, booking 7 must show "#10007". The wait is needed
     * because the booking's details load in the background.
     */
    private fun assertBookingShown(app: AppDriver, booking: Int) {
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        val shown = (app.current() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(shown.toString(), shown is BookingPaymentFragment)
        assertTrue(app.texts().toString(), app.until { texts().any { it.startsWith("tvUniqueId: ") && it.endsWith("#${10000 + booking}") } })
    }

    @Test
    fun aPushedBookingMessageOpensThatBooking() {
        // The account and its booking exist before the app starts, so the signed-in user owns the
        // booking that is opened.
        val booking = Requests.makeBooking(Requests.register(email))
        val app = signIn()
        // The payload carries the type and the booking id as strings, the way push data arrives;
        // tapNotification then opens what the message posted.
        app.push(mapOf("type" to "booking", "booking_id" to "$booking", "title" to "Booking confirmed", "message" to "See you soon"))
        app.tapNotification()
        assertBookingShown(app, booking)
    }

    @Test
    fun aBookingDetailsLinkOpensThatBooking() {
        val booking = Requests.makeBooking(Requests.register(email))
        val app = signIn()
        app.open("https://live.storefront.example//booking-details?booking_id=$booking")
        assertBookingShown(app, booking)
    }

    @Test
    fun aProductShareLinkOpensTheProductForAGuest() {
        // No account is needed: skipping both the first screen and the login screen leaves a
        // guest.
        val app = AppDriver().start()
        app.click("skip")
        app.click("tvSkip")
        app.open("https://live.storefront.example//product-share/12")
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        // Waits for the product's title to appear, since the product loads after the link opens.
        assertTrue(app.texts().toString(), app.until { texts().contains("title: Rose Eau de Parfum") })
    }
}
