// Stand-in for the Flutter embedding (io.flutter, not served by any registry): the name under which
// the app's flutterext code refers to FlutterInjector; only what the app calls.
package w4;

/** FlutterInjector: the process-wide holder of the Flutter loader. */
public final class a_2 {

    /** FlutterLoader: finds the app's Flutter assets. */
    public static final class Loader {
        /** findAppBundlePath(): the assets folder Flutter apps are packaged with. */
        public String g() {
            return "flutter_assets";
        }
    }

    private static final a_2 INSTANCE = new a_2();
    private final Loader loader = new Loader();

    /** instance(). */
    public static a_2 e() {
        return INSTANCE;
    }

    /** flutterLoader(). */
    public Loader c() {
        return loader;
    }
}
