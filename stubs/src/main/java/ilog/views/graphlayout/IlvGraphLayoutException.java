// Stand-in for ILOG JViews (not served by any registry): a failure of a graph layout.
package ilog.views.graphlayout;

public class IlvGraphLayoutException extends Exception {
    public IlvGraphLayoutException(String message) { super(message); }
}
