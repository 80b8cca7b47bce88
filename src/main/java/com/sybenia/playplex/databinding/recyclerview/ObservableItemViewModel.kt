package com.sybenia.playplex.databinding.recyclerview

import androidx.databinding.BaseObservable
import com.quadafen.playplex.databinding.notifiable.NotifiableObservable

/**
 * The view model of a RecyclerView item; its `bindable()` properties notify the item's views.
 */
open class ObservableItemViewModel : BaseObservable(), NotifiableObservable
