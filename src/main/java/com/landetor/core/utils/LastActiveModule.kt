/*
 * A one-constant enum; RINGTONE_MODULE is its only value.
 */
package com.landetor.core.utils

enum class LastActiveModule {
    RINGTONE_MODULE
}
