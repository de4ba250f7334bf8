/*
 * Wraps a one-argument Kotlin function as a LiveData observer that passes each value straight to
 * it. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function count as equal.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to objects that are both observers and function adapters and hold an equal
        // delegate; any other object is unequal.
        return if(other is Observer<*>&& other is FunctionAdapter){
            this.functionDelegate == other.functionDelegate
        }else{
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
