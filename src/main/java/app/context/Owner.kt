package app.context

/** An owner of attached work. */
interface Owner
