/*
 * Marks a five-parameter function type; it declares no invoke member itself.
 */
package app.functions

interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : kotlin.Function<R> {
}
