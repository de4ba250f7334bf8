/*
 * Shows a titled dialog with a search field that filters place suggestions as the user types, then
 * hands the chosen place to the caller's listener. onCreateView inflates the layout, aligns the
 * search field to the text direction and calls inIt. inIt wires cancel, builds the suggestion
 * adapter and connects the text watcher to the adapter's filter. Picking a suggestion logs its
 * address, calls the listener and closes the dialog. On tablets it tries to expand like the other
 * sheets.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cyrilin.hi5.R
import com.cyrilin.hi5.databinding.LangSelectionBottomSheetBinding
import com.cyrilin.hi5.ui.main.adapters.PlacesAutoCompleteAdapter
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

/**
 * headTitle becomes the dialog title. The listener is called once for the picked place, just
 * before the dialog closes.
 */
class GooglePlaceAutocompleteBottomSheet(
    private val headTitle: String, private var onClickListenerDynamic: OnClickListenerDynamic<Place>
) : DialogFragment() {
    lateinit var binding: LangSelectionBottomSheetBinding
    lateinit var mActivity: FragmentActivity
    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data and callback are gone then, so onCreate closes it at once.
     */
    constructor() : this("", OnClickListenerDynamic {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = requireActivity()
        binding = LangSelectionBottomSheetBinding.inflate(layoutInflater)
        // An IS_RTL value of 1 aligns the search text to the end edge, and any other value aligns
        // it to the start.
        if (ConstantValues.IS_RTL == 1) {
            binding.searchBar.gravity = Gravity.END
        } else {
            binding.searchBar.gravity = Gravity.START
        }
        inIt()
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // When the dialog holds no view with the bottom-sheet id, the lookup returns null and
        // nothing changes. Otherwise the sheet opens expanded and skips its collapsed state.
        if (Utils.isTabletDevice(mActivity)) {
            dialog?.run {
                val bottomSheet =
                    findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }

            }

        }
    }

    private fun inIt() {
        binding.tvTitle.text = headTitle
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        Utils.bottomEdgeToEdge(binding.root)
        // Suggestions come from this adapter: its filter is driven by the search text, and its
        // click callback receives the chosen Place.
        adapter = PlacesAutoCompleteAdapter(requireContext()) {
            timberLog.e("Places : ${it.address}")
            onClickListenerDynamic.onItemClickListener(it)
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.recyclerview.hasFixedSize()
        binding.recyclerview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerview.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        binding.recyclerview.adapter = adapter
        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(charsArray: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every text change, including clearing the field, passes the whole current text
                // to the adapter's filter.
                adapter.filter.filter(charsArray)
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
    }

    /**
     * Assigned in inIt, which onCreateView runs before the text watcher can fire, so the watcher
     * finds it set.
     */
    lateinit var adapter: PlacesAutoCompleteAdapter

    companion object {
        private const val TAG = "GooglePlaceAutocompleteBottomSheet"
        var timberLog: TimberLog = TimberLog(TAG)
    }
}
