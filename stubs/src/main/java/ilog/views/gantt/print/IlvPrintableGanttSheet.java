// Stand-in for ILOG JViews (not served by any registry): the rows of a Gantt sheet from a first row, over a time range, printed into an area.
package ilog.views.gantt.print;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.util.print.IlvPrintableComponent;
import ilog.views.util.print.IlvUnit;
import java.awt.*;
import java.util.Date;

public class IlvPrintableGanttSheet extends IlvPrintableComponent {
    private final IlvGanttSheet sheet;
    private final Date start;
    private final IlvDuration duration;
    private final int firstRow;
    public IlvPrintableGanttSheet(IlvGanttSheet sheet, IlvUnit.Rectangle area, Date start, IlvDuration duration, int firstRow, int step) { super(area); this.sheet = sheet; this.start = start; this.duration = duration; this.firstRow = firstRow; }
    protected Component getComponent() { return sheet; }
    protected Rectangle getSource() { int y = sheet.getGanttConfiguration().getRowTop(firstRow); return new Rectangle(0, y, sheet.getWidth(), (int) Math.round(getArea().getHeight())); }
    @Override public void print(Graphics2D g) {
        Date t = sheet.getVisibleTime(); IlvDuration d = sheet.getVisibleDuration();
        sheet.setVisibleDuration(duration); sheet.setVisibleTime(start);
        try { super.print(g); } finally { sheet.setVisibleDuration(d); sheet.setVisibleTime(t); }
    }
}
