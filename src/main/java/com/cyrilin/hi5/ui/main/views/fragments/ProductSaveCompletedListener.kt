/*
 * When a save finishes, flips the fragment's product saved flag, hides its progress bar and has
 * the fragment redraw its favourite state.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.view.View

import com.cyrilin.hi5.utils.interfaces.OnCompletedListener

class ProductSaveCompletedListener(val fragment: SingleProductDetailsFragment) : OnCompletedListener {
    override fun onCompleted() {
        fragment.product.productSaved = !fragment.product.productSaved
        fragment.binding.progressBar.visibility = View.GONE
        fragment.checkFavUnFav()
    }
}
