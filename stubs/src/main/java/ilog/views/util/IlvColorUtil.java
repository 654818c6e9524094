// Stand-in for ILOG JViews (not served by any registry): IlvColorUtil.
package ilog.views.util;

public class IlvColorUtil {
}
