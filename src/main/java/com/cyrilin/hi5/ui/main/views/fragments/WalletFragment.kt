/*
 * Shows a wallet screen with the user's current balance and a paged list of wallet transactions.
 * Each onResume resets paging to page 1 and starts two requests. The profile request refreshes the
 * stored user and the balance text. The transaction request parses JSON into walletArr, which is
 * the same list the adapter displays. On the first page it attaches the adapter and registers a
 * load-more listener, which increments page and calls getMyWalletTransaction again until totalPage
 * is reached.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.WalletTransactionData
import com.cyrilin.hi5.data.model.WalletTransactionPojo
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.ActivityWalletBinding
import com.cyrilin.hi5.ui.main.adapters.WallateTransactionAdapter
import com.cyrilin.hi5.ui.main.views.bottomSheets.WalletBottomSheet
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

class WalletFragment : BaseFragment() {
    lateinit var binding : ActivityWalletBinding
    private lateinit var manager: FragmentManager
    var walletAdapter: WallateTransactionAdapter? = null
    /**
     * The 1-based page that the next transaction request asks for; onResume resets it to 1.
     */
    var page = 1
    /**
     * Only the first page's response sets this, so later pages cannot change the load-more limit.
     */
    var totalPage = 1
    /**
     * The adapter holds this same list, so it is cleared and appended in place and then followed
     * by notifyDataSetChanged instead of being replaced.
     */
    var walletArr: ArrayList<WalletTransactionData> = ArrayList()
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach the view to the container.
        binding = ActivityWalletBinding.inflate(layoutInflater)

        mActivity = requireActivity()
        manager = mActivity.supportFragmentManager

        return binding.root
    }

    companion object {
        const val TAG = "WalletActivity"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.selectMenu(mActivity, 5)
        binding.tvDataNotFound.text =
            TranslationUtils.getStringByKey("no_any_transaction_history _found", "No data found")

        // region :: Event click listener
        binding.ivBack.setOnClickListener { v ->
            mActivity.supportFragmentManager.popBackStack()
        }
        themeColor()
        binding.tvTopUp.setOnClickListener { view ->
            WalletBottomSheet().show(manager, "WalletActivity")
        }
        // endregion

        if (ConstantValues.IS_RTL == 1) {
            binding.ivBack.rotation = 180.0f
        } else {
            binding.ivBack.rotation = 360.0f
        }

        // The adapter is created here, but it is set on the RecyclerView only when the first page
        // arrives.
        walletAdapter= WallateTransactionAdapter(mActivity!!,binding.rvTransaction,walletArr)


    }

    /**
     * An unsuccessful response changes nothing, and a thrown error goes to validJson.
     */
    fun getProfile() {  // for wallet balance
        RetrofitClient.getApi().getProfile().subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Response<Auth>> {
                override fun onNext(res: Response<Auth>) {
                    if (res.isSuccessful) {
                        App.user = res.body()!!.user
                        binding.tvCurrentBalance.text =
                            Utils.formatPrice(App.user!!.wallet_balance.toString()) + " " + ConstantValues.prefs.currentUser!!.defaultCurrency.code

                        binding.tvUser.text = App.user!!.name

                        ConstantValues.prefs.currentUser = App.user
                    }
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    validJson(e.message.toString())
                }

                override fun onComplete() {}
            })

    }

    override fun onResume() {
        super.onResume()
        page=1
        getMyWalletTransaction()
        getProfile()
    }

    fun getMyWalletTransaction() {

        // Only the first page shows the progress indicator, so later pages load without blocking
        // the screen.
        if (page==1){
            showProgress()
        }
        val helper = RetrofitHelper(mActivity)
        val call = helper.api().getWalletTransaction("Bearer " + ConstantValues.API_TOKEN,
            page.toString())
        Timber.tag("TAG").d("getMyWalletTransaction: url " + call.request().url)
        helper.callApi(mActivity, call,
            object : RetrofitHelper.ConnectionCallBack {
                @Throws(IOException::class)
                override fun onSuccess(body: Response<ResponseBody>) {
                    val responseString = body.body()!!.string()
                    Timber.tag("TAG").i("getMyWalletTransaction: %s", responseString)
                    val jsonObject = Gson().fromJson(responseString, WalletTransactionPojo::class.java)
                    // Any successful page shows the history header and hides the empty-state text,
                    // even if its data list is empty.
                    binding.tvTransactionHistory.visibility = View.VISIBLE
                    binding.tvDataNotFound.visibility = View.GONE
                    // The first page replaces the list and wires up paging. For example, with
                    // total_page 3, load-more requests page 2 and then page 3, then stops because
                    // 3 < 3 is false.
                    if (page==1){
                        hideProgress()
                        totalPage=jsonObject.total_page!!
                        walletArr.clear()
                        walletArr.addAll(jsonObject.data)
                        binding.rvTransaction.adapter = walletAdapter
                        walletAdapter?.notifyDataSetChanged()
                        walletAdapter?.setOnLoadMoreListener(object :
                            WallateTransactionAdapter.OnLoadMoreListener {
                            override fun onLoadMore() {
                                // The check against totalPage stops requests past the last page.
                                if (page < totalPage) {
                                    ++page
                                    getMyWalletTransaction()
                                }
                            }
                        })
                        walletAdapter?.setLoaded()
                    }else{
                        walletArr.addAll(jsonObject.data)
                        walletAdapter?.notifyDataSetChanged()
                    }
                    // Runs after either branch, so the adapter is told that this load has
                    // finished.
                    walletAdapter?.setLoaded()
                }

                // The progress indicator is hidden for every error code, but only 422 switches to
                // the empty-state text; other codes leave the views as they were.
                override fun onError(code: Int, error: String) {
                    hideProgress()
                    when(code) {
                        422 -> {
                            binding.tvTransactionHistory.visibility = View.GONE
                            binding.tvDataNotFound.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }


    /**
     * Applies the theme colors from Utils to the wallet card, the top-up text and the back icon.
     */
    private fun themeColor() {
        binding.cardWallet.setCardBackgroundColor(Utils.dynamicColor())
        Utils.setTextColorAccent(binding.tvTopUp)
        Utils.imageViewColorChange(binding.ivBack)
    }

}
