package com.cyrilin.hi5

import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.ui.main.adapters.PagingProductAdapter
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.fragments.RecentSearchFragment
import com.cyrilin.hi5.ui.main.views.fragments.ResultByProductsFragment
import com.cyrilin.hi5.ui.main.views.fragments.SingleProductDetailsFragment
import com.journeyapps.barcodescanner.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 18: the shop's search (suggestions, results by word and by category) and the barcode search of the category tab. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    /** A guest on the shop tab's search screen. */
    private fun search() = AppDriver().start().apply {
        click("skip")
        click("tvSkip")
        click("llShop")
        click("search_bar")
    }

    @Test
    fun aWordOfItsNameFindsTheProduct() {
        val app = search()
        assertEquals(RecentSearchFragment::class.java, shownFragment(app).javaClass)
        app.type("search_bar", "shampoo")
        // the category named so (loaded by its id) comes first, then the names that hold the word
        assertEquals(listOf("Shampoo", "Argan Oil Shampoo", "Dry Shampoo"), app.textsOf("title"))

        app.item("recyclerview", 1)
        assertEquals(ResultByProductsFragment::class.java, shownFragment(app).javaClass)
        assertEquals(listOf("Argan Oil Shampoo"), results(app))
        app.item("recyclerview", 0)
        assertEquals(SingleProductDetailsFragment::class.java, shownFragment(app).javaClass)
        // the product's own title comes first, the related products' after it
        assertEquals("Argan Oil Shampoo", app.textsOf("title").first())
    }

    @Test
    fun aSuggestedCategoryListsItsProducts() {
        val app = search()
        app.type("search_bar", "shampoo")
        app.item("recyclerview", 0)
        assertEquals(listOf("Argan Oil Shampoo", "Keratin Conditioner", "Dry Shampoo"), results(app))
    }

    @Test
    fun aWordNoProductHasFindsNothing() {
        val app = search()
        app.type("search_bar", "sofa")
        assertEquals(emptyList<String>(), app.textsOf("title"))
        assertEquals(listOf("No suggestions found"), app.textsOf("noDataFound"))
    }

    @Test
    fun aScannedBarcodeFindsItsProduct() {
        val app = AppDriver().start()
        app.click("skip")
        app.click("tvSkip")
        app.click("llShop")
        app.click("tvBrowserSeeAll")
        app.click("scan")
        assertEquals(CaptureActivity::class.java, app.current()!!.javaClass)
        app.scan("6291041500251")
        assertEquals(HomeActivity::class.java, app.current()!!.javaClass)
        assertEquals(ResultByProductsFragment::class.java, shownFragment(app).javaClass)
        assertEquals(listOf("Keratin Conditioner"), results(app))
    }

    /** The names of the products the result screen holds. */
    private fun results(app: AppDriver) = ((app.find("recyclerview") as RecyclerView).adapter as PagingProductAdapter).snapshot().items.map { it.name }
}

/** The fragment shown in the home screen's container. */
internal fun shownFragment(app: AppDriver) = (app.current() as HomeActivity).supportFragmentManager.findFragmentById(R.id.container)!!

/** The texts of the shown views with that id name, topmost window last. */
internal fun AppDriver.textsOf(id: String) = texts().filter { it.startsWith("$id: ") }.map { it.substringAfter(": ") }
