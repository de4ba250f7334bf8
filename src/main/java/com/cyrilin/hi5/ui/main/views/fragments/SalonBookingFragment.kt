/*
 * Drives one step of a multi-product salon booking. It shows the product at index position of
 * ConstantValues.selectedProduct and lets the user change its quantity, pick a date, a specialist
 * and a time slot, and add instructions. Each choice is written straight back into that shared
 * product object. onViewCreated runs initData before setDate, so the specialist adapter exists
 * before DateSlotAdapter can report a date. Picking a date clears the slot and loads specialists
 * page by page through getSpecialist, and picking a slot reveals Continue, which opens this
 * fragment again for position+1 or, at the last product, the address or payment screen, carrying
 * the running totalPrice.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import coil.load

import com.google.gson.Gson
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.SpecialList
import com.cyrilin.hi5.data.model.SpecialistData
import com.cyrilin.hi5.databinding.ActivitySalonBookingBinding
import com.cyrilin.hi5.ui.main.adapters.DateSlotAdapter
import com.cyrilin.hi5.ui.main.adapters.SpecialistAdapter
import com.cyrilin.hi5.ui.main.views.activities.PaymentMethodFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class SalonBookingFragment : BaseFragment() {
    lateinit var binding: ActivitySalonBookingBinding
    /**
     * Index into ConstantValues.selectedProduct for the product this screen edits; every handler
     * below reads and writes that entry.
     */
    var position : Int = 0
    lateinit var specialistAdapter: SpecialistAdapter
    /**
     * Running total handed to the next screen: the total received in the arguments plus this
     * product's price times quantity.
     */
    var totalPrice = 0.0
    /**
     * Total as received, kept apart so each recalculation starts from it instead of adding this
     * product's cost again.
     */
    private var baseTotalPrice = 0.0
    /**
     * Date chosen in the date strip as yyyy-MM-dd; it stays empty until DateSlotAdapter reports a
     * date.
     */
    var selectedDate = ""
    var merchantId = ""
    val specialistList = arrayListOf<SpecialistData?>()
    /**
     * totalPage comes from each specialist response, and page is the page to request next; both
     * drive the load-more paging.
     */
    var totalPage = 1
    var page = 1

    /**
     * Passed to each new SpecialistAdapter; nothing in this class changes it from -1.
     */
    var selectTimePos = -1

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater rather than the inflater argument, and
        // mActivity is set here so the later setup has its activity.
        binding = ActivitySalonBookingBinding.inflate(layoutInflater)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setDate()
        // Theme and RTL arrow handling run after initData, so they apply to views already filled
        // with the product.
        Utils.setTheme(mActivity as Activity)
        Utils.imageRtl(binding.ivBack)
        themeColor()
    }

    fun setDate() {
        // Today is the first entry, then the loop adds 100 more days, so the strip offers 101
        // consecutive dates.
        val c = Calendar.getInstance()
        val dates = ArrayList<Calendar>()
        val dateToStr = ArrayList<Date>()
        dates.add(c)
        dateToStr.add(c.time)
        for (x in 0..99) {
            c.add(Calendar.DATE, 1)  // number of days to add
            val dt = Calendar.getInstance()
            // Copies the moving calendar's instant into a fresh Calendar, so later c.add calls do
            // not shift entries already stored.
            dt.time = c.time
            dates.add(dt)
            dateToStr.add(dt.time)
        }
        // The same onSelectSlot object is shared with SpecialistAdapter, so date and slot picks
        // both report back to this fragment.
        binding.rvDates.adapter = DateSlotAdapter(mActivity, dateToStr, onSelectSlot)
    }

    fun initData() {
        // The !! throws if the arguments lack merchantName.
        binding.tvTitleMerchant.text= arguments?.getString("merchantName")!!
        merchantId= arguments?.getString("merchantId").toString()
        // requireArguments throws if the fragment was created without a bundle; the defaults apply
        // only to keys that are missing.
        position = requireArguments().getInt("position", 0)
        totalPrice = requireArguments().getDouble("totalPrice", 0.0)
        baseTotalPrice = totalPrice
        binding.ivBack.setOnClickListener {
            mActivity.supportFragmentManager
                .popBackStack()
        }
        binding.llContinue.setOnClickListener {
            // Only the last product leads out of the chain; every earlier product opens a new
            // SalonBookingFragment for the next index.
            if (position == ConstantValues.selectedProduct.size-1) {
                if (requireArguments().getBoolean("addressRequire", false)) {
                    val bundle = Bundle().apply {
                        putString("merchantName", arguments?.getString("merchantName"))
                        putString("merchantId", merchantId)
                        putString("serviceId", arguments?.getString("serviceId"))
                        // The same shared list instance goes into every bundle, so the next screen
                        // sees the dates, slots, quantities and instructions set here.
                        putSerializable("productList", ConstantValues.selectedProduct)
                        putBoolean(
                            "addressRequire",
                            requireArguments().getBoolean("addressRequire", false)
                        )
                        // Already includes this product, so on the next screen it becomes that
                        // screen's base total.
                        putDouble("totalPrice", totalPrice)
                    }
                    ConstantValues.gotoFragmentWithArgument(
                        mActivity.supportFragmentManager,
                        BookingShippingAddressFragment(),
                        bundle,
                        true
                    )
                }
                else {
                    val bundle = Bundle().apply {
                        putString("merchantName", arguments?.getString("merchantName"))
                        putString("merchantId", merchantId)
                        putString("serviceId",arguments?.getString("serviceId"))
                        putSerializable("productList", ConstantValues.selectedProduct)
                        putBoolean(
                            "addressRequire",
                            requireArguments().getBoolean("addressRequire", false)
                        )
                        putDouble("totalPrice", totalPrice)
                    }
                    ConstantValues.gotoFragmentWithArgument(
                        mActivity.supportFragmentManager,
                        PaymentMethodFragment(),
                        bundle,
                        true
                    )
                }
            }
            else {
                val bundle = Bundle().apply {
                    putString("merchantName", arguments?.getString("merchantName"))
                    putString("merchantId", merchantId)
                    putString("serviceId",arguments?.getString("serviceId"))
                    putSerializable("productList", ConstantValues.selectedProduct)
                    putBoolean(
                        "addressRequire",
                        requireArguments().getBoolean("addressRequire", false)
                    )
                    putDouble("totalPrice", totalPrice)
                    // Advancing the index is the only difference from the bundles above; the next
                    // fragment reads it back into position.
                    putInt("position", position+1)
                }
                ConstantValues.gotoFragmentWithArgument(
                    mActivity.supportFragmentManager,
                    SalonBookingFragment(),
                    bundle,
                    true
                )
            }
        }

        // Placeholder adapter with an empty list; getSpecialist swaps in a new one when the first
        // page arrives.
        specialistAdapter = SpecialistAdapter(
            mActivity,
            specialistList,
            binding.rvSelectSpecialist,
            onSelectSlot,
            selectTimePos
        )
        binding.rvSelectSpecialist.adapter = specialistAdapter

        // Throws IndexOutOfBounds if position is not a valid index of the shared list.
        binding.tvTitle.text = ConstantValues.selectedProduct[position].name
        binding.tvTime.text = ConstantValues.selectedProduct[position].service_time+ " "+TranslationUtils.getStringByKey("minutes","minutes")
        binding.etQty.text = ConstantValues.selectedProduct[position].quantity.toString()
        binding.image.load(ConstantValues.selectedProduct[position].image)
        priceCalculations()
        binding.btnMinus.setOnClickListener {
            // The bound is checked with ==, so a quantity already outside min_qty..max_qty can
            // keep moving past the limit.
            if (ConstantValues.selectedProduct[position].quantity == ConstantValues.selectedProduct[position].min_qty) {
                Toast.makeText(mActivity, "Minimum Quantity selected.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The changed quantity lives on the shared product, then priceCalculations rebuilds
            // totalPrice from the base. For example, base 20.0, price 5.0: quantity 3 gives 35.0,
            // and one tap here gives 30.0.
            ConstantValues.selectedProduct[position].quantity--
            binding.etQty.text = ConstantValues.selectedProduct[position].quantity.toString()
            priceCalculations()
        }
        binding.btnPlus.setOnClickListener {
            if (ConstantValues.selectedProduct[position].quantity == ConstantValues.selectedProduct[position].max_qty) {
                Toast.makeText(mActivity, "Maximum Quantity selected.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ConstantValues.selectedProduct[position].quantity++
            binding.etQty.text = ConstantValues.selectedProduct[position].quantity.toString()
            priceCalculations()
        }
        binding.etBookingDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Shows the current length against 500, for example "42/500".
                binding.tvWordCount.text = "${binding.etBookingDescription.text.toString().length}/500"
            }

            override fun afterTextChanged(p0: Editable?) {
                // Every edit is copied into the shared product, so the instruction travels with
                // the list to the following screens.
                ConstantValues.selectedProduct[position].instruction = binding.etBookingDescription.text.toString()

            }

        })
    }

    /**
     * Each call sets totalPrice to the incoming total plus price × quantity; price 5.0 with quantity 2 adds 10.0. The
     * label shows the unit price, not this product.
     */
    fun priceCalculations() {
        // price.times(quantity), for example 5.0 × 3 = 15.0.
        val tempPrice =  ConstantValues.selectedProduct[position].price.times(ConstantValues.selectedProduct[position].quantity)
        binding.tvKD.text = "${ConstantValues.prefs.currentUser?.defaultCurrency?.code ?: ""}" + " "+Utils.formatPrice(ConstantValues.selectedProduct[position].price.toString())
        // Built from baseTotalPrice, not from the previous totalPrice, so calling this after each
        // plus or minus never counts the product twice.
        totalPrice = baseTotalPrice + tempPrice
    }

    /**
     * Callback shared by both adapters: onSelectDate starts a new search, and onSelectSlot records
     * the chosen specialist and time.
     */
    var onSelectSlot: OnSelectSlot = object : OnSelectSlot {
        override fun onSelectSlot(specialistId:Int, specialistName: String, timeSlot: String, pos: Int) {
            val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val parserTime = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)

            val secondDate = SimpleDateFormat("EEEE MMM dd, yyyy", Locale.ENGLISH)
            val secondTime = SimpleDateFormat("hh:mmaa", Locale.ENGLISH)
            var dateLine = TranslationUtils.getStringByKey("my_salon_your_booking_on","YOUR BOOKING ON").toString()
            // Expects selectedDate in yyyy-MM-dd form, so a slot can only be shown after
            // onSelectDate has set it; parsing an empty string throws.
            dateLine = dateLine.replace("{{booking_date}}",secondDate.format(formatDate.parse(selectedDate)))
            // Re-formats the slot without the space, for example "09:30 AM" becomes "09:30AM"; a
            // timeSlot not in "hh:mm aa" form makes parse throw.
            dateLine = dateLine.replace("{{booking_time}}",secondTime.format(parserTime.parse(timeSlot)))
            dateLine = dateLine.replace("{{specialist_name}}","$specialistName")
            val message =
                Html.fromHtml(dateLine, Html.FROM_HTML_MODE_COMPACT)
            binding.slotMessage.text = message
            // Stores the picked row in the adapter, and the notifyDataSetChanged below redraws the
            // list so the highlight moves.
            specialistAdapter.selectPos = pos
            binding.llContinue.visibility = View.VISIBLE
            binding.llInstruction.visibility = View.VISIBLE
            // Writes the choice into the shared product; Continue becomes visible only after this
            // step.
            ConstantValues.selectedProduct[position].specialistId = specialistId
            ConstantValues.selectedProduct[position].time_slot = timeSlot
            specialistAdapter.notifyDataSetChanged()
        }

        override fun onSelectDate(date: Date?) {
            // date!! throws on a null date.
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date!!).let {
                selectedDate = it
                ConstantValues.selectedProduct[position].date = selectedDate
                // A new date clears the previous specialist and slot and hides Continue until a
                // slot is picked again.
                binding.llContinue.visibility = View.GONE
                ConstantValues.selectedProduct[position].specialistId = -1
                ConstantValues.selectedProduct[position].time_slot = ""
                specialistAdapter.notifyDataSetChanged()
                // Restarting at page 1 makes getSpecialist replace the list and the adapter
                // instead of appending.
                page = 1
                getSpecialist(selectedDate)
            }
        }

    }

    /**
     * Fetches one page of specialists for the merchant and date. Page 1 rebuilds the list and
     * adapter; later pages replace the loading row with new items.
     */
    fun getSpecialist(selectedDate: String) {
        RetrofitHelper(mActivity).apply {
            callApi(
                mActivity,
                api().getSpecialists("Bearer " + ConstantValues.API_TOKEN,
                    merchantId,
                    selectedDate,
                    page.toString()),
                object : RetrofitHelper.ConnectionCallBack {
                    @SuppressLint("NotifyDataSetChanged", "SuspiciousIndentation")
                    override fun onSuccess(body: Response<ResponseBody>) {
                        val specialistListRes = Gson().fromJson(
                            body.body()!!.string(),
                            SpecialList::class.java
                        )

                        // Saved on every response so the load-more listener knows when to stop.
                        totalPage = specialistListRes.total_page
                        if (page == 1) {
                            specialistList.clear()
                            specialistList.addAll(specialistListRes.data)


                            // A new adapter for each first page, so old selection state is dropped
                            // and the load-more listener is attached to the adapter on screen.
                            specialistAdapter = SpecialistAdapter(
                                mActivity,
                                specialistList,
                                binding.rvSelectSpecialist,
                                onSelectSlot,
                                selectTimePos
                            )
                            binding.rvSelectSpecialist.adapter = specialistAdapter
                            specialistAdapter.notifyDataSetChanged()
                            specialistAdapter.setOnLoadMoreListener(object :
                                SpecialistAdapter.OnLoadMoreListener {
                                override fun onLoadMore() {
                                    // Beyond the last page nothing happens, so no loading row is
                                    // added.
                                    if (page < totalPage) {
                                        // The null item acts as a loading row at the end; the else
                                        // branch below removes it when the next page arrives.
                                        specialistList.add(null)
                                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                                            // The parameter selectedDate is the date of the
                                            // request that set up this listener; if the user has
                                            // since picked another date, the stale page is not
                                            // fetched.
                                            if (selectedDate != this@SalonBookingFragment.selectedDate) return@Runnable
                                            specialistAdapter.notifyItemInserted(specialistList.size - 1)
                                            specialistAdapter.notifyItemRangeChanged(specialistList.size - 1, specialistList.size)
                                            page++
                                            getSpecialist(selectedDate)
                                        }, 1000)
                                    }
                                }
                            })
                        }
                        else {
                            // Removes the trailing null loading row before adding the new page's
                            // items.
                            specialistList.removeAt(specialistList.size -1)

                            specialistList.addAll(specialistListRes.data)
                            specialistAdapter.notifyDataSetChanged()

                        }
                        // Called on both branches so the adapter will report the next scroll to
                        // the end.
                        specialistAdapter.setLoaded()


                        // The time-slot heading shows only while at least one specialist is
                        // listed.
                        binding.titleTimeSlot.visibility = if(specialistList.size <= 0) View.GONE else View.VISIBLE

                    }

                    @SuppressLint("SuspiciousIndentation")
                    override fun onError(code: Int, error: String) {
// Every error clears the adapter, so the specialist list is empty on screen until another fetch
// succeeds.
binding.rvSelectSpecialist.adapter = null
                        if (page == 1) {
                            val dialog = LocalizedCustomDialog(mActivity)
                            dialog.setCancelable(false)
                            dialog.show()
                                // Reads the message field of the error body as JSON; a body that
                                // is not such JSON throws here.
                                dialog.setMessage(JSONObject(error).getString("message"))
                                dialog.setPositiveButton(
                                    TranslationUtils.getStringByKey(
                                        "ok_button",
                                        "Ok"
                                    )!!
                                ) {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                        } else {
                            // Errors on later pages are only logged, with no dialog.
                            Log.i("TAG", "onError: $error")
                        }
                    }
                })
        }
    }

    private fun themeColor() {
        binding.apply {
            // Colors the back arrow, quantity buttons, duration, quantity and price with the app's
            // dynamic theme, and gives Continue a flat background in the theme color.
            Utils.imageViewColorChange(ivBack)
            Utils.imageViewColorChange(btnMinus)
            Utils.imageViewColorChange(btnPlus)
            Utils.setTextColorAccent(tvTime)
            Utils.setTextColorAccent(etQty)
            Utils.setTextColorAccent(tvKD)
            llContinue.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 0f, mActivity)

        }
    }
    /**
     * Implemented once by onSelectSlot and given to both DateSlotAdapter and SpecialistAdapter.
     */
    interface OnSelectSlot {
        fun onSelectSlot(specialistId: Int,specialistName: String, timeSlot: String, pos: Int)
        fun onSelectDate(date: Date?)
    }
}
