/*
 * Maps dot-separated method names to lists of values through one trie node per name segment.
 * insert creates missing nodes and appends at the last one, and search returns only the values
 * stored at exactly that path.
 */
package com.ralleria.android.pinner

class Trie<T> {

    private val root = Trie.Node<T>()

    fun insert(methodName: String, value: T) {
        var currentNode = root

        val words = methodName.split('.')

        for(word in words) {
            currentNode = currentNode.childNodes.getOrPut(
                key = word) {
                Trie.Node()
            }
        }

        // Duplicates are kept, so inserting the same value twice under "a.b" stores it twice.
        currentNode.data.add(value)
    }

    fun search(methodName: String): List<T> {
        var currentNode: Trie.Node<T>? = root

        val words = methodName.split('.')
        for (word in words) {
            // A missing segment yields an empty list. Values inserted under a prefix such as "a"
            // are not returned for "a.b".
            currentNode = currentNode?.childNodes?.get(word) ?: return emptyList()
        }

        // Returns the node's own mutable list, so the caller sees later inserts to that name.
        return currentNode!!.data
    }

    data class Node<T>(
        val childNodes: MutableMap<String, Trie.Node<T>> = mutableMapOf(),
        val data: MutableList<T> = mutableListOf()
    )
}
