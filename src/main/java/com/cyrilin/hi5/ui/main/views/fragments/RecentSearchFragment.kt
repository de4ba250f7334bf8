/*
 * Shows a search field above a list that switches between two adapters: one for suggestions
 * matching the typed text and one for the tabs suggestion call used when the field is empty.
 * Typing is debounced through a main-looper Handler, and when the delay ends the current text
 * decides which of the two loaders runs. Each loader writes the lowercased query into a shared
 * request map, observes the activity-scoped SharedViewModel on the view lifecycle, refills its own
 * list, swaps the adapter in and shows or hides the no-data label. onChildCreateView must run
 * before onViewCreated, because it creates the binding, the adapters and the view model that
 * onViewCreated uses.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.model.getAutoSuggestedTabs.Product
import com.cyrilin.hi5.databinding.FragmentRecentSearchBinding
import com.cyrilin.hi5.ui.main.adapters.RecentSearchTextAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmStatic

/**
 * Bundle keys that newInstance writes and onChildCreateView reads back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [RecentSearchFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RecentSearchFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding:FragmentRecentSearchBinding
    private  lateinit var lifecycleOwner: LifecycleOwner
    lateinit var fm: FragmentManager
    private  lateinit var handler: Handler
    /**
     * Message code for the debounce Handler; sending, removing and the callback check must all use
     * this same value.
     */
    private val TRIGGER_AUTO_COMPLETE = 50
    /**
     * Debounce delay in milliseconds: if keys are typed at 0, 100 and 200 ms, only one message
     * fires, at 350 ms.
     */
    private val AUTO_COMPLETE_DELAY: Long = 150
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Request map shared by both loaders; each call overwrites only "searchable_val" before
     * sending it.
     */
    private val mapString = HashMap<String, String>()
    private lateinit var categoryAdapter: RecentSearchTextAdapter
    private lateinit var autoSuggestAdapter: RecentSearchTextAdapter
    /**
     * Both lists are cleared and refilled in place, never reassigned, so each stays the same
     * instance that was passed to its adapter's constructor.
     */
    private val arrayList = ArrayList<Product>()
    var autoSuggestArrayList = ArrayList<Product>()



    override fun onStart() {
        super.onStart()
        // The host toolbar is hidden again on resume, not only on start.
        hideToolbarOfMainHostActivity()
    }

    override fun onResume() {
        super.onResume()
        hideToolbarOfMainHostActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleOwner = viewLifecycleOwner
        binding.recyclerview.hasFixedSize()
        binding.recyclerview.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false)
        binding.recyclerview.addItemDecoration(
            DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.setTrackColor(Utils.dynamicColor(128))
        // The category adapter is attached first so the list has an adapter before any result
        // arrives.
        binding.recyclerview.adapter = categoryAdapter

        // Done opens ResultByProductsFragment with the raw text under "search"; returning true
        // consumes the action.
        binding.searchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val bundle = Bundle()
                bundle.putString("search", binding.searchBar.text.toString())
                ConstantValues.addFragmentWithArgument(
                    fm,
                    ResultByProductsFragment(),
                    bundle,
                    true
                )
                true
            } else {
                false
            }
        }
        binding.cancel.setOnClickListener {
            // Pops the top entry of the activity's back stack.
            mActivity.supportFragmentManager.popBackStack()
        }

        // Tapping the end drawable clears the search text
        binding.searchBar.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 is the right compound drawable; a lift within its width of the field's
                // right edge counts as a tap on it, and the event is consumed.
                if (event.rawX >= binding.searchBar.right - binding.searchBar.compoundDrawables[2].bounds.width()) {
                    binding.searchBar.setText("")
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

        // Debounce typing before requesting suggestions
        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Removing the pending message before posting again restarts the delay, so only
                // the last change in a burst fires.
                handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
            }

            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged( s: CharSequence?,  start: Int,count: Int, after: Int) { }

        })

        // The Handler is created after the watcher is attached; text changes come only after this
        // line runs, so the lateinit field is set by then.
        handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                // Non-empty text loads text suggestions; empty text shows the progress bar,
                // attaches the category adapter again and loads the tabs.
                if (!TextUtils.isEmpty(binding.searchBar.text.toString())) {
                    loadAutoSuggestTextResult()
                }else{
                    binding.progressBar.visibility = View.VISIBLE
                    binding.recyclerview.adapter = categoryAdapter
                    loadAutoSuggestResult()
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            false
        })

        // The first load always takes the text-suggestion path, even when the field is empty.
        loadAutoSuggestTextResult()

    }

    private fun loadAutoSuggestTextResult(){
        binding.progressBar.visibility = View.VISIBLE
        // The query is sent in lower case, while setCustomQuery below gets the text as typed.
        mapString["searchable_val"] = binding.searchBar.text.toString().lowercase()
        sharedViewModel.getAutoSuggestedText(mapString)
            .observe(
                lifecycleOwner,
                ResourceObserver.decorateWithErrorHandling(
                    { listData ->
                        autoSuggestArrayList.clear()
                        autoSuggestArrayList.addAll(listData)
                        autoSuggestAdapter.setCustomQuery(binding.searchBar.text.toString())
                        binding.progressBar.visibility = View.GONE
                        binding.recyclerview.adapter = autoSuggestAdapter
                        autoSuggestAdapter.notifyDataSetChanged()
                        if (binding.searchBar.text.toString().isNotEmpty()){
                            // The no-data label depends on whether the field holds text; either
                            // way the key is also the fallback string.
                            binding.noDataFound.text = TranslationUtils.getStringByKey("search_auto_suggest_text_no_data_found", "search_auto_suggest_text_no_data_found")
                        }else{
                            binding.noDataFound.text = TranslationUtils.getStringByKey("search_product_no_data_found", "search_product_no_data_found")
                        }
                        // The label is shown only when the adapter reports zero items after the
                        // refill.
                        binding.noDataFound.visibility = if (autoSuggestAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    }, ToastMessageErrorView(mActivity)
                )
            )
    }



    private fun loadAutoSuggestResult(){
        binding.progressBar.visibility = View.GONE
        mapString["searchable_val"] = binding.searchBar.text.toString().lowercase()
        sharedViewModel.getAutoSuggestedTabs(mapString)
            .observe(
                lifecycleOwner,
                ResourceObserver.decorateWithErrorHandling(
                    { listData ->
                        arrayList.clear()
                        arrayList.addAll(listData)
                        binding.progressBar.visibility = View.GONE
                        binding.recyclerview.adapter = categoryAdapter
                        categoryAdapter.notifyDataSetChanged()
                        // This path never sets the label text, so it keeps the text set by the
                        // last text-suggestion result.
                        binding.noDataFound.visibility = if (categoryAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    }, ToastMessageErrorView(mActivity)
                )
            )
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecentSearchBinding.inflate(layoutInflater)
        lifecycleOwner = viewLifecycleOwner
        // mActivity is set here because onViewCreated and both loaders depend on it.
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Scoped to the activity, so fragments of the same activity get the same SharedViewModel.
        sharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
        categoryAdapter = RecentSearchTextAdapter(fm,arrayList)
        autoSuggestAdapter = RecentSearchTextAdapter(fm,autoSuggestArrayList)
        return binding.root

    }
    companion object {
        /**
         * Creates the fragment with both parameters stored in its arguments bundle.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RecentSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
