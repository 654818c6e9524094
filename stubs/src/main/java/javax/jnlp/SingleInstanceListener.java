// Stands in for the Java Web Start (JNLP) API, which no registry serves.
package javax.jnlp;

public interface SingleInstanceListener {
    void newActivation(String[] params);
}
