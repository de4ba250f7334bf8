/*
 * Shows a bottom sheet listing the children of one ProductVariant. When the user picks one, the
 * sheet passes it to the caller's listener and closes. onCreate applies the sheet theme and
 * creates the Toasty helper. onCreateView stores the activity, inflates the binding and calls
 * inIt, which attaches the adapter, styles the required badge and sets the heading. onStart reads
 * mActivity, which onCreateView has already set, and expands the sheet fully on tablets.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.products.Children
import com.cyrilin.hi5.data.model.products.ProductVariant
import com.cyrilin.hi5.databinding.BottomSheetFragmentRestaurantChildProductBinding
import com.cyrilin.hi5.ui.main.adapters.RestaurantChildVariantAdapter
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes

/**
 * variantList holds a single ProductVariant. Its children fill the list and its
 * variantOptionValueName becomes the heading.
 */
class RestaurantChildVariantBottomSheet(
    var variantList: ProductVariant,
    var onDynamicClickListenerDynamic: OnClickListenerDynamic<Children>
) : BottomSheetDialogFragment() {
    // inject classes
    private var toasty: Toasty? = null

    // declare classes

    var variantAdapter: RestaurantChildVariantAdapter? = null

    // declare vars
    lateinit var mActivity: FragmentActivity

    // declare views
    lateinit var binding: BottomSheetFragmentRestaurantChildProductBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        toasty = Toasty(requireContext())
    }

    private fun inIt() {

        // The adapter's click is wrapped so the caller's listener runs first and dismiss follows.
        // One tap both selects a child and closes the sheet.
        variantAdapter = RestaurantChildVariantAdapter(mActivity,variantList.children, object : OnClickListenerDynamic<Children> {
            override fun onItemClickListener(model: Children) {
                onDynamicClickListenerDynamic.onItemClickListener(model)

                dismiss()
            }
        })
        binding.rvVariant.adapter = variantAdapter

        // Gives the required badge a black rectangle background with an 8f corner radius.
        binding.tvRequired.background = Shapes().createRectangleDrawable("#FF000000", 8f, mActivity)
        // Concatenating with an empty string turns the option value name into text for the
        // heading.
        binding.tvChildVariantName.text = "" + variantList.variantOptionValueName

        dataSet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mActivity = requireActivity()
        binding = BottomSheetFragmentRestaurantChildProductBinding.inflate(inflater)
        inIt()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet opens fully expanded. skipCollapsed makes dragging down hide it
        // instead of stopping at the peek height.
        if (Utils.isTabletDevice(mActivity)) {
            // design_bottom_sheet is the Material sheet container. The safe calls mean nothing
            // changes if the dialog or that view is absent.
            dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
    }

    private fun dataSet() {
        // Runs at the end of inIt, after the adapter is attached, and redraws every row.
        variantAdapter?.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "ReviewsBottomSheet"
        var timberLog = TimberLog(TAG)
    }
}
