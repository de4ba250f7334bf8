/*
 * Shows a searchable list of GenderData items in a bottom sheet and hands the chosen item back to
 * the caller. The title, list and callback come in through the constructor. onCreateView inflates
 * the layout and calls inIt, which sets up the RecyclerView, the adapter and the search box.
 * Typing passes the text to the adapter's filter, and tapping a row sends the item to the caller's
 * callback and then closes the sheet. onStart expands the sheet on tablets, reading the activity
 * stored in onCreateView.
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
import com.cyrilin.hi5.databinding.CountrySelectionBottomSheetBinding
import com.cyrilin.hi5.ui.main.adapters.SingleMerchantSelectionAddressAreaAdapter
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamicGender
import java.util.ArrayList
import timber.log.Timber

class SelectionAreaBottomSheet(
    private val mActivity: FragmentActivity,
    private val headTitle: String,
    private val list:ArrayList<GenderData>,
    private val param: OnClickListenerDynamicGender<GenderData>
) : BottomSheetDialogFragment() {
    lateinit var binding: CountrySelectionBottomSheetBinding
    lateinit var hostActivity: FragmentActivity
    lateinit var recyclerView: RecyclerView
    lateinit var searchBar: EditText
    private lateinit var adapter:SingleMerchantSelectionAddressAreaAdapter

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data and callback are gone then, so onCreate closes it at once.
     */
    constructor() : this(FragmentActivity(), "", ArrayList(), OnClickListenerDynamicGender {})

    /**
     * setStyle must run before the dialog is built, so it stays in onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CountrySelectionBottomSheetBinding.inflate(layoutInflater)
        // Stored here for onStart, which runs after onCreateView.
        hostActivity = requireActivity()
        // inIt runs before the view is returned, so the list, adapter and search box are ready
        // when the sheet first appears.
        inIt()

        return binding.root
    }

    /**
     * On tablets, shows the sheet fully expanded so it works like a dialog.
     */
    override fun onStart() {
        super.onStart()

        if (Utils.isTabletDevice(hostActivity)) {
            dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                    }
                }

        }
    }

    private fun inIt() {
        recyclerView = binding.recyclerview

        Timber.tag(TAG).d("inIt:-headTitle ${headTitle}")
        // The title is taken from headTitle as given; the restore constructor passes an empty
        // string.
        binding.tvTitle.text = "$headTitle"

        binding.tvCancel.setOnClickListener {
                this.dismiss()
        }

        recyclerView.hasFixedSize()
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Draws a divider line between rows.
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))

        // The adapter gets a wrapping listener so that one tap tells the caller's param first and
        // then dismisses the sheet.
        adapter = SingleMerchantSelectionAddressAreaAdapter(
            requireContext(),
            list,
            object : OnClickListenerDynamicGender<GenderData> {
                // Dismissing inside the tap handler ensures a second tap cannot forward another
                // item once the sheet has closed.
                override fun onItemClickListenerGender(model: GenderData) {
                    param.onItemClickListenerGender(model)
                    dismiss()
                }
            }
        )

        recyclerView.adapter = adapter

        searchBar  = binding.searchBar

        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each text change re-filters the adapter with the whole current text. Android's
                // Filter.filter does its work off the main thread and publishes the results
                // afterwards, so the list updates shortly after typing.
                adapter.filter.filter(s)
            }

            // Only onTextChanged reacts to input; the before and after callbacks are left empty.
            override fun afterTextChanged(s: Editable?) {


            }

        })
    }

    companion object {
        var timberLog = TimberLog(TAG)
        /**
         * Tag for this class's log lines, such as the title logged in inIt.
         */
        private const val TAG = "SelectionModelForMercha"
    }

}
