/*
 * Runs account-related API calls and exposes their results as LiveData of Resource. Each call
 * subscribes the RxJava source on a new thread and delivers on the main thread. The LiveData is
 * handed to MainRepository.forRXLiveDataWithLoader as the subscriber and is returned before any
 * result arrives. Most calls first create a new LiveData, so each caller watches only its own
 * request. The locale update instead reuses one LiveData that lasts as long as the view model.
 */
package com.cyrilin.hi5.ui.main.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonElement
import com.cyrilin.hi5.data.api.MainRepository
import com.cyrilin.hi5.data.api.Resource
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.generalResponse.GeneralResponse
import com.cyrilin.hi5.data.model.menu.GetMenu
import com.cyrilin.hi5.data.model.shippingAddress.ShippingAddress
import com.cyrilin.hi5.data.model.user.Auth

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This is created once and is shared by updateLocaleObservable and getUpdateLocaleRepository,
     * so both hand out the same instance.
     */
    private val jsonElementMutableLiveData: MutableLiveData<Resource<JsonElement>> =
        MutableLiveData()


    /**
     * This is reassigned at the start of each getMenuRequest, so it is set before anything reads
     * it.
     */
    private lateinit var accountListMutable: MutableLiveData<Resource<GetMenu>>

    //api call for getting the menu
    fun getMenuRequest(): MutableLiveData<Resource<GetMenu>> {
        accountListMutable = MutableLiveData()
        // The let block ignores the subscription that subscribe returns and yields the LiveData
        // instead.
        return RetrofitClient.api.getMenu().subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .let { it ->
                it.subscribe(
                    MainRepository.forRXLiveDataWithLoader(
                        accountListMutable
                    )
                )
                accountListMutable
            }
    }

    /**
     * This is shared by postAddress, selectedAddress and deleteAddress. Each call replaces it, but
     * a LiveData already returned still receives the result of its own request.
     */
    private lateinit var addressListMutable: MutableLiveData<Resource<GeneralResponse>>

    //api call for posting an address
    fun postAddress(map: HashMap<String, String>): LiveData<Resource<GeneralResponse>> {
        addressListMutable = MutableLiveData()
        return RetrofitClient.api.postAddress(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).let { it ->
                it.subscribe(
                    MainRepository.forRXLiveDataWithLoader(
                        addressListMutable
                    )
                )
                addressListMutable
            }
    }

    //api call for updating the selected address
    fun selectedAddress(map: HashMap<String, String>): LiveData<Resource<GeneralResponse>> {
        // A new instance is needed here so that observers from an earlier postAddress call do not
        // see this result.
        addressListMutable = MutableLiveData()
        return RetrofitClient.api.selectedAddress(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).let { it ->
                it.subscribe(
                    MainRepository.forRXLiveDataWithLoader(
                        addressListMutable
                    )
                )
                addressListMutable
            }
    }

    private lateinit var authListMutable: MutableLiveData<Resource<Auth>>

    //api call for changing the country
    fun changeCountry(map: HashMap<String, String>): LiveData<Resource<Auth>> {
        authListMutable = MutableLiveData()
        return RetrofitClient.api.changeCountry(map)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .let { it ->
                it.subscribe(
                    MainRepository.forRXLiveDataWithLoader(
                        authListMutable
                    )
                )
                authListMutable
            }
    }


    /**
     * Every call fills the same LiveData, so observers from earlier calls also receive each new
     * result.
     */
    fun updateLocaleObservable(): MutableLiveData<Resource<JsonElement>> {
        val observable = RetrofitClient.api.updateLocaleObservable()
            .subscribeOn(Schedulers.newThread())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(
            MainRepository.forRXLiveDataWithLoader(
                jsonElementMutableLiveData
            )
        )
        return jsonElementMutableLiveData
    }

    /**
     * This starts no request. It returns whatever the last updateLocaleObservable call set, and it
     * holds no value if that method was never called.
     */
    fun getUpdateLocaleRepository(): LiveData<Resource<JsonElement>> {
        return jsonElementMutableLiveData
    }

    private lateinit var shippingAddressMutable: MutableLiveData<Resource<ShippingAddress>>
    /**
     * Each call gets its own LiveData; the field only holds the most recent one.
     */
    fun getShippingAddress(): LiveData<Resource<ShippingAddress>> {
        shippingAddressMutable = MutableLiveData()
        return RetrofitClient.api.getShippingAddress().subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).let { it ->
                it.subscribe(
                    MainRepository.forRXLiveDataWithLoader(
                        shippingAddressMutable
                    )
                )
                shippingAddressMutable
            }
    }

    //api call for delete a address
    fun deleteAddress(id: String): MutableLiveData<Resource<GeneralResponse>> {
        // This reuses the shared address field. Observers of earlier post or select calls keep
        // their own instances and do not see this result.
        addressListMutable = MutableLiveData()
        return RetrofitClient.api.deleteAddress(id).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .let { it ->
                it.subscribe(
                    MainRepository.forRXLiveDataWithLoader(
                        addressListMutable
                    )
                )
                addressListMutable
            }
    }

}
