package app.jobs

import app.context.Owner

/** An owner that work can be attached to. */
interface Attachable : Owner
