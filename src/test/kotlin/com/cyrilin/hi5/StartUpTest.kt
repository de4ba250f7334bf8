package com.cyrilin.hi5

import android.net.ConnectivityManager
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.Store
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.activities.OnBoardingActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job 1 and 2: the start from the launcher through the settings and the routing to the onboarding pager. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Test
    fun launcherReachesOnboardingWithTheBackendsItems() {
        val app = AppDriver().start()
        assertEquals(OnBoardingActivity::class.java, app.current()!!.javaClass)
        assertTrue(app.texts().toString(), app.texts().contains("header_text: Book your salon"))
        app.click("next")
        assertTrue(app.texts().toString(), app.texts().contains("header_text: Shop beauty products"))
    }

    /** A failed answer for the app controls still lets the start go on to the onboarding pager. */
    @Test
    fun aFailedAppControlsAnswerStillEndsTheStart() {
        val seed = Store::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(StubBackend.store()) as JsonObject
        // without its controls the stand-in answers the request with a 500
        val controls = seed.remove("app_controls")
        try {
            val app = AppDriver().start()
            assertEquals(OnBoardingActivity::class.java, app.current()!!.javaClass)
            app.close()
        } finally {
            seed.add("app_controls", controls)
        }
    }

    /** Each screen checks the connection as it starts: online nothing is said, offline the alert asks to check it. */
    @Test
    fun aStartWithoutANetworkSaysToCheckTheConnection() {
        val app = AppDriver().start()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        for (n in cm.allNetworks) shadowOf(cm).setNetworkCapabilities(n, null)
        app.restart()
        assertEquals("Internet Connection Alert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }
}
