// Stand-in for ILOG JViews (not served by any registry): IlvGraphLayoutException.
package ilog.views.graphlayout;

public class IlvGraphLayoutException extends Exception {
}
