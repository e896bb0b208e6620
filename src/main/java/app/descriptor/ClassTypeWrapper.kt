package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.f0_2

open class ClassTypeWrapper(
    private val classDescriptor: d_2,
    original: ClassTypeWrapper?,
) : ClassDescriptorHolder,
    TypeProvider {

    private val classDescriptorCopy: d_2 = classDescriptor

    /**
     * Computed from the descriptor on every access, not cached.
     */
    override val type: f0_2
        get() = classDescriptor.m()

    final override fun getClassDescriptor(): d_2 = classDescriptor

    override fun toString(): String = "Class{$type}"

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    /**
     * Uses only classDescriptor, matching hashCode, so wrappers with different originals can be
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassTypeWrapper)?.classDescriptor
    }

}
