// Stands in for the Java Web Start (JNLP) API, which no registry serves.
package javax.jnlp;

/** Looks up Web Start services; with no Web Start host running, none is available. */
public final class ServiceManager {
    private ServiceManager() { }

    public static Object lookup(String name) throws UnavailableServiceException {
        throw new UnavailableServiceException("No Web Start host provides " + name);
    }
}
