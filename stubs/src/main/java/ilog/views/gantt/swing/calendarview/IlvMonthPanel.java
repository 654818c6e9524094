// Stand-in for ILOG JViews (not served by any registry): a month calendar panel; also shortens labels to a width.
package ilog.views.gantt.swing.calendarview;

import java.awt.FontMetrics;

public class IlvMonthPanel extends javax.swing.JPanel {
    public static String computeDisplayedLabel(String label, FontMetrics fm, int width) {
        if (label == null || fm.stringWidth(label) <= width) return label;
        String dots = "...";
        for (int n = label.length() - 1; n > 0; n--) if (fm.stringWidth(label.substring(0, n) + dots) <= width) return label.substring(0, n) + dots;
        return "";
    }
}
