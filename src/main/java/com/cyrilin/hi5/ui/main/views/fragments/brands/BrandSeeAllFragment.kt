/*
 * Shows a grid of brands, an optional horizontal row of suppliers and a paged horizontal row of
 * influencers, and refreshes the app-wide control list in the background. onCreate gets the
 * activity-scoped SharedViewModel and the activity's fragment manager, and onViewCreated relies on
 * both when it starts the loads. onChildCreateView inflates the binding and sets the host
 * activity's title and back icon. onViewCreated then builds the brand grid, uses the
 * "supplier_show_in_app" control to decide whether to fetch suppliers, and starts the influencer
 * paging and the app-controls request. Each section hides its views when its data is empty or
 * fails, and the supplier and influencer "See All" headers open their list fragments.
 */
package com.cyrilin.hi5.ui.main.views.fragments.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.app_controls.AppControls
import com.cyrilin.hi5.data.model.app_controls.AppControlsItem
import com.cyrilin.hi5.databinding.FragmentBrandSeeAllBinding
import com.cyrilin.hi5.ui.main.adapters.BrandProductAdapter
import com.cyrilin.hi5.ui.main.adapters.InfluencerAdapter
import com.cyrilin.hi5.ui.main.adapters.SupplierProductAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.ui.main.views.fragments.influencers.InfluencerSeeAllFragment
import com.cyrilin.hi5.ui.main.views.fragments.supplier.SupplierSeeAllFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.Locale

class BrandSeeAllFragment : BaseFragment()  {
    /**
     * Assigned in onChildCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBrandSeeAllBinding
    /**
     * This is the activity's supportFragmentManager, not childFragmentManager, so the adapters and
     * "See All" navigation replace screens at activity level.
     */
    lateinit var fm: FragmentManager
    private lateinit var sharedViewModel: SharedViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        // Scoped to the activity, so other fragments of the same activity get the same instance
        // and it outlives this fragment's view.
        sharedViewModel = ViewModelProvider(mActivity).get(SharedViewModel::class.java)
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the root is not
        // attached to the container here.
        binding = FragmentBrandSeeAllBinding.inflate(layoutInflater)

        val msg: String = getTranslateFromBackend("brands_brand_title", "BRANDS")
        // Locale.ROOT makes the uppercasing the same on every device locale, for example a Turkish
        // locale would otherwise change how "i" is uppercased.
        val msg1 = msg.uppercase(Locale.ROOT)

        setActionBarTitleWithSubTitleAndColorOfMainHostActivity(msg1, "", R.color.black)
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        // Nothing in this class makes these two views visible again, so the brand section has no
        // header of its own.
        binding.headerTitle.visibility = View.GONE
        binding.headerSeeAll.visibility = View.GONE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressBar.visibility =View.GONE
        binding.rvBrand.hasFixedSize()
        Utils.setTextColorAccent(binding.headerSeeAll)

        // Tablets get 8 columns and phones 4, so 16 brands fill 2 rows on a tablet and 4 rows on a
        // phone.
        if (Utils.isTabletDevice(mActivity))
            binding.rvBrand.layoutManager =  GridLayoutManager(mActivity, 8, RecyclerView.VERTICAL, false)
        else
            binding.rvBrand.layoutManager =  GridLayoutManager(mActivity, 4, RecyclerView.VERTICAL, false)

        // The map is empty, so the brand request carries no filters.
        val params = HashMap<String, String>()
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed.
        // decorateWithErrorHandling sends successful data to the lambda and failures to the
        // ErrorView.
        sharedViewModel.getBrandProducts(params).observe(viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling(
                { beTheFirstGrab ->
                    if (beTheFirstGrab.data.isNotEmpty()) {
                        binding.rvBrand.hasFixedSize()
                        // A new adapter is built on each emission, replacing any earlier one.
                        binding.rvBrand.adapter = BrandProductAdapter(fm, mActivity, beTheFirstGrab.data)
                    } else {
                        // An empty brand list hides the grid instead of leaving a blank area.
                        binding.rvBrand.visibility = View.GONE
                    }
                },
                object : ErrorView {
                    override fun showError(message: ApiErrorResponse) {
                        binding.rvBrand.visibility = View.GONE
                        binding.headerTitle.visibility = View.GONE
                        binding.headerSeeAll.visibility = View.GONE
                    }
                }
            )
        )

        // The supplier row is fetched only when the control equals 1; any other value hides the
        // whole supplier container and skips the request.
        if (ConstantValues.getAppControlByKey("supplier_show_in_app") != 1) {
            binding.supplierFragmentCategoryFragment.visibility = View.GONE
        } else {
            getSupplier()
        }

        getInfluencer()

       // Started after the supplier check above, so that check never waits for this request.
       loadAppControlsList()


    }


    /**
     * Sets the supplier header texts, attaches a horizontal list, and fills it from
     * SharedViewModel.getSupplier once data arrives.
     */
    private fun getSupplier() {

        binding.supplierFragmentCategoryFragment.visibility = View.VISIBLE

        // Declared as a nullable var because the success lambda assigns it later.
        var supplier: SupplierProductAdapter? = null

        var msg1 = getTranslateFromBackend("shop_shop_by_supplier", "SHOP BY SUPPLIER")

        binding.headerTitleSupplier.text = msg1 // title

        msg1 = getTranslateFromBackend("supplier_see_all_button", "See All")
        binding.headerSeeAllSupplier.text = msg1 // title


            //supplier slider


        binding.rvSupplier.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        val params = HashMap<String, String>()
        sharedViewModel.getSupplier(params).observe(
                viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling(
                    { beTheFirstGrab ->
                        if (beTheFirstGrab.data.isNotEmpty()) {

                            supplier = SupplierProductAdapter(
                                fm,
                                mActivity,
                                beTheFirstGrab.data, false
                            )
                            // Headers are shown only once there is data, so an empty or failed
                            // load leaves no header over a blank row.
                            binding.headerTitleSupplier.visibility = View.VISIBLE
                            binding.headerSeeAllSupplier.visibility = View.VISIBLE
                            binding.rvSupplier.adapter = supplier
                            supplier?.notifyDataSetChanged()

                            binding.shimmerViewContainer.stopShimmer()
                            binding.shimmerViewContainer.visibility = View.GONE


                        } else {
                            binding.rvSupplier.visibility = View.GONE
                            binding.headerTitle.visibility = View.GONE
                            binding.headerSeeAllSupplier.visibility = View.GONE
                            binding.headerTitleSupplier.visibility = View.GONE
                            binding.headerSeeAllSupplier.visibility = View.GONE
                        }
                    },
                    object : ErrorView {
                        override fun showError(message: ApiErrorResponse) {
                            binding.rvSupplier.visibility = View.GONE
                            binding.headerTitle.visibility = View.GONE
                            binding.headerSeeAllSupplier.visibility = View.GONE
                            binding.headerTitleSupplier.visibility = View.GONE
                            binding.headerSeeAllSupplier.visibility = View.GONE

                            // On error the supplier shimmer is stopped and removed.
                            binding.shimmerViewContainerSupplier.stopShimmer()
                            binding.shimmerViewContainerSupplier.visibility = View.GONE
                        }
                    }
                )
            )




        binding.headerSeeAllSupplier.setOnClickListener {
            val bundle = Bundle()
            // Opens the full supplier list with an empty argument bundle and the last argument set
            // to true.
            ConstantValues.gotoFragmentWithArgument(fm, SupplierSeeAllFragment(), bundle, true)
        }


    }

    /**
     * Fills the influencer row from the paged SharedViewModel.influencers flow and drives
     * visibility from the adapter's load state.
     */
    fun getInfluencer(){

        val influencer = InfluencerAdapter(fm, mActivity)

        var msg1 = getTranslateFromBackend("brand_influancer_title", "INFLUENCERS")
        binding.headerTitleInfluencer.text = msg1 // title


        msg1 = getTranslateFromBackend("influencer_see_all_button", "See All")
        binding.headerSeeAllInfluencer.text = msg1 // title


            //Influencer slider

        binding.rvInfluencer.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is attached before collection starts, so the first page renders as soon as
        // it is submitted.
        binding.rvInfluencer.adapter = influencer

        // Runs in the view's lifecycleScope, so collection is cancelled when the view is
        // destroyed. collectLatest drops an unfinished submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch{

            sharedViewModel.influencers.collectLatest {
                influencer.submitData(it)
                influencer.notifyDataSetChanged()
            }
        }



        // Only the refresh state is checked, so appended pages do not toggle the section's
        // visibility.
        influencer.addLoadStateListener{ loadState ->

            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    // A finished refresh with zero items hides the section, so no header sits over
                    // an empty row.
                    if (influencer.itemCount == 0) {
                        binding.rvInfluencer.visibility = View.GONE
                        binding.headerSeeAllInfluencer.visibility = View.GONE
                        binding.headerTitleInfluencer.visibility = View.GONE
                    }else {
                        binding.rvInfluencer.visibility = View.VISIBLE
                        binding.headerSeeAllInfluencer.visibility = View.VISIBLE
                        binding.headerTitleInfluencer.visibility = View.VISIBLE
                    }

                    // The shared shimmer is hidden whenever a refresh finishes, whether or not
                    // items arrived.
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.shimmerViewContainer.stopShimmer()

                }

                is LoadState.Loading -> {
                    // The shimmer shows while a refresh is in progress, including the first load.
                    binding.shimmerViewContainer.visibility = View.VISIBLE
                    binding.shimmerViewContainer.startShimmer()

                }

                else -> {
                    // Reached on LoadState.Error. The section is hidden, but the shimmer is left
                    // in whatever state it was in.
                    binding.rvInfluencer.visibility = View.GONE
                    binding.headerSeeAllInfluencer.visibility = View.GONE
                    binding.headerTitleInfluencer.visibility = View.GONE
                }
            }

        }


        binding.headerSeeAllInfluencer.setOnClickListener {
            ConstantValues.gotoFragmentWithArgument(fm, InfluencerSeeAllFragment(), Bundle(), true)
        }

    }



    /**
     * Fetches the app controls on a new thread and handles the response on the main thread,
     * replacing App.appControlsList on success.
     */
    fun loadAppControlsList() {
        RetrofitClient.api.appControlsList()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<AppControls>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: Response<AppControls>) {
                    if (response.isSuccessful) {


                        // Clearing before addAll replaces the list instead of appending to it, so
                        // repeated loads do not duplicate entries.
                        App.appControlsList.clear()
                        App.appControlsList.addAll(response.body() as ArrayList<AppControlsItem>)
                    }
                }

                // Errors are ignored, so a failed request leaves App.appControlsList as it was.
                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            })
    }

}
