package app.screens

/** How far a screen is from the top of its stack. */
enum class ActivityState { INACTIVE, TRANSITIONING_OR_BELOW_TOP, ON_TOP }
