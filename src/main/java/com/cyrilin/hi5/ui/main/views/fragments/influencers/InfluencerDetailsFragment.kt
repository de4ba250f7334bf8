/*
 * Shows one influencer's products as a paged grid, with a horizontal row of category filters above
 * it and a cart badge in the toolbar. onCreate reads the influencer from the arguments,
 * onChildCreateView inflates the binding and sets the title, and onViewCreated then fetches
 * categories and starts paging. Tapping a category stores its id in subCategories and reruns
 * loadProducts. Each run cancels the previous collection job and swaps the load-state listener, so
 * only one of each is active. Badge counts flow from the shared view model's updatedBadgeCount
 * into App.badgeCount and into the menu's badge text.
 */
package com.cyrilin.hi5.ui.main.views.fragments.influencers

import android.os.Bundle
import android.util.Log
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.beTheFirstGrab.SubCategory
import com.cyrilin.hi5.data.model.getcategory.GetCategories
import com.cyrilin.hi5.data.model.influencers.Influencer
import com.cyrilin.hi5.databinding.FragmentInfluencerDetailsBinding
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
import java.util.Locale

class InfluencerDetailsFragment : BaseFragment() {
    
    lateinit var fm: FragmentManager
    lateinit var binding: FragmentInfluencerDetailsBinding
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Set only inside the arguments block, so the fragment must be created with arguments or the
     * first read in onChildCreateView throws.
     */
    private lateinit var influencer: Influencer
    private lateinit var productAdapter: PagingProductAdapter
    /**
     * Held so that each menu rebuild can remove the previous badge observer before adding a new
     * one, rather than piling up observers on old text views.
     */
    private var badgeTextObserver: Observer<Int>? = null
    private var productsJob: Job? = null
    /**
     * Held so loadProducts can detach the previous listener; adapter listeners would otherwise
     * accumulate with every category change.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Category id sent with the product query, as a string. "0" matches the id of the "All" entry
     * that getCategory inserts, so the first load and choosing All make the same request.
     */
    private var subCategories = "0"
    var catDetailArrivalList = ArrayList<SubCategory>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        arguments?.let {
            // A non-empty influencerID wins; only when it is missing or empty must a serialized
            // Influencer be present under "Influencer".
            val bundleinfluencerID = it.getString("influencerID", "")
            if (bundleinfluencerID.isNullOrEmpty()) {
                influencer = it.getSerializable("Influencer") as Influencer
            } else {
                // parseInt throws on a non-numeric id string; the third constructor value is left
                // empty.
                influencer = Influencer(Integer.parseInt(it.getString("influencerID", "")), it.getString("influencerName", ""), "")
            }
        }
        // Initialize the ViewModel
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        // The view model is activity-scoped and outlives this fragment, so its stored flow is
        // cleared before this fragment requests products.
        sharedViewModel.productsByInfulencerFlow = null
        // Created once per fragment rather than per view; loadProducts attaches it to the
        // recycler.
        productAdapter = PagingProductAdapter(fm, mActivity, sharedViewModel)
    
    }
    
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps App.badgeCount current, and invalidateOptionsMenu makes onCreateMenu run again, so
        // the badge visibility is recomputed from the new count.
        sharedViewModel.updatedBadgeCount.observe(
            viewLifecycleOwner, Observer { count ->
                App.badgeCount = count
                mActivity.invalidateOptionsMenu()
            })
        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.trackColor = Utils.dynamicColor(128)
        // The category request is asynchronous, so paging starts at once with the current
        // subCategories value while the filter row fills in later.
        getCategory()
        loadProducts(influencer.id)
        // Setup MenuProvider to handle menu creation and item selection
        mActivity.addMenuProvider(object : MenuProvider {
            
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                val notificationItem = menu.findItem(R.id.action_notifications)
                val inflater = LayoutInflater.from(requireContext())
                val actionViewLayout = inflater.inflate(R.layout.menu_item_badge, null)
                val imageView = actionViewLayout.findViewById<ImageView>(R.id.ivCart)
                val textView = actionViewLayout.findViewById<TextView>(R.id.badge)
                imageView.setImageResource(R.drawable.ic_cart)
                Utils.imageViewColorChange(imageView)
                textView?.text = App.badgeCount.toString()
                // A count of 0 hides the badge; a count of 3 shows "3".
                textView?.visibility = if (App.badgeCount > 0) View.VISIBLE else View.GONE
                textView?.background = Shapes().createOvalDrawable(mActivity, Utils.dynamicStrColor(), 25f)
                actionViewLayout.setOnClickListener {
                    // Handle click event for the badge
                    ConstantValues.gotoFragmentWithNoArgument(fm, CartFragment(), true)
                }
                badgeTextObserver?.let { sharedViewModel.updatedBadgeCount.removeObserver(it) }
                // Updates only the text; visibility changes arrive through the menu rebuild
                // triggered by the observer in onViewCreated.
                badgeTextObserver = Observer<Int> { count ->
                    // Update the badge text when the count changes
                    textView?.text = count.toString()
                }.also { sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner, it) }
                // Set the action view layout as the menu item view
                notificationItem?.setActionView(actionViewLayout)
            }
            
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // Both ids lead to the same cart navigation; any other item is reported as
                    // unhandled.
                    R.id.cart, R.id.llCart -> {
                        ConstantValues.gotoFragmentWithNoArgument(fm, CartFragment(), true)
                        true
                    }
                    
                    else -> false
                }
            }
        }, viewLifecycleOwner)
    }
    
    private fun loadProducts(id: Int) {
        binding.recyclerview.hasFixedSize()
        binding.recyclerview.adapter = productAdapter
        // Theme "2" or "3" gives a single column; "1" and every other value, including a missing
        // one, give two.
        when (Utils.getValueByKey("mobile_shop_pages_theme")) {
            "1" -> binding.recyclerview.layoutManager = GridLayoutManager(mActivity, 2)
            "2", "3" -> binding.recyclerview.layoutManager = GridLayoutManager(mActivity, 1)
            else -> binding.recyclerview.layoutManager = GridLayoutManager(mActivity, 2)
        }
        Log.d(TAG, "loadProducts: subCategories:- $subCategories id:- $id")
        // Cancelling first stops an earlier category's paging data from reaching the adapter after
        // the new one. collectLatest also drops an in-flight submitData when newer data arrives.
        productsJob?.cancel()
        productsJob = viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.productsByInfulencer(id, subCategories).collectLatest { pagingData ->
                productAdapter.submitData(pagingData)
            }
        }
        loadStateListener?.let { productAdapter.removeLoadStateListener(it) }
        loadStateListener = { loadState: CombinedLoadStates ->
            if (loadState.refresh is LoadState.NotLoading) {
                binding.progressBar.visibility = View.GONE
                // An empty result hides the category row as well as the product grid and shows the
                // no-data animation instead.
                if (productAdapter.itemCount == 0) {
                    binding.noDataFound.LottieAnimationNoDataFound.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerview.visibility = View.GONE
                    binding.subCatRecyclerview.visibility = View.GONE
                } else {
                    binding.recyclerview.visibility = View.VISIBLE
                    binding.noDataFound.LottieAnimationNoDataFound.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                    binding.subCatRecyclerview.visibility = View.VISIBLE
                }
                productAdapter.notifyDataSetChanged()
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
        // Assigned just above, so the non-null assertion holds.
        productAdapter.addLoadStateListener(loadStateListener!!)
    }
    
    override fun onChildCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the root is returned
        // unattached.
        binding = FragmentInfluencerDetailsBinding.inflate(layoutInflater)
        showOrHideBackButtonOfMainHostActivity(true)
        context?.let { changeToolbarColorOfMainHostActivity(it.getColor(R.color.white)) }
        // The title is the translated "influencers" label and the subtitle is the influencer's
        // name, both upper-cased with Locale.ROOT; a name of "Ann" shows as "ANN".
        setActionBarTitleWithSubTitleAndColorOfMainHostActivity(
            getTranslateFromBackend("influencers_title", "influencers").uppercase(Locale.ROOT), influencer.name.toString().uppercase(Locale.ROOT), R.color.black
        )
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        return binding.root
    }
    
    var tempPostion = -1
    fun getCategory() {
        val params = HashMap<String, String>()
        
        val retrofitHelper = RetrofitHelper(requireContext())
        // Sends the bearer token and the influencer id as a string, with an empty parameter map.
        val call = retrofitHelper.api().infulencerProductCategoryNative("Bearer " + ConstantValues.API_TOKEN, influencer.id.toString(), params)
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                // The non-null assertion throws if a successful response has no body.
                val responseBodyData = response.body()!!.string()
                val responseBody = Gson().fromJson(responseBodyData, GetCategories::class.java)
                // Cleared first so that a repeated call replaces the list instead of appending
                // duplicates.
                catDetailArrivalList.clear()
                for (i in responseBody.Categories1.indices) {
                    catDetailArrivalList.add(SubCategory(responseBody.Categories1[i].id, responseBody.Categories1[i].name, ""))
                }
                // "All" is prepended only when at least one category came back. For example, three
                // categories give four chips, with All at index 0 and id 0.
                if (catDetailArrivalList.isNotEmpty()) {
                    catDetailArrivalList.add(0, SubCategory(0, getTranslateFromBackend("all_title", "All"), ""))
                }
                // A new adapter is built on every successful response.
                val subCategoryGetAdapter = SubCategoryGetAdapter(requireContext(), catDetailArrivalList, object : OnClickListenerDynamic<SubCategory> {
                    override fun onItemClickListener(selectedCategoryItem: SubCategory) {
                        binding.noDataFound.LottieAnimationNoDataFound.visibility = View.GONE
                        productAdapter.notifyDataSetChanged()
                        // Set before loadProducts because that method reads subCategories for the
                        // query.
                        subCategories = selectedCategoryItem.id.toString()
                        loadProducts(influencer.id)
                    }
                })
                binding.subCatRecyclerview.hasFixedSize()
                binding.subCatRecyclerview.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
                binding.subCatRecyclerview.adapter = subCategoryGetAdapter
                subCategoryGetAdapter.notifyDataSetChanged()
            }
            
            override fun onError(statusCode: Int, msgFromResponse: String) {
                binding.subCatRecyclerview.visibility = View.GONE
                // Messages containing "Data not found", in any letter case, only hide the row;
                // every other message goes to validJson.
                if (!(msgFromResponse.contains("Data not found", true))) validJson(msgFromResponse)
            }
        })
    }
    
    companion object {
        private const val TAG = "InfluencerDetailsFragment"
        
    }
    
}
