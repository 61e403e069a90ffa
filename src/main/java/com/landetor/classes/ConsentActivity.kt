package com.landetor.classes

import android.os.Bundle
import com.landetor.core.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Shows the consent form that settings loaded (BaseApplication.consentForm) and closes when it is dismissed. */
@AndroidEntryPoint
class ConsentActivity : Hilt_ConsentActivity() {
    @Inject
    lateinit var utils: Utils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val form = BaseApplication.consentForm ?: return finish()
        form.show(this) {
            utils.storeConsentCustomViewIsShown()
            finish()
        }
    }
}
