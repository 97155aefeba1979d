/*
 * Pairs an owner with an optional second value. As an executor holder it always returns the owner
 * as the factory, never extra.
 */
package app.common

import jsruntime.ExecutorHolder

/**
 * Holds an [owner] and an optional [extra] value: a view for its keyboard controller, a React host,
 * or a JS executor factory with its bundle loader as context-creation parameters.
 */
class ViewWrapper(@JvmField val owner: Any?, @JvmField val extra: Any?) : ExecutorHolder {
    constructor(owner: Any?) : this(owner, null)

    override fun getExecutorFactory(): Any? = owner
}
