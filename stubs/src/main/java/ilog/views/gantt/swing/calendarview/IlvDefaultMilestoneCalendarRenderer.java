// Stand-in for ILOG JViews (not served by any registry): draws a milestone as a diamond in a calendar view.
package ilog.views.gantt.swing.calendarview;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.util.Calendar;

public class IlvDefaultMilestoneCalendarRenderer {
    private Paint fillPaint = Color.black, selectionFillPaint = Color.black, selectionStrokePaint = Color.black;
    public void setFillPaint(Paint p) { fillPaint = p; }
    public void setSelectionFillPaint(Paint p) { selectionFillPaint = p; }
    public void setSelectionStrokePaint(Paint p) { selectionStrokePaint = p; }
    public void draw(Graphics g, IlvActivity activity, boolean selected, Rectangle bounds, Color prevColor, ComponentOrientation orientation) {
        int h = bounds.height / 2, x = bounds.x + h, y = bounds.y + h;
        Polygon p = new Polygon(new int[] {x - h, x, x + h, x}, new int[] {y, y - h, y, y + h}, 4);
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(selected ? selectionFillPaint : fillPaint); g2.fill(p);
        if (selected) { g2.setPaint(selectionStrokePaint); g2.draw(p); }
        if (activity.getName() != null) g2.drawString(activity.getName(), x + h + 3, bounds.y + bounds.height - 3);
    }
    public String getToolTipText(IlvActivity activity, IlvGanttModel model, Calendar calendar, MouseEvent event) { return activity.getName(); }
}
