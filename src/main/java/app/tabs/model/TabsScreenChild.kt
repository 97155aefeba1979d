package app.tabs.model

/** A child of a tab screen; parent is the screen it belongs to. */
class TabsScreenChild(val parent: TabsScreenNode?)
