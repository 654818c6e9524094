// Stand-in for ILOG JViews (not served by any registry): IlvSwingUtil.
package ilog.views.util.swing;

public class IlvSwingUtil {
}
