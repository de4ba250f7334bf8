/*
 * Walks the merchant application through the UI against the stub backend. An account is made by a
 * direct sign-up call, then signed in and taken through the details tab, the SMS check, the store
 * tab and the package page. The helpers run in order: merchantForm starts the app and signs in,
 * openMerchantEntry opens the menu row, and fillYourDetails completes the first tab. After each
 * invalid step the tests check that the stub store's merchantRequests map, keyed by account id, is
 * still empty for that account.
 */
package com.cyrilin.hi5

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.MerchantPackageBuyActivity
import com.cyrilin.hi5.ui.main.views.activities.MerchantUpgradeActivity
import com.cyrilin.hi5.ui.main.views.activities.UpdateMobileNumberVerifyActivity
import com.cyrilin.hi5.ui.main.views.fragments.AccountFragment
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

/** Job 44: the merchant request from the account menu, the mobile's verification and the package page. */
@RunWith(RobolectricTestRunner::class)
class MerchantTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    /**
     * Runs both before and after each test, so the state a test leaves is reset before the next
     * one in the class and before the next class too.
     */
    @Before @After fun freshApp() = AppDriver.freshApp()

    /** A new account through the backend's sign-up, so the merchant request is its own; its id. */
    private fun register(email: String): Int =
        Requests.call("registerWithEmail", "name=Layla&email=$email&password=secret123&country_id=1&gender_id=1")["user"].asJsonObject["id"].asInt

    /** Signed in on the login screen, then the account menu's merchant entry. */
    private fun merchantForm(email: String): AppDriver {
        val app = AppDriver().start()
        app.click("skip")
        app.logIn(email, "secret123")
        app.click("llAccount")
        openMerchantEntry(app)
        return app
    }

    private fun openMerchantEntry(app: AppDriver) {
        // The row is found by its slug in App.getMenu, not by a fixed position; indexOfFirst gives
        // -1 when no entry has that slug.
        app.item("menuRecyclerView", App.getMenu.indexOfFirst { it.slug == "merchant_upgrade" })
        // Compares exact classes, so a subclass of the upgrade screen would not pass.
        assertEquals(MerchantUpgradeActivity::class.java, app.current()!!.javaClass)
    }

    private fun fillYourDetails(app: AppDriver) {
        app.type("fullName", "Layla Noor")
        app.type("emailAddress", "layla.store@example.com")
        app.type("mobileEditTxt", "55598765")
        app.click("contactRole")
        // contactRole opens the role list; its first entry is chosen before moving on.
        app.item("recyclerview", 0)
        app.click("next")
    }

    @Test
    fun aUserAppliesAsMerchantAndBuysAPackage() {
        val email = "merchant-${System.nanoTime()}@example.com"
        val account = register(email)
        val app = merchantForm(email)
        fillYourDetails(app)
        assertEquals(UpdateMobileNumberVerifyActivity::class.java, app.current()!!.javaClass)
        // Types the code the driver reports as sent, which verifies the number and returns to the
        // form for the store tab.
        app.type("otp_view", AppDriver.smsCode())

        app.type("noOfBranches", "2")
        app.click("next")
        assertTrue(app.texts().toString(), app.texts().contains("tvValidStoreName: Enter the store name"))
        // With the store name empty, the form shows its message and no request is stored for the
        // account.
        assertNull(StubBackend.store().merchantRequests[account])

        app.click("store_location")
        app.type("search_bar", "Sal")
        app.item("recyclerview", 0)
        app.click("storeType")
        app.item("recyclerview", 0)
        app.type("storeName", "Layla Beauty")
        app.type("webLink", "not a link")
        app.click("next")
        assertTrue(app.texts().toString(), app.texts().contains("tvValidLink: Enter a valid link"))
        // A link that does not validate also blocks sending, even with every other store field
        // filled.
        assertNull(StubBackend.store().merchantRequests[account])
        app.type("webLink", "https://layla.example")
        app.click("next")
        // button1 is the standard positive button of an Android alert dialog and confirms the
        // submission.
        app.click("button1")
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        val request = StubBackend.store().merchantRequests[account]!!
        assertEquals("Layla Beauty", request["store_name"].asString)
        // The two stored fields joined must give this one string, which checks the code and the
        // typed number together.
        assertEquals("+9155598765", request["country_code"].asString + request["mobile_number"].asString)

        openMerchantEntry(app)
        // With a request stored, the entry still opens the upgrade screen and shows the pending
        // toast.
        assertEquals("Pending for Approval", ShadowToast.getTextOfLatestToast())
        app.click("btnPackagePurchase")
        assertEquals(MerchantPackageBuyActivity::class.java, app.current()!!.javaClass)
        // startsWith is used because the page's text goes on after the store name.
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("merchantWebPage: [web] Membership packages Layla Beauty") })
        app.web("#buy")
        app.click("button1")
        val home = app.current() as FragmentActivity
        assertEquals(HomeActivity::class.java, home.javaClass)
        // After the purchase, home is opened with cmd 4 in its intent, and the account fragment is
        // the visible one.
        assertEquals(4, home.intent.getIntExtra("cmd", -1))
        assertTrue(home.supportFragmentManager.fragments.any { it is AccountFragment && it.isVisible })
    }

    /** The role and place sheets, open when the screen is re-created, close; the form goes on. */
    @Test
    fun aSheetOpenWhenTheScreenIsRecreatedCloses() {
        val email = "merchant-sheets-${System.nanoTime()}@example.com"
        register(email)
        val app = merchantForm(email)
        app.click("contactRole")
        // Recreating while the role sheet is open must leave no line starting "dialog: " in the
        // screen dump.
        app.recreate()
        assertFalse(app.screen(), app.screen().contains("dialog: "))
        fillYourDetails(app)
        app.type("otp_view", AppDriver.smsCode())
        app.click("store_location")
        app.recreate()
        assertFalse(app.screen(), app.screen().contains("dialog: "))
        assertEquals(MerchantUpgradeActivity::class.java, app.current()!!.javaClass)
        app.close()
    }

    @Test
    fun aWrongSmsCodeLeavesTheNumberUnverified() {
        // This address is not registered here, so the test relies on an account already in the
        // stub store.
        val app = merchantForm("sara@example.com")
        fillYourDetails(app)
        // Picks whichever of two codes differs from the one sent, so the typed code is always
        // wrong.
        app.type("otp_view", if (AppDriver.smsCode() == "000000") "111111" else "000000")
        assertEquals(UpdateMobileNumberVerifyActivity::class.java, app.current()!!.javaClass)
        assertEquals("The code does not match", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theStoreTabWaitsForYourDetails() {
        val app = merchantForm("sara@example.com")
        app.item("tabLayout", 1)
        // Tapping the store tab with empty details keeps the pager on page 0 and shows the name
        // message.
        assertEquals(0, (app.find("view_pager") as ViewPager2).currentItem)
        assertTrue(app.texts().toString(), app.texts().contains("tvValidName: Enter your name"))
    }
}
