// Stand-in for ILOG JViews (not served by any registry): IlvJTable.
package ilog.views.gantt.swing;

public class IlvJTable extends javax.swing.JTable {
}
