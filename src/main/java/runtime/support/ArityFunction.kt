package runtime.support

/**
 * A function type that reports how many parameters it takes.
 */
interface ArityFunction<out R> : kotlin.jvm.internal.FunctionBase<R> {
    override val arity: Int
}
