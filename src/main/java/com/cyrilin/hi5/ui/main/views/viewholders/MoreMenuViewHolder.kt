/*
 * Holds the inflated more-menu row binding so an adapter can fill its views.
 */
package com.cyrilin.hi5.ui.main.views.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.RowItemMoreMenuBinding

class MoreMenuViewHolder(val binding: RowItemMoreMenuBinding) : RecyclerView.ViewHolder(binding.root)
