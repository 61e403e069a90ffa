package com.landetor.common.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [liveData] for [owner]; a null LiveData or a null value is skipped. */
fun <T : Any> observe(owner: LifecycleOwner, liveData: LiveData<out T?>?, body: (T) -> Unit) {
    liveData?.observe(owner) { value -> value?.let(body) }
}
