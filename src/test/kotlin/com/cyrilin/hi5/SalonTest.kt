/*
 * Drives the salon screens, sharing sign-in and navigation steps through the Salons object. The
 * tests open the My Salon tab and filter by salon or service category. They open a salon's page,
 * its info page and contact sheets, save it, and page through its reviews. Results load in the
 * background, so each step waits with until() before reading the fragment's lists or the screen's
 * texts. Backend state is read from, or seeded into, the StubBackend store. Tests that re-create
 * the activity expect every open sheet or dialog to be gone.
 */
package com.cyrilin.hi5

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.adapters.MerchantReviewAdapter
import com.cyrilin.hi5.ui.main.views.bottomSheets.MerchantContactSalonBottomFragment
import com.cyrilin.hi5.ui.main.views.bottomSheets.SalonContactSupportBottomFragment
import com.cyrilin.hi5.ui.main.views.dialogs.ReviewListDialog
import com.cyrilin.hi5.ui.main.views.fragments.MakeupFragment
import com.cyrilin.hi5.ui.main.views.fragments.MySalonDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.MySalonFragment
import com.cyrilin.hi5.ui.main.views.fragments.SalonBookingFragment
import com.cyrilin.hi5.ui.main.views.fragments.WebFragment
import com.google.gson.JsonObject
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

/** Steps of the salon screens that SalonTest and BookingTest share. */
internal object Salons {
    /** A new account (unless a seed one is given), signed in on the login screen. */
    fun signIn(email: String, register: Boolean = true): AppDriver {
        // Pass register = false for an account that already exists; otherwise the address is
        // registered over HTTP first.
        if (register) Requests.register(email)
        val app = AppDriver().start()
        app.click("skip")
        app.logIn(email, "secret123")
        return app
    }

    /**
     * Null when the container holds no fragment; it throws if the current activity is not a
     * FragmentActivity.
     */
    fun shown(app: AppDriver): Fragment? = (app.current() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)

    /** My Salon tab, the filter's Hair category, then its salon Pearl Beauty Lounge. */
    fun openPearl(app: AppDriver) {
        // Opens the filter, picks the first service category, then the first salon. Each wait
        // makes sure the list has loaded before the next tap.
        app.click("llMySalon")
        app.click("ivFilters")
        app.item("rvCategory", 0)
        assertTrue(app.texts().toString(), app.until { texts().contains("tvName: Pearl Beauty Lounge") })
        app.item("rvMakeup", 0)
        assertTrue(app.texts().toString(), app.until { texts().contains("tvTitle: Haircut and blow-dry") })
    }

    /**
     * The account's id in the store; first() throws if no account has that email.
     */
    fun account(email: String) = StubBackend.store().accounts.values.first { it.email == email }.id

    /**
     * Only bookings whose user_id matches that account's id.
     */
    fun bookings(email: String): List<JsonObject> = StubBackend.store().bookings.values.filter { it["user_id"].asInt == account(email) }
}

/** Jobs 26 and 27: finding salons by category, a salon's page, its info page, contact sheets and save; the review list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SalonTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    /**
     * One address per test instance, so each test signs up its own account.
     */
    private val email = "salon-${System.nanoTime()}@example.com"

    @Test
    fun aUserFindsSalonsByCategoryAndOpensOne() {
        val app = Salons.signIn(email)
        app.click("llMySalon")
        val mySalon = Salons.shown(app) as MySalonFragment
        // Waits until the salon categories have loaded, in this order.
        assertTrue(app.until { mySalon.listbestSpicialist.map { it.name } == listOf("Salons", "Spas") })
        app.item("rvBestSpecialist", 1) // the salon category Spas
        assertTrue(app.until { mySalon.merchantList.map { it.name } == listOf("Serenity Spa") })

        app.click("ivFilters")
        app.item("rvCategory", 1) // the service category Nails
        val makeup = Salons.shown(app) as MakeupFragment
        assertTrue(app.texts().toString(), app.texts().contains("tvName: Nails"))
        // Compared as a set, since only membership is checked and not order.
        assertTrue(app.until { makeup.merchantList.map { it.name }.toSet() == setOf("Pearl Beauty Lounge", "Serenity Spa") })
        // Taps the salon by its place in the loaded list, not by a fixed position.
        app.item("rvMakeup", makeup.merchantList.indexOfFirst { it.name == "Pearl Beauty Lounge" })
        assertTrue(Salons.shown(app) is MySalonDetailsFragment)
        assertTrue(app.texts().toString(), app.until { texts().containsAll(listOf("salonName: Pearl Beauty Lounge", "tvTitle: Gel manicure", "tvKD: KWD 8")) })
    }

    @Test
    fun aSalonsPageShowsItsInfoAndContactsAndIsSaved() {
        val app = Salons.signIn(email)
        Salons.openPearl(app)
        app.click("tvMoreInfo")
        assertTrue(Salons.shown(app) is WebFragment)
        assertTrue(app.texts().toString(), app.until { texts().any { it.startsWith("webViewPage: [web] Pearl Beauty Lounge") && it.contains("Haircut and blow-dry (60 min)") } })
        app.back()

        // Opens the contact sheet, which shows the salon's number.
        app.click("ivWhatsApp")
        assertTrue(app.texts().toString(), app.texts().contains("salonNumber: +96522223344"))
        // Tapping the number opens a second sheet over the first; both are found by tag, and two
        // backs close them.
        app.click("salonNumber")
        val fm = (app.current() as FragmentActivity).supportFragmentManager
        assertTrue(fm.findFragmentByTag("MerchantContactSalonBottomFragment") is MerchantContactSalonBottomFragment)
        assertTrue(fm.findFragmentByTag("SalonContactSupportBottomFragment") is SalonContactSupportBottomFragment)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("tvNumber: +96522223344", "tvWhatsApp: WhatsApp", "tvCall: Call")))
        app.back()
        app.back()

        app.click("fav")
        // The store must hold exactly one saved salon for this account, id 1.
        assertEquals(setOf(1), StubBackend.store().savedSalons[Salons.account(email)])
    }

    /** The category filter, the salon's contact sheet and a review list, open when the screen is re-created, close. */
    @Test
    fun aSalonsSheetsCloseWhenTheScreenIsRecreated() {
        val app = Salons.signIn(email)
        app.click("llMySalon")
        app.click("ivFilters")
        // Re-creates the activity with the filter open; no dialog may survive.
        app.recreate()
        assertFalse(app.screen(), app.screen().contains("dialog: "))
        Salons.openPearl(app)
        app.click("ivWhatsApp")
        app.recreate()
        assertFalse(app.screen(), app.screen().contains("dialog: "))
        app.click("llMySalon")
        val mySalon = Salons.shown(app) as MySalonFragment
        assertTrue(app.until { mySalon.merchantList.isNotEmpty() })
        // Taps the rating of the first salon in the list; the holder must be bound, or !! throws.
        mySalon.binding.rvBestSalon.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llRate).performClick()
        app.settle()
        assertTrue(app.screen(), app.screen().contains("dialog: ReviewListDialog"))
        app.recreate()
        assertFalse(app.screen(), app.screen().contains("dialog: "))
    }

    /** A guest who taps Book now logs in and goes on to the booking. */
    @Test
    fun aGuestWhoLogsInToBookGoesOnToTheBooking() {
        // The account exists, but the app starts as a guest, so Book now leads to login.
        Requests.register(email)
        val app = AppDriver().start()
        app.click("skip")
        app.click("tvSkip")
        Salons.openPearl(app)
        app.item("rvCategoryProduct", 0)
        app.click("llBookNow")
        // After login the app must return to the booking instead of the home tab.
        app.logIn(email, "secret123")
        assertTrue(Salons.shown(app) is SalonBookingFragment)
    }

    /** More reviews than one page: scrolling to the end adds the loading row, which the list binds as such. */
    @Test
    fun theReviewListShowsItsLoadingRowAtTheEnd() {
        // Seeds reviews for salon id 3, creating its list if missing, before the app loads them.
        val reviews = StubBackend.store().salonReviews.getOrPut(3) { ArrayList() }
        // Adds 25 reviews, more than the 20 the first page holds.
        repeat(25) { reviews.add(JsonObject().apply { addProperty("id", 9000 + it); addProperty("rating", 4.0); addProperty("review", "Visit $it"); addProperty("created_at", "2026-12-01 10:00:00"); addProperty("user", "Guest $it") }) }
        val app = Salons.signIn(email)
        app.click("llMySalon")
        val mySalon = Salons.shown(app) as MySalonFragment
        assertTrue(app.until { mySalon.listbestSpicialist.size == 2 })
        app.item("rvBestSpecialist", 1) // Spas: Serenity Spa alone
        assertTrue(app.until { mySalon.merchantList.map { it.name } == listOf("Serenity Spa") })
        mySalon.binding.rvBestSalon.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llRate).performClick()
        app.settle()
        // The dialog is added to the fragment's child manager under the tag "tag".
        val dialog = mySalon.childFragmentManager.findFragmentByTag("tag") as ReviewListDialog
        assertEquals(20, dialog.listmerchantReview.size)
        // Scrolling to row 19, the last one loaded, starts the next page, which first adds a
        // loading row: 20 + 1 = 21.
        app.item("rvRateList", 19)
        app.settle(1500, 5000) // the loading row is shown a second later
        assertEquals(21, dialog.listmerchantReview.size)
        app.item("rvRateList", 20)
        val last: RecyclerView.ViewHolder = dialog.binding.rvRateList.findViewHolderForAdapterPosition(20)!!
        // Row 20 is the loading row, so it must not be bound as a review.
        assertFalse(last is MerchantReviewAdapter.ReviewViewHolder)
    }
}
