package com.landetor.classes

import androidx.appcompat.app.AppCompatActivity
import com.landetor.core.utils.Utils
import javax.inject.Inject

/** Shows the consent form (completed by the settings/consent work). */
class ConsentActivity : AppCompatActivity() {
    @Inject
    lateinit var utils: Utils
}
