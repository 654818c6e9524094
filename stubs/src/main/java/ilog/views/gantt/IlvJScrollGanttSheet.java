// Stand-in for ILOG JViews (not served by any registry): the scroll pane of a Gantt sheet, with the time scale as column header.
package ilog.views.gantt;

import ilog.views.gantt.graphic.IlvGanttSheet;
import javax.swing.JScrollPane;

public class IlvJScrollGanttSheet extends JScrollPane {
    public IlvJScrollGanttSheet(IlvGanttSheet sheet) { super(sheet, VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_NEVER); }
    public IlvGanttSheet getGanttSheet() { return (IlvGanttSheet) getViewport().getView(); }
}
