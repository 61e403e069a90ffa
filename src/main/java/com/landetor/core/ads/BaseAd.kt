package com.landetor.core.ads

import java.util.Date

/**
 * The load time of an ad. A loaded ad is served for one hour at most; after that it counts as
 * expired and is loaded again.
 */
open class BaseAd {

    private var loadTime = 0L

    fun setLoadTime(loadTime: Long) {
        this.loadTime = loadTime
    }

    /** True until the first load, and one hour after the last one. */
    fun isExpired(): Boolean = Date().time - loadTime > AD_EXPIRATION_MS

    companion object {
        private const val AD_EXPIRATION_MS = 60 * 60 * 1000L
    }
}
