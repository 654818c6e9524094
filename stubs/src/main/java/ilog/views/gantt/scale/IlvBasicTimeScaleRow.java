// Stand-in for ILOG JViews (not served by any registry): IlvBasicTimeScaleRow.
package ilog.views.gantt.scale;

public class IlvBasicTimeScaleRow {
}
