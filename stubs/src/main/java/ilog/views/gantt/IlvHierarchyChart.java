// Stand-in for ILOG JViews (not served by any registry): IlvHierarchyChart.
package ilog.views.gantt;

public class IlvHierarchyChart extends javax.swing.JPanel {
}
