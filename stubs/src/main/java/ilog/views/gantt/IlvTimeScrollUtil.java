// Stand-in for ILOG JViews (not served by any registry): IlvTimeScrollUtil.
package ilog.views.gantt;

public class IlvTimeScrollUtil {
}
