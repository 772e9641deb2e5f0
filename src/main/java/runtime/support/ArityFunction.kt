/*
 * Function type that also exposes how many parameters it takes.
 */
package runtime.support

interface ArityFunction<out R> : Function<R> {
    val arity: Int
}
