/*
 * Drives the app under Robolectric against the stub backend. A signed-in user reaches the home
 * screen; the maintenance setting is then turned on through a system property and the app
 * restarted, which must land on the maintenance screen. Its contact form must refuse an empty
 * message without storing anything, and must store a filled one in the stub store's
 * contactMessages list.
 */
package com.cyrilin.hi5

import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.MaintenanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The maintenance screen: reached while the merchant's setting is_maintenance_mode is on, with its contact form. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    @After fun maintenanceOff() {
        // @After runs even when the test failed, so maintenance cannot stay switched on for tests
        // that run later in the same JVM.
        System.clearProperty("stub.setting.is_maintenance_mode")
    }

    @Test
    fun duringMaintenanceASignedInUserGetsTheMaintenanceScreenAndCanWriteToTheMerchant() {
        // nanoTime makes a new address each run, so registration never meets an account left by an
        // earlier run.
        val email = "maintenance-${System.nanoTime()}@example.com"
        Requests.register(email)
        val app = AppDriver().start()
        app.click("skip")
        app.logIn(email, "secret123")
        assertTrue(app.current() is HomeActivity)

        // Set only after the first sign-in, so it is the restart with a kept session that must
        // route to the maintenance screen.
        System.setProperty("stub.setting.is_maintenance_mode", "1")
        app.restart()
        assertTrue(app.current() is MaintenanceActivity)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("tvName: Noor", "tvMaintenancTitle: Maintenance Mode", "btnContactUs: CONTACT US")))

        val messages = StubBackend.store().contactMessages
        // Taken before the form is used; the empty submit below must leave this count unchanged.
        val before = messages.size
        app.click("btnContactUs")
        app.click("tvSubmitMessage")
        assertTrue(app.texts().toString(), app.texts().contains("tvMessage: Please enter a message"))
        assertEquals(before, messages.size)
        // Dismisses the validation dialog so the message field can be typed into.
        app.click("btnPositive")

        app.type("edMessage", "When do you open again?")
        app.click("tvSubmitMessage")
        assertTrue(app.texts().toString(), app.texts().contains("tvMessage: Thank you for contacting us. We will get back to you soon."))
        // messages is read again after the submit, so last() is the entry this submit added.
        assertEquals("When do you open again?", messages.last()["message"].asString)
        app.click("btnPositive")

        app.back()
        // Back from the maintenance screen leaves no current activity, so no other screen was
        // under it.
        assertNull(app.current())
    }
}
