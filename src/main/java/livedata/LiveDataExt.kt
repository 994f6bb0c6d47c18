@file:JvmName("LiveDataExt")

package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes liveData for as long as this owner's lifecycle is active.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T?) -> Unit) {
    liveData.observe(this) { body(it) }
}

/**
 * Observes liveData for as long as owner's lifecycle is active.
 */
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) {
    // The body takes a value, so a null one (a LiveData made with null, as a title not yet loaded) is not handed on.
    liveData.observe(owner) { it?.let(body) }
}
