/*
 * Declares a two-argument function type whose invoke maps P1 and P2 to R.
 */
package app.functions

interface Function2<in P1, in P2, out R> : kotlin.Function<R> {
    fun invoke(arg1: P1, arg2: P2): R
}
