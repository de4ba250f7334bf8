/*
 * Shows a bottom sheet with a title, a search box and a list of countries, and hands the row the
 * user taps to the caller's listener. The title, list and listener arrive through the constructor
 * and are kept only on this instance. onCreate sets the theme, onCreateView inflates the binding
 * and calls inIt to wire the list, adapter, search box and cancel button, and onStart opens the
 * sheet fully on tablets. Each edit in the search box goes to the adapter's filter, so the list
 * follows the typed text.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.countries.Countries
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.databinding.CountrySelectionBottomSheetBinding
import com.cyrilin.hi5.ui.main.adapters.SingleMerchantSelectionAdapter
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

import java.util.ArrayList

/**
 * The constructor properties are not stored in the fragment arguments, so they are lost whenever
 * the system re-creates the sheet.
 */
class SelectionCountryBottomSheet(
    private val headTitle: String,
    private val list: Countries,
    private val param: OnClickListenerDynamic<SelectionModelForMerchantItem>
) : BottomSheetDialogFragment() {
    /**
     * Set in onCreate, before any view exists, so it is ready for the tablet check in onStart.
     */
    lateinit var mActivity: FragmentActivity
    lateinit var binding: CountrySelectionBottomSheetBinding
    /**
     * Created in inIt before the text watcher is added, so no keystroke can reach the filter
     * before the adapter exists.
     */
    private lateinit var adapter: SingleMerchantSelectionAdapter
    lateinit var searchBar: EditText
    lateinit var recyclerView: RecyclerView

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data and callback are gone then, so onCreate closes it at once.
     */
    constructor() : this("", Countries(), OnClickListenerDynamic {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a re-created sheet gets a non-null bundle, and its constructor values are empty.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        mActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before inIt runs, because inIt reads its views.
        binding = CountrySelectionBottomSheetBinding.inflate(layoutInflater)
        mActivity = requireActivity()
        inIt()
        binding.searchBar.hint =
            ConstantValues.getTranslateFromBackend("search_country_bar", "Search Country")
        return binding.root
    }

    private fun inIt() {
        recyclerView = binding.recyclerview
        binding.tvTitle.text = "$headTitle"
        recyclerView.hasFixedSize()

        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The value 1 is DividerItemDecoration.VERTICAL, which draws a line between rows stacked
        // top to bottom.
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        adapter = SingleMerchantSelectionAdapter(
            requireContext(),
            list as ArrayList<SelectionModelForMerchantItem>, object :   OnClickListenerDynamic<SelectionModelForMerchantItem> {
                override fun onItemClickListener(model: SelectionModelForMerchantItem) {
                // The caller gets the pick before the sheet closes, so a single tap ends the
                // selection.
                param.onItemClickListener(model)
                    dismiss()
                }


            })
        recyclerView.adapter = adapter
        //search country
        searchBar = binding.searchBar
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit sends the whole current text to the filter, not just the changed
                // characters.
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.tvCancel.setOnClickListener {
            this@SelectionCountryBottomSheet.dismiss()
        }
    }



    companion object {
        private const val TAG: String = "SelectionModelForMercha"
        var timberLog: TimberLog = TimberLog(TAG)
    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet opens fully expanded instead of at its peek height, and skips the
        // collapsed state when it is hidden.
        if (Utils.isTabletDevice(mActivity)) {
            val dialog = dialog
            if (dialog != null) {
                // design_bottom_sheet is the Material container that holds the content. If it is
                // not found, the default behaviour stays.
                val bottomSheet = dialog.findViewById<View?>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                if (bottomSheet != null) {
                    val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.setSkipCollapsed(true)
                }
            }
        }
    }
}
