/*
 * Holds one category's unlock label and image URL; both start empty and are set together by a
 * single setup call.
 */
package com.landetor.classes.ui.viewmodel

import androidx.lifecycle.ViewModel

class DialogRWIViewModel : ViewModel() {

	var categoryUnlockLabel = ""
	var categoryImageUrl = ""

	fun setupCategoryBindingDataUnlockLabel(unlockLabel: String, catImgUrl: String) {
		categoryUnlockLabel = unlockLabel
		categoryImageUrl = catImgUrl
	}


}
