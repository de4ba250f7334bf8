/*
 * Shows a product's reviews as a divided vertical list in a bottom sheet, with a no-data animation
 * when there are none. onCreateView stores the activity, inflates the binding and calls inIt,
 * which sets up the RecyclerView and ProductReviewsAdapter. onStart expands the sheet fully on
 * tablets. onCreate also inflates a binding, which onCreateView replaces before any view is set
 * up.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.products.ProductReview
import com.cyrilin.hi5.databinding.FragmentReviewsBinding
import com.cyrilin.hi5.ui.main.adapters.ProductReviewsAdapter
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils

class ReviewsBottomSheet(var reviewsList: ArrayList<ProductReview>) : BottomSheetDialogFragment() {
    lateinit var mActivity: FragmentActivity
    lateinit var binding: FragmentReviewsBinding

    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Unlike the size chart dialog, this sheet closes on a back press or an outside tap.
        isCancelable = true
        binding = FragmentReviewsBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mActivity = requireActivity()
        binding = FragmentReviewsBinding.inflate(inflater)
        inIt()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet starts fully expanded, and skipCollapsed makes a downward drag hide
        // it rather than collapse it.
        if (Utils.isTabletDevice(mActivity)) {
            dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
    }

    private fun inIt() {
        // recycler view
        recyclerView = binding.recyclerview
        recyclerView.hasFixedSize()
        // A top-to-bottom list, not reversed.
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // The adapter receives reviewsList as passed to the constructor.
        recyclerView.adapter = ProductReviewsAdapter(requireContext(), reviewsList)

        // Emptiness is checked only once, during setup. Later changes to reviewsList do not toggle
        // the animation.
        if (reviewsList.isEmpty()) {
            binding.noDataFound.LottieAnimationNoDataFound.visibility = View.VISIBLE
        } else {
            binding.noDataFound.LottieAnimationNoDataFound.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "ReviewsBottomSheet"
        var timberLog = TimberLog(TAG)
    }
}
