// Stand-in for kotlin-reflect's ClassDataFinder: class data by class key.
package classdata;

import names.ClassKey;

public interface ClassDataSource {
    ClassRecord findClassData(ClassKey classId);
}
