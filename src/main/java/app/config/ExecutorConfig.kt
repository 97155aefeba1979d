/*
 * The class holds no settings fields, only a companion tag string.
 */
package app.config

/** Settings a Hermes executor factory is built from. */
class ExecutorConfig {
    companion object {
        const val tag = "ExecutorConfig"
    }
}
