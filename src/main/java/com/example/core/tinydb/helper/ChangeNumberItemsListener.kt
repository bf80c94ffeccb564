/*
 * Declares a single no-argument callback that implementers provide to be notified of a change.
 */
package com.example.core.tinydb.helper

interface ChangeNumberItemsListener {
    fun onChanged()
}
