/*
 * Shows a bottom sheet listing one merchant's reviews fetched from the API. When the view is
 * created, it requests the list with a bearer token, parses the JSON body with Gson into a page of
 * reviews, and fills a RecyclerView adapter. The adapter's load-more callback adds a null row as a
 * loading placeholder and advances the page counter. A response for any page after the first
 * removes that placeholder and appends the new rows. On error, the list is hidden and a no-data
 * view is shown.
 */
package com.cyrilin.hi5.ui.main.views.dialogs

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.MerchantReviewData
import com.cyrilin.hi5.data.model.MerchantReviewList
import com.cyrilin.hi5.databinding.DailogRatingBinding
import com.cyrilin.hi5.ui.main.adapters.MerchantReviewAdapter
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import okhttp3.ResponseBody
import retrofit2.Response

class ReviewListDialog(var mContext: Activity, var merchantId: Int) : BottomSheetDialogFragment() {
    var position = 0

    lateinit var merchantRatingAdapter: MerchantReviewAdapter

    lateinit var binding: DailogRatingBinding

    var listmerchantReview = arrayListOf<MerchantReviewData?>()

    /**
     * totalPage is updated from total_page in each response and caps load-more. page starts at 1
     * and tells the success handler whether to rebuild the list or append to it.
     */
    var totalPage = 1
    var page = 1

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(Activity(), 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DailogRatingBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        merchantReviewList(merchantId)
        binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(Utils.dynamicColor())
    }

    private fun merchantReviewList(id: Int) {
        val retrofitHelper = RetrofitHelper(mContext)
        val call =
            retrofitHelper.api().merchantReviewList("Bearer " + ConstantValues.API_TOKEN, id)

        retrofitHelper.callApi(mContext, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                binding.progressBar.visibility = View.VISIBLE
                val locationResponseStr = response.body()!!.string()
                val gSon = Gson()
                val merchantReviewList = gSon.fromJson(locationResponseStr, MerchantReviewList::class.java)
                totalPage = merchantReviewList.total_page


                // Page 1 builds the adapter over the same list object, so later appends to
                // listmerchantReview show up through that adapter.
                if (page == 1) {
                    listmerchantReview.clear()
                    listmerchantReview.addAll(merchantReviewList.data)
                    merchantRatingAdapter = MerchantReviewAdapter(mContext, binding.rvRateList, listmerchantReview as ArrayList<MerchantReviewData>)
                    binding.rvRateList.adapter = merchantRatingAdapter
                    merchantRatingAdapter.notifyDataSetChanged()

                    merchantRatingAdapter.setOnLoadMoreListener(object : MerchantReviewAdapter.
                    OnLoadMoreListener {
                        override fun onLoadMore() {
                            // For example, with total_page 3, placeholders are added while page is
                            // 1 or 2; once page reaches 3, no more are added.
                            if (page < totalPage) {
                                // The null row is the loading placeholder. The adapter is told
                                // about it, and page is raised, only after a 1000 ms delay on the
                                // main looper.
                                listmerchantReview.add(null)

                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    merchantRatingAdapter.notifyItemInserted(listmerchantReview.size - 1)
                                    merchantRatingAdapter.notifyItemRangeChanged(listmerchantReview.size - 1, listmerchantReview.size)
                                    page++
                                }, 1000)
                            }
                        }
                    })
                } else {
                    // Drops the last row, which is the null placeholder added by onLoadMore,
                    // before appending the new page.
                    listmerchantReview.removeAt(listmerchantReview.size - 1)
                    listmerchantReview.addAll(merchantReviewList.data)
                    merchantRatingAdapter.notifyDataSetChanged()
                }
                merchantRatingAdapter.setLoaded()
                binding.progressBar.visibility = View.GONE

            }

            // Any failure hides the whole list, including rows from earlier pages.
            override fun onError(code: Int, error: String) {
                binding.rvRateList.visibility = View.GONE
                binding.noDataFound.root.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        })
    }

}
