// Stand-in for ILOG JViews (not served by any registry): IlvQuarterTimeScaleRow.
package ilog.views.gantt.scale;

public class IlvQuarterTimeScaleRow extends IlvBasicTimeScaleRow {
}
