/*
 * Holds the inflated social link row binding so an adapter can fill its views.
 */
package com.cyrilin.hi5.ui.main.views.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.RowItemSocialLinkBinding

class SocialViewHolder(val binding: RowItemSocialLinkBinding) : RecyclerView.ViewHolder(binding.root)
