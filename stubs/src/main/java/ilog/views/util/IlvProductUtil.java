// Stand-in for ILOG JViews (not served by any registry): IlvProductUtil.
package ilog.views.util;

public class IlvProductUtil {
}
