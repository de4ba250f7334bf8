/*
 * Auto-scrolls a linear RecyclerView in a loop that ends only by cancellation or an early return.
 * After 4 seconds it steps one item past the last fully visible item every 4 seconds. Once the end
 * is reached, it waits 8 seconds and scrolls back to the top.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal suspend fun ShopFragment.rvAnimation(
    rvFeatureProduct: RecyclerView
) {
    var rvLen: Int = rvFeatureProduct.adapter?.itemCount ?: return

    var layoutManager: LinearLayoutManager =
        rvFeatureProduct.layoutManager as? LinearLayoutManager ?: return

    var counter = 0

    var delayTime: Long = 4000

    kotlinx.coroutines.delay(delayTime)

    while (true) {

        var findLastCompletelyVisibleItemPosition =
            layoutManager.findLastCompletelyVisibleItemPosition()

        // With 10 items and position 3 the last fully visible, the target is 4. Once position 9 is
        // fully shown, the reset branch runs and re-reads the count, so later data changes are
        // picked up.
        if (findLastCompletelyVisibleItemPosition < rvLen - 1) {

            counter = findLastCompletelyVisibleItemPosition + 1
            rvFeatureProduct.smoothScrollToPositionCustom(
                targetPosition = counter,
                speedPerPixel = 200f
            )

        } else {

            kotlinx.coroutines.delay(8000)
            rvFeatureProduct.smoothScrollToPositionCustom(
                targetPosition = 0,
                speedPerPixel = 200f
            )

            kotlinx.coroutines.delay(4000)

            rvLen = rvFeatureProduct.adapter?.itemCount ?: return

            layoutManager =
                rvFeatureProduct.layoutManager as? LinearLayoutManager ?: return

            counter = 0

        }

        delayTime = 4000

        kotlinx.coroutines.delay(delayTime)

    }

}
