// Stand-in for ILOG JViews (not served by any registry): the base of sheet grids: draws the shapes it computes.
package ilog.views.gantt.graphic.grid;

import java.awt.*;

public abstract class IlvGanttGrid {
    private Color foreground = new Color(0xE0E0E0);
    public Color getForeground() { return foreground; }
    public void setForeground(Color c) { foreground = c; }
    public Shape[] getGridShapes(Graphics g, boolean selection, IlvGanttGridContext context) { return new Shape[0]; }
    public void draw(Graphics g, IlvGanttGridContext context) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(foreground);
        for (Shape s : getGridShapes(g, false, context)) if (s != null) g2.draw(s);
        g2.dispose();
    }
}
