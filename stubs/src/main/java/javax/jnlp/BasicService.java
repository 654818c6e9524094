// Stands in for the Java Web Start (JNLP) API, which no registry serves.
package javax.jnlp;

import java.net.URL;

public interface BasicService {
    boolean showDocument(URL url);
}
