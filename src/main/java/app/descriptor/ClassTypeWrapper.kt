/*
 * Wraps a class descriptor so it serves both as a descriptor holder and as that class's default
 * simple type; equality and hashing depend only on the descriptor.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassTypeWrapper(
    private val classDescriptor: ClassDescriptor,
    original: ClassTypeWrapper?,
) : ClassDescriptorHolder,
    TypeProvider {

    private val classDescriptorCopy: ClassDescriptor = classDescriptor

    override val type: SimpleType
        get() = classDescriptor.defaultType

    final override fun getClassDescriptor(): ClassDescriptor = classDescriptor

    override fun toString(): String = "Class{$type}"

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    /**
     * A non-wrapper argument makes the right side null, so it compares unequal; subclasses
     * wrapping the same descriptor are equal.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassTypeWrapper)?.classDescriptor
    }

}
