/*
 * Singly linked list of strings held only through its head; appends walk to the tail, while lookup
 * and printing walk from the head.
 */
package com.evnevo.app.model

import app.helpers.LogUtil

class LinkedList {
    private var head: Node? = null

    /** Returns the value stored after the first node whose value equals [value], or null. */
    fun findNext(value: String): String? {
        var current = head ?: return null
        while (true) {
            // Only the first equal node counts: for a, b, c, "b" gives "c" but "c" gives null, the
            // same as no match.
            if (current.nodeValue == value) return current.next?.nodeValue
            current = current.next ?: return null
        }
    }

    fun append(n: String) {
        if (head == null) {
            head = Node(n)
        } else {
            // No tail reference is kept, so each append walks every node first.
            var currentNode: Node? = head
            while (currentNode?.next != null) {
                currentNode = currentNode.next
            }
            currentNode?.next = Node(n)
        }
    }

    fun printAll() {
        var currentNode: Node? = head
        while (currentNode != null) {
            print(currentNode.nodeValue + " ")
            LogUtil.debug(currentNode.nodeValue + " ")
            currentNode = currentNode.next
        }
    }

    data class Node(var nodeValue: String, var next: Node? = null)
}
