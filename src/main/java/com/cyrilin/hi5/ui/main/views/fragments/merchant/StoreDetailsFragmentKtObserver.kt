/*
 * Adapts a one-argument lambda into a LiveData Observer. onChanged hands each emitted value
 * straight to the lambda. Equality and hash code both come from that lambda, so two adapters
 * wrapping the same function compare equal.
 */
package com.cyrilin.hi5.ui.main.views.fragments.merchant

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class StoreDetailsFragmentKtObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only this class, as long as
        // both wrap equal functions; everything else is unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
