/*
 * Shows a full-screen dialog that cannot be cancelled and counts down an opt-out period. When the
 * countdown ends, it shows a rewarded interstitial ad if one is loaded and then dismisses itself.
 * The countdown length comes from the injected RewordedInterstitialHelper in seconds and is kept
 * in milliseconds. That value survives recreation through the saved-state bundle and is updated on
 * each tick, so a pause and resume continue from the time left. The cancel button dismisses
 * without reaching the ad, and every dismissal posts true to
 * InterFragmentCommunicationModel.dialogRwiClosed.
 */
package com.landetor.classes.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.landetor.classes.R
import com.landetor.classes.databinding.DialogRwiBinding
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.viewmodel.DialogRWIViewModel
import com.landetor.common.ui.base.BaseDialogClassWithViewModel
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.video.RewordedInterstitialHelper

import dagger.hilt.EntryPoints

class DialogRewardedVideoInterstitial : BaseDialogClassWithViewModel<DialogRwiBinding, DialogRWIViewModel>(R.layout.dialog_rwi) {

    /**
     * This is assigned in onInitDependencyInjection and read in onCreate, so that hook must have
     * run first or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var rewordedInterstitialHelper: RewordedInterstitialHelper
    val remaningOptutTimeBundleKey = "remaningOptutTimeBundleKey"

    private var timer: CountDownTimer? = null

    /**
     * The 3000 default is always overwritten in onCreate.
     */
    private var remaningOptOutTimeInMs: Long = 3000
    private val communicationModel by activityViewModels<InterFragmentCommunicationModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_FreeRingtonesForAndroid_FullscreenDialog)

        if (savedInstanceState != null) {
            // The helper's value is only the fallback when the bundle lacks the key; for example,
            // an opt-out time of 5 gives 5000 ms.
            remaningOptOutTimeInMs = savedInstanceState.getLong(remaningOptutTimeBundleKey, rewordedInterstitialHelper.getOptOutTime() * 1000L)
        } else{
            remaningOptOutTimeInMs = rewordedInterstitialHelper.getOptOutTime() * 1000L
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(remaningOptutTimeBundleKey, remaningOptOutTimeInMs)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // This blocks back-press and outside-tap dismissal, so only the cancel button or the end
        // of the timer closes the dialog.
        isCancelable = false
    }

    /**
     * Cancelling and clearing the timer here lets startTimer in onResume build a fresh one from
     * the time saved by the last tick.
     */
    override fun onPause() {
        super.onPause()
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    fun startTimer() {
        // The null check stops a repeated call from starting a second timer in parallel.
        if (timer == null) {
            timer = object : CountDownTimer(remaningOptOutTimeInMs, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    remaningOptOutTimeInMs = millisUntilFinished
                    // Adding 1 rounds the seconds up, so 2400 ms left shows 3 and 400 ms left
                    // shows 1.
                    val remaningTimeL = (millisUntilFinished / 1000 + 1)
                    viewBinding.remainingTime.text = if (remaningTimeL > 0) remaningTimeL.toString() else ""
                }

                // This is the only path that shows the ad; if none is loaded, the dialog just
                // closes.
                override fun onFinish() {

                    if(rewordedInterstitialHelper.isRewardedInterstitialVideoLoaded()) {
                        rewordedInterstitialHelper.showRewordedVideoAd()
                    }
                    dismiss()
                }
            }
            timer?.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.cancelBtn.setOnClickListener({
            dismiss()
        })

        // On a null string, toString gives the text "null", so missing arguments reach the view
        // model as that text.
        val unlockLabel = arguments?.getString("unlockLabel").toString()
        val categoryImage = arguments?.getString("categoryImage").toString()
        viewModel.setupCategoryBindingDataUnlockLabel(unlockLabel, categoryImage)

    }

    override fun onInitDataBinding() {
        // The fragment-scoped delegate gives this dialog its own DialogRWIViewModel, separate from
        // the activity-scoped communicationModel.
        val dialogViewModel: DialogRWIViewModel by viewModels()
        viewModel = dialogViewModel
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        val daggerEntryPoint = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        rewordedInterstitialHelper = daggerEntryPoint.rewordedInterstitialHelper()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // postValue delivers true to observers later on the main thread. The LiveData is reached
        // through the class, not through the communicationModel instance.
        InterFragmentCommunicationModel.dialogRwiClosed.postValue(true)
    }
}
