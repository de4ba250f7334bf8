package com.cyrilin.hi5

import com.cyrilin.hi5.dev.AppDriver
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/** Plain HTTPS requests to the stand-in backend's own endpoints, for what a test needs made beforehand. */
internal object Requests {
    private const val API = "https://live.storefront.example/api/v2/"

    fun call(path: String, form: String? = null, token: String = ""): JsonObject {
        val c = URL(API + path).openConnection() as HttpURLConnection
        if (token.isNotEmpty()) c.setRequestProperty("Authorization", "Bearer $token")
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).reader().readText()
        return JsonParser.parseString(body).asJsonObject
    }

    /** A new account through the sign-up (password secret123); its token. */
    fun register(email: String): String =
        call("registerWithEmail", "name=Noor&email=$email&password=secret123&country_id=1&gender_id=1")["token"].asString

    /** An order of one Rose Eau de Parfum, picked up at the first store and paid in cash; its id. */
    fun placeOrder(token: String): Int {
        call("addToCart", "product_id=12&customers_cart_quantity=1", token)
        return call("PlaceOrder", "delivery_type=pickup&merchant_store_id=1&payment_method=cash", token)["order_no"].asInt
    }

    /** A booking of the first salon's first service with its first specialist, at 10:00 on the first day that slot is free; its id. */
    fun makeBooking(token: String): Int {
        for (day in 1..365) {
            val item = """[{"service_product_id":1,"qty":1,"date":"${LocalDate.now().plusDays(day.toLong())}","specialist_id":1,"time_slot":"10:00"}]"""
            val reply = call("createBooking", "merchant_id=1&home_service_id=1&payment_method=cash&product_array=" + java.net.URLEncoder.encode(item, "UTF-8"), token)
            if (reply.has("booking_id")) return reply["booking_id"].asInt
        }
        throw IllegalStateException("no free slot")
    }
}

/** Paged lists load in the background: lets the app run until cond holds (at most some 20 s). */
internal fun AppDriver.until(cond: AppDriver.() -> Boolean): Boolean {
    repeat(10) { if (cond()) return true; settle(500, 2000) }
    return cond()
}

/** On the login screen: signs in with that e-mail and password. */
internal fun AppDriver.logIn(email: String, password: String) {
    type("etEmail", email)
    type("etPassword", password)
    click("sendButton")
}
