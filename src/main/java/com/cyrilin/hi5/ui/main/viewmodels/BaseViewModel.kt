/*
 * Keeps the loading flag outside the view model: setLoading posts into the LiveData that
 * MainRepository.isLoading() returns, and isLoading returns that call's result for observing.
 */
package com.cyrilin.hi5.ui.main.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.cyrilin.hi5.data.api.MainRepository

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    fun setLoading(flag: Boolean) {
        MainRepository.isLoading().postValue(flag)
    }

    val isLoading: LiveData<Boolean> get() {
        return MainRepository.isLoading()
    }
}
