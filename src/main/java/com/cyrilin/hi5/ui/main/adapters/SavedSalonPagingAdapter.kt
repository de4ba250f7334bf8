/*
 * Shows a paged list of saved salons. Each row has a name, an optional address, the distance, the
 * rating, a cover image, a logo and a favorite toggle. Paging supplies Salon items through the
 * id-based differ. onBindViewHolder fills each row and wires its clicks, and checkFavUnFav keeps
 * the heart icon in step with the item's saved flag. Tapping a row opens MySalonDetailsFragment
 * through the given FragmentManager. Tapping the heart sends a save request; once it completes,
 * the flag is flipped in place and the fragment is told through onClickFavorite.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.salon.Salon
import com.cyrilin.hi5.databinding.RowBestSalonBinding
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.fragments.MySalonDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.SavedFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.translation.TranslationUtils

import java.text.DecimalFormat

class SavedSalonPagingAdapter(
    private val fm: FragmentManager,
    private val context: Context,
    var onClickFavorite: SavedFragment.OnClickFavorite
) : PagingDataAdapter<Salon, SavedSalonPagingAdapter.CategoryViewHolder>(DataDifferentiator) {
    companion object {
        private const val TAG = "PagingProductAdapter"
    }

    class CategoryViewHolder(val binding: RowBestSalonBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks compare only the id, so a salon whose other fields change under the same id
     * counts as unchanged, and the differ does not rebind its row.
     */
    object DataDifferentiator : DiffUtil.ItemCallback<Salon>() {
        override fun areItemsTheSame(oldItem: Salon, newItem: Salon): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Salon, newItem: Salon): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            RowBestSalonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        Utils.setTextColorAccent(holder.binding.tvRate)
        Utils.imageViewColorChange(holder.binding.ivRateUs)
        // Requires the paged item at this position to be loaded, because a null placeholder would
        // throw here.
        val data: Salon = getItem(position)!!
        holder.binding.tvName.text = data.name

        holder.binding.tvAddress.text = data.address
        holder.binding.tvAddress.visibility =
            if (data.address.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Distance is padded to two integer digits, so 3.5 shows as "03.50". The rating uses
        // "0.00", so 4 shows as "4.00" followed by the count in brackets.
        val `val` = DecimalFormat("00.00")
        val df = DecimalFormat("0.00")
        holder.binding.tvDistance.text = "${`val`.format(data.distance)} ${
            TranslationUtils.getStringByKey(
                "km_away",
                "KM away"
            )
        }"
        holder.binding.tvRate.text = "${df.format(data.rating.toDouble())} (${data.ratingCount})"

        holder.binding.image.load(data.image)

        holder.binding.ivRound.load(data.logo)


        checkFavUnFav(data, holder)

        holder.itemView.setOnClickListener {
            val args = Bundle()
            args.putString("merchant_id", data.id.toString())
            args.putString("merchantName", data.name.toString())
            ConstantValues.gotoFragmentWithArgument(fm, MySalonDetailsFragment(), args, true)
        }
        holder.binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(Utils.dynamicColor())

        holder.binding.fav.setOnClickListener {
            val user = ConstantValues.prefs.currentUser
            // A null user gives a null userType, which does not equal "guest". So only a known
            // guest is sent to LoginActivity, and the save request is skipped for them.
            if (user?.userType.equals("guest", ignoreCase = true)) {
                context.startActivity(ConstantValues.goIntentWithOutClear(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            // The current saved state is sent along with the row's progress bar, and nothing
            // changes locally until onCompleted runs.
            ConstantValues.savedSalonRequest(
                data.id.toString(),
                data.saved,
                holder.binding.progressBar,
                object : OnCompletedListener {
                    override fun onCompleted() {
                        // The Salon held by the paging list is changed in place, so later binds
                        // show the new state without a reload. The fragment is notified last,
                        // after the icon is updated.
                        data.saved = !data.saved
                        holder.binding.progressBar.visibility = View.GONE
                        checkFavUnFav(data, holder)
                        onClickFavorite.onClickFavorite()
                    }

                }
            )
        }

    }

    /**
     * Shows the filled heart when saved is true and the outline otherwise. It runs on every bind
     * and after each completed toggle.
     */
    fun checkFavUnFav(data: Salon, holder: CategoryViewHolder) {
        if (data.saved) {
            holder.binding.fav.setImageResource(R.drawable.ic_fav_white)
        } else {
            holder.binding.fav.setImageResource(R.drawable.baseline_favorite_border_24)
        }
    }
}
