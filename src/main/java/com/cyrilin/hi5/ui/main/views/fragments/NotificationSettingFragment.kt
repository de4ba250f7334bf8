/*
 * Builds a settings screen with three notification switches for the signed-in user. When the view
 * is created, the host activity's toolbar is restyled, and the activity-scoped SharedViewModel is
 * asked for the stored settings, whose result sets each switch. The fragment listens for taps on
 * all three switches, and any tap sends the current state of every switch together, not just the
 * changed one. Errors from either call are shown as toasts through ToastMessageErrorView.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.data.model.user.User
import com.cyrilin.hi5.databinding.FragmentNotificationSettingBinding
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.constants.ConstantValues

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NotificationSettingFragment : BaseFragment(),
    View.OnClickListener
{
	private var param1: String? = null
	private var param2: String? = null

	lateinit var binding: FragmentNotificationSettingBinding
	lateinit var user: User
	lateinit var manager: FragmentManager

	lateinit var selectedNationality: SelectionModelForMerchantItem
	lateinit var sharedViewModel: SharedViewModel
	lateinit var authViewModel: AuthViewModel
	var genderId = "1"


	companion object {
		private const val TAG = "MyProfileFragment"
		/**
		 * Stores both strings in the arguments bundle, which onChildCreateView reads back into
		 * param1 and param2.
		 */
		@JvmStatic
		fun newInstance(param1: String, param2: String) =
			NotificationSettingFragment().apply {
				arguments = Bundle().apply {
					putString(ARG_PARAM1, param1)
					putString(ARG_PARAM2, param2)
				}
			}

		val timberLog = TimberLog(TAG)
	}

	override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentNotificationSettingBinding.inflate(layoutInflater)
		mActivity = requireActivity()
		arguments?.let {
			param1 = it.getString(ARG_PARAM1)
			param2 = it.getString(ARG_PARAM2)
		}
		// Requires a current user saved in prefs; the !! throws if none is stored.
		user = ConstantValues.prefs.getCurrentUser()!!
		manager = mActivity.supportFragmentManager
		// Both ViewModels are scoped to the activity, so this screen shares their instances with
		// other fragments of the same activity.
		sharedViewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(
			SharedViewModel::class.java
		)
		authViewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(
			AuthViewModel::class.java
		)

		showOrHideBackButtonOfMainHostActivity(true)
		changeToolbarColorOfMainHostActivity(requireContext().getColor(R.color.white))
		setActionBarTitleAndColorOfMainHostActivity(
			getTranslateFromBackend("notifications","Notifications"),
			R.color.black)
		changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)

		init()
		return binding.root
	}

	private fun init(){
		genderId = user.gender_id.toString()

		// Only an IS_RTL value of 1 aligns the switch labels to the end; any other value aligns
		// them to the start.
		if (ConstantValues.IS_RTL==1){
			binding.newArrivalItemsNotification.gravity = Gravity.END
			binding.specialDiscountOffers.gravity = Gravity.END
			binding.recommendations.gravity = Gravity.END
		}else{
			binding.recommendations.gravity = Gravity.START
			binding.newArrivalItemsNotification.gravity = Gravity.START
			binding.specialDiscountOffers.gravity = Gravity.START
		}

		if (user.nationality!=null){
			selectedNationality = user.nationality!!
			// Writes the user's nationality country code into the global ConstantValues, where any
			// other code reading countryCode will see it.
			ConstantValues.countryCode = selectedNationality.countryCode
		}


		showOrHideProgressBar(authViewModel)
		showOrHideProgressBar(sharedViewModel)
		// Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Setting
		// isChecked here does not call onClick, so loading the values does not post them back.
		sharedViewModel.getMyNotificationSetting().observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
			{
				enableOrDisable(it.recommendations,binding.recommendations)
				enableOrDisable(it.specialDiscountOffer,binding.specialDiscountOffers)
				enableOrDisable(it.newArrivalItems,binding.newArrivalItemsNotification)
			},
			ToastMessageErrorView(mActivity)
		))

		binding.recommendations.setOnClickListener(this)
		binding.specialDiscountOffers.setOnClickListener(this)
		binding.newArrivalItemsNotification.setOnClickListener(this)
	}

	private fun enableOrDisable(action:Int,switchCompat: SwitchCompat){
		// Only 1 checks the switch; 0 or any other value unchecks it.
		if (action == 1){
			switchCompat.isChecked = true
		}else{
			switchCompat.isChecked = false
		}
	}



	// A switch toggles itself before its click listener runs, so isChecked already holds the new
	// state. For example, turning on recommendations while the other two are off sends
	// special_discount_offer "0", new_arrival_items "0" and recommendations "1".
	override fun onClick(v: View?) {
		when(v){
			binding.specialDiscountOffers,
			binding.newArrivalItemsNotification,
			binding.recommendations->{
				val map = HashMap<String,String>()
				map["special_discount_offer"] = getBooleanToInt(binding.specialDiscountOffers.isChecked).toString()
				map["new_arrival_items"] = getBooleanToInt(binding.newArrivalItemsNotification.isChecked).toString()
				map["recommendations"] = getBooleanToInt(binding.recommendations.isChecked).toString()
				map["device_uid"] = ConstantValues.deviceId(mActivity)
				// The success callback is empty, so only a failure reaches the user, as a toast.
				// The switch keeps its toggled state in either case.
				sharedViewModel.setMyNotificationSetting(map).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
					{

					},
					ToastMessageErrorView(mActivity)
				))
			}
		}
	}

	// Maps true to 1 and false to 0, the same encoding that enableOrDisable reads.
	private fun getBooleanToInt(boolean: Boolean) = if (boolean){
		1
	} else{
		0
	}


}
