// Stand-in for Expo's @Field annotation class, named in property descriptors.
package fields;

public @interface ValueTag {
}
