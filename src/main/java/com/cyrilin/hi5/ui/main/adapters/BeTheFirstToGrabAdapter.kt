/*
 * Binds a list of products into RecyclerView rows that each show a live countdown, a price, an
 * image and wishlist, buy and share actions. The row layout is picked on every bind from the
 * mobile_home_page_theme setting. onBindViewHolder first cancels any timer left on the holder. It
 * then runs one of four theme branches, each of which starts a new CountDownTimer from
 * product.timeLeft and stores it on the holder, and finally wires the click handlers shared by all
 * themes. The boundHolders set and each holder's timer field are the shared state that lets
 * onViewRecycled and onDetachedFromRecyclerView stop timers that would otherwise keep writing into
 * views.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowBeTheFirstToGrapPostBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils

/**
 * mActivity supplies the fragment manager for navigation, colors for drawables and the context for
 * the share chooser. arrayList is read by position at bind time and written back by the wishlist
 * callbacks.
 */
class BeTheFirstToGrabAdapter(private val mActivity: FragmentActivity, val arrayList: ArrayList<Product>) :
    RecyclerView.Adapter<BeTheFirstToGrabAdapter.CategoryViewHolder>() {
    /**
     * Holds every holder that currently has a timer bound to it, so all running timers can be
     * cancelled together when the adapter is detached.
     */
    private val boundHolders = HashSet<CategoryViewHolder>()

    /**
     * Inflates one row layout that contains the views for every theme, and the bind step shows or
     * hides the theme sections.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            RowBeTheFirstToGrapPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    /**
     * A holder can be bound again without being recycled, for example after notifyItemChanged, so
     * its previous timer is cancelled here before a new one is created for the same views.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.countDownTimer?.cancel()
        boundHolders.add(holder)
        // The Product is also captured by the click lambdas below, so each handler acts on the
        // product that was bound at this moment.
        val product = arrayList[position]

        // The row layout variant depends on the configured home page theme
        when (Utils.getValueByKey("mobile_home_page_theme")) {
            "1" -> {
                // Theme 1 uses the head section and hides both the type 2 and type 3 sections.
                holder.binding.title.text = product.name
                holder.binding.llViewType2.setVisibility(View.GONE)
                holder.binding.llViewType3.setVisibility(View.GONE)
                holder.binding.head.setVisibility(View.VISIBLE)
                // llProductDetails1 is shown only when stock is above zero, so a product with
                // availableStock 0 or below shows no detail block.
                holder.binding.llProductDetails1
                    .setVisibility(if (product.availableStock > 0) View.VISIBLE else View.GONE)
                holder.binding.llProductDetails1
                    .setVisibility(if (product.availableStock > 0) View.VISIBLE else View.GONE)
                Utils.productLabel(mActivity, holder.binding.tvLabel1, product)
                Utils.setSkuDetails(holder.binding.tvSkuDetails1, product.sku)
                // The !! requires a signed-in current user, and it throws NullPointerException if
                // prefs has none.
                val currencyCode = ConstantValues.prefs.currentUser!!.defaultCurrency.code
                // The discounted price is shown only while the offer is still timed. With
                // discountedPrice "80" and timeLeft 3600, the row shows "<code> 80" plus the old
                // price, but with timeLeft 0 it shows only the regular price.
                if (product.discountedPrice != "0" && product.timeLeft > 0) {
                    holder.binding.oldCurrencyWithValue.setVisibility(View.VISIBLE)
                    holder.binding.currencyValue.text =
                        currencyCode + " " + Utils.formatPrice(product.discountedPrice.toString())
                    holder.binding.oldCurrencyWithValue.text =
                        currencyCode + " " + Utils.formatPrice(product.price.toString())
                } else {
                    holder.binding.oldCurrencyWithValue.setVisibility(View.GONE)
                    holder.binding.currencyValue.text =
                        currencyCode + " " + Utils.formatPrice(product.price.toString())
                }

                // The label is built before the check, and a percentOff of "0" then hides it, so
                // no row ever reads "save upto 0%".
                holder.binding.saveValue.text =
                    TranslationUtils.getStringByKey("you_save_upto", "") + " " + product.percentOff + "%"
                if (product.percentOff.equals("0", ignoreCase = true)) {
                    holder.binding.saveValue.setVisibility(View.GONE)
                } else {
                    holder.binding.saveValue.setVisibility(View.VISIBLE)
                }
                // The first gallery image is preferred, and the single productImage field is used
                // only when the gallery list is empty.
                Utils.loadCircleImage(
                    holder.binding.image,
                    if (product.productImages.isNotEmpty()) product.productImages[0].imagePath else product.productImage
                )
                // timeLeft is taken as seconds and turned into milliseconds, with one tick per
                // second. A timeLeft of 0 gives a timer that finishes right away.
                holder.countDownTimer = object :
                    CountDownTimer(product.timeLeft * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Splits the remaining time into calendar parts. For 90061000 ms,
                        // totalSeconds is 90061, which gives days 1, hours (90061 % 86400) / 3600
                        // = 1, minutes (90061 % 3600) / 60 = 1 and seconds 1.
                        val totalSeconds = millisUntilFinished / 1000
                        val days = totalSeconds / (24 * 3600)
                        val hours = (totalSeconds % (24 * 3600)) / 3600
                        val minutes = (totalSeconds % 3600) / 60
                        val seconds = totalSeconds % 60
                        holder.binding.tvDays.text = days.toString()
                        holder.binding.tvHours.text = hours.toString()
                        holder.binding.tvMinute.text = minutes.toString()
                        holder.binding.tvSecond.text = seconds.toString()
                        // The unit boxes collapse from the largest unit down. With 0 days, 0 hours
                        // and 5 minutes left, the day and hour boxes are gone and the minute and
                        // second boxes stay visible.
                        if (days > 0) {
                            holder.binding.llDay.visibility = View.VISIBLE
                        } else {
                            holder.binding.llDay.visibility = View.GONE
                        }
                        if (days > 0 || hours > 0) {
                            holder.binding.llHours.visibility = View.VISIBLE
                        } else {
                            holder.binding.llHours.visibility = View.GONE
                        }
                        if (days > 0 || hours > 0 || minutes > 0) {
                            holder.binding.llMinute.visibility = View.VISIBLE
                        } else {
                            holder.binding.llMinute.visibility = View.GONE
                        }
                        if (millisUntilFinished > 0) {
                            holder.binding.llSeconds.visibility = View.VISIBLE
                        } else {
                            holder.binding.llSeconds.visibility = View.GONE
                        }
                        // Zero-pads each part to two digits, so the 90061-second example reads
                        // "01d:01h:01m:01s".
                        val timeLeft =
                            String.format("%02dd:%02dh:%02dm:%02ds", days, hours, minutes, seconds)
                        holder.binding.timeLeftValue.text = timeLeft
                    }

                    // On finish this theme keeps the last formatted text and only makes the time
                    // labels visible.
                    override fun onFinish() {
                        holder.binding.timeLeftValue.visibility = View.VISIBLE
                        holder.binding.timeLeftTxt.visibility = View.VISIBLE
                    }
                }.apply {
                    // start() begins ticking as soon as the row is bound, and the timer is already
                    // stored on the holder, so recycling can cancel it.
                    cancel()
                    start()
                }
            }

            "2" -> {
                // Theme 2 uses the second set of label and SKU views and, unlike theme 1, applies
                // no stock or discount rules to the price.
                Utils.productLabel(mActivity, holder.binding.tvLabel2, product)
                Utils.setSkuDetails(holder.binding.tvSkuDetails2, product.sku)
                // The timer is kept in a local so that the wishlist callback below can cancel this
                // exact instance before the row is rebound.
                val myCountdown = object :
                    CountDownTimer(product.timeLeft * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val totalSeconds = millisUntilFinished / 1000
                        val days = totalSeconds / (24 * 3600)
                        val hours = (totalSeconds % (24 * 3600)) / 3600
                        val minutes = (totalSeconds % 3600) / 60
                        val seconds = totalSeconds % 60
                        holder.binding.tvDays.text = days.toString()
                        holder.binding.tvHours.text = hours.toString()
                        holder.binding.tvMinute.text = minutes.toString()
                        holder.binding.tvSecond.text = seconds.toString()
                        // Uses the same cascading visibility rule as theme 1, but it fills only
                        // the unit boxes and not the combined timeLeftValue text.
                        if (days > 0) holder.binding.llDay.visibility =
                            View.VISIBLE else holder.binding.llDay.visibility = View.GONE
                        if (days > 0 || hours > 0) holder.binding.llHours.visibility =
                            View.VISIBLE else holder.binding.llHours.visibility =
                            View.GONE
                        if (days > 0 || hours > 0 || minutes > 0) holder.binding.llMinute.visibility =
                            View.VISIBLE else holder.binding.llMinute.visibility =
                            View.GONE
                        if (millisUntilFinished > 0) holder.binding.llSeconds.visibility =
                            View.VISIBLE else holder.binding.llSeconds.visibility =
                            View.GONE
                    }

                    // Resets every unit to "00" so an expired offer does not keep showing the last
                    // tick, which would be 0 seconds in any case.
                    override fun onFinish() {
                        holder.binding.tvDays.text = "00"
                        holder.binding.tvHours.text = "00"
                        holder.binding.tvMinute.text = "00"
                        holder.binding.tvSecond.text = "00"
                    }
                }.apply {
                    cancel()
                    start()
                }
                holder.countDownTimer = myCountdown
                holder.binding.llViewType2.visibility = View.VISIBLE
                holder.binding.llViewType3.visibility = View.GONE
                holder.binding.hr.visibility = View.GONE
                with(holder.binding) {
                    Utils.loadCircleImage(
                        holder.binding.image,
                        if (product.productImages.isNotEmpty()) product.productImages[0].imagePath else product.thumbImage
                    )
                    tvName.text = product.name
                    tvPrice.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code + " " +
                            Utils.formatPrice(product.price.toString())
                    // Each unit box gets a fresh rectangle in the dynamic accent color with radius
                    // 5f, so the color follows Utils.dynamicStrColor at bind time.
                    llDay.background =
                        Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)
                    llHours.background =
                        Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)
                    llMinute.background =
                        Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)
                    llSeconds.background =
                        Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)
                    // A saved product takes the dynamic tint through Utils, and an unsaved one
                    // gets the fixed grey tint, so a rebind after toggling switches between them.
                    if (product.productSaved) Utils.imageViewColorChange(ivWishlist) else
                        ImageViewCompat.setImageTintList(
                            ivWishlist,
                            ColorStateList.valueOf(mActivity.getColor(R.color.brownish_grey_two))
                        )
                    // The request shows progress in progressBar. When it completes, the saved flag
                    // is flipped locally and the row is rebound, and that rebind starts a new
                    // timer from the unchanged product.timeLeft.
                    llWishlist.setOnClickListener {
                        ConstantValues.savedProductRequest(
                            product,
                            progressBar,
                            object : OnCompletedListener {
                                override fun onCompleted() {
                                    // The running timer is cancelled first so it stops writing
                                    // into the views before notifyItemChanged binds this holder
                                    // again.
                                    myCountdown.cancel()
                                    product.productSaved = !product.productSaved
                                    arrayList[position] = product
                                    notifyItemChanged(position)
                                }
                            })
                    }
                    // The theme-specific buttons forward to the hidden next and share views, so
                    // the buy and share logic lives only in the shared handlers further down.
                    tvBuyNow.setOnClickListener { next.performClick() }
                    llShare.setOnClickListener { share.performClick() }
                    holder.binding.progressBar.indeterminateTintList =
                        ColorStateList.valueOf(Utils.dynamicColor())
                }
            }

            "3", "4", "5" -> {
                // Themes 3, 4 and 5 share one layout, the type 3 section, with its own
                // "3"-suffixed countdown views. The head, hr and type 2 sections are hidden.
                Utils.productLabel(mActivity, holder.binding.tvLabel3, product)
                Utils.setSkuDetails(holder.binding.tvSkuDetails3, product.sku)
                holder.binding.llViewType2.visibility = View.GONE
                holder.binding.head.visibility = View.GONE
                holder.binding.hr.visibility = View.GONE
                holder.binding.llViewType3.visibility = View.VISIBLE
                // This timer writes only the numeric unit fields and never changes the visibility
                // of the unit boxes, so all four boxes stay as the layout defines them.
                val myCountdownTimer = object :
                    CountDownTimer(product.timeLeft * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val totalSeconds = millisUntilFinished / 1000
                        val days = totalSeconds / (24 * 3600)
                        val hours = (totalSeconds % (24 * 3600)) / 3600
                        val minutes = (totalSeconds % 3600) / 60
                        val seconds = totalSeconds % 60
                        holder.binding.tvDays3.text = days.toString()
                        holder.binding.tvHours3.text = hours.toString()
                        holder.binding.tvMinute3.text = minutes.toString()
                        holder.binding.tvSecond3.text = seconds.toString()
                    }

                    override fun onFinish() {
                        holder.binding.tvDays3.text = "00"
                        holder.binding.tvHours3.text = "00"
                        holder.binding.tvMinute3.text = "00"
                        holder.binding.tvSecond3.text = "00"
                    }
                }.apply {
                    cancel()
                    start()
                }
                with(holder.binding) {
                    Utils.loadCircleImage(
                        ivProduct3,
                        if (product.productImages.isNotEmpty()) product.productImages[0].imagePath else product.thumbImage
                    )
                    tvName3.text = product.name
                    tvPrice3.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code + " " +
                            Utils.formatPrice(product.price.toString())
                    // Only two of the four corners of the time strip get a 5f radius, and the
                    // other two stay square.
                    llTime3.background =
                        Shapes().createRoundedRectangleDrawable(
                            Utils.dynamicStrColor(),
                            mActivity,
                            0f,
                            0f,
                            5f,
                            5f
                        )
                    // The timer is stored on the holder so onViewRecycled and the next bind can
                    // cancel it.
                    holder.countDownTimer = myCountdownTimer
                    // The favourite icon shows the saved state by swapping drawables rather than
                    // by tinting the icon.
                    if (product.productSaved) fav.setImageResource(R.drawable.ic_fav) else fav.setImageResource(
                        R.drawable.ic_like
                    )
                    // Works like the theme 2 wishlist toggle: when the request completes, it
                    // cancels the timer, flips productSaved, writes the product back at its
                    // position and rebinds the row.
                    fav.setOnClickListener {
                        ConstantValues.savedProductRequest(
                            product,
                            progressBar,
                            object : OnCompletedListener {
                                override fun onCompleted() {
                                    myCountdownTimer.cancel()
                                    product.productSaved = !product.productSaved
                                    arrayList[position] = product
                                    notifyItemChanged(position)
                                }
                            })
                    }
                    tvBuyNow3.setOnClickListener { next.performClick() }
                    llShare3.setOnClickListener { share.performClick() }
                    progressBar.indeterminateTintList =
                        ColorStateList.valueOf(Utils.dynamicColor())
                }
            }

            else -> {
                // Any other theme value, including an unset one, falls back to the type 3 layout,
                // but with no label or SKU details filled in.
                holder.binding.llViewType2.visibility = View.GONE
                holder.binding.head.visibility = View.GONE
                holder.binding.hr.visibility = View.GONE
                holder.binding.llViewType3.visibility = View.VISIBLE
                val myCountdownTimer = object :
                    CountDownTimer(product.timeLeft * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val totalSeconds = millisUntilFinished / 1000
                        val days = totalSeconds / (24 * 3600)
                        val hours = (totalSeconds % (24 * 3600)) / 3600
                        val minutes = (totalSeconds % 3600) / 60
                        val seconds = totalSeconds % 60
                        holder.binding.tvDays3.text = days.toString()
                        holder.binding.tvHours3.text = hours.toString()
                        holder.binding.tvMinute3.text = minutes.toString()
                        holder.binding.tvSecond3.text = seconds.toString()
                    }

                    override fun onFinish() {
                        holder.binding.tvDays3.text = "00"
                        holder.binding.tvHours3.text = "00"
                        holder.binding.tvMinute3.text = "00"
                        holder.binding.tvSecond3.text = "00"
                    }
                }.apply {
                    cancel()
                    start()
                }
                with(holder.binding) {
                    Utils.loadCircleImage(
                        ivProduct3,
                        if (product.productImages.isNotEmpty()) product.productImages[0].imagePath else product.thumbImage
                    )
                    tvName3.text = product.name
                    tvPrice3.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code + " " +
                            Utils.formatPrice(product.price.toString())
                    llTime3.background =
                        Shapes().createRoundedRectangleDrawable(
                            Utils.dynamicStrColor(),
                            mActivity,
                            0f,
                            0f,
                            5f,
                            5f
                        )
                    if (product.productSaved) fav.setImageResource(R.drawable.ic_fav) else fav.setImageResource(
                        R.drawable.ic_like
                    )
                    fav.setOnClickListener {
                        ConstantValues.savedProductRequest(
                            product,
                            progressBar,
                            object : OnCompletedListener {
                                override fun onCompleted() {
                                    myCountdownTimer.cancel()
                                    product.productSaved = !product.productSaved
                                    arrayList[position] = product
                                    notifyItemChanged(position)
                                }
                            })
                    }
                    tvBuyNow3.setOnClickListener { next.performClick() }
                    llShare3.setOnClickListener { share.performClick() }
                    holder.binding.progressBar.indeterminateTintList =
                        ColorStateList.valueOf(Utils.dynamicColor())
                }
                // In this branch the timer is stored after the click wiring, but it is still
                // before the bind returns, so recycling can always find it.
                holder.countDownTimer = myCountdownTimer
            }
        }
        // These resets undo what an out-of-stock click may have left on a reused holder: disabled
        // buttons and the out-of-stock label. The original labels come from the holder's captured
        // layout text.
        holder.binding.next.isEnabled = true
        holder.binding.tvBuyNow3.isEnabled = true
        holder.binding.tvBuyNow.text = holder.buyNowText
        holder.binding.tvBuyNow3.text = holder.buyNow3Text
        // mainDiv is made visible on every bind, whatever the theme.
        holder.binding.mainDiv.visibility = View.VISIBLE
        // Opens the product details fragment with the Product serialized under the key "Product".
        // The last argument is passed as true, and the same call is used for ivProduct3 and the
        // buy action.
        holder.binding.image.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("Product", product)
            ConstantValues.gotoFragmentWithArgument(mActivity.supportFragmentManager, Utils.productDetails(), bundle, true)
        }

        holder.binding.ivProduct3.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("Product", product)
            ConstantValues.gotoFragmentWithArgument(mActivity.supportFragmentManager, Utils.productDetails(), bundle, true)
        }


        // All three share icons are tinted on every bind because only one of them is on screen for
        // the current theme.
        Utils.imageViewColorChange(holder.binding.ivShare)
        Utils.imageViewColorChange(holder.binding.ivShare2)
        Utils.imageViewColorChange(holder.binding.ivShare3)
        // The backgrounds below are rebuilt on every bind, so a change in the dynamic color shows
        // up the next time a row is bound.
        holder.binding.llBuyNow.background =
            Shapes()
                .createRoundedRectangleDrawable(
                    Utils.dynamicStrColor(),
                    mActivity,
                    10f,
                    10f,
                    10f,
                    10f
                )

        holder.binding.llShare.background =
            Shapes().bgWhiteStrokeAccentRadius5(mActivity, Utils.dynamicStrColor())

        holder.binding.llShare3.background =
            Shapes()
                .bgWhiteStrokeAccentRadius5(mActivity, Utils.dynamicStrColor())
        holder.binding.tvBuyNow3
            .background =
            Shapes()
                .createRoundedRectangleDrawable(
                    Utils.dynamicStrColor(),
                    mActivity,
                    5f,
                    5f,
                    5f,
                    5f
                )
        // next holds the buy action for all themes, since tvBuyNow and tvBuyNow3 forward their
        // clicks to it.
        holder.binding.next.setOnClickListener {
            ConstantValues.preventDoubleClick(it)
            // Navigation to product details happens only when the addToCart app control equals 1,
            // and the stock check below still runs after that, whether or not navigation happened.
            if (ConstantValues.getAppControlByKey("addToCart") == 1) {
                val bundle = Bundle()
                bundle.putSerializable("Product", product)
                ConstantValues.gotoFragmentWithArgument(mActivity.supportFragmentManager, Utils.productDetails(), bundle, true)
            }
            // With availableStock exactly 0, both buy buttons are disabled and relabelled with the
            // out-of-stock text. The next bind restores them.
            if (product.availableStock == 0) {
                holder.binding.next.isEnabled = false
                holder.binding.tvBuyNow3.isEnabled = false
                // Prepending "" makes the result a String for the text setter, whatever type
                // getValueByKey returns.
                holder.binding.tvBuyNow.text = "" + Utils.getValueByKey("out_of_stock_label")
                holder.binding.tvBuyNow3.text = "" + Utils.getValueByKey("out_of_stock_label")
                holder.binding.tvBuyNow.text = "" + Utils.getValueByKey("out_of_stock_label")
            }
        }
        // The 5000L argument is passed to preventDoubleClick, which is a longer value than the
        // plain call on the buy action uses.
        holder.binding.share.setOnClickListener {
            ConstantValues.preventDoubleClick(it, 5000L)
            try {
                // Builds a plain-text ACTION_SEND with the app name as the subject and the
                // product's shareUrl as the body, and opens it through a chooser titled "choose
                // one".
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.app_name).toString() + "")
                shareIntent.putExtra(Intent.EXTRA_TEXT, product.shareUrl.toString() + "")
                mActivity.startActivity(Intent.createChooser(shareIntent, "choose one"))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The count follows arrayList directly, and the wishlist callbacks replace items in place
     * without changing its size.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Cancelling here stops a timer from writing another product's countdown into views that are
     * about to be reused. Removing the holder keeps boundHolders limited to live rows.
     */
    override fun onViewRecycled(holder: CategoryViewHolder) {
        holder.countDownTimer?.cancel()
        boundHolders.remove(holder)
        super.onViewRecycled(holder)
    }

    /**
     * Cancels every timer that is still bound when the adapter leaves its RecyclerView, since
     * those holders may never be recycled.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        boundHolders.forEach { it.countDownTimer?.cancel() }
        boundHolders.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Holds the binding, the timer currently driving this row's countdown views, and the buy
     * button labels as inflated.
     */
    class CategoryViewHolder(val binding: RowBeTheFirstToGrapPostBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds at most one timer at a time. The bind step cancels the old one before it replaces
         * it, and recycling cancels it too.
         */
        var countDownTimer: CountDownTimer? = null
        /**
         * Captured once at creation from the inflated layout, so each bind can restore the label
         * after an out-of-stock click has overwritten it.
         */
        val buyNowText: CharSequence = binding.tvBuyNow.text
        val buyNow3Text: CharSequence = binding.tvBuyNow3.text
    }
}
