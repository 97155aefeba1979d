package app.holder

/** Holds the object that TaggedHolder's apply forwards to. */
class Forwarder(@JvmField val delegate: Any?)
