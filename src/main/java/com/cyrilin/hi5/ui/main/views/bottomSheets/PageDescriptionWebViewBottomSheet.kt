/*
 * Shows a page's HTML in a WebView inside a dialog, and isWebUrl decides how slugName is used: as
 * a slug whose page details come from the view model, as a merchant page key, or as a URL loaded
 * directly. onCreate sets the host activity and the view model. onCreateView then inflates the
 * binding and calls inIt, which wires the back button, the loading overlay and the chosen content
 * source. That order matters because inIt reads all three of those fields. On tablets onStart
 * opens the sheet fully expanded.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.model.page_desc.PageDetails
import com.cyrilin.hi5.databinding.PageDescriptionWebViewBottomSheetBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

class PageDescriptionWebViewBottomSheet(private val slugName: String,var isWebUrl:Int=0) : DialogFragment() {

    /**
     * Set in onCreateView before inIt runs, and all view access in inIt goes through it.
     */
    lateinit var binding: PageDescriptionWebViewBottomSheetBinding
    /**
     * Assigned in onCreateView and read in onStart for the tablet check, so onStart relies on the
     * view having been created first.
     */
    lateinit var mActivity: FragmentActivity
    /**
     * Assigned in onCreate and passed to the error views that inIt builds for both fetched modes.
     */
    private lateinit var hostActivity: Activity
    private lateinit var sharedViewModel: SharedViewModel

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }
    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()

        // Initialize hostActivity
        hostActivity = requireActivity()
        // Scoped to this fragment, so its loading flag and fetched pages are separate from any
        // SharedViewModel held by the activity or other fragments.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]

    }


    private fun inIt() {

        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.displayZoomControls = false
        val webSettings: WebSettings = binding.webView.getSettings()
        //Enable Javascript
        webSettings.javaScriptEnabled = true
        Utils.imageViewColorChange(binding.ivBack)

        binding.ivBack.setOnClickListener {
            Log.d(TAG, "inIt: dismiss")
            dismiss()

        }

        // This observer and, in URL mode, the progress callback below both toggle the same
        // overlay.
        sharedViewModel.isLoading.observe(this) { isLoading ->

            if (isLoading) {
                binding.loadingLayout.loading.visibility = View.VISIBLE
            } else {

                binding.loadingLayout.loading.visibility = View.GONE
            }



        }
        // The slug is the only request parameter and is sent together with the app's current
        // language code.
        val parameters: HashMap<String, String> = HashMap()
        parameters["slug"] = slugName

        // 0 fetches a page by slug, 1 fetches a merchant page, and any other value, for example 2,
        // treats slugName as a URL for the WebView to load itself.
        if(isWebUrl==0){
        sharedViewModel.getPageDetailsFromSlug(ConstantValues.languageCode, parameters)
            .observe(
                this,
                ResourceObserver.decorateWithErrorHandling(Observer { info: PageDetails ->
                    val description  = info.description
                    binding.tvTitle.text=info.pageName

                    // The description is rendered as inline HTML rather than fetched, and the
                    // empty base and history URLs give it no origin.
                    binding.webView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "");

                } ,ToastMessageErrorView(hostActivity))
                )
        }else if(isWebUrl==1){
            sharedViewModel.getMerchantPageWebView(slugName).observe(this,
                ResourceObserver.decorateWithErrorHandling(Observer { info: PageDetails ->
                    val description  = info.description
                    // Merchant pages take their title from name, while slug pages above use
                    // pageName.
                    binding.tvTitle.text=info.name

                    binding.webView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "");

                } ,ToastMessageErrorView(hostActivity)))

        }else{
            // Only URL mode recolours the spinner, using the app's dynamic colour.
            binding.loadingLayout.progressBar.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
            binding.webView.loadUrl(slugName)
            binding.webView.webChromeClient = object : WebChromeClient() {
                // Every progress update shows the overlay, and only 100 hides it; updates of 30,
                // 70 and 100 leave it visible until the last one.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.loadingLayout.loading.visibility = View.VISIBLE
                    if (newProgress == 100) {
                        binding.loadingLayout.loading.visibility = View.GONE
                    }
                }
            }

        }




          Utils.bottomEdgeToEdge(binding.root)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Initialize mActivity
        mActivity = requireActivity()

        binding = PageDescriptionWebViewBottomSheetBinding.inflate(inflater)

        // Must run after inflation because inIt writes straight into binding.
        inIt()

        return binding.root

    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet starts fully expanded, and dragging it down skips the collapsed
        // state; phones keep the default behaviour.
        if (Utils.isTabletDevice(mActivity)) {
            val dialog = dialog
            if (dialog != null) {
                // Each lookup is null-checked, so if the dialog or its Material bottom-sheet
                // container is absent, nothing changes.
                val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Skip collapsed state
                    behavior.skipCollapsed = true
                }
            }
        }
    }
    companion object {
        private const val TAG = "PageDescriptionWebViewBottomSheet"
        var timberLog: TimberLog = TimberLog(TAG)
    }

}
