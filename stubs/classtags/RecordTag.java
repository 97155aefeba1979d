// Stand-in for Expo's Record marker annotation class, named in record descriptors.
package classtags;

public @interface RecordTag {
}
