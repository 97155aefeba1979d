/*
 * The shared factory lives in instance, which starts null. lock is the object to synchronize on,
 * and watcherClass stays null until it is set.
 */
package app.holder

import android.text.Editable

/** The Editable.Factory shared by every EditText that TaggedHolder(editText) wraps. */
class EditableFactory : Editable.Factory() {
    companion object {
        @JvmField var instance: EditableFactory? = null
        @JvmField val lock = Any()
        /** DynamicLayout's ChangeWatcher class, when it can be loaded. */
        @JvmField var watcherClass: Class<*>? = null
    }
}
