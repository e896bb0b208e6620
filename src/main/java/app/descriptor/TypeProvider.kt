package app.descriptor

import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * Something that gives a type.
 */
interface TypeProvider {
    val type: SimpleType
}
