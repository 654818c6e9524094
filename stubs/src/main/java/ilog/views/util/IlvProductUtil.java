// Stand-in for ILOG JViews (not served by any registry): records the name of the application using the library.
package ilog.views.util;

public final class IlvProductUtil {
    private static String application;
    private IlvProductUtil() {}
    public static void registerApplication(String name) { application = name; }
}
