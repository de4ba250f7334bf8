/*
 * Shows the user's saved shipping addresses during a booking and hands the chosen one to the
 * payment step. onViewCreated gets the activity-scoped view models, wires the back, continue and
 * add-address buttons, builds the adapter over arrayList, then calls loadData to fill that list
 * from the server. Selecting or deleting a row goes through AccountViewModel, and only on success
 * does the code rewrite arrayList, keep id_2 in step with the selection, refresh the adapter and
 * call checkExistence. Continue copies the incoming arguments plus id_2 into a new bundle for
 * PaymentMethodFragment.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.model.shippingAddress.AddressData
import com.cyrilin.hi5.data.model.shippingAddress.ShippingAddress
import com.cyrilin.hi5.databinding.ActivityShippingAddressBinding
import com.cyrilin.hi5.ui.main.adapters.ShippingAddressAdapter
import com.cyrilin.hi5.ui.main.viewmodels.AccountViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.PaymentMethodFragment
import com.cyrilin.hi5.ui.main.views.dialogs.GenericDialogues
import com.cyrilin.hi5.utils.RecyclerTouchListener
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener
import com.cyrilin.hi5.utils.interfaces.OnAddressClickListener
import com.cyrilin.hi5.utils.shapes.Shapes
import java.io.Serializable

class BookingShippingAddressFragment : BaseFragment() {
    lateinit var accountViewModel: AccountViewModel
    lateinit var adapter: ShippingAddressAdapter
    lateinit var binding: ActivityShippingAddressBinding
    /**
     * Blocks repeat taps on the add-address button until a delayed reset clears it.
     */
    var isCLick = false
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Id of the selected address, empty when none is selected; sent as "addressId" on Continue and
     * cleared when that address is deleted.
     */
    @set:JvmName("setId")
    var id_2: String = ""

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated, since every later method reads its views.
        binding = ActivityShippingAddressBinding.inflate(layoutInflater)
        // Set here so onViewCreated can use it as the owner for both view model providers and
        // observers.
        mActivity = requireActivity()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, so the address passed to setAddressData is visible to other fragments
        // of the same activity.
        sharedViewModel = ViewModelProvider(mActivity).get(SharedViewModel::class.java)

        accountViewModel = ViewModelProvider(mActivity)[AccountViewModel::class.java]
        binding.ivBack.setOnClickListener { mActivity.supportFragmentManager.popBackStack() }
        binding.tvContinue.setOnClickListener {

            val bundle = Bundle()

            bundle.putString("merchantName", arguments?.getString("merchantName"))
            bundle.putString("merchantId", arguments?.getString("merchantId").toString())
            bundle.putString("serviceId", arguments?.getString("serviceId"))
            // Stays empty if the user continues without any successful selection.
            bundle.putString("addressId", id_2)
            bundle.putSerializable(
                "productList", ConstantValues.selectedProduct as Serializable?
            )
            // requireArguments throws when the fragment has no arguments, unlike the arguments?.
            // reads above.
            bundle.putBoolean(
                "addressRequire", requireArguments().getBoolean("addressRequire", false)
            )
            bundle.putDouble(
                "totalPrice", requireArguments().getDouble("totalPrice", 0.0)
            )

            ConstantValues.gotoFragmentWithArgument(
                mActivity.supportFragmentManager, PaymentMethodFragment(), bundle, true
            )
        }
        Utils.setTheme(mActivity)
        // Rows swipe to reveal the delete view while the checked view fades; both branches of the
        // swipe callback return true.
        RecyclerTouchListener(mActivity, binding.recyclerview)
            .setClickable(object : RecyclerTouchListener.OnRowClickListener {
                override fun onRowClicked(pos: Int) {}
                override fun onIndependentViewClicked(
                    independentViewID: Int,
                    pos: Int
                ) {
                }
            }).setSwipeOptionViews(R.id.delete)
            .setViewsToFade(R.id.checked)
            .setSwipeable(R.id.visibleRoot, R.id.rowBg) { viewID, position ->
                when (viewID) {
                    R.id.delete -> {
                        true
                    }
                    else -> true
                }
            }
        themeColorChange()

        // The adapter reads the same arrayList instance, so every change below shows after
        // notifyDataSetChanged.
        adapter =
            ShippingAddressAdapter(arrayList, object : OnAddressClickListener<AddressData> {
                override fun onDeleteClickListener(model: AddressData) {
                    GenericDialogues.showDialogue(activity,
                        getTranslateFromBackend("are_you_sure_popup_title", "Are you Sure!"),
                        getTranslateFromBackend(
                            "are_you_sure_you_want_to_delete_this_save_address",
                            "Are you sure you want to delete this save address?"
                        ),
                        getTranslateFromBackend("yes_button", "Yes"),
                        getTranslateFromBackend("no_button", "No"),
                        object : OnYesNoClickListener {
                            override fun onYesClick() {
                                // The row leaves the local list only after the server call
                                // succeeds; failures are shown as a toast.
                                accountViewModel.deleteAddress(model.id.toString())
                                    .observe(
                                        mActivity, ResourceObserver
                                            .decorateWithErrorHandling({
                                                arrayList.remove(model)
                                                // Keeps Continue from sending the id of an address
                                                // that no longer exists.
                                                if (model.id.toString() == id_2) id_2 = ""
                                                adapter.notifyDataSetChanged()
                                                checkExistence()
                                            }, ToastMessageErrorView(mActivity))
                                    )
                            }

                            override fun onNoClick() {}
                        })


                }

                // Marks the tapped model selected at once, then sends its id with is_selected "1";
                // on success the loop makes it the only selected row. Example: pos 2 in a list of
                // 4 leaves rows 0, 1 and 3 at 0, row 2 at 1, and id_2 set to row 2's id.
                override fun onSelectedClickListener(pos: Int, model: AddressData) {
                    val map: HashMap<String, String> = HashMap()
                    map["id"] = model.id.toString()
                    map["is_selected"] = "1"
                    model.selected = (1)
                    accountViewModel.selectedAddress(map).observe(
                        mActivity, ResourceObserver
                            .decorateWithErrorHandling({
                                // i only mirrors index.
                                var i = 0
                                arrayList.forEachIndexed { index, model2 ->
                                    i = index
                                    if (pos == i) {
                                        model2.selected = 1
                                        // The shared view model receives the address only after
                                        // the server accepts the selection.
                                        sharedViewModel.setAddressData(model2)
                                        id_2 = model2.id.toString()
                                    } else {
                                        model2.selected = 0
                                    }
                                    // Writes back the same object, which was already changed in
                                    // place.
                                    arrayList[i] = model2
                                }
                                adapter.notifyDataSetChanged()
                                checkExistence()
                            }, ToastMessageErrorView(mActivity))
                    )
                }

                override fun onItemClickListener(model: AddressData) {

                }

            })
        binding.recyclerview.adapter = adapter

        binding.addAddress.setOnClickListener {
            if (!isCLick) {
                isCLick = true

                // When the added screen pops back, this view is created again and loadData()
                // fetches the list, so a newly added address shows up.
                ConstantValues.gotoFragmentWithNoArgument(mActivity.supportFragmentManager, DropOffDetailFragment(), true)
            }
            // Each tap posts its own reset, so the lock lifts 2000 ms after the tap that set it.
            Handler(Looper.getMainLooper()).postDelayed({ isCLick = false }, 2000)
        }
        loadData()
    }

    /**
     * Observed with the activity as lifecycle owner, so the result is delivered while the activity
     * is active.
     */
    private fun loadData() {
        accountViewModel.getShippingAddress().observe(mActivity, ResourceObserver
            .decorateWithErrorHandling({ response: ShippingAddress ->
                arrayList.clear()
                arrayList.addAll(response.addressData)
                // A single saved address gets selected automatically
                if (arrayList.size == 1) {
                    // Goes through the same server request as a tap, so id_2 and the shared
                    // address are set only if that request succeeds.
                    adapter.param.onSelectedClickListener(
                        0, arrayList[0]
                    )
                }
                adapter.notifyDataSetChanged()
                checkExistence()
            }, ToastMessageErrorView(mActivity))
        )
    }

    /**
     * Shared by the adapter and all callbacks; it is created with the fragment even though it is
     * declared after the methods.
     */
    val arrayList = ArrayList<AddressData>()
    /**
     * An empty list hides Continue, so the user cannot move on without a saved address.
     */
    fun checkExistence() {
        if (arrayList.isEmpty()) {
            binding.tvContinue.visibility = View.GONE
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE
        } else {
            binding.noDataFound.visibility = View.GONE
            binding.tvContinue.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.VISIBLE
        }
    }

    /**
     * Tints the back icon and gives the Continue button a rectangle background in the dynamic
     * theme color.
     */
    private fun themeColorChange() {
        binding.apply {
            Utils.imageViewColorChange(   ivBack)
            tvContinue.background = Shapes().createRectangleDrawable(
                Utils.dynamicStrColor(), 0f, mActivity
            )
        }

    }
}
