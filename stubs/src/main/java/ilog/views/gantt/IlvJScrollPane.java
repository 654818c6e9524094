// Stand-in for ILOG JViews (not served by any registry): IlvJScrollPane.
package ilog.views.gantt;

public class IlvJScrollPane extends javax.swing.JScrollPane {
}
