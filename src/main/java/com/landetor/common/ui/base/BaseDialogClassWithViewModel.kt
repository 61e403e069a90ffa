package com.landetor.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * A dialog on a data-bound layout. Dependencies are taken in onCreate, before the subclass's
 * onCreate goes on; the view model is bound after inflating, before onViewCreated.
 */
abstract class BaseDialogClassWithViewModel<B : ViewDataBinding, VM : ViewModel>(private val layoutId: Int) :
    BaseDialogClass(layoutId) {

    lateinit var viewBinding: B

    lateinit var viewModel: VM

    abstract fun onInitDependencyInjection()

    abstract fun onInitDataBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        onInitDependencyInjection()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        onInitDataBinding()
        return viewBinding.root
    }
}
