/*
 * Holds a delegated property's value and passes each write through two hooks. beforeChange may
 * reject the write, and afterChange runs only after an accepted value is stored, receiving the old
 * value captured beforehand.
 */
package app.property

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V): ReadWriteProperty<Any?, V> {
    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value

        // A veto leaves the stored value unchanged.
        if (!beforeChange(property, oldValue, value)) return

        this.value = value

        afterChange(property, oldValue, value)
    }

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {  }
}
