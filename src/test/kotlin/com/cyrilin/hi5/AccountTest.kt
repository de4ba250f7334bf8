/*
 * Robolectric tests of the account menu, each driving the app through an AppDriver against the
 * stub backend. The backend is set up once per class and freshApp runs before every test. Most
 * tests start with signedIn, which registers this instance's address, starts the driver, skips
 * onboarding, logs in and checks that HomeActivity is shown. menu then opens the account tab and
 * taps the entry whose slug is given, finding its row from App.getMenu. The driver is kept in a
 * field so close runs after each test, even one that fails partway.
 */
package com.cyrilin.hi5

import android.content.Intent
import android.widget.TextView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.activities.OnBoardingActivity
import com.cyrilin.hi5.utils.constants.ConstantValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 37-39 and 41-43: the account menu's screens, password, deletion, logout, currency, text size, pages and contact. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        /**
         * Runs once before any test of the class.
         */
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    /**
     * Runs before each test, ahead of signedIn starting a driver.
     */
    @Before fun freshApp() = AppDriver.freshApp()

    /**
     * Stays null in a test that never starts a driver, which is why close uses the safe call.
     */
    private var app: AppDriver? = null

    @After fun close() { app?.close() }

    /**
     * JUnit makes a new instance for each test method, so every test registers and logs in with
     * its own address.
     */
    private val email = "account-${System.nanoTime()}@example.com"

    private fun login(app: AppDriver, password: String) {
        app.logIn(email, password)
    }

    /** A new account (password secret123), signed in on the login screen. */
    private fun signedIn(): AppDriver {
        Requests.register(email)
        // The local val is not yet in scope inside its own initializer, so app = it assigns the
        // property that close reads.
        val app = AppDriver().start().also { app = it }
        app.click("skip")
        login(app, "secret123")
        assertTrue(app.current() is HomeActivity)
        return app
    }

    private fun menu(app: AppDriver, slug: String) {
        app.click("llAccount")
        // The row position comes from App.getMenu, so a slug maps to the right row even when the
        // menu order changes.
        app.item("menuRecyclerView", App.getMenu.indexOfFirst { it.slug == slug })
    }

    private fun logout(app: AppDriver) {
        menu(app, "logout")
        assertTrue(app.texts().toString(), app.texts().contains("message: Are you sure you want to logout?"))
        // button1 is the alert dialog's positive button, button2 its negative one.
        app.click("button1")
    }

    @Test
    fun everyEntryOfTheMenuReachesItsScreen() {
        val app = signedIn()
        val screens = mapOf(
            "my_profile" to "fragment: MyProfileFragment", "my_order" to "fragment: MyOrdersFragment", "MyFavorite" to "fragment: SavedFragment",
            "shipping_address" to "fragment: ShippingAddressFragment", "wallet" to "fragment: WalletFragment",
            "change_languages" to "dialog: LanguageSelectionBottomSheet", "change_country" to "dialog: SelectionCountryBottomSheet",
            "ChangeCurrency" to "dialog: CurrencySelectBottomSheet", "change_password" to "fragment: ChangePasswordFragment",
            "accessibility" to "fragment: AccessibilityFragment", "more_about_mysalon" to "fragment: MoreAboutFragment",
            "merchant_upgrade" to "activity: MerchantUpgradeActivity", "logout" to "text message: Are you sure you want to logout?")
        app.click("llAccount")
        val slugs = App.getMenu.map { it.slug }
        // The menu must hold exactly the mapped slugs plus notification; a new slug fails here
        // until it is given a screen.
        assertEquals(slugs.toSet() - "notification", screens.keys)
        for (slug in slugs - "notification") {
            menu(app, slug)
            val screen = app.screen()
            assertTrue("$slug: $screen", screen.contains(screens[slug]!!))
            // Cancelling the logout dialog keeps the session for the next entries. Another
            // activity or a dialog is backed out; a fragment shown inside HomeActivity stays,
            // since menu taps llAccount again.
            if (slug == "logout") app.click("button2")
            else if (!screen.startsWith("activity: HomeActivity") || screen.contains("dialog: ")) app.back()
        }
    }

    @Test
    fun theChangedPasswordSignsInAndTheOldOneNoLonger() {
        val app = signedIn()
        menu(app, "change_password")
        app.type("current_password", "secret123")
        app.type("new_password", "newpass1")
        app.type("confirm_password", "newpass1")
        app.click("update_password_button")
        assertTrue(app.texts().toString(), app.texts().contains("message: Your password is updated successfully"))
        // Dismisses the success dialog before logging out.
        app.click("button1")
        logout(app)
        app.click("skip")
        login(app, "secret123")
        // The old password leaves the user on the login screen.
        assertTrue(app.current() is LoginActivity)
        login(app, "newpass1")
        assertTrue(app.current() is HomeActivity)
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndThePasswordStays() {
        val app = signedIn()
        menu(app, "change_password")
        app.type("current_password", "guess1234")
        app.type("new_password", "newpass1")
        app.type("confirm_password", "newpass1")
        app.click("update_password_button")
        assertEquals("The current password is incorrect.", ShadowToast.getTextOfLatestToast())
        // Asks the backend directly, so the check does not depend on what the app shows.
        assertTrue(Requests.call("loginWithEmail", "email=$email&password=secret123").has("token"))
    }

    @Test
    fun aDeletedAccountIsSignedOutAndCannotSignInAgain() {
        val app = signedIn()
        menu(app, "my_profile")
        app.click("tvDeleteAccountBtn")
        assertTrue(app.texts().toString(), app.texts().contains("message: Are you sure you want to delete this account?"))
        app.click("button1")
        // The account is gone from the stub store, not only signed out in the app.
        assertTrue(StubBackend.store().accounts.values.none { it.email == email })
        app.back()
        assertTrue(app.current() is OnBoardingActivity)
        app.click("skip")
        login(app, "secret123")
        assertTrue(app.current() is LoginActivity)
        assertEquals("These credentials do not match our records.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutEndsTheSessionForTheNextStartsToo() {
        val app = signedIn()
        logout(app)
        assertTrue(app.current() is OnBoardingActivity)
        assertFalse(ConstantValues.prefs.isUserLogin())
        assertNull(ConstantValues.prefs.currentUser)
        // The token is cleared to an empty string, not to null.
        assertEquals("", ConstantValues.prefs.apiToken)
        // After a restart the app still opens on onboarding, so the logout was saved.
        app.restart()
        assertTrue(app.current() is OnBoardingActivity)
    }

    @Test
    fun theChosenCurrencyIsShownInThePrices() {
        val app = signedIn()
        menu(app, "ChangeCurrency")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("name: Kuwaiti Dinar", "name: Saudi Riyal")))
        // Row 1 is expected to be the Saudi Riyal; the SAR checks below rely on it.
        app.item("recyclerview", 1)
        assertTrue(app.current() is HomeActivity)
        app.click("llAccount")
        assertTrue(app.texts().toString(), app.texts().contains("subTxt: SAR"))
        app.click("llShop")
        // Waits until the shop has shown prices before reading them.
        app.until { texts().any { it.startsWith("tvPrice: ") } }
        val prices = app.texts().filter { it.startsWith("tvPrice: ") }
        // all is true on an empty list, so isNotEmpty keeps a shop without prices from passing.
        assertTrue(prices.toString(), prices.isNotEmpty() && prices.all { it.startsWith("tvPrice: SAR ") })
    }

    /** The currency sheet, open when the screen is re-created, closes; the menu works on. */
    @Test
    fun theCurrencySheetOpenWhenTheScreenIsRecreatedCloses() {
        val app = signedIn()
        menu(app, "ChangeCurrency")
        // Re-creates the screen while the currency sheet is still open.
        app.recreate()
        assertFalse(app.screen(), app.screen().contains("dialog: "))
        menu(app, "ChangeCurrency")
        app.item("recyclerview", 1)
        app.click("llAccount")
        assertTrue(app.texts().toString(), app.texts().contains("subTxt: SAR"))
    }

    @Test
    fun aLargerTextSizeIsKeptAndApplied() {
        val app = signedIn()
        val before = (app.find("tvAccount") as TextView).textSize
        menu(app, "accessibility")
        app.click("tvSizeOne")
        app.click("tvSubmit")
        assertTrue(app.current() is HomeActivity)
        // Size option one is stored as 3, and the text grows by that much: a textSize of 42 before
        // must read 45 after.
        assertEquals(3, ConstantValues.prefs.getInt("TXT_SIZE"))
        assertEquals(before + 3, (app.find("tvAccount") as TextView).textSize)
        app.restart()
        // The larger size survives a restart.
        assertEquals(before + 3, (app.find("tvAccount") as TextView).textSize)
    }

    @Test
    fun theAboutPagesAndSocialLinksAreShown() {
        val app = signedIn()
        menu(app, "more_about_mysalon")
        app.click("llAboutUs")
        assertTrue(app.texts().toString(), app.texts().contains("webView: [web] About us Hi5 brings salons and beauty shopping together."))
        app.back()
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("txtMyOrder: Terms and Conditions", "txtMyOrder: Privacy Policy")))
        app.item("recyclerview", 0)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("tvTitle: Terms and Conditions", "webView: [web] Use of the app means you accept these terms.")))
        app.back()
        app.click("llContactUs")
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("webView: [web] Contact us") && it.contains("+965 2222 3333") })
        app.back()
        app.item("socialRecyclerview", 0)
        // outside holds the intents the app sent out; the last one is the first social link's.
        assertEquals("https://instagram.example/hi5", app.outside.last().dataString)
    }

    @Test
    fun theShopOnlyHomesSupportSheetDialsTheSupportNumber() {
        // Set before signedIn starts the app and cleared in finally, so the tests that run later
        // in the same JVM do not see it.
        System.setProperty("stub.setting.is_service", "0")
        try {
            val app = signedIn()
            app.click("ivPhone")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("tvNumber: 96522223333", "tvCall: Call", "tvWhatsApp: WhatsApp", "tvSms: SMS")))
            // The call option must open the dialer with the number from the sheet, not place the
            // call.
            app.click("tvCall")
            assertEquals(Intent.ACTION_DIAL, app.outside.last().action)
            assertEquals("tel:96522223333", app.outside.last().dataString)
        } finally {
            System.clearProperty("stub.setting.is_service")
        }
    }
}
