/*
 * Base for serializable lambdas that store their parameter count and render text through Kotlin's
 * Reflection.
 */
package runtime.support

import java.io.Serializable
import kotlin.jvm.internal.Reflection

abstract class AbstractLambda<out R>(override val arity: Int) : ArityFunction<R>, kotlin.jvm.internal.FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
