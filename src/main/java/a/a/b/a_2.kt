@file:JvmName("a_2")

package a.a.b

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass as b_2

/**
 * Returns the receiver's Java class as Class<T>. The casts at the end are unchecked, so the type
 * parameter is assumed to match.
 */
fun <T : Any> b_2<T>.a(): Class<T> {
    val thisJava: Class<*> = (this as ClassBasedDeclarationContainer).jClass

    // Primitive classes are mapped to their boxed wrapper classes
    return if (thisJava.isPrimitive) {
        // Matching is on the primitive's name. For example, int becomes Integer and void becomes
        // Void.
        val wrapperJava: Class<*> = when (thisJava.name) {
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "void" -> Void::class.java
            else -> thisJava
        }
        wrapperJava as Class<T>
    } else thisJava as Class<T>

}
