// Stand-in for ILOG JViews (not served by any registry): IlvJTableHeader.
package ilog.views.gantt.swing;

public class IlvJTableHeader extends javax.swing.table.JTableHeader {
}
