/*
 * Immutable value holding a title that may be null, a value, a hint and an order number.
 */
package app.settings.ui

data class NtripItem(val title: String?, val value: String, val hint: String, val order: Int)
