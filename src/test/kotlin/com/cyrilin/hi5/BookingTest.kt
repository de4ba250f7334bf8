/*
 * Drives the app under Robolectric through salon bookings from start to end: choosing services and
 * a specialist's slot, paying by cash, card, KNET, coupon or wallet, then listing, cancelling,
 * completing and rating bookings. Each test signs in through the Salons helpers, walks the screens
 * with AppDriver by view id, and checks both what the screen shows and what StubBackend's store
 * holds afterwards. Some state is made straight on the backend through Requests (accounts,
 * addresses, bookings, completion as the salon), so the UI then finds it ready. chooseSlot and
 * haircutToPayment are shared steps ending on the next screen of the flow. The backend is started
 * once per class, and freshApp runs before each test.
 */
package com.cyrilin.hi5

import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.activities.PaymentMethodFragment
import com.cyrilin.hi5.ui.main.views.fragments.BookingConfirmFragment
import com.cyrilin.hi5.ui.main.views.fragments.BookingFragment
import com.cyrilin.hi5.ui.main.views.fragments.BookingPaymentFragment
import com.cyrilin.hi5.ui.main.views.fragments.BookingShippingAddressFragment
import com.cyrilin.hi5.ui.main.views.fragments.PaymentWebViewFragment
import com.cyrilin.hi5.ui.main.views.fragments.SalonBookingFragment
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
import java.net.URLEncoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Jobs 28 to 31: booking services with a specialist at a free slot, paying (cash, card, coupon, wallet), the bookings, cancelling, completing and rating. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BookingTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    /**
     * JUnit makes a new instance for each test, so each test gets its own address from nanoTime
     * and its bookings never mix with those of another test on the shared backend.
     */
    private val email = "booker-${System.nanoTime()}@example.com"
    /**
     * An ISO yyyy-MM-dd string, the form in which the backend stores each product's date and in
     * which it is compared below.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString()

    /** On the booking screen: tomorrow, the first free slot of the specialist in that row, then Continue; the slot. */
    private fun chooseSlot(app: AppDriver, row: Int): String {
        app.item("rvDates", 1)
        val screen = Salons.shown(app) as SalonBookingFragment
        // The specialists load asynchronously; until polls until the list fills, since indexing it
        // earlier would fail on an empty list.
        assertTrue(app.until { screen.specialistList.isNotEmpty() })
        // Read before the row is tapped, so the returned time is the first free one the app books
        // for that specialist.
        val slot = screen.specialistList[row]!!.slot[0]
        app.item("rvSelectSpecialist", row)
        // Only the start and the end of the message are checked, leaving the time between them
        // free.
        val said = "slotMessage: YOUR BOOKING ON ${LocalDate.parse(tomorrow).format(DateTimeFormatter.ofPattern("EEEE MMM dd, yyyy", Locale.ENGLISH))} AT "
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith(said) && it.endsWith(" WITH ${screen.specialistList[row]!!.name}") })
        app.click("llContinue")
        return slot
    }

    /** Pearl Beauty Lounge's haircut, booked up to the payment screen. */
    private fun haircutToPayment(app: AppDriver) {
        // Ends on PaymentMethodFragment with the haircut alone, which the card test shows priced
        // KWD 12.000.
        Salons.openPearl(app)
        app.item("rvCategoryProduct", 0)
        app.click("llBookNow")
        chooseSlot(app, 0)
        assertTrue(Salons.shown(app) is PaymentMethodFragment)
    }

    /** A cash booking of the haircut (Layla) and the manicure (Maha) at 10:00 on the first day both are free; its id. */
    private fun twoServiceBooking(token: String): Int {
        // Earlier tests may already hold 10:00 on nearby days of the shared backend, so each day
        // is tried in turn; a refused booking comes back without booking_id and the loop moves to
        // the next day.
        for (day in 1..365) {
            val date = LocalDate.now().plusDays(day.toLong())
            // Both services at 10:00 but with different specialists (1 and 2), so they do not take
            // each other's slot.
            val items = """[{"service_product_id":1,"qty":1,"date":"$date","specialist_id":1,"time_slot":"10:00"},""" +
                """{"service_product_id":2,"qty":1,"date":"$date","specialist_id":2,"time_slot":"10:00"}]"""
            // The JSON is URL-encoded, since its quotes, braces and commas would otherwise break
            // the form body.
            val reply = Requests.call("createBooking", "merchant_id=1&home_service_id=1&payment_method=cash&product_array=" + URLEncoder.encode(items, "UTF-8"), token)
            if (reply.has("booking_id")) return reply["booking_id"].asInt
        }
        // Reached only when no day within a year accepted both services.
        throw IllegalStateException("no free slot")
    }

    @Test
    fun aUserBooksTwoServicesWithSpecialistsAndPaysCash() {
        val app = Salons.signIn(email)
        Salons.openPearl(app)
        app.item("rvCategoryProduct", 0)
        app.item("rvCategoryProduct", 1)
        // With the haircut at KWD 12 the two services together total 20, so the manicure adds 8.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("tvProductSize: 2", "llTotalProductPrice: KWD 20")))
        app.click("llBookNow")
        // Each chooseSlot call books one service: the first Continue brings the booking screen
        // back for the manicure, the second leads to payment.
        val haircut = chooseSlot(app, 0)
        val manicure = chooseSlot(app, 1)
        // The cash total matches the selection's 20, with nothing added on top.
        assertTrue(app.texts().toString(), app.texts().contains("tvTotal: KWD 20"))
        app.click("llConformBooking")

        assertTrue(Salons.shown(app) is BookingConfirmFragment)
        val booking = Salons.bookings(email).single()
        assertEquals("cash", booking["payment_method"].asString)
        val products = booking["products"].asJsonArray.map { it.asJsonObject }
        // Specialists 1 and 2 follow the rows 0 and 1 chosen for the two services.
        assertEquals(listOf(1, 2), products.map { it["specialist_id"].asInt })
        assertEquals(listOf(tomorrow, tomorrow), products.map { it["date"].asString })
        // The stored times are turned back into the app's form to compare, for example "02:30 PM"
        // into "14:30".
        assertEquals(listOf(haircut, manicure), products.map { BookingTimes.hhmm(it["time_slot"].asString) })
    }

    @Test
    fun aUserPaysABookingByCardThroughTheGateway() {
        val app = Salons.signIn(email)
        haircutToPayment(app)
        app.click("llCard")
        app.click("llConformBooking")
        assertTrue(Salons.shown(app) is PaymentWebViewFragment)
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("webViewBooking: [web] Payment Pay KWD 12.000") })
        // Presses the pay element on the gateway's web page, which sends the app on to the
        // confirmation.
        app.web("#pay")

        assertTrue(Salons.shown(app) is BookingConfirmFragment)
        val booking = Salons.bookings(email).single()
        assertEquals("card", booking["payment_method"].asString)
        assertEquals("Paid", booking["payment_status"].asString)
        // The gateway payment, found under the booking's tap_id, records this booking as its user.
        assertEquals("booking ${booking["id"].asInt}", StubBackend.store().payments[booking["tap_id"].asString]!!["used_by"].asString)
        app.click("checkDetail")
        val list = Salons.shown(app) as BookingFragment
        // The list behind checkDetail loads asynchronously, so its size is polled rather than read
        // at once.
        assertTrue(app.until { list.bookingList.size == 1 })
    }

    /** A wrong code is refused and leaves the total; a right one lowers it and goes with the booking. */
    @Test
    fun aWrongCouponIsRefusedAndARightOneLowersTheTotal() {
        val app = Salons.signIn(email)
        haircutToPayment(app)
        app.type("etCouponCode", "NOSUCHCODE")
        app.click("cbCouponCode")
        // The refused code leaves the total at the haircut's KWD 12.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("tvMessage: This coupon code is invalid or has expired.", "tvTotal: KWD 12")))
        // Dismisses the message before the second code is tried.
        app.click("btnPositive")
        app.type("etCouponCode", "WELCOME10")
        app.click("cbCouponCode")
        // 10 % of 12 is 1.2, so the total falls from 12 to 10.8.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("tvCouponCode: Coupon applied (10.00%)", "tvTotal: KWD 10.8")))
        app.click("llConformBooking")

        val booking = Salons.bookings(email).single()
        assertEquals("WELCOME10", booking["coupon_code"].asString)
        // The booking keeps the discount as an amount, 1.2, not the percentage; the tolerance
        // absorbs floating-point error.
        assertEquals(1.2, booking["coupon"].asDouble, 0.0005)
    }

    /** KNET asks the gateway for the price less the coupon. */
    @Test
    fun knetChargesThePriceLessTheCoupon() {
        val app = Salons.signIn(email)
        haircutToPayment(app)
        app.type("etCouponCode", "WELCOME10")
        app.click("cbCouponCode")
        app.click("llKNet")
        app.click("llConformBooking")
        assertTrue(Salons.shown(app) is PaymentWebViewFragment)
        // The gateway is asked for 12.000 less the 1.200 discount, shown with three decimals.
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("webViewBooking: [web] Payment Pay KWD 10.800") })
    }

    @Test
    fun aHomeServiceIsBookedAtTheUsersAddress() {
        val token = Requests.register(email)
        // The address is made on the backend before sign-in, and its id is kept to match against
        // the booking's address.
        val address = Requests.call("newShippingAddress", "address=Block%204,%20Street%2012,%20Salmiya&latitude=29.33&longitude=48.07", token)["id"].asInt
        // register = false, since the account already exists from Requests.register.
        val app = Salons.signIn(email, register = false)
        Salons.openPearl(app)
        app.item("rvHomeService", 1) // At home
        // Choosing at home reloads the services; the wait ends when the home variant's title
        // shows.
        assertTrue(app.texts().toString(), app.until { texts().contains("tvTitle: Evening makeup at home") })
        app.item("rvCategoryProduct", 0)
        app.click("llBookNow")
        chooseSlot(app, 0)
        assertTrue(Salons.shown(app) is BookingShippingAddressFragment)
        // The saved addresses load asynchronously; either the Continue label or the Block 4
        // address shows the screen is ready.
        assertTrue(app.texts().toString(), app.until { texts().contains("tvContinue: Continue") || texts().any { it.contains("Block 4") } })
        app.click("tvContinue")
        app.click("llConformBooking")

        val booking = Salons.bookings(email).single()
        // Row 1 of the home-service list is sent as home_service_id 2.
        assertEquals(2, booking["home_service_id"].asInt)
        assertEquals(address, booking["address"].asJsonObject["id"].asInt)
    }

    @Test
    fun aUserSeesTheirActiveBookingsAndOpensOne() {
        val token = Requests.register(email)
        Requests.makeBooking(token)
        // Only the second id is kept, because row 0 of the list is expected to show that later
        // booking.
        val second = Requests.makeBooking(token)
        val app = Salons.signIn(email, register = false)
        app.click("llBooking")
        val list = Salons.shown(app) as BookingFragment
        assertTrue(app.until { list.bookingList.size == 2 })
        assertEquals(2, app.texts().count { it == "tvStatus: Active" })
        app.item("rvBookingList", 0)
        assertTrue(Salons.shown(app) is BookingPaymentFragment)
        // The reference shown is the booking id plus 10000, for example id 7 gives #10007.
        assertTrue(app.texts().toString(), app.until { texts().contains("tvUniqueId: Booking Reference: #${10000 + second}") })
        app.click("btnContactSalon")
        assertTrue(app.texts().toString(), app.texts().contains("salonNumber: +96522223344"))
        app.click("salonNumber")
        app.click("tvCall")
        // outside records intents sent out of the app; the last is the dial request with a tel:
        // URI.
        assertEquals("tel:+96522223344", app.outside.last().dataString)
        // Closes the sheets one by one, then goes back to the bookings list.
        app.click("tvBottomCancel")
        app.click("ivClose")
        app.back()
        app.click("llPastBooking")
        // Both bookings are still active, so the past tab has none.
        assertTrue(app.until { (Salons.shown(this) as BookingFragment).bookingList.isEmpty() })
    }

    /** The booking's contact sheets, open when the screen is re-created, close. */
    @Test
    fun theContactSheetsCloseWhenTheScreenIsRecreated() {
        Requests.makeBooking(Requests.register(email))
        val app = Salons.signIn(email, register = false)
        app.click("llBooking")
        assertTrue(app.until { (Salons.shown(this) as BookingFragment).bookingList.size == 1 })
        app.item("rvBookingList", 0)
        app.click("btnContactSalon")
        app.click("salonNumber")
        // Re-creating the activity stands for a configuration change; any sheet still shown would
        // appear in the screen dump under "dialog: ".
        app.recreate()
        assertFalse(app.screen(), app.screen().contains("dialog: "))
    }

    @Test
    fun aUserCancelsOneServiceWithAReasonAndRatesTheFinishedBooking() {
        val booking = twoServiceBooking(Requests.register(email))
        val app = Salons.signIn(email, register = false)
        app.click("llBooking")
        app.item("rvBookingList", 0)
        app.click("btnCancelBooking")
        app.item("rvService", 1) // the manicure
        // The chosen reason and the typed note are joined with ": " into cancel_reason, as
        // asserted below.
        app.item("rvReason", 0)
        app.type("orderNotes", "Running late")
        app.click("btnCancelBooking")
        assertTrue(app.texts().toString(), app.texts().contains("tvCancelMassage: The selected services have been cancelled"))
        val products = StubBackend.store().bookings[booking]!!["products"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Active", "Cancelled"), products.map { it["status"].asString })
        assertEquals("I changed my plans: Running late", products[1]["cancel_reason"].asString)

        // the salon finishes the haircut meanwhile
        val salon = Requests.call("loginWithEmail", "email=pearl@example.com&password=secret123")["token"].asString
        // With the manicure cancelled, completing as the salon leaves no active service, so the
        // app offers feedback once the user comes back to the booking.
        Requests.call("bookingProductComplete", "booking_id=$booking", salon)
        app.click("ivClose")
        assertTrue(app.texts().toString(), app.until { texts().contains("btnGiveFeedback: Give Feedback") })
        app.click("btnGiveFeedback")
        // Item 4 of the rating bar gives the 4.00 rating checked below.
        app.item("ratingBar", 4)
        app.type("orderNotes", "Lovely haircut")
        app.click("btnSubmit")
        assertTrue(app.texts().toString(), app.until { texts().containsAll(listOf("tvRating: 4.00", "tvReview: Lovely haircut")) })
        assertFalse(app.texts().contains("btnGiveFeedback: Give Feedback"))
        assertEquals(4.0, StubBackend.store().bookings[booking]!!["rating"].asDouble, 0.0)
        // The review is also stored among salon 1's reviews, not only on the booking.
        assertTrue(StubBackend.store().salonReviews[1]!!.any { it["review"].asString == "Lovely haircut" })
    }

    /** The rating sheet of a finished booking, open when the screen is re-created, closes. */
    @Test
    fun theRatingSheetClosesWhenTheScreenIsRecreated() {
        val booking = Requests.makeBooking(Requests.register(email))
        val salon = Requests.call("loginWithEmail", "email=pearl@example.com&password=secret123")["token"].asString
        Requests.call("bookingProductComplete", "booking_id=$booking", salon)
        val app = Salons.signIn(email, register = false)
        app.click("llBooking")
        app.click("llPastBooking")
        assertTrue(app.until { (Salons.shown(this) as BookingFragment).bookingList.size == 1 })
        app.item("rvBookingList", 0)
        assertTrue(app.texts().toString(), app.until { texts().contains("btnGiveFeedback: Give Feedback") })
        app.click("btnGiveFeedback")
        app.recreate()
        assertFalse(app.screen(), app.screen().contains("dialog: "))
        app.close()
    }

    @Test
    fun aUserPaysABookingFromTheWallet() {
        val app = Salons.signIn(email)
        val account = StubBackend.store().accounts[Salons.account(email)]!!
        // Set on the stored account before the payment screen opens, so the screen reads a balance
        // of 12.
        account.wallet = 12.0
        haircutToPayment(app)
        assertTrue(app.texts().toString(), app.until { texts().contains("tvWalletBalance: KWD 12") })
        app.click("WalletRed")
        app.click("llConformBooking")
        assertTrue(Salons.shown(app) is BookingConfirmFragment)
        val booking = Salons.bookings(email).single()
        assertEquals("wallet", booking["payment_method"].asString)
        assertEquals(12.0, booking["wallet"].asDouble, 0.0005)
        // The wallet pays the full 12, leaving the balance at 0.
        assertEquals(0.0, account.wallet, 0.0005)
    }

    /** The salon Pearl, signed in, on that booking of a user, a business booking it may manage. */
    private fun salonOpens(booking: Int): AppDriver {
        // Signs in with the salon's own account, already on the backend, so no sign-up.
        val app = Salons.signIn("pearl@example.com", register = false)
        app.click("llBooking")
        val list = Salons.shown(app) as BookingFragment
        // The salon's list may hold bookings from other tests, so the row is found by booking id
        // rather than by position.
        assertTrue(app.until { list.bookingList.any { it?.id == booking } })
        app.item("rvBookingList", list.bookingList.indexOfFirst { it?.id == booking })
        // The Business tag and the Manage Booking button show the salon's view of the booking.
        assertTrue(app.texts().toString(), app.until { texts().containsAll(listOf("tvTag: Business", "btnChangeBooking: Manage Booking")) })
        return app
    }

    @Test
    fun theSalonCompletesABookingFromItsSheet() {
        val booking = Requests.makeBooking(Requests.register(email))
        val app = salonOpens(booking)
        app.click("btnChangeBooking")
        app.click("btnCompleteBooking")
        // Ticks the booking's single service before confirming completion.
        app.item("rvService", 0)
        app.click("btnCompleteBooking")
        assertTrue(app.texts().toString(), app.texts().contains("tvCancelMassage: The services have been completed"))
        // Completing every service sets the booking's own status to Completed.
        assertEquals("Completed", StubBackend.store().bookings[booking]!!["status"].asString)
    }

    /** The salon's sheet to manage a booking, open when the screen is re-created, closes. */
    @Test
    fun theSalonsBookingSheetClosesWhenTheScreenIsRecreated() {
        val booking = Requests.makeBooking(Requests.register(email))
        val app = salonOpens(booking)
        app.click("btnChangeBooking")
        app.recreate()
        assertFalse(app.screen(), app.screen().contains("dialog: "))
        app.close()
    }

    /** Someone else books the chosen slot before the user pays: the booking is refused and the slot is offered no more. */
    @Test
    fun aSlotTakenMeanwhileIsRefusedAndNoLongerOffered() {
        val app = Salons.signIn(email)
        Salons.openPearl(app)
        app.item("rvCategoryProduct", 0)
        app.click("llBookNow")
        val slot = chooseSlot(app, 0)
        val other = Requests.register("other-$email")
        val item = """[{"service_product_id":1,"qty":1,"date":"$tomorrow","specialist_id":1,"time_slot":"$slot"}]"""
        // A second account books the user's chosen slot on the backend first; this booking must
        // succeed for the test to mean anything.
        assertTrue(Requests.call("createBooking", "merchant_id=1&home_service_id=1&payment_method=cash&product_array=" + URLEncoder.encode(item, "UTF-8"), other).has("booking_id"))

        app.click("llConformBooking")
        // The refusal names the slot, and no booking is stored for the user.
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("tvMessage: The time slot ") && it.endsWith("is already booked. Please choose another one.") })
        assertTrue(Salons.bookings(email).isEmpty())
        app.click("btnPositive")
        app.back() // to the booking screen
        app.item("rvDates", 1)
        val screen = Salons.shown(app) as SalonBookingFragment
        // Reloading tomorrow's slots, the taken time must no longer be offered to Layla, the first
        // specialist.
        assertTrue(screen.specialistList.toString(), app.until { screen.specialistList.isNotEmpty() && !screen.specialistList[0]!!.slot.contains(slot) })
        assertEquals("Layla", screen.specialistList[0]!!.name)
    }
}

/** The backend keeps a booked slot as "10:00 AM"; the app is offered it as "10:00". */
internal object BookingTimes {
    /**
     * Parses a 12-hour time with an English AM/PM marker and prints it as 24-hour HH:mm, for
     * example "02:30 PM" gives "14:30".
     */
    fun hhmm(slot: String): String = java.time.LocalTime.parse(slot, java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH)).toString()
}
