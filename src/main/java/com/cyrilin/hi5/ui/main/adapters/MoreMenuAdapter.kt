/*
 * Renders a GetMenu collection as tappable rows showing each entry's name. The collection is read
 * by index and size, so rows follow its order. A tap passes the bound GetMenuItem itself, not its
 * position, to the supplied OnClickListenerDynamic, which decides what the entry opens.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.menu.GetMenu
import com.cyrilin.hi5.data.model.menu.GetMenuItem
import com.cyrilin.hi5.databinding.RowItemMoreMenuBinding
import com.cyrilin.hi5.ui.main.views.viewholders.MoreMenuViewHolder
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

class MoreMenuAdapter(
    private val context: Context,
    private val arrayList: GetMenu,
    private val param: OnClickListenerDynamic<GetMenuItem>
    ) :
    RecyclerView.Adapter<MoreMenuViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MoreMenuViewHolder {
        return MoreMenuViewHolder(
            RowItemMoreMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MoreMenuViewHolder, position: Int) {
        // The item is read by position each time a row is bound, so it reflects the collection's
        // contents at bind time.
        val data = arrayList[position]
        holder.binding.txtMyOrder.text=data.name
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows, not a previous one.
        holder.binding.root.setOnClickListener {
            param.onItemClickListener(data)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
