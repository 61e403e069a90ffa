/*
 * Lets an owner write observe(data) { } and forwards each value to body for as long as its
 * lifecycle allows.
 */
package com.landetor.common.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(this) { body(it) }
}
