/*
 * Shows a horizontal strip of suppliers, gated by an app-control flag. onCreate takes the host
 * activity, its fragment manager and an activity-scoped SharedViewModel, and onChildCreateView
 * inflates the binding. onViewCreated then either hides the whole root layout, or sets the header
 * texts, requests suppliers through the view model and fills the RecyclerView, collapsing the
 * section on an empty list or an error. Separately, each view creation refreshes the app-wide
 * app-controls list from the API and wires the See All header to open SupplierSeeAllFragment.
 */
package com.cyrilin.hi5.ui.main.views.fragments.supplier

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.app_controls.AppControls
import com.cyrilin.hi5.data.model.app_controls.AppControlsItem
import com.cyrilin.hi5.databinding.FragmentSupplierBinding
import com.cyrilin.hi5.ui.main.adapters.SupplierProductAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.utils.constants.ConstantValues

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class SupplierFragment : BaseFragment() {
    lateinit var binding: FragmentSupplierBinding
    private lateinit var sharedViewModel: SharedViewModel
    lateinit var fm : FragmentManager
    lateinit var adapter: SupplierProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        // Scoping the provider to the activity rather than the fragment gives every fragment of
        // the same activity the same SharedViewModel instance.
        sharedViewModel = ViewModelProvider(mActivity).get(SharedViewModel::class.java)
        arguments?.let {
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Supplier show based on app control
        if (ConstantValues.getAppControlByKey("supplier_show_in_app") == 1){
            binding.headerTitle.text = getTranslateFromBackend("shop_shop_by_supplier", "SHOP BY SUPPLIER")
            binding.headerSeeAllSupplier.text = getTranslateFromBackend("supplier_see_all_button", "See All")
            binding.headerTitle.visibility = View.VISIBLE
            binding.headerSeeAllSupplier.visibility = View.VISIBLE

            binding.rvSupplier.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            // The supplier request is sent with an empty parameter map.
            val params = HashMap<String, String>()

            // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so callbacks
            // that touch binding stop once the view is destroyed. Success and error both end the
            // shimmer placeholder.
            sharedViewModel.getSupplier(params).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                { beTheFirstGrab ->
                    if (beTheFirstGrab.data.isNotEmpty()) {
                        // A new adapter is built for each emission, receiving the fragment
                        // manager, the activity and the supplier list.
                        adapter =
                            SupplierProductAdapter(fm, mActivity, beTheFirstGrab.data, false)
                        binding.rvSupplier.adapter = adapter
                        adapter.notifyDataSetChanged()

                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.visibility = View.GONE
                    } else {
                        // An empty list hides the RecyclerView and both headers, so the section
                        // collapses instead of leaving a blank row.
                        binding.rvSupplier.visibility = View.GONE
                        binding.headerTitle.visibility = View.GONE
                        binding.headerSeeAllSupplier.visibility = View.GONE
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.visibility = View.GONE
                    }
                }, object : ErrorView {
                    override fun showError(message: ApiErrorResponse) {
                        // The error message is not displayed; on failure the section collapses
                        // exactly as it does for an empty list.
                        binding.rvSupplier.visibility = View.GONE
                        binding.headerTitle.visibility = View.GONE
                        binding.headerSeeAllSupplier.visibility = View.GONE
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.visibility = View.GONE
                    }
                }))
        } else {
            binding.rootLayout.visibility = View.GONE
        }

        // Runs whichever branch was taken above, so app controls are fetched again every time this
        // view is created.
        loadAppControlsList()

        binding.headerSeeAllSupplier.setOnClickListener(View.OnClickListener {
            ConstantValues.gotoFragmentWithNoArgument(mActivity.supportFragmentManager,
                SupplierSeeAllFragment(), true
            )
        })
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigning binding here means it is set before onViewCreated reads it.
        binding = FragmentSupplierBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * The request runs on a new thread, and results are delivered on the main thread. Only a
     * successful HTTP response replaces App.appControlsList, by clearing it and then adding the
     * body. Unsuccessful responses and errors leave the previous contents as they were.
     */
    fun loadAppControlsList(){
        RetrofitClient
            .api
            .appControlsList()
            .subscribeOn(Schedulers.newThread())
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<AppControls>> {

                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Response<AppControls>) {
                    if (t.isSuccessful) {
                        App.appControlsList.clear()
                        App.appControlsList.addAll(t.body() as ArrayList<AppControlsItem>)
                    }
                }
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

}
