/*
 * Subclasses only build the binding. onCreateView gives it a lifecycle owner when it has none and
 * returns its root as the fragment's view.
 */
package com.ralleria.android.neutron.commons.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the root of the data binding made by [inflateBinding]. The binding
 * follows the view's lifecycle, so its LiveData values are observed while the view is shown.
 */
abstract class DataBindingFragment : Fragment() {

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflateBinding(inflater, container, savedInstanceState)
        // An owner set inside inflateBinding is kept. viewLifecycleOwner ends with the view rather
        // than the fragment, so observers stop when the view is destroyed.
        if (binding.lifecycleOwner == null) {
            binding.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
}
