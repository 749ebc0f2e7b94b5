/*
 * Adds setValue to the read-only contract, so delegated var properties can be written.
 */
package app.property

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V>: ReadOnlyProperty<T, V> {
    override operator fun getValue(thisRef: T, property: KProperty<*>): V

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
