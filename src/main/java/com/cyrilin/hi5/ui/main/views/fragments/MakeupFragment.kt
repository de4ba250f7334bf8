/*
 * Shows a paged merchant list for a category and service, fetched from the API and extended as the
 * user scrolls. onViewCreated reads the arguments, wires the back and filter buttons, then calls
 * merchantList for page 1. Each request records its page and the current filter generation, and
 * its callbacks drop responses whose generation is out of date. A page-1 response replaces the
 * list and rebuilds the adapter with a load-more hook that raises page while it is below
 * totalPage. Later pages are appended. The filter bottom sheet reports back through
 * onMakeupListener, which resets to page 1 and refetches.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.MerchantData
import com.cyrilin.hi5.data.model.MerchantList
import com.cyrilin.hi5.databinding.ActivityMakeupBinding
import com.cyrilin.hi5.ui.main.adapters.MySalonMerchantListAdapter
import com.cyrilin.hi5.ui.main.views.bottomSheets.HomeCategoryBottomFragment
import com.cyrilin.hi5.ui.main.views.dialogs.ReviewListDialog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnMakeupListener
import com.cyrilin.hi5.utils.interfaces.OnRatingListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class MakeupFragment : BaseFragment() {
    lateinit var binding: ActivityMakeupBinding
    var page = 1
    var totalPage = 1
    var categoryId = ""
    var serviceId = ""
    var filterType = 1
    var merchantList = ArrayList<MerchantData>()
    var adapterMerchantList: MySalonMerchantListAdapter? = null
    var isFirst = false
    /**
     * Raised on every filter change. Each request keeps the value it started with, so late
     * responses from an earlier filter are ignored instead of overwriting newer results.
     */
    private var filterGeneration = 0

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityMakeupBinding.inflate(layoutInflater)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.imageViewColorChange(binding.ivBack)
        Utils.imageViewColorChange(binding.ivFilters)

        binding.ivBack.setOnClickListener {
            mActivity.supportFragmentManager.popBackStack()
        }

        // The name, categoryId and service_category_id arguments are required, because the !!
        // operator throws if any of them is absent.
        binding.tvName.text = arguments?.getString("name")!!

        Utils.setTheme(mActivity)

        if (arguments?.getBoolean("filterApply", false) == true) {
            binding.ivGreenDot.visibility = View.VISIBLE
        } else {
            binding.ivGreenDot.visibility = View.GONE
        }

        categoryId = arguments?.getString("categoryId")!!
        serviceId = arguments?.getString("service_category_id")!!
        // The default of 1 means no filter type is sent to the API.
        filterType = arguments?.getInt("filterType", 1) ?: 1

        binding.ivFilters.setOnClickListener {
            enableDisableView(binding.ivFilters)
            HomeCategoryBottomFragment(
                filterType,
                onMakeupListener
            ).show(
                mActivity.supportFragmentManager,
                "HomeCategoryBottomFragment"
            )
        }

        // This is the first fetch, which always starts at page 1 because page is initialised to 1.
        merchantList()

        // The back arrow is mirrored for right-to-left layouts. A rotation of 360 looks the same
        // as no rotation.
        if (ConstantValues.IS_RTL == 1) {
            binding.ivBack.rotation = 180f
        } else {
            binding.ivBack.rotation = 360f
        }

    }


    fun merchantList() {
        // The progress indicator is shown only for the first page. Later pages arrive through the
        // adapter's load-more path.
        if (page == 1) {
            showProgress()
        }

        // page and filterGeneration are captured here because they can change before the response
        // arrives. For example, load-more can raise page, or a new filter can raise the generation
        // while this call is still pending.
        val requestPage = page
        val generation = filterGeneration
        val retrofitHelper = RetrofitHelper(mActivity)

        val retrofitInterface = retrofitHelper.api()

        // filter type 1 is sent as an empty value
        val call: Call<ResponseBody> = retrofitInterface.merchantListPage(
            page.toString(),
            "Bearer " + ConstantValues.API_TOKEN,
            categoryId,
            arguments?.getDouble("latitude", -99.99)!!.toString(),
            arguments?.getDouble("longitude")!!.toString(),
            arguments?.getString("country_id")!!,
            arguments?.getString("gender_id")!!,
            "",
            serviceId,
            if (filterType == 1) "" else filterType.toString()
        )

        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody?>) {
                // If a filter changed after this request started, this response belongs to an
                // earlier filter and is discarded.
                if (generation != filterGeneration) return
                val responseSuccess = response.body()!!.string()
                val merchantList =
                    Gson().fromJson(responseSuccess, MerchantList::class.java)
                Timber.tag("TAG").i("responseSuccess:$responseSuccess ")
                hideProgress()
                // Only a page-1 response sets totalPage and replaces the list. Any other page is
                // appended to what is already shown.
                if (requestPage == 1) {
                    totalPage = merchantList.total_page
                    this@MakeupFragment.merchantList.clear()
                    this@MakeupFragment.merchantList.addAll(merchantList.data)
                    if (this@MakeupFragment.merchantList.isNotEmpty()) {
                        binding.rvMakeup.visibility = View.VISIBLE
                        binding.noDataFound.visibility = View.GONE
                    } else {
                        binding.rvMakeup.visibility = View.GONE
                        binding.noDataFound.visibility = View.VISIBLE
                    }
                    // The adapter is rebuilt on every page-1 response, so the load-more listener
                    // below is registered again for each new filter.
                    adapterMerchantList = MySalonMerchantListAdapter(
                        mActivity,
                        this@MakeupFragment.merchantList,
                        onRatingListener,
                        binding.rvMakeup
                    )
                    binding.rvMakeup.adapter = adapterMerchantList
                    adapterMerchantList?.notifyDataSetChanged()
                    adapterMerchantList?.setOnLoadMoreListener(object :
                        MySalonMerchantListAdapter.OnLoadMoreListener {
                        override fun onLoadMore() {
                            // For example, with totalPage 3 and page 3, no further request is
                            // made.
                            if (this@MakeupFragment.page < totalPage) {
                                this@MakeupFragment.page++
                                this@MakeupFragment.merchantList()
                            }
                        }
                    })
                    adapterMerchantList?.setLoaded()
                } else {
                    this@MakeupFragment.merchantList.addAll(merchantList.data)
                    adapterMerchantList?.notifyDataSetChanged()
                }
                adapterMerchantList?.setLoaded()
            }

            override fun onError(code: Int, error: String) {
                if (generation != filterGeneration) return
                // If page 1 fails, the list is cleared and the empty state is shown. If a later
                // page fails, page is moved back to the request's page minus one. For example, a
                // failed request for page 3 sets page to 2, so the next scroll asks for page 3
                // again.
                if (requestPage == 1) {
                    binding.rvMakeup.adapter = null
                    binding.rvMakeup.visibility = View.GONE
                    binding.noDataFound.visibility = View.VISIBLE
                } else {
                    page = requestPage - 1
                    adapterMerchantList?.setLoaded()
                }
                hideProgress()
            }
        })
    }

    var onMakeupListener: OnMakeupListener = object : OnMakeupListener {
        override fun onMakeup(id: Int, name: String, filter: Boolean, fType: Int) {
            // The page is reset and the generation raised before fetching. This makes any
            // in-flight responses for the previous filter be ignored.
            page = 1
            filterGeneration++
            serviceId = id.toString()
            filterType = fType
            binding.tvName.text = name
            merchantList()
            // The green dot marks that a filter is now active.
            binding.ivGreenDot.visibility = View.VISIBLE
        }
    }

    var onRatingListener: OnRatingListener = object : OnRatingListener {
        override fun onRating(id: Int) {
            // Tapping a merchant's rating opens its review list in a dialog, keyed by the merchant
            // id the adapter supplies.
            val appreciationDialog = ReviewListDialog(
                mActivity, id
            )
            appreciationDialog.show(
                mActivity.supportFragmentManager, "tag"
            )

        }
    }

}
