/*
 * Supplies a class's functions with a given name, its constructors, its properties and its type
 * aliases, each as an untyped collection. EmptyMemberSource returns an empty list for every query,
 * so it can be used wherever no members should be found.
 */
package descriptors.membersource

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

interface MemberSource {

    /**
     * Results are typed Any, so callers must cast them to whatever descriptor kind they expect.
     */
    public fun functionsByName(name: Name, classDescriptor: ClassDescriptor): Collection<Any>

    public fun constructors(classDescriptor: ClassDescriptor): Collection<Any>

    public fun properties(classDescriptor: ClassDescriptor): Collection<Any>

    public fun typeAliases(classDescriptor: ClassDescriptor): Collection<Any>

    public object EmptyMemberSource : MemberSource {
        override fun functionsByName(name: Name, classDescriptor: ClassDescriptor): Collection<Any> =
            listOf()

        override fun constructors(classDescriptor: ClassDescriptor): Collection<Any> =
            listOf()

        override fun properties(classDescriptor: ClassDescriptor): Collection<Any> =
            listOf()

        override fun typeAliases(classDescriptor: ClassDescriptor): Collection<Any> =
            listOf()
    }
}
