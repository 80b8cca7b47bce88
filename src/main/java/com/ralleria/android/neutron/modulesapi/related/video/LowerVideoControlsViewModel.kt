/*
 * Bindable view model for a related-video list: items and visibility notify bindings, and
 * onItemBoundAt takes each bound row's position.
 */
package com.ralleria.android.neutron.modulesapi.related.video

import androidx.databinding.Bindable
import androidx.databinding.Observable

import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder

interface LowerVideoControlsViewModel : Observable {

    val binder: BindingRecyclerViewBinder<RelatedAdapterItem>

    @get:Bindable
    var items: List<RelatedAdapterItem>

    @get:Bindable
    var visible: Boolean

    fun onItemBoundAt(position: Int)
}
