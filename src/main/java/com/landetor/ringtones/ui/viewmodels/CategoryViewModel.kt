/*
 * Feeds a category list screen with categories from the repository for the current locale, premium
 * state from the billing helper, and OpenCategoryRingtones events from category taps.
 * initDependencies must run first, because the repository, helper and context are lateinit and
 * isUserPremium is only assigned there, and setCategoriesData needs the repository in place.
 */
package com.landetor.ringtones.ui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils
import com.landetor.ringtones.ui.interfaces.RingtoneInterfaces
import com.landetor.ringtones.ui.viewevent.CategoryListViewEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class CategoryViewModel : ViewModel() , RingtoneInterfaces.CategoryListItem {

    lateinit var ringtonesRepository : RingtonesRepository
    lateinit var inAppHelper: InAppHelper
    lateinit var context : Context
    var data : LiveData<List<CategoryFullData>> = MutableLiveData()
    val event = SingleLiveData<CategoryListViewEvent>()
    override lateinit var isUserPremium : LiveData<Boolean>

    fun initDependencies(rR: RingtonesRepository, iH : InAppHelper ,ctx : Context) {
        ringtonesRepository = rR
        inAppHelper = iH
        context = ctx
        isUserPremium = inAppHelper.isUserPremium
    }

    suspend fun setCategoriesData(ctx : Context) {
        val lang = Utils.GetCurrentLocale(ctx)
        // Replaces the LiveData reference rather than posting into it, so observers must attach to
        // data after this call returns.
        data = ringtonesRepository.getAllCategories(lang)
    }

    fun updateCategoryLockState(categoryId: String, lockState: Boolean) {
        // Launched in viewModelScope, so the update is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            ringtonesRepository.updateCategoryLockState(categoryId , lockState)
        }
    }

    override fun openCategory(category : CategoryFullData) {
        Timber.i("openCategory ${category.id}")
        // postValue hands the event to observers on the main thread, so this may be called from
        // any thread.
        event.postValue(CategoryListViewEvent.OpenCategoryRingtones(category))
    }



    init {
        Timber.tag(CategoryViewModel::class.java.name)
    }
}
