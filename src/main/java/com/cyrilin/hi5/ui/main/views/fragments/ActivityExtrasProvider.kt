/*
 * Supplies ViewModel creation extras to a fragment: the given producer's result when there is one,
 * otherwise the host activity's default extras.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
