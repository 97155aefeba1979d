package app.messaging

/** A message of [kind] carrying [value] to listeners. */
class UiMessage(@JvmField val kind: Int, @JvmField val value: Any?)
