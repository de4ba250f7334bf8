/*
 * Holds the inflated shipping address row binding so an adapter can fill its views.
 */
package com.cyrilin.hi5.ui.main.views.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.RowItemShippingAddressBinding

class ShippingAddressViewHolder(val binding: RowItemShippingAddressBinding) : RecyclerView.ViewHolder(binding.root)
