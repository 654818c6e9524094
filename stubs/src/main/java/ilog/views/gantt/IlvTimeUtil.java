// Stand-in for ILOG JViews (not served by any registry): IlvTimeUtil.
package ilog.views.gantt;

public class IlvTimeUtil {
}
