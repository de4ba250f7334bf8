/*
 * Shows a bottom sheet with three filter tiles (category codes 3, 2 and 9) and a paged list of
 * categories fetched from the API for the chosen code. onCreateDialog sizes the sheet to the
 * display height minus 60 pixels and opens it expanded. onViewCreated highlights the tile for the
 * starting code, wires the tile clicks and starts the first fetch. getMerchantCategoryList stamps
 * each request with requestSeq so that only the newest response touches listCate and the adapter,
 * and later pages are appended through the adapter's load-more callback. Tapping a category closes
 * the sheet and passes the choice, with this sheet's filter state, to the listener given to the
 * constructor.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.CategoryData
import com.cyrilin.hi5.data.model.CategoryPojo
import com.cyrilin.hi5.databinding.FragmentHomeCategoryBinding
import com.cyrilin.hi5.ui.main.adapters.HomeCategoryNewAdapter
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnMakeupListener
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * categoryL is the category code sent with each request and is rewritten by the tile clicks.
 * onMakeupListener receives the final selection through categoryClick.
 */
class HomeCategoryBottomFragment(var categoryL: Int,var onMakeupListener: OnMakeupListener) : BottomSheetDialogFragment() {
    lateinit var binding: FragmentHomeCategoryBinding
    lateinit var mActivity: FragmentActivity
    lateinit var loadingDialog: LoadingDialog
    lateinit var bottomSheet: FrameLayout
    /**
     * Assigned in onCreateDialog and used only there, so it is null until the dialog exists.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Stays false unless the starting code is 2, 3 or 9 or a tile is tapped. It replaces the
     * filter flag the adapter reports when the choice is forwarded.
     */
    var filterApply = false
    var homeCategoryAdapter: HomeCategoryNewAdapter? = null
    /**
     * totalPage is read from the first-page response. page is 1-based and holds the page being
     * requested or last loaded.
     */
    var totalPage = 1
    var page = 1
    /**
     * The same list instance is handed to every adapter. Page 1 clears and refills it, and later
     * pages append to it.
     */
    val listCate: ArrayList<CategoryData> = ArrayList()
    /**
     * Raised once per request. Each callback compares its captured number with this value.
     * Example: tapping tile 3 and then tile 2 quickly sends requests 1 and 2. If request 1 answers
     * last, 1 != 2 and it is ignored.
     */
    private var requestSeq = 0

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(0, OnMakeupListener { _, _, _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        this.isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeCategoryBinding.inflate(inflater)
        // onStart, onViewCreated and the network callbacks all read mActivity. It is set here,
        // before any of them run in the fragment lifecycle.
        mActivity = requireActivity()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet is also expanded with collapse skipped at every start, as well as
        // from the show listener in onCreateDialog.
        if (Utils.isTabletDevice(mActivity)) {
            val dialog = dialog
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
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

        binding.ivClose.setOnClickListener {
            dialog!!.dismiss()
        }
        // The first fetch uses categoryL exactly as passed in, at page 1, before the tiles are
        // styled.
        getMerchantCategoryList()
        // Highlights the tile matching the starting code with the dynamic colour and white text
        // and icon, and greys the others. Any other code, such as 1, leaves the tiles as laid out
        // and filterApply false.
        if (categoryL == 3) {
            filterApply = true
            binding.llHomeService.background = Shapes().createRectangleDrawable(
                Utils.dynamicStrColor(), 5f, mActivity)
            binding.llAtTheSalon.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvHOmeService.setTextColor(Color.parseColor("#ffffff"))
            binding.tvAtSalon.setTextColor(Color.parseColor("#c7c7cc"))
            binding.ivHomeService.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.white
                )
            )
            binding.ivAtSalon.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.silver
                )
            )

        }  else if (categoryL == 2) {
            filterApply = true
            binding.llAtTheSalon.background = Shapes().createRectangleDrawable(
                Utils.dynamicStrColor(), 5f, mActivity)
            binding.tvAtSalon.setTextColor(Color.parseColor("#ffffff"))
            binding.llHomeService.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvHOmeService.setTextColor(Color.parseColor("#c7c7cc"))
            binding.ivAtSalon.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.white
                )
            )
            binding.ivHomeService.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.silver
                )
            )

        }else  if (categoryL == 9) {
            filterApply = true
            binding.llVideoConferance.background = Shapes().createRectangleDrawable(
                Utils.dynamicStrColor(), 5f, mActivity)
            binding.tvVideoConferance.setTextColor(Color.parseColor("#ffffff"))
            binding.llHomeService.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvHOmeService.setTextColor(Color.parseColor("#c7c7cc"))
            binding.llAtTheSalon.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvAtSalon.setTextColor(Color.parseColor("#c7c7cc"))
            binding.ivVideoConferance.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.white
                )
            )
            binding.ivHomeService.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.silver
                )
            )
            binding.ivAtSalon.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.silver
                )
            )

        }


        // Each tile click sets its code, sets filterApply, restyles all three tiles, and then
        // refetches from page 1.
        binding.llHomeService.setOnClickListener {
            categoryL = 3
            filterApply = true
            binding.llHomeService.background = Shapes().createRectangleDrawable(
                Utils.dynamicStrColor(), 5f, mActivity)
            binding.llAtTheSalon.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvHOmeService.setTextColor(Color.parseColor("#ffffff"))
            binding.tvAtSalon.setTextColor(Color.parseColor("#c7c7cc"))
            binding.llVideoConferance.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvVideoConferance.setTextColor(Color.parseColor("#c7c7cc"))
            binding.ivHomeService.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.white
                )
            )
            binding.ivAtSalon.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.silver
                )
            )
            binding.ivVideoConferance.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.silver
                )
            )
            // Resetting to page 1 makes the fetch replace listCate. Without it, the page number
            // reached by load-more would be sent with the new code, and the results would be
            // appended to the old list.
            page = 1
            getMerchantCategoryList()

        }

        binding.llAtTheSalon.setOnClickListener {
            categoryL = 2
            filterApply = true
            binding.llAtTheSalon.background = Shapes().createRectangleDrawable(
                Utils.dynamicStrColor(), 5f, mActivity)
            binding.tvAtSalon.setTextColor(Color.parseColor("#ffffff"))
            binding.llHomeService.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvHOmeService.setTextColor(Color.parseColor("#c7c7cc"))
            binding.llVideoConferance.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvVideoConferance.setTextColor(Color.parseColor("#c7c7cc"))
            binding.ivAtSalon.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.white
                )
            )
            binding.ivHomeService.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.silver
                )
            )

             binding.ivVideoConferance.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.silver
                )

            )
            page = 1
            getMerchantCategoryList()

        }

         binding.llVideoConferance.setOnClickListener {
            categoryL = 9
            filterApply = true
            binding.llVideoConferance.background = Shapes().createRectangleDrawable(
                Utils.dynamicStrColor(), 5f, mActivity)
            binding.tvVideoConferance.setTextColor(Color.parseColor("#ffffff"))
            binding.llHomeService.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvHOmeService.setTextColor(Color.parseColor("#c7c7cc"))
            binding.llAtTheSalon.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvAtSalon.setTextColor(Color.parseColor("#c7c7cc"))
            binding.ivVideoConferance.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.white
                )
            )
            binding.ivHomeService.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.silver
                )
            )

            binding.ivAtSalon.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.silver
                )

            )
            page = 1
            getMerchantCategoryList()

        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog here, so the cast holds. The show
        // listener runs only once the dialog is displayed.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog!!.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            // The sheet container is looked up by the Material library id. The !! throws if that
            // view is absent.
            bottomSheet =
                d.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
            val bottomSheetLayoutParams = bottomSheet.getLayoutParams()
            // Example: on a 2340-pixel-tall display the sheet becomes 2280 pixels tall. With
            // collapse skipped and the state set to expanded, it opens at that height and a
            // downward swipe hides it.
            val windowHeight = windowHeight - 60
            bottomSheetLayoutParams?.height = windowHeight
            bottomSheet.setLayoutParams(bottomSheetLayoutParams)
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog!!
    }

    /**
     * Reads the default display's metrics through the fragment's context cast to Activity. The !!
     * throws when there is no context.
     */
    private val windowHeight: Int
        private get() { // Height of the default display in pixels
            val displayMetrics = DisplayMetrics()
            (context as Activity?)!!.windowManager.defaultDisplay
                .getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }


    fun getMerchantCategoryList() {
        // The spinner is shown here only for page 1. Load-more shows it itself before calling back
        // in.
        if (page == 1) {
            binding.bottomProgressBar.visibility = View.VISIBLE
        }
        // Captures this request's stamp before the call goes out, so both callbacks can recognise
        // it as stale later.
        val requestNo = ++requestSeq
        val retrofitHelper = RetrofitHelper(
            mActivity
        )
        val apiService = retrofitHelper.api()
        val call = apiService.getServiceItemCategoryList(
            "Bearer " + ConstantValues.API_TOKEN,
            if (categoryL == 1) "" else categoryL.toString(),
            page.toString()
        )
        retrofitHelper.callApi(
            mActivity,
            call, object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(body: Response<ResponseBody?>) {
                    // Drops responses from requests that a newer one has superseded.
                    if (requestNo != requestSeq) return
                    val responseBody = body.body()
                    // The !! throws on an empty body. string() reads the whole body, which can be
                    // consumed only once.
                    val response = responseBody!!.string()
                    Log.d("TAG", "onSuccess: response category $response")
                    val merchantServiceListPOJO = Gson().fromJson(response, CategoryPojo::class.java)
                    // The list appears only when this app-control value equals 1. For any other
                    // value the list is hidden and the not-found text is shown, whatever data came
                    // back.
                    if (ConstantValues.getAppControlByKey("top_pick_merchant_category_show_in_app") == 1) {
                        binding.rvCategory.visibility = View.VISIBLE
                        binding.tvDataNotFound.visibility = View.GONE
                        // Page 1 builds a fresh adapter over listCate with its own load-more
                        // listener. Later pages only append and notify the existing adapter.
                        if (page == 1) {
                            totalPage = merchantServiceListPOJO.total_page
                            listCate.clear()
                            listCate.addAll(merchantServiceListPOJO.data)
                            binding.bottomProgressBar.visibility = View.GONE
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
                                    // Example: with totalPage 3, load-more fires at most twice,
                                    // for pages 2 and 3, and at page 3 nothing more is requested.
                                    if (page < totalPage) {
                                        page++
                                        binding.bottomProgressBar.visibility = View.VISIBLE
                                        getMerchantCategoryList()
                                    }
                                }
                            })
                        } else {
                            listCate.addAll(merchantServiceListPOJO.data)
                            binding.bottomProgressBar.visibility = View.GONE

                            homeCategoryAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        binding.rvCategory.visibility = View.GONE
                        binding.bottomProgressBar.visibility = View.GONE
                        binding.tvDataNotFound.visibility = View.VISIBLE
                    }
                    // Called after both branches. When the flag is off on page 1 no adapter exists
                    // yet, so the ?. skips it.
                    homeCategoryAdapter?.setLoaded()

                }


                override fun onError(code: Int, error: String) {
                    // The same stale-response check as in onSuccess.
                    if (requestNo != requestSeq) return

                    Log.d("TAG", "onError: " + categoryL+error)


                    // Picks the not-found text by the current code. Codes other than 2, 3 and 9
                    // keep whatever text the view already had.
                    when(categoryL){
                        2->{  binding.tvDataNotFound.text = TranslationUtils.getStringByKey(
                            "select_categories_salon_no_data_found", "Salon not data found"
                        )}
                        3->{binding.tvDataNotFound.text = TranslationUtils.getStringByKey(
                            "select_categories_home_no_data_found", "Home Service not data found"
                        )}
                        9->{binding.tvDataNotFound.text = TranslationUtils.getStringByKey(
                            "select_categories_instant_video_consultation_no_data_found", "Salon not data found"
                        )}
                    }
                    // A failure on the first page replaces the list with the not-found text. The
                    // catch path hides the list and shows the error in a dialog instead.
                    if (page == 1) {
                        binding.bottomProgressBar.visibility = View.GONE
                        try {
                            binding.rvCategory.visibility = View.GONE
                            binding.tvDataNotFound.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            binding.rvCategory.visibility = View.GONE

                            showAlert(error)
                        }
                    } else {
                        // Undoes the page++ done in onLoadMore so the next scroll retries the same
                        // page. Example: page 2 fails, page returns to 1, and the next load-more
                        // asks for page 2 again.
                        page--
                        binding.bottomProgressBar.visibility = View.GONE
                        homeCategoryAdapter?.setLoaded()
                    }

                }
            }
        )
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so it closes only through the
     * localized OK button. The message is set after show().
     */
    fun showAlert(message: String) {
        val dialog = LocalizedCustomDialog(mActivity)
        dialog.setCancelable(false)
        dialog.show()
        dialog.setMessage(message)
        val positiveText = TranslationUtils.getStringByKey("ok_button", "Ok")
        dialog.setPositiveButton(positiveText!!) { v: View? ->
            dialog.dismiss()
        }
    }



    /**
     * Passed to every adapter built on page 1. It closes the sheet first, then forwards the
     * adapter's id and name. The adapter's filter and filterType are replaced with this sheet's
     * filterApply and current categoryL.
     */
    var categoryClick: OnMakeupListener = object : OnMakeupListener {
        override fun onMakeup(id: Int, name: String, filter: Boolean, filterType: Int) {
            dismiss()
            onMakeupListener.onMakeup(id, name, filterApply, categoryL)
        }
    }

}
