// Stand-in for ILOG JViews (not served by any registry): draws an activity as a bar in a calendar view.
package ilog.views.gantt.swing.calendarview;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.util.Calendar;

public class IlvDefaultActivityCalendarRenderer {
    private Paint fillPaint = new Color(0x6699CC), strokePaint = Color.black, selectionFillPaint = new Color(0x336699), selectionStrokePaint = Color.black;
    private Stroke stroke = new BasicStroke(1);
    public void setStroke(Stroke s) { stroke = s; }
    public Stroke getStroke() { return stroke; }
    public void setFillPaint(Paint p) { fillPaint = p; }
    public Paint getFillPaint() { return fillPaint; }
    public void setStrokePaint(Paint p) { strokePaint = p; }
    public void setSelectionFillPaint(Paint p) { selectionFillPaint = p; }
    public void setSelectionStrokePaint(Paint p) { selectionStrokePaint = p; }
    public void draw(Graphics g, IlvActivity activity, boolean selected, Rectangle bounds, ComponentOrientation orientation, int start, int end) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(selected ? selectionFillPaint : fillPaint); g2.fill(bounds);
        g2.setPaint(selected ? selectionStrokePaint : strokePaint); g2.setStroke(stroke); g2.draw(bounds);
        if (activity.getName() != null) g2.drawString(activity.getName(), bounds.x + 3, bounds.y + bounds.height - 3);
    }
    public String getToolTipText(IlvActivity activity, IlvGanttModel model, Calendar calendar, MouseEvent event) { return activity.getName(); }
}
