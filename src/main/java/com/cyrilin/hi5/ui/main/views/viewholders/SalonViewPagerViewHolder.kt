/*
 * Holds the inflated salon header binding so a pager adapter can fill its views.
 */
package com.cyrilin.hi5.ui.main.views.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.RowSalonHeaderBinding

class SalonViewPagerViewHolder(val binding: RowSalonHeaderBinding) : RecyclerView.ViewHolder(binding.root)
