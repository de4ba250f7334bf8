/*
 * Shows the result of a placed order. onCreate takes the ConfirmOrderResponse from the arguments
 * and stores it in the activity-scoped SharedViewModel. onViewCreated observes that LiveData and
 * fills the date, order number and transaction row, keeping the order detail in a field. One
 * button restarts HomeActivity; the other opens OrderDetailsFragment for the stored order once the
 * observer has run.
 */
package com.cyrilin.hi5.ui.main.views.fragments.orders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.checkOut.ConfirmOrderResponse
import com.cyrilin.hi5.data.model.my_orders.ActiveOrder
import com.cyrilin.hi5.databinding.FragmentOrderConfirmationBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes

import java.text.SimpleDateFormat
import java.util.Locale

class OrderConfirmationFragment : BaseFragment() {


    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding:FragmentOrderConfirmationBinding
    lateinit var fm:FragmentManager
    private lateinit var sharedViewModel : SharedViewModel
    /**
     * Set only inside the confirmation observer. The order history button checks isInitialized
     * first, because reading it before the first emission would throw.
     */
    private lateinit var data: ActiveOrder

    companion object {
        const val TAG = "OrderConfirmationFragment"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        // Scoped to the activity, so the confirmation and the active order stored here outlive
        // this fragment's view.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // The arguments must carry a ConfirmOrderResponse under this key. If it is missing or
            // of another type, the cast throws and creation fails.
            val response = it.getSerializable("ConfirmOrderResponse") as ConfirmOrderResponse
            sharedViewModel.setComfirmOrderShared(response)
        }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderConfirmationBinding.inflate(layoutInflater)
        // Title comes from the backend translation for order_confirmation_label, with "Order
        // Confirmation" as fallback.
        setActionBarTitleAndColorOfMainHostActivity(getTranslateFromBackend("order_confirmation_label","Order Confirmation"), R.color.black)
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        binding.continueShopping.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                enableDisableView(binding.continueShopping)
                sharedViewModel.updateBadgeCount(mActivity,0)
                // Starts HomeActivity with the extra cmd set to 2, after passing 0 to
                // updateBadgeCount.
                mActivity.startActivity(Intent(mActivity, HomeActivity::class.java).putExtra("cmd",2))

            }
        })
        binding.orderHistory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                enableDisableView(binding.orderHistory)
                val bundle = Bundle()
                bundle.putInt("type", 1)
                // The order details only exist once the confirmation data has been observed
                if (this@OrderConfirmationFragment::data.isInitialized){
                    // Pops the top back-stack entry and then adds OrderDetailsFragment through the
                    // activity's manager. The order goes both through the shared view model and as
                    // orderId in the arguments.
                    mActivity.supportFragmentManager.popBackStack()
                    sharedViewModel.setSharedActiveOrderLiveData(data)
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    bundle.putString("orderId",data.orderId)
                    ConstantValues.addFragmentWithArgument(fm, OrderDetailsFragment(), bundle, true)
                }
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showOrHideProgressBar(sharedViewModel)
        Utils.selectMenu(mActivity,5)

        Utils.setTextColorAccent(binding.continueShopping as TextView)

        // Both buttons use Utils.dynamicStrColor: continue shopping gets a white background with
        // an accent stroke, and order history gets a filled rectangle built with 5f.
        binding.continueShopping.background =
            Shapes().bgWhiteStrokeAccentRadius5(mActivity,Utils.dynamicStrColor())

        binding.orderHistory.background =
            Shapes().createRectangleDrawable(Utils.dynamicStrColor(),5f,mActivity)
            sharedViewModel.updateBadgeCount(mActivity,0)
        // Observed with the view lifecycle as owner. LiveData hands over its latest value on
        // subscribe, so the response set in onCreate arrives here.
        sharedViewModel.confirmOrderSharedData.observe(viewLifecycleOwner){
            data = it.orderDetail
            // Both branches do the same thing and read the order detail's date, not
            // transactionDate. For example, "05 March 2024 14 h:30 m" becomes "05 March 2024";
            // text that doesn't match the pattern makes parse throw.
            it.transactionDate?.let { it1 ->
                val getFormat = SimpleDateFormat("dd MMMM yyyy HH 'h':mm 'm'", Locale.ENGLISH)
                val outputFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
                binding.date.text = outputFormat.format(getFormat.parse(data.date)!!)
                binding.orderNumber.text = "${it.orderNo}"
            }?: run {
                val getFormat = SimpleDateFormat("dd MMMM yyyy HH 'h':mm 'm'", Locale.ENGLISH)
                val outputFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
                binding.date.text = outputFormat.format(getFormat.parse(data.date)!!)
                binding.orderNumber.text = "${it.orderNo}"
            }
            // Case-sensitive matching: cash hides the whole transaction row, and wallet hides only
            // the id text. Any other method shows both, unless transactionId is null or empty,
            // which hides the row.
            if(data.paymentMethod.equals("cash"))
            {
                binding.llTransaction.visibility = View.GONE
            }else if(data.paymentMethod.equals("wallet")) {
                binding.transitionId.visibility = View.GONE
            }else{
                binding.llTransaction.visibility = View.VISIBLE
                binding.transitionId.visibility = View.VISIBLE
                if(it.transactionId.isNullOrEmpty()){
                    binding.llTransaction.visibility = View.GONE
                }else {
                    binding.transitionId.text = "${it.transactionId}"
                }
            }
        }
    }


}
