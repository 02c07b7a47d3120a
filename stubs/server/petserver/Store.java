// Stand-in server's in-memory data (see PetServer).
package petserver;

/** Everything the stand-in server holds; each area's endpoints keep their data here. */
public class Store {

    /** The newest app version that api/appUpdate offers. */
    public static class AppVersion {
        public int versionCode = 1;
        public int force;
        public String remark = "";
        public String url = "";
    }

    public final AppVersion appVersion = new AppVersion();
}
