package com.cyrilin.hi5

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.utils.constants.ConstantValues
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Every layout of R.layout inflates through its binding class in the app theme, and every view the binding holds is found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    private val dataBinding = setOf("fragment_cart", "activity_login", "activity_drop_off_detail")

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val base = ApplicationProvider.getApplicationContext<Application>()
        // the Localized* views read the text size from prefs, which take App.instance: an App on the host's context
        App.instance = App().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, base)
        }
        // the fragments named in FragmentContainerViews run: the theme colour the splash stores from the settings
        ConstantValues.prefs.setString(ConstantValues.COLOR_ACCENT, "#B0306A")
        // a FragmentActivity in the app theme: the map layouts name their fragment in a FragmentContainerView
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val inflater = context.layoutInflater
        val failures = ArrayList<String>()
        for (field in R.layout::class.java.fields) {
            val name = field.name
            val parent = FrameLayout(context)
            try {
                val camel = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
                val cls = try {
                    Class.forName("com.cyrilin.hi5.databinding.${camel}Binding")
                } catch (e: ClassNotFoundException) {
                    inflater.inflate(field.getInt(null), parent, false)
                    continue
                }
                val binding: Any = if (name in dataBinding) DataBindingUtil.inflate(inflater, field.getInt(null), parent, false)
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false)
                nullFields(cls, binding, name, failures)
            } catch (e: Throwable) {
                var cause = e
                while (cause.cause != null) cause = cause.cause!!
                failures.add("$name: $cause at ${cause.stackTrace.take(4)}")
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** Each public view field of the binding (and of the bindings it includes) holds a view. */
    private fun nullFields(cls: Class<*>, binding: Any, path: String, failures: MutableList<String>) {
        for (f in cls.declaredFields) {
            if (!Modifier.isPublic(f.modifiers) || Modifier.isStatic(f.modifiers)) continue
            val value = f.get(binding)
            if (value == null) failures.add("$path.${f.name} is null")
            else if (value is ViewBinding) nullFields(value.javaClass, value, "$path.${f.name}", failures)
        }
    }
}
