/*
 * Builds a screen with three sections, all loaded from an activity-scoped SharedViewModel: a
 * supplier grid, a horizontal paged influencer row, and a horizontal brand product row. onCreate
 * stores the activity, its fragment manager and the view model. onChildCreateView inflates the
 * binding and sets the action bar. onViewCreated wires the supplier grid and then calls
 * getInfluencer and getBrandProduct, which reads the binding. Each section hides itself when its
 * result is empty. The shimmer container is shared between the influencer and brand sections, so
 * either one can show or hide it.
 */
package com.cyrilin.hi5.ui.main.views.fragments.supplier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.model.brand.BrandsProductData
import com.cyrilin.hi5.databinding.FragmentSupplierSeeAllBinding
import com.cyrilin.hi5.ui.main.adapters.BrandProductAdapter
import com.cyrilin.hi5.ui.main.adapters.InfluencerAdapter
import com.cyrilin.hi5.ui.main.adapters.SupplierProductAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.ui.main.views.fragments.brands.BrandSeeAllFragment
import com.cyrilin.hi5.ui.main.views.fragments.influencers.InfluencerSeeAllFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import java.util.HashMap
import java.util.Locale

class SupplierSeeAllFragment : BaseFragment() {

    /**
     * Assigned only in onChildCreateView; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSupplierSeeAllBinding
    /**
     * This is the activity's fragment manager, not the child manager, and it is handed to every
     * adapter and every navigation call on this screen.
     */
    lateinit var fm: FragmentManager
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance, and its
     * data outlives this fragment's view.
     */
    private lateinit var sharedViewModel: SharedViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached; the later mActivity!! calls rely
        // on this assignment.
        mActivity = requireActivity()
        fm = mActivity!!.supportFragmentManager
        sharedViewModel = ViewModelProvider(mActivity!!).get(SharedViewModel::class.java)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The supplier header text is set, but the next two lines hide both header views, and no
        // later branch makes them visible again.
        binding.headerSeeAll.text = getTranslateFromBackend("see_all_button", "See All")
        binding.headerTitle.visibility = View.GONE
        binding.headerSeeAll.visibility = View.GONE

        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.setTrackColor(Utils.dynamicColor(128))
        binding.recyclerview.hasFixedSize()
        // Lays the suppliers out in four vertical staggered columns.
        binding.recyclerview.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        // The map is empty, so this screen adds no query parameters of its own to the supplier
        // request.
        var params: HashMap<String, String> = HashMap()
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed. Errors go
        // to the toast view instead of the success lambda.
        sharedViewModel.getSupplier(params).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling(
                { data ->
                    if (data.data.size != 0) {
                        binding.progressBar.visibility = View.GONE
                        binding.recyclerview.adapter =
                            SupplierProductAdapter(fm, mActivity!!, data.data, false)
                    } else {
                        // On an empty list the grid is removed, so no blank four-column area is
                        // left behind.
                        binding.progressBar.visibility = View.GONE
                        binding.recyclerview.visibility = View.GONE
                        binding.headerTitle.visibility = View.GONE
                        binding.headerSeeAll.visibility = View.GONE
                    }
                },
                ToastMessageErrorView(mActivity!!)
            )
        )

        // Each helper sets up its own section, so the order of these two calls does not affect
        // their results.
        getInfluencer()
        getBrandProduct()

        // The influencer "see all" listener is attached here and not in getInfluencer. It passes
        // an empty bundle.
        binding.headerSeeAllInfluencer.setOnClickListener {
            val bundle = Bundle()
            ConstantValues.gotoFragmentWithArgument(
                fm,
                InfluencerSeeAllFragment(),
                bundle,
                true
            )
        }

    }
    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with no parent means the root is not attached to any container here; the
        // returned root becomes the fragment's view.
        binding = FragmentSupplierSeeAllBinding.inflate(layoutInflater)
        // Locale.ROOT keeps the uppercase conversion independent of the device locale. For
        // example, a Turkish locale would otherwise map "i" to a dotted capital.
        setActionBarTitleWithSubTitleAndColorOfMainHostActivity(
            getTranslateFromBackend(
                "suppliers_title",
                "Supplier"
            )
                .uppercase(Locale.ROOT), "", R.color.black
        )
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        return binding.root
    }

    fun getBrandProduct(){
        // The list is local to each call. Because it is cleared before addAll, a repeated emission
        // replaces the items rather than appending to them.
        var productList: ArrayList<BrandsProductData> = ArrayList()
        binding.rvSupplierBrands.hasFixedSize()
        binding.rvSupplierBrands.setLayoutManager(
            LinearLayoutManager(
                mActivity!!,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        var params: HashMap<String, String> = HashMap()
        binding.headerSeeAllBrands.text = getTranslateFromBackend("supplier_see_all_button", "See All")
        // Success, empty and error results all end by stopping the shared shimmer. Empty and error
        // results leave the brand section hidden.
        sharedViewModel.getBrandProducts(params).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling({
                if (it.data.isNotEmpty()) {
                    productList.clear()
                    productList.addAll(it.data)
                    binding.rvSupplierBrands.adapter =
                        BrandProductAdapter(fm, mActivity!!, productList)
                    binding.headerTitleBrands.visibility = View.VISIBLE
                    binding.headerSeeAllBrands.visibility = View.VISIBLE
                    binding.rvSupplierBrands.visibility = View.VISIBLE
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                } else {
                    binding.rvSupplierBrands.visibility = View.GONE
                    binding.headerTitleBrands.visibility = View.GONE
                    binding.headerSeeAllBrands.visibility = View.GONE
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                }
            }, object :
                ErrorView {
                // A failure gets the same treatment as an empty result, and no message is shown.
                override fun showError(message: ApiErrorResponse) {
                    binding.rvSupplierBrands.visibility = View.GONE
                    binding.headerTitleBrands.visibility = View.GONE
                    binding.headerSeeAllBrands.visibility = View.GONE
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                }
            })
        )
        // Opens the brand list screen with an empty bundle, using the activity-level fragment
        // manager.
        binding.headerSeeAllBrands.setOnClickListener {
            val bundle = Bundle()
            ConstantValues.gotoFragmentWithArgument(
                fm,
                BrandSeeAllFragment(),
                bundle,
                true
            )
        }
    }


    fun getInfluencer() {
        // One adapter is created per call and kept for all emissions. Its load-state listener
        // below controls the section's visibility.
        var adapter = InfluencerAdapter(fm, mActivity!!)
        binding.headerTitleInfluencer.text = getTranslateFromBackend("supplier_infliancer_title", "INFLUENCERS")
        binding.headerSeeAllInfluencer.text = getTranslateFromBackend("influencer_see_all_button", "See All")
        binding.rvInfluencer.layoutManager = LinearLayoutManager(mActivity!!, LinearLayoutManager.HORIZONTAL, false)
        binding.rvInfluencer.adapter = adapter
        // The collection is tied to the view's lifecycle scope, so it is cancelled when the view
        // is destroyed. collectLatest cancels the previous submitData call when new paging data
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.influencers.collectLatest {
                adapter.submitData(it)
                adapter.notifyDataSetChanged()
            }
        }
        // Only the refresh state is checked, so append and prepend loads never change visibility.
        adapter.addLoadStateListener { loadStates ->
            when (loadStates.refresh) {
                is androidx.paging.LoadState.NotLoading -> {
                    // A refresh that finishes with zero items means there are no influencers, so
                    // the whole row and its headers are removed.
                    if (adapter.itemCount == 0) {
                        binding.rvInfluencer.visibility = View.GONE
                        binding.headerSeeAllInfluencer.visibility = View.GONE
                        binding.headerTitleInfluencer.visibility = View.GONE
                        binding.shimmerViewContainer.visibility = View.GONE
                        binding.shimmerViewContainer.stopShimmer()
                    } else {
                        binding.rvInfluencer.visibility = View.VISIBLE
                        binding.headerSeeAllInfluencer.visibility = View.VISIBLE
                        binding.headerTitleInfluencer.visibility = View.VISIBLE
                    }
                    // These lines run in both branches, so the shimmer always stops once a refresh
                    // completes.
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.shimmerViewContainer.stopShimmer()
                }

                is androidx.paging.LoadState.Loading -> {
                    // A refresh can show the shared shimmer again even after the brand section has
                    // already hidden it.
                    binding.shimmerViewContainer.visibility = View.VISIBLE
                    binding.shimmerViewContainer.startShimmer()
                }

                is androidx.paging.LoadState.Error -> {
                    // On an error the section is hidden without a message, unlike the supplier
                    // grid, which shows a toast.
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.shimmerViewContainer.stopShimmer()
                    binding.rvInfluencer.visibility = View.GONE
                    binding.headerSeeAllInfluencer.visibility = View.GONE
                    binding.headerTitleInfluencer.visibility = View.GONE
                }
            }
        }
    }
}
