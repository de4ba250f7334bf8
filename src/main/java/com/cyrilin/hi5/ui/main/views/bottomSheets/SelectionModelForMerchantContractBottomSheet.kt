/*
 * Shows a searchable, single-choice list of merchant contract items in a bottom sheet and reports
 * the chosen item through the supplied callback. onCreateView inflates the binding and then runs
 * inIt, which fills in the title, sets up the list and its adapter, and ties the search field to
 * the adapter's filter. Picking a row hands the item to the caller and closes the sheet. The
 * cancel text closes it without a result.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.databinding.LangSelectionBottomSheetBinding
import com.cyrilin.hi5.ui.main.adapters.SingleMerchantContractSelectionAdapter
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

class SelectionModelForMerchantContractBottomSheet(private val headTitle: String,
                                                   private val list: ArrayList<SelectionModelForMerchantItem>,
                                                   private val param: OnClickListenerDynamic<SelectionModelForMerchantItem>,
) : BottomSheetDialogFragment() {

    lateinit var binding: LangSelectionBottomSheetBinding
    private lateinit var adapter: SingleMerchantContractSelectionAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var searchBar: EditText

    // LOGS
    companion object {
        /**
         * Tag is 23 characters long, the longest tag Android's Log.isLoggable accepts below API
         * 26.
         */
        private const val TAG = "SelectionModelForMercha"
        var timberLog = TimberLog(TAG)
    }

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data and callback are gone then, so onCreate closes it at once.
     */
    constructor() : this("", ArrayList(), OnClickListenerDynamic {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    private fun inIt() {
        recyclerView = binding.recyclerview;
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvTitle.text = headTitle
        recyclerView.hasFixedSize()
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // Row clicks come through this wrapper: the caller's listener runs first with the chosen
        // item, then the sheet dismisses, so one pick ends the selection.
        adapter = SingleMerchantContractSelectionAdapter(requireContext(), list, object : OnClickListenerDynamic<SelectionModelForMerchantItem> {
            override fun onItemClickListener(model: SelectionModelForMerchantItem) {
              param.onItemClickListener(model)
                dismiss()
            }
        })
        recyclerView.setAdapter(adapter)


        // searchbar
        searchBar = binding.searchBar
        searchBar.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Defaults not to use
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every change with the whole current text, so the adapter's filter
                    // re-applies the full query each time. Clearing the field passes an empty
                    // query.
                    adapter.filter.filter(s)
                }

                override fun afterTextChanged(s: Editable?) {
                    // not to use here
                }
            },
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LangSelectionBottomSheetBinding.inflate(layoutInflater)
        // inIt reads binding, so it must run after the inflate above; called earlier, the lateinit
        // access would throw.
        inIt()
        return binding.root
    }
}
