/*
 * Shows the user's saved shipping addresses in a list and lets them confirm-and-delete an address,
 * mark one as selected, or open another screen from the menu. onCreate reads the arguments and
 * gets the activity-scoped SharedViewModel. onChildCreateView inflates the layout and sets up the
 * toolbar, and onViewCreated registers the menu, configures the RecyclerView, starts loadData and
 * attaches the adapter. Every server reply comes as AccountViewModel LiveData observed with
 * viewLifecycleOwner and edits arrayList in place, the same ArrayList handed to the adapter, so
 * each change is followed by notifyDataSetChanged and checkExistence. The chosen address is
 * published through SharedViewModel for other fragments of the same activity.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.model.shippingAddress.AddressData
import com.cyrilin.hi5.databinding.FragmentShippingAddressBinding
import com.cyrilin.hi5.ui.main.adapters.ShippingAddressAdapter
import com.cyrilin.hi5.ui.main.viewmodels.AccountViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.GenericDialogues
import com.cyrilin.hi5.utils.RecyclerTouchListener
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener
import com.cyrilin.hi5.utils.interfaces.OnAddressClickListener
import java.util.HashMap

class ShippingAddressFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentShippingAddressBinding
    private lateinit var adapter: ShippingAddressAdapter
    /**
     * Backing list for the adapter, edited in place by loadData and both click handlers instead of
     * being replaced.
     */
    private val arrayList = ArrayList<AddressData>()
    /**
     * Double-tap guard for the add menu item, cleared by a delayed main-thread post.
     */
    var isCLick = false
    private val accountViewModel: AccountViewModel by activityViewModels()
    private lateinit var manager : FragmentManager
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Both come from the arguments. When comingFromCheckOut is true, selecting an address pops the
     * back stack, and deleting the address whose id equals addressId clears the shared selection.
     */
    private var comingFromCheckOut = false
    private var addressId= ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // Missing keys fall back to false and "", so a launch without them behaves as a
            // normal, non-checkout visit.
            comingFromCheckOut = it.getBoolean("CheckOutFragment", false)
            addressId = it.getString("addressId", "")

        }
        manager = mActivity.supportFragmentManager
        // Scoped to the activity rather than this fragment, so setAddressData here is seen by any
        // other fragment asking the same activity for SharedViewModel.
        sharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
    }

    companion object {
        private const val TAG = "ShippingAddressFragment"
        private val timberLog: TimberLog = TimberLog(TAG)
        /**
         * Only param1 and param2 are set here; the CheckOutFragment flag and addressId read in
         * onCreate must be put into the bundle by the caller.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ShippingAddressFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShippingAddressBinding.inflate(layoutInflater)
        showOrHideBackButtonOfMainHostActivity(true)
        context?.let { changeToolbarColorOfMainHostActivity(it.getColor(R.color.white)) }
        setActionBarTitleAndColorOfMainHostActivity(
            getTranslateFromBackend(
                "shipping_address_title",
                "Shipping/Location Address"
            ), R.color.black
        )
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        showOrHideProgressBar(accountViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the menu provider is removed when the view is destroyed
        // and added again when it is recreated, instead of piling up duplicate menu items.
        mActivity.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.shipping_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                when (menuItem.itemId) {
                    R.id.add -> {
                        // A tap within two seconds of an accepted tap is ignored. Every tap posts
                        // its own reset, and the first one still fires at 2 s: tap at 0 s
                        // navigates, tap at 1 s is ignored, the reset at 2 s clears the flag, and
                        // a tap at 2.5 s navigates again.
                        if (!isCLick) {
                            isCLick = true
                            ConstantValues.gotoFragmentWithNoArgument(
                                mActivity.supportFragmentManager,
                                DropOffDetailFragment(),
                                true
                            )
                        }
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            isCLick = false
                        }, 2000)
                        // true marks the add item as consumed; any other id returns false so other
                        // menu providers can still handle it.
                        return true
                    }

                }
                return false
            }

        }, viewLifecycleOwner)

        binding.recyclerview.hasFixedSize()
        binding.recyclerview.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.recyclerview.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        // Swiping a row slides the visibleRoot view over rowBg to reveal delete and fades the
        // checked view. The delete action that removes data is reached through the adapter's
        // onDeleteClickListener.
        val touchListener = RecyclerTouchListener(activity as Activity?, binding.recyclerview)
        touchListener.setSwipeOptionViews(R.id.delete)
            .setViewsToFade(R.id.checked)
            .setSwipeable(R.id.visibleRoot, R.id.rowBg) { viewID, position ->
                when (viewID) {
                    R.id.delete -> {

                    }
                }
            }
        loadData()
        adapter = ShippingAddressAdapter(arrayList, object : OnAddressClickListener<AddressData> {
            override fun onDeleteClickListener(model: AddressData) {
                GenericDialogues.showDialogue(
                    mActivity,
                    getTranslateFromBackend("are_you_sure_popup_title", "Are you Sure!"),
                    getTranslateFromBackend(
                        "are_you_sure_you_want_to_delete_this_save_address",
                        "Are you sure you want to delete this save address?"
                    ),
                    getTranslateFromBackend("yes_button", "Yes"),
                    getTranslateFromBackend("no_button", "No"),
                    object : OnYesNoClickListener {
                        override fun onYesClick() {
                            // Each Yes creates and observes a new LiveData. The success block runs
                            // only on a successful reply, and failures are shown as a toast by
                            // ToastMessageErrorView.
                            val deleteConnectionViewModel = accountViewModel.deleteAddress(
                                model.id.toString()
                            )
                            deleteConnectionViewModel.observe(
                                viewLifecycleOwner,
                                ResourceObserver.decorateWithErrorHandling(
                                    {
                                        // Only a checkout visit whose preselected id equals the
                                        // deleted one clears the shared address, so the checkout
                                        // screen is not left holding an address that no longer
                                        // exists.
                                        if (comingFromCheckOut){
                                            if (model.id.toString() == addressId){
                                                sharedViewModel.setAddressData(null)
                                            }
                                        }
                                        // The row is dropped locally instead of reloading the list
                                        // from the server; remove relies on AddressData equality
                                        // to find it.
                                        arrayList.remove(model)
                                        adapter.notifyDataSetChanged()
                                        checkExistence()
                                    },
                                    ToastMessageErrorView(
                                        mActivity
                                    ))
                            )

                        }

                        override fun onNoClick() {

                        }
                    })
            }

            override fun onItemClickListener(model: AddressData) {

            }

            override fun onSelectedClickListener(pos: Int, model: AddressData) {
                // Request body sends the id as a string with is_selected "1". The tapped model is
                // flagged at once, before the server answers.
                val map = HashMap<String, String>()
                map["id"] = model.id.toString()
                map["is_selected"] = "1"
                model.isSelected = 1
                val selectedPostConnectionViewModel =
                    accountViewModel.selectedAddress(map)
                selectedPostConnectionViewModel.observe(
                    viewLifecycleOwner,
                    ResourceObserver.decorateWithErrorHandling(
                        {
                            // On success the flags are rewritten so only the row at pos keeps 1;
                            // three rows with pos 1 end as 0, 1, 0. That row is published to
                            // SharedViewModel, and the back stack pops once, only on the pos
                            // index, when opened from checkout.
                            arrayList.forEachIndexed { index, addressData ->
                                if (pos == index) {
                                    addressData.isSelected = 1
                                    sharedViewModel.setAddressData(addressData)
                                    if (comingFromCheckOut) {
                                        mActivity.supportFragmentManager.popBackStack()
                                    }
                                } else {
                                    addressData.isSelected = 0
                                }
                                arrayList[index] = addressData
                            }
                            adapter.notifyDataSetChanged()
                            checkExistence()
                        },
                        ToastMessageErrorView(mActivity)
                    )
                )
            }


        })
        binding.recyclerview.adapter = adapter
    }


    private fun loadData() {

        // A successful reply replaces the whole list with it.addressData.
        accountViewModel.getShippingAddress().observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling(
                {
                    arrayList.clear()
                    arrayList.addAll(it.addressData)
                    // With exactly one address, it is selected on the server and published as the
                    // shared address without a tap. With zero or several addresses, nothing is
                    // auto-selected here.
                    if (arrayList.size == 1){
                        val map = HashMap<String, String>()
                        map["id"] = arrayList[0].id.toString()
                        map["is_selected"] = "1"
                        arrayList[0].isSelected = 1
                        accountViewModel.selectedAddress(map).observe(
                            viewLifecycleOwner,
                            ResourceObserver.decorateWithErrorHandling(
                                {
                                    // Same flag rewrite as in onSelectedClickListener, fixed to
                                    // index 0. With a single element the loop runs once, and
                                    // unlike a manual selection it never pops the back stack.
                                    arrayList.forEachIndexed { index, addressData ->
                                        if (index == 0) {
                                            addressData.isSelected = 1
                                            sharedViewModel.setAddressData(addressData)
                                        } else {
                                            addressData.isSelected = 0
                                        }
                                        arrayList[index] = addressData
                                    }
                                    adapter.notifyDataSetChanged()
                                },
                                ToastMessageErrorView(mActivity)
                            )
                        )
                    }
                    // Runs right after the list is replaced, without waiting for the auto-select
                    // reply, so the rows and the empty-state view update at once.
                    adapter.notifyDataSetChanged()
                    checkExistence()
                },
                ToastMessageErrorView(mActivity))
        )

    }

    /**
     * Toggles the empty-state view; it is called after every change to arrayList so the message
     * matches the list.
     */
    private fun checkExistence(){
        if (arrayList.isEmpty()){
            binding.noDataFound.visibility = View.VISIBLE
        }else{
            binding.noDataFound.visibility = View.GONE
        }
    }

}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
