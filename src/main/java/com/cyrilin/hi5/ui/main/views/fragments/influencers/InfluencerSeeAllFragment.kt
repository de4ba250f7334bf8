/*
 * Shows a grid of influencers that loads page by page, with a row of brand products under it and a
 * supplier row that can be filled on request. onCreate gets the activity-scoped SharedViewModel
 * and builds the grid adapter. onChildCreateView inflates the binding and sets the host's action
 * bar. onViewCreated connects the grid to the view model's paged influencer stream and to the
 * adapter's load states, then refreshes the app controls and loads the brand row. Every method
 * after onChildCreateView reads the lateinit binding, so each relies on that inflation having run
 * first.
 */
package com.cyrilin.hi5.ui.main.views.fragments.influencers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.app_controls.AppControls
import com.cyrilin.hi5.data.model.app_controls.AppControlsItem
import com.cyrilin.hi5.data.model.brand.BrandsProductData
import com.cyrilin.hi5.databinding.FragmentWithSeeAllBinding
import com.cyrilin.hi5.ui.main.adapters.BrandProductAdapter
import com.cyrilin.hi5.ui.main.adapters.InfluencerAdapter
import com.cyrilin.hi5.ui.main.adapters.SupplierProductAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.ui.main.views.fragments.brands.BrandSeeAllFragment
import com.cyrilin.hi5.ui.main.views.fragments.supplier.SupplierSeeAllFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Each request and observer is started from onViewCreated or the public loaders, and each is tied
 * to the view lifecycle except the app-controls call.
 */
class InfluencerSeeAllFragment : BaseFragment() {
    companion object {
        private const val TAG = "InfluencerSeeAll"
    }

    /**
     * Scoped to the activity, so this fragment gets the same instance as any other fragment that
     * asks the same activity's provider, and the instance outlives this fragment's view.
     */
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * This is the activity's fragment manager, not the child one, so the adapters and the See All
     * buttons replace screens in the host activity.
     */
    lateinit var fm: FragmentManager
    lateinit var binding: FragmentWithSeeAllBinding
    /**
     * Created once per fragment instance and attached to each new RecyclerView in onViewCreated,
     * so it outlives any single view.
     */
    lateinit var categoryAdapter: InfluencerAdapter
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, so this must run only after
        // attachment, which onCreate guarantees.
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        sharedViewModel = ViewModelProvider(mActivity).get(
            SharedViewModel::class.java
        )
        // With no arguments bundle both params stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        categoryAdapter = InfluencerAdapter(fm, mActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The headers get translated text but are hidden straight away, so the grid shows with no
        // header row.
        binding.headerTitle.text = getTranslateFromBackend("influencers_title", "Influencers")
        binding.headerSeeAll.text = getTranslateFromBackend("see_all_button", "See All")
        binding.headerTitle.visibility = View.GONE
        binding.headerSeeAll.visibility = View.GONE

        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.setTrackColor(Utils.dynamicColor(128))
        binding.recyclerview.hasFixedSize()
        // Tablets use 8 columns and phones 4, so 20 influencers fill 5 full rows on a phone and 3
        // rows on a tablet, the last one holding only 4.
        if (Utils.isTabletDevice(mActivity))
            binding.recyclerview.layoutManager =
                GridLayoutManager(mActivity, 8, RecyclerView.VERTICAL, false)
        else
            binding.recyclerview.layoutManager =
                GridLayoutManager(mActivity, 4, RecyclerView.VERTICAL, false)
        binding.recyclerview.adapter = categoryAdapter


        // collectLatest cancels a pending submitData when a newer PagingData arrives, and the
        // viewLifecycleOwner scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.influencers.collectLatest {
                categoryAdapter.submitData(it)
                categoryAdapter.notifyDataSetChanged()
            }
        }

        // Only the refresh state is checked. Loading shows the progress bar and NotLoading hides
        // it and shows the grid. An error hides the grid, both headers and the progress bar.
        viewLifecycleOwner.lifecycleScope.launch {
            // refresh covers the first load and reloads but not appended pages, so a failed later
            // page leaves the grid on screen.
            categoryAdapter.loadStateFlow.collectLatest { loadState ->
                when (loadState.refresh) {
                    is LoadState.NotLoading -> {
                        binding.progressBar.visibility = View.GONE
                        binding.recyclerview.visibility = View.VISIBLE
                    }
                    is LoadState.Loading -> binding.progressBar.visibility = View.VISIBLE
                    else -> {
                        binding.progressBar.visibility = View.GONE
                        binding.recyclerview.visibility = View.GONE
                        binding.headerSeeAll.visibility = View.GONE
                        binding.headerTitle.visibility = View.GONE
                    }
                }
            }
        }


        if (ConstantValues.getAppControlByKey("supplier_show_in_app") == 1) {
            binding.llSupplier.visibility = View.GONE
        } else {
            binding.llSupplier.visibility = View.GONE
        }

        // Starts an asynchronous request and returns at once, so getBrandProduct runs without
        // waiting for it.
        loadAppControlsList()

        // Only the brand row is loaded here; the supplier row is filled only when supplierData is
        // called.
        getBrandProduct()

    }


    /**
     * Inflates with the fragment's own layoutInflater and ignores the given inflater and
     * container, so the root is not attached to a parent here.
     */
    @SuppressLint("MissingInflatedId")
    override fun onChildCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWithSeeAllBinding.inflate(layoutInflater)
        // Locale.ROOT keeps the upper-casing the same whatever the device language is, for example
        // for the dotted and dotless i in Turkish.
        setActionBarTitleWithSubTitleAndColorOfMainHostActivity(
            getTranslateFromBackend("influencers_title", "Influencers").uppercase(Locale.ROOT), "",
            R.color.black
        )
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        return binding.root
    }

    /**
     * Fills the horizontal supplier row. Each result replaces the adapter, and the shimmer is
     * stopped whether the result has items, is empty or fails.
     */
    fun supplierData() {
        binding.headerTitleSupplier.text =
            getTranslateFromBackend("shop_shop_by_supplier", "SHOP BY SUPPLIER")
        binding.headerSeeAllSupplier.text =
            getTranslateFromBackend("supplier_see_all_button", "See All")

        binding.rvSupplier.hasFixedSize()
        binding.rvSupplier.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)

        // An empty map is passed, so this screen adds no request parameters of its own.
        val mapFeture = HashMap<String, String>()

        // Observed with viewLifecycleOwner, so results arriving after the view is destroyed are
        // not delivered to this binding.
        sharedViewModel.getSupplier(mapFeture).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling(
                { dataRequest ->
                    if (dataRequest.data.isNotEmpty()) {
                        // A new adapter is built for each non-empty emission rather than updating
                        // the old one.
                        binding.rvSupplier.adapter =
                            SupplierProductAdapter(fm, mActivity, dataRequest.data, false)
                        binding.headerTitleSupplier.visibility = View.VISIBLE
                        binding.headerSeeAllSupplier.visibility = View.VISIBLE

                        binding.shimmerViewContainerSupplier.stopShimmer()
                        binding.shimmerViewContainerSupplier.visibility = View.GONE
                    } else {
                        binding.rvSupplier.visibility = View.GONE
                        binding.headerTitleSupplier.visibility = View.GONE
                        binding.headerSeeAllSupplier.visibility = View.GONE

                        binding.shimmerViewContainerSupplier.stopShimmer()
                        binding.shimmerViewContainerSupplier.visibility = View.GONE
                    }
                },
                object : ErrorView {
                    override fun showError(message: ApiErrorResponse) {
                        binding.rvSupplier.visibility = View.GONE
                        binding.headerTitleSupplier.visibility = View.GONE
                        binding.headerSeeAllSupplier.visibility = View.GONE

                        binding.shimmerViewContainerSupplier.stopShimmer()
                        binding.shimmerViewContainerSupplier.visibility = View.GONE
                    }
                })
        )

        // The listener is set whatever the result, but the button is hidden when the row is empty
        // or failed, so it can only be tapped once data is shown.
        binding.headerSeeAllSupplier.setOnClickListener {
            ConstantValues.gotoFragmentWithArgument(
                fm, SupplierSeeAllFragment(), Bundle(), true
            )
        }
    }

    /**
     * Fills the horizontal brand row in the same way as supplierData, except that its headers show
     * before the data arrives.
     */
    fun getBrandProduct() {
        val mapFeture = HashMap<String, String>()
        // This list is captured by the observer below and reused for every emission.
        val brandProducts = ArrayList<BrandsProductData>()

        binding.headerTitleBrand.text =
            getTranslateFromBackend("shop_shop_by_brands", "SHOP BY BRANDS")
        binding.headerSeeAllBrand.text = getTranslateFromBackend("see_all_button", "See All")
        // The headers are shown while the shimmer still runs, then hidden again if the result is
        // empty or fails.
        binding.headerTitleBrand.visibility = View.VISIBLE
        binding.headerSeeAllBrand.visibility = View.VISIBLE

        binding.rvBrand.hasFixedSize()
        binding.rvBrand.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        sharedViewModel.getBrandProducts(mapFeture).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling(
                { dataRequest ->
                    if (dataRequest.data.isNotEmpty()) {
                        // Clearing first means a repeated emission replaces the items instead of
                        // adding them twice; for example, two emissions of 5 items leave 5, not
                        // 10.
                        brandProducts.clear()
                        brandProducts.addAll(dataRequest.data)

                        // Each emission builds a new adapter over the same list object.
                        binding.rvBrand.adapter = BrandProductAdapter(fm, mActivity, brandProducts)
                        binding.rvBrand.visibility = View.VISIBLE

                        binding.shimmerViewContainerBrand.stopShimmer()
                        binding.shimmerViewContainerBrand.visibility = View.GONE

                        binding.headerSeeAllBrand.visibility = View.VISIBLE
                        binding.headerTitleBrand.visibility = View.VISIBLE
                    } else {
                        binding.rvBrand.visibility = View.GONE
                        binding.headerSeeAllBrand.visibility = View.GONE
                        binding.headerTitleBrand.visibility = View.GONE

                        binding.shimmerViewContainerBrand.stopShimmer()
                        binding.shimmerViewContainerBrand.visibility = View.GONE

                        binding.headerSeeAllBrand.visibility = View.GONE
                        binding.headerTitleBrand.visibility = View.GONE
                    }
                },
                object : ErrorView {
                    override fun showError(message: ApiErrorResponse) {
                        binding.rvBrand.visibility = View.GONE
                        binding.headerSeeAllBrand.visibility = View.GONE
                        binding.headerTitleBrand.visibility = View.GONE

                        binding.shimmerViewContainerBrand.stopShimmer()
                        binding.shimmerViewContainerBrand.visibility = View.GONE

                        binding.headerSeeAllBrand.visibility = View.GONE
                        binding.headerTitleBrand.visibility = View.GONE
                    }
                })
        )

        // Opens the full brand list in the activity's fragment manager with an empty argument
        // bundle.
        binding.headerSeeAllBrand.setOnClickListener {
            ConstantValues.gotoFragmentWithArgument(
                fm, BrandSeeAllFragment(), Bundle(), true
            )
        }
    }

    /**
     * Refreshes the process-wide App.appControlsList from the API. It runs only when called and is
     * not tied to the fragment's lifecycle.
     */
    fun loadAppControlsList() {
        RetrofitClient.getApi(
        )!!.appControlsList().subscribeOn(Schedulers.newThread())
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<Response<AppControls>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Response<AppControls>) {
                    // Only a successful response replaces the list, and it replaces it fully, so a
                    // failed status leaves the previous controls in place.
                    if (t.isSuccessful) {
                        App.appControlsList.clear()
                        App.appControlsList.addAll(
                            t.body() as ArrayList<AppControlsItem>
                        )
                    }
                }

                // Errors are swallowed, so a failed request leaves App.appControlsList as it was
                // and shows nothing to the user.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }
}
