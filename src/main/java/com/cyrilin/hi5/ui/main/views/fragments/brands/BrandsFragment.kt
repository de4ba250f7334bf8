/*
 * Shows a horizontal row of brands fetched through the activity-scoped SharedViewModel, with a
 * translated header and a See All link that opens BrandDetailsFragment. onChildCreateView inflates
 * the view. onViewCreated then sets up the header and list and calls getBrandProduct, whose
 * observer either replaces the shimmer placeholder with the list or hides the whole section when
 * the response is empty or fails. brandArr holds the current items and is handed to each new
 * BrandProductAdapter.
 */
package com.cyrilin.hi5.ui.main.views.fragments.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.model.brand.BrandsProductData
import com.cyrilin.hi5.databinding.FragmentBrandsBinding
import com.cyrilin.hi5.ui.main.adapters.BrandProductAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.utils.constants.ConstantValues

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BrandsFragment : BaseFragment() {
    /**
     * Taken from the host activity in onCreate and passed to every BrandProductAdapter built in
     * getBrandProduct.
     */
    lateinit var fm: FragmentManager
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Cleared and refilled on each non-empty response, so repeated emissions replace items rather
     * than append them; the adapter receives this same list instance.
     */
    private val brandArr = ArrayList<BrandsProductData>()

    /**
     * Assigned in onChildCreateView; reading it earlier throws
     * UninitializedPropertyAccessException, so onViewCreated and the observer depend on that
     * inflation having run first.
     */
    lateinit var binding: FragmentBrandsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        // Scoped to the activity, so this fragment shares one SharedViewModel instance with other
        // fragments of the same activity.
        sharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label uses the backend translation for its key, with the English text passed as the
        // fallback.
        binding.headerTitle.text =
            getTranslateFromBackend("shop_shop_by_brands", "SHOP BY BRANDS")
        binding.headerSeeAll.text = getTranslateFromBackend("see_all_button", "See All")
        binding.headerTitle.visibility = View.VISIBLE
        binding.headerSeeAll.visibility = View.VISIBLE
        binding.rvBrands.hasFixedSize()
        binding.rvBrands.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)

        getBrandProduct()

        binding.headerSeeAll.setOnClickListener {
            ConstantValues.gotoFragmentWithNoArgument(
                mActivity.supportFragmentManager,
                BrandDetailsFragment(),
                true
            )
        }
    }

    /**
     * Requests brands with an empty parameter map and observes the result with viewLifecycleOwner,
     * so updates stop when the view is destroyed. A success with items shows the list and header.
     * An empty list and any error both hide the list and header and stop the shimmer, leaving the
     * section blank.
     */
    fun getBrandProduct() {
        val params = HashMap<String, String>()
        sharedViewModel.getBrandProducts(params)
            .observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({ data ->
                if (data.data.isNotEmpty()) {
                    brandArr.clear()
                    brandArr.addAll(data.data)
                    // A new adapter is built for each emission instead of notifying the existing
                    // one.
                    binding.rvBrands.adapter = BrandProductAdapter(fm, mActivity, brandArr)
                    binding.rvBrands.visibility = View.VISIBLE
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.headerSeeAll.visibility = View.VISIBLE
                    binding.headerTitle.visibility = View.VISIBLE
                } else {
                    binding.rvBrands.visibility = View.GONE
                    binding.headerSeeAll.visibility = View.GONE
                    binding.headerTitle.visibility = View.GONE
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.headerSeeAll.visibility = View.GONE
                    binding.headerTitle.visibility = View.GONE
                }
            }, object : ErrorView {
                override fun showError(message: ApiErrorResponse) {
                    binding.rvBrands.visibility = View.GONE
                    binding.headerSeeAll.visibility = View.GONE
                    binding.headerTitle.visibility = View.GONE
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.headerSeeAll.visibility = View.GONE
                    binding.headerTitle.visibility = View.GONE
                }
            }))
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBrandsBinding.inflate(layoutInflater)
        // The first branch applies only when the list already has an adapter with zero items;
        // otherwise the list and header start visible and the shimmer hidden until
        // getBrandProduct's observer decides.
        if (binding.rvBrands.adapter != null && binding.rvBrands.adapter!!.itemCount == 0) {
            binding.rvBrands.visibility = View.GONE
            binding.headerTitle.visibility = View.GONE
            binding.headerSeeAll.visibility = View.GONE
            binding.shimmerViewContainer.visibility = View.GONE
        } else {
            binding.rvBrands.visibility = View.VISIBLE
            binding.headerTitle.visibility = View.VISIBLE
            binding.headerSeeAll.visibility = View.VISIBLE
            binding.shimmerViewContainer.visibility = View.GONE
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BrandsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
