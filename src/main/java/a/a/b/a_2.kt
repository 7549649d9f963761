@file:JvmName("a_2")

package a.a.b

import a.a.d.b_2

/**
 * Returns the receiver's Java class as Class<T>. The casts at the end are unchecked, so the type
 * parameter is assumed to match.
 */
fun <T> b_2<T>.a(): Class<T> {
    val thisJava: Class<*> = (this as a.a.b.b.b_2).a()

    // Primitive classes are mapped to their boxed wrapper classes
    return if (thisJava.isPrimitive) {
        // Matching is on the primitive's name. For example, int becomes Integer and void becomes
        // Void.
        val wrapperJava: Class<*> = when (thisJava.name) {
            "int" -> java.lang.Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            "short" -> java.lang.Short::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "boolean" -> java.lang.Boolean::class.java
            "void" -> Void::class.java
            else -> thisJava
        }
        wrapperJava as Class<T>
    } else thisJava as Class<T>

}
