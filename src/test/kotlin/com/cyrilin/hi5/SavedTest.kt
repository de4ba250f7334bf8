/*
 * Checks the hearts that save salons and products, and the Favourites screen that lists them. Each
 * test registers a fresh account and signs in through the UI. Saves made on the salon and shop
 * screens are then checked on the Favourites screen or in the StubBackend's savedProducts store.
 * Favourites is opened through the account menu by slug, and lists are awaited with until()
 * because they load in the background.
 */
package com.cyrilin.hi5

import androidx.fragment.app.FragmentActivity
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.fragments.CategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 32: the hearts on salons and products, and the account's Favourites. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SavedTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    private val email = "saved-${System.nanoTime()}@example.com"

    /** A new account, signed in on the login screen. */
    private fun signedIn(): AppDriver {
        Requests.register(email)
        val app = AppDriver().start()
        app.click("skip")
        app.logIn(email, "secret123")
        return app
    }

    /**
     * Finds the Favourites entry by its slug, so the menu's order does not matter.
     */
    private fun favourites(app: AppDriver) {
        app.click("llAccount")
        app.item("menuRecyclerView", App.getMenu.indexOfFirst { it.slug == "MyFavorite" })
    }

    /**
     * An empty set when the account has saved nothing yet.
     */
    private fun savedProducts(): Set<Int> =
        StubBackend.store().savedProducts[StubBackend.store().accounts.values.first { it.email == email }.id] ?: emptySet()

    /**
     * Only texts from views with the id title, which the product rows use.
     */
    private fun titles(app: AppDriver) = app.texts().filter { it.startsWith("title: ") }

    @Test
    fun aUserSavesTwoProductsAndASalonAndUnsavesOne() {
        val app = signedIn()
        app.click("llMySalon")
        // Waits for the salons to load, then keeps the first name to find it in Favourites later.
        app.until { texts().any { it.startsWith("tvName: ") } }
        val salon = app.texts().first { it.startsWith("tvName: ") }
        app.click("fav")
        app.click("llShop")
        // Saves the first two new-arrival products from their pages, returning to the shop each
        // time.
        app.item("rvNewArrival", 0)
        app.click("ic_fav")
        app.back()
        app.item("rvNewArrival", 1)
        app.click("ic_fav")
        app.back()

        favourites(app)
        assertTrue(app.texts().toString(), app.until { texts().contains(salon) })
        // Switches to the products tab, where the two saved products must appear.
        app.click("llProduct")
        assertTrue(app.texts().toString(), app.until { titles(this).size == 2 })
        // Unsaves a product from the list; the list must drop to one, and so must the store.
        app.click("fav")
        assertTrue(app.texts().toString(), app.until { titles(this).size == 1 })
        assertEquals(1, savedProducts().size)
    }

    @Test
    fun theEmptyFavouritesButtonOpensTheCategories() {
        val app = signedIn()
        favourites(app)
        // The empty-state button on Favourites, with nothing saved yet.
        app.click("find_deal_button")
        val shown = (app.current() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(shown.toString(), shown is CategoryFragment)
    }

    @Test
    fun aSecondTapOnTheProductPagesHeartUnsavesIt() {
        val app = signedIn()
        app.click("llShop")
        app.item("rvNewArrival", 0)
        // The heart toggles: the first tap saves and the second removes, as the store's count
        // shows.
        app.click("ic_fav")
        assertEquals(1, savedProducts().size)
        app.click("ic_fav")
        assertEquals(0, savedProducts().size)
    }
}
