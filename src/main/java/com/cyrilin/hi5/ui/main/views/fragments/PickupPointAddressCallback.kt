/*
 * Handles the result of the pickup location request for CheckOutFragment. On success it replaces
 * the fragment's pickupLocationArr with the parsed list. When the request came from a user click,
 * it opens a bottom sheet listing those points. Picking one fills the pickup address views and
 * sets postCheckOut's store id and its type to "pickup". isFromClick also decides whether the
 * progress indicator is hidden on either outcome.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.view.View
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.PickupLocationData
import com.cyrilin.hi5.data.model.PickupLocationPojo
import com.cyrilin.hi5.ui.main.views.bottomSheets.PickupPointAddressBottomSheet
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import okhttp3.ResponseBody
import retrofit2.Response

class PickupPointAddressCallback(
    private val isFromClick: Boolean,
    private val fragment: CheckOutFragment
) : RetrofitHelper.ConnectionCallBack {
    override fun onSuccess(response: Response<ResponseBody>) {
        // Only the click-triggered path hides progress; a background load leaves the indicator
        // alone.
        if (isFromClick) fragment.hideProgress()

        // An OkHttp ResponseBody can be read only once, so the text is kept in mRes for both
        // logging and parsing.
        val mRes = response.body()?.string()
        TimberLog("getPickupPointAddress").d("onSuccess :- $mRes")

        // The list is cleared before parsing so it holds only the latest result. If parsing fails,
        // the list is left empty.
        fragment.pickupLocationArr.clear()

        val model = Gson().fromJson(mRes, PickupLocationPojo::class.java)
        fragment.pickupLocationArr.addAll(model.data)

        if (isFromClick) {
            val bottomSheetDialogFragment = PickupPointAddressBottomSheet("Pickup point address", fragment.pickupLocationArr, object : OnClickListenerDynamic<PickupLocationData> {
                override fun onItemClickListener(model: PickupLocationData) {
                    fragment.binding.llPickUpAddressHint.setVisibility(View.GONE)
                    fragment.binding.llPickUpAddressData.setVisibility(View.VISIBLE)
                    // Prepending "" turns the fromHtml result into a String for the text view.
                    fragment.binding.tvPickupStoreAddress.text = "" + fragment.fromHtml(model.address)
                    fragment.binding.tvPickUpStoreName.text = "" + fragment.fromHtml(model.name)

                    fragment.postCheckOut.merchant_store_id = "" + model.id
                    fragment.postCheckOut.deliveryType = "pickup"
                    // The map handler is replaced on every pick, so it always opens the most
                    // recently chosen point.
                    fragment.binding.tvShowMap.setOnClickListener { v: View? ->
                        Utils.openMap(
                            model.name.toString(),
                            model.latitude.toString(),
                            model.longitude.toString(),
                            fragment.mActivity
                        )
                    }

                }

            })
            // Showing a dialog fragment after the activity state is saved throws
            // IllegalStateException, so the sheet is skipped then.
            if (!fragment.mActivity.supportFragmentManager.isStateSaved) {
                bottomSheetDialogFragment.show(fragment.mActivity.supportFragmentManager, "PickupPointAddressBottomSheet")
            }
        }
    }

    override fun onError(code: Int, error: String) {
        if (isFromClick) fragment.hideProgress()

        TimberLog("getPickupPointAddress onError").d("error:- $error")
        // The alert is shown for every error, whether or not the request came from a click.
        fragment.showAlert(error)
    }

}
