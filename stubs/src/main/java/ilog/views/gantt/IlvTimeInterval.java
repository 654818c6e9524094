// Stand-in for ILOG JViews (not served by any registry): IlvTimeInterval.
package ilog.views.gantt;

public class IlvTimeInterval {
}
