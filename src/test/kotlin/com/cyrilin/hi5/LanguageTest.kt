/*
 * Switches the app's language from the account menu's sheet and from the onboarding toggle. It
 * then checks the texts shown, the saved language and translation lookups by key. languageSheet()
 * opens the sheet as a guest, and english() puts the in-memory language back after every test.
 */
package com.cyrilin.hi5

import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: the language sheet of the account menu and the onboarding toggle; the app's strings follow the chosen language. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    /** The sandbox outlives the test: the language held in memory goes back to English. */
    @After fun english() {
        ConstantValues.languageCode = "en"
        ConstantValues.IS_RTL = 0
        App.langStringArrayList.clear()
    }

    private fun assertShows(app: AppDriver, vararg texts: String) {
        val all = app.texts()
        for (t in texts) assertTrue("$t in $all", all.contains(t))
    }

    private fun languageSheet() = AppDriver().start().apply {
        click("skip")
        click("tvSkip")
        click("llAccount")
        // The row is found by slug, so its position in the menu does not matter.
        item("menuRecyclerView", App.getMenu.indexOfFirst { it.slug == "change_languages" })
    }

    @Test
    fun theAccountsLanguageSheetTurnsTheAppArabic() {
        val app = languageSheet()
        assertShows(app, "tvTitle: Change Language", "name: English", "name: عربي")
        // Item 1 is Arabic, the second name in the sheet. Picking it brings back HomeActivity with
        // Arabic labels.
        app.item("recyclerview", 1)
        assertTrue(app.current() is HomeActivity)
        assertShows(app, "tvHome: الرئيسية", "tvShop: المتجر", "tvSlider2: في الصالون", "tvTitle: احجزي صالونك")
        assertEquals("ar", ConstantValues.prefs.currentLanguage!!.languageCode)
    }

    @Test
    fun theSheetsSearchKeepsOnlyMatchingLanguages() {
        val app = languageSheet()
        app.type("search_bar", "eng")
        assertShows(app, "name: English")
        // The search for "eng" must hide the Arabic row.
        assertFalse(app.texts().contains("name: عربي"))
    }

    @Test
    fun theOnboardingToggleTurnsTheOnboardingAndTheNextScreensArabic() {
        val app = AppDriver().start()
        app.click("languageSelection")
        // After the toggle the onboarding is Arabic, and the toggle itself offers English.
        assertShows(app, "header_text: احجز صالونك", "skip: تخطي", "languageSelection: English")
        app.click("skip")
        assertTrue(app.current() is LoginActivity)
        // The lookup returns the Arabic text instead of its English fallback, so the chosen
        // language carries past the onboarding.
        assertEquals("الرئيسية", TranslationUtils.getStringByKey("home", "Home"))
    }
}
