/*
 * Drives the catalog screens under Robolectric through AppDriver, against a backend set up once
 * for the class and an app state reset before each test. Each test builds a guest session with
 * shop() or categories() and taps through lists by view id and item index. It then checks three
 * things: the fragment held in HomeActivity's container, the texts on screen, and how many items a
 * list holds once scrolled to its end. The expected counts come from the stub backend's data, so
 * changing that data changes the numbers asserted here.
 */
package com.cyrilin.hi5

import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.SeeAllNewArrivalProductsFragment
import com.cyrilin.hi5.ui.main.views.fragments.brands.BrandDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.influencers.InfluencerDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.supplier.SupplierDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.supplier.SupplierSeeAllFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 15, 16 and 17: a category, a brand, a supplier and an influencer open with their own products, page by page; the new arrivals see-all. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    /**
     * Runs once before any test of the class, so whatever the backend holds is shared by every
     * test below.
     */
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    /**
     * Runs before each test, so every test starts its own session from the launch screen.
     */
    @Before fun freshApp() = AppDriver.freshApp()

    /** A guest on the shop tab. */
    private fun shop() = AppDriver().start().apply {
        // Skips the onboarding, then the sign-in, so the session stays a guest's. The order
        // matters, since each tap needs the screen the previous one opened.
        click("skip")
        click("tvSkip")
        click("llShop")
    }

    /** The category tab (the shop's "See All" of its categories). */
    private fun categories() = shop().apply { click("tvBrowserSeeAll") }

    /**
     * Throws a ClassCastException if the current activity is not HomeActivity, and gives null when
     * nothing fills the container.
     */
    private fun shown(app: AppDriver) = (app.current() as HomeActivity).supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Each expected string pairs a view id with its text, as app.texts() lists them. Only presence
     * is checked, not order, and a failure prints the whole list.
     */
    private fun assertShows(app: AppDriver, vararg texts: String) {
        val all = app.texts()
        for (t in texts) assertTrue("$t in $all", all.contains(t))
    }

    /** Scrolls the list to its last item, as a user does, and gives the count it then holds. */
    private fun scrolledCount(app: AppDriver, id: String): Int {
        val list = app.find(id) as RecyclerView
        // The first scroll reaches the last item loaded so far, which can make the list fetch its
        // next page. Settling lets that page arrive, and the second scroll reaches the new end.
        // The count returned therefore covers the pages loaded after two scrolls. The adapter must
        // be set, or the !! throws.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.settle()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.settle()
        return list.adapter!!.itemCount
    }

    @Test
    fun aCategoryOpensWithItsProductsAndTheirSecondPage() {
        val app = categories()
        assertShows(app, "tvTitle: Popular Categories", "tvBrand: Lumiere", "tvTitle: All categories", "tvMainCategory: Hair care")
        app.item("rvCategory", 0) // Hair care, the first of all categories
        assertTrue(shown(app) is CategoryDetailsFragment)
        assertShows(app, "mainTitle: HAIR CARE", "title: Argan Oil Shampoo")
        // The count is taken after scrolling, so it includes any page loaded beyond the first.
        assertEquals(7, scrolledCount(app, "recyclerview"))
    }

    @Test
    fun aSubCategoryNarrowsTheCategorysProducts() {
        val app = categories()
        app.item("rvCategory", 0)
        app.item("subCatRecyclerview", 1) // Shampoo, after "All"
        assertEquals(3, scrolledCount(app, "recyclerview"))
    }

    @Test
    fun theAllCategoriesSheetSwitchesToAnotherCategory() {
        val app = categories()
        app.item("rvCategory", 0)
        app.click("llCategoryData")
        app.item("rvCategories", 1) // Makeup
        assertShows(app, "mainTitle: MAKEUP", "title: Velvet Matte Lipstick")
    }

    @Test
    fun theAllCategoriesSheetClosesWhenTheScreenIsRecreated() {
        val app = categories()
        app.item("rvCategory", 0)
        app.click("llCategoryData")
        app.recreate()
        // After recreation no entry starting with "dialog: " may remain, so the sheet opened from
        // llCategoryData must not come back with the activity.
        assertTrue(app.screen(), !app.screen().contains("dialog: "))
        app.close()
    }

    @Test
    fun aBrandOpensWithItsOwnProducts() {
        val app = categories()
        app.click("tvSeeAll") // the influencers' see-all, which leads to the brands'
        app.click("header_see_all_Brand")
        app.item("rvBrand", 0) // Lumiere
        assertTrue(shown(app) is BrandDetailsFragment)
        assertShows(app, "-: LUMIERE", "title: Argan Oil Shampoo")
        assertEquals(7, scrolledCount(app, "rvMain"))
    }

    @Test
    fun aSupplierOpensWithItsOwnProducts() {
        val app = categories()
        app.click("tvSeeAll")
        app.click("header_see_all_Brand")
        // The supplier list sits on the same screen as the brands, so a supplier is reached
        // without another see-all.
        assertShows(app, "header_title: SHOP BY SUPPLIER", "title: Gulf Beauty Supply")
        app.item("rvSupplier", 0)
        assertTrue(shown(app) is SupplierDetailsFragment)
        assertShows(app, "-: GULF BEAUTY SUPPLY")
        assertEquals(11, scrolledCount(app, "rvMain"))
    }

    @Test
    fun theSuppliersSeeAllOpensTheSuppliersPage() {
        val app = categories()
        app.click("tvSeeAll")
        app.click("header_see_all_Brand")
        app.click("header_see_all_supplier")
        // The failure message names the fragment actually shown.
        assertTrue(shown(app).toString(), shown(app) is SupplierSeeAllFragment)
    }

    @Test
    fun theInfluencersPageAndOneOpensWithItsOwnProducts() {
        val app = categories()
        app.click("tvSeeAll")
        // The influencers are counted before and after opening one, since both screens use the
        // list id "recyclerview".
        assertEquals(7, scrolledCount(app, "recyclerview"))
        app.item("recyclerview", 0) // Noura Styles
        assertTrue(shown(app) is InfluencerDetailsFragment)
        assertShows(app, "-: NOURA STYLES", "title: Argan Oil Shampoo")
        assertEquals(7, scrolledCount(app, "recyclerview"))
    }

    @Test
    fun newArrivalsSeeAllPagesThroughEveryNewProduct() {
        val app = shop()
        app.click("tvNewArrivalSeeAll")
        assertTrue(shown(app) is SeeAllNewArrivalProductsFragment)
        assertShows(app, "title: Silk Hair Scarf")
        assertEquals(8, scrolledCount(app, "recyclerview"))
    }
}
