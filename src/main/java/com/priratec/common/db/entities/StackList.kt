package com.priratec.common.db.entities

/**
 * A stack kept in a list whose first element is the top: push and pop work at index 0, so the
 * bottom (the first pushed, e.g. the root of a tree walk) stays last in list.
 */
class StackList<T> {
    val list: MutableList<T> = mutableListOf()

    fun push(item: T) {
        list.add(0, item)
    }

    fun pop(): T = list.removeAt(0)

    /** The top item; an empty stack throws NoSuchElementException, as its callers expect. */
    fun peek(): T = list.first()
}
