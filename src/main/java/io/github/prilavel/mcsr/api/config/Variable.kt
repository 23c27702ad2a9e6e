package io.github.prilavel.mcsr.api.config

// A pointer to a field in a config
class Variable<T> {
    private var data: T? = null

    fun set(value: T) {
        data = value
    }

    fun get(): T {
        // Throws NullPointerException if no value has been set yet; use getSafe when the field may
        // be empty.
        return data!!
    }

    fun getSafe(): T? {
        return data
    }

    /**
     * The cast to T is unchecked because generics are erased, so a wrong type only fails later,
     * where the value is read as T.
     */
    internal fun forceSet(value: Any) {
        data = value as T
    }
}
