/*
 * Fills onboarding pages from a list of Data items, each with a header, a description and two
 * images. Both images are loaded on every bind, and the device type then decides which one is
 * visible.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.onBoarding.Data
import com.cyrilin.hi5.databinding.RowItemBoardingBinding
import com.cyrilin.hi5.ui.main.views.viewholders.OnBoardingViewHolder
import com.cyrilin.hi5.utils.Utils

class OnBoardingAdapter(
    private val context: AppCompatActivity,
    private val arrayList: ArrayList<Data>
) : RecyclerView.Adapter<OnBoardingViewHolder>() {

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        return OnBoardingViewHolder(
            binding =
            RowItemBoardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Exactly one image view ends up visible: the tablet image on tablet devices and the regular
     * one otherwise. Both visibilities come from the same isTabletDevice check, so they cannot
     * disagree.
     */
    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        val data = arrayList[position]

        holder.binding.headerText.text = data.headerText
        holder.binding.description.text = data.description

        Utils.loadCircleImage(holder.binding.image, data.image)

        Utils.loadCircleImage(holder.binding.imageTablet, data.tab_ipad_image)

        holder.binding.imageTablet.visibility =
            if (Utils.isTabletDevice(context)) View.VISIBLE else View.GONE

        holder.binding.image.visibility =
            if (Utils.isTabletDevice(context)) View.GONE else View.VISIBLE

    }

    /**
     * The page count follows the list passed in, so an empty list shows no pages.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

}
