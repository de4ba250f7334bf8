/*
 * Shows a paged grid of new-arrival products above a horizontal row of category chips that filter
 * it. onCreate builds one PagingProductAdapter bound to the activity-scoped SharedViewModel.
 * onViewCreated then installs a toolbar cart badge, picks the column count, collects unfiltered
 * pages and attaches a load-state listener, and finally calls getCategory to fill the chip row.
 * Tapping a chip stores its id in subCategories and calls getCategoryProduct, which collects the
 * flow again with that filter. subCategories is the state shared by the click handler and both
 * request builders, and "0" means no category_id parameter is sent.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.beTheFirstGrab.SubCategory
import com.cyrilin.hi5.data.model.getcategory.GetCategories
import com.cyrilin.hi5.databinding.FragmentCategoryDetailsBinding
import com.cyrilin.hi5.ui.main.adapters.PagingProductAdapter
import com.cyrilin.hi5.ui.main.adapters.SubCategoryGetAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.gotoFragmentWithNoArgument
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Response

class SeeAllNewArrivalProductsFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentCategoryDetailsBinding
    lateinit var productAdapter: PagingProductAdapter
    lateinit var sharedViewModel: SharedViewModel
    lateinit var fm: FragmentManager

    var catDetailArrivalList: ArrayList<SubCategory> = ArrayList()
    /**
     * Sentinel "0" stands for the "All" chip, and both request builders clear the parameter map
     * when they see it. Because the field lives on the fragment instance, a chip choice survives
     * recreation of the view.
     */
    var subCategories = "0"
    /**
     * These hold the last registered observer and listeners so each can be removed before a
     * replacement is added. The adapter is created once in onCreate and outlives each view, so
     * without removal the registrations would pile up.
     */
    private var badgeObserver: Observer<Any?>? = null
    private var viewLoadStateListener: ((CombinedLoadStates) -> Unit)? = null
    private var categoryLoadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        productAdapter = PagingProductAdapter(fm, mActivity, sharedViewModel)
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoryDetailsBinding.inflate(layoutInflater)

        setActionBarTitleAndColorOfMainHostActivity(
            getTranslateFromBackend(
                "new_arrival_items",
                "New Arrival Items"
            ).uppercase(),
            R.color.black
        )
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner, so the provider is dropped when the view is
        // destroyed.
        val menuHost: MenuHost = mActivity
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.toolbar_menu, menu)

                val notificationsMenuItem = menu.findItem(R.id.action_notifications)

                val actionViewCart =
                    LayoutInflater.from(requireContext()).inflate(R.layout.menu_item_badge, null)
                val ivCart = actionViewCart.findViewById<ImageView>(R.id.ivCart)
                ivCart.setImageResource(R.drawable.ic_cart)
                Utils.imageViewColorChange(ivCart)

                var BadgeText = actionViewCart.findViewById<TextView>(R.id.badge)
                var strDrawable: String = Utils.dynamicStrColor()
                // The initial badge comes from App.badgeCount and is hidden at zero.
                BadgeText?.text = App.badgeCount.toString()
                BadgeText?.visibility = if (App.badgeCount > 0) View.VISIBLE else View.GONE
                BadgeText?.background =
                    strDrawable.let { Shapes().createOvalDrawable(mActivity, it, 25F) }


                actionViewCart.setOnClickListener {
                    gotoFragmentWithNoArgument( fm,CartFragment(), true)
                }
                // onCreateMenu runs again after every invalidateOptionsMenu, which the count
                // observer below triggers. Removing the old observer first keeps exactly one badge
                // observer bound to the current action view.
                badgeObserver?.let { sharedViewModel.updatedBadgeCount.removeObserver(it) }
                val observer = Observer<Any?> {
                    BadgeText?.text = it.toString()
                }
                badgeObserver = observer
                sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner, observer)
                notificationsMenuItem?.actionView = actionViewCart

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Validate and handle the selected menu item
                return when (menuItem.itemId) {
                    R.id.cart, R.id.llCart -> {
                        gotoFragmentWithNoArgument( fm,CartFragment(), true)
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner)


        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.trackColor = Utils.dynamicColor(128)

        // Theme "2" or "3" gives a single column; any other value, including an unset key, gives
        // two columns.
        when (Utils.getValueByKey("mobile_shop_pages_theme")) {
            "2", "3" -> binding.recyclerview.layoutManager = GridLayoutManager(mActivity, 1)

            else -> {
                binding.recyclerview.layoutManager = GridLayoutManager(mActivity, 2)
            }
        }

        // Copies each new count into App.badgeCount and rebuilds the menu so that the badge
        // visibility is recomputed. The !! throws if a null count is posted.
        sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner) {
            App.badgeCount = it!!
            mActivity.invalidateOptionsMenu()
        }
        binding.recyclerview.hasFixedSize()
        binding.recyclerview.adapter = productAdapter
        // With subCategories still "0", the map is emptied and the first load is unfiltered. After
        // a chip choice followed by recreation of the view, the stored id is sent instead.
        val requestedParams = java.util.HashMap<String, String>()
        requestedParams["category_id"] = subCategories
        if (subCategories.equals("0", true)) {
            requestedParams.clear()

        }
        // collectLatest cancels handling of the previous PagingData when a new one arrives. This
        // collection stops with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.getNewArrivalCategory(
                requestedParams
            ).collectLatest {
                productAdapter.submitData(it)
            }
        }


        viewLoadStateListener?.let { productAdapter.removeLoadStateListener(it) }
        // Refresh NotLoading shows the empty view only when itemCount is 0. Loading shows the
        // spinner. Error shows the empty view and hides the spinner.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->

            if (loadState.refresh is LoadState.NotLoading) {
                binding.noDataFound.root.visibility =
                    if (productAdapter.itemCount == 0) View.VISIBLE else View.GONE
                binding.progressBar.visibility = View.GONE
            } else if (loadState.refresh is LoadState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {

                binding.noDataFound.root.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
            productAdapter.notifyDataSetChanged()
        }
        viewLoadStateListener = listener
        productAdapter.addLoadStateListener(listener)

        // Categories are fetched after paging has started, so products can appear before the chip
        // row does.
        getCategory()
    }

    fun getCategory() {
        val helper = RetrofitHelper(requireContext())
        helper.callApi(
            mActivity,
            helper.api()
                .newArrivalProductsCategoryNative("Bearer " + ConstantValues.API_TOKEN),
            object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {
                    // The !! throws on a missing body; otherwise the raw JSON is parsed with Gson
                    // into GetCategories.
                    val json = response.body()!!.string()

                    // Cleared first so that a repeated call does not append duplicates.
                    catDetailArrivalList.clear()
                    val myResponse = Gson().fromJson(json, GetCategories::class.java)
                    for (i in 0 until myResponse.categories1.size) {
                        catDetailArrivalList.addAll(
                            listOf(
                                SubCategory(
                                    myResponse.categories1[i].id,
                                    myResponse.categories1[i].name, ""
                                )
                            )
                        )
                    }
                    // "All" (id 0) is prepended only when at least one category came back. For
                    // example, categories1 of [12 Shoes, 15 Bags] becomes [0 All, 12 Shoes, 15
                    // Bags], while an empty response leaves the row empty.
                    if (catDetailArrivalList.isNotEmpty()) {
                        catDetailArrivalList.add(
                            0, SubCategory(
                                0, getTranslateFromBackend(
                                    "all_title",
                                    "All"
                                ), ""
                            )
                        )
                    }

                    val subCategoriesDetailAdapter =
                        object : OnClickListenerDynamic<SubCategory> {
                            // subCategories must be set before getCategoryProduct runs, because
                            // that method builds its request from the field and not from its
                            // argument. The id of the "All" chip, 0, becomes "0" and so yields an
                            // unfiltered request.
                            override fun onItemClickListener(model: SubCategory) {
                                productAdapter.notifyDataSetChanged()
                                subCategories = model.id.toString()
                                sharedViewModel.paginatedProductsbyCatIdLiveData = null
                                getCategoryProduct(subCategories.toInt())
                            }
                        }

                    val subCategoryAdapterTop = SubCategoryGetAdapter(
                        requireContext(),
                        catDetailArrivalList, subCategoriesDetailAdapter
                    )
                    binding.subCatRecyclerview.hasFixedSize()
                    binding.subCatRecyclerview.layoutManager =
                        LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                    binding.subCatRecyclerview.adapter = subCategoryAdapterTop
                    subCategoryAdapterTop.notifyDataSetChanged()

                }

                // Errors are ignored here, so a failed fetch simply leaves the chip row unset.
                override fun onError(code: Int, error: String) {


                }

            })

    }

    companion object {
        private const val TAG = "SeeAllNewArrivalProduct"

    }

    /**
     * Collects the new-arrival flow again using the current subCategories value. For example, "15"
     * sends category_id=15, and "0" sends an empty map.
     */
    fun getCategoryProduct(categoryid: Int) {
        val requestedParams = java.util.HashMap<String, String>()
        requestedParams["category_id"] = subCategories
        if (subCategories.equals("0", true)) {
            requestedParams.clear()

        }
        // Runs in the fragment's lifecycleScope rather than the view's, so this collection
        // continues until the fragment itself is destroyed.
        lifecycleScope.launch {
            sharedViewModel.getNewArrivalCategory(
                requestedParams
            ).collectLatest {
                productAdapter.submitData(it)
                // Saves the layout manager state and reapplies it immediately after submitting the
                // new data.
                val state = binding.recyclerview.layoutManager?.onSaveInstanceState()
                binding.recyclerview.layoutManager?.onRestoreInstanceState(state)
                productAdapter.notifyDataSetChanged()
            }
        }
        // Only the previous category listener is replaced; the listener added in onViewCreated
        // stays registered, so both react to each load state.
        categoryLoadStateListener?.let { productAdapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            if (loadState.refresh is LoadState.NotLoading) {

                binding.progressBar.visibility = View.GONE
            } else if (loadState.refresh is LoadState.Loading) {

                binding.progressBar.visibility = View.VISIBLE
            }
            if (productAdapter.itemCount == 0) {
                binding.noDataFound.LottieAnimationNoDataFound.visibility = View.VISIBLE
            } else {
                binding.noDataFound.LottieAnimationNoDataFound.visibility = View.GONE
            }

        }
        categoryLoadStateListener = listener
        productAdapter.addLoadStateListener(listener)
    }

}
