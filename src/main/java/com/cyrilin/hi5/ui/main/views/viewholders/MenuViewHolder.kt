/*
 * Holds the inflated menu row binding so an adapter can fill its views.
 */
package com.cyrilin.hi5.ui.main.views.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.RowItemMenuBinding

class MenuViewHolder(val binding: RowItemMenuBinding) : RecyclerView.ViewHolder(binding.root)
