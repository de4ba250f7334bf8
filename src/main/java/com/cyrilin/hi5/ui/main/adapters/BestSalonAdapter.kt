/*
 * Shows a list of salon rows and asks its owner for more rows as the user nears the end. A scroll
 * listener added in init sets a loading flag and calls the load-more listener once the last
 * visible row is within five of the end. The owner must call setLoaded after appending rows so
 * that the next trigger can fire. Each bound row loads its logo and picture with Coil and opens
 * the salon details screen on tap. It also reports rating taps through the rating listener and
 * toggles the saved state through a server request.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.BestSalonData
import com.cyrilin.hi5.databinding.RowBestSalonBinding
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.fragments.HomeFragment
import com.cyrilin.hi5.ui.main.views.fragments.MySalonDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.text.DecimalFormat

/**
 * recyclerView must already have a LinearLayoutManager or a subclass when this adapter is built.
 * Another manager type fails the cast in init, and having none makes the first scroll throw.
 */
class BestSalonAdapter(val context: FragmentActivity,private val arrayList: ArrayList<BestSalonData>,private var clickListener: HomeFragment.OnRatingListener? = null,recyclerView: RecyclerView): RecyclerView.Adapter<BestSalonAdapter.CategoryViewHolder>() {

    /**
     * Becomes true as soon as a load is triggered and stays true until setLoaded, so further
     * scrolling does not call onLoadMore again.
     */
    private var isLoading = false
    private  val visibleThreshold = 5
    private var lastVisibleItem = 0
    private  var totalItemCount = 0
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    class CategoryViewHolder(val binding: RowBestSalonBinding): RecyclerView.ViewHolder(binding.root)

    init {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager!!.itemCount
                lastVisibleItem =
                    linearLayoutManager.findLastVisibleItemPosition()
                // Example: with 20 items, a last visible position of 15 gives 20 <= 20 and
                // triggers a load, while position 14 gives 20 <= 19 and does not.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener!!.onLoadMore()
                    }
                    isLoading = true
                }
            }
        })
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * The owner calls this once the new rows are in the list; until then no further load-more is
     * fired.
     */
    fun setLoaded() {
        isLoading = false
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(RowBestSalonBinding.inflate(LayoutInflater.from(parent.context),parent,false))


    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]

        holder.binding.tvName.text = data.name
        holder.binding.tvAddress.text = data.address
        holder.binding.progressBar.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
        holder.binding.tvAddress.visibility = if (data.address.isNullOrEmpty()) View.GONE else View.VISIBLE
        // "00.00" pads the distance to two integer digits, so 3.456 shows as "03.46". "0.00" turns
        // a rating of 4.5 into "4.50", which gives "4.50 (12)" for 12 ratings.
        val formatDis = DecimalFormat("00.00")
        val formatRate = DecimalFormat("0.00")
        val dis=  formatDis.format(data.distance)
        holder.binding.tvDistance.text = "$dis"+" "+TranslationUtils.getStringByKey("km_away","KM away")
        holder.binding.tvRate.text = formatRate.format(data.rating)+" ("+data.rating_count+")"
        val ivRound: ImageView = holder.binding.ivRound
        Coil.imageLoader(ivRound.context).enqueue(ImageRequest.Builder(ivRound.context).data(data.logo).target(ivRound).build())
        val image: ImageView = holder.binding.image
        Coil.imageLoader(image.context).enqueue(ImageRequest.Builder(image.context).data(data.image).target(image).build())

        holder.itemView.setOnClickListener {
            val b = Bundle()
            b.putString("merchant_id",data.id.toString())
            b.putString("merchantName",data.name.toString())
            ConstantValues.gotoFragmentWithArgument(context.supportFragmentManager,MySalonDetailsFragment(),b,true)
        }

        //SAVED
        checkFavUnFav(context,data,holder)

        holder.binding.llRate.setOnClickListener {
            // Rows with no ratings ignore the tap, so the listener only receives ids that have
            // ratings to show.
            if (data.rating_count > 0){
                clickListener?.onRating(data.id)
            }
        }

        //SERVICES
        holder.binding.rvService.adapter = ServiceCategoryMerchantAdapter(context,data.home_services,holder.binding.rvService)

        //LIKE OR UNLIKE
        holder.binding.fav.setOnClickListener{

            val currentUser = ConstantValues.prefs.currentUser
            // With ignoreCase set, "guest" matches in any letter case. A null current user yields
            // false here, so that case goes on to the save request.
            if (currentUser?.userType.equals("guest",true)){
                context.startActivity(ConstantValues.goIntentWithOutClear(
                    context,LoginActivity::class.java))
            }else{
                // The current saved value is passed so the request can choose to save or unsave;
                // the local flag flips only in onCompleted.
                ConstantValues.savedSalonRequest(data.id.toString(),data.saved,holder.binding.progressBar,
                    object : OnCompletedListener{
                        override fun onCompleted() {
                            data.saved = !data.saved
                            holder.binding.progressBar.visibility = View.GONE
                            // The holder may have been recycled for another row while the request
                            // ran. This check redraws the icon only if the holder still shows this
                            // salon; otherwise that row's next bind draws the icon from the
                            // flipped flag.
                            if (arrayList.getOrNull(holder.adapterPosition) === data) {
                                checkFavUnFav(context, data, holder)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Picks the heart icon from data.saved alone; the context argument is not read.
     */
    private fun checkFavUnFav(context: Context, data: BestSalonData, holder: CategoryViewHolder) {
        if(data.saved){
            holder.binding.fav.setImageResource(R.drawable.ic_fav_white);
        }else{
            holder.binding.fav.setImageResource(R.drawable.baseline_favorite_border_24)
        }
    }

    override fun getItemCount() = arrayList.size
}
