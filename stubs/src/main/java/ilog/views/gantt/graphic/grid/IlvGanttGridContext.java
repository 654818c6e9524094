// Stand-in for ILOG JViews (not served by any registry): what a sheet grid is told when it draws: converter, transformer, visible rows, clip.
package ilog.views.gantt.graphic.grid;

import ilog.views.*;
import ilog.views.gantt.graphic.*;
import java.awt.Rectangle;

public class IlvGanttGridContext {
    private final IlvGanttSheet sheet;
    public IlvGanttGridContext(IlvGanttSheet sheet) { this.sheet = sheet; }
    public IlvGanttSheet getGanttSheet() { return sheet; }
    public IlvTimeConverter getTimeConverter() { return sheet.getTimeConverter(); }
    public IlvTransformer getTransformer() { return sheet.getTransformer(); }
    public Rectangle getBounds() { return new Rectangle(0, 0, sheet.getWidth(), sheet.getHeight()); }
    public int getVisibleGanttRowCount() { return sheet.getGanttRowCount(); }
    public IlvGanttRow getVisibleGanttRowAt(int i) { return sheet.getVisibleGanttRowAt(i); }
    public IlvGanttRow getVisibleGanttRowAt(IlvPoint p) { return sheet.ganttRowFromPosition(Math.round(p.y)); }
}
