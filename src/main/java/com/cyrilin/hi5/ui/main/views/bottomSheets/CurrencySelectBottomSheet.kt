/*
 * Lists currencies with a search box and saves the one the user taps. A tap asks SharedViewModel
 * to update the user's currency; on success the returned user is stored, the chosen currency goes
 * to the caller's callback and the sheet closes. onCreate prepares the host activity, context,
 * loading dialog and view model; onCreateView then inflates the binding and runs inIt, which wires
 * the list, adapter and search. The view model's loading flag drives the loading dialog while the
 * sheet's view is alive.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.model.DefaultCurrency
import com.cyrilin.hi5.databinding.LangSelectionBottomSheetBinding
import com.cyrilin.hi5.ui.main.adapters.SingleCurrencySelectionAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import java.util.ArrayList

/**
 * param gets the currency only after the server update succeeds, not at the moment of the tap.
 */
class   CurrencySelectBottomSheet(
    private val headTitle: String,
    private val list: ArrayList<DefaultCurrency>,
    private val param: OnClickListenerDynamic<DefaultCurrency>
) : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        private const val TAG = "SelectionModelForMercha"
        var timberLog: TimberLog = TimberLog(TAG)

    }

    lateinit var mActivity: FragmentActivity
    private lateinit var mContext: Context
    private lateinit var hostActivity: Activity
    private lateinit var sharedViewModel: SharedViewModel


    lateinit var searchBar: EditText
    lateinit var loadingDialog: LoadingDialog

    /**
     * Built in inIt and also used by the search watcher, so search must not run before inIt.
     */
    private lateinit var adapter: SingleCurrencySelectionAdapter
    lateinit var binding: LangSelectionBottomSheetBinding
    lateinit var recyclerView: RecyclerView
    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data and callback are gone then, so onCreate closes it at once.
     */
    constructor() : this("", ArrayList(), OnClickListenerDynamic {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        hostActivity = requireActivity()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        mContext = requireContext()
        loadingDialog = LoadingDialog(requireActivity(), false)
        // Scoped to the host activity, so this is the same SharedViewModel instance that other
        // fragments of that activity get.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

    }

    /**
     * Needs binding, set just before it in onCreateView, and hostActivity and sharedViewModel from
     * onCreate.
     */
    private fun inIt() {
        recyclerView = binding.recyclerview
        binding.tvTitle.text = headTitle
        binding.tvCancel.setOnClickListener{
            dismiss()
        }

        // set hasFixedSize
        recyclerView.hasFixedSize()
        recyclerView.layoutManager =
            LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        adapter = SingleCurrencySelectionAdapter(requireContext(), list, object : OnClickListenerDynamic<DefaultCurrency> {
            override fun onItemClickListener(model: DefaultCurrency) {


                   // Each tap starts a new request with its own observer tied to the view
                   // lifecycle, so observers go away with the view. Failures go to a
                   // ToastMessageErrorView on the host activity, and the sheet stays open because
                   // dismiss is called only on success.
                   sharedViewModel.updateCurrencies(
                        id = model.id
                    ).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({
                        // The user is saved before the callback runs, so the callback already sees
                        // the updated user in prefs.
                        ConstantValues.prefs.setCurrentUser(it.user)
                        param.onItemClickListener(model)
                        dismiss()
                    },
                        ToastMessageErrorView(
                            this@CurrencySelectBottomSheet.hostActivity
                        )
                    ))


            }
        })
        recyclerView.adapter = adapter

        // Search Functionality
        searchBar = binding.searchBar
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every change in the search text is passed to the adapter's filter, which decides
                // which currencies stay in the list.
                adapter.filter.filter(p0)
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = requireActivity()
        binding = LangSelectionBottomSheetBinding.inflate(layoutInflater)
        // inIt runs first because the hint and the loading observer below use the binding it
        // relies on.
        inIt()
        binding.searchBar.setHint(
            ConstantValues.getTranslateFromBackend("search_bar",
                "Search")
        )
        // The !! throws if the loading flag ever holds null; true shows the progress dialog and
        // false hides it.
        sharedViewModel.isLoading.observe(
            viewLifecycleOwner
        ) { aBoolean ->
            if (aBoolean!!) loadingDialog.showProgressDialog() else loadingDialog.hideProgressDialog()
        }


        return binding.root;
    }

    /**
     * On tablets the sheet opens at full height and skips the collapsed state, as in the other
     * bottom sheets.
     */
    override fun onStart() {
        super.onStart()
        if(Utils.isTabletDevice(mActivity)){
            dialog?.apply {
                val dialog = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (dialog != null) {
                    val behavior = BottomSheetBehavior.from(dialog)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }

    }

    override fun onClick(v: View) {

    }


}
