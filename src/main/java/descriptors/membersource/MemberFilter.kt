/*
 * Decides, one function at a time, whether a member of a class is kept. ExcludeAnnotatedFilter
 * rejects functions that carry the annotation named by excludedAnnotationName(). AcceptAllFilter
 * keeps every function.
 */
package descriptors.membersource

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

interface MemberFilter {

    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean

    object ExcludeAnnotatedFilter : MemberFilter {
        /**
         * Only the function's own annotations are checked; classDescriptor is not used.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor) =
            !functionDescriptor.annotations.hasAnnotation(excludedAnnotationName())
    }

    object AcceptAllFilter : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor) = true
    }
}
