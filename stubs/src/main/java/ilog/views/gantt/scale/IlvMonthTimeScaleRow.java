// Stand-in for ILOG JViews (not served by any registry): IlvMonthTimeScaleRow.
package ilog.views.gantt.scale;

public class IlvMonthTimeScaleRow extends IlvBasicTimeScaleRow {
}
