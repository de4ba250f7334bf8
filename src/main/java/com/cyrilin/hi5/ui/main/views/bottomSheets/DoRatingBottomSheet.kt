/*
 * Lets the user rate and review one product of an order, prefilled with any review the current
 * user already left. onCreate applies the theme and creates the toast helper. onCreateView then
 * inflates the layout and runs inIt, which loads the product image, fills the form and wires the
 * send button. On send, it builds a string map and passes it, with the progress bar, row position,
 * product, numeric rating and the order row's binding, to the review callback. The sheet sends
 * nothing itself and closes right after handing off.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.BottomSheetFragmentDoRatingBinding
import com.cyrilin.hi5.databinding.RowItemOrderProductBinding
import com.cyrilin.hi5.ui.main.adapters.ProductTextAdapter
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes

/**
 * position and bindingRow are not used here; they are passed through unchanged to the review
 * callback along with the request map.
 */
class DoRatingBottomSheet(
    val orderId: String,
    val product: Product,
    val setProductReviews: ProductTextAdapter.OnProductReviews,
    val position: Int,
    val bindingRow: RowItemOrderProductBinding
) : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetFragmentDoRatingBinding
    lateinit var mActivity: FragmentActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        toasty = Toasty(requireContext())
    }

    override fun onStart() {
        super.onStart()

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
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
        binding.progressBar.visibility = View.GONE
        val image = binding.image
        // The first entry of the product's image list is shown, and a product with an empty list
        // falls back to its single image field.
        val imageUrl =
            if (product.productImages.isNotEmpty()) product.productImages[0].imagePath else product.productImage
        val imageLoader = Coil.imageLoader(image.context)
        val request = ImageRequest.Builder(image.context)
            .data(imageUrl)
            .target(image)
            .build()
        imageLoader.enqueue(request)

        // Prefill the form with the current user's existing review
        if (product.productReviews.isNotEmpty()) {
            // Every review is checked, so if the current user has several, the last one's rating
            // and text stay in the form. currentUser must be set, because the non-null assertion
            // throws otherwise.
            for ((index, review) in product.productReviews.withIndex()) {
                if (ConstantValues.prefs.currentUser!!.id == review.user.id) {
                    binding.rating.rating = review.rating.toFloat()
                    binding.comments.setText(review.review)
                }
            }
        }

        binding.title.setText(product.name)

        binding.sendRating.setOnClickListener {
            // Ratings under 1, including the untouched value 0, only show a warning and keep the
            // sheet open.
            if (binding.rating.rating >= 1) {
                val map = HashMap<String, String>()
                map["product_id"] = product.id.toString()
                map["order_trx_id"] = orderId
                // The rating is sent as the float's string form, so four stars becomes "4.0".
                map["rating"] = binding.rating.rating.toString()
                map["review"] = binding.comments.text.toString()
                setProductReviews.setProductReviews(
                    map,
                    binding.progressBar,
                    position,
                    product,
                    binding.rating.rating.toDouble(),
                    bindingRow
                )
                dismiss()
            } else {
                toasty.ShowWarningToasty("Please give rating")
            }
        }
        binding.rating.progressTintList = ColorStateList.valueOf(Utils.dynamicColor());
        binding.sendRating.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 0f, requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mActivity is set here because onStart reads it for the tablet check, and onCreateView
        // runs before onStart.
        mActivity = requireActivity()
        binding = BottomSheetFragmentDoRatingBinding.inflate(inflater)
        inIt()
        return binding.root
    }

    companion object {
        private const val TAG = "ReviewsBottomSheet"
        var timberLog: TimberLog = TimberLog(TAG)
    }

    /**
     * Created in onCreate, which runs before inIt sets up the click listener that uses it.
     */
    private lateinit var toasty: Toasty

}
