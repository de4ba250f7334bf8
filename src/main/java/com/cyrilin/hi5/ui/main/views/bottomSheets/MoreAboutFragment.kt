/*
 * Shows a titled screen with a horizontal row of social links and a vertical menu list, both
 * filled by two network requests started once the view exists. onCreate captures the fragment
 * manager and toast helper first. onChildCreateView then inflates the binding and calls inIt,
 * which wires both lists and the click handlers before starting loadData. loadData refills the two
 * list instances that were passed to the adapters and refreshes both adapters once the combined
 * stream completes or fails. The subscription is kept so onDestroyView can dispose it.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.menu.GetMenu
import com.cyrilin.hi5.data.model.menu.GetMenuItem
import com.cyrilin.hi5.data.model.socialLinks.SocialLinks
import com.cyrilin.hi5.data.model.socialLinks.SocialLinksItem
import com.cyrilin.hi5.databinding.MoreAboutBottomSheetBinding
import com.cyrilin.hi5.ui.main.adapters.MoreMenuAdapter
import com.cyrilin.hi5.ui.main.adapters.SocialLinksAdapter
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class MoreAboutFragment : BaseFragment {
    /**
     * Set only through the constructor and written into the toolbar title by inIt.
     */
    var title: String

    constructor(title: String) {
        this.title = title
    }

    companion object {
        const val TAG = "MoreAboutFragment"
        /**
         * Shared by all instances. onError writes failures through it under TAG.
         */
        var timberLog = TimberLog(TAG)
    }

    private lateinit var binding: MoreAboutBottomSheetBinding
    /**
     * Taken from the activity's supportFragmentManager and used as the host for every bottom sheet
     * this screen opens.
     */
    private lateinit var manager: FragmentManager
    private lateinit var toasty: Toasty
    private lateinit var moreMenuAdapter: MoreMenuAdapter
    private lateinit var socialLinksAdapter: SocialLinksAdapter
    /**
     * Each list is created once per fragment and handed to its adapter. loadData clears and
     * refills these same instances, so the adapters are notified rather than rebuilt.
     */
    private val menuArrayList = GetMenu()
    private val socialArrayList = SocialLinks()
    /**
     * Stays null until loadData subscribes, and is set in onSubscribe.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMActivity(requireActivity())
        // onCreate runs before onChildCreateView, so manager and toasty are ready before inIt's
        // click handlers can use them.
        manager = requireActivity().supportFragmentManager
        toasty = Toasty(requireContext())
    }

    /**
     * Needs binding to be inflated already. It assigns both lateinit adapters before calling
     * loadData, because loadData's callbacks notify both of them.
     */
    private fun inIt() {
        binding.ivBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.toolbarTitle.text = title
        Utils.imageViewColorChange(binding.ivBack)

        binding.socialRecyclerview.apply {
            hasFixedSize()
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            socialLinksAdapter = SocialLinksAdapter(requireContext(), socialArrayList, object : OnClickListenerDynamic<SocialLinksItem> {
                override fun onItemClickListener(model: SocialLinksItem) {
                    // Only URLs that pass Utils.isValidUrl open an ACTION_VIEW intent. Any other
                    // link tap does nothing.
                    if (Utils.isValidUrl(model.url)) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(model.url)
                        startActivity(i)
                    }
                }
            })
            adapter = socialLinksAdapter
        }

        binding.recyclerview.apply {
            hasFixedSize()
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
            moreMenuAdapter = MoreMenuAdapter(requireContext(), menuArrayList, object : OnClickListenerDynamic<GetMenuItem> {
                override fun onItemClickListener(model: GetMenuItem) {
                    // Each menu row opens a web page sheet built from that item's slug.
                    val bottomSheet = PageDescriptionWebViewBottomSheet(model.slug)
                    bottomSheet.show(manager, "MoreAboutFragment")
                }
            })
            adapter = moreMenuAdapter
        }

        loadData()

        // This section is visible only when the stored "front_end_theme" value is exactly the
        // string "2". Any other value hides it.
        binding.llOurView.visibility = if (Utils.getValueByKey("front_end_theme") == "2") View.VISIBLE else View.GONE
        binding.llContactUs.setOnClickListener {
            Utils.enableDisableView(binding.llContactUs, 2000L)
            val bottomSheet = PageDescriptionWebViewBottomSheet(ConstantValues.BASE_URL + "prebuildPageWebview/contact-us?merchant_id=186", 2)
            bottomSheet.show(manager, "PageDescriptionWebViewBottomSheet")
        }
        binding.llAboutUs.setOnClickListener {
            Utils.enableDisableView(binding.llAboutUs, 1000L)
            val bottomSheet = PageDescriptionWebViewBottomSheet(ConstantValues.BASE_URL + "prebuildPageWebview/about-us?merchant_id=186", 2)
            bottomSheet.show(manager, "PageDescriptionWebViewBottomSheet")
        }
    }

    private fun loadData() {
        // The loading overlay stays up until either onComplete or onError hides it.
        binding.loadingLayout.loading.visibility = View.VISIBLE
        // mergeArray emits each response as soon as it arrives, in either order, and completes
        // only after both requests finish. If either request errors, onComplete never runs and
        // onError hides the loading overlay and shows what has loaded.
        Observable.mergeArray(RetrofitClient.api.getMoreMenu()
                , RetrofitClient.api.socialLinks(ConstantValues.languageCode))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<*>> {
                    // This runs only after both requests have emitted. The header is hidden when
                    // no social links loaded. For example, an empty social body leaves the size at
                    // 0, so tvSocial becomes GONE.
                    override fun onComplete() {
                        binding.loadingLayout.loading.visibility = View.GONE
                        socialLinksAdapter.notifyDataSetChanged()
                        moreMenuAdapter.notifyDataSetChanged()

                        binding.tvSocial.visibility = if (socialArrayList.size > 0) View.VISIBLE else View.GONE
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(response: Response<*>) {
                        // Both requests share this observer; the element type tells which list the body belongs to
                        try {
                            // A null body fails the !! check, an empty one fails [0], and a
                            // non-ArrayList body fails the cast. The catch absorbs each of these,
                            // so that response leaves both lists unchanged.
                            if ((response.body() as ArrayList<*>?)!![0] is GetMenuItem) {
                                // Clearing first means a repeated load replaces the contents
                                // instead of appending duplicates.
                                menuArrayList.clear()
                                menuArrayList.addAll(response.body() as GetMenu)
                            }
                            if ((response.body() as ArrayList<*>?)!![0] is SocialLinksItem) {
                                socialArrayList.clear()
                                socialArrayList.addAll(response.body() as SocialLinks)
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // This repeats the onComplete steps, so whichever list arrived before the
                    // failure is still shown and the overlay is removed.
                    override fun onError(e: Throwable) {
                        timberLog.i(e.toString())
                        binding.loadingLayout.loading.visibility = View.GONE
                        socialLinksAdapter.notifyDataSetChanged()
                        moreMenuAdapter.notifyDataSetChanged()
                        binding.tvSocial.visibility = if (socialArrayList.size > 0) View.VISIBLE else View.GONE
                    }
                })
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned before inIt runs, since inIt and loadData both read it.
        binding = MoreAboutBottomSheetBinding.inflate(layoutInflater, container, false)
        inIt()
        return binding.root
    }

    override fun onDestroyView() {
        // Disposing stops pending requests from delivering callbacks that would update this view's
        // binding after the view is destroyed.
        disposable?.dispose()
        super.onDestroyView()
    }
}
