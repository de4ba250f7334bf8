/*
 * Shows a paginated list of notifications in a bottom sheet that opens expanded to nearly the full
 * window height. When the dialog is created, its show listener sets the sheet's height to the
 * window height minus 80 pixels and expands it; on tablets onStart also expands the sheet and
 * skips its collapsed state. Once the view exists, a coroutine collects paging data from the
 * activity-scoped shared view model, keyed by the device token, into the adapter. A load-state
 * listener then drives the bottom progress bar, the empty-state view and one automatic retry.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.databinding.FragmentNotificationsBinding
import com.cyrilin.hi5.ui.main.adapters.NotificationAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NotificationsBottomFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; onStart and onViewCreated read it, so they must run after that
     * assignment.
     */
    lateinit var mActivity: FragmentActivity
    lateinit var binding: FragmentNotificationsBinding

    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Assigned only inside the show listener; the local of the same name in onStart shadows it.
     */
    lateinit var bottomSheet: FrameLayout
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    /**
     * Request parameters for getPaginatedNotification, holding only the device token entry.
     */
    private val mapString: HashMap<String, String> = HashMap<String, String>()
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built in onCreateDialog, or the custom theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationsBinding.inflate(inflater)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (Utils.isTabletDevice(mActivity)) {
            val dialog = dialog
            // The sheet view may be absent, so the safe call skips the behavior change instead of
            // failing.
            val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(mActivity, false)

        binding.ivClose.setOnClickListener {
            dialog!!.dismiss()
        }

        val notificationAdapter = NotificationAdapter(mActivity)
        binding.rvNotification.adapter = notificationAdapter

        mapString["device_token"] = ConstantValues.FCM_TOKEN
        lifecycleScope.launch {
            // collectLatest cancels the handling of the previous PagingData as soon as a new one
            // is emitted.
            sharedViewModel.getPaginatedNotification(mapString).collectLatest {
                notificationAdapter.submitData(it)
                val recyclerViewState = binding.rvNotification.layoutManager?.onSaveInstanceState()
                binding.rvNotification.layoutManager?.onRestoreInstanceState(recyclerViewState)
            }
        }

        // Captured by the listener below; it is cleared only when refresh and append are both
        // NotLoading, so a later failure can retry once more.
        var autoRetried = false
        notificationAdapter.addLoadStateListener { loadStates ->
            val refreshState = loadStates.refresh
            val appendState = loadStates.append

            // A refresh or append error retries once, until a load completes again.
            if ((refreshState is LoadState.Error || appendState is LoadState.Error) && !autoRetried) {
                autoRetried = true
                notificationAdapter.retry()
            }

            // Example: append Loading shows the bar; refresh and append both NotLoading with an
            // item count of 0 hide the bar and show llNoData.
            if (appendState is LoadState.Loading) {
                binding.bottomProgressBar.visibility = View.VISIBLE
            }
            if (appendState is LoadState.NotLoading) {
                // Hides the bar at the end of the list even if the refresh is still running.
                if (appendState.endOfPaginationReached) {
                    binding.bottomProgressBar.visibility = View.GONE
                }
                if (refreshState is LoadState.NotLoading) {
                    autoRetried = false
                    binding.bottomProgressBar.visibility = View.GONE
                    if (notificationAdapter.itemCount == 0) binding.llNoData.visibility =
                        View.VISIBLE
                    else binding.llNoData.visibility = View.GONE
                }
            }

        }


    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog!!.setOnShowListener {
            val d = it as BottomSheetDialog
            bottomSheet =
                d.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            // With the collapsed state skipped and hiding allowed, dragging the sheet down takes
            // it straight from expanded to hidden.
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
            val layoutParams: ViewGroup.LayoutParams? = bottomSheet.layoutParams
            //resizing
            val height = windowHeight - 80
            layoutParams?.height = height
            bottomSheet.layoutParams = layoutParams
            //state set
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog!!

    }

    /**
     * Reads the display height in pixels through the context cast to Activity; a null context
     * fails the !! check.
     */
    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }
}
