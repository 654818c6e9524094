// Stand-in for ILOG JViews (not served by any registry): IlvMonthPanel.
package ilog.views.gantt.swing.calendarview;

public class IlvMonthPanel extends javax.swing.JPanel {
}
