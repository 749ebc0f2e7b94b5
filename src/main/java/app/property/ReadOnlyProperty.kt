/*
 * Read-only delegate contract: getValue supplies the value for the owning reference.
 */
package app.property

import kotlin.reflect.KProperty

interface ReadOnlyProperty<T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
