/*
 * Declares a function type taking no arguments, returning R through invoke.
 */
package app.functions

interface Function0<out R> : kotlin.Function<R> {
    fun invoke(): R
}
