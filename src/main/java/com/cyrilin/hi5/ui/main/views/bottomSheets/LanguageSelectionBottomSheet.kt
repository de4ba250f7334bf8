/*
 * Shows the app's languages in a bottom sheet with a search field that narrows the list as the
 * user types. The sheet builds its whole view in onCreateView: title, cancel link, translated
 * search hint, then a vertical divided list backed by LangSelectionAdapter. A tap in the adapter
 * reaches an inner listener that logs the language code, forwards the item to the listener passed
 * into the constructor, and then closes the sheet.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.languages.LanguagesListItem
import com.cyrilin.hi5.databinding.LangSelectionBottomSheetBinding
import com.cyrilin.hi5.ui.main.adapters.LangSelectionAdapter
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

/**
 * Searchable list of the app's languages (App.langArrayList). The picked language goes to the
 * caller's listener, which loads its strings and applies it, then the sheet closes.
 */
class LanguageSelectionBottomSheet(
    private val headTitle: String,
    private val param: OnClickListenerDynamic<LanguagesListItem>
) : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "LanguageSelectionBottom"
        /**
         * Shared by every instance through the companion object, and tagged with TAG.
         */
        var timberLog: TimberLog = TimberLog(TAG)
    }

    private lateinit var adapter: LangSelectionAdapter
    lateinit var binding: LangSelectionBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, so that the sheet uses the
        // custom bottom sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent. The dialog attaches the returned root as the
        // sheet's content.
        binding = LangSelectionBottomSheetBinding.inflate(layoutInflater)
        binding.tvTitle.text = headTitle
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.searchBar.hint = ConstantValues.getTranslateFromBackend("search_bar", "Search")

        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerview.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // The inner listener forwards the pick first and dismisses afterwards, so the caller's
        // handler runs while the sheet is still attached.
        adapter = LangSelectionAdapter(requireContext(), App.langArrayList, object : OnClickListenerDynamic<LanguagesListItem> {
            override fun onItemClickListener(model: LanguagesListItem) {
                timberLog.d(model.languageCode)
                param.onItemClickListener(model)
                dismiss()
            }
        })
        binding.recyclerview.adapter = adapter
        // Each edit passes the whole current text to the adapter's filter. Clearing the field
        // passes an empty query.
        binding.searchBar.doOnTextChanged { text, _, _, _ -> adapter.filter.filter(text) }
        return binding.root
    }
}
