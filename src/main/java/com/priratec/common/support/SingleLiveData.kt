package com.priratec.common.support

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
* A lifecycle-aware observable that sends only new updates after subscription.
*
* This LiveData only calls the observer if there's an explicit call to setValue().
*/
open class SingleLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        // Deliver a value only once after it has been set
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * The flag is set before dispatch so the wrapped observers see it during this same call.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Sets the flag too, so an active observer is still called, with null.
     */
    @MainThread
    fun clear() {
        setValue(null)
    }

    companion object {
        private val TAG = "SingleLiveData"
    }
}
