package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * Something that holds a class descriptor.
 */
interface ClassDescriptorHolder {
    fun getClassDescriptor(): ClassDescriptor
}
