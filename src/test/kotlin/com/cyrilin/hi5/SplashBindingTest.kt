package com.cyrilin.hi5

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.cyrilin.hi5.databinding.ActivitySplashBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The packaged resources and the checked-in R.java meet: a layout inflates through its binding class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashBindingTest {
    @Test
    fun splashLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = ActivitySplashBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.ivAppLogo, binding.root.findViewById(R.id.ivAppLogo))
    }
}
