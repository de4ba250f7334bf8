/*
 * Drives sign-up across its two screens, from email to profile details, then checks the signed-in
 * user, logout and login again, and a refused email. It also covers the terms and privacy links in
 * the login text. Every test starts from registerScreen(), which stores the driver so the @After
 * hook can close it. The link tests call the text's ClickableSpans directly. They find the bottom
 * sheet by its tag and close it with back before the next check.
 */
package com.cyrilin.hi5

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.ui.main.views.activities.EmailRegisterActivity
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.activities.SignUpActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.PageDescriptionWebViewBottomSheet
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

/** Job 8 (EmailRegisterActivity, then SignUpActivity), its terms and privacy pages, and a new account's logout and login. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    /**
     * Set by registerScreen(), so close() shuts the driver after each test; it stays null if the
     * app never started.
     */
    private var app: AppDriver? = null

    @Before fun freshApp() = AppDriver.freshApp()

    @After fun close() { app?.close() }

    /** The sign-up's first screen, from the login screen. */
    private fun registerScreen() = AppDriver().start().also {
        app = it
        it.click("skip")
        // From the login screen, reached by skipping the first screen, tvSignUp opens the email
        // step.
        it.click("tvSignUp")
    }

    /** A new account of that e-mail, a Kuwaiti mobile and the password, through both sign-up screens. */
    private fun register(email: String, mobile: String, password: String): AppDriver {
        val app = registerScreen()
        app.type("etEmail", email)
        // The app moves on to SignUpActivity only for an email not yet taken; aTakenEmailIsRefused
        // shows the other case.
        app.click("sendButton")
        assertEquals(SignUpActivity::class.java, app.current()!!.javaClass)
        app.type("etName", "Lina")
        app.type("etPassword", password)
        // Opens the dialing-code dialog; searching "Kuwait" leaves its entry first.
        app.click("rlClickConsumer")
        app.type("editText_search", "Kuwait")
        app.item("recycler_countryDialog", 0)
        app.type("mobileEditTxt", mobile)
        // The country and gender sheets each take their first entry.
        app.click("llCountry")
        app.item("recyclerview", 0)
        app.click("llGender")
        app.item("recyclerview", 0)
        app.click("btnSignUp")
        return app
    }

    @Test
    fun aNewUserRegistersAndGoesHome() {
        val app = register("lina.new@example.com", "60070071", "linapass1")
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        // The signed-in user is read from prefs, so this also checks that sign-up saved the
        // session.
        val user = ConstantValues.prefs.currentUser!!
        assertEquals("lina.new@example.com", user.email)
        assertEquals("60070071", user.mobileNo)
    }

    @Test
    fun afterLogoutOnlyTheSamePasswordSignsInAgain() {
        val app = register("lina.again@example.com", "60070072", "linapass1")
        app.click("llAccount")
        val menu = app.find("menuRecyclerView") as RecyclerView
        // Looks up the Logout row by its text among the children that are laid out, so the row
        // must be on screen. getChildAdapterPosition turns that child into the adapter position
        // the driver clicks.
        val logout = (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.txtMyOrder)).text.toString() == "Logout" }
        app.item("menuRecyclerView", menu.getChildAdapterPosition(logout))
        // Confirms the logout in its alert, then skips the first screen to reach LoginActivity.
        app.click("button1")
        app.click("skip")
        assertEquals(LoginActivity::class.java, app.current()!!.javaClass)
        // Uses the password other accounts here are made with; a wrong password must leave the
        // user on LoginActivity.
        app.logIn("lina.again@example.com", "secret123")
        assertEquals(LoginActivity::class.java, app.current()!!.javaClass)
        app.logIn("lina.again@example.com", "linapass1")
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
    }

    @Test
    fun aTakenEmailIsRefused() {
        val app = registerScreen()
        // The backend must already hold this address.
        app.type("etEmail", "omar@example.com")
        app.click("sendButton")
        assertEquals(EmailRegisterActivity::class.java, app.current()!!.javaClass)
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheirPages() {
        val app = registerScreen()
        val text = app.find("privacyPolicy") as TextView
        // The spans come back in text order; the loop pairs span n with title n, so the terms link
        // must come first.
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        for ((n, title) in listOf("tvTitle: Terms and Conditions", "tvTitle: Privacy Policy").withIndex()) {
            links[n].onClick(text)
            // Lets the bottom sheet be added before it is looked up by its tag.
            app.settle()
            val sheet = (app.current() as FragmentActivity).supportFragmentManager.findFragmentByTag("PageDescriptionWebViewBottomSheet")
            assertTrue(sheet is PageDescriptionWebViewBottomSheet)
            assertTrue(app.texts().toString(), app.texts().contains(title))
            // Closes the sheet, so the next link opens on a clean screen.
            app.back()
        }
    }

    /** The terms sheet, open when the screen is re-created, closes, and the link opens it again. */
    @Test
    fun theTermsSheetOpenWhenTheScreenIsRecreatedCloses() {
        val app = registerScreen()
        // Reads the spans afresh on every call, because re-creation replaces the TextView.
        fun terms() = (app.find("privacyPolicy") as TextView).let { (it.text as Spanned).getSpans(0, it.length(), ClickableSpan::class.java)[0].onClick(it) }
        terms()
        app.settle()
        app.recreate()
        // The sheet that was open before re-creation must not come back.
        assertFalse(app.screen(), app.screen().contains("dialog: "))
        terms()
        app.settle()
        assertTrue(app.texts().toString(), app.texts().contains("tvTitle: Terms and Conditions"))
    }
}
