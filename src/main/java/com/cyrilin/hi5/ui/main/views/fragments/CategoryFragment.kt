/*
 * Shows a category page whose sections come from the server, plus entry points to search and
 * barcode scanning. onChildCreateView sets mActivity and binding before onViewCreated wires the
 * clicks, attaches the adapter to arrCategoryDynamic and loads the page data. The list and the
 * isApiCall flag are fields of the fragment instance, so they outlive view recreation, and a
 * rebuilt view reuses loaded data instead of fetching again. A successful response is parsed with
 * Gson and the list is refilled in place before the adapter is notified.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.CategoryDynamicData
import com.cyrilin.hi5.data.model.CategoryDynamicPojo
import com.cyrilin.hi5.databinding.FragmentCategoryBinding
import com.cyrilin.hi5.ui.main.adapters.CategoryDynamicViewAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class CategoryFragment : BaseFragment(), View.OnClickListener {
    lateinit var fm: FragmentManager
    private var fragment: Fragment? = null
    lateinit var binding: FragmentCategoryBinding
    private lateinit var sharedViewModel: SharedViewModel
    var adapterCategory: CategoryDynamicViewAdapter? = null
    /**
     * The adapter gets this same list object, so refilling it with clear and add, then calling
     * notifyDataSetChanged, updates the screen; assigning a new list here would leave the adapter
     * holding the old one.
     */
    var arrCategoryDynamic: ArrayList<CategoryDynamicData> = ArrayList()
    /**
     * Becomes true only after a successful response and is never reset here, so after a failure
     * the next view creation fetches again.
     */
    var isApiCall = false

    /**
     * The Activity Result API needs the launcher registered while the fragment is being created,
     * which is why it is a field initializer. Null contents means no barcode was read, so nothing
     * opens; otherwise the scanned text is passed under the key "search".
     */
    private val barcodeLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        if (result.contents != null) {
            val bundle = Bundle()
            bundle.putString("search", result.contents)
            ConstantValues.gotoFragmentWithArgument(
                mActivity.supportFragmentManager,
                ResultByProductsFragment(),bundle,true
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fm = mActivity.supportFragmentManager
        fragment = this

        binding.scan.setOnClickListener(this)
        binding.searchBar.setOnClickListener(this)

        // Scoped to the activity, so every fragment that asks the same activity gets the same
        // SharedViewModel.
        sharedViewModel = ViewModelProvider(mActivity).get(
            SharedViewModel::class.java
        )
        Log.d(
            "BaseFragment",
            "arrCategoryDynamic: " + arrCategoryDynamic.size
        )
        adapterCategory =
            CategoryDynamicViewAdapter(mActivity, sharedViewModel, arrCategoryDynamic)
        binding.rvCategoryDynamic.adapter = adapterCategory
        // Runs on every view creation; getCategoryPageData decides from isApiCall whether a
        // network call is needed.
        getCategoryPageData()
    }

    override fun onClick(v: View?) {
        if (v == binding.searchBar) {
            ConstantValues.gotoFragmentWithNoArgument(
                mActivity.supportFragmentManager,
                RecentSearchFragment(),true
            )
        }
        if (v == binding.scan) {
            val options = ScanOptions()
            options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
            options.setPrompt("Scan a barcode")
            options.setCameraId(0)
            options.setBeepEnabled(false)
            options.setOrientationLocked(false)
            options.setBarcodeImageEnabled(true)
            barcodeLauncher.launch(options)
        }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mActivity must be set here, because onViewCreated, onResume and the API callbacks all
        // use it.
        mActivity = requireActivity()
        binding = FragmentCategoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Picks which HomeActivity icon and label pair goes to changeViews, based on
        // Utils.viewHideShow("is_service"). The toolbar is hidden each time this fragment resumes.
        if(Utils.viewHideShow("is_service")){
            (mActivity as HomeActivity).changeViews(
                (mActivity as HomeActivity).binding.ivCategory,
                (mActivity as HomeActivity).binding.tvCategory
            )
        }else{
            (mActivity as HomeActivity).changeViews(
                (mActivity as HomeActivity).binding.ivCategoryShop,
                (mActivity as HomeActivity).binding.tvCategoryShop
            )
        }
        (mActivity as HomeActivity).binding.toolbarLayout.visibility = View.GONE
    }

    private fun getCategoryPageData() {
        // Data already loaded once: just reflect the cached list
        if (isApiCall) {
            // The cached path shows no shimmer; the content is visible only if at least one
            // section was kept.
            binding.llDataAll.visibility =
                if (arrCategoryDynamic.isNotEmpty()) View.VISIBLE else View.GONE
            return
        }
        binding.shimmerGrid.visibility = View.VISIBLE
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.shimmerGrid.startShimmer()
        binding.shimmerViewContainer.startShimmer()
        binding.llDataAll.visibility = View.GONE
        binding.shimmerGrid.visibility = View.VISIBLE
        binding.shimmerGrid.startShimmer()
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.startShimmer()
        val retrofitHelper = RetrofitHelper(mActivity)
        val call: Call<ResponseBody> = retrofitHelper.api().getCategoryPageData()
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                if (!isApiCall) {
                    isApiCall = true
                }
                // The body can be read only once; a null body gives null here, Gson then returns
                // null, and the loop below runs zero times.
                val bodyData = body.body()?.string()
                Timber.d("getCategoryPageData onSuccess: $bodyData")
                binding.shimmerGrid.visibility = View.GONE
                binding.shimmerGrid.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
                binding.shimmerViewContainer.stopShimmer()
                arrCategoryDynamic.clear()
                val response = Gson().fromJson(bodyData, CategoryDynamicPojo::class.java)
                // Build sections in the order given by the server, skipping empty ones
                for (name in response?.order.orEmpty()) {
                    val list = response.data[name]
                    if (list != null) {
                        val categoryDynamicData = CategoryDynamicData()
                        categoryDynamicData.categoryName = name
                        // The section key is used both as the displayed name and as the type.
                        categoryDynamicData.type = name
                        categoryDynamicData.catArr = list
                        if (list.isNotEmpty()) {
                            arrCategoryDynamic.add(categoryDynamicData)
                        }
                    }
                }
                // An empty result, such as a null body, leaves the content hidden even though
                // isApiCall is now true.
                binding.llDataAll.visibility =
                    if (arrCategoryDynamic.isEmpty()) View.GONE else View.VISIBLE
                adapterCategory?.notifyDataSetChanged()
            }

            // Only the shimmer is stopped; the content stays hidden and isApiCall keeps its value.
            override fun onError(code: Int, error: String) {
                binding.shimmerGrid.visibility = View.GONE
                binding.shimmerGrid.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
                binding.shimmerViewContainer.stopShimmer()
            }
        })
    }
}
