/*
 * Holds the inflated language row binding so an adapter can fill its views.
 */
package com.cyrilin.hi5.ui.main.views.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.RowItemLanguageBinding

class LangViewHolder(val binding: RowItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
