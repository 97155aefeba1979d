package app.screens

/** Something that hosts a screen. */
interface ScreenHost
