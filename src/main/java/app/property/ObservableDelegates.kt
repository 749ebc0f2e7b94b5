/*
 * Factories for property delegates. notNull returns a NotNullProperty. observable and vetoable
 * wrap ObservableProperty, so the lambda either runs after each write or decides before each write
 * whether to keep it.
 */
package app.property

import kotlin.reflect.KProperty

object ObservableDelegates {
    fun <T : Any> notNull(): ReadWriteProperty<Any?, T> = NotNullProperty<T>()

    fun <T> observable(
            initialValue: T,
            onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit
    ): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            onChange(property, oldValue, newValue)
        }
    }

    fun <T> vetoable(
            initialValue: T,
            onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean
    ): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initialValue) {
        // Returning false keeps the old value and skips afterChange.
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T) =
                onChange(property, oldValue, newValue)
    }
}
