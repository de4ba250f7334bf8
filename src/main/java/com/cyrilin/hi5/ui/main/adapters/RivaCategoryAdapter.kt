/*
 * Shows one row per RivaProductData with its name, a circular image, a horizontal product list
 * handled by RivaProductAdapter, and a "view all" link that opens CategoryDetailsFragment. Each
 * bind starts a main-thread coroutine that auto-scrolls that row's product list. The coroutines
 * are tracked in animationJobs, keyed by the product list view, so rebinding a recycled row
 * cancels its old job before starting a new one. The scroller moves one item every couple of
 * seconds, then returns to the start and repeats.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.RivaProductData
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.databinding.RowRivaCategoryLayoutBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RivaCategoryAdapter(private val sharedViewModel: SharedViewModel, private val fm: FragmentActivity, private val arrayList: ArrayList<RivaProductData>) :
    RecyclerView.Adapter<RivaCategoryAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val binding: RowRivaCategoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        val view = RowRivaCategoryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * Holds one running auto-scroll job per product list view. A recycled view is the same key, so
     * its entry is replaced rather than added.
     */
    private val animationJobs = HashMap<RecyclerView, Job>()

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int
    ) {
        val data = arrayList[position]

        val binding = holder.binding
        val layoutManager = LinearLayoutManager(fm, RecyclerView.HORIZONTAL, false)
        binding.rvProduct.layoutManager = layoutManager

        // The coroutine body runs on a later main-thread dispatch, so the adapter assigned just
        // below is already in place when it reads it.
        rvAnimation(binding.rvProduct)

        val productAdapter = RivaProductAdapter(sharedViewModel, fm, data.products)
        binding.rvProduct.adapter = productAdapter

        binding.tvRivaMainCategory.text = data.name

        Utils.loadCircleImage(binding.ivMainCategoryRiva, data.image)

        holder.binding.tvShopViewAll.setOnClickListener {
            Utils.enableDisableView(holder.binding.tvShopViewAll)
            var bundle = Bundle()
            // Carries only id, image and name, with an empty subCategory list, under the
            // "Category" argument key.
            val category = Category()
            category.apply {
                id = data.id
                image = data.image
                name = data.name
                subCategory = ArrayList()
            }
            bundle.putSerializable("Category", category)
            ConstantValues.gotoFragmentWithArgument(
                fm.supportFragmentManager,
                CategoryDetailsFragment(),
                bundle,
                true
            )
        }
    }


    private fun rvAnimation(rvFeatureProduct: RecyclerView) {
        // Cancels the earlier job first so two loops never drive the same list at once.
        animationJobs.remove(rvFeatureProduct)?.cancel()
        animationJobs[rvFeatureProduct] = CoroutineScope(Dispatchers.Main).launch {
            val adapter = rvFeatureProduct.adapter ?: return@launch
            // The item count is read once here and re-read only after each full round, so items
            // added mid-round are not reached until the next round.
            var itemCount = adapter.itemCount
            var layoutManager = rvFeatureProduct.layoutManager as? LinearLayoutManager ?: return@launch

            var targetPosition = 0

            delay(2000)  // initial delay before first scroll
            while (true) {
                val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

                // Example: with 5 items and item 2 the last fully visible, the target is 3. When
                // item 4 is fully visible, the round ends. If no item is fully visible, the
                // position is -1 (NO_POSITION), so the target becomes 0.
                if (lastVisible < itemCount - 1) {
                    // Scroll to next item slowly
                    targetPosition = lastVisible + 1
                    rvFeatureProduct.smoothScrollToPositionCustom(targetPosition, 100f)
                } else {
                    // Wait before starting again
                    delay(5000)

                    // Smooth scroll back to first item slowly
                    rvFeatureProduct.smoothScrollToPositionCustom(0, 200f)

                    delay(2000)  // extra delay after scrolling back before next loop

                    // Re-read the adapter and layout manager before the next round
                    itemCount = (rvFeatureProduct.adapter ?: return@launch).itemCount
                    layoutManager = rvFeatureProduct.layoutManager as? LinearLayoutManager ?: return@launch
                    targetPosition = 0
                }

                delay(2000)  // wait 2 seconds before next scroll step
            }
        }
    }

    /**
     * Scrolls slowly and aligns the target item to the list's leading edge. It does nothing if the
     * list does not use a LinearLayoutManager.
     */
    fun RecyclerView.smoothScrollToPositionCustom(targetPosition: Int, speedPerPixel: Float = 100f) {
        val layoutManager = this.layoutManager as? LinearLayoutManager ?: return
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Returns milliseconds per pixel. At 400 dpi, a value of 100 gives 0.25 ms per
                // pixel, so a 1000 px scroll takes about 250 ms. The value 200 used for the return
                // scroll is half as fast.
                return speedPerPixel / displayMetrics.densityDpi
            }

            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = targetPosition
        layoutManager.startSmoothScroll(smoothScroller)
    }


}
