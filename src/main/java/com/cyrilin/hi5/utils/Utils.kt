/*
 * A stateless toolbox of Android helpers shared across screens: relative-time and price
 * formatting, accent-colour theming of text, images, switches and backgrounds, choosing layouts
 * and button texts from merchant settings, window-inset padding, cart snackbars, and small
 * network, map and image-loading calls. Most appearance decisions read two shared stores at call
 * time: the accent colour saved under COLOR_ACCENT in ConstantValues.prefs, and merchant flags
 * fetched through getValueByKey. Results therefore follow whatever those stores hold when each
 * method runs, and nothing is cached here. Cart actions tie together: showAddedToCartSnackBar
 * first calls dataRefresh so cart-count listeners update, then offers a way to the cart screen.
 */
package com.cyrilin.hi5.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.android.material.snackbar.Snackbar
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.checkOut.AddOnCartData
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.ui.main.adapters.RivaProductVariantAdapter
import com.cyrilin.hi5.ui.main.views.fragments.ProductDetailsRivaFragment
import com.cyrilin.hi5.ui.main.views.fragments.RestaurantFragment
import com.cyrilin.hi5.ui.main.views.fragments.SingleProductDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.LocalizedTextView
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * The object has no fields of its own; every setting it uses is looked up from ConstantValues,
 * App.instance or the passed context when a method is called.
 */
@SuppressLint("HardwareIds", "SetTextI18n")
object Utils {

    /**
     * Takes a Unix time in seconds and returns the largest unit that still fits, so 90 s ago gives
     * "1m". Past a week it switches to weeks, months of 30 days and years of 360 days: 10 days
     * gives 10/7 = "1W", 45 days gives "1M", 400 days gives "1Y". A time in the future makes the
     * difference negative, so it lands in the seconds branch.
     */
    fun getAgo(seconds: Long): String {
        val date = Date(seconds * 1000)
        val now = Date()
        // TimeUnit conversions truncate toward zero, so 119 s counts as 1 minute and 23 h 59 m as
        // 23 hours.
        val diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(now.time - date.time)
        val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(now.time - date.time)
        val diffInHours = TimeUnit.MILLISECONDS.toHours(now.time - date.time)
        val diffInDays = TimeUnit.MILLISECONDS.toDays(now.time - date.time)

        return when {
            diffInSeconds < 60 -> "${diffInSeconds}s"
            diffInMinutes < 60 -> "${diffInMinutes}m"
            diffInHours < 24   -> "${diffInHours}h"
            diffInDays < 7     -> "${diffInDays}d"
            else -> if(diffInDays > 360) "${diffInDays / 360}Y" else if(diffInDays > 30) "${diffInDays / 30}M" else "${diffInDays / 7}W"
        }
    }

    fun setTheme(activity: Activity) {
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T : Serializable> getSerializable(intent: Intent, name: String, clazz: Class<T>): T?  {
        // On Android 13 (TIRAMISU) and later the class-checked overload is used. Earlier versions
        // fall back to the deprecated untyped call with an unchecked cast, which is why both
        // warnings are suppressed above.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(name, clazz)!!
        else
            intent.getSerializableExtra(name) as T?
    }

    fun getCityName(activity: FragmentActivity, lat: Double, lng: Double): String? {
        val gcd = Geocoder(activity, Locale.getDefault())
        // This Geocoder overload runs on the calling thread and asks for at most one result; a
        // null or empty list leaves address null, and the method then returns null.
        val addresses = gcd.getFromLocation(lat, lng, 1)
        val address = addresses?.firstOrNull()
        // The locality, or the country name when the address has none.
        return address?.locality ?: address?.countryName
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The text "android_id" is a fixed suffix, not a value read from the device; for example
        // it yields "<manufacturer>_<model>_android_id".
        return "${manufacturer}_${model}_android_id"
    }

    fun isValidEmail(email: EditText): Boolean {
        // matches() requires the whole text to fit the platform email pattern, so surrounding
        // spaces make it invalid.
        return Patterns.EMAIL_ADDRESS.matcher(email.text.toString()).matches()
    }

    fun isEmpty(view: View): Boolean {
        // A when picks the first matching branch. EditText and Button both extend TextView, so
        // each of the three branches applies the same empty-text test. Any other View type returns
        // false, and text made only of spaces does not count as empty.
        when (view) {
            is EditText -> {
                if (view.getText().toString().isEmpty()) {
                    return true
                }
            }
            is Button -> {
                if (view.getText().toString().isEmpty()) {
                    return true
                }
            }
            is TextView -> {
                if (view.getText().toString().isEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    fun showListDialog(activity: Activity, btnShow: LocalizedTextView, list: ArrayList<String>) {
        // setup the alert builder
        val builder = AlertDialog.Builder(activity)
        // Tapping a row writes that list entry into btnShow; which is the row index and so always
        // indexes the same list given to the adapter.
        builder.setAdapter(ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, list)) { _, which ->
            btnShow.text = list[which]
        }

        // create and show the alert dialog
        val dialog = builder.create()
        dialog.show()
    }

    fun hideKB(activity: Activity, view: View?) {
        // A null view does nothing. The keyboard is hidden through the view's window token, so the
        // view has to be attached to a window for the call to take effect.
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun imageRtl(image: AppCompatImageView) {
        // IS_RTL equal to 1 mirrors the icon with a half turn. The else branch sets a full turn,
        // which looks the same as no rotation, so calling this again after a direction change
        // undoes an earlier flip.
        if (ConstantValues.IS_RTL == 1) {
            image.rotation = 180F
        } else {
            image.rotation = 360F
        }
    }

    fun fromHtml(source: String?): Spanned {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY; this two-argument overload exists from API 24.
        return Html.fromHtml(source, 0)
    }

    /**
     * On the JVM the extension and the two-argument function below would both compile to
     * enableDisableView(View, long), so the JvmName keeps their signatures apart.
     */
    @JvmName("enableDisableViewOf") fun View.enableDisableView(longDelay: Long = 1000L) = enableDisableView(this, longDelay)

    /**
     * Guards against double taps by disabling the view, then posting its re-enable on the main
     * looper after longDelay ms, 1000 by default. The posted task keeps a reference to the view
     * until it runs.
     */
    fun enableDisableView(view: View, longDelay: Long = 1000L) {
        view.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            view.isEnabled = true
        }, longDelay)
    }

    /**
     * Renamed for the JVM because the extension and priceFormat(String) would otherwise share one
     * signature.
     */
    @JvmName("priceFormatOf") fun String.priceFormat() = priceFormat(this)

    /**
     * Commas are removed as thousands separators before parsing, then the currency code of the
     * stored user is put in front. Example: "1,250.50" gives 1250.5, which formats as "1250.5",
     * then "CODE 1250.5". Text that does not parse as a number is returned unchanged. With no user
     * or no currency the prefix is empty, leaving a leading space.
     */
    fun priceFormat(value:String): String {
        val doubleValue = value.replace(",", "").toDoubleOrNull()
        return if (doubleValue != null) {
            // Whole numbers lose their decimals: "12.000" becomes 12.0 and prints as "12".
            val cleaned = if (doubleValue % 1.0 == 0.0) {
                doubleValue.toInt().toString()
            } else {
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                // English symbols keep the decimal separator a dot whatever the device locale.
                // "#.###" has no grouping and keeps at most three fraction digits, rounding
                // half-even, so 2.34567 prints "2.346".
                DecimalFormat("#.###", symbols).format(doubleValue)
            }

            val user = ConstantValues.prefs.getCurrentUser()
            val currency = user?.defaultCurrency?.code ?: ""
            "$currency $cleaned"
        } else {
            value
        }
    }

    /**
     * Renamed for the JVM because the extension and setTextColorAccent(TextView) would otherwise
     * clash.
     */
    @JvmName("setTextColorAccentOf") fun TextView.setTextColorAccent() = setTextColorAccent(this)

    fun setTextColorAccent(textView: TextView) {
        textView.setTextColor(dynamicColor())
    }

    fun setTextColorAccent(textView: TextView, value: String?) {
        // Null or empty leaves the current colour in place. Any other text goes to
        // Color.parseColor, which throws IllegalArgumentException for strings it cannot read.
        if (value != null && value.isEmpty().not()){
            textView.setTextColor(Color.parseColor(value))
        }
    }

    fun setAnyViewBg(activity: FragmentActivity, view: View, cornerRadius: Float, opacity: Int = 255) {
        // With one Int argument the call resolves to dynamicStrColor(alpha), so opacity becomes
        // the alpha of the drawable's colour; the default 255 gives an opaque accent.
        view.background = Shapes().createRectangleDrawable(dynamicStrColor(opacity), cornerRadius, activity)
    }

    fun dynamicColor(opacity: Int = 255): Int {
        // Parses the saved accent and replaces its alpha with opacity, which runs from 0
        // (transparent) to 255 (opaque).
        return ColorUtils.setAlphaComponent(Color.parseColor(ConstantValues.prefs.getString("COLOR_ACCENT")), opacity)
    }

    fun dynamicStrColor(): String {
        // Returns the saved accent text exactly as stored, with whatever alpha it carries.
        return ConstantValues.prefs.getString("COLOR_ACCENT")
    }

    /**
     * A call with no arguments resolves to the overload above, not to this default, because Kotlin
     * prefers the candidate that needs no default values. This one builds #AARRGGBB: stored
     * "#1A2B3C" with alpha 128 gives "80", so "#801A2B3C". An eight-digit value such as
     * "#FF1A2B3C" has its old alpha swapped for the same result. Any other length falls back to
     * black with the requested alpha.
     */
    fun dynamicStrColor(alpha: Int = 128): String {
        val color = ConstantValues.prefs.getString("COLOR_ACCENT") ?: "#FF000000"
        val cleanColor = color.removePrefix("#")
        // Alpha is clamped to 0..255 and padded to two hex digits, so 5 becomes "05" and 300
        // becomes "FF".
        val alphaHex = alpha.coerceIn(0, 255).toString(16).padStart(2, '0').uppercase()
        return when (cleanColor.length) {
            6 -> "#$alphaHex$cleanColor"
            8 -> {
                val rgb = cleanColor.substring(2)
                "#$alphaHex$rgb"
            }
            else -> "#${alphaHex}000000"
        }
    }

    fun dynamicAppLogo(): String? {
        // Reads the "app_logo" merchant setting; getValueByKey is declared to return a non-null
        // String, so the nullable return type adds no case of its own.
        return getValueByKey("app_logo")
    }

    fun ImageView.imageViewColorChange() = imageViewColorChange(this)

    fun imageViewColorChange(iv: ImageView, alpha: Int = 128, isAlpha: Boolean = false) {
        // The tint depends only on isAlpha: true gives the accent at alpha 125, about half opaque,
        // and false gives the fully opaque accent.
        if (isAlpha) {
            ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(dynamicColor(125)))
        } else {
            ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(dynamicColor()))
        }
    }

    /**
     * The default for i is evaluated on every call, so it picks up the accent saved at that
     * moment, and the tint list is built from i as given.
     */
    fun imageViewColorChange(iv: ImageView, alpha: Int = 128, isAlpha: Boolean = false, i: Int = dynamicColor()) {
        if (isAlpha) {
            ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(i))
        } else {
            ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(i))
        }
    }

    fun switchColorAccent(switch: SwitchCompat) {
        // The tint follows only the state at call time, not a state list, so this has to be called
        // again after each toggle to recolour the track. Checked shows a white thumb on the accent
        // track; unchecked shows a white thumb on coolGray.
        if (switch.isChecked) {
            switch.thumbTintList = ColorStateList.valueOf(Color.WHITE)
            switch.trackTintList = ColorStateList.valueOf(dynamicColor())
        } else { // unchecked
            switch.thumbTintList = ColorStateList.valueOf(Color.WHITE)
            switch.trackTintList = ColorStateList.valueOf(ContextCompat.getColor(App.instance, R.color.coolGray))
        }
    }

    fun dataRefresh(activity: FragmentActivity){
        // Broadcasts CART_COUNT_BROADCAST limited to this app's package, so only the app's own
        // receivers get it; the cart snackbars below call this before showing.
        Intent().also { intent ->
            intent.action = "CART_COUNT_BROADCAST"
            intent.setPackage(activity.packageName)
            activity.sendBroadcast(intent)
        }
    }

    /**
     * Parses and trims a price the same way as priceFormat, but returns the number without a
     * currency prefix; "1,000.10" gives "1000.1".
     */
    fun formatPrice(price: String):String {
        val doubleValue = price.replace(",", "").toDoubleOrNull()
        return if (doubleValue != null) {
            val priceString = if (doubleValue % 1.0 == 0.0) {
                doubleValue.toInt().toString()
            } else {
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                DecimalFormat("#.###", symbols).format(doubleValue)
            }

            val user = ConstantValues.prefs.getCurrentUser()
            user?.defaultCurrency?.code
            priceString
        } else {
            price
        }
    }

    fun productDetails(): Fragment {
        // Merchant_ID "208" or theme "5" gives the restaurant page, theme "4" the Riva page, and
        // anything else, for example "3" or an unset value, the single product page. A new
        // fragment is created on every call.
        if (ConstantValues.Merchant_ID == "208" || getValueByKey("mobile_product_pages_theme") == "5") {
            return RestaurantFragment()
        } else if (getValueByKey("mobile_product_pages_theme") == "4") {
            return ProductDetailsRivaFragment()
        } else {
            return SingleProductDetailsFragment()
        }
    }

    /**
     * The variant list appears only when show_variant_in_list_products is "1" and the product has
     * variants. A default_variant of "0" always shows it; any other value shows it only if some
     * variant's variantType equals that value, for example "2" with variants of types "1" and "2".
     */
    fun variantProduct(activity: FragmentActivity, rvVariant: RecyclerView, data: Product) {
        val isShow = Utils.getValueByKey("show_variant_in_list_products")
        val default = Utils.getValueByKey("default_variant")

        if ((isShow == "1") && data.productHaveVariants) {
            // The adapter is attached before visibility is decided, so it is set even when the
            // list then ends up hidden.
            rvVariant.adapter = RivaProductVariantAdapter(activity, data.productVariants)

            rvVariant.visibility = if (default == "0") {View.VISIBLE} else {
                val matchFound = data.productVariants.any { variant -> variant.variantType != null && variant.variantType == default }
                if (matchFound) {View.VISIBLE} else {View.GONE}
            }
        } else {
            rvVariant.visibility = View.GONE
        }
    }

    fun selectMenu(activity: FragmentActivity, pos: Int) {
        val intent = Intent()
        intent.action = "SELECTE_MENU"
        intent.setPackage("com.hi5.lillove")
        intent.putExtra("pos",pos)
    }

    fun productLabel(activity: FragmentActivity, textView: LocalizedTextView, data: Product) {
        textView.setText("" + data.label)
        // Concatenating with "" turns a null label into the text "null", so whether the label
        // shows is decided here instead: only a non-null, non-empty label is visible.
        textView.visibility = if (data.label != null && data.label!!.isNotEmpty()) View.VISIBLE else View.GONE
        textView.background = Shapes().createRectangleDrawable(dynamicStrColor(),5.0f, activity)
    }

    /**
     * Reads the shop-page theme and first enables the button only while availableStock is above
     * zero. Theme "2" writes the add-to-cart translation with "{}" replaced by the cart count, so
     * "Add to cart ({})" with 3 becomes "Add to cart (3)", or with "({})" removed when the count
     * is 0. Themes "4" and "5" show only the out-of-stock label, visible only when stock is gone.
     * Other theme values change nothing beyond enabled.
     */
    fun shopPageAddToCartOrOutOfStock(textView: LocalizedTextView, data: Product) {
        val theme = getValueByKey("mobile_shop_pages_theme")
        val cartQty = data.productInCartQuantity
        val userCartQty = data.productInUserCartCount
        val stock = data.availableStock > 0

        textView.isEnabled = data.availableStock > 0

        // Themes "1" and "3" get an empty branch here because the if after the when styles them.
        when (theme) {
            "1","3" -> {}

                "2" -> {
                    textView.background = Shapes().createRectangleDrawable(dynamicStrColor(),5.0f, App.instance)
                    val buttonText = when {
                        !stock ->  getValueByKey("out_of_stock_label")
                        cartQty > 0 -> TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")?.replace("{}", cartQty.toString())?:""
                        else ->   TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")?.replace("({})", "")?:""
                    }
                    textView.text = buttonText
                }
                "4", "5" -> {
                    textView.background = Shapes().createRectangleDrawable(dynamicStrColor(), 0.0f, App.instance)
                    textView.text = getValueByKey("out_of_stock_label")
                    textView.visibility = if (stock) View.GONE else View.VISIBLE
                }
            }

            // Out of stock gives a rounded rectangle with the out-of-stock label. In stock gives
            // an oval showing the cart quantity, else the user cart count, else "+". The cart
            // quantity is checked first, so it wins when both are set.
            if (theme == "1" || theme == "3") {
                textView.background = if (!stock) Shapes().createRectangleDrawable(dynamicStrColor(),5.0f, App.instance)
                else Shapes().createOvalDrawable(App.instance, dynamicStrColor(), 5f)
                textView.text = when {
                    !stock -> getValueByKey("out_of_stock_label")
                    cartQty > 0 -> cartQty.toString()
                    userCartQty > 0 -> userCartQty.toString()
                    else -> "+"
                }
            }
    }

    /**
     * Same styling rules as the shop-page version but keyed on the product-page theme, and
     * availableStock is not read. Here show is true only when show_out_of_stock_products is "0";
     * any other value makes every theme show the out-of-stock label whatever the cart counts are.
     * Themes "1"/"3" use an oval with radius 25, "2" a rectangle with radius 5, and "4"/"5" square
     * corners; other themes are left untouched.
     */
    fun detailsPageAddToCartOutOfStock(textView: LocalizedTextView, data: Product) {
        val theme = getValueByKey("mobile_product_pages_theme")
        val cartQty = data.productInCartQuantity
        val userCartQty = data.productInUserCartCount

        if (theme == "1" || theme == "3"){
            textView.background = Shapes().createOvalDrawable(App.instance, dynamicStrColor(), 25f)
            val show = getValueByKey("show_out_of_stock_products") == "0"
            textView.text = when {
                !show -> getValueByKey("out_of_stock_label")
                cartQty > 0 -> cartQty.toString()
                userCartQty > 0 -> userCartQty.toString()
                else -> "+"
            }
        }else{
            when (theme) {
                "2" -> {
                    textView.background = Shapes().createRectangleDrawable(dynamicStrColor(),5.0f, App.instance)
                    val show = getValueByKey("show_out_of_stock_products") == "0"
                    val buttonText = when {
                        !show -> getValueByKey("out_of_stock_label")
                        cartQty > 0 -> TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")?.replace("{}", cartQty.toString())?:""
                        else ->   TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")?.replace("({})", "")?:""
                    }
                    textView.text = buttonText
                }
                "4", "5" -> {
                    textView.background = Shapes().createRectangleDrawable(dynamicStrColor(), 0.0f, App.instance)
                    val show = getValueByKey("show_out_of_stock_products") == "0"
                    val buttonText = when {
                        !show ->getValueByKey("out_of_stock_label")
                        cartQty > 0 -> TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")?.replace("{}", cartQty.toString())?:""
                        else ->   TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")?.replace("({})", "")?:""
                    }
                    textView.text = buttonText
                }
            }
        }
    }

    fun viewHideShow(key:String): Boolean {
        // Only the exact string "1" counts as true; "true", " 1" or a missing value give false.
        return getValueByKey(key) == "1"
    }

    fun getValueByKey(key: String): String {
        // Every merchant flag and theme check in this object passes through this lookup, so a
        // change here affects all of them.
        return ConstantValues.getMerchantAppControlByKey(key)
    }

    fun bottomEdgeToEdge(view: View) {
        // The starting padding is captured once, outside the listener. Inset dispatches can
        // repeat, and adding to the view's current padding would stack: 16 px plus a 48 px bar
        // gives 64, and a second pass would give 112 instead of 64.
        val initialBottomPadding = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                initialBottomPadding + systemBarInsets.bottom
            )
            // Returning the insets unconsumed lets child views handle them too.
            insets
        }
        // Asks for an inset pass at once so the padding is applied even when the view already has
        // its insets.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Sends the cart-count broadcast first so badges update, then shows a long snackbar on black
     * with white text. Its action reads "View cart (count)" and opens CartFragment through
     * ConstantValues.gotoFragmentWithNoArgument.
     */
    fun showAddedToCartSnackBar(activity: FragmentActivity, view:View, count:Int){
        Timber.d("showAddedToCartSnackBar: ${TranslationUtils.getStringByKey("cart_view_cart", "View cart")}")
        dataRefresh(activity)
        // getStringByKey is given a default text, and the !! relies on it then returning non-null.
        val msg = TranslationUtils.getStringByKey("item_is_add_to_cart", "Item is add to cart")!!

        val snackbar = Snackbar.make(
            view,
            msg,
            Snackbar.LENGTH_LONG
        ).setAction("${TranslationUtils.getStringByKey("cart_view_cart", "View cart")} ($count)"){
            ConstantValues.gotoFragmentWithNoArgument(activity.supportFragmentManager, CartFragment(), true)
        }

        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.black))

        // The message view is found by the Material library's snackbar_text id, since Snackbar
        // offers no direct setter for its text colour.
        val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(activity, R.color.white))

        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.white))

        snackbar.show()
    }

    /**
     * Same refresh and colours as the counted version, but shows the given message and has no
     * action button.
     */
    fun showAddedToCartSnackBar(activity: FragmentActivity, view:View, msg:String){
        dataRefresh(activity)

        val snackbar = Snackbar.make(
            view,
            msg,
            Snackbar.LENGTH_LONG
        )

        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.black))

        val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(activity, R.color.white))

        snackbar.show()
    }

    /**
     * Renamed for the JVM because the extension and this function would both compile to
     * isTabletDevice(Context).
     */
    @JvmName("isTabletDeviceOf") fun isTabletDevice(context: Context) = context.isTabletDevice()

    fun Context.isTabletDevice(): Boolean {
        // The masked size class is compared with >=, so XLARGE screens pass as well as LARGE.
        val largeLayout = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val smallestWidth = resources.configuration.smallestScreenWidthDp >= 600
        // Both tests must hold: a LARGE screen whose smallest width is 600 dp is a tablet, while
        // 599 dp is not.
        return largeLayout && smallestWidth
    }

    fun isValidUrl(url: String): Boolean {
        return try {
            val uri = url.toUri()
            // Both a scheme and a host are needed: "example.com" has no scheme and a relative path
            // like "/shop" has neither, so both return false. Any exception while parsing also
            // gives false.
            uri.scheme != null && uri.host != null
        } catch (e: Exception) {
            false
        }
    }

    fun activityEdgeToEdge(view: View){
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // While the keyboard is shown, its inset replaces the system bar inset at the bottom
            // so content sits above the keyboard; once it hides, the nav bar height is used again.
            val bottomPadding = if (keyboardVisible) imeInsets.bottom else systemBarInsets.bottom

            // Unlike bottomEdgeToEdge, this replaces all four paddings with the inset values, so
            // any padding set in the layout is lost.
            v.setPadding(
                systemBarInsets.left,
                systemBarInsets.top,
                systemBarInsets.right,
                bottomPadding
            )
            insets
        }
    }

    fun guestUserClearCart(activity: FragmentActivity){
        // The request runs through RetrofitHelper.callApi, which reports to the callback below;
        // nothing is returned to the caller.
        val helper = RetrofitHelper(activity)
        val call = helper
            .api()
            .guestUserCartClear()

        helper.callApi(activity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                // A ResponseBody can be read only once, so the text is read into response and
                // reused for parsing and logging. JSONObject throws JSONException if the body is
                // not a JSON object.
                val response = body.body()!!.string()
                val rep = JSONObject(response)
                Timber.tag("TAG").i("guestUserClearCart ${response}")
            }

            override fun onError(code: Int, error: String) {
                Timber.tag("TAG").i("onError: $error")
            }
        })
    }

    fun openMap(name:String,latitude:String,longitude:String,mActivity: FragmentActivity){
        // The query carries the coordinates and the name in parentheses as the pin label.
        // setClassName sends the intent straight to the maps app's activity, so startActivity
        // throws ActivityNotFoundException when that app is not installed.
        val strUri = "http://maps.google.com/maps?q=loc:$latitude,$longitude ($name)"
        val intent = Intent(Intent.ACTION_VIEW, strUri.toUri())
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        mActivity.startActivity(intent)
    }

    /**
     * Needs ACCESS_NETWORK_STATE. Only a Wi-Fi or cellular transport on the active network counts;
     * no active network, missing capabilities or another transport such as Ethernet return false.
     * Whether the network actually reaches the internet is not checked.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /**
     * Each known status maps to its translation key, passing the raw status as the default text.
     * Matching is exact and case-sensitive, so "pending" or any other unlisted value is returned
     * unchanged.
     */
    fun getOrderStatus(status: String): String {
        return when (status) {
            "InProgress" -> {
                TranslationUtils.getStringByKey("order_detail_status_inprogress", status)!!
            }
            "Refunded" -> {
                return TranslationUtils.getStringByKey("order_detail_status_refunded", status)!!
            }
            "Shipped" -> {
                return TranslationUtils.getStringByKey("order_detail_status_shipped", status)!!
            }
            "Partially Refunded" -> {
                return TranslationUtils.getStringByKey("order_detail_status_partially_refunded", status)!!
            }
            "Pending" -> {
                return TranslationUtils.getStringByKey("order_detail_status_pending", status)!!
            }
            "Active" -> {
                return TranslationUtils.getStringByKey("order_detail_status_active", status)!!
            }
            "Cancel" -> {
                return TranslationUtils.getStringByKey("order_detail_status_cancel", status)!!
            }
            else -> status
        }
    }

    /**
     * A getter with no backing field: getApiUrl is called on every read, so the value follows any
     * later change to Merchant_ID.
     */
    val apiUrl: String @JvmName("apiUrl") get() = getApiUrl()

    fun getApiUrl(): String {
        // Merchant_ID "208" selects one settings host and any other value the other; both send the
        // same merchant_id query parameter.
        return if (ConstantValues.Merchant_ID == "208") {
            "https://staging.storefront.example/api/v2/get-settings?merchant_id=186"
        }else{
            "https://dashboard.storefront.example/api/v2/get-settings?merchant_id=186"
        }
    }

    /**
     * Sums regular and discounted prices separately and returns them as (total, discounted).
     * Commas are stripped; a null or unparsable value adds nothing. Example: prices "1,000" and
     * "2.5" give 1002.5, and discounted values null and "2" give 2.0. An empty list gives (0.0,
     * 0.0).
     */
    fun calculateAddOnPrice(addOns: List<AddOnCartData>): Pair<Double, Double> {
        var totalPrice = 0.0
        var discountedPrice = 0.0

        addOns.forEach { item ->
            val cleanedPrice = item.product.price?.replace(",", "")
            val price = cleanedPrice?.toDoubleOrNull()
            if (price != null) totalPrice += price

            val CleanedDiscounted = item.product.discountedPrice?.replace(",", "")
            val discount = CleanedDiscounted?.toDoubleOrNull()
            if (discount != null) discountedPrice += discount
        }
        return Pair(totalPrice, discountedPrice)
    }

    /**
     * Renamed for the JVM because the extension and setSkuDetails(TextView, String?) would
     * otherwise clash.
     */
    @JvmName("setSkuDetailsOf") fun TextView.setSkuDetails(sku: String?) = setSkuDetails(this, sku)

    fun setSkuDetails(textView: TextView, sku: String?) {
        // The SKU shows only when the is_sku_display setting is "1" and the sku is neither null
        // nor empty; otherwise the view is removed from the layout.
        if (
            viewHideShow("is_sku_display") && !sku.isNullOrEmpty()
        ) {
            textView.visibility = View.VISIBLE
            textView.text = "SKU: $sku"
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Forwards to the extension without a fallback view, so a failed load only hides the image.
     */
    fun loadCircleImage(imageView: AppCompatImageView, url: String?) = imageView.loadCircleImage(url)

    /**
     * Queues an asynchronous load on Coil's shared image loader with this view as the target. The
     * listener swaps visibility: on failure the image is hidden and fallbackTextView, if given, is
     * shown, and on success the reverse. The method returns before the load completes.
     */
    fun AppCompatImageView.loadCircleImage(
        url: String?,
        fallbackTextView: TextView? = null
    ) {
        val imageView = this
        val imageLoader = Coil.imageLoader(imageView.context)

        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // ✅ Show TextView if image fails
                    imageView.visibility = View.GONE
                    fallbackTextView?.visibility = View.VISIBLE
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // ✅ Hide TextView if image loads successfully
                    imageView.visibility = View.VISIBLE
                    fallbackTextView?.visibility = View.GONE
                }
            })
            .build()

        imageLoader.enqueue(request)
    }
}
