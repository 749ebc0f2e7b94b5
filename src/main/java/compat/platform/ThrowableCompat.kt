package compat.platform

/**
 * Suppressed exceptions on any runtime: Throwable.addSuppressed and getSuppressed are looked up by
 * reflection, so where the platform lacks them adding does nothing and the list is empty.
 */
open class ThrowableCompat {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectThrowable.addSuppressed?.invoke(cause, exception)
    }

    open fun getSuppressedExceptions(exception: Throwable): List<Throwable> {
        val suppressed = ReflectThrowable.getSuppressed?.invoke(exception)
        return (suppressed as? Array<*>)?.filterIsInstance<Throwable>() ?: emptyList()
    }

    private object ReflectThrowable {
        val addSuppressed = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        val getSuppressed = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
