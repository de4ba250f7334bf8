/*
 * Shows a bottom sheet with a title, a search box and a list of gender entries, and passes the
 * tapped entry to the caller's listener before closing. The title, list and listener come in
 * through the constructor and are held only on this instance. onCreate sets the theme and closes a
 * re-created sheet, onCreateView inflates the binding and runs inIt to connect the list, adapter,
 * search box and cancel button, and onStart expands the sheet on tablets. Every change in the
 * search text is handed to the adapter's filter.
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
import com.cyrilin.hi5.data.model.GenderData
import com.cyrilin.hi5.databinding.LangSelectionBottomSheetBinding
import com.cyrilin.hi5.ui.main.adapters.SingleMerchantSelectionGenderAdapter
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamicGender

import java.util.ArrayList

/**
 * The list and listener live only in constructor properties, not in the arguments bundle, so
 * re-creation drops them.
 */
class SelectionModelForGendertBottomSheet(
    private val headTitle: String,
    private val list: ArrayList<GenderData>,
    private val param: OnClickListenerDynamicGender<GenderData>
) : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView. onStart reads it, which is safe because the view is created
     * before the sheet starts.
     */
    lateinit var mActivity: FragmentActivity
    lateinit var binding: LangSelectionBottomSheetBinding
    /**
     * Assigned in inIt before the text watcher is attached, so filtering never reaches an unset
     * adapter.
     */
    private lateinit var adapter: SingleMerchantSelectionGenderAdapter
    lateinit var searchBar: EditText
    lateinit var recyclerView: RecyclerView

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this("", ArrayList(), OnClickListenerDynamicGender {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the system re-created the sheet through the empty constructor,
        // with no data to show.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    private fun inIt() {
        recyclerView = binding.recyclerview
        binding.tvTitle.text = headTitle
        recyclerView.hasFixedSize()

        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The value 1 is DividerItemDecoration.VERTICAL, so a divider is drawn between vertically
        // stacked rows.
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))

        adapter =
            SingleMerchantSelectionGenderAdapter(requireContext(), list, object : OnClickListenerDynamicGender<GenderData> {
                override fun onItemClickListenerGender(model: GenderData) {
                    // The listener runs first and the sheet then dismisses itself, so a single
                    // pick both reports and closes.
                    param.onItemClickListenerGender(model)
                    dismiss()
                }


            })
        recyclerView.adapter = adapter
        //search filter
        searchBar = binding.searchBar
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The full current text is sent to the filter on each change.
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.tvCancel.setOnClickListener {
            this@SelectionModelForGendertBottomSheet.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = requireActivity()
        // The binding must exist before inIt, since inIt reads every view from it.
        binding = LangSelectionBottomSheetBinding.inflate(layoutInflater)
        inIt()
        return binding.root
    }

    companion object {
        private const val TAG: String = "SelectionModelForMercha"
        var timberLog: TimberLog = TimberLog(TAG)
    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet is forced fully open and skips the collapsed state when hidden,
        // instead of resting at its peek height.
        if (Utils.isTabletDevice(mActivity)) {
            val dialog = dialog
            if (dialog != null) {
                // Looks up the Material container that holds the sheet content. If it is absent,
                // the default behaviour stays.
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
