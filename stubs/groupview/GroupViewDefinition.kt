// Stand-in for Expo's group view definition: marks a view definition as a view group.
package groupview

class GroupViewDefinition(val kind: Int)
