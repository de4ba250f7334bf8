/*
 * Robolectric tests that drive the app from its login screen through AppDriver, against a backend
 * set up once for the whole class. Each test starts from loginScreen, which launches the app,
 * passes the onboarding and stores the driver in the app field so that close() can shut it down
 * after the test. The tests check three things: which activity is current, the user saved in
 * ConstantValues.prefs, and the text of the latest toast.
 */
package com.cyrilin.hi5

import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.ui.main.views.activities.CompleteProfileActivity
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.activities.SignUpActivity
import com.cyrilin.hi5.ui.main.views.activities.VerificationCodeActivity
import com.cyrilin.hi5.utils.constants.ConstantValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 6, 7, 9 and 10 from the login screen: email and password, the mobile code, Google, and the guest. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    /**
     * This field is set only by loginScreen. If a test fails before the app starts, it stays null
     * and close() does nothing.
     */
    private var app: AppDriver? = null

    @Before fun freshApp() = AppDriver.freshApp()

    @After fun close() { app?.close() }

    /** The login screen, past the onboarding. */
    private fun loginScreen() = AppDriver().start().also { app = it; it.click("skip") }

    /** The mobile login with a Kuwaiti number: the code screen. */
    private fun byMobile(app: AppDriver, number: String) {
        // The steps are: switch to mobile login, open the country picker, search "Kuwait", pick
        // the first match, type the number and send.
        app.click("switchLoginType")
        app.click("rlClickConsumer")
        app.type("editText_search", "Kuwait")
        // Position 0 of the filtered list works only while the "Kuwait" search puts Kuwait first.
        app.item("recycler_countryDialog", 0)
        app.type("mobileEditTxt", number)
        app.click("sendButton")
        // The test fails here if the code screen does not open, so callers can go straight on to
        // typing the code.
        assertEquals(VerificationCodeActivity::class.java, app.current()!!.javaClass)
    }

    @Test
    fun emailAndPasswordLeadHome() {
        val app = loginScreen()
        app.logIn("sara@example.com", "secret123")
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        // The saved user's email shows that the sign-in was stored, not only that the screen
        // changed.
        assertEquals("sara@example.com", ConstantValues.prefs.currentUser!!.email)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val app = loginScreen()
        app.logIn("sara@example.com", "secret124")
        assertEquals(LoginActivity::class.java, app.current()!!.javaClass)
        assertFalse(ConstantValues.prefs.isUserLogin())
        // The toast text must match exactly, so any change to the server's wording breaks this
        // test.
        assertEquals("These credentials do not match our records.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTextedCodeSignsAKnownMobileIn() {
        val app = loginScreen()
        byMobile(app, "55512345")
        app.type("otp_view", AppDriver.smsCode())
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        assertEquals("sara@example.com", ConstantValues.prefs.currentUser!!.email)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val app = loginScreen()
        byMobile(app, "55512345")
        // This always types a code that differs from the texted one: "111111", or "222222" when
        // the real code is "111111".
        app.type("otp_view", if (AppDriver.smsCode() == "111111") "222222" else "111111")
        assertEquals(VerificationCodeActivity::class.java, app.current()!!.javaClass)
        assertFalse(ConstantValues.prefs.isUserLogin())
        assertEquals("The code does not match", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnknownMobileGoesToSignUp() {
        val app = loginScreen()
        byMobile(app, "59876543")
        app.type("otp_view", AppDriver.smsCode())
        assertEquals(SignUpActivity::class.java, app.current()!!.javaClass)
        // Only the digits are compared, so "5987 6543" becomes "59876543" and passes. A missing
        // mobile_no extra fails on the !!.
        assertEquals("59876543", app.current()!!.intent.getStringExtra("mobile_no")!!.filter { it.isDigit() })
        assertFalse(ConstantValues.prefs.isUserLogin())
    }

    @Test
    fun googleWithoutAMobileCompletesTheProfile() {
        val app = loginScreen()
        app.click("google")
        assertEquals(CompleteProfileActivity::class.java, app.current()!!.javaClass)
        // texts() entries take the form "viewId: text". These two show that Google's name and
        // email were filled in.
        assertTrue(app.texts().containsAll(listOf("etName: Test User", "etEmail: test.user@example.com")))
        app.type("mobileEditTxt", "57770001")
        app.click("llCountry")
        // The first country and, further down, the first gender are picked from each picker's
        // list.
        app.item("recyclerview", 0)
        app.click("llGender")
        app.item("recyclerview", 0)
        app.click("btnSignUp")
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        // The stored mobile is reduced to its digits before it is compared with the number typed.
        assertEquals("57770001", ConstantValues.prefs.currentUser!!.mobileNo.filter { it.isDigit() })
    }

    @Test
    fun skipEntersAsAGuest() {
        val app = loginScreen()
        app.click("tvSkip")
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        // The guest is told apart by its userType, not by a missing user.
        assertEquals("guest", ConstantValues.prefs.currentUser!!.userType)
    }
}
