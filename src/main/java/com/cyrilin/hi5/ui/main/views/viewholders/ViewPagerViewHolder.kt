/*
 * Holds the inflated home header binding so a pager adapter can fill its views.
 */
package com.cyrilin.hi5.ui.main.views.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.RowHomeHeaderBinding

class ViewPagerViewHolder(val binding: RowHomeHeaderBinding) : RecyclerView.ViewHolder(binding.root)
