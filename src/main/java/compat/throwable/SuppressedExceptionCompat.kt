package compat.throwable

import compat.platform.ThrowableCompat

/**
 * Uses the platform's [Throwable.addSuppressed] and [Throwable.getSuppressed]
 * when running outside Android or on Android API 19 and above,
 * and falls back to the [ThrowableCompat] implementation otherwise.
 */
open class SuppressedExceptionCompat :
    ThrowableCompat() {
    override fun addSuppressed(
        cause: Throwable,
        exception: Throwable
    ) {
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressedExceptions(exception: Throwable): List<Throwable> {
        return if (isAtLeastSdk(19)) {
            exception.suppressed.asList()
        } else {
            super.getSuppressedExceptions(exception)
        }
    }

    object SdkVersion {
        /** Android SDK_INT read by reflection, or null when it is unavailable or not positive. */
        @JvmField
        val sdkInt: Int? = run {
            val api = runCatching {
                // Reflection keeps this class loadable off Android, and runCatching turns any
                // lookup failure into null.
                val fieldVal = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
                if (fieldVal is Int) fieldVal else null
            }.getOrNull()
            api?.takeIf { it > 0 }
        }
    }

    fun isAtLeastSdk(desired: Int): Boolean {
        // A null level means android.os.Build is missing or unreadable, as on a plain JVM, so the
        // platform methods are used.
        val sdkInt = SdkVersion.sdkInt ?: return true
        return sdkInt >= desired
    }
}
