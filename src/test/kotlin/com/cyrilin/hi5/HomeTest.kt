package com.cyrilin.hi5

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.activities.GenderNotFoundActivity
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.HomeFilterActivity
import com.cyrilin.hi5.ui.main.views.fragments.HomeFragment
import com.cyrilin.hi5.ui.main.views.fragments.ShopFragment
import com.cyrilin.hi5.ui.main.views.fragments.SingleProductDetailsFragment
import com.cyrilin.hi5.utils.constants.ConstantValues
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** HomeActivity as the host (tabs, Back, cart badge, cmd extras) and jobs 4, 5, 13 and 14: the salon and shop homes, the service area and the account's country. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    /**
     * A guest passes both the onboarding and the sign-in through their skip buttons.
     */
    private fun guest() = AppDriver().start().apply {
        click("skip")
        click("tvSkip")
    }

    /**
     * Only the onboarding is skipped, and logIn fills the sign-in with this account and the
     * password the registered test accounts use.
     */
    private fun signedIn(email: String) = AppDriver().start().apply {
        click("skip")
        logIn(email, "secret123")
    }

    private fun shown(app: AppDriver) = (app.current() as HomeActivity).supportFragmentManager.findFragmentById(R.id.container)

    private fun assertShows(app: AppDriver, vararg texts: String) {
        val all = app.texts()
        for (t in texts) assertTrue("$t in $all", all.contains(t))
    }

    @Test
    fun aGuestGetsTheSalonHomeWithTheBackendsSections() {
        val app = guest()
        assertTrue(shown(app) is HomeFragment)
        // The salon home's pager holds 2 pages and the shop home's 4, so the count tells the two
        // homes apart beyond the fragment type.
        assertEquals(2, (app.find("viewPager") as ViewPager2).adapter!!.itemCount)
        assertShows(app, "tvTitle: Book your salon", "title: Salons", "title: Hair", "title: Layla", "tvName: Serenity Spa",
            "tvDistance: 01.30 KM away", "tvSlider2: At the salon", "userCountry: Kuwait", "userGender: Women", "tvHome: Home", "tvShop: Shop")
    }

    @Test
    fun theSalonServicesSheetClosesWhenTheScreenIsRecreated() {
        val app = guest()
        app.click("merchantService")
        // screen() lists an open dialog as "dialog: " followed by its fragment's name, and after
        // recreation none may be left.
        assertTrue(app.screen(), app.screen().contains("dialog: HomeCategoryServiceBottomFragment"))
        app.recreate()
        assertFalse(app.screen(), app.screen().contains("dialog: "))
        app.close()
    }

    @Test
    fun theShopTabShowsTheShopHomeToASignedInUser() {
        val app = signedIn("sara@example.com")
        app.click("llShop")
        assertTrue(shown(app) is ShopFragment)
        assertEquals(4, (app.find("viewPager") as ViewPager2).adapter!!.itemCount)
        assertShows(app, "tvBrowserTitle: Browse Categories", "title: Hair care", "tvNewArrivalTitle: New Arrival Items", "title: Oud Perfume",
            "tvTitleFeature: Trending now", "tvTitle5: Hair rescue", "tvBeTheFirstToGrabit: Be the first to grab it!", "title: Hydrating Night Cream")
    }

    @Test
    fun backReturnsToTheHomeTabAndOnlyTwoQuickPressesLeave() {
        val app = guest()
        app.click("llShop")
        // Back on the shop tab returns to the home tab instead of leaving.
        app.back()
        assertTrue(shown(app) is HomeFragment)
        val home = app.current() as HomeActivity
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast())
        // The 3 s idle lets the first press lapse, so the next one only shows the prompt again.
        // Only the press right after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        home.onBackPressedDispatcher.onBackPressed()
        assertFalse("a press after 2.5 s only asks again", home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun whatIsAddedToTheCartShowsOnTheCartBadges() {
        val email = "badge-${System.nanoTime()}@example.com"
        Requests.register(email)
        val app = signedIn(email)
        app.click("llShop")
        app.click("tvBrowserSeeAll")
        app.item("rvCategory", 0)
        app.click("addToCart1")
        // After adding from the category list, two Backs return to the home. There both
        // tvCartCount and the activity's tvCartBudgetCount must read 1.
        app.back()
        app.back()
        assertShows(app, "tvCartCount: 1")
        assertEquals("1", (app.current() as HomeActivity).binding.tvCartBudgetCount.text.toString())
    }

    @Test
    fun aSharedProductLinkOpensTheProductOverTheHome() {
        val app = signedIn("sara@example.com")
        // The product id at the end of the link reaches the fragment as its "position" argument, a
        // string. Back then shows the home that lies under it.
        app.open("https://live.storefront.example/product-share/5")
        assertTrue(shown(app) is SingleProductDetailsFragment)
        assertEquals("5", shown(app)!!.requireArguments().getString("position"))
        app.back()
        assertTrue(shown(app) is HomeFragment)
    }

    @Test
    fun anUnservedCountryLeadsToNotAvailableUntilAServedOneIsChosen() {
        val app = guest()
        app.click("llChangeGC")
        assertTrue(app.current() is HomeFilterActivity)
        // Items are picked by position in the filter list, so these tests depend on the order in
        // which the backend gives countries and genders.
        app.item("rvFilterList", 2) // United Arab Emirates: no salon and no supplier
        app.click("tvTextChange")
        assertTrue(app.current() is GenderNotFoundActivity)
        app.click("btnContactUs")
        app.type("edMessage", "Please come to the Emirates")
        app.click("tvSubmitMessage")
        assertShows(app, "tvMessage: Thank you for contacting us. We will get back to you soon.")
        // The message is checked in the backend's store, as the last one received, not only
        // through the thank-you dialog.
        assertEquals("Please come to the Emirates", StubBackend.store().contactMessages.last()["message"].asString)
        app.click("btnPositive")
        app.click("btnChooseGender")
        app.click("llCountry")
        // Choosing a served country from the not-available screen leads back to HomeActivity.
        app.item("rvFilterList", 0) // Kuwait
        app.click("tvTextChange")
        assertTrue(app.current() is HomeActivity)
        assertShows(app, "userCountry: Kuwait")
    }

    @Test
    fun anotherGenderInAnUnservedCountryStaysNotAvailable() {
        val app = guest()
        app.click("llChangeGC")
        app.item("rvFilterList", 2)
        app.click("tvTextChange")
        app.click("btnChooseGender")
        // Changing only the gender keeps the unserved country, so the not-available screen stays.
        app.item("rvFilterList", 1) // Men, still in the Emirates
        app.click("tvTextChange")
        assertTrue(app.current() is GenderNotFoundActivity)
    }

    @Test
    fun aCountryWithOnlyTheShopMakesTheShopTheHome() {
        val app = guest()
        app.click("llChangeGC")
        app.item("rvFilterList", 1) // Saudi Arabia: a supplier ships there, no salon
        app.click("tvTextChange")
        // With no salon the shop becomes the home: the home tab is hidden and the category tab
        // shown.
        assertTrue(shown(app) is ShopFragment)
        val bar = (app.current() as HomeActivity).binding
        assertEquals(View.GONE, bar.llHome.visibility)
        assertEquals(View.VISIBLE, bar.llCategory.visibility)
    }

    @Test
    fun changingTheAccountCountryMovesTheAccountAndItsCurrency() {
        val email = "country-${System.nanoTime()}@example.com"
        Requests.register(email)
        val app = signedIn(email)
        app.click("llAccount")
        // The menu row is found by its slug rather than a fixed position. If no row has that slug,
        // indexOfFirst gives -1.
        app.item("menuRecyclerView", App.getMenu.indexOfFirst { it.slug == "change_country" })
        app.item("recyclerview", 1) // Saudi Arabia
        assertShows(app, "subTxt: Saudi Arabia", "subTxt: SAR")
        // The change is written both to the account in the backend, as an Int, and to the prefs'
        // last selected country, as a String.
        assertEquals(2, StubBackend.store().accounts.values.first { it.email == email }.countryId)
        assertEquals("2", ConstantValues.prefs.lastSelectedCountryId)
    }
}
