/*
 * Shows a merchant page whose HTML comes from the backend, fetched by the id fragment argument.
 * onViewCreated starts the request in getPage. On reply, the page name and HTML fill the WebView,
 * or a no-data view replaces it when the description is null. The back button pops the fragment.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.databinding.ActivityWebBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

class WebFragment : BaseFragment() {

    lateinit var binding: ActivityWebBinding

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mActivity is set here because getPage and its callbacks use it as soon as the view is
        // created.
        binding = ActivityWebBinding.inflate(layoutInflater)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utils.imageRtl(binding.ivBack)
        // The request starts before the click listener and theme are set; its reply arrives later
        // through the callback.
        getPage()

        binding.ivBack.setOnClickListener {
            mActivity.supportFragmentManager.popBackStack()
        }
        Utils.setTheme(mActivity)
        Utils.imageViewColorChange(binding.ivBack)
    }



    fun getPage() {
        showProgress()

        val connect = RetrofitHelper(mActivity)
        val call: Call<ResponseBody> = connect.api().merchantPage(
            "Bearer "+ConstantValues.API_TOKEN,requireArguments().getString("id")!!
        )
        connect.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                hideProgress()
                val responseString = response.body()!!.string()
                Timber.tag("BaseFragment").d("getPage onSuccess: $responseString")
                val page = JSONObject(responseString)

                // isNull is true both for a missing key and for a JSON null, so either case shows
                // the no-data view and leaves the page name unset.
                if (page.isNull("description")){
                    binding.webViewPage.visibility = View.GONE
                    binding.noDataFound.visibility = View.VISIBLE
                }else{
                    binding.pageName.text = page.getString("name")
                    // With a null base URL, the description string is rendered directly as an HTML
                    // document instead of being loaded from a location.
                    binding.webViewPage.loadDataWithBaseURL(null, page.getString("description"), "text/html", "UTF-8", null)

                    binding.noDataFound.visibility = View.GONE
                }

            }

            override fun onError(code: Int, errorMsg: String) {
                hideProgress()
                validJson(errorMsg)
            }
        })

    }



}
