/*
 * Lists pickup locations in a bottom sheet, hands the one the user taps to the caller's listener,
 * and then closes. onCreate sets the theme, the context, a loading dialog and the activity-scoped
 * view model. onCreateView inflates the layout and calls inIt, which puts an adapter over the
 * given list and wires the cancel button. On tablets onStart expands the sheet fully.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.PickupLocationData
import com.cyrilin.hi5.databinding.PickupLocationSelectionBottomSheetBinding
import com.cyrilin.hi5.ui.main.adapters.PickupLocationSelectionAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

class PickupPointAddressBottomSheet(private val headTitle: String, private val list:ArrayList<PickupLocationData>, private val param: OnClickListenerDynamic<PickupLocationData>) : BottomSheetDialogFragment() {
    lateinit var binding: PickupLocationSelectionBottomSheetBinding
    private lateinit var hostActivity: Activity
    private lateinit var mContext: Context
    lateinit var loadingDialog: LoadingDialog
    private lateinit var adapter: PickupLocationSelectionAdapter
    lateinit var searchBar: EditText


    private var sharedViewModel: SharedViewModel? = null


    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this("", ArrayList(), OnClickListenerDynamic {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()

        // Initialize hostActivity
        hostActivity = requireActivity()

        // The style has to be set here in onCreate, before the dialog is built, or the theme is
        // not applied.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme

        )

        mContext=requireContext()
        loadingDialog = LoadingDialog(requireActivity(), false)

        // Scoped to the host activity, so this sheet shares one instance with any other fragment
        // of that activity that asks for SharedViewModel the same way.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]


    }

    private fun inIt() {


       binding.tvCancel.setOnClickListener {
           dismiss()
        }



        // The adapter gets a wrapper rather than param itself, so one tap both reaches the caller
        // and closes the sheet.
        adapter = PickupLocationSelectionAdapter(requireActivity(), list, object :
            OnClickListenerDynamic<PickupLocationData> {
            // Inside run, param is the nearest receiver, so onItemClickListener reaches the
            // caller's listener, and the trailing Unit is the value of the expression body.
            override fun onItemClickListener(model: PickupLocationData)=param.run {
                onItemClickListener(model)
                dismiss()
                Unit
            }

        })

        binding.recyclerview.adapter = adapter

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PickupLocationSelectionBottomSheetBinding.inflate(layoutInflater)

        // Runs after inflation because inIt sets listeners and the adapter directly on binding.
        inIt()


        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The tablet check uses hostActivity from onCreate, and on tablets the sheet expands fully
        // and skips the collapsed state when dragged down.
        if (Utils.isTabletDevice(hostActivity)) {
            val dialog = dialog
            if (dialog != null) {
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
        private const val TAG = "SelectionModelForMercha"
        var timberLog: TimberLog = TimberLog(TAG)
    }

}
