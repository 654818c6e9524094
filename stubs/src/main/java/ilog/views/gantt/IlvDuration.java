// Stand-in for ILOG JViews (not served by any registry): IlvDuration.
package ilog.views.gantt;

public class IlvDuration {
}
