/*
 * Shows orders in four sections (active, in progress, shipped, pending), each a vertical
 * RecyclerView backed by its own MyOrdersAdapter. onChildCreateView inflates the binding, styles
 * the host activity's toolbar and wires the order-now button. onViewCreated then builds the four
 * adapters over the default MyOrders, attaches them through the init methods, and calls loadAPI
 * last. loadAPI observes the shared view model's orders request, pushes each new list into its
 * adapter, and sets which sections, the empty-state view and the progress bar are visible.
 */
package com.cyrilin.hi5.ui.main.views.fragments.orders

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.model.my_orders.MyOrders
import com.cyrilin.hi5.databinding.FragmentMyOrdersBinding
import com.cyrilin.hi5.ui.main.adapters.MyOrdersAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.shapes.Shapes

class MyOrdersFragment : BaseFragment() {
    /**
     * Holds a default MyOrders so the adapters can be built in onViewCreated before any response
     * arrives; loadAPI replaces it with each result.
     */
    private var myOrders: MyOrders = MyOrders()
    lateinit var binding: FragmentMyOrdersBinding
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var activeOrdersAdapter: MyOrdersAdapter
    private lateinit var inProgressOrdersAdapter: MyOrdersAdapter
    private lateinit var completedOrdersAdapter: MyOrdersAdapter
    private lateinit var pendingOrders: MyOrdersAdapter
    lateinit var fm: FragmentManager


    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        // Scoped to the activity rather than the fragment, so every fragment of that activity that
        // asks for SharedViewModel gets the same instance.
        sharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
        binding = FragmentMyOrdersBinding.inflate(layoutInflater)
        showOrHideBackButtonOfMainHostActivity(true)
        context?.let { changeToolbarColorOfMainHostActivity(it.getColor(R.color.white)) }
        setActionBarTitleAndColorOfMainHostActivity(getTranslateFromBackend("my_order_title", "My Orders"), R.color.black)
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)

        // Finishing the current activity after starting HomeActivity removes it from the back
        // stack, so pressing back in HomeActivity does not return to this screen.
        binding.orderNow.setOnClickListener {
            // Create an Intent to navigate to HomeActivity
            val intent = Intent(context, HomeActivity::class.java)

            intent.putExtra("cmd", 2)

            // Start the HomeActivity
            mActivity.startActivity(intent)

            // Finish the current activity
            mActivity.finish()


        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Select the menu item
        Utils.selectMenu(mActivity, 5)

        // Each adapter gets a different number from 1 to 4 and starts on the matching list of the
        // default myOrders. All four must be assigned before loadAPI runs, because its callback
        // calls update on each one.
        activeOrdersAdapter = MyOrdersAdapter(mActivity, fm, 1, myOrders.activeOrders, sharedViewModel)
        inProgressOrdersAdapter = MyOrdersAdapter(mActivity, fm, 2, myOrders.inProgressOrders, sharedViewModel)
        completedOrdersAdapter = MyOrdersAdapter(mActivity, fm, 3, myOrders.shippedOrders, sharedViewModel)
        pendingOrders = MyOrdersAdapter(mActivity, fm, 4, myOrders.pendingOrders, sharedViewModel)
        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.setTrackColor(Utils.dynamicColor(128))

        // The adapters are attached before loadAPI. The LiveData observer it registers is only
        // notified once the view lifecycle is at least started, and by then all four lists are
        // wired up.
        initActive()
        initInProgress()
        initCompleted()
        initPending()
        loadAPI()

        val drawable: Drawable = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),
            10f, mActivity)
        binding.orderNow.background=drawable
    }

    private fun initInProgress() {
        binding.recyclerviewInProgress.hasFixedSize()
        binding.recyclerviewInProgress.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerviewInProgress.adapter = inProgressOrdersAdapter
    }

    private fun initCompleted() {
        binding.recyclerviewCompleted.hasFixedSize()
        binding.recyclerviewCompleted.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerviewCompleted.adapter = completedOrdersAdapter
    }

    private fun initActive() {
        binding.recyclerviewActive.hasFixedSize()
        binding.recyclerviewActive.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerviewActive.adapter = activeOrdersAdapter
    }


    private fun initPending() {
        binding.recyclerviewpendingOrders.hasFixedSize()
        binding.recyclerviewpendingOrders.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerviewpendingOrders.adapter = pendingOrders
    }

    private fun loadAPI() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // view created again registers a fresh observer rather than stacking callbacks on a dead
        // binding. Failures go to ToastMessageErrorView instead of this block.
        sharedViewModel.myOrdersRequest().observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
            { res ->
                myOrders = res
                // update swaps in the new list, and notifyDataSetChanged then rebinds every row,
                // since no finer change information is computed.
                activeOrdersAdapter.update(myOrders.activeOrders)
                activeOrdersAdapter.notifyDataSetChanged()
                inProgressOrdersAdapter.update(myOrders.inProgressOrders)
                inProgressOrdersAdapter.notifyDataSetChanged()
                completedOrdersAdapter.update(myOrders.shippedOrders)
                completedOrdersAdapter.notifyDataSetChanged()

                pendingOrders.update(myOrders.pendingOrders)
                pendingOrders.notifyDataSetChanged()
                // For example, if all four lists are empty, the data layout is hidden and
                // noDataFound is shown. If only pending holds one order, the data layout is shown,
                // and the checks below leave only the pending section visible.
                if (myOrders.activeOrders.isEmpty() && myOrders.inProgressOrders.isEmpty() && myOrders.shippedOrders.isEmpty() && myOrders.pendingOrders.isEmpty()) {
                    binding.hasDataLayout.visibility = View.GONE
                    binding.noDataFound.visibility = View.VISIBLE
                } else {
                    binding.noDataFound.visibility = View.GONE
                    binding.hasDataLayout.visibility = View.VISIBLE

                }
                if (myOrders.activeOrders.isEmpty()) binding.activeOrders.visibility = View.GONE
                else binding.activeOrders.visibility = View.VISIBLE
                if (myOrders.inProgressOrders.isEmpty()) binding.InProgressOrders.visibility = View.GONE
                else binding.InProgressOrders.visibility = View.VISIBLE
                if (myOrders.shippedOrders.isEmpty()) binding.CompletedOrders.visibility = View.GONE
                else binding.CompletedOrders.visibility = View.VISIBLE
                if (myOrders.pendingOrders.isEmpty()) binding.pendingOrders.visibility = View.GONE
                else binding.pendingOrders.visibility = View.VISIBLE
                // The progress bar is hidden only here, after a result has been applied to all
                // four sections.
                binding.progressBar.visibility = View.GONE
            },
            ToastMessageErrorView(mActivity)
        ))
    }

}
