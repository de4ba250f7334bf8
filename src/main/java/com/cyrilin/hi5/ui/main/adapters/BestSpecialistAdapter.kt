/*
 * Shows specialist rows, each with a name and a picture loaded by Coil, and opens the details
 * screen of the specialist's merchant on tap. A scroll listener set up in init works like the
 * salon list's listener. It sets a loading flag and calls the load-more listener when the last
 * visible row is within five of the end. The owner must call setLoaded before it can fire again.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.data.model.BestSpecialistData
import com.cyrilin.hi5.databinding.RowBestSpecialistBinding
import com.cyrilin.hi5.ui.main.views.fragments.MySalonDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes

/**
 * As with the salon list, recyclerView needs a LinearLayoutManager before this adapter is
 * constructed, or scrolling throws.
 */
class BestSpecialistAdapter(val context: FragmentActivity,private val arrayList: ArrayList<BestSpecialistData>,recyclerView: RecyclerView): RecyclerView.Adapter<BestSpecialistAdapter.CategoryViewHolder>() {

    private var isLoading = false
    private  val visibleThreshold = 5
    private var lastVisibleItem = 0
    private  var totalItemCount = 0
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    class CategoryViewHolder(val binding: RowBestSpecialistBinding): RecyclerView.ViewHolder(binding.root)

    init {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager!!.itemCount
                lastVisibleItem =
                    linearLayoutManager.findLastVisibleItemPosition()
                // With 30 items, any last visible position of 25 or more triggers a load; position
                // 24 gives 30 <= 29 and does not.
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

    fun setLoaded() {
        isLoading = false
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(RowBestSpecialistBinding.inflate(LayoutInflater.from(parent.context),parent,false))


    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]

        holder.binding.title.text = data.name
        val image: ImageView = holder.binding.image
        Coil.imageLoader(image.context).enqueue(ImageRequest.Builder(image.context).data(data.image).target(image).build())

        holder.itemView.setOnClickListener {
            val b = Bundle()
            // Sends merchant_id rather than the specialist's own id, under the same keys the salon
            // list uses. A tap therefore opens the merchant that the specialist belongs to.
            b.putString("merchant_id",data.merchant_id.toString())
            b.putString("merchantName",data.name.toString())
            ConstantValues.gotoFragmentWithArgument(context.supportFragmentManager,MySalonDetailsFragment(),b,true)
        }
        // The background is rebuilt on every bind from the current dynamic color with a radius of
        // 15, so a color change shows on each row's next bind.
        holder.binding.image.background =  Shapes().bgWhiteStrokeAccentRadius(context,15F, Utils.dynamicStrColor())
    }

    override fun getItemCount() = arrayList.size
}
