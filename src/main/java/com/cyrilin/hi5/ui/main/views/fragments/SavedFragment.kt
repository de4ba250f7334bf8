/*
 * Loads two paged lists from SharedViewModel and shows them in one screen: salons from
 * getSavedSalonList and products from getSavedProductListDataSource, with two tab headers to
 * switch between them. Each load cancels that list's previous collecting job, starts a new one
 * that submits PagingData to its adapter, and replaces that adapter's load-state listener. The
 * listener toggles the shared progress bar and calls checkHasData. checkHasData compares both
 * adapters' item counts and shows either the empty state, a single list without tabs, or both
 * lists with the tab kept in lastSelection. binding is assigned in onChildCreateView, and every
 * other method reads it, so that method must run before the rest.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.FragmentSavedBinding
import com.cyrilin.hi5.ui.main.adapters.SavedProductPagingAdapter
import com.cyrilin.hi5.ui.main.adapters.SavedSalonPagingAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * fragment for saved
 */
class SavedFragment : BaseFragment(), View.OnClickListener {
    /**
     * Filled from the "param1" and "param2" argument keys in onCreate, and null when the fragment
     * was created without arguments.
     */
    private var param1: String? = null
    private var param2: String? = null

    companion object {
        const val TAG = "SavedFragment"

        /**
         * Puts both strings under the same keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SavedFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    lateinit var binding: FragmentSavedBinding
    /**
     * Holds either "service" or "shop", meaning the salon tab or the product tab. checkHasData
     * reads it to re-select the same tab after a reload, and its "service" start value means
     * salons are shown first when both lists have items.
     */
    var lastSelection = "service"
    lateinit var arrayList: ArrayList<Product>
    lateinit var fm: FragmentManager
    private lateinit var sharedViewModel: SharedViewModel
    lateinit var salonItemAdapter: SavedSalonPagingAdapter
    lateinit var productAdapter: SavedProductPagingAdapter
    /**
     * The running collector for each list is kept so the next reload can cancel it before starting
     * another.
     */
    private var salonJob: Job? = null
    private var productJob: Job? = null
    /**
     * Each listener is kept so it can be removed before a new one is added. Without that, every
     * reload would add one more listener, and each one would run checkHasData again.
     */
    private var salonLoadStateListener: ((CombinedLoadStates) -> Unit)? = null
    private var productLoadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Passed to both adapters. It reloads only the list that is currently visible. When neither
     * list is visible, for example in the empty state, it reloads both so checkHasData can look at
     * the counts again.
     */
    var onClickFavorite = object :
        OnClickFavorite {
        override fun onClickFavorite() {
            when {
                binding.rvSalon.isVisible -> { //salon fragment show
                    getFavoriteSalon()
                }

                binding.rvProduct.isVisible -> { //product fragment show
                    loadProductData()
                }

                else -> {
                    getFavoriteSalon()
                    loadProductData()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        arrayList = ArrayList()
        // The ViewModel comes from the activity's provider, so fragments of the same activity get
        // the same instance.
        sharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productAdapter =
            SavedProductPagingAdapter(fm, mActivity, sharedViewModel, onClickFavorite)
        binding.rvProduct.hasFixedSize()
        // Picks the product grid width from a stored theme value. For example, "1" gives 2
        // columns, "2" or "3" gives 1 column, and any other or missing value gives 2 columns.
        val themeType = Utils.getValueByKey("mobile_shop_pages_theme")
        val columnCount = when (themeType) {
            "1" -> 2
            "2", "3" -> 1
            else -> 2
        }
        binding.rvProduct.layoutManager =
            GridLayoutManager(mActivity, columnCount)
        themeColorChange()
        binding.rvProduct.adapter = productAdapter

        salonItemAdapter = SavedSalonPagingAdapter(fm, mActivity, onClickFavorite)
        binding.rvSalon.adapter = salonItemAdapter

        Utils.imageViewColorChange(binding.ivFavoriteNoData)
        // Requires a stored current user, because the !! throws when there is none. Guests are
        // sent to AccountFragment without loading either list.
        if (ConstantValues.prefs.currentUser!!.userType.equals("guest", true)) {
            gotoFragmentWithNoArgument(AccountFragment())
        } else {
            getFavoriteSalon()
            loadProductData()
        }
        binding.findDealButton.setOnClickListener(this)
        // Both tab clicks reload both lists, not just the one shown, because checkHasData decides
        // what to show from both adapters' counts.
        binding.llSalon.setOnClickListener {
            //salon fragment show
            binding.llSalon.setBackgroundResource(R.drawable.tab_bg_lightsalmon_left_radius_booking_selected)
            binding.llProduct.setBackgroundResource(R.drawable.tab_bg_right_radius_booking_selected)
            binding.tvMySalon.setTextColor(Color.parseColor("#ffffff"))
            binding.tvProduct.setTextColor(Color.parseColor("#c7c7cc"))
            // Set before the reload so that checkHasData keeps this tab selected when both lists
            // turn out to have items.
            lastSelection = "service"
            binding.rvSalon.visibility = View.VISIBLE
            binding.rvProduct.visibility = View.GONE
            getFavoriteSalon()
            loadProductData()
        }
        binding.llProduct.setOnClickListener {
            //product fragment show
            binding.llSalon.setBackgroundResource(R.drawable.tab_bg_left_radius_booking_selected)
            binding.llProduct.setBackgroundResource(R.drawable.tab_bg_lightsalmon_right_radius_booking_selected)
            binding.tvMySalon.setTextColor(Color.parseColor("#c7c7cc"))
            binding.tvProduct.setTextColor(Color.parseColor("#ffffff"))
            lastSelection = "shop"
            binding.rvSalon.visibility = View.GONE
            binding.rvProduct.visibility = View.VISIBLE
            getFavoriteSalon()
            loadProductData()
        }
    }

    /**
     * color change in the progress bar
     */
    private fun themeColorChange() {
        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.setTrackColor(Utils.dynamicColor(128))
    }

    /**
     * check list is empty or not
     */
    private fun checkHasData() {
        // Must run after a refresh finishes, because itemCount only counts items already loaded.
        // For example, 3 products and 0 salons shows only the product list with the tabs hidden,
        // while 0 and 0 shows the no-data layout.
        when {
            productAdapter.itemCount == 0 && salonItemAdapter.itemCount == 0 -> {
                binding.noDataFound.visibility = View.VISIBLE
                binding.hasDataLayout.visibility = View.GONE
            }

            productAdapter.itemCount > 0 && salonItemAdapter.itemCount == 0 -> {
                binding.hasDataLayout.visibility = View.VISIBLE
                binding.rvProduct.visibility = View.VISIBLE
                binding.llTab.visibility = View.GONE
                binding.rvSalon.visibility = View.GONE
                binding.noDataFound.visibility = View.GONE
            }

            salonItemAdapter.itemCount > 0 && productAdapter.itemCount == 0 -> {
                binding.hasDataLayout.visibility = View.VISIBLE
                binding.rvSalon.visibility = View.VISIBLE
                binding.llTab.visibility = View.GONE
                binding.rvProduct.visibility = View.GONE
                binding.noDataFound.visibility = View.GONE
            }

            else -> {
                binding.llTab.visibility = View.VISIBLE
                binding.hasDataLayout.visibility = View.VISIBLE
                binding.noDataFound.visibility = View.GONE
                // Uses the same styling as the tab click listeners so that the selected tab looks
                // the same after a reload.
                if (lastSelection == "shop") { //product fragment show
                    binding.llSalon.setBackgroundResource(R.drawable.tab_bg_left_radius_booking_selected)
                    binding.llProduct.setBackgroundResource(R.drawable.tab_bg_lightsalmon_right_radius_booking_selected)
                    binding.tvMySalon.setTextColor(Color.parseColor("#c7c7cc"))
                    binding.tvProduct.setTextColor(Color.parseColor("#ffffff"))
                    lastSelection = "shop"
                    binding.rvSalon.visibility = View.GONE
                    binding.rvProduct.visibility = View.VISIBLE
                } else { //salon fragment show
                    binding.llSalon.setBackgroundResource(R.drawable.tab_bg_lightsalmon_left_radius_booking_selected)
                    binding.llProduct.setBackgroundResource(R.drawable.tab_bg_right_radius_booking_selected)
                    binding.tvMySalon.setTextColor(Color.parseColor("#ffffff"))
                    binding.tvProduct.setTextColor(Color.parseColor("#c7c7cc"))
                    lastSelection = "service"
                    binding.rvSalon.visibility = View.VISIBLE
                    binding.rvProduct.visibility = View.GONE
                }
            }
        }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater with no parent container, and the result
        // is assigned to the field the rest of the class uses.
        binding = FragmentSavedBinding.inflate(layoutInflater)
        // The title is the backend translation for "saved_deals_title", or "Favourite" when there
        // is none, shown in upper case.
        setActionBarTitleAndColorOfMainHostActivity(
            getTranslateFromBackend(
                "saved_deals_title",
                "Favourite"
            ).uppercase(), R.color.black
        )
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        return binding.root
    }

    /**
     * Only findDealButton has this fragment set as its click listener, so the check is the only
     * branch.
     */
    override fun onClick(v: View) {
        if (v == binding.findDealButton) {
            //go to category fragment when saved data not available
            gotoFragmentWithNoArgument(CategoryFragment())
        }
    }

    /**
     * get favorite salon list
     */
    private fun getFavoriteSalon() {
        // When "is_service" equals "0", salons are never requested and no salon load-state
        // listener is added. The salon adapter then keeps its current count, which starts empty,
        // so checkHasData shows the product list on its own.
        val isSellOnlyProduct = Utils.getValueByKey("is_service") == "0"
        if (isSellOnlyProduct) {
            salonItemAdapter.notifyDataSetChanged()
        } else {
            val map = HashMap<String, String>()
            salonJob?.cancel()
            // collectLatest drops the previous PagingData when a newer one arrives, and cancelling
            // salonJob first stops an older collector from sending data to the same adapter.
            salonJob = lifecycleScope.launch {
                sharedViewModel.getSavedSalonList(map).collectLatest {
                    salonItemAdapter.submitData(it)
                    salonItemAdapter.notifyDataSetChanged()
                }
            }
            salonLoadStateListener?.let { salonItemAdapter.removeLoadStateListener(it) }
            // A refresh error falls into the else branch, which still hides the progress bar and
            // runs checkHasData so the screen does not keep showing the spinner.
            salonLoadStateListener = { loadState: CombinedLoadStates ->
                when (loadState.refresh) {
                    is LoadState.NotLoading -> {
                        binding.progressBar.visibility = View.GONE
                        checkHasData()
                    }

                    is LoadState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    else -> {
                        //checking for empty data cases
                        checkHasData()
                        //for stopping the loading bar
                        binding.progressBar.visibility = View.GONE
                    }
                }
                salonItemAdapter.notifyDataSetChanged()
            }
            salonItemAdapter.addLoadStateListener(salonLoadStateListener!!)
        }
    }

    /**
     * get favorite product list
     */
    private fun loadProductData() {
        // An empty map, so the product request carries no input parameters.
        val inputParameter = HashMap<String, String>()
        productJob?.cancel()
        productJob = lifecycleScope.launch {
            sharedViewModel.getSavedProductListDataSource(inputParameter).collectLatest {
                productAdapter.submitData(it)
            }
        }
        productLoadStateListener?.let { productAdapter.removeLoadStateListener(it) }
        // Works the same way as the salon listener, except that products are always loaded,
        // whatever the "is_service" value.
        productLoadStateListener = { loadState: CombinedLoadStates ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    binding.progressBar.visibility = View.GONE
                    //empty check
                    checkHasData()
                }

                is LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                else -> {
                    //checking for empty data cases
                    checkHasData()
                    //for stopping the loading bar
                    binding.progressBar.visibility = View.GONE
                }
            }
            productAdapter.notifyDataSetChanged()
        }
        productAdapter.addLoadStateListener(productLoadStateListener!!)
    }

    /**
     * The adapters call this to make the fragment reload the visible list, through the
     * onClickFavorite field.
     */
    interface OnClickFavorite {
        fun onClickFavorite()
    }
}
