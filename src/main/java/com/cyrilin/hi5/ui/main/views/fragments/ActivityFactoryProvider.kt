/*
 * Gives the host activity's default ViewModel factory on each call; requireActivity throws if the
 * fragment is not attached.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}
