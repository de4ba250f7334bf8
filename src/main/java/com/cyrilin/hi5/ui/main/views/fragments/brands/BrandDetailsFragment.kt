/*
 * The fragment shows one brand's products as a paged grid, with a horizontal strip of that brand's
 * categories above it. onCreate reads the brand from the arguments and gets the activity-scoped
 * SharedViewModel. onChildCreateView inflates the binding and sets the toolbar titles;
 * onViewCreated then builds the cart badge menu, picks the grid columns, starts collecting paged
 * products into PagingProductAdapter and calls getCategory. Tapping a category stores its id in
 * subCategories and calls loadDataByCatId, which queries the view model again with that filter.
 * The badge reads App.badgeCount when it is built and follows SharedViewModel.updatedBadgeCount
 * afterwards.
 */
package com.cyrilin.hi5.ui.main.views.fragments.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.MenuProvider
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
import com.cyrilin.hi5.data.model.beTheFirstGrab.SubCategory
import com.cyrilin.hi5.data.model.brand.BrandsProductData
import com.cyrilin.hi5.data.model.getcategory.GetCategories
import com.cyrilin.hi5.databinding.FragmentBrandDetailsBinding
import com.cyrilin.hi5.ui.main.adapters.PagingProductAdapter
import com.cyrilin.hi5.ui.main.adapters.SubCategoryGetAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Response

class BrandDetailsFragment : BaseFragment() {
    lateinit var binding: FragmentBrandDetailsBinding
    /**
     * Assigned only when arguments exist; without a "BrandsProductData" argument, the first read
     * in onChildCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var brandProduct: BrandsProductData
    private val mapString = HashMap<String, String>()
    lateinit var productAdapter: PagingProductAdapter
    private lateinit var sharedViewModel: SharedViewModel
    lateinit var fm: FragmentManager
    /**
     * Selected category id as a string; "0" means all categories, and in that case the category_id
     * parameter is left out of the request.
     */
    var subCategories = "0"
    /**
     * Rebuilt from each category response; when it is not empty, an "All" entry with id 0 is put
     * first so that tapping it resets the filter.
     */
    var catDetailArrivalList = ArrayList<SubCategory>()
    /**
     * Kept so loadDataByCatId can remove its previous listener before adding a new one; the
     * listener added in onViewCreated is not stored and stays attached.
     */
    private var catLoadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here first because fm and sharedViewModel below both depend on it.
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        // Scoped to the activity, so the badge count observed here is the same instance that other
        // fragments of this activity use.
        sharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
        arguments?.let {
            brandProduct =
                it.getSerializable("BrandsProductData") as BrandsProductData
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // badgeView and badgeObserved belong to this provider object, so they survive menu
        // rebuilds but not a new view.
        val menuProvider = object : MenuProvider {
            private var badgeView: TextView? = null
            private var badgeObserved = false
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                val item = menu.findItem(R.id.action_notifications)
                // Inflate your custom layout
                val inflater = LayoutInflater.from(requireContext())
                // Inflated with no parent; it is attached only later, as the menu item's action
                // view.
                val actionView = inflater.inflate(R.layout.menu_item_badge, null)
                val cardView = actionView.findViewById<ImageView>(R.id.ivCart)
                val textBadge = actionView.findViewById<TextView>(R.id.badge)

                cardView.setImageResource(R.drawable.ic_cart)
                Utils.imageViewColorChange(cardView)
                textBadge?.text = App.badgeCount.toString()
                // A count of zero or less hides the badge entirely.
                textBadge?.visibility =
                    if (App.badgeCount > 0) View.VISIBLE else View.GONE


                textBadge?.background = Shapes().createOvalDrawable(
                    mActivity,
                    Utils.dynamicStrColor(),
                    25f
                )


                actionView.setOnClickListener {
                    ConstantValues.gotoFragmentWithNoArgument(fm, CartFragment(), true)

                }
                // Updates the current action view's badge text directly between menu rebuilds.
                // Visibility is set only when the menu is rebuilt.
                badgeView = textBadge
                // onCreateMenu runs on every rebuild, but the flag registers the observer only
                // once; badgeView is reassigned on each rebuild, so that single observer always
                // writes into the newest action view.
                if (!badgeObserved) {
                    badgeObserved = true
                    sharedViewModel.updatedBadgeCount
                        .observe(viewLifecycleOwner) { bageCount ->
                            // Update the text inside the badge
                            badgeView?.text = bageCount.toString()
                        }
                }


                item?.setActionView(actionView)


            }

            // Both cart ids open the cart and return true to mark the event as consumed; any other
            // item is left for other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.cart, R.id.llCart -> {
                        ConstantValues.gotoFragmentWithNoArgument(fm, CartFragment(), true)

                        true
                    }

                    else -> false
                }
            }
        }

        // Add to host activity
        mActivity.addMenuProvider(menuProvider, viewLifecycleOwner)


        // Saves the count to App.badgeCount and forces a menu rebuild, which is what refreshes
        // badge visibility. Example: the count goes from 0 to 3, the rebuild reads 3 in
        // onCreateMenu and the badge becomes visible with "3".
        sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner) { bageCount ->
            App.badgeCount = bageCount
            mActivity.invalidateOptionsMenu() // Recreate the menu
        }


        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.setTrackColor(Utils.dynamicColor(128))
        // Theme "2" and "3" give one column; "1" and any other value give two.
        when (Utils.getValueByKey("mobile_shop_pages_theme")) {

            "1" -> {
                binding.rvMain.layoutManager =
                    GridLayoutManager(mActivity, 2)
            }

            "2" -> {
                binding.rvMain.layoutManager =
                    GridLayoutManager(mActivity, 1)
            }

            "3" -> {
                binding.rvMain.layoutManager =
                    GridLayoutManager(mActivity, 1)
            }

            else -> {
                binding.rvMain.layoutManager =
                    GridLayoutManager(mActivity, 2)
            }
        }

        productAdapter =
            PagingProductAdapter(fm, mActivity, sharedViewModel)

        // With the starting value "0" the map is emptied, so the first request has no category
        // filter.
        val paramMap = HashMap<String, String>()
        paramMap["category_id"] = subCategories
        if (subCategories.equals("0", ignoreCase = true)) {
            paramMap.clear()
        }

        // collectLatest drops work on older PagingData when a new one arrives; the coroutine runs
        // in the fragment's lifecycleScope.
        lifecycleScope.launch {
            // The !! throws if the brand has no id.
            sharedViewModel.getBrandsDetailsFragment(brandProduct.id!!, paramMap)
                .collectLatest { data ->
                    productAdapter.submitData(data)
                }
        }

        binding.rvMain.hasFixedSize()
        binding.rvMain.adapter = productAdapter
        // On an initial-load error this listener shows the empty-state view; when loading
        // finishes, that view is shown only if no items came back.
        productAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    binding.noDataFound.root.visibility =
                        if (productAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    binding.progressBar.visibility = View.GONE
                }

                is LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                else -> {
                    binding.noDataFound.root.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            }
            productAdapter.notifyDataSetChanged()
        }
        // Called after the product list is wired up; the category strip fills in asynchronously
        // when the response arrives.
        getCategory()
    }


    /**
     * The filter comes from subCategories, which the category click handler sets before calling
     * this.
     */
    fun loadDataByCatId(categoryId: String) {

        val paramMap = HashMap<String, String>()
        // Example: tapping a category with id 12 gives {category_id=12}; tapping "All" (id 0)
        // clears the map and loads every product again.
        paramMap["category_id"] = subCategories
        if (subCategories.equals("0", ignoreCase = true)) {
            paramMap.clear()
        }

        lifecycleScope.launch {
            sharedViewModel.getBrandsDetailsFragment(brandProduct.id!!, paramMap)
                .collectLatest { data ->
                    productAdapter.submitData(data)
                }
        }


        binding.rvMain.hasFixedSize()
        binding.rvMain.adapter = productAdapter
        // Removing the previous listener stops repeated taps from stacking state listeners on the
        // adapter.
        catLoadStateListener?.let { productAdapter.removeLoadStateListener(it) }
        catLoadStateListener = { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    binding.progressBar.visibility = View.GONE
                    if (productAdapter.itemCount == 0) {
                        binding.noDataFound.root.visibility = View.VISIBLE
                        // The animation's visibility is set together with its container because
                        // the click handler hides it on each tap.
                        binding.noDataFound.LottieAnimationNoDataFound.visibility = View.VISIBLE
                    } else {
                        binding.noDataFound.root.visibility = View.GONE
                        binding.noDataFound.LottieAnimationNoDataFound.visibility = View.GONE

                    }
                    productAdapter.notifyDataSetChanged()

                }

                is LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                else -> {
                    // On error this listener hides the empty view, while the listener from
                    // onViewCreated shows it; both stay attached to the adapter.
                    binding.noDataFound.root.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        productAdapter.addLoadStateListener(catLoadStateListener!!)
        productAdapter.notifyDataSetChanged()
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, which reads binding through the lateinit property.
        binding = FragmentBrandDetailsBinding.inflate(layoutInflater)
        showOrHideBackButtonOfMainHostActivity(true)
        context?.getColor(R.color.white)
            ?.let { changeToolbarColorOfMainHostActivity(it) }


        // Title is the translated "brands_brand_title" (default "Brands ") in upper case; the
        // subtitle is the brand name in upper case, which shows as "NULL" when the name is null.
        val systemTitle = getTranslateFromBackend("brands_brand_title", "Brands ").uppercase()
        val appName = brandProduct.name.toString().uppercase()

        setActionBarTitleWithSubTitleAndColorOfMainHostActivity(
            systemTitle, appName, R.color.black
        )

        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)

        return binding.root
    }

    /**
     * Requests the brand's categories with an empty parameter map and a bearer token, then turns
     * each entry of categories1 into a SubCategory with an empty third field and binds the result
     * to the horizontal strip.
     */
    fun getCategory() {
        val paramsStr: HashMap<String, String> = HashMap<String, String>()
        val retrofitHelper = RetrofitHelper(requireContext())
        retrofitHelper.callApi(mActivity, retrofitHelper.api().productsByBrandCategoryNative("Bearer " + ConstantValues.API_TOKEN,
            brandProduct.id.toString(),
            paramsStr
        ), object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(data: Response<ResponseBody?>) {
                // The !! throws if the successful response has no body.
                val response = data.body()!!.string()
                val getCategories = Gson().fromJson(response, GetCategories::class.java)
                catDetailArrivalList.clear()
                var id = 0
                var catName = ""
                for (i in getCategories.categories1.indices) {
                    id = getCategories.categories1[i].id
                    catName = getCategories.categories1[i].name
                    catDetailArrivalList.add(SubCategory(id, catName, ""))
                }


                // "All" is added only when at least one category came back, so an empty response
                // leaves the strip empty.
                if (catDetailArrivalList.isNotEmpty()) {
                    catDetailArrivalList.add(
                        0,
                        SubCategory(0, getTranslateFromBackend("all_title", "All"), "")
                    )
                }


                val adapterStoryView =
                    SubCategoryGetAdapter(requireContext(),
                        catDetailArrivalList,
                        object : OnClickListenerDynamic<SubCategory> {
                            // Hides the no-data animation, records the tapped id, then reloads the
                            // products with that filter.
                            override fun onItemClickListener(model: SubCategory) {
                                binding.noDataFound.LottieAnimationNoDataFound.visibility =
                                    View.GONE
                                productAdapter.notifyDataSetChanged()
                                subCategories = model.id.toString()
                                loadDataByCatId(brandProduct.id.toString())
                            }
                        })
                binding.rvSubCategory.hasFixedSize()
                binding.rvSubCategory.layoutManager =
                    LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                binding.rvSubCategory.adapter = adapterStoryView
                adapterStoryView.notifyDataSetChanged()
            }

            override fun onError(code: Int, error: String) {
                // Errors whose text contains "Data not found" (in any case) are ignored; every
                // other error text goes to validJson.
                if (!error.contains("Data not found", ignoreCase = true)) {
                    validJson(error)
                }
            }
        })
    }

    /**
     * Builds the same cart badge through the fragment options-menu callbacks; each call registers
     * another updatedBadgeCount observer tied to viewLifecycleOwner.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu, menu)
        val item = menu.findItem(R.id.action_notifications)
        // Inflate your custom layout
        val badgeInflater = LayoutInflater.from(requireContext())
        val actionView = badgeInflater.inflate(R.layout.menu_item_badge, null)
        val cardView = actionView.findViewById<ImageView>(R.id.ivCart)
        val textBadge = actionView.findViewById<TextView>(R.id.badge)

        cardView.setImageResource(R.drawable.ic_cart)
        Utils.imageViewColorChange(cardView)

        textBadge?.text = App.badgeCount.toString()
        textBadge?.visibility =
            if (App.badgeCount > 0) View.VISIBLE else View.GONE


        textBadge?.background = Shapes().createOvalDrawable(
            mActivity,
            Utils.dynamicStrColor(),
            25f
        )


        actionView.setOnClickListener {
            gotoFragmentWithNoArgument(CartFragment())
        }
        sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner) { bageCount ->
            // Update the text inside the badge
            textBadge?.text = bageCount.toString()
        }
        item?.actionView = actionView

        super.onCreateOptionsMenu(menu, inflater)

    }

    /**
     * Only R.id.cart is handled here; the result always comes from super, even after navigating to
     * the cart.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.cart -> {
                gotoFragmentWithNoArgument(CartFragment())
            }

        }
        return super.onOptionsItemSelected(item)
    }

}
