package com.cyrilin.hi5

import android.content.Intent
import android.os.Looper
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.activities.FullScreenImageActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.ReviewsBottomSheet
import com.cyrilin.hi5.ui.main.views.fragments.ProductDetailsRivaFragment
import com.cyrilin.hi5.ui.main.views.fragments.RestaurantFragment
import com.cyrilin.hi5.ui.main.views.fragments.SingleProductDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.utils.constants.ConstantValues
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 19: the product screen each product-page theme picks, its variants, size chart, reviews, share and full-screen images. */
@RunWith(RobolectricTestRunner::class)
class ProductTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    /** A guest who searched for a word and opened the first product found by that name. */
    private fun open(word: String, name: String) = AppDriver().start().apply {
        click("skip")
        click("tvSkip")
        click("llShop")
        click("search_bar")
        type("search_bar", word)
        item("recyclerview", textsOf("title").indexOf(name))
        item("recyclerview", 0)
    }

    /** With the merchant's product-page theme set to theme for the test. */
    private fun <T> withTheme(theme: String, test: () -> T): T {
        val old = StubBackend.store()!!.putSetting("mobile_product_pages_theme", theme)
        try {
            return test()
        } finally {
            StubBackend.store()!!.putSetting("mobile_product_pages_theme", old)
        }
    }

    /** Taps item n of that list. */
    private fun tap(app: AppDriver, list: RecyclerView, n: Int) {
        list.findViewHolderForAdapterPosition(n)!!.itemView.performClick()
        app.settle()
    }

    @Test
    fun aPickedVariantSetsThePriceAndGoesToTheCart() {
        val app = open("shampoo", "Argan Oil Shampoo")
        assertEquals(SingleProductDetailsFragment::class.java, shownFragment(app).javaClass)
        assertEquals(listOf("250 ml", "500 ml"), app.textsOf("tvVariantSize"))
        app.item("rvVariant", 1)
        // the product's own price comes first, the related products' after it
        assertEquals("KWD 8.5", app.textsOf("currencyWithValue").first())
        assertEquals("KWD 10", app.textsOf("oldCurrencyWithValue").first())
        app.click("add_to_cart")
        assertEquals(listOf("1"), app.textsOf("etQty"))
    }

    /** The count in the cart follows the chosen finish of a colour, not its first one. */
    @Test
    fun theChosenFinishShowsItsOwnCount() {
        val app = open("lipstick", "Velvet Matte Lipstick")
        app.item("rvVariant", 0)
        app.item("rvChildVariant1", 1)
        app.click("add_to_cart")
        assertEquals(listOf("1"), app.textsOf("etQty"))
    }

    @Test
    fun aVariantProductAsksForItsVariantFirst() {
        val app = open("shampoo", "Argan Oil Shampoo")
        val sent = ShadowToast.shownToastCount()
        app.click("add_to_cart")
        assertEquals(sent + 1, ShadowToast.shownToastCount())
        assertEquals("Please select a variant", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("0"), app.textsOf("etQty"))
    }

    @Test
    fun reviewsShareAndTheFullScreenImages() {
        val app = open("shampoo", "Argan Oil Shampoo")
        app.click("viewAll")
        assertTrue(app.screen(), app.screen().contains("dialog: " + ReviewsBottomSheet::class.java.simpleName))
        assertTrue(app.textsOf("reviewsMsg").containsAll(listOf("My hair feels so soft.", "Nice smell, good lather.")))
        app.back()

        app.click("shareArrow")
        val share = app.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: app.outside.last()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Argan Oil Shampoo\nhttps://live.storefront.example//product-share/1"))

        // a tap on the shown image (the page itself takes the tap)
        val pager = app.find("viewPager") as ViewPager2
        ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView).performClick()
        app.settle()
        assertEquals(FullScreenImageActivity::class.java, app.current()!!.javaClass)
        assertEquals(2, (app.find("rvImage") as ViewPager2).adapter!!.itemCount)
        app.click("ivClose")
        assertEquals(SingleProductDetailsFragment::class.java, shownFragment(app).javaClass)
    }

    /** The first review's stars are its rating (5), not its writer's id (1). */
    @Test
    fun theFirstReviewShowsItsOwnStars() {
        val app = open("shampoo", "Argan Oil Shampoo")
        assertEquals(5f, (app.find("ratingBar") as RatingBar).rating)
    }

    @Test
    fun theRivaScreenShowsTheFirstReviewsStars() = withTheme("4") {
        val app = open("shampoo", "Argan Oil Shampoo")
        assertEquals(5f, (app.find("rating5") as RatingBar).rating)
    }

    @Test
    fun theSizeChartOfAVariant() {
        val app = open("scarf", "Silk Hair Scarf")
        app.back()
        // the product card's button opens the variant sheet with the chart of the first size
        app.click("addToCart1")
        app.click("llColorSizeChart")
        assertEquals(listOf("Size", "Length", "Width", "S", "60", "60", "M", "70", "70", "L", "90", "90"), app.textsOf("tvCell"))
        app.click("ivClose")
        app.item("colorRecyclerView", 2)
        assertEquals("KWD 7", app.textsOf("currencyWithValue").last())
        app.click("add_to_cart")
        assertEquals(listOf("1"), app.textsOf("addToCart1"))
    }

    @Test
    fun theVariantSheetClosesWhenTheScreenIsRecreated() {
        val app = open("scarf", "Silk Hair Scarf")
        app.back()
        app.click("addToCart1")
        app.recreate()
        assertTrue(app.screen(), !app.screen().contains("dialog: "))
        app.close()
    }

    /** The variant sheet adds the count its stepper shows for the size chosen last. */
    @Test
    fun theVariantSheetAddsTheCountItShows() {
        val app = open("scarf", "Silk Hair Scarf")
        app.back()
        app.click("addToCart1")
        app.click("add")
        app.click("add")
        app.item("colorRecyclerView", 2)
        app.click("add_to_cart")
        val lines = StubBackend.store().carts[ConstantValues.prefs.currentUser!!.id]!!
        assertEquals(1, lines.single { it["product_variant_id"].asInt == 133 }["quantity"].asInt)
    }

    @Test
    fun theFourthThemeShowsTheRivaScreen() = withTheme("4") {
        val app = open("tint", "Glossy Lip Tint")
        assertEquals(ProductDetailsRivaFragment::class.java, shownFragment(app).javaClass)
        app.item("rvColor", 1)
        app.click("tvAddToCart")
        app.back()
        app.back()
        app.back()
        app.click("ivCart")
        assertEquals(CartFragment::class.java, shownFragment(app).javaClass)
        assertEquals(listOf("Berry"), app.textsOf("tvVariantName"))
    }

    /** Back from a related product, the restaurant screen lists each option once. */
    @Test
    fun theRestaurantScreenListsItsOptionsOnceOnReturn() = withTheme("5") {
        val app = open("shampoo", "Argan Oil Shampoo")
        app.item("rvRelatedProduct", 0)
        app.back()
        assertEquals(2, (shownFragment(app) as RestaurantFragment).binding.rvVariant.adapter!!.itemCount)
    }

    /** The sale's clock stops with the screen it writes to, and on return counts on from the time left then. */
    @Test
    fun theRestaurantSaleClockCountsOnFromTheTimeLeft() = withTheme("5") {
        val app = open("oil", "Nourishing Hair Oil")
        val clock = (shownFragment(app) as RestaurantFragment).binding.timeLeftTxt
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        app.item("rvRelatedProduct", 0)
        val shown = clock.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(shown, clock.text.toString())
        app.back()
        // "00h:00m:00s" with the same widths, so the text order is the time order
        val again = (shownFragment(app) as RestaurantFragment).binding.timeLeftTxt.text.toString()
        assertTrue("$again after $shown", again < shown)
        app.close()
    }

    @Test
    fun theFifthThemeShowsTheRestaurantScreenWithOptionsAndAddOns() = withTheme("5") {
        val app = open("lipstick", "Velvet Matte Lipstick")
        assertEquals(RestaurantFragment::class.java, shownFragment(app).javaClass)
        // a colour with finishes asks for one in its own sheet (the related products' cards hold lists of that id too)
        val screen = shownFragment(app) as RestaurantFragment
        tap(app, screen.binding.rvVariant, 1)
        app.item("rvVariant", 1)
        app.click("llAddItem")
        app.back()
        app.back()
        app.type("search_bar", "shampoo")
        app.item("recyclerview", app.textsOf("title").indexOf("Argan Oil Shampoo"))
        app.item("recyclerview", 0)
        tap(app, (shownFragment(app) as RestaurantFragment).binding.rvVariant, 0)
        app.item("rvAddOn", 0)  // the last add-on group: hair care
        app.click("llAddItem")
        // the cart holds another merchant's lipstick: emptied first, then the shampoo with its add-on
        app.click("tvContinue")
        assertEquals(CartFragment::class.java, shownFragment(app).javaClass)
        assertEquals(listOf("Argan Oil Shampoo"), app.textsOf("title"))
        assertEquals(listOf("250 ml"), app.textsOf("tvVariantName"))
        assertEquals(listOf("SKU: HC-010-Nourishing Hair Oil"), app.textsOf("tvAddOnName"))
    }
}
