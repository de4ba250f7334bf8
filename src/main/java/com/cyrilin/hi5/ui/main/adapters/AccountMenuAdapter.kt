/*
 * Builds the account menu list, one row per GetMenu entry, and picks each row's subtitle, chevron
 * and notification switch by the entry's slug. Icons are tinted with the dynamic colour, except on
 * the logout row. Tapping a row passes its entry to the supplied OnClickListenerDynamic, but
 * notification rows ignore row taps. On those rows the switch sends the new setting to the server
 * through notification. The value the server sends back is stored in
 * ConstantValues.prefs.isNotification, which onBindViewHolder reads to set the switch the next
 * time the row is bound.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.menu.GetMenu
import com.cyrilin.hi5.data.model.menu.GetMenuItem
import com.cyrilin.hi5.databinding.RowItemMenuBinding
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.viewholders.MenuViewHolder
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

/**
 * arrayList is read by index and by size, so its order is the row order; context is also used as
 * the Activity for colours, the API call and error handling.
 */
class AccountMenuAdapter(
    private val context: FragmentActivity,
    private val arrayList: GetMenu,
    private val param: OnClickListenerDynamic<GetMenuItem>
) : RecyclerView.Adapter<MenuViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = RowItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val iconOrder = holder.binding.iconOrder
        // Coil loads the icon asynchronously into the recycled ImageView, so a later request for
        // the same view replaces this one.
        Coil.imageLoader(iconOrder.context).enqueue(
            ImageRequest.Builder(iconOrder.context).data(arrayList[position].icon).target(iconOrder).build()
        )
        // Slug checks in this chain ignore case. This branch assumes prefs.currentUser is
        // non-null, because it is force-unwrapped to read the default currency code.
        if(arrayList[position].slug.equals("ChangeCurrency",true)){
            holder.binding.subTxt.text = "${ConstantValues.prefs.currentUser!!.defaultCurrency.code}"
            holder.binding.chevron.visibility = View.VISIBLE
            holder.binding.notificationSwitch.visibility = View.GONE
        }else if(arrayList[position].slug.equals("logout",true)){
            holder.binding.subTxt.text = ""
            holder.binding.chevron.visibility = View.GONE
            holder.binding.notificationSwitch.visibility = View.GONE
        }else {
            // Guests without a country see prefs.defaultCountry, and other users without a country
            // see an empty subtitle. When currentUser is null, subTxt is not set at all.
            if (arrayList[position].slug.equals("change_country", true)) {
                holder.binding.chevron.visibility = View.VISIBLE
                holder.binding.notificationSwitch.visibility = View.GONE
                if (ConstantValues.prefs.currentUser != null) {
                    if (ConstantValues.prefs.currentUser!!.userType == "guest") {
                        if (ConstantValues.prefs.currentUser!!.country != null) {
                            holder.binding.subTxt.text =
                                "${ConstantValues.prefs.currentUser!!.country!!.name}"
                        } else {
                            holder.binding.subTxt.text = "${ConstantValues.prefs.defaultCountry}"
                        }
                    } else {
                        if (ConstantValues.prefs.currentUser!!.country != null) {
                            holder.binding.subTxt.text =
                                "${ConstantValues.prefs.currentUser!!.country!!.name}"
                        } else {
                            holder.binding.subTxt.text = ""

                        }
                    }
                }
            } else if (arrayList[position].slug.equals("change_languages", true)) {
                // prefs.currentLanguage must be set before this row binds, since it is
                // force-unwrapped.
                holder.binding.subTxt.text =
                    "${ConstantValues.prefs.currentLanguage!!.name}"
                holder.binding.chevron.visibility = View.VISIBLE
                holder.binding.notificationSwitch.visibility = View.GONE
            } else if (arrayList[position].slug.equals("notification", true) || arrayList[position].slug.equals(
                    "notifications",
                    true
                )
            ) {
                // Both "notification" and "notifications" get this switch row.
                holder.binding.chevron.visibility = View.GONE
                holder.binding.subTxt.text = ""
                holder.binding.notificationSwitch.visibility = View.VISIBLE
                // The switch is on only when isNotification equals 1; 0 or any other value shows
                // it off.
                holder.binding.notificationSwitch.isChecked = ConstantValues.prefs.isNotification == 1
                // The thumb is white in both states, and only the track changes: dynamic colour
                // when on, coolGray when off.
                if (holder.binding.notificationSwitch.isChecked) {
                    holder.binding.notificationSwitch.thumbTintList =
                        ColorStateList.valueOf(Color.WHITE)
                    holder.binding.notificationSwitch.trackTintList =
                        ColorStateList.valueOf(Utils.dynamicColor())
                } else {
                    holder.binding.notificationSwitch.thumbTintList =
                        ColorStateList.valueOf(Color.WHITE)
                    holder.binding.notificationSwitch.trackTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.coolGray))
                }
            } else {
                // Any other slug gets a plain row with a chevron and an empty subtitle.
                holder.binding.subTxt.text = ""
                holder.binding.chevron.visibility = View.VISIBLE
                holder.binding.notificationSwitch.visibility = View.GONE
            }
        }
        holder.binding.txtMyOrder.text = arrayList[position].name
        holder.binding.root.setOnClickListener {
            // Notification rows leave row taps to the switch, so the listener is never called for
            // them.
            if(!arrayList[position].slug.equals("notification",true) && !arrayList[position].slug.equals("notifications",true)) {
                // Block repeated taps for a second
                holder.binding.root.isEnabled = false
                holder.binding.root.isClickable = false
                // After 1000 ms on the main looper the row can be tapped again; the listener below
                // runs right away, while the row is still disabled.
                Handler(Looper.getMainLooper()).postDelayed({
                    holder.binding.root.isEnabled = true
                    holder.binding.root.isClickable = true
                }, 1000)
                // position is the value captured when this row was bound.
                param.onItemClickListener(arrayList[position])
            }
        }
        // The click listener runs after the switch has toggled, so isChecked is already the new
        // state. The local param map shadows the constructor's listener of the same name.
        holder.binding.notificationSwitch.setOnClickListener {
            val param = HashMap<String, Any>()
            if (holder.binding.notificationSwitch.isChecked) {
                param["is_notification"] = 1
                holder.binding.notificationSwitch.thumbTintList =
                    ColorStateList.valueOf(Color.WHITE)
                holder.binding.notificationSwitch.trackTintList =
                    ColorStateList.valueOf(Utils.dynamicColor())
                notification(param,holder)
            } else {
                param["is_notification"] = 0
                holder.binding.notificationSwitch.thumbTintList =
                    ColorStateList.valueOf(Color.WHITE)
                holder.binding.notificationSwitch.trackTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.coolGray))
                notification(param,holder)
            }
        }
        // This comparison is case-sensitive, unlike the slug checks above, so only an exact
        // "logout" skips the tint.
        if (arrayList[position].slug != "logout") {
            ImageViewCompat.setImageTintList(
                holder.binding.iconOrder,
                ColorStateList.valueOf(Utils.dynamicColor())
            )
        } else {
            val logoutIcon = holder.binding.iconOrder
            // Clearing the tint lets the logout icon show its own colours, and the icon is then
            // requested again for the same view.
            ImageViewCompat.setImageTintList(logoutIcon, null)
            Coil.imageLoader(logoutIcon.context).enqueue(
                ImageRequest.Builder(logoutIcon.context).data(arrayList[position].icon).target(logoutIcon).build()
            )
        }
    }

    /**
     * One row for each entry in arrayList.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Sends the is_notification map with a bearer token and the device id through RetrofitHelper.
     * On success the response body is parsed as JSON, and its is_notification integer is saved to
     * prefs. Errors go to HomeActivity.validJson, so context must be a HomeActivity.
     */
    fun notification(ischeck: HashMap<String,Any>,holder: MenuViewHolder){
        val helper = RetrofitHelper(context)
        val call = helper.api().notificationSetting(
            "Bearer ${ConstantValues.API_TOKEN}",
            ConstantValues.deviceId(context),
            ischeck
        )

        helper.callApi(context, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                val s = body.body()?.string()
                body.headers()

                try{
                    // A null body throws here, and so does invalid JSON or a missing
                    // is_notification key. The catch below swallows all of these, so prefs keeps
                    // its old value even though the switch shows the new state.
                    val jsonObj= JSONObject(s!!)
                    val resNotification=jsonObj.getInt("is_notification")
                    ConstantValues.prefs.isNotification=resNotification

                }catch (e:Exception){}
            }

            override fun onError(code: Int, error: String) {
                (context as HomeActivity).validJson(error)
            }
        })
    }
}
