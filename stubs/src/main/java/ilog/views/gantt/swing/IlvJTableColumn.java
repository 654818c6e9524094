// Stand-in for ILOG JViews (not served by any registry): IlvJTableColumn.
package ilog.views.gantt.swing;

public interface IlvJTableColumn {
}
