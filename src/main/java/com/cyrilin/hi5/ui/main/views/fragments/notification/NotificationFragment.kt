/*
 * Shows a paged list of notifications for this device's FCM token inside HomeActivity.
 * onChildCreateView inflates the binding and sets up the host toolbar. onViewCreated then attaches
 * a vertical RecyclerView to a NotificationAdapter and collects paging data from the
 * activity-scoped SharedViewModel. It also uses the adapter's load states to toggle the bottom
 * progress bar and the empty-state animation. onResume highlights the shop notification tab for
 * shop-only accounts. The host must be a HomeActivity, because mActivity is cast to it.
 */
package com.cyrilin.hi5.ui.main.views.fragments.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrilin.hi5.R
import com.cyrilin.hi5.databinding.FragmentNotificationBinding
import com.cyrilin.hi5.ui.main.adapters.NotificationAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A simple [BaseFragment] subclass.
 */
class NotificationFragment : BaseFragment() {


    /**
     * Read from the arguments in onCreate under the literal keys "param1" and "param2"; left null
     * when no arguments bundle is supplied.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Scoped to the host activity, so every fragment of that activity shares the same instance.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * View binding for the view
     */
    lateinit var binding: FragmentNotificationBinding


    /**
     * Request parameters for the paging call; filled with the device token in onViewCreated.
     */
    private val mapString = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerview.setHasFixedSize(true)

        // set the layout manager to the recyclerview
        binding.recyclerview.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        val adapter = NotificationAdapter(mActivity)

        binding.recyclerview.adapter = adapter

        // The token is copied when the view is created, so a token that changes later is only sent
        // once the view is recreated.
        mapString["device_token"] = ConstantValues.FCM_TOKEN

        // Bound to the view lifecycle, so collection stops when the view is destroyed;
        // collectLatest drops work on an older PagingData once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.getPaginatedNotification(mapString)

                .collectLatest {
                    adapter.submitData(it)
                    // Once submitData returns, the layout manager's current state is captured and
                    // immediately restored.
                    val recyclerViewState =
                        binding.recyclerview.layoutManager?.onSaveInstanceState()
                    binding.recyclerview.layoutManager?.onRestoreInstanceState(recyclerViewState)
                }

        }


        // Shared by every call of the listener below; it is reset only when both append and
        // refresh are NotLoading.
        var autoRetried = false
        adapter.addLoadStateListener { combinedLoadStates ->
            val refresh = combinedLoadStates.refresh
            val append = combinedLoadStates.append
            // A failed refresh or append is retried once, until a load completes again.
            if ((refresh is LoadState.Error || append is LoadState.Error) && !autoRetried) {
                autoRetried = true
                // With the flag set, a second error before that reset is not retried.
                adapter.retry()
            }
            // The bottom progress bar follows the append state: it is shown while another page
            // loads and hidden at the end of pagination or after a completed refresh.
            when (append) {
                is LoadState.Loading -> {
                    binding.bottomProgressBar.visibility = View.VISIBLE

                }
                is LoadState.NotLoading -> {
                    if (append.endOfPaginationReached) {
                        binding.bottomProgressBar.visibility = View.GONE
                    }
                    // Only reached while append is NotLoading, so a refresh that finishes during a
                    // loading or failed append leaves the empty-state view unchanged.
                    when (refresh) {

                        is LoadState.NotLoading -> {

                            autoRetried = false
                            binding.bottomProgressBar.visibility = View.GONE

                            // For example, a refresh that returns zero notifications shows the
                            // no-data animation, while one or more items hide it.
                            if (adapter.itemCount == 0) {
                                binding.LottieAnimationNoDataFound.visibility = View.VISIBLE
                            } else {
                                binding.LottieAnimationNoDataFound.visibility = View.GONE
                            }

                        }

                        else -> {
                        }
                    }

                }
                else -> {
                }
            }
        }


    }

    /**
     * Sets binding, which onViewCreated relies on. Also shows the host toolbar, sets a translated
     * title that falls back to "Notifications", and hides the up button.
     */
    override fun onChildCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment using viewBinding
        binding = FragmentNotificationBinding.inflate(layoutInflater)
        (mActivity as HomeActivity).binding.toolbar.visibility = View.VISIBLE
        setActionBarTitleAndColorOfMainHostActivity(getTranslateFromBackend("notifications_title", "Notifications"), R.color.black)
        (mActivity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Both flags are compared as strings, so the tab is highlighted only when is_shop is
        // exactly "1" and is_service is exactly "0".
        if (Utils.getValueByKey("is_shop") == "1" &&  Utils.getValueByKey("is_service") == "0") {
            (mActivity as HomeActivity).changeViews(
                (mActivity as HomeActivity).binding.ivNotificationShop,
                (mActivity as HomeActivity).binding.tvNotificationShop
            )

        }

    }

    companion object {
        const val TAG = "NotificationFragment"
    }
}
