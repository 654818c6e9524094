// Stand-in for ILOG JViews (not served by any registry): IlvTreeColumn.
package ilog.views.gantt.swing;

public class IlvTreeColumn extends IlvAbstractJTableColumn {
}
