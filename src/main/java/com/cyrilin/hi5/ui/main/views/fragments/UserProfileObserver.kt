/*
 * RxJava observer for a profile fetch on the product details screen. On a successful response it
 * stores the returned user in `App` and prefs, then takes the cart count as the badge count and
 * pushes it through the shared view model. Failed responses, errors, subscription and completion
 * are all ignored.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.constants.ConstantValues

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.Response

class UserProfileObserver (val sharedViewModel: SharedViewModel, val fragment: SingleProductDetailsFragment): Observer<Response<Auth>> {
    override fun onComplete() {

    }
    override fun onSubscribe(d: Disposable) {
    }
    override fun onNext(it: Response<Auth>) {
        if (it.isSuccessful) {
            // `body()!!` throws if a successful response has no body. The later `App.user!!` calls
            // then rely on the user set here being non-null.
            App.user = it.body()!!.user
            ConstantValues.prefs.currentUser = App.user
            App.badgeCount = App.user!!.userCartCount
            sharedViewModel.updateBadgeCount(fragment.mActivity, App.user!!.userCartCount)

        }
    }
    override fun onError(e: Throwable) {

    }
}
