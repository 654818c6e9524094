// Stand-in for ILOG JViews (not served by any registry): IlvDayTimeScaleRow.
package ilog.views.gantt.scale;

public class IlvDayTimeScaleRow extends IlvBasicTimeScaleRow {
}
