/*
 * Sends merchant create and profile requests and holds form state, a next-button flag and the
 * current merchant for screens that share this view model. Both requests replace
 * merchantUserResponseLiveData with a fresh LiveData, run on a new thread and deliver on the main
 * thread. Their results feed the observer from MainRepository.forRXLiveDataWithLoader. The other
 * members only post to or return their LiveData.
 */
package com.cyrilin.hi5.ui.main.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyrilin.hi5.data.api.MainRepository
import com.cyrilin.hi5.data.api.Resource
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.merchant.CreateMerchant
import com.cyrilin.hi5.data.model.merchant.MerchantUser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MerchantViewModel(application: Application) : BaseViewModel(application) {
    private val doNextButtonEnableVar = MutableLiveData<Boolean>()
    private val merchantHashMapVar = MutableLiveData<CreateMerchant>()
    private var merchantUserLiveData = MutableLiveData<MerchantUser>()
    private lateinit var merchantUserResponseLiveData: MutableLiveData<Resource<MerchantUser>>

    fun merchant(map: CreateMerchant): LiveData<Resource<MerchantUser>> {
        merchantUserResponseLiveData = MutableLiveData<Resource<MerchantUser>>()
        RetrofitClient.getApi().merchant(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<MerchantUser>(merchantUserResponseLiveData))
        return merchantUserResponseLiveData!!
    }

    /**
     * Every read of this property starts a new profile request and returns a new LiveData, so
     * reading it twice sends two calls. Keep the returned LiveData rather than reading the
     * property again.
     */
    val profileMerchant: LiveData<Resource<MerchantUser>>
        get() {
            merchantUserResponseLiveData = MutableLiveData<Resource<MerchantUser>>()
            RetrofitClient.getApi().getProfileMerchant().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainRepository.forRXLiveDataWithLoader<MerchantUser>(merchantUserResponseLiveData))
            return merchantUserResponseLiveData!!
        }

    fun updateMerchantHashMap(map: CreateMerchant) {
        merchantHashMapVar.postValue(map)
    }

    /**
     * Returned as MutableLiveData, so holders can also set the form state directly instead of
     * going through updateMerchantHashMap.
     */
    fun getMerchantHashMap(): MutableLiveData<CreateMerchant> {
        return merchantHashMapVar
    }

    fun nextButtonClick(value: Boolean) {
        doNextButtonEnableVar.postValue(value)
    }

    fun watchNextButtonClick(): LiveData<Boolean> {
        return doNextButtonEnableVar
    }

    /**
     * A null argument is ignored, so the last posted merchant stays in place.
     */
    fun setMerchantModel(it: MerchantUser?) {
        it?.let { it1 -> merchantUserLiveData!!.postValue(it1) }
    }

    val merchantModel: MutableLiveData<MerchantUser> get() {
        return merchantUserLiveData
    }
}
