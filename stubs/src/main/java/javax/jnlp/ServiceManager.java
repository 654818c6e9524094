// Stands in for the Java Web Start (JNLP) API, which no registry serves.
package javax.jnlp;

import java.awt.Desktop;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Looks up the services that a program started without Web Start can still have: the single-instance
 * service (this process is the only instance, so no other launch reaches its listeners) and the basic
 * service (documents open in the desktop's browser). Any other service is unavailable.
 */
public final class ServiceManager {
    private static final List<SingleInstanceListener> LISTENERS = new CopyOnWriteArrayList<SingleInstanceListener>();

    private ServiceManager() { }

    public static Object lookup(String name) throws UnavailableServiceException {
        if ("javax.jnlp.SingleInstanceService".equals(name))
            return new SingleInstanceService() {
                public void addSingleInstanceListener(SingleInstanceListener listener) { LISTENERS.add(listener); }
                public void removeSingleInstanceListener(SingleInstanceListener listener) { LISTENERS.remove(listener); }
            };
        if ("javax.jnlp.BasicService".equals(name))
            return new BasicService() {
                public boolean showDocument(URL url) {
                    try {
                        Desktop.getDesktop().browse(url.toURI());
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            };
        throw new UnavailableServiceException("No Web Start host provides " + name);
    }
}
