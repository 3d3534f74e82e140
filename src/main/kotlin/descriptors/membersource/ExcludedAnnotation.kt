package descriptors.membersource

import kotlin.reflect.jvm.internal.impl.name.FqName

/** The annotation that marks a platform-dependent member, which ExcludeAnnotatedFilter drops. */
fun excludedAnnotationName(): FqName = FqName("kotlin.internal.PlatformDependent")
