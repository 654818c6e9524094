// Stand-in for ILOG JViews (not served by any registry): a grid of horizontal lines between rows.
package ilog.views.gantt.graphic.grid;

import ilog.views.gantt.graphic.IlvGanttRow;
import java.awt.*;
import java.awt.geom.Line2D;

public class IlvHorizontalGanttGrid extends IlvGanttGrid {
    @Override public Shape[] getGridShapes(Graphics g, boolean selection, IlvGanttGridContext c) {
        int n = c.getVisibleGanttRowCount(), w = c.getGanttSheet().getWidth();
        Shape[] out = new Shape[n];
        for (int i = 0; i < n; i++) { IlvGanttRow r = c.getVisibleGanttRowAt(i); int y = r.getTop() + r.getHeight() - 1; out[i] = new Line2D.Float(0, y, w, y); }
        return out;
    }
}
