// Stand-in for expo-video's DRMOptions record.
package expo.modules.video.records;

import java.util.Map;

public class DRMOptions {
    public String licenseServer;
    public Map<String, String> headers;
    public boolean multiKey;
}
