@file:JvmName("ReflectionHelper")

package app.support

import java.lang.reflect.Field

/**
 * Reads the named field of this object, declared by its class or a superclass. A missing field
 * throws NoSuchFieldException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.getField(name: String): T? = getFieldValue(ReflectFieldsKt.getDeclaredField(this.javaClass, name))

fun Any.setField(name: String, value: Any?) {
    val field = ReflectFieldsKt.getDeclaredField(this.javaClass, name)
    field.isAccessible = true
    field.set(this, value)
}

@Suppress("UNCHECKED_CAST")
fun <T> Any.getFieldValue(field: Field): T? {
    field.isAccessible = true
    return field.get(this) as T?
}
