/*
 * Sends authentication and account requests through RetrofitClient's API and exposes their results
 * as LiveData for the UI, along with login-button click flags. Each request method builds a call,
 * runs it on a new thread and delivers it on the main thread. The observer is the one
 * MainRepository.forRXLiveDataWithLoader builds around a LiveData. Auth results go to the
 * authLiveData field and message results to messageLiveData. Most methods replace that field with
 * a fresh LiveData first, so each caller observes only its own request.
 */
package com.cyrilin.hi5.ui.main.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyrilin.hi5.data.api.MainRepository
import com.cyrilin.hi5.data.api.Resource
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.generalResponse.GeneralResponse
import com.cyrilin.hi5.data.model.user.Auth

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class AuthViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Click flags are set with postValue, so they can be set from any thread. If several posts
     * land before the main thread runs, observers see only the last value.
     */
    private val doGoogleLoginVar = MutableLiveData<Boolean>()
    /**
     * Unlike the Google and Facebook flags, this one is public and mutable, so screens observe or
     * set it directly without a watch method.
     */
    val doLoginAsGuest = MutableLiveData<Boolean>()
    private val doFacebookLoginVar = MutableLiveData<Boolean>()
    /**
     * Every Auth request except getProfile replaces this field. A LiveData handed out earlier gets
     * no results from later calls, except a getProfile issued while it is still the current one.
     */
    private var authLiveData = MutableLiveData<Resource<Auth>>()
    /**
     * Never read before assignment, because each GeneralResponse method assigns it first.
     */
    private lateinit var messageLiveData: MutableLiveData<Resource<GeneralResponse>>

    fun signUp(map: HashMap<String, String>): LiveData<Resource<Auth>> {
        authLiveData = MutableLiveData<Resource<Auth>>()
        // subscribeOn moves the network call off the caller's thread, and observeOn makes the
        // observer handle the response on the main thread.
        RetrofitClient.getApi().signUp(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<Auth>(authLiveData))
        return authLiveData!!
    }

    // Reuses the current auth LiveData instead of creating a new one
    fun getProfile(): LiveData<Resource<Auth>> {
        RetrofitClient.getApi().getProfile().subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<Auth>(authLiveData))
        return authLiveData!!
    }

    fun updateProfile(map: HashMap<String, String>): LiveData<Resource<Auth>> {
        authLiveData = MutableLiveData<Resource<Auth>>()
        RetrofitClient.getApi().updateProfile(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<Auth>(authLiveData))
        return authLiveData!!
    }

    fun changePassword(map: HashMap<String, String>): LiveData<Resource<GeneralResponse>> {
        messageLiveData = MutableLiveData<Resource<GeneralResponse>>()
        RetrofitClient.getApi().changePassword(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<GeneralResponse>(messageLiveData))
        return messageLiveData!!
    }

    fun forgotPassword(map: HashMap<String, String>): LiveData<Resource<GeneralResponse>> {
        messageLiveData = MutableLiveData<Resource<GeneralResponse>>()
        RetrofitClient.getApi().forgotPassword(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<GeneralResponse>(messageLiveData))
        return messageLiveData!!
    }

    fun resetPassword(map: HashMap<String, String>): LiveData<Resource<GeneralResponse>> {
        messageLiveData = MutableLiveData<Resource<GeneralResponse>>()
        RetrofitClient.getApi().resetPassword(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<GeneralResponse>(messageLiveData))
        return messageLiveData!!
    }

    fun loginWithEmail(map: HashMap<String, String>): LiveData<Resource<Auth>> {
        authLiveData = MutableLiveData<Resource<Auth>>()
        RetrofitClient.getApi().loginWithEmail(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<Auth>(authLiveData))
        return authLiveData!!
    }

    fun skipLogin(map: HashMap<String, String>): LiveData<Resource<Auth>> {
        authLiveData = MutableLiveData<Resource<Auth>>()
        RetrofitClient.getApi().skipLogin(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<Auth>(authLiveData))
        return authLiveData!!
    }

    /**
     * Returns MutableLiveData, unlike most requests, so the caller can also post into the holder
     * this request writes to.
     */
    fun googleLogin(map: HashMap<String, String>): MutableLiveData<Resource<Auth>> {
        authLiveData = MutableLiveData<Resource<Auth>>()
        RetrofitClient.getApi().googleLogin(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<Auth>(authLiveData))
        return authLiveData!!
    }

    fun facebookLogin(map: HashMap<String, String>): MutableLiveData<Resource<Auth>> {
        authLiveData = MutableLiveData<Resource<Auth>>()
        RetrofitClient.getApi().facebookLogin(map).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainRepository.forRXLiveDataWithLoader<Auth>(authLiveData))
        return authLiveData!!
    }

    /**
     * Only posts the flag for watchFacebookLogin observers; it does not call facebookLogin.
     */
    fun facebookLoginClick(value: Boolean) {
        doFacebookLoginVar.postValue(value)
    }

    fun doLoginAsGuestClick(value: Boolean) {
        doLoginAsGuest!!.postValue(value)
    }

    fun googleLoginClick(value: Boolean) {
        doGoogleLoginVar.postValue(value)
    }

    /**
     * Exposed as read-only LiveData so observers cannot post into it. The value stays null until
     * googleLoginClick first posts.
     */
    fun watchGoogleLogin(): LiveData<Boolean> {
        return doGoogleLoginVar
    }

    fun watchFacebookLogin(): LiveData<Boolean> {
        return doFacebookLoginVar
    }
}
