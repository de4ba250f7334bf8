/*
 * Shows a paged grid of products for a search term or an auto-suggested product, with a search bar
 * that reruns the search once typing pauses. onChildCreateView reads the arguments, builds the
 * adapter and starts the first load. onViewCreated then sets up the grid, the search bar, the
 * delay handler and the load-state listener. Both load paths cancel the previous searchJob and
 * collect a view-model paging flow into the one adapter, so only the latest query fills the list.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.cyrilin.hi5.data.model.getAutoSuggestedTabs.Product
import com.cyrilin.hi5.databinding.FragmentResultByProductBinding
import com.cyrilin.hi5.ui.main.adapters.PagingProductAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ResultByProductsFragment : BaseFragment() {
    /**
     * Message id for the delayed search, used both to post the message and to drop pending ones.
     */
    private val TRIGGER_AUTO_COMPLETE = 100
    /**
     * Delay in milliseconds after the last keystroke before a search runs.
     */
    private val AUTO_COMPLETE_DELAY: Long = 300
    private lateinit var handler: Handler
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var search: String
    private var pageNumber = 1
    private var autoSuggested: Product? = null
    lateinit var binding: FragmentResultByProductBinding
    lateinit var fm: FragmentManager
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var productAdapter: PagingProductAdapter
    private val mapString = HashMap<String, String>()
    private var searchJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())

        binding.recyclerview.hasFixedSize()
        // Column count: theme "2" or "3" gives a one-column list, and any other value, including a
        // missing one, gives two columns.
        val theme = when (Utils.getValueByKey("mobile_shop_pages_theme")) {
            "2", "3" -> {
                1
            }
            else -> {
                2
            }
        }

        binding.recyclerview.layoutManager = GridLayoutManager(mActivity, theme)
        binding.recyclerview.adapter = productAdapter

        binding.cancel.setOnClickListener {
            mActivity.supportFragmentManager.popBackStack()
        }

        // Tapping the right-hand drawable of the search bar clears the text
        binding.searchBar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable. A release within its
                // width from the bar's right edge counts as a tap on it and is consumed; any other
                // touch returns false so normal editing goes on.
                if (event.rawX >= binding.searchBar.right - binding.searchBar.compoundDrawables[2].bounds.width()) {
                    binding.searchBar.setText("")
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Dropping the pending message restarts the delay, so typing "sofa" quickly runs
                // one search 300 ms after the final key, not four.
                handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Must be created before the setText calls below, because each setText fires
        // onTextChanged, which posts to this handler.
        handler = Handler(Looper.getMainLooper(), Handler.Callback { message ->
            if (message.what == TRIGGER_AUTO_COMPLETE) {
                pageNumber = 1
                // The comparison ignores case, so changing "sofa" to "Sofa" does not reload.
                // Restoring the same text below also matches search and starts no second load.
                if (!search.equals(binding.searchBar.text.toString(), true)) {
                    search = binding.searchBar.text.toString()
                    loadSearchResult()
                }
            }
            false
        })

        // Puts the current term back in the bar without reloading, since search already holds the
        // same text.
        if (autoSuggested != null) {
            search = autoSuggested!!.name
            binding.searchBar.setText(autoSuggested!!.name)
            if (autoSuggested!!.id == null && ::search.isInitialized) {
                binding.searchBar.setText(search)
            }
        } else if (::search.isInitialized) {
            binding.searchBar.setText(search)
        }

        // Once a refresh finishes, the spinner hides and the empty-state views are updated. While
        // it is loading or has failed, the spinner stays visible.
        productAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    binding.progressBar.visibility = View.GONE
                    noDataFound()
                }
                else -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Loads products by the suggested item's id and needs autoSuggested to be non-null. Cancelling
     * the old job stops an earlier flow from submitting stale pages.
     */
    private fun getProductByAutoSuggestedTab() {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            sharedViewModel.getProductByAutoSuggestedTab(autoSuggested!!.id.toString()).collectLatest { data ->
                productAdapter.submitData(data)
            }
        }
    }

    private fun loadSearchResult() {
        // mapString is kept between calls, so each search overwrites only this key.
        mapString["searchable_val"] = search
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            sharedViewModel.searchProducts(mapString).collectLatest { data ->
                productAdapter.submitData(data)
            }
        }
    }

    /**
     * The toolbar is hidden again on every start and resume as well as at creation, so it stays
     * hidden when the user returns to this screen.
     */
    override fun onStart() {
        super.onStart()
        hideToolbarOfMainHostActivity()
    }

    override fun onResume() {
        super.onResume()
        hideToolbarOfMainHostActivity()
    }

    /**
     * Reads the adapter's loaded items and shows either the no-data view or the results label,
     * never both.
     */
    private fun noDataFound() {
        if (productAdapter.snapshot().items.isEmpty()) {
            binding.noDataFound.visibility = View.VISIBLE
            binding.tvResults.visibility = View.GONE
        } else {
            binding.noDataFound.visibility = View.GONE
            binding.tvResults.visibility = View.VISIBLE
        }
    }

    /**
     * Arguments are read first, then the view model and adapter are built, then the first load
     * runs. The adapter must exist before a load submits data and before onViewCreated attaches
     * it.
     */
    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResultByProductBinding.inflate(layoutInflater)

        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager

        hideToolbarOfMainHostActivity()

        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // If the "search" key is missing, the term falls back to "sofa".
            search = it.getString("search", "sofa")
            autoSuggested = it.getSerializable("Product") as Product?
        }

        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        productAdapter = PagingProductAdapter(fm, mActivity, sharedViewModel)

        // A suggested product's name replaces the search term. With no id it runs a text search by
        // that name; otherwise it loads by id.
        if (autoSuggested != null) {
            search = autoSuggested!!.name
            if (autoSuggested!!.id == null) {
                loadSearchResult()
            } else {
                getProductByAutoSuggestedTab()
            }
        } else {
            loadSearchResult()
        }
        return binding.root
    }

    companion object {
        private const val TAG = "ResultByProductsFragmen"

        /**
         * Puts only param1 and param2 into the arguments, so a fragment made here gets no Product
         * and searches for "sofa".
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ResultByProductsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
