@file:JvmName("DiffCallbackKt")

package com.sybenia.shared.android.ui.recyclerview

/**
 * Null means no payload, so a changed item gets a full rebind. Callers cast this to any item type,
 * and the cast holds because the lambda never reads its arguments.
 */
val defaultGetChangePayload: (Any, Any) -> Any? = { _, _ -> null }

/**
 * factory method for [DiffCallback] used to calculate the difference between two lists
 * this is a convenience method to allow to construct an instance of the abstract [DiffCallback] without having
 * to write a right chunk of code everytime. Simply provide a [List] of type Item, an areItemsTheSame and an
 * areContentsTheSame function
 */
@Suppress("UNCHECKED_CAST")
fun <Item> diffCallback(
    oldItems: List<Item>,
    newItems: List<Item>,
    areItemsTheSame: (Item, Item, Int, Int) -> Boolean,
    areContentsTheSame: (Item, Item, Int, Int) -> Boolean,
    getChangePayload: (Item, Item) -> Any? = defaultGetChangePayload as (Item, Item) -> Any?
): DiffCallback<Item> {
    return object : DiffCallback<Item>(oldItems, newItems) {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The four-argument call resolves to the captured lambda, not this two-argument
            // override, so it does not recurse.
            return areItemsTheSame(
                oldItems[oldItemPosition],
                newItems[newItemPosition],
                oldItemPosition,
                newItemPosition
            )
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areContentsTheSame(
                oldItems[oldItemPosition],
                newItems[newItemPosition],
                oldItemPosition,
                newItemPosition
            )
        }

        /**
         * Only the items are passed here; the positions are not forwarded to the payload lambda.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return getChangePayload(
                oldItems[oldItemPosition],
                newItems[newItemPosition]
            )
        }
    }
}
