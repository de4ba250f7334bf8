/*
 * Shows a bottom sheet with two lists: service entries from the array it is given, and categories
 * for the selected service loaded from the API page by page. Tapping a service resets paging and
 * reloads the categories. Reaching the end of the category list loads the next page while page is
 * below totalPage. Picking a category closes the sheet and reports the pick to the caller's
 * listener. A response is ignored unless page and categoryL still match the values its request was
 * sent with.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.CategoryData
import com.cyrilin.hi5.data.model.CategoryPojo
import com.cyrilin.hi5.data.model.HomeCategoryData
import com.cyrilin.hi5.databinding.FragmentHomeCategoryServicesBinding
import com.cyrilin.hi5.ui.main.adapters.HomeCategoryNewAdapter
import com.cyrilin.hi5.ui.main.adapters.HomeCategoryServicesAdapter
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.interfaces.OnMakeupListener
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.util.ArrayList
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * categoryL is the id sent with each category request and handed back when a category is picked.
 * serviceArr fills the top list, and onMakeupListener receives the final choice.
 */
class HomeCategoryServiceBottomFragment constructor(
    var categoryL: Int,
    var serviceArr: ArrayList<HomeCategoryData>,
    var onMakeupListener: OnMakeupListener
) : BottomSheetDialogFragment() {
    lateinit var binding: FragmentHomeCategoryServicesBinding
    lateinit var mActivity: FragmentActivity
    var adapterService: HomeCategoryServicesAdapter? = null
    lateinit var loadingDialog: LoadingDialog
    lateinit var bottomSheet: FrameLayout
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * filterApply stays false until a service is tapped. It is then passed to the caller in place
     * of the adapter's modifier argument.
     */
    var filterApply = false
    /**
     * totalPage is set only from a first-page response and caps load-more. With total_page 3,
     * load-more fires at pages 1 and 2, raising page to 2 and then 3, and then does nothing.
     */
    var totalPage: Int = 1
    var page: Int = 1
    var homeCategoryAdapter: HomeCategoryNewAdapter? = null
    /**
     * One list instance is cleared and refilled rather than replaced, because
     * HomeCategoryNewAdapter holds this reference and later pages are appended to it.
     */
    val listCate: ArrayList<CategoryData> = ArrayList()

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(0, ArrayList(), OnMakeupListener { _, _, _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeCategoryServicesBinding.inflate(inflater)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // On tablets onStart also forces the expanded state. The show listener in onCreateDialog
        // does the same on every device and also sets the height.
        if (Utils.isTabletDevice(mActivity)) {
            val dialog = dialog
            if (dialog != null) {
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {

                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(mActivity, false)
        binding.bottomProgressBar.indeterminateTintList =
            ColorStateList.valueOf(Utils.dynamicColor())
        binding.ivClose.setOnClickListener { dismiss() }
        adapterService = HomeCategoryServicesAdapter(
            mActivity,
            serviceArr,
            object : OnClickListenerDynamic<HomeCategoryData> {
                override fun onItemClickListener(model: HomeCategoryData) {
                    // Resetting page to 1 makes the response rebuild the list instead of appending
                    // to the previous service's items.
                    filterApply = true
                    page = 1
                    categoryL = model.id
                    getMerchantCategoryList()
                }
            })
        binding.rvHomeCategoryService.adapter = adapterService
        // The first service becomes the initial category. With an empty array, categoryL keeps its
        // constructor value, which is 0 from the no-argument constructor.
        if (!serviceArr.isNullOrEmpty()){
            categoryL = serviceArr[0].id
        }
        getMerchantCategoryList()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once shown, expand the sheet to almost the full window height
        bottomSheetDialog!!.setOnShowListener { dialog ->
            bottomSheet =
                (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
            val layoutParams = bottomSheet.layoutParams
            // The height is in pixels, so a 2000-pixel window gives a 1940-pixel sheet. Because
            // layoutParams is read with a safe call, a null value leaves the height as it is.
            layoutParams?.height = windowHeight - 60
            bottomSheet.layoutParams = layoutParams
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog as BottomSheetDialog
    }

    /**
     * The fragment's context is cast to Activity to reach its window manager. This getter is read
     * only from the show listener, after the dialog exists.
     */
    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            (context as Activity?)!!.windowManager.defaultDisplay
                .getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    /**
     * The adapter's modifier and group values are discarded and replaced with filterApply and
     * categoryL. Only position and newValue are forwarded as the adapter gave them. The sheet is
     * dismissed before the caller is told.
     */
    var categoryClick: OnMakeupListener = object :OnMakeupListener{
        override fun onMakeup(position: Int, newValue: String, modifier: Boolean, group: Int) {
            dismiss()
            onMakeupListener.onMakeup(position, newValue, filterApply, categoryL)
        }
    };

    fun getMerchantCategoryList() {
        // Only a first-page load shows the large progress state and hides the empty text. For
        // later pages, onLoadMore has already shown the progress bar.
        if (page == 1) {
            binding.tvDataNotFound.visibility = View.GONE
            binding.bottomProgressBar.visibility = View.VISIBLE
            binding.spacer.visibility = View.VISIBLE
        }
        // These snapshots let the callbacks spot stale replies. If service B is tapped while page
        // 2 of A is in flight, categoryL has changed and A's reply is dropped.
        val requestPage = page
        val requestCategory = categoryL
        val retrofit = RetrofitHelper(mActivity)
        val call = retrofit.api()
            .getServiceItemCategoryList(
                "Bearer " + ConstantValues.API_TOKEN,
                categoryL.toString(),
                page.toString()
            )
        retrofit.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody?>) {
                if (requestPage != page || requestCategory != categoryL) return
                // body() is asserted non-null, so a successful response without a body throws
                // here.
                val res = response.body()!!.string()
                Timber.tag("TAG").d("onSuccess: response category %s", res)
                val responseClass =
                    Gson().fromJson(res, CategoryPojo::class.java)
                binding.rvCategory.visibility = View.VISIBLE
                binding.tvDataNotFound.visibility = View.GONE
                if (page == 1) {
                    totalPage = responseClass.total_page

                    listCate.clear()
                    listCate.addAll(responseClass.data)
                    binding.bottomProgressBar.visibility = View.GONE
                    binding.spacer.visibility = View.GONE
                    // Each first page builds a new adapter, so the load-more listener is
                    // registered again on that new adapter.
                    homeCategoryAdapter = HomeCategoryNewAdapter(
                        mActivity,
                        listCate,
                        categoryClick,
                        binding.rvCategory
                    )
                    binding.rvCategory.adapter = homeCategoryAdapter
                    homeCategoryAdapter?.setOnLoadMoreListener(object :
                        HomeCategoryNewAdapter.OnLoadMoreListener {
                        override fun onLoadMore() {
                            if (page < totalPage) {
                                page += 1
                                binding.bottomProgressBar.visibility = View.VISIBLE
                                getMerchantCategoryList()
                            }
                        }
                    })
                } else {
                    listCate.addAll(responseClass.data)
                    binding.spacer.visibility = View.GONE
                    binding.bottomProgressBar.visibility = View.GONE
                    homeCategoryAdapter?.notifyDataSetChanged()
                }
                // setLoaded is called after every accepted reply so the adapter can trigger the
                // next load-more.
                homeCategoryAdapter?.setLoaded()
            }

            override fun onError(apiCode: Int, message: String) {
                // The log runs before the staleness check, so stale errors are logged too.
                Timber.tag("TAG").d("onError: $categoryL $message")
                if (requestPage != page || requestCategory != categoryL) return
                // An error on a later page leaves the loaded items, hides the progress bar and
                // allows that page to be requested again. Only a first-page error switches to
                // the empty-state text.
                if (page == 1) {
                    binding.bottomProgressBar.visibility = View.GONE
                    binding.spacer.visibility = View.GONE
                    try {
                        binding.rvCategory.visibility = View.GONE
                        binding.tvDataNotFound.visibility = View.VISIBLE

                    } catch (ex: Exception) {
                        binding.rvCategory.visibility = View.GONE
                        showAlert(message)
                    }
                } else {
                    // If page 3 fails, page goes back to 2, and the next onLoadMore raises it to 3
                    // and repeats that request.
                    page -= 1
                    binding.bottomProgressBar.visibility = View.GONE
                    homeCategoryAdapter?.setLoaded()
                }
            }
        })
    }

    /**
     * Shows a dialog that cannot be cancelled, so only its OK button closes it. The message and
     * button are set after show(), and the button label comes from the "ok_button" translation key
     * with "Ok" as the default.
     */
    fun showAlert(message: String) {

        val alertDialog = LocalizedCustomDialog(mActivity)
        alertDialog.setCancelable(false)
        alertDialog.show()

        val text = message
        alertDialog.setMessage(text)
        val yesText = TranslationUtils.getStringByKey("ok_button", "Ok")!!
        alertDialog.setPositiveButton(yesText){
            alertDialog.dismiss()
        }

    }

}
