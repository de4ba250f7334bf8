/*
 * Shows the signed-in or guest user's cart and sends it to checkout. When the view is created, the
 * cart is fetched through the activity-scoped SharedViewModel into `list`. Both row adapters
 * receive that list, and the total and saved labels are filled from the response. If any item has
 * global tax enabled, showing the total waits for a tax request, and `calculate` then adds the tax
 * lines to the numeric `totalPrice`. The Checkout button builds `postCheckOut` from the adapter
 * rows and their addons, posts it, and opens CheckOutFragment on success or attaches the server
 * errors to rows. `checkDataExist` must run after every change to `list`, since it switches
 * between the empty and filled layouts and adds or removes the Clear Cart menu.
 */
package com.cyrilin.hi5.ui.main.views.fragments.carts

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.IsAPICalling
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.GlobalTax
import com.cyrilin.hi5.data.model.GlobalTaxData
import com.cyrilin.hi5.data.model.addQuantityToCart.AddSubQuantityToCart
import com.cyrilin.hi5.data.model.checkOut.Cart
import com.cyrilin.hi5.data.model.checkOut.PostCheckOut
import com.cyrilin.hi5.data.model.errorResponse.ProductErrorResponse
import com.cyrilin.hi5.data.model.shippingAddress.ShippingAddress
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.FragmentCartBinding
import com.cyrilin.hi5.ui.main.adapters.CartAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductQntCartAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductTaxAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductTextAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.dialogs.GenericDialogues
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.ui.main.views.fragments.CheckOutFragment
import com.cyrilin.hi5.ui.main.views.fragments.SavedFragment
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener
import com.cyrilin.hi5.utils.interfaces.EmptyListener
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

class CartFragment : BaseFragment(), View.OnClickListener {
    companion object {
        private const val TAG = "CartFragment"
    }

    /**
     * Assigned in onChildCreateView; every later method reads views through it.
     */
    lateinit var binding: FragmentCartBinding
    private lateinit var cartAdapter: CartAdapter
    private lateinit var productQntAdapter: ProductQntCartAdapter
    /**
     * The activity's fragment manager; the cart adapter gets it, and a successful checkout uses it
     * to open CheckOutFragment.
     */
    lateinit var fm: FragmentManager
    /**
     * Replaced by a new list on each checkout press, so nothing carries over between presses.
     */
    private lateinit var carts: ArrayList<Cart>
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Created once in onCreate, so the shipping address id and payment method that
     * loadShippingAddress sets stay in place for every later checkout; only its carts are cleared
     * per press.
     */
    private lateinit var postCheckOut: PostCheckOut
    lateinit var toasty: Toasty
    /**
     * Numeric cart total with thousands separators removed, e.g. "1,250.50" becomes 1250.5;
     * calculate uses it as the base for the taxed total.
     */
    var totalPrice: Double = 0.0
    /**
     * Numeric discount parsed the same way; calculate uses it for the saved label.
     */
    var disCountTotalPrice: Double = 0.0
    /**
     * Rows from the get-cart response, a different Cart type from the imported checkout Cart;
     * passed to both row adapters and cleared whenever the cart empties.
     */
    private var list = ArrayList<com.cyrilin.hi5.data.model.getCarts.Cart>()
    /**
     * Loader used only by the Clear Cart request, while the inherited dialogLoader covers the
     * initial cart fetch.
     */
    lateinit var dialogLoaderNew: LoadingDialog
    private var menuProvider: MenuProvider? = null
    /**
     * Starts true so the first non-empty checkDataExist call registers the menu; both branches of
     * checkDataExist set it to false, so after that the menu is added only while menuProvider is
     * null.
     */
    private var isAddMenu = true
    /**
     * Holds the shipping-address and checkout subscriptions so onDestroyView can dispose them.
     */
    private val disposables = CompositeDisposable()

    var productTaxAdapter: ProductTextAdapter? = null
    /**
     * Tax lines from the last global tax response; calculate sums their user_total values.
     */
    var productTax = ArrayList<GlobalTaxData>()
    /**
     * Despite the name, after calculate this holds the grand total, tax lines plus totalPrice.
     */
    var totalTax = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity  = requireActivity()
        fm = mActivity.supportFragmentManager
        toasty = Toasty(requireContext())
        // Scoped to the activity, not the fragment, so address, badge and checkout data set here
        // are seen by the activity's other fragments.
        sharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
        postCheckOut = PostCheckOut()
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCartBinding.inflate(layoutInflater)
        setActionBarTitleAndColorOfMainHostActivity(getTranslateFromBackend("my_cart_title","My Cart"), R.color.black)
        // The up arrow is shown only when both flags are exactly "1"; any other pair hides it.
        if (Utils.getValueByKey("is_shop") == "1" && Utils.getValueByKey("is_service") == "1") {
            (mActivity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            (mActivity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays hidden until a global tax response returns at least one line.
        binding.tvTaxLabel.visibility = View.GONE

        dialogLoaderNew = LoadingDialog(mActivity, false)

        dialogLoader = LoadingDialog(mActivity, false)
        binding.recyclerview.hasFixedSize()
        binding.rvProductQnt.hasFixedSize()
        binding.recyclerview.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvProductQnt.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        // Throws if no user is stored; the screen assumes prefs always hold a user, possibly a
        // guest.
        val user = ConstantValues.prefs.currentUser!!
        // Guests get no favourites button and no shipping address request, so their postCheckOut
        // keeps no address; guest checkout goes to login instead.
        if (!user.userType.equals("guest", ignoreCase = true)) {
            binding.seeFavBtn.visibility = View.VISIBLE
            loadShippingAddress()
        } else {
            binding.seeFavBtn.visibility = View.GONE
        }
        // Hides the bottom bar and the item area while no rows are known; checkDataExist shows
        // them once data arrives.
        if (list.isEmpty()) {
            binding.bottomDiv.visibility = View.GONE
            binding.hasDataLayout.visibility = View.GONE
        }
        binding.seeFavBtn.setOnClickListener(this)
        binding.exploreBtn.setOnClickListener(this)
        binding.continueShopping.setOnClickListener(this)
        binding.Checkout.setOnClickListener(this)
        // The cart is fetched only when this app control equals 1; otherwise list stays empty and
        // no request is made.
        if (ConstantValues.getAppControlByKey("addToCart") == 1) {
            val queryMap = HashMap<String, String>()
            queryMap["device_id"] = ConstantValues.deviceId(mActivity)
            // LiveData delivers only once viewLifecycleOwner is started, which is after
            // onViewCreated returns, so cartAdapter and productQntAdapter below are assigned
            // before this callback can touch them.
            sharedViewModel.getMyCart(queryMap,object : IsAPICalling {
                override fun calling() {
                    dialogLoader?.showProgressDialog()
                }

                override fun stop() {
                    dialogLoader?.hideProgressDialog()
                }
            }).observe(viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling(
                    { myCart ->
                        list.clear()
                        list.addAll(myCart.carts)
                        // A value that does not parse after removing commas becomes 0.0 instead of
                        // throwing.
                        totalPrice = myCart.totalPrice.replace(",", "").toDoubleOrNull() ?: 0.0
                        disCountTotalPrice = myCart.discount.replace(",", "").toDoubleOrNull() ?: 0.0
                        // Receives the raw server strings, not the parsed doubles, because it
                        // formats them for display and may pass the total on to the tax request.
                        updatePrice(myCart.discount, myCart.totalPrice)
                        cartAdapter.notifyDataSetChanged()
                        productQntAdapter.notifyDataSetChanged()
                        checkDataExist()
                    },
                    ToastMessageErrorView(mActivity)
                )
            )
        }
        // The listener is invoked with the server's result after a row changes; the cart adapter
        // keeps `list`, which is passed by reference.
        cartAdapter = CartAdapter(
            fm,
            mActivity,
            list,
            object : EmptyListener<AddSubQuantityToCart> {
                // With rows left, the totals, badge and quantity list are refreshed from the
                // result; with none, list is cleared so checkDataExist shows the empty state.
                override fun onChange(data: AddSubQuantityToCart) {
                    if (data.carts.isNotEmpty()) {
                        // From here productQntAdapter is pointed at data.carts instead of `list`,
                        // so the two adapters no longer read the same list object.
                        productQntAdapter.arrayList = data.carts
                        productQntAdapter.notifyDataSetChanged()
                        // Fetches the profile again so the stored user's cart count, and through
                        // it the badge, follows the change.
                        getUserProfile(sharedViewModel)
                        sharedViewModel.paginatedProductsbyCatIdLiveData = null
                        // toString lets the same comma stripping work whatever type the result's
                        // totalPrice has; e.g. 980.0 gives "980.0", parsed as 980.0.
                        totalPrice = data.totalPrice.toString().replace(",", "").toDoubleOrNull() ?: 0.0
                        disCountTotalPrice = data.discount.toString().replace(",", "").toDoubleOrNull() ?: 0.0
                        sharedViewModel.productsByInfulencerFlow = null
                        Utils.dataRefresh(mActivity)
                        updatePrice(data.discount, data.totalPrice)
                        cartAdapter.notifyDataSetChanged()
                    } else if (data.carts.isEmpty()) {
                        list.clear()
                    }
                    checkDataExist()
                }
            }
        )
        // Receives the same `list` as the cart adapter so both views show the rows from the
        // getMyCart response.
        productQntAdapter= ProductQntCartAdapter(mActivity,list)

        binding.recyclerview.adapter = cartAdapter
        binding.rvProductQnt.adapter=productQntAdapter
        themeColor()
    }

    /**
     * Runs only for logged-in users: the request runs on a new thread, its result arrives on the
     * main thread, and a successful profile replaces App.user and the stored user and pushes their
     * cart count to the app badge and the view model; errors are ignored.
     */
    fun getUserProfile(sharedViewModel: SharedViewModel) {
        if (ConstantValues.prefs.isUserLogin) {
            val retrofitHelper = RetrofitClient.api.getProfile()
            retrofitHelper.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<Auth>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                    override fun onNext(it: Response<Auth>) {
                        if (it.isSuccessful) {
                            // A successful response with an empty body throws here.
                            App.user = it.body()!!.user
                            ConstantValues.prefs.currentUser = App.user
                            App.setBadgeCount(App.user!!.userCartCount)
                            sharedViewModel.updateBadgeCount(mActivity, App.user!!.userCartCount)
                        }
                    }
                })
        }
    }

    /**
     * Fills the saved and total labels from server strings; when any row has global tax enabled,
     * it instead asks globalTax for the taxed total and returns early.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePrice(
        discount: String,
        it: String
    ) {
            // Builds "<you save label> <currency code> <formatted discount>" from the current
            // user's default currency.
            binding.yourSavedPrice.text =
                TranslationUtils.getStringByKey("you_save_label", "you save") + " ${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(discount)}"
            // Only the exact string "0" hides the label. Any other value makes it visible.
            if (discount == "0")
                binding.yourSavedPrice.visibility = View.INVISIBLE
            else
                binding.yourSavedPrice.visibility = View.VISIBLE
            // Set first so a value is on screen while a tax request is pending; the no-tax path
            // below overwrites it with priceFormat.
            binding.totalPriceValue.text = Utils.formatPrice(it)

            // With global tax enabled, the total is shown once the tax request completes
            for (cart in list){
                // The first row with global tax enabled decides; the merchant id sent is taken
                // from the first row of the list, whichever row matched.
                if(cart.product?.is_global_tax_enable  == 1){
                    var   netTotal  : String  = it
                    // Separators are removed before sending, e.g. "1,200.00" goes out as sub_total
                    // "1200.00".
                    netTotal =  netTotal.replace(",","" )
                    if (list.isNotEmpty()){
                        globalTax(netTotal.toString(),list[0].product?.merchant_id.toString()  )
                        return
                    }
                    break


                }
            }
            // Reached when no row has global tax enabled or the list is empty.
            binding.totalPriceValue.text = Utils.priceFormat(it)
    }

    /**
     * Loads the user's addresses. Each address with isSelected equal to 1 is stored in the view
     * model and in postCheckOut with payment "cash", so if several are selected the last one wins;
     * an empty list stores null, and a missing body or an error changes nothing.
     */
    private fun loadShippingAddress() {
        val retrofitHelper = RetrofitClient.api.getShippingAddress()
        retrofitHelper.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<ShippingAddress>> {
                override fun onSubscribe(d: Disposable) {
                    // Tracked so onDestroyView disposes it and the callback never runs against a
                    // destroyed view.
                    disposables.add(d)
                }
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onNext(it: Response<ShippingAddress>) {
                    it.body()?.let { res ->
                        if (res.addressData.isNotEmpty()) {
                            for (data in res.addressData) {
                                if (data.isSelected == 1) {
                                    sharedViewModel.setAddressData(data)
                                    postCheckOut.shippingAddressId = data.id.toString()
                                    postCheckOut.paymentMethod = "cash"
                                }
                            }
                        } else {
                            sharedViewModel.setAddressData(null)
                        }
                    }
                }
            })
    }

    /**
     * Brings the screen in line with `list`: empty means badge 0, the no-data view, and the menu
     * removed; non-empty means the item layouts shown and the Clear Cart menu registered once.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun checkDataExist() {
        if (list.isEmpty()) {
            sharedViewModel.updateBadgeCount(mActivity, 0)
            binding.bottomDiv.visibility = View.GONE
            isAddMenu = false
            binding.noDataFound.visibility = View.VISIBLE
            binding.hasDataLayout.visibility = View.GONE
            // Removing the provider and nulling the field lets a later non-empty call register a
            // new one.
            menuProvider?.let {
                mActivity.removeMenuProvider(it)
                menuProvider = null
            }
        } else {
            binding.noDataFound.visibility = View.GONE
            binding.bottomDiv.visibility = View.VISIBLE
            binding.hasDataLayout.visibility = View.VISIBLE
            // menuProvider stays set while registered, so repeated calls with data do not add a
            // second Clear Cart item.
            if (menuProvider == null || isAddMenu) {
                isAddMenu = false
                menuProvider = object : MenuProvider {
                    @SuppressLint("ResourceType")
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        // The item title is rebuilt as a span in the theme colour with a size
                        // picked from the screen's smallest width.
                        menuInflater.inflate(R.menu.cart_screen_menu, menu)
                        val menuItemString = TranslationUtils.getStringByKey("clear_cart_button","Clear Cart").toString()
                        val spannableString = SpannableString(menuItemString)
                        spannableString.setSpan(
                            ForegroundColorSpan(Utils.dynamicColor()),
                            0,
                            menuItemString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val smallestScreenWidthDp = mActivity.resources.configuration.smallestScreenWidthDp
                        // Branches are checked in order, so 320 or less takes 6.5 before the 360
                        // test; e.g. 360 gives 9.5, 411 gives 12 and 600 gives 18.
                        val textSize = when {
                            smallestScreenWidthDp >= 600 -> 18f // Large screens
                            smallestScreenWidthDp <= 320 -> 6.5f // Small screens
                            smallestScreenWidthDp <= 360 -> 9.5f // Medium screens
                            else -> 12f // Default for other screens
                        }

                        // Converts sp to pixels with the current density and font scale, e.g. 12sp
                        // at a scale of 2.625 gives 31.5, truncated to 31 by toInt.
                        val convertedTextSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            textSize,
                            resources.displayMetrics
                        ).toInt()

                        // AbsoluteSizeSpan with one int argument takes the size in pixels, which
                        // is why the sp value is converted first.
                        spannableString.setSpan(
                            AbsoluteSizeSpan(convertedTextSize),
                            0,
                            menuItemString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // If the inflated menu has no clearCart item, the title is left unchanged.
                        val clearCartItem = menu.findItem(R.id.clearCart)
                        clearCartItem?.title = spannableString
                    }

                    @SuppressLint("NotifyDataSetChanged", "CheckResult")
                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        with(menuItem) {
                            if(itemId == R.id.clearCart){
                                // A confirmation dialog guards the delete; only Yes sends the
                                // request, and No does nothing.
                                GenericDialogues.showDialogue(context,ConstantValues.getTranslateFromBackend("remove_all_items", "Remove all items !"),ConstantValues.getTranslateFromBackend("are_you_sure_you_want_to_delete_all_items_from_this_cart", "Are you sure you want to delete all items from this cart?"),ConstantValues.getTranslateFromBackend("yes_button", "Yes"),ConstantValues.getTranslateFromBackend("no_button", "No"), object : OnYesNoClickListener{
                                    override fun onYesClick() {
                                        sharedViewModel.deleteAllCart(object : IsAPICalling{
                                            override fun calling() {
                                                dialogLoaderNew.showProgressDialog()
                                            }

                                            override fun stop() {
                                                dialogLoaderNew.hideProgressDialog()
                                            }

                                        }).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                                            {
                                                // Sets the stored user's cart count to 0 locally so
                                                // the badge clears at once; getUserProfile below
                                                // then reloads it from the server.
                                                App.user = ConstantValues.prefs.currentUser
                                                App.user!!.userCartCount = 0
                                                ConstantValues.prefs.currentUser = App.user
                                                App.setBadgeCount(App.user!!.userCartCount)
                                                sharedViewModel.updateBadgeCount(mActivity, App.user!!.userCartCount)

                                                getUserProfile(sharedViewModel = sharedViewModel)
                                                // After clearing, checkDataExist removes this menu
                                                // provider and shows the empty state.
                                                list.clear()
                                               toasty.showSuccessToasty(it.message ?: "")
                                                sharedViewModel.paginatedProductsbyCatIdLiveData = null
                                                sharedViewModel.productsByInfulencerFlow = null
                                                checkDataExist()
                                                cartAdapter.notifyDataSetChanged()
                                            },
                                            ToastMessageErrorView(mActivity)
                                        ))

                                    }

                                    override fun onNoClick() {

                                    }

                                })

                                // True marks the click as handled; false lets other menu providers
                                // handle other items.
                                return true
                            }
                            return false
                        }
                    }
                }

                mActivity.addMenuProvider(menuProvider!!, viewLifecycleOwner)
            }
        }
    }

    override fun onDestroyView() {
        // Disposing here stops address or checkout callbacks from writing to the binding after the
        // view is gone.
        disposables.clear()
        hideProgress()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dialogLoader is inherited and nullable, hence the check before hiding it.
        if (dialogLoader != null) {
            dialogLoader!!.hideProgressDialog()
        }
        // Clearing the rows and invalidating the menu leaves no cart data or Clear Cart item
        // behind once the fragment is gone.
        list.clear()
        binding.bottomDiv.visibility = View.GONE
        mActivity.invalidateOptionsMenu()
        binding.noDataFound.visibility = View.VISIBLE
        binding.hasDataLayout.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Marks the cart-shop tab in HomeActivity when the app is shop-only ("1" and "0"); any
        // other combination marks the shop tab.
        if (Utils.getValueByKey("is_shop") == "1" && Utils.getValueByKey("is_service") == "0") {
            val binding = (mActivity as HomeActivity).binding
            (mActivity as HomeActivity).changeViews(
                binding.ivCartShop,
                binding.tvCartShop
            )
        } else {
            val binding = (mActivity as HomeActivity).binding
            (mActivity as HomeActivity).changeViews(
                binding.ivShop,
                binding.tvShop
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        // With both flags "1" the activity is closed; otherwise the fragment is popped and the
        // home-shop tab is clicked.
        if (v == binding.exploreBtn) {
            if (Utils.getValueByKey("is_shop") == "1" && Utils.getValueByKey("is_service") == "1") {
                requireActivity().finish()
            } else {
                mActivity.supportFragmentManager.popBackStack()
                (mActivity as HomeActivity).binding.llHomeShop.performClick()
            }
        }
        if (v == binding.seeFavBtn) {
            gotoFragmentWithNoArgument(SavedFragment())
        }
        // The reverse split to exploreBtn: shop-only clicks the home-shop tab, every other
        // combination finishes the activity.
        if (v == binding.continueShopping) {
            if (Utils.getValueByKey("is_shop") == "1" && Utils.getValueByKey("is_service") == "0") {
                (mActivity as HomeActivity).binding.llHomeShop.performClick()
            } else {
                mActivity.finish()
            }
        }
        // A non-guest's rows are copied into checkout Carts and posted; a guest is sent to login
        // first.
        if (v == binding.Checkout) {
            val user = ConstantValues.prefs.currentUser!!
            if (!user.userType.equals("guest", ignoreCase = true)) {
                carts = ArrayList()
                carts.clear()
                postCheckOut.carts.clear()
                // Reads cartAdapter.arrayList rather than `list`, so the checkout sends exactly
                // the rows the adapter holds.
                for (i in 0 until cartAdapter.arrayList.size) {
                    val cart = Cart()
                    cart.id = cartAdapter.arrayList[i].id
                    cart.productId = cartAdapter.arrayList[i].product!!.id
                    cart.customersCartQuantity = cartAdapter.arrayList[i].customersCartQuantity
                    // The cart quantity fills both customersCartQuantity and purchaseQty.
                    cart.purchaseQty = cartAdapter.arrayList[i].customersCartQuantity
                    cart.price = cartAdapter.arrayList[i].product!!.price.toString()
                    cart.discounted_price = cartAdapter.arrayList[i].product!!.discountedPrice.toString()
                    // For a variant product, the matching variant's id is set only when the row's
                    // variant is selected in the cart; productVariant must be non-null here or
                    // this throws.
                    if (cartAdapter.arrayList[i].product!!.productHaveVariants) {
                        for (productVariant in cartAdapter.arrayList[i].product!!.productVariants) {
                            if (cartAdapter.arrayList[i].productVariant!!.isSelectedInCart) {
                                if (cartAdapter.arrayList[i].productVariant!!.id == productVariant.id) {
                                    cart.productVariantId = productVariant.id
                                    // Every selected child overwrites the previous one, so the
                                    // last selected child id is sent.
                                    for (productVariantChild in productVariant.children) {
                                        if (productVariantChild.isSelectedInCart) cart.productVariantChildId = (
                                            productVariantChild.id
                                        )
                                    }
                                }
                            }
                        }
                    }
                    carts.add(cart)
                    // Each addon goes out as its own Cart after its parent row, without variant
                    // fields.
                    if (cartAdapter.arrayList[i].addons.size != 0) {
                        for (addon in cartAdapter.arrayList[i].addons) {
                            val cart1 = Cart()
                            cart1.id = addon.id
                            cart1.productId = addon.product!!.id
                            cart1.customersCartQuantity = addon.customersCartQuantity
                            cart1.purchaseQty = addon.customersCartQuantity
                            cart1.price = addon.product!!.price.toString()
                            cart1.discounted_price = addon.product!!.discountedPrice.toString()
                            carts.add(cart1)
                        }
                    }
                }
                // toSet keeps insertion order, so entries that Cart's equals treats as equal are
                // dropped and the first one is kept in place.
                val deleteDuplicate = carts.toSet().toList()
                postCheckOut.carts.addAll(deleteDuplicate)
                postCheckOut.orderNotes= binding.orderNotes.text.toString()
                Timber.tag("BugError").e(App.gson.toJson(postCheckOut))
                postCheckOut.merchant_id="186"
                val retrofitHelper = RetrofitClient.api.checkOutCart(postCheckOut)
                retrofitHelper.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<PostCheckOut>> {
                        // The progress shown here is hidden in every terminal callback and in
                        // onNext.
                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                            showProgress()
                        }

                        override fun onError(e: Throwable) {
                            hideProgress()
                            toasty.showErrorToasty(e.message ?: getTranslateFromBackend("something_went_wrong", "Something went wrong"))
                        }

                        override fun onComplete() {
                            hideProgress()
                        }

                        // The HTTP status picks the branch: 200 continues to checkout, 403 toasts
                        // each error, 422 attaches errors to rows, and anything else toasts errors
                        // if the body parses.
                        override fun onNext(it: Response<PostCheckOut>) {
                            hideProgress()
                            when (it.code()) {
                                200 -> {
                                    // The response body is a new PostCheckOut, so the address id
                                    // and payment method are copied from the local one before it
                                    // is shared.
                                    it.body()?.shippingAddressId=postCheckOut.shippingAddressId
                                    it.body()?.paymentMethod=postCheckOut.paymentMethod
                                    sharedViewModel.postCheckOutSharedData.postValue(it.body())
                                    ConstantValues.setIsreorder(false)
                                    // The reorder flag is cleared so CheckOutFragment treats this
                                    // as a fresh cart checkout.
                                    ConstantValues.gotoFragmentWithNoArgument(fm, CheckOutFragment(), true)
                                }
                                403 -> {
                                    // errorBody can be read only once, so it is parsed straight
                                    // into ProductErrorResponse.
                                    val errors = App.gson.fromJson(it.errorBody()?.string(), ProductErrorResponse::class.java)
                                    for (error in errors.errors) {
                                        Toasty(mActivity).showErrorToasty(error.message.toString())
                                    }
                                }
                                422 -> {
                                    val errors = App.gson.fromJson(it.errorBody()?.string(), ProductErrorResponse::class.java)
                                    Timber.tag("BugErrorResponse").e(errors.errors[0].message)
                                    // Attach each validation message to its cart item
                                    for (cart in cartAdapter.arrayList) {
                                        for (error in errors.errors) {
                                            Log.e(TAG,"${cart.id} = ${error.field}")
                                            if (cart.id == error.itemId) {
                                                cart.message = error.message
                                            }
                                        }
                                    }
                                    cartAdapter.notifyDataSetChanged()
                                    productQntAdapter.notifyDataSetChanged()
                                }
                                else -> {
                                    // Unlike 403, an unparseable body here is caught and logged,
                                    // and a null result yields no toasts.
                                    try {
                                        val errors = App.gson.fromJson(it.errorBody()?.string(), ProductErrorResponse::class.java)
                                        for (error in errors?.errors.orEmpty()) {
                                            Toasty(mActivity).showErrorToasty(error.message.toString())
                                        }
                                    } catch (e: JsonParseException) {
                                        Timber.tag(TAG).e(e)
                                    }
                                }
                            }
                        }
                    })
            } else {
                // The login screen is told it was opened from the guest cart; on RESULT_OK the
                // Checkout click is replayed so the button reads the stored user again and follows
                // the non-guest branch.
                val intent = Intent(mActivity, LoginActivity::class.java)
                intent.putExtra("fromGuestCart", true)
                activityLauncher.launch(intent) { result ->
                    if(result.resultCode == Activity.RESULT_OK){
                        binding.Checkout.performClick()
                    }
                }
            }
        }
    }

    /**
     * Requests the tax lines for a subtotal and merchant with the bearer API token. On success it
     * replaces productTax, shows the label only if lines came back, binds a new ProductTaxAdapter
     * and calls calculate; on error the message goes to validJson.
     */
    private fun globalTax(totalPrice: String, merchantId:String) {

        val queryMap = HashMap<String, String>()
        queryMap["sub_total"] = totalPrice
        queryMap["merchant_id"] = merchantId

        val retrofitHelper =  RetrofitHelper(mActivity)
        val api = retrofitHelper.api().globalTax("Bearer "+ ConstantValues.API_TOKEN, queryMap)
        retrofitHelper.callApi(mActivity, api, object: RetrofitHelper.ConnectionCallBack{
            override fun onSuccess(it: Response<ResponseBody>) {
                // The body is read into a string once and logged, then parsed with a fresh Gson.
                val globalTaxServerResponse = it.body()?.string()
                Timber.tag("globalTax").d("globalTax onSuccess: ${globalTaxServerResponse}")
                val globalTax = Gson().fromJson(globalTaxServerResponse, GlobalTax::class.java)
                productTax.clear()
                productTax.addAll(globalTax.data)

                binding.tvTaxLabel.visibility = if (productTax.isEmpty())View.GONE else View.VISIBLE

                binding.rvTax.adapter = ProductTaxAdapter(mActivity, productTax)
                productTaxAdapter?.notifyDataSetChanged()
                calculate()
            }

            override fun onError(error_code: Int, jsonMsg: String) {
                Timber.tag("globalTax").d("globalTax onError: ${jsonMsg}")
                validJson(jsonMsg)
            }

        })
    }
    /**
     * Sums the non-empty user_total values, with commas removed, and adds totalPrice, e.g. lines
     * "60.00" and "12.5" on 1200.0 show 1272.5. A non-empty value that is not numeric throws
     * NumberFormatException.
     */
    private fun calculate() {
        totalTax = 0.0

        for (data in productTax) {
            if (data.user_total.isNotEmpty())
            totalTax += data.user_total.toString().replace(",","").toDouble()
        }
        // Uses the parsed totalPrice field, not the string updatePrice received, so it reflects
        // the last total parsed from a server response.
        totalTax += totalPrice

        binding.yourSavedPrice.text =
            TranslationUtils.getStringByKey(
                "you_save_label",
                "you save"
            ) + " ${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(disCountTotalPrice.toString())}"
        // Only an exact 0.0 hides the label; otherwise it keeps the visibility updatePrice set.
        if (disCountTotalPrice == 0.0) binding.yourSavedPrice.visibility =
            View.INVISIBLE
        binding.totalPriceValue.text = Utils.priceFormat(totalTax.toString())
    }

    /**
     * Filled buttons get a rectangle with radius 5 in the theme colour; outlined ones get a white
     * background with a stroke and text in that colour. parseColor throws if the colour string is
     * not a valid colour.
     */
    private fun themeColor() {
        binding.exploreBtn.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)
        binding.Checkout.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)
        binding.seeFavBtn.background = Shapes().bgWhiteStrokeAccentRadius5(mActivity, Utils.dynamicStrColor())
        binding.continueShopping.background = Shapes().bgWhiteStrokeAccentRadius5(mActivity, Utils.dynamicStrColor())
        binding.seeFavBtn.setTextColor(Color.parseColor(Utils.dynamicStrColor()))
        binding.continueShopping.setTextColor(Color.parseColor(Utils.dynamicStrColor()))
    }
}
