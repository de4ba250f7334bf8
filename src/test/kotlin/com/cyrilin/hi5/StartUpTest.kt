package com.cyrilin.hi5

import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.ui.main.views.activities.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
