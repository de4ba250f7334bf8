/*
 * Shows the signed-in or guest user's cart: loads the cart through the activity-scoped
 * SharedViewModel, keeps the subtotal and discount as numbers, and renders rows through two
 * adapters built on the same list. Android creates the fragment in this order: onCreate sets up
 * the activity, fragment manager and view model, then onChildCreateView inflates the binding, then
 * onViewCreated wires views, adapters and the load. updatePrice writes the total directly, or asks
 * globalTax for tax lines and lets calculate add them to the subtotal. checkDataExist switches
 * between the empty state and the content and keeps one clear-cart menu provider registered while
 * rows exist. onClick turns the rows and their addons into a PostCheckOut request and handles each
 * response code.
 */
package com.cyrilin.hi5.ui.main.views.fragments.carts

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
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
import com.cyrilin.hi5.data.model.checkOut.Cart as Carts
import com.cyrilin.hi5.data.model.checkOut.PostCheckOut
import com.cyrilin.hi5.data.model.errorResponse.ProductErrorResponse
import com.cyrilin.hi5.data.model.getCarts.Cart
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
import com.cyrilin.hi5.utils.Utils.imageViewColorChange
import com.cyrilin.hi5.utils.Utils.setTextColorAccent
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener
import com.cyrilin.hi5.utils.interfaces.EmptyListener
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * Every button click is handled by the single onClick below, which tells the views apart by
 * identity.
 */
class HomeCartFragment : BaseFragment(), View.OnClickListener {
    lateinit var sharedViewModel: SharedViewModel
    lateinit var binding: FragmentCartBinding
    /**
     * This one ArrayList instance is handed to both CartAdapter and ProductQntCartAdapter, so it
     * is only changed in place (clear, addAll) and never reassigned here, which lets both adapters
     * see each update.
     */
    var list = ArrayList<Cart>()
    /**
     * Subtotal parsed from the server with commas removed; calculate adds the tax lines to it.
     */
    var totalPrice = 0.0
    /**
     * Parsed discount, for example "1,200" becomes 1200.0. calculate uses it to rebuild the
     * savings text.
     */
    var disCountTotalPrice = 0.0
    /**
     * Holds the sum of the tax lines first, and then in calculate the subtotal plus that sum.
     */
    var totalTax = 0.0
    lateinit var cartAdapter: CartAdapter

    /*
    *
    * quantity increase -decrease like title and price
    *
    * */
    lateinit var productQntAdapter: ProductQntCartAdapter

    /*
    *
    * carts sent with the checkout request
    *
    * */
    private lateinit var carts: ArrayList<Carts>

    /**
     * Created once in onCreate and reused for every checkout attempt. loadShippingAddress fills
     * the address id and payment method, and onClick refills the carts, notes and merchant id
     * before each request.
     */
    private lateinit var postCheckOut: PostCheckOut
    lateinit var fm: FragmentManager
    lateinit var toasty: Toasty
    /**
     * Non-null only while the clear-cart menu provider is registered with the activity;
     * checkDataExist adds it and removes it.
     */
    private var menuProvider: MenuProvider? = null
    /**
     * Loader used only by the delete-all flow; the cart load uses the base class's dialogLoader,
     * which is set separately in onViewCreated.
     */
    lateinit var dialogLoaderNew: LoadingDialog
    var productTaxAdapter: ProductTextAdapter? = null
    /**
     * Tax lines from the last successful globalTax response; calculate reads them.
     */
    var productTax = ArrayList<GlobalTaxData>()
    /**
     * Kept from onSubscribe so onDestroyView can dispose a checkout still in flight before its
     * callbacks touch views that are gone.
     */
    private var checkOutDisposable: Disposable? = null
    /**
     * setMActivity must run first, because the fragment manager and the activity-scoped view model
     * below both read mActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMActivity(requireActivity())
        fm = mActivity.supportFragmentManager
        toasty = Toasty(requireContext())
        sharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
        // One request object for this fragment instance, so the shipping details set by
        // loadShippingAddress are still there when Checkout is pressed.
        postCheckOut = PostCheckOut()
    }

    /**
     * Runs after onChildCreateView has inflated the binding. The lateinit adapters are assigned
     * further down in this method. LiveData only delivers to viewLifecycleOwner once the view is
     * started, so the observer below always finds them set.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays hidden until a globalTax response brings at least one tax line.
        binding.tvTaxLabel.visibility = View.GONE
        dialogLoaderNew = LoadingDialog(getMActivity(), false)
        setDialogLoader(LoadingDialog(getMActivity(), false))
        binding.recyclerview.hasFixedSize()
        binding.rvProductQnt.hasFixedSize()
        binding.recyclerview.layoutManager =
            LinearLayoutManager(getMActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rvProductQnt.layoutManager =
            LinearLayoutManager(getMActivity(), LinearLayoutManager.VERTICAL, false)
        // Only non-guest users get the saved-items button and the shipping address lookup, so a
        // guest's request never has a shipping address id. currentUser must be non-null here.
        if (!ConstantValues.prefs.currentUser!!.userType.equals(
                "guest",
                ignoreCase = true
            )
        ) {
            binding.seeFavBtn.visibility = View.VISIBLE
            loadShippingAddress()
        } else {
            binding.seeFavBtn.visibility = View.GONE

        }
        // The content stays hidden until the cart arrives and checkDataExist decides which layout
        // to show.
        if (list.isEmpty()) {
            binding.bottomDiv.visibility = View.GONE
            binding.hasDataLayout.visibility = View.GONE
        }

        binding.seeFavBtn.setOnClickListener(this)
        binding.exploreBtn.setOnClickListener(this)
        binding.continueShopping.setOnClickListener(this)
        binding.Checkout.setOnClickListener(this)
        // The cart is requested only when the app control "addToCart" equals 1; otherwise the list
        // stays empty and checkDataExist is not called from here.
        if (ConstantValues.getAppControlByKey("addToCart") == 1) {
            val map = HashMap<String, String>()
            map["device_id"] = ConstantValues.deviceId(getMActivity())
            // The IsAPICalling callbacks show and hide the base loader around the request.
            sharedViewModel.getMyCart(map, object : IsAPICalling {
                override fun calling() {
                    dialogLoader?.showProgressDialog()
                }

                override fun stop() {
                    dialogLoader?.hideProgressDialog()
                }
            }).observe(
                viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                    {
                        // The list is refilled in place so both adapters stay bound to the same
                        // instance.
                        list.clear()
                        list.addAll(it.carts)
                        // totalPrice may not be a String, so it is converted first; for example
                        // "1,250.50" gives 1250.5, and anything unparseable gives 0.0.
                        totalPrice = it.totalPrice.toString().replace(",", "").toDoubleOrNull() ?: 0.0
                        // Commas are stripped here as well, so "1,200" becomes 1200.0. Anything
                        // unparseable falls back to 0.0.
                        disCountTotalPrice = it.discount.replace(",", "").toDoubleOrNull()?: 0.0
                        // The raw server strings are passed on, so the "0" test in updatePrice
                        // checks the discount exactly as the server sent it.
                        updatePrice(it.discount, it.totalPrice)
                        cartAdapter.notifyDataSetChanged()
                        productQntAdapter.notifyDataSetChanged()
                        checkDataExist()
                    }, ToastMessageErrorView(
                        getMActivity()
                    )
                )
            )
        }
        // onChange receives the server's reply after a row's quantity changes.
        cartAdapter =
            CartAdapter(fm, getMActivity(), list, object : EmptyListener<AddSubQuantityToCart> {
                override fun onChange(data: AddSubQuantityToCart) {
                    // A non-empty reply gives the quantity adapter the reply's cart list,
                    // refreshes the profile for the badge count, clears cached product data in the
                    // view model, and recomputes the totals.
                    if (data.carts.isNotEmpty()) {
                        productQntAdapter.arrayList = data.carts
                        productQntAdapter.notifyDataSetChanged()
                        getUserProfile(sharedViewModel)
                        // Set to null so the view model no longer holds the product data cached
                        // before this cart change.
                        sharedViewModel.paginatedProductsbyCatIdLiveData = null
                        totalPrice = data.totalPrice.toString().replace(",", "").toDoubleOrNull() ?: 0.0
                        disCountTotalPrice = data.discount.replace(",", "").toDoubleOrNull() ?: 0.0
                        sharedViewModel.productsByInfulencerFlow = null
                        Utils.dataRefresh(getMActivity())
                        updatePrice(data.discount, data.totalPrice)
                        cartAdapter.notifyDataSetChanged()
                    } else if (data.carts.isEmpty()) {
                        list.clear()
                    }
                    checkDataExist()
                }

            })

        /*
        * product quantity init
        * */
        productQntAdapter = ProductQntCartAdapter(getMActivity(), list)

        binding.recyclerview.adapter = cartAdapter


        binding.rvProductQnt.adapter = productQntAdapter
        // Runs last, once the binding views exist.
        themeColor()
    }

    /**
     * Does nothing for users who are not logged in. On a successful response it stores the user in
     * App and in prefs and pushes userCartCount to the badge. A failed request, or a response that
     * is not successful, changes nothing. body() must be non-null when the response succeeds.
     */
    fun getUserProfile(sharedViewModel: SharedViewModel) {
        if (ConstantValues.prefs.isUserLogin) {
            val apiService = RetrofitClient.api
            apiService.getProfile()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<Response<Auth>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(it: Response<Auth>) {
                        if (it.isSuccessful) {
                            App.user = it.body()!!.user
                            ConstantValues.prefs.currentUser = App.user
                            App.badgeCount = App.user!!.userCartCount
                            sharedViewModel.updateBadgeCount(getMActivity(), App.user!!.userCartCount)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }

                })
        }
    }

    /**
     * Writes the savings line from the raw discount, then decides how the total is shown. If any
     * row's product has is_global_tax_enable == 1, any stops at that row and the total comes later
     * from globalTax and calculate. If none has it, the subtotal string is formatted at once.
     * While a tax call is pending, totalPriceValue keeps its previous text.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePrice(discount: String, totalPrice: String) {
        // The savings line is hidden only when discount is exactly "0", so "0.00" is still shown.
        // Any other discount makes it visible again.
        binding.yourSavedPrice.text =
            TranslationUtils.getStringByKey(
                "you_save_label",
                "you save"
            ) + " " + ConstantValues.prefs.currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(
                discount.toString()
            )
        if (discount == "0") {
            binding.yourSavedPrice.visibility = View.GONE
        } else {
            binding.yourSavedPrice.visibility = View.VISIBLE
        }
        var isTax = false
        // Example: rows whose flags are 0, 1 and 1 stop at the second row and make one globalTax
        // call, not two.
        list.any {
            if (it.product?.is_global_tax_enable == 1) {
                isTax = true
                if (list.isNotEmpty()) {
                    // The subtotal goes out with commas removed, so "1,200.00" is sent as
                    // "1200.00".
                    val subtotal = totalPrice.replace(",", "")
                    // The merchant id is always taken from the first row, whichever row enabled
                    // the tax.
                    val merchantId = list[0].product?.merchant_id.toString()
                    globalTax(subtotal, merchantId)
                } else {
                    binding.totalPriceValue.text = Utils.priceFormat(totalPrice.toString())
                }
                return@any true
            }
            return@any false
        }
        if (!isTax) {
            binding.totalPriceValue.text = Utils.priceFormat(totalPrice.toString())
        }

        // Refreshes the quantity list so it matches the new totals.
        productQntAdapter.notifyDataSetChanged()
    }

    /**
     * Finds the address marked isSelected == 1 and stores it in the view model and in
     * postCheckOut, along with payment method "cash". The loop does not break, so if several are
     * marked, the last one wins. An empty list stores null in the view model and leaves
     * postCheckOut as it was. A null body and request errors change nothing.
     */
    @SuppressLint("CheckResult")
    private fun loadShippingAddress() {
        val apiService = RetrofitClient.api
        apiService.getShippingAddress()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Response<ShippingAddress>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Response<ShippingAddress>) {
                    if (t.body() != null) {
                        if (t.body()!!.addressData.isNotEmpty()) {
                            for (data in t.body()!!.addressData) {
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

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /*
    *
    * toggle the empty state views and the clear cart menu
    *
    * */
    fun checkDataExist() {
        // An empty list zeroes the badge, shows noDataFound and unregisters the menu. A non-empty
        // list shows the content and the bottom bar.
        Log.d(TAG, "checkDataExist:-size  ${list.size}")
        if (list.isEmpty()) {
            sharedViewModel.updateBadgeCount(getMActivity(), 0)
            binding.bottomDiv.visibility = View.GONE
            isAddMenu = false
            binding.noDataFound.visibility = View.VISIBLE
            binding.hasDataLayout.visibility = View.GONE
            if (menuProvider != null) {
                Log.d(TAG, "Removing menuProvider")
                mActivity.removeMenuProvider(menuProvider!!)
                menuProvider = null
            }

        } else {
            binding.noDataFound.visibility = View.GONE
            binding.bottomDiv.visibility = View.VISIBLE
            binding.hasDataLayout.visibility = View.VISIBLE
            // isAddMenu starts true but is set false on the first registration, so from then on
            // each non-empty call removes the current provider and registers a new one, leaving
            // exactly one registered.
            if (menuProvider != null && isAddMenu) {

            } else {
                Log.d(TAG, "adding menuProvider")
                isAddMenu = false
                if (menuProvider != null) {
                    Log.d(TAG, "Removing menuProvider")
                    mActivity.removeMenuProvider(menuProvider!!)
                    menuProvider = null
                }

                // onCreateMenu inflates cart_screen_menu and colours the whole translated "Clear
                // Cart" title with the dynamic app colour, using a span that runs from 0 to its
                // length.
                menuProvider = object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        // Add menu items here
                        menuInflater.inflate(R.menu.cart_screen_menu, menu)
                        val colorString = TranslationUtils.getStringByKey(
                            "clear_cart_button",
                            "Clear Cart"
                        ).toString()
                        val spannableString = SpannableString(colorString)
                        spannableString.setSpan(
                            ForegroundColorSpan(Utils.dynamicColor()),
                            0,
                            colorString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        menu.findItem(R.id.clearCart)?.title = spannableString
                    }

                    // Returns true only for clearCart, marking the event as consumed; other items
                    // return false so other providers can handle them.
                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        val id = menuItem.itemId

                        //noinspection SimplifiableIfStatement
                        if (id == R.id.clearCart) {
                            // Nothing is deleted until the user confirms; "No" only closes the
                            // dialog.
                            GenericDialogues.showDialogue(
                                context,
                                ConstantValues.getTranslateFromBackend(
                                    "remove_all_items",
                                    "Remove all items !"
                                ),
                                ConstantValues.getTranslateFromBackend(
                                    "are_you_sure_you_want_to_delete_all_items_from_this_cart",
                                    "Are you sure you want to delete all items from this cart?"
                                ),
                                ConstantValues.getTranslateFromBackend("yes_button", "Yes"),
                                ConstantValues.getTranslateFromBackend("no_button", "No"),

                                object : OnYesNoClickListener {
                                    override fun onYesClick() {
                                        // The delete-all request shows and hides dialogLoaderNew
                                        // around itself.
                                        sharedViewModel.deleteAllCart(object : IsAPICalling {
                                            override fun calling() {
                                                dialogLoaderNew.showProgressDialog()
                                            }

                                            override fun stop() {
                                                dialogLoaderNew.hideProgressDialog()
                                            }
                                        }).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                                            {
                                                // The user is copied from prefs before its cart
                                                // count is zeroed, so App and prefs both show zero
                                                // at once; getUserProfile then replaces them with
                                                // the server's values.
                                                App.user = ConstantValues.prefs.currentUser
                                                App.user!!.userCartCount = 0
                                                ConstantValues.prefs.currentUser = App.user
                                                App.badgeCount = App.user!!.userCartCount
                                                sharedViewModel.updateBadgeCount(getMActivity(), App.user!!.userCartCount)
                                                getUserProfile(sharedViewModel)
                                                // The list is cleared before checkDataExist runs, so
                                                // it takes the empty branch and removes the menu.
                                                list.clear()
                                                toasty.showSuccessToasty(it.message ?: "")
                                                sharedViewModel.paginatedProductsbyCatIdLiveData = null
                                                sharedViewModel.productsByInfulencerFlow = null

                                                checkDataExist()
                                                cartAdapter.notifyDataSetChanged()
                                                productQntAdapter.notifyDataSetChanged()
                                            }, ToastMessageErrorView(
                                                getMActivity()
                                            )
                                        ))
                                    }

                                    override fun onNoClick() {

                                    }

                                }
                            )

                            return true
                        }

                        return false
                    }
                }
                // Registered against viewLifecycleOwner, so androidx removes the provider on its
                // own when the view is destroyed.
                mActivity.addMenuProvider(menuProvider!!, viewLifecycleOwner)
            }
        }
    }

    /**
     * Starts true and is set false by checkDataExist; see the check it guards.
     */
    private var isAddMenu = true;


    /**
     * The checkout subscription is disposed before super.onDestroyView, so a late response cannot
     * navigate or update rows for a view that is gone.
     */
    override fun onDestroyView() {
        checkOutDisposable?.dispose()
        checkOutDisposable = null
        hideProgress()
        super.onDestroyView()
    }

    /**
     * Clears the cart list and puts the last inflated views into the empty state; binding still
     * refers to those views at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialogLoader?.hideProgressDialog()
        list.clear()
        binding.bottomDiv.visibility = View.GONE
        binding.noDataFound.visibility = View.VISIBLE
        binding.hasDataLayout.visibility = View.GONE
    }

    /**
     * Inflates the binding here, so binding may only be used from this point on. The host must be
     * a HomeActivity; the casts throw otherwise. It also shows the toolbar, sets the translated
     * title and turns off the up button.
     */
    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCartBinding.inflate(layoutInflater)
        (mActivity as HomeActivity).binding.toolbar.visibility = View.VISIBLE
        setActionBarTitleAndColorOfMainHostActivity(
            getTranslateFromBackend(
                "my_cart_title",
                "My Cart"
            ), R.color.black
        )
        val actionBar = (mActivity as HomeActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
        return binding.root
    }

    /**
     * exploreBtn and continueShopping both do the same thing: they click the home-shop tab of
     * HomeActivity. seeFavBtn opens SavedFragment. Checkout builds and sends the order for
     * non-guest users, while guests go to login first.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onClick(v: View) {
        if (v === binding.exploreBtn) {
            (mActivity as HomeActivity).binding.llHomeShop.performClick()

        }
        if (v === binding.seeFavBtn) {
            ConstantValues.gotoFragmentWithNoArgument(
                mActivity.supportFragmentManager,
                SavedFragment(), true
            )
        }
        if (v === binding.continueShopping) {
            (mActivity as HomeActivity).binding.llHomeShop.performClick()
        }
        if (v === binding.Checkout) {
            if (!ConstantValues.prefs.currentUser!!.userType.equals("guest", true)) {
                // The list is rebuilt and the request's carts are cleared on every click, so
                // repeated taps do not pile up entries.
                carts = ArrayList()
                carts.clear()
                postCheckOut.carts.clear()
                for (cart in cartAdapter.arrayList) {
                    val carts = Carts()
                    carts.id = cart.id
                    carts.productId = cart.product!!.id
                    carts.customersCartQuantity = cart.customersCartQuantity
                    carts.purchaseQty = cart.customersCartQuantity
                    carts.price = cart.product!!.price.toString()
                    carts.discounted_price = cart.product!!.discountedPrice.toString()
                    // For products with variants, a variant id is set only when the row's chosen
                    // variant is marked isSelectedInCart and its id matches. Any child marked
                    // isSelectedInCart sets the child id, and the last one found wins. Example:
                    // chosen variant 7 with a selected child 21 gives productVariantId 7 and
                    // productVariantChildId 21.
                    if (cart.product!!.productHaveVariants) {
                        for (productVariant in cart.product!!.productVariants) {
                            if (cart.productVariant!!.isSelectedInCart) {
                                if (cart.productVariant!!.id == productVariant.id) {
                                    carts.productVariantId = productVariant.id
                                }
                                for (children in productVariant.children) {
                                    if (children.isSelectedInCart) {
                                        carts.productVariantChildId = children.id
                                    }
                                }
                            }
                        }
                    }
                    // Each row is added before its addons, so the request lists a row followed by
                    // its addons.
                    this.carts.add(carts)

                    // Each addon goes out as its own cart entry, with its own id, quantity and
                    // prices.
                    for (addon in cart.addons) {
                        val carts1 = Carts()
                        carts1.id = addon.id
                        carts1.productId = addon.product!!.id
                        carts1.customersCartQuantity = addon.customersCartQuantity
                        carts1.purchaseQty = addon.customersCartQuantity
                        carts1.price = addon.product!!.price.toString()
                        carts1.discounted_price = addon.product!!.discountedPrice.toString()
                        this.carts.add(carts1)
                    }
                }
                // toSet keeps first-seen order and drops entries that are equal under
                // Carts.equals.
                val uniqueCarts1 = this.carts.toSet().toList()
                postCheckOut.carts.addAll(uniqueCarts1)

                postCheckOut.orderNotes = binding.orderNotes.text.toString()


                // The JSON is logged before merchant_id is set, so the log shows the merchant_id
                // left over from any earlier attempt.
                Timber.tag("BugError").e(App.gson.toJson(postCheckOut))
                // merchant_id is set to the same fixed value on every request.
                postCheckOut.merchant_id = "186"
                RetrofitClient.api.checkOutCart(postCheckOut)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : io.reactivex.Observer<Response<PostCheckOut>> {
                        // Progress is shown as soon as the request is subscribed; onNext, onError
                        // and onComplete each hide it.
                        override fun onSubscribe(d: Disposable) {
                            checkOutDisposable = d
                            showProgress()
                        }

                        override fun onNext(it: Response<PostCheckOut>) {
                            hideProgress()
                            // Only 200 with success true moves on to CheckOutFragment. The
                            // response object is a new instance, so the shipping address id and
                            // payment method are copied onto it before it is posted to the view
                            // model and passed as the "postCheckout" argument.
                            if (it.code() == 200) {
                                if (it.body()!!.success!!) {
                                    it.body()?.shippingAddressId = postCheckOut.shippingAddressId
                                    it.body()?.paymentMethod = postCheckOut.paymentMethod
                                    sharedViewModel.postCheckOutSharedData.postValue(it.body())
                                    val layoutBundle = Bundle()
                                    layoutBundle.putSerializable("postCheckout", it.body())
                                    ConstantValues.isreorder = false
                                    ConstantValues.gotoFragmentWithArgument(
                                        mActivity.supportFragmentManager,
                                        CheckOutFragment(), layoutBundle, true
                                    )
                                } else {
                                    val response = it.body()!!
                                    Log.d(TAG, "onNext:response ${Gson().toJson(response)}")

                                    // Errors with itemId above 0 belong to cart rows; null or
                                    // non-positive itemIds are toasted instead. Example: itemIds
                                    // 12 and null put the first message on row 12 and toast the
                                    // second.
                                    val addonErrors = response.errors
                                        .filter { error ->
                                            (error.itemId ?: 0) > 0
                                        }

                                    val productErrors = response.errors
                                        .filterNot { error ->
                                            (error.itemId ?: 0) > 0
                                        }

                                    // Attach item errors to their cart rows
                                    cartAdapter.arrayList.forEach { cart ->
                                        cart.message = null
                                        // itemId is converted with toInt to compare with the row
                                        // id.
                                        addonErrors.forEach { error ->
                                            if (cart.id == error.itemId?.toInt()) {
                                                // The message stays on the row for the adapter to
                                                // show. Rows with no matching error have their
                                                // message cleared.
                                                cart.message = error.message
                                            }
                                        }
                                    }
                                    productErrors.forEach {
                                        Toasty(getMActivity()).showErrorToasty(
                                            it.message.orEmpty()
                                        )
                                    }
                                    cartAdapter.notifyDataSetChanged()
                                    productQntAdapter.notifyDataSetChanged()
                                }
                            } else if (it.code() == 403) {
                                App.gson.fromJson(
                                    it.errorBody()?.string(),
                                    ProductErrorResponse::class.java
                                ).errors.forEach { error ->
                                    Toasty(getMActivity())
                                        .showErrorToasty(error.message.toString())
                                }

                            } else if (it.code() == 422) {
                                // For 422, messages are attached to rows whose id equals itemId.
                                // Rows with no match keep whatever message they already had.
                                val result =
                                    App.gson.fromJson(
                                        it.errorBody()?.string(),
                                        ProductErrorResponse::class.java
                                    )
                                Timber.tag("BugErrorResponse")
                                    .e(result.errors[0].message)
                                cartAdapter.arrayList.forEach { carts ->
                                    result.errors.forEach { carts1 ->
                                        Log.e(
                                            TAG,
                                            "${carts.id} = ${carts1.field}"
                                        )
                                        if (carts.id == carts1.itemId) {
                                            carts.message = carts1.message
                                        }
                                    }
                                }
                                cartAdapter.notifyDataSetChanged()
                                productQntAdapter.notifyDataSetChanged()
                            } else {
                                // For any other code, parsed errors are toasted; a body that is
                                // not valid JSON is only logged and the user sees nothing.
                                try {
                                    App.gson.fromJson(
                                        it.errorBody()?.string(),
                                        ProductErrorResponse::class.java
                                    )?.errors?.forEach { error ->
                                        Toasty(getMActivity())
                                            .showErrorToasty(error.message.toString())
                                    }
                                } catch (e: JsonParseException) {
                                    Timber.tag(TAG).e(e)
                                }
                            }
                        }

                        // A failed request hides the progress and shows the error to the user.
                        override fun onError(e: Throwable) {
                            hideProgress()
                            Toasty(getMActivity()).showErrorToasty(e.localizedMessage ?: e.toString())
                        }

                        override fun onComplete() {
                            hideProgress()
                        }

                    })

            } else {
                // The guest is sent to login with "fromGuestCart". On RESULT_OK the Checkout
                // button is clicked again, which re-runs this handler.
                val intent = Intent(getMActivity(), LoginActivity::class.java)
                intent.putExtra("fromGuestCart", true)
                getActivityLauncher().launch(intent) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        binding.Checkout.performClick()
                    }
                }
            }
        }
    }


    // Requests the global tax for the given subtotal and merchant ID
    // and shows the returned tax lines in a recyclerview
    private fun globalTax(subtotal: String, merchantId: String) {
        // The form map carries the comma-free subtotal and the first row's merchant id; the
        // request is sent with the Bearer API token.
        val map: MutableMap<String, String> = HashMap()
        map["sub_total"] = subtotal
        map["merchant_id"] = merchantId
        Timber.tag(TAG).d("globalTax map : %s", map)
        val helper = RetrofitHelper(getMActivity())
        val call = helper.api().globalTax(token = "Bearer ${ConstantValues.API_TOKEN}", map)
        helper.callApi(getMActivity(), call, object : RetrofitHelper.ConnectionCallBack {
            @Throws(IOException::class)
            override fun onSuccess(response: Response<ResponseBody>) {
                // The body is read once as a string and parsed into GlobalTax.
                val json = response.body()?.string()
                Timber.tag("globalTax").d("globalTax onSuccess: %s", json)
                val tax = Gson().fromJson(json, GlobalTax::class.java)
                // The tax lines are replaced, not appended, so repeated calls never add the same
                // tax twice.
                productTax.clear()
                productTax.addAll(tax.data)
                binding.tvTaxLabel.visibility =
                    if (productTax.isEmpty()) View.GONE else View.VISIBLE
                // A new ProductTaxAdapter is attached on each response, built on the refreshed
                // productTax list.
                binding.rvTax.adapter = ProductTaxAdapter(getMActivity(), productTax)
                productTaxAdapter?.notifyDataSetChanged()
                // calculate sets the total shown once tax lines are known.
                calculate()

            }

            override fun onError(errorCode: Int, errorMsg: String) {
                Timber.tag("globalTax").d("globalTax onError: %s", errorMsg)
                // Errors are handed to validJson with the message text.
                validJson(errorMsg)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun calculate() {
        totalTax = 0.0

        for (tax in productTax) {
            if (tax.user_total.length > 0) {
                totalTax += tax.user_total.toString().replace(",", "").toDouble()
            }

        }
        totalTax = totalPrice + totalTax

        binding.yourSavedPrice.text =
            TranslationUtils.getStringByKey(
                "you_save_label",
                "you save"
            ) + " " + ConstantValues.prefs.currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(
                disCountTotalPrice.toString()
            )
        if (disCountTotalPrice.toString() == "0") {
            binding.yourSavedPrice.visibility = View.GONE
        }

        binding.totalPriceValue.text =
            Utils.priceFormat(totalTax.toString())
    }

    /*
        *
        * setting theme color dynamically
        *
        * */
    @SuppressLint("SetTextI18n")
    private fun themeColor() {
        // exploreBtn and Checkout get an accent-filled rectangle with 5dp corners. seeFavBtn and
        // continueShopping get a white background with an accent stroke and accent text. The cart
        // title icon is tinted.
        binding.run {
            exploreBtn.background = Shapes().createRectangleDrawable(
                accentColor = Utils.dynamicStrColor(), cornerRadiusDp = 5f,
                mActivity
            )

            Checkout.background = Shapes().createRectangleDrawable(
                accentColor = Utils.dynamicStrColor(), cornerRadiusDp = 5f,
                mActivity
            )
            seeFavBtn.background = Shapes().bgWhiteStrokeAccentRadius5(
                mActivity, strokeColor = Utils.dynamicStrColor()
            )
            continueShopping.background = Shapes().bgWhiteStrokeAccentRadius5(
                mActivity, strokeColor = Utils.dynamicStrColor()
            )
            continueShopping.setTextColorAccent()
            seeFavBtn.setTextColorAccent()
            cartTitle.imageViewColorChange()
        }
    }

    /**
     * Each time the fragment resumes, it passes the cart tab's icon and label to
     * HomeActivity.changeViews.
     */
    override fun onResume() {
        super.onResume()
        (mActivity as HomeActivity).changeViews(
            (mActivity as HomeActivity).binding.ivCartShop,
            (mActivity as HomeActivity).binding.tvCartShop
        )
    }

    companion object {
        /**
         * Log tag used by the Log and Timber calls in this fragment.
         */
        private const val TAG = "CartFragment"
    }


}
