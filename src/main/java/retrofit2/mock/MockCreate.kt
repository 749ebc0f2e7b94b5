package retrofit2.mock

/**
 * Creates a behavior delegate for the service interface [T].
 *
 * @see MockRetrofit.create
 */
inline fun <reified T> MockRetrofit.create(): BehaviorDelegate<T> {
    // The reified type lets callers write create<Service>() without passing the class.
    return create(T::class.java)
}
