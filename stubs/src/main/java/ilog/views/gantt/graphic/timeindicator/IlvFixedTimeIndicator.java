// Stand-in for ILOG JViews (not served by any registry): IlvFixedTimeIndicator.
package ilog.views.gantt.graphic.timeindicator;

public class IlvFixedTimeIndicator {
}
