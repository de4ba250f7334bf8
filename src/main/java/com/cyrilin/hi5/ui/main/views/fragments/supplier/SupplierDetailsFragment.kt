/*
 * Shows one supplier's products in a two-column paged grid, with a horizontal strip of categories
 * above it that filters the grid. The supplier comes from the "BrandsProductData" argument read in
 * onCreate. onChildCreateView inflates the binding and sets the toolbar titles. onViewCreated then
 * collects paging data from the activity-scoped SharedViewModel into the adapter and fetches the
 * category list through RetrofitHelper. Picking a category stores its id in subCategories and
 * restarts collection through loadDataByCatId, while the cart action in the options menu shows a
 * badge count fed by the same view model.
 */
package com.cyrilin.hi5.ui.main.views.fragments.supplier

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.beTheFirstGrab.SubCategory
import com.cyrilin.hi5.data.model.brand.BrandsProductData
import com.cyrilin.hi5.data.model.getcategory.GetCategories
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.FragmentSupplierDetailsBinding
import com.cyrilin.hi5.ui.main.adapters.PagingProductAdapter
import com.cyrilin.hi5.ui.main.adapters.SubCategoryGetAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.HashMap
import java.util.Locale

class SupplierDetailsFragment : BaseFragment() {

    /**
     * Assigned in onChildCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSupplierDetailsBinding
    lateinit var fm: FragmentManager
    lateinit var productAdapter: PagingProductAdapter
    /**
     * Set only when arguments exist; without a bundle it stays unset and later reads of id or name
     * throw.
     */
    lateinit var supplierData: BrandsProductData
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Chips for the category strip, cleared and rebuilt on each successful category response.
     */
    var catDetailArrivalList = arrayListOf<SubCategory>()
    /**
     * Selected category id as text; "0" stands for the "All" chip and produces an empty parameter
     * map instead of a category_id filter.
     */
    var subCategories = "0"
    /**
     * Kept so a new category selection can cancel the running collection before starting another
     * on the same adapter.
     */
    private var productsJob: Job? = null
    /**
     * Listener added by loadDataByCatId, kept so the next call can remove it rather than stack a
     * second one.
     */
    private var categoryLoadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Kept so a rebuilt options menu removes the previous badge observer before adding its own.
     */
    private var badgeObserver: Observer<Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMActivity(requireActivity())
        App.catDetailProductArrivalList.clear()

        fm = requireActivity().supportFragmentManager

        arguments?.let {
            // API 33 and above use the typed getSerializable overload, and older versions use the
            // untyped call with a cast; a missing entry throws on either path.
            supplierData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("BrandsProductData", BrandsProductData::class.java)!!
            } else {
                it.getSerializable("BrandsProductData") as BrandsProductData
            }
        }
        // Activity scope lets the badge count and the paging source be shared with other fragments
        // of the same activity.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stores the new count in App.badgeCount, then invalidates the menu so onCreateOptionsMenu
        // rebuilds the badge text and visibility from it.
        sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner) { updatedValue ->
            App.badgeCount = updatedValue

            getMActivity().invalidateOptionsMenu()
        }

        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.trackColor = Utils.dynamicColor(128)
        productAdapter = PagingProductAdapter(fm, getMActivity(), sharedViewModel)

        // With the initial "0" the map ends up empty, so the first load requests all of the
        // supplier's products.
        val params = HashMap<String, String>()
        params["category_id"] = subCategories
        if (subCategories.equals("0", true)) {
            params.clear()
        }

        // collectLatest drops an older PagingData once a newer one is emitted, and the
        // viewLifecycleOwner scope ends collection when the view is destroyed.
        productsJob = viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.getSupplierDetailsFragment(supplierData.id!!, params).collectLatest {
                productAdapter.submitData(it)
            }
        }

        binding.rvMain.setHasFixedSize(true)
        binding.rvMain.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvMain.adapter = productAdapter

        binding.progressBar.visibility = View.GONE
        // A refresh that is NotLoading or failed hides the spinner and shows the empty animation
        // only when the adapter holds zero items; Loading shows the spinner.
        productAdapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                binding.noDataFound.LottieAnimationNoDataFound.visibility = if (productAdapter.itemCount == 0) View.VISIBLE else View.GONE
                binding.progressBar.visibility = View.GONE
            } else if (it.refresh is LoadState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.noDataFound.LottieAnimationNoDataFound.visibility = if (productAdapter.itemCount == 0) View.VISIBLE else View.GONE
                binding.progressBar.visibility = View.GONE
            }
            productAdapter.notifyDataSetChanged()
        }

        getCategory()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getCategory() {
        // The query map is empty, so the request carries only the token and the supplier id.
        val param: Map<String, String> = HashMap()

        val retrofitHelper = RetrofitHelper(requireContext())
        retrofitHelper.callApi(getMActivity(), retrofitHelper.api().supplierBProductsNative("Bearer " + ConstantValues.API_TOKEN, supplierData.id.toString(), param), object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {

                // body()!! throws if a successful response has no body.
                val responseString = response.body()!!.string()

                var k = 0
                catDetailArrivalList.clear()
                val catDetailData = Gson().fromJson(responseString, GetCategories::class.java)

                // For example, three categories from the server give four chips: "All" with id 0
                // at index 0, then the three in server order. With none, no "All" chip is added
                // and the strip stays empty.
                k = catDetailData.categories1.size
                for (i in 0..<k) {
                    catDetailArrivalList.addAll(listOf(SubCategory(catDetailData.categories1[i].id, catDetailData.categories1[i].name, "")))
                }

                if (catDetailArrivalList.isNotEmpty()) {
                    catDetailArrivalList.add(0, SubCategory(0, getTranslateFromBackend("all_title", "All"), ""))
                }

                // A tap hides the empty animation, records the chip's id and reloads the grid for
                // this supplier filtered by that id.
                val adapter = SubCategoryGetAdapter(getMActivity(), catDetailArrivalList, object : OnClickListenerDynamic<SubCategory> {
                    override fun onItemClickListener(model: SubCategory) {
                        binding.noDataFound.LottieAnimationNoDataFound.visibility = View.GONE
                        productAdapter.notifyDataSetChanged()
                        subCategories = model.id.toString()

                        loadDataByCatId(supplierData.id.toString())
                    }
                })
                binding.rvSubCategory.hasFixedSize()
                binding.rvSubCategory.layoutManager = LinearLayoutManager(getMActivity(), LinearLayoutManager.HORIZONTAL, false)
                binding.rvSubCategory.adapter = adapter
                adapter.notifyDataSetChanged()
            }

            // Messages containing "Data not found", matched case-insensitively, are ignored; any
            // other error text is passed to validJson.
            override fun onError(code: Int, materialDialog: String) {
                if (!materialDialog.contains("Data not found", true)) {
                    validJson(materialDialog)
                }
            }
        })/* Api call ends */
    }

    /**
     * id is the supplier id as text and is parsed back with toInt, so a non-numeric value throws
     * NumberFormatException.
     */
    private fun loadDataByCatId(id: String) {

        val param = hashMapOf<String, String>()
        param["category_id"] = subCategories
        if (subCategories.equals("0", true)) {
            param.clear()
        }

        val productArrayList = arrayListOf<PagingData<Product>>()
        // Cancelling first stops the previous stream from submitting pages after the new filter's
        // pages arrive.
        productsJob?.cancel()
        productsJob = viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.getSupplierDetailsFragment(id.toInt(), param).collectLatest {
                productAdapter.submitData(it)
                productArrayList.add(it)
                productAdapter.notifyDataSetChanged()
            }
        }

        binding.rvMain.hasFixedSize()
        binding.rvMain.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvMain.adapter = productAdapter // Products Recycler View

        // Only a listener added by an earlier call of this method is removed; the listener added
        // in onViewCreated stays attached alongside it.
        categoryLoadStateListener?.let { productAdapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = {
            if (it.refresh is LoadState.NotLoading) {
                if (productAdapter.itemCount == 0) {
                    binding.noDataFound.LottieAnimationNoDataFound.visibility = View.VISIBLE
                } else {
                    binding.noDataFound.LottieAnimationNoDataFound.visibility = View.GONE
                }
                productAdapter.notifyDataSetChanged()
                binding.progressBar.visibility = View.GONE
            } else if (it.refresh is LoadState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.noDataFound.LottieAnimationNoDataFound.visibility = if (productAdapter.itemCount == 0) View.VISIBLE else View.GONE
                binding.progressBar.visibility = View.GONE
            }
        }
        categoryLoadStateListener = listener
        productAdapter.addLoadStateListener(listener)
        productAdapter.notifyDataSetChanged()
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a container; supplierData must already be set by onCreate, because the
        // subtitle below reads its name.
        binding = FragmentSupplierDetailsBinding.inflate(layoutInflater)
        showToolbarOfMainHostActivity()
        // The title is the translated supplier label and the subtitle is the supplier name. Both
        // are upper-cased with Locale.ROOT, so the result does not depend on the device locale.
        setActionBarTitleWithSubTitleAndColorOfMainHostActivity(getTranslateFromBackend("suppliers_title", "Supplier").uppercase(Locale.ROOT), supplierData.name.toString().uppercase(Locale.ROOT), R.color.black)
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        return binding.root
    }

    @SuppressLint("InflateParams")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu, menu)
        val item = menu.findItem(R.id.action_notifications)
        // Custom action view holding the cart icon and badge, inflated with no parent because it
        // is attached later through actionView.
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.menu_item_badge, null)
        val icon: ImageView = layout.findViewById(R.id.ivCart)
        val badge: TextView? = layout.findViewById(R.id.badge)
        icon.setImageResource(R.drawable.ic_cart)
        Utils.imageViewColorChange(icon)

        badge?.text = App.badgeCount.toString()
        // The badge is hidden when the count is zero or below.
        badge?.isVisible = App.badgeCount > 0
        badge?.background = Shapes().createOvalDrawable(getMActivity(), Utils.dynamicStrColor(), 25f)

        // Clicks on the custom layout open the cart directly from this listener.
        layout.setOnClickListener { gotoFragmentWithNoArgument(CartFragment()) }

        badgeObserver?.let { sharedViewModel.updatedBadgeCount.removeObserver(it) }
        // Updates only the text; visibility is recomputed when the menu is rebuilt after the
        // invalidate in onViewCreated.
        val observer = Observer<Any?> { updatedValue ->
            badge?.text = updatedValue.toString()
        }
        badgeObserver = observer
        sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner, observer)

        item?.actionView = layout
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the cart for the cart item, and the superclass result is still returned for every
        // item.
        if (item.itemId == R.id.cart) gotoFragmentWithNoArgument(CartFragment())
        return super.onOptionsItemSelected(item)
    }
}
