/*
 * Declares a one-argument function type whose invoke maps a P1 to R.
 */
package app.functions

interface Function1<in P1, out R> : kotlin.Function<R> {
    fun invoke(arg1: P1): R
}
