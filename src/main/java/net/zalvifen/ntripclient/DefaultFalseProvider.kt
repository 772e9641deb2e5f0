/*
 * Supplies a reusable no-argument function that always answers false.
 */
package net.zalvifen.ntripclient

import kotlin.jvm.internal.Lambda

object DefaultFalseProvider : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = false
}
