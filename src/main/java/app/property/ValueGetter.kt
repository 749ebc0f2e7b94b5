/*
 * getValue contract without the operator modifier, so it cannot back delegation alone.
 */
package app.property

import kotlin.reflect.KProperty

@SinceKotlin("1.4")
interface ValueGetter<in T, out D> {
    fun getValue(thisRef: T, property: KProperty<*>): D
}
