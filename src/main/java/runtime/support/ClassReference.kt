/*
 * Class reference holding only a Java class: equality and hash follow that class, while members
 * throws because full Kotlin reflection is unavailable.
 */
package runtime.support

internal class ClassReference(private val jClass: Class<*>) : KClassLike {
    override fun getJavaClass(): Class<*> = jClass

    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
