// Stand-in for ILOG JViews (not served by any registry): a grid of vertical lines, one per day.
package ilog.views.gantt.graphic.grid;

import java.awt.*;
import java.awt.geom.Line2D;
import java.util.*;
import java.util.List;

public class IlvVerticalGanttGrid extends IlvGanttGrid {
    private Calendar calendar = Calendar.getInstance();
    /** A copy of the calendar the grid steps its days with. */
    public Calendar getCalendar() { return (Calendar) calendar.clone(); }
    public void setCalendar(Calendar c) { calendar = (Calendar) c.clone(); }
    @Override public Shape[] getGridShapes(Graphics g, boolean selection, IlvGanttGridContext c) {
        List<Shape> out = new ArrayList<>();
        Calendar cal = getCalendar();
        cal.setTime(c.getGanttSheet().getTime(0));
        ilog.views.util.time.IlvCalendarUtil.dayFloor(cal);
        int w = c.getGanttSheet().getWidth(), h = c.getGanttSheet().getHeight();
        for (int i = 0; i < 2000; i++) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            int x = c.getGanttSheet().getPosition(cal.getTime());
            if (x > w) break;
            if (include(cal)) out.add(new Line2D.Float(x, 0, x, h));
        }
        return out.toArray(new Shape[0]);
    }
    protected boolean include(Calendar day) { return true; }
}
