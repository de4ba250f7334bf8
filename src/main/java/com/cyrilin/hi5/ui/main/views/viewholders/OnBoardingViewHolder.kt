/*
 * Holds the inflated onboarding row binding so an adapter can fill its views.
 */
package com.cyrilin.hi5.ui.main.views.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.RowItemBoardingBinding

class OnBoardingViewHolder(val binding: RowItemBoardingBinding) : RecyclerView.ViewHolder(binding.root)
