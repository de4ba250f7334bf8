/*
 * Shows one icon per social link, loaded from the item's icon value with Coil. A tap on the icon,
 * not on the whole row, passes that SocialLinksItem to the listener. The item count and lookup
 * come straight from the SocialLinks collection.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cyrilin.hi5.data.model.socialLinks.SocialLinks
import com.cyrilin.hi5.data.model.socialLinks.SocialLinksItem
import com.cyrilin.hi5.databinding.RowItemSocialLinkBinding
import com.cyrilin.hi5.ui.main.views.viewholders.SocialViewHolder
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

class SocialLinksAdapter(
    private val context: Context,
    private val arrayList: SocialLinks,
    private val param: OnClickListenerDynamic<SocialLinksItem>
) : RecyclerView.Adapter<SocialViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialViewHolder {
        val binding =
            RowItemSocialLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SocialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SocialViewHolder, position: Int) {
        val socialLink = arrayList[position]
        holder.binding.icon.load(socialLink.icon)
        // The click is bound to the icon view only, so taps elsewhere in the row do nothing.
        holder.binding.icon.setOnClickListener {
            param.onItemClickListener(socialLink)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


}
