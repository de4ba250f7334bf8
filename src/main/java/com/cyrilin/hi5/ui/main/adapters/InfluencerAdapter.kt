/*
 * Shows a paged list of influencers and opens InfluencerDetailsFragment for the tapped one. Rows
 * come from PagingDataAdapter's getItem, and DataDifferentiator decides which rows count as the
 * same when paged data is refreshed and which must be rebound. Each row shows the name and a
 * circular profile image, with a card stroke colour from Utils.dynamicColor().
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.influencers.Influencer
import com.cyrilin.hi5.databinding.RowItemInfluncerBinding
import com.cyrilin.hi5.ui.main.views.fragments.influencers.InfluencerDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.Utils.loadCircleImage
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.gotoFragmentWithArgument

/**
 * Detail screens are opened through fm.
 */
class InfluencerAdapter(private val fm: FragmentManager,private val activity: FragmentActivity) :
    PagingDataAdapter<Influencer, InfluencerAdapter.CategoryViewHolder>(DataDifferentiator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            RowItemInfluncerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // PagingDataAdapter returns null for placeholders, so the !! relies on a loaded item being
        // present at every bound position.
        val data =  getItem(position)!!
        holder.binding.title.text = data.name
        // The stroke colour is read again on every bind, so it follows whatever
        // Utils.dynamicColor() returns at that moment.
        holder.binding.llCardView.setStrokeColor(Utils.dynamicColor())
        holder.binding.ivBrand.loadCircleImage(data.profileImgPath)
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // The bind-time position goes in as an int next to the serialized influencer.
            bundle.putInt("position",position)
            bundle.putSerializable("Influencer",data)
            fm.gotoFragmentWithArgument(InfluencerDetailsFragment(),bundle,true)
        }
    }


    class CategoryViewHolder(val binding: RowItemInfluncerBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Rows match by id. Contents are compared by id, name and image, so a changed name or image
     * under the same id is rebound after a diff.
     */
    object DataDifferentiator : DiffUtil.ItemCallback<Influencer>() {
        /**
         * Two Influencer objects with id 7 are the same row even if their other fields differ, so
         * the row keeps its place and only its contents are compared.
         */
        override fun areItemsTheSame(oldItem: Influencer, newItem: Influencer): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Influencer, newItem: Influencer): Boolean {
            return oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.profileImgPath == newItem.profileImgPath
        }
    }
}
