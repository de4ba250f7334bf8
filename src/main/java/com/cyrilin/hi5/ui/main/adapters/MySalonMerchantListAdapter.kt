/*
 * Binds a list of merchants into RecyclerView rows showing name, address, distance, rating, logo,
 * image and a nested service list. It also watches the given RecyclerView's scrolling and asks a
 * registered listener for more items as the end nears. Tapping a row opens the details fragment
 * with the merchant id and name. Tapping the rating passes the id to the rating listener. Tapping
 * the heart sends guests to login and, for anyone else, toggles the saved state through a request,
 * redrawing the icon when it completes. After appending items, callers must call setLoaded, or no
 * further load requests are made.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.MerchantData
import com.cyrilin.hi5.databinding.RowBestSalonBinding
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.fragments.MySalonDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.interfaces.OnRatingListener
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.text.DecimalFormat
import java.util.ArrayList

class MySalonMerchantListAdapter(
    val context: FragmentActivity,
    private val arrayList: ArrayList<MerchantData>,
    private var clickListener: OnRatingListener? = null,
    recyclerView: RecyclerView
) : RecyclerView.Adapter<MySalonMerchantListAdapter.CategoryViewHolder>() {
    var selected = -1

    private var totalItemCount = 0
    private var lastVisibleItem = 0
    /**
     * Load-more fires when the item count is at most the last visible position plus 5; with 20
     * items and position 15 visible, 20 <= 20 triggers it.
     */
    private val visibleThreshold = 5
    private var isLoading = false
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener
    }

    /**
     * Clears the flag set by the scroll listener so the next approach to the end can trigger
     * onLoadMore again.
     */
    fun setLoaded() {
        isLoading = false
    }

    init {
        // The RecyclerView needs a LinearLayoutManager attached before this adapter is built,
        // because the scroll callback dereferences it with !!.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager!!.itemCount 
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener!!.onLoadMore()
                    }
                    // Set even when no listener is registered, so no further triggers happen until
                    // setLoaded is called.
                    isLoading = true
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding: RowBestSalonBinding =
            RowBestSalonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]
        holder.binding.tvName.text = data.name
        holder.binding.tvAddress.text = data.address
        holder.binding.tvAddress.visibility =
            if (data.address.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Formats to two decimals, e.g. 3.456 becomes "3.46" and 4 becomes "4.00"; used for both
        // distance and rating.
        val decimal = DecimalFormat("0.00")
        val distance=decimal.format(data.distance)
        checkFavUnFav(data, holder)
        holder.binding.tvDistance.text = distance + " " + TranslationUtils.getStringByKey("km_away", "KM away")
        holder.binding.tvRate.text = decimal.format(data.rating) + " (" + data.rating_count + ")"

        holder.binding.ivRound.load(data.logo)
        holder.binding.image.load(data.image)
        // A fresh nested adapter is created on every bind from this merchant's home services.
        holder.binding.rvService.adapter =
            ServiceCategoryMerchantAdapter(context, data.home_services, holder.binding.rvService)
        Utils.setTextColorAccent(holder.binding.tvRate)
        Utils.imageViewColorChange(holder.binding.ivRateUs)

        holder.binding.llMain.setOnClickListener {
            enableDisableView(it)
            val bundle = Bundle()
            bundle.putString("merchant_id", data.id.toString())
            bundle.putString("merchantName", data.name.toString())
            ConstantValues.gotoFragmentWithArgument(
                context.supportFragmentManager, MySalonDetailsFragment(), bundle, true
            )
        }

        holder.binding.llRate.setOnClickListener {
            enableDisableView(it)
            // The rating listener is only notified when the merchant has at least one rating.
            if (data.rating_count>0){
                clickListener?.onRating(data.id)
            }
        }

        holder.binding.fav.setOnClickListener {
            enableDisableView(it)

            val user = ConstantValues.prefs.currentUser
            // If there is no current user, the null-safe equals yields false, so the request
            // branch runs rather than the login screen.
            if (user?.userType.equals("guest", true)) {
                context.startActivity(
                    ConstantValues.goIntentWithOutClear(context, LoginActivity::class.java)
                )
            } else {
                // The current saved flag is sent with the request. On completion the flag is
                // flipped on the shared list element itself, so later rebinds of this row show the
                // new state.
                ConstantValues.savedSalonRequest(data.id.toString(), data.saved, holder.binding.progressBar,
                    object : OnCompletedListener {
                        override fun onCompleted() {
                            data.saved = !data.saved
                            holder.binding.progressBar.visibility = View.GONE
                            checkFavUnFav(data, holder)
                        }
                    })
            }
        }

    }

    /**
     * Shows the filled heart when saved and the outlined heart otherwise; called on every bind and
     * after each toggle.
     */
    internal fun checkFavUnFav(data: MerchantData, holder: CategoryViewHolder) {
        if (data.saved) {
            holder.binding.fav.load(R.drawable.ic_fav_white)
        } else {
            holder.binding.fav.load(R.drawable.baseline_favorite_border_24)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class CategoryViewHolder(val binding: RowBestSalonBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Disables the tapped view and re-enables it 2000 ms later on the main thread, blocking
     * repeated taps in that window.
     */
    fun enableDisableView(view:View){
        view.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({view.isEnabled = true},2000)
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
