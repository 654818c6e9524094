// Stand-in for ILOG JViews (not served by any registry): IlvDayView.
package ilog.views.gantt.swing.calendarview;

public class IlvDayView extends javax.swing.JPanel {
}
