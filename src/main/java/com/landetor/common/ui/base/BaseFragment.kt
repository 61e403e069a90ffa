package com.landetor.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A fragment on a data-bound layout: the view inflates, then the subclass takes its dependencies
 * (onInitDependencyInjection) and binds its view model (onInitDataBinding), both before
 * onViewCreated.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(private val layoutId: Int) : Fragment() {

    lateinit var viewBinding: B

    lateinit var viewModel: VM

    abstract fun onInitDependencyInjection()

    abstract fun onInitDataBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        onInitDependencyInjection()
        onInitDataBinding()
        return viewBinding.root
    }

    fun requireCompatActivity(): AppCompatActivity = requireActivity() as AppCompatActivity
}
