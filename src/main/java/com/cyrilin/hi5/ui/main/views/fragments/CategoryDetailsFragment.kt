/*
 * Shows the products of one category, either as a single banner list or as a paged list that a
 * horizontal strip of subcategories can filter. onChildCreateView reads the arguments and picks a
 * mode: a "position" argument means banner mode, which loads products once through
 * getBannerProducts; otherwise category mode builds categoriesItem and fetches subcategories into
 * App.catDetailArrivalList. onViewCreated then calls loadAllData, which in category mode wires the
 * paging and subcategory adapters and starts loadDataByCatId. State is shared through the
 * activity-scoped SharedViewModel and the global App lists, so onChildCreateView clears both
 * before anything loads.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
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
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.data.model.categories.SubCategory
import com.cyrilin.hi5.data.model.products.PaginatedProducts
import com.cyrilin.hi5.databinding.FragmentCategoryDetailsBinding
import com.cyrilin.hi5.ui.main.adapters.BannersProductAdapter
import com.cyrilin.hi5.ui.main.adapters.PagingProductAdapter
import com.cyrilin.hi5.ui.main.adapters.SubCategoryAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.bottomSheets.AllCategoryBottomSheet
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

class CategoryDetailsFragment : BaseFragment() {

    /**
     * Scoped to the activity, so its product cache outlives this fragment; that is why it is
     * cleared on every view creation.
     */
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Only initialised in category mode (position == -1); loadDataByCatId and the subcategory
     * click handler rely on it.
     */
    private lateinit var productAdapter: PagingProductAdapter

    lateinit var binding: FragmentCategoryDetailsBinding

    companion object {
        private const val TAG = "CategoryDetailsFragment"
    }

    var categoryAdapter: SubCategoryAdapter? = null
    /**
     * Instance flag, so the subcategory request is not repeated when the same fragment instance
     * recreates its view.
     */
    var isSubCategoryApiCall = false
    lateinit var fm: FragmentManager
    private lateinit var categoriesItem: Category
    /**
     * "0" means no subcategory filter; any other value is sent as sub_category_id, for example
     * "15" becomes {sub_category_id=15}.
     */
    private var subCategories = "0"
    /**
     * Category id used for the subcategory request; stays -1 in banner mode.
     */
    var tempCategoryIs: Int = -1
    /**
     * -1 selects category mode; any other value is the banner id passed to getBannerProducts.
     */
    var position: Int = -1
    /**
     * Kept so each new load cancels the previous collection; otherwise two flows would submit
     * pages to the same adapter.
     */
    private var productsJob: Job? = null
    /**
     * Stored so the previous listener can be removed before a new one is added; without it every
     * subcategory tap would stack another listener.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mActivity = requireActivity()
        // Emptied so products from an earlier visit do not appear before the new load.
        App.catDetailProductArrivalList.clear()
        fm = requireActivity().supportFragmentManager
        sharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
        // Clearing the cache and the LiveData forces fresh pages instead of reusing those of the
        // previous category.
        sharedViewModel.clearProductCache()
        sharedViewModel.paginatedProductsbyCatIdLiveData = null
        hideToolbarOfMainHostActivity()
        binding = FragmentCategoryDetailsBinding.inflate(layoutInflater)
        arguments?.let { bundle ->
            if (bundle.getBoolean("isFromAllCategory",false)) {
                if (Utils.viewHideShow("show_category_details_drop_down")) {
                    binding.ivDownArrow.visibility = View.VISIBLE
                } else {
                    binding.ivDownArrow.visibility = View.GONE
                }
            } else {
                binding.ivDownArrow.visibility = View.GONE
            }

            if (bundle.getInt("position", -1) != -1) {
                // Banner mode needs only a title, so the category is built with id 0 and the
                // passed name.
                categoriesItem = Category().apply {
                    id = 0
                    image = ""
                    name = bundle.getString("categoryName", "")
                    subCategory = arrayListOf()
                }
                setToolBarData()
                position = bundle.getInt("position", -1)
                getBannerProducts()
            } else {
                val categoryId = bundle.getString("categoryID", "")
                if (!categoryId.isNullOrEmpty()) {
                    // The id arrives as a string, for example "12" gives category id 12.
                    tempCategoryIs =
                        bundle.getString("categoryID", "0").toInt()
                    categoriesItem = Category().apply {
                        id = tempCategoryIs
                        image = ""
                        name = bundle.getString("categoryName", "")
                        subCategory = arrayListOf()
                    }
                    setToolBarData()
                } else {
                    // Without an id argument, a serialized Category is read; setToolBarData must
                    // run after this because it reads categoriesItem.name.
                    @Suppress("DEPRECATION")
                    categoriesItem =
                        bundle.getSerializable("Category") as Category
                    setToolBarData()
                    tempCategoryIs = categoriesItem.id
                }
                if (!isSubCategoryApiCall) {
                    App.catDetailArrivalList.clear()
                    isSubCategoryApiCall = true
                    getSubcategory()
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shop page themes 2 and 3 show one product per row, the rest two
        when (Utils.getValueByKey("mobile_shop_pages_theme")) {
            "2", "3" -> {
                binding.recyclerview.layoutManager =
                    GridLayoutManager(mActivity, 1)
            }

            else -> {
                binding.recyclerview.layoutManager =
                    GridLayoutManager(mActivity, 2)
            }
        }
        binding.progressBar.apply {
            setIndicatorColor(Utils.dynamicColor())
            trackColor = Utils.dynamicColor(128)
        }
        loadAllData()
        // Assumes a current user is stored; its cart count seeds the badge until the view model
        // reports a newer value.
        App.badgeCount = ConstantValues.prefs.getCurrentUser()!!.userCartCount
        sharedViewModel.updateBadgeCount(mActivity, App.badgeCount)
        // Each later count update also refreshes the options menu so its badge matches.
        sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner) {
            App.badgeCount = it
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun loadAllData() {
        // Banner mode skips this entirely because getBannerProducts installs its own adapter; the
        // bottom sheet calls it again to rebuild both adapters for a new category.
        if (position == -1) {
            productAdapter = PagingProductAdapter(fm, mActivity, sharedViewModel)
            binding.recyclerview.hasFixedSize()
            binding.recyclerview.adapter = productAdapter
            productAdapter.notifyDataSetChanged()

            // The adapter receives the global subcategory list itself, so getSubcategory can
            // refill it and only needs to notify.
            categoryAdapter = SubCategoryAdapter(mActivity, App.catDetailArrivalList,
                object : OnClickListenerDynamic<SubCategory> {
                    override fun onItemClickListener(model: SubCategory) {
                        binding.noDataFound.LottieAnimationNoDataFound.visibility = View.GONE
                        App.catDetailProductArrivalList.clear()
                        // Tapping the "All" entry (id 0) sets "0", which loadDataByCatId treats as
                        // no filter.
                        subCategories = model.id.toString()
                        sharedViewModel.paginatedProductsbyCatIdLiveData = null
                        loadDataByCatId(categoriesItem.id.toString())
                        productAdapter.notifyDataSetChanged()
                        // indexOfFirst gives -1 when the tapped id is no longer in the list.
                        binding.subCatRecyclerview.scrollToPosition(App.catDetailArrivalList.indexOfFirst {
                            it.id == model.id
                        })
                    }
                })
            binding.subCatRecyclerview.apply {
                layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                adapter = categoryAdapter
            }
            loadProductsByCatId()
        }
    }

    /**
     * Starts the paged load for the current category and subcategory selection.
     */
    private fun loadProductsByCatId() {
        val productRawData: HashMap<String, String> = HashMap<String, String>().apply {
            this["sub_category_id"] = subCategories
        }
        if (subCategories.equals("0", ignoreCase = true)) {
            productRawData.clear()
        }
        loadDataByCatId(categoriesItem.id.toString())
    }

    /**
     * Banner products come in one response, not paged, so the recycler view's adapter is replaced
     * with a BannersProductAdapter.
     */
    private fun getBannerProducts() {
        binding.progressBar.visibility = View.VISIBLE
        val helper = RetrofitHelper(mActivity)
        val callback = object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                val responseText = body.body()?.string()
                Timber.tag("CategoryDetailsFragment").d("getBannerProducts onSuccess  " + responseText)

                // Parses the whole body as PaginatedProducts; an empty products list shows the
                // no-data animation.
                val product =
                    Gson().fromJson(responseText, PaginatedProducts::class.java)
                binding.noDataFound.LottieAnimationNoDataFound.visibility =
                    if (product.products.isEmpty()) View.VISIBLE else View.GONE
                binding.progressBar.visibility = View.GONE
                binding.recyclerview.adapter =
                    BannersProductAdapter(sharedViewModel, mActivity, product.products)
            }

            // Any failed request hides the spinner and shows the no-data animation.
            override fun onError(code: Int, error: String) {
                binding.progressBar.visibility = View.GONE
                binding.noDataFound.LottieAnimationNoDataFound.visibility = View.VISIBLE
            }
        }
        helper.callApi(mActivity,
            helper.api().getBannerProducts(id = position.toString()),
            callback)
    }

    /**
     * Refreshes the view model's paging source for catId and the current filter, restarts
     * collection and reattaches one load-state listener.
     */
    private fun loadDataByCatId(catId: String) {
        val productRawData: HashMap<String, String> = HashMap<String, String>().apply {
            this["sub_category_id"] = subCategories
        }
        // With subCategories "0" the map is emptied, so the request carries the category only.
        if (subCategories.equals("0", ignoreCase = true)) {
            productRawData.clear()
        }
        // Called before collecting so the new flow starts from the changed filter rather than
        // cached pages.
        sharedViewModel.refreshProductDetailsDataSource(catId, productRawData)
        productsJob?.cancel()
        // Tied to the view lifecycle so collection stops when the view is destroyed; collectLatest
        // drops an unfinished submitData when newer paging data arrives.
        productsJob = viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.getProductDetailsDataSourceNew(catId, productRawData).collectLatest {
                productAdapter.submitData(it)
            }
        }
        loadStateListener?.let { productAdapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = {
            when (it.source.refresh) {
                is LoadState.NotLoading -> {
                    binding.progressBar.visibility = View.GONE
                    // Once refresh finishes, itemCount decides between the list and the no-data
                    // animation, for example 0 items hides the list and shows the animation.
                    binding.recyclerview.visibility =
                        if (productAdapter.itemCount > 0) View.VISIBLE else View.GONE
                    binding.noDataFound.LottieAnimationNoDataFound.visibility =
                        if (productAdapter.itemCount == 0) View.VISIBLE else View.GONE
                }
                is LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.noDataFound.LottieAnimationNoDataFound.visibility =
                        View.VISIBLE
                }
            }
        }
        loadStateListener = listener
        productAdapter.addLoadStateListener(listener)
    }

    /**
     * Fetches the subcategories of tempCategoryIs and replaces the global list that the
     * subcategory strip displays.
     */
    private fun getSubcategory() {
        val helper = RetrofitHelper(mActivity)
        val callback = object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                val responseText = body.body()?.string()
                Timber.d("getSubcategory onSuccess: " + responseText)
                val jsonObject = JSONObject(responseText.toString())
                App.catDetailArrivalList.clear()
                // Each entry's "name" is passed for both name arguments of SubCategory.
                for (i in 0 until jsonObject.getJSONArray("subcategories").length()) {
                    App.catDetailArrivalList.add(SubCategory(jsonObject.getJSONArray("subcategories")
                        .getJSONObject(i).getInt("id"),
                        jsonObject.getJSONArray("subcategories").getJSONObject(i).getString("name"),
                        jsonObject.getJSONArray("subcategories").getJSONObject(i).getString("name")))
                }
                // "All" with id 0 is prepended only when at least one subcategory came back, so a
                // category without subcategories shows an empty strip.
                if (App.catDetailArrivalList.isNotEmpty()) {
                    App.catDetailArrivalList.add(0,
                        SubCategory(0,
                            getTranslateFromBackend("all_title", "All"),
                            getTranslateFromBackend("all_title", "All")))
                }
                // categoryAdapter may still be null if the response arrives before loadAllData;
                // the strip then picks up the filled list when that adapter is built.
                categoryAdapter?.notifyDataSetChanged()
            }

            override fun onError(code: Int, error: String) {
                // Errors are handed to the base class's validJson.
                validJson(error)
            }
        }
        helper.callApi(mActivity,
            helper.api().getSubCategory("Bearer " + ConstantValues.API_TOKEN,
                tempCategoryIs.toString()),
            callback)
    }

    /**
     * Sets up back and cart navigation, the cart badge and the title; the category drop-down opens
     * only under the same two conditions that show its arrow.
     */
    private fun setToolBarData() {
        binding.apply {
            ivBack.setOnClickListener {
                mActivity.supportFragmentManager.popBackStack()
            }
            ivCart.setImageResource(R.drawable.ic_cart)
            Utils.imageViewColorChange(ivCart)
            badge.background = Shapes().createOvalDrawable(mActivity, Utils.dynamicStrColor(), 25F)
            ivCart.setOnClickListener {
                ConstantValues.gotoFragmentWithNoArgument(fm, CartFragment(), true)
            }
            sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner) { count ->
                badge.visibility = if (count > 0) View.VISIBLE else View.GONE
                badge.text = count.toString()
            }
            // An empty name leaves the layout's default title in place.
            if (categoriesItem.name.isNotEmpty()) mainTitle.text = categoriesItem.name.uppercase()
            if (Utils.viewHideShow("show_category_details_drop_down")) {
                arguments?.let {
                    if (it.getBoolean("isFromAllCategory",false)) {
                        // Choosing another category resets the filter to "0", refetches its
                        // subcategories and rebuilds the adapters through loadAllData.
                        llCategoryData.setOnClickListener {
                            AllCategoryBottomSheet(ConstantValues.allCategoryData) { categoriesData ->
                                categoriesItem = categoriesData
                                tempCategoryIs = categoriesData.id
                                subCategories = "0"
                                mainTitle.text = categoriesItem.name.uppercase()
                                getSubcategory()
                                loadAllData()
                            }.show(mActivity.supportFragmentManager,
                                "AllCategoryBottomSheet")
                        }
                    }
                }
            }
        }
    }
}
