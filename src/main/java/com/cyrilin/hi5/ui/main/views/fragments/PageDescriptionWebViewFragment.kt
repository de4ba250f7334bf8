/*
 * Fills a WebView either with HTML text loaded through SharedViewModel or by loading a URL
 * directly, depending on isWebUrl. onChildCreateView inflates the binding and calls inIt, which
 * sets up the WebView, back button and loading overlay, then starts the chosen load. The slug and
 * mode are written in onSaveInstanceState and read back in onCreate, so a fragment re-created
 * through the no-argument constructor shows the same page.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.cyrilin.hi5.data.api.ResourceObserver.decorateWithErrorHandling
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.databinding.PageDescriptionWebViewBottomSheetBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils.bottomEdgeToEdge
import com.cyrilin.hi5.utils.Utils.dynamicColor
import com.cyrilin.hi5.utils.Utils.imageViewColorChange
import com.cyrilin.hi5.utils.constants.ConstantValues

/**
 * Shows a page description (isWebUrl = 0), a merchant page (isWebUrl = 1)
 * or loads [slugName] as a URL (any other value).
 */
class PageDescriptionWebViewFragment(private var slugName: String, private var isWebUrl: Int = 0) : BaseFragment(){

    /**
     * Assigned in onChildCreateView just before inIt runs, so inIt and every observer it registers
     * can use it.
     */
    private lateinit var binding: PageDescriptionWebViewBottomSheetBinding
    /**
     * Obtained with ViewModelProvider(this), so the instance belongs to this fragment, and its
     * isLoading reflects only this fragment's requests.
     */
    private lateinit var sharedViewModel: SharedViewModel

    /**
     * The system re-creates a shown fragment through this constructor after a rotation or a
     * process restore; onCreate then takes the slug and mode back from the saved state.
     */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on first creation, so the constructor values stay; when restoring, the current
        // values act as fallbacks for missing keys.
        savedInstanceState?.let {
            slugName = it.getString("slugName", slugName)
            isWebUrl = it.getInt("isWebUrl", isWebUrl)
        }
        // Also reassigned in onChildCreateView before inIt, which passes it to
        // ToastMessageErrorView.
        mActivity = requireActivity()
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
    }

    private fun inIt(){
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.displayZoomControls = false
        // JavaScript is turned on for all three modes, including pages loaded straight from
        // slugName.
        binding.webView.settings.javaScriptEnabled = true
        binding.ivBack.imageViewColorChange()
        binding.ivBack.setOnClickListener {
            Log.d(TAG, "Back pressed → popBackStack")
            requireActivity().supportFragmentManager.popBackStack()
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; true shows
        // the overlay and false hides it.
        sharedViewModel.isLoading.observe(viewLifecycleOwner){
            if (it){
                binding.loadingLayout.loading.visibility = View.VISIBLE
            }else{
                binding.loadingLayout.loading.visibility = View.GONE
            }
        }
        // Only mode 0 sends this map, with the single key "slug".
        val map: HashMap<String, String> = HashMap()
        map["slug"] = slugName
        when(isWebUrl) {
            0 -> {
                sharedViewModel.getPageDetailsFromSlug(
                    ConstantValues.languageCode, map
                ).observe(viewLifecycleOwner, decorateWithErrorHandling({
                    val description = it.description
                    binding.tvTitle.text = it.pageName
                    binding.webView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "")
                }, ToastMessageErrorView(mActivity)))
            }
            1 -> {
                sharedViewModel.getMerchantPageWebView(slugName
                ).observe(viewLifecycleOwner, decorateWithErrorHandling({
                    val description = it.description
                    binding.tvTitle.text = it.name
                    binding.webView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "")
                }, ToastMessageErrorView(mActivity)))
            }
            else -> {
                // In URL mode no request goes through the view model, so page progress drives the
                // overlay instead of isLoading.
                binding.loadingLayout.progressBar.indeterminateTintList =
                    ColorStateList.valueOf(dynamicColor())
                binding.webView.loadUrl(slugName)
                // Every progress callback shows the overlay, and only progress 100 hides it:
                // callbacks 30, 70 and 100 leave it visible until the last one.
                binding.webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        binding.loadingLayout.loading.visibility = View.VISIBLE;
                        if (newProgress == 100) {
                            binding.loadingLayout.loading.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Applied to the root in every mode, after the content setup.
        binding.root.run {
            bottomEdgeToEdge(this)
        }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before inIt, because the error views built there take mActivity.
        mActivity = requireActivity()
        binding = PageDescriptionWebViewBottomSheetBinding.inflate(layoutInflater, container, false)
        inIt()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate, or a restored fragment falls back to
        // the values from the no-argument constructor.
        outState.putString("slugName", slugName)
        outState.putInt("isWebUrl", isWebUrl)
    }

    companion object{
        private const val TAG = "PageDescriptionWebViewFragment"
        var timberLog = TimberLog(TAG)
    }

}
