// Stands in for the Java Web Start (JNLP) API, which no registry serves.
package javax.jnlp;

public class UnavailableServiceException extends Exception {
    public UnavailableServiceException() { }
    public UnavailableServiceException(String message) { super(message); }
}
