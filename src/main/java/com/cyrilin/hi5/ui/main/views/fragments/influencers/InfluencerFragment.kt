/*
 * Shows a horizontal, paged row of influencers from the activity-scoped SharedViewModel's
 * influencers flow, with a translated header and a See All link to InfluencerSeeAllFragment.
 * onChildCreateView inflates the binding. onViewCreated wires up an InfluencerAdapter and collects
 * paging data into it for the view's lifetime. It also drives visibility from the adapter's
 * refresh load state: shimmer while loading, and the whole section hidden on error or when a
 * finished load has no items.
 */
package com.cyrilin.hi5.ui.main.views.fragments.influencers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.FragmentNewArrivalBinding
import com.cyrilin.hi5.ui.main.adapters.InfluencerAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InfluencerFragment : BaseFragment() {
    lateinit var fm: FragmentManager
    private lateinit var sharedViewModel: SharedViewModel

    /**
     * Inflated in onChildCreateView from the new-arrival layout; since the property is lateinit,
     * onViewCreated depends on that inflation having run first.
     */
    lateinit var binding: FragmentNewArrivalBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        sharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.trackColor = Utils.dynamicColor(128)
        // Local to this call, so each new view gets its own adapter; the collector and the
        // load-state listener below both refer to this instance.
        val adapter = InfluencerAdapter(fm, mActivity)
        binding.headerTitle.text = getTranslateFromBackend("influencers_title", "Influencers")
        binding.headerSeeAll.text =
            getTranslateFromBackend("influencer_see_all_button", "See All")

        binding.headerSeeAll.visibility = View.VISIBLE

        binding.recyclerview.hasFixedSize()
        binding.recyclerview.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)

        binding.recyclerview.adapter = adapter
        // This collection is tied to the view's lifecycle. collectLatest cancels
        // the previous submitData call when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.influencers.collectLatest {
                adapter.submitData(it)
                adapter.notifyDataSetChanged()
            }
        }

        // Reacts only to the refresh state, so append and prepend loads for later pages do not
        // toggle the shimmer or the section.
        adapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    // A finished refresh with zero items hides binding.root, which is the whole
                    // section and not just the list; a later refresh that yields items sets it
                    // back to VISIBLE.
                    if (adapter.itemCount == 0) {
                        binding.root.visibility = View.GONE
                        binding.headerSeeAll.visibility = View.GONE
                        binding.headerTitle.visibility = View.GONE
                        binding.shimmerViewContainer.visibility = View.GONE
                        binding.shimmerViewContainer.stopShimmer()
                    } else {
                        binding.shimmerViewContainer.visibility = View.GONE
                        binding.shimmerViewContainer.stopShimmer()
                        binding.root.visibility = View.VISIBLE
                        binding.headerSeeAll.visibility = View.VISIBLE
                        binding.headerTitle.visibility = View.VISIBLE
                    }
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.shimmerViewContainer.stopShimmer()
                }
                is LoadState.Loading -> {
                    // Shown and started on every refresh load, including refreshes after the
                    // section was hidden, though the root itself stays GONE until a NotLoading
                    // state with items.
                    binding.shimmerViewContainer.visibility = View.VISIBLE
                    binding.shimmerViewContainer.startShimmer()
                }
                is LoadState.Error -> {
                    // A failed refresh hides the section the same way an empty result does, and no
                    // error message is shown.
                    binding.root.visibility = View.GONE
                    binding.headerSeeAll.visibility = View.GONE
                    binding.headerTitle.visibility = View.GONE
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.shimmerViewContainer.stopShimmer()
                }
            }
        }

        // Opens InfluencerSeeAllFragment through ConstantValues.gotoFragmentWithNoArgument, using
        // the activity's fragment manager.
        binding.headerSeeAll.setOnClickListener {
            ConstantValues.gotoFragmentWithNoArgument(
                mActivity.supportFragmentManager,
                InfluencerSeeAllFragment(),
                true
            )
        }

    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewArrivalBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        private const val TAG = "InfluencerFragment"
    }
}
