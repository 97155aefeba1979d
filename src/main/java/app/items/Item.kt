package app.items

/** An item handed through unchanged. */
open class Item
