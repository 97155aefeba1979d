// Stand-in for kotlin-reflect's ReflectClassUtil.classId: the key of a loaded class.
package reflect;

import names.ClassKey;

public final class ReflectClassIds {
    public static ClassKey classKeyOf(Class<?> klass) {
        return new ClassKey(klass.getName());
    }
}
