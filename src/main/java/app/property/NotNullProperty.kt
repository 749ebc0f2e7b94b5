package app.property

import kotlin.reflect.KProperty

/**
 * Delegate that fails on read until a value has been set.
 */
class NotNullProperty<T : Any>: ReadWriteProperty<Any?, T> {
    var value: T? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Null here only means never assigned, because setValue accepts non-null values only.
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
