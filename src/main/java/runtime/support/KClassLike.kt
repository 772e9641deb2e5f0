/*
 * Declaration container that can hand back its underlying Java class.
 */
package runtime.support

import kotlin.reflect.KDeclarationContainer

internal interface KClassLike : KDeclarationContainer {
    fun getJavaClass(): Class<*>
}
