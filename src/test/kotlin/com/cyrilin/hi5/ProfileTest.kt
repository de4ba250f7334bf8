/*
 * Drives the account menu's profile screen end to end through the app driver, with a stub backend
 * behind it. Each test registers a fresh account over HTTP, signs in through the UI and opens the
 * profile, then edits fields through pickers and sheets. After each edit it checks both the
 * screen's texts and the account record in the stub store. Some tests switch the maps setting off
 * with a system property and clear it again in a finally block, so later tests see the default.
 * Screen re-creation checks confirm that open pickers close and that the same fields still work
 * afterwards.
 */
package com.cyrilin.hi5

import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 36: the profile of the account menu (name, birth date, area, gender, nationality, a mobile number checked by its code). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        /**
         * Runs once per class, before any test, so the backend is up before the first account is
         * registered.
         */
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    /**
     * Runs before every test, so no test sees another one's app state.
     */
    @Before fun freshApp() = AppDriver.freshApp()

    /**
     * Holds the running driver, so close() after each test can shut it down; it stays null when a
     * test fails before profile() starts the app.
     */
    private var app: AppDriver? = null

    @After fun close() { app?.close() }

    /**
     * nanoTime makes the address unique per test instance, and JUnit builds one instance per test,
     * so every test gets its own account.
     */
    private val email = "profile-${System.nanoTime()}@example.com"
    /**
     * Always eight digits: a leading 5 and the remainder, zero-padded to seven digits. For
     * example, a remainder of 42 gives "50000042".
     */
    private val mobile = "5" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')

    /**
     * Reads the account from the stub store on every call, so it shows what the last request
     * saved; first() throws if registration did not create the address.
     */
    private fun account() = StubBackend.store().accounts.values.first { it.email == email }

    /** A new account, signed in on the login screen, on its profile. */
    private fun profile(): AppDriver {
        // Registers over HTTP before the app starts, so the login screen can accept the account
        // straight away.
        Requests.call("registerWithEmail", "name=Noor&email=$email&password=secret123&country_id=1&gender_id=1&country_code=%2B965&flag_country_code=KW&mobile_no=$mobile")
        // The driver is also kept in the field, so the @After hook closes it.
        val app = AppDriver().start().also { app = it }
        // Skips the screen shown before login.
        app.click("skip")
        app.logIn(email, "secret123")
        openProfile(app)
        return app
    }

    private fun openProfile(app: AppDriver) {
        app.click("llAccount")
        // Finds the profile entry by its slug, so the test does not depend on the menu's order.
        app.item("menuRecyclerView", App.getMenu.indexOfFirst { it.slug == "my_profile" })
    }

    private fun update(app: AppDriver) {
        // Asserts the button is enabled before clicking it, so a disabled button fails here with a
        // clear message instead of a silent no-op click.
        assertTrue("the update button is enabled", app.find("updateAccountBtn").isEnabled)
        app.click("updateAccountBtn")
    }

    @Test
    fun theEditedNameAndBirthDateAreSavedAndShownAfterANewStart() {
        val app = profile()
        app.type("fullName", "Noor Hamad")
        app.click("edDob")
        app.click("date_picker_header_year")
        app.item("date_picker_year_picker", 60) // the picker's years start 100 years back
        app.click("button1")
        // Reads the date as the field shows it, after the picker's OK button, which is android's
        // button1.
        val dob = app.texts().first { it.startsWith("edDob: ") }.removePrefix("edDob: ")
        update(app)
        // The success alert must appear before its own button1 dismisses it on the next line.
        assertTrue(app.texts().toString(), app.texts().contains("alertTitle: Updated Successfully"))
        app.click("button1")
        // The field shows day-month-year, while the store holds year-month-day. For example,
        // "05-03-1986" must be saved as "1986-03-05".
        val (day, month, year) = dob.split("-")
        assertEquals("Noor Hamad", account().name)
        assertEquals("$year-$month-$day", account().dateOfBirth)

        // A restart must land on HomeActivity, because the session outlives the process; the
        // profile is then reopened to see the saved values.
        app.restart()
        assertTrue(app.current() is HomeActivity)
        openProfile(app)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("fullName: Noor Hamad", "edDob: $dob")))
    }

    @Test
    fun areaGenderAndNationalityArePickedAndSaved() {
        val app = profile()
        app.click("edNAtionality")
        app.item("recyclerview", 2)
        app.click("edLiveIn")
        app.type("search_bar", "Marina")
        app.item("recyclerview", 0)
        app.click("tvGender")
        app.item("recyclerview", 1)
        update(app)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("edNAtionality: United Arab Emirates", "edLiveIn: Marina Mall", "tvGender: Men")))
        // The nationality at list position 2 must carry id 3, and the gender at position 1 must
        // carry id 2; the area is stored by its name.
        assertEquals(listOf(3, "Marina Mall", 2), listOf(account().nationalityId, account().livesIn, account().genderId))
    }

    @Test
    fun withoutMapsTheAreaComesFromTheCountrysAreas() {
        // With maps off, the area field opens a list of the country's areas instead of a place
        // search.
        System.setProperty("stub.setting.is_google_map_enabled", "0")
        try {
            val app = profile()
            app.click("edLiveIn")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("tvTitle: Select Area", "name: Hawalli", "name: Kuwait City")))
            app.item("recyclerview", 1)
            update(app)
            assertEquals("Hawalli", account().livesIn)
        } finally {
            System.clearProperty("stub.setting.is_google_map_enabled")
        }
    }

    /** The nationality, area and gender sheets and the birth date picker, open when the screen is re-created, close, and open again as before. */
    @Test
    fun aPickerSheetOpenWhenTheScreenIsRecreatedClosesAndOpensAgain() {
        System.setProperty("stub.setting.is_google_map_enabled", "0")
        try {
            val app = profile()
            // Opens each picker, re-creates the activity, and expects HomeActivity with no dialog
            // left. The profile is reopened before the next field.
            for (field in listOf("edNAtionality", "edLiveIn", "tvGender", "edDob")) {
                app.click(field)
                app.recreate()
                assertTrue(app.screen(), app.current() is HomeActivity && !app.screen().contains("dialog: "))
                openProfile(app)
            }
            // After the four re-creations the area sheet still opens and its choice still reaches
            // the field.
            app.click("edLiveIn")
            app.item("recyclerview", 1)
            assertTrue(app.texts().toString(), app.texts().contains("edLiveIn: Hawalli"))
        } finally {
            System.clearProperty("stub.setting.is_google_map_enabled")
        }
    }

    /**
     * Types one character per box, in box order; the code needs at least six characters, or
     * substring throws.
     */
    private fun typeCode(app: AppDriver, code: String) {
        listOf("edOnePhone", "edTwoPhone", "edThreePhone", "edFourPhone", "edFivePhone", "edSixPhone")
            .forEachIndexed { i, box -> app.type(box, code.substring(i, i + 1)) }
    }

    @Test
    fun aNewMobileNumberIsSavedOnceItsTextedCodeIsEntered() {
        val app = profile()
        app.type("mobileEditTxt", "51234567")
        app.click("tvPhoneVerify")
        // Checks the format first, so typeCode gets exactly six digits.
        assertTrue(AppDriver.smsCode(), AppDriver.smsCode().matches(Regex("\\d{6}")))
        typeCode(app, AppDriver.smsCode())
        app.click("tvValidatePhone")
        // Compares digits only, so any separators in the stored number do not matter.
        assertEquals("51234567", account().mobile.replace(Regex("\\D"), ""))
    }

    @Test
    fun aWrongCodeLeavesTheMobileNumberAsItWas() {
        val app = profile()
        val before = account().mobile
        app.type("mobileEditTxt", "51239999")
        app.click("tvPhoneVerify")
        // Picks a code that differs from the texted one in every case.
        typeCode(app, if (AppDriver.smsCode() == "000000") "111111" else "000000")
        app.click("tvValidatePhone")
        assertEquals("The code does not match", ShadowToast.getTextOfLatestToast())
        assertEquals(before, account().mobile)
    }
}
