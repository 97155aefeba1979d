package app.holders

/** Holds one value. */
class Holder(@JvmField var value: Any?)
