// Stand-in for ILOG JViews (not served by any registry): IlvJScrollGanttSheet.
package ilog.views.gantt;

public class IlvJScrollGanttSheet extends javax.swing.JScrollPane {
}
