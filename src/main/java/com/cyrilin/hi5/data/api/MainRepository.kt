/*
 * Turns Retrofit RxJava responses into Resource values posted to LiveData, and keeps a loading
 * flag that all calls share. Each overload builds an Observer. Building it sets isLoading to true,
 * and a response, error or completion sets it back to false. Only status 200 becomes a success.
 * Every other status, and every thrown error, becomes an error Resource. The Disposable from the
 * most recent subscription is kept in one shared field. The second overload also reports start and
 * end to an IsAPICalling callback.
 */
package com.cyrilin.hi5.data.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

object MainRepository {
    /**
     * Overwritten by each new subscription, so it refers only to the latest call.
     */
    var disposable:Disposable?=null
    /**
     * Shared by every request. One call finishing sets it to false even while another call is
     * still running.
     */
    val isLoading=MutableLiveData<Boolean>()
    @JvmName("isLoadingData") fun isLoading() = isLoading
    fun <T> forRXLiveDataWithLoader(target: MutableLiveData<Resource<T>>): Observer<Response<T>> {
        // Set when the Observer is built, before subscribing. So the loader shows even if the
        // subscription happens later.
        isLoading.postValue(true)
        return object : Observer<Response<T>> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }
            override fun onNext(t: Response<T>) {
                isLoading.postValue(false)
                // Only exactly 200 counts as success. For example, a 201 or 204 goes to the else
                // branch and is posted as an error.
                if (t.code() == 200) {
                    target.postValue(Resource.successBody(t.body()))
                } else {
                    when (t.code()) {
                        // a 400 response is reported as an expired token
                        400 -> {
                            // The error body is read once with string(). For a 400 with some body
                            // text, the result is ApiErrorResponse(that text, 400, true).
                            target.postValue(
                                Resource.errorBody(
                                    ApiErrorResponse(
                                        t.errorBody()?.string(),
                                        t.code(),
                                        true
                                    )
                                )
                            )
                        }
                        else -> {
                            // For example, a 404 becomes ApiErrorResponse(error body text, 404,
                            // false). The body text is null when the response has no error body.
                            target.postValue(
                                Resource.errorBody(
                                    ApiErrorResponse(
                                        t.errorBody()?.string(),
                                        t.code(),
                                        false
                                    )
                                )
                            )

                        }
                    }
                }

            }
            // Transport or parsing failures arrive here rather than in onNext. The exception text
            // becomes the error data.
            override fun onError(e: Throwable) {
                isLoading.postValue(false)
                Log.d("TAG", "Resource onError: ${e.message}")
                target.postValue(
                    Resource.errorBody(
                        ApiErrorResponse(
                            e.toString(),
                            e.hashCode(),
                            false
                        )
                    )
                )

            }
            // Clears the loader again. A successful call reaches here after onNext, so false is
            // posted twice.
            override fun onComplete() {
                isLoading.postValue(false)
            }
        }
    }

    /**
     * Same mapping as the first overload, but it also brackets the call with
     * isAPICalling.calling() and stop().
     */
    fun <T> forRXLiveDataWithLoader(
        isAPICalling: IsAPICalling,
        target: MutableLiveData<Resource<T>>
    ): Observer<Response<T>> {
        isLoading.postValue(true)
        // Called right away, when the Observer is created, not when the request actually goes out.
        isAPICalling.calling()
        return object : Observer<Response<T>> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(t: Response<T>) {
                isLoading.postValue(false)
                // stop() runs before the result is posted here. In onError it runs after.
                isAPICalling.stop()
                if (t.code() == 200) {
                    target.postValue(Resource.successBody(t.body()))
                } else {
                    when (t.code()) {
                        // a 400 response is reported as an expired token
                        400 -> {
                            target.postValue(
                                Resource.errorBody(
                                    ApiErrorResponse(
                                        t.errorBody()?.string(),
                                        t.code(),
                                        true
                                    )
                                )
                            )
                        }
                        else -> {
                            target.postValue(
                                Resource.errorBody(
                                    ApiErrorResponse(
                                        t.errorBody()?.string(),
                                        t.code(),
                                        false
                                    )
                                )
                            )

                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                isLoading.postValue(false)
                target.postValue(Resource.errorBody(ApiErrorResponse(e.toString(),e.hashCode(), false)))
                isAPICalling.stop()
            }

            // Runs after onNext on success, so stop() can be called twice for one request.
            override fun onComplete() {
                isLoading.postValue(false)
                isAPICalling.stop()
            }
        }
    }
}
