// Stand-in for ILOG JViews (not served by any registry): IlvAbstractJTableColumn.
package ilog.views.gantt.swing;

public abstract class IlvAbstractJTableColumn implements IlvJTableColumn {
}
