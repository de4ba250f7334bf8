/*
 * Checks the forgotten-password flow: from the login screen, the forgot screen sends a mail, and
 * AppDriver.mailLink gives the link it carried. The second test opens that link in the app, sets a
 * new password, and signs in with the old one, which must fail, then the new one, which must
 * succeed. The driver is kept in a field so @After closes it even when a step fails.
 */
package com.cyrilin.hi5

import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.ui.main.views.activities.ForgotPasswordActivity
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.activities.ResetPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 11 and 12: the forgotten password's mail from the login screen, and the new password by its link. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    private var app: AppDriver? = null

    @Before fun freshApp() = AppDriver.freshApp()

    @After fun close() { app?.close() }

    /** The reset link mailed for that e-mail, asked for on the login screen's forgot-password screen. */
    private fun forgot(email: String): AppDriver {
        // also stores the driver in the field before any step that can fail.
        val app = AppDriver().start().also { app = it }
        app.click("skip")
        app.click("forgotPassword")
        assertEquals(ForgotPasswordActivity::class.java, app.current()!!.javaClass)
        app.type("emailAddress", email)
        app.click("sendMail")
        return app
    }

    @Test
    fun forgotPasswordMailsAResetLink() {
        forgot("sara@example.com")
        // The link must end in /reset-password with a word-character token and the address
        // percent-encoded, @ as %40.
        assertTrue(AppDriver.mailLink(), AppDriver.mailLink().matches(Regex(".*/reset-password\\?token=\\w+&email=sara%40example.com")))
    }

    @Test
    fun theMailedLinkSetsANewPasswordAndTheOldOneNoLongerWorks() {
        // Registered with the password secret123, which the old-password login below expects.
        Requests.register("huda.reset@example.com")
        val app = forgot("huda.reset@example.com")
        // Opening the mailed link in the app must route to the reset screen.
        app.open(AppDriver.mailLink())
        assertEquals(ResetPasswordActivity::class.java, app.current()!!.javaClass)
        app.type("new_password", "fresh123")
        app.type("confirm_password", "fresh123")
        app.click("reset_password_button")
        // button1, the dialog's positive button, returns to the login screen.
        app.click("button1")
        assertEquals(LoginActivity::class.java, app.current()!!.javaClass)
        app.logIn("huda.reset@example.com", "secret123")
        // The old password leaves the user on the login screen.
        assertEquals(LoginActivity::class.java, app.current()!!.javaClass)
        app.logIn("huda.reset@example.com", "fresh123")
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
    }
}
