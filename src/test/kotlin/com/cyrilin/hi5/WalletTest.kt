/*
 * Tests of the wallet that register a new account, sign in, open the wallet from the account menu
 * and open the top-up sheet (topUp). The payment step (pay) picks the gateway, confirms, and
 * follows a link on the web page. Each test checks both the on-screen texts and the wallet lines
 * that the stub backend stored for that account (lines()).
 */
package com.cyrilin.hi5

import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.dev.AppDriver
import com.cyrilin.hi5.stub.StubBackend
import com.cyrilin.hi5.ui.main.views.bottomSheets.WalletBottomSheet
import com.cyrilin.hi5.ui.main.views.fragments.WalletFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 40: the wallet's balance and history, and a top-up paid through the gateway's page. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppDriver.backend()
    }

    @Before fun freshApp() = AppDriver.freshApp()

    /**
     * topUp sets this field so that close() can shut the app down after each test.
     */
    private var app: AppDriver? = null

    @After fun close() { app?.close() }

    /**
     * JUnit builds a new instance for each test, and nanoTime gives each one a different email, so
     * registration never meets an account left by an earlier test.
     */
    private val email = "wallet-${System.nanoTime()}@example.com"

    /** A new account, signed in on the login screen, on its wallet, with the top-up sheet open for amount. */
    private fun topUp(amount: String): AppDriver {
        Requests.register(email)
        val app = AppDriver().start().also { app = it }
        app.click("skip")
        app.logIn(email, "secret123")
        app.click("llAccount")
        // The menu position is looked up by the "wallet" slug. If that slug is missing,
        // indexOfFirst gives -1.
        app.item("menuRecyclerView", App.getMenu.indexOfFirst { it.slug == "wallet" })
        // Every test relies on a new account starting at a zero balance.
        assertTrue(app.texts().toString(), app.texts().contains("tvCurrentBalance: 0 KWD"))
        app.click("tvTopUp")
        app.type("etAmount", amount)
        return app
    }

    private fun pay(app: AppDriver, link: String) {
        app.click("llSelectPaymentMethod")
        app.click("tvTap")
        app.click("btnConfirm")
        // The link argument, "#pay" or "#cancel", picks which link on the gateway's page is
        // followed.
        app.web(link)
    }

    /**
     * This finds the account in the stub store by its email; first throws if there is none.
     * orEmpty turns a missing history into an empty list.
     */
    private fun lines() = StubBackend.store().walletLines[StubBackend.store().accounts.values.first { it.email == email }.id].orEmpty()

    @Test
    fun aTopUpPaidOnTheGatewayRaisesTheBalanceAndAddsAHistoryLine() {
        val app = topUp("7.5")
        pay(app, "#pay")
        // The message shows 7.5 as "7.500", while the balance and the history line show "7.5".
        assertTrue(app.texts().toString(), app.texts().contains("tvMessage: KWD 7.500 has been added to your wallet"))
        app.click("btnPositive")
        // The test waits for the history line to appear before checking the balance and the line
        // together.
        app.until { texts().contains("tvAmount: +7.5 KWD") }
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("tvCurrentBalance: 7.5 KWD", "tvAmount: +7.5 KWD")))
        // Exactly one wallet line was stored, so the top-up was credited only once.
        assertEquals(1, lines().size)
    }

    @Test
    fun aCancelledPaymentAddsNothing() {
        val app = topUp("5")
        pay(app, "#cancel")
        assertTrue(app.texts().toString(), app.texts().contains("tvMessage: Your payment failed"))
        app.click("btnPositive")
        assertTrue(app.texts().toString(), app.texts().contains("tvCurrentBalance: 0 KWD"))
        assertTrue(lines().isEmpty())
    }

    @Test
    fun aZeroAmountIsClearedAndNotSentToTheGateway() {
        val app = topUp("0")
        app.click("btnConfirm")
        // Hint entries are skipped; the remaining etAmount text must be empty, or missing, which
        // orEmpty also turns into "".
        assertEquals("", app.texts().firstOrNull { it.startsWith("etAmount: ") && !it.contains("[hint]") }.orEmpty())
        assertFalse(app.find("btnConfirm").isEnabled)
        val screen = app.screen()
        // The sheet and the wallet fragment are both still on screen, which shows the app stayed
        // there rather than moving on to the gateway.
        assertTrue(screen, screen.contains("dialog: ${WalletBottomSheet::class.java.simpleName}") && screen.contains("fragment: ${WalletFragment::class.java.simpleName}"))
    }
}
