// Stand-in for ILOG JViews (not served by any registry): one row of a Gantt sheet and the activity graphics in it.
package ilog.views.gantt.graphic;

import ilog.views.gantt.IlvHierarchyNode;

public class IlvGanttRow {
    private final IlvGanttSheet sheet;
    private final IlvHierarchyNode node;
    private final int top, height;
    private final IlvActivityGraphic[] graphics;
    IlvGanttRow(IlvGanttSheet sheet, IlvHierarchyNode node, int top, int height, IlvActivityGraphic[] graphics) { this.sheet = sheet; this.node = node; this.top = top; this.height = height; this.graphics = graphics; }
    public IlvGanttSheet getSheet() { return sheet; }
    public IlvHierarchyNode getNode() { return node; }
    public int getTop() { return top; }
    public int getHeight() { return height; }
    public IlvTimeConverter getTimeConverter() { return sheet.getTimeConverter(); }
    public IlvActivityGraphic[] getActivityGraphics() { return graphics.clone(); }
    public int getActivityGraphicCount() { return graphics.length; }
    public IlvActivityGraphic getActivityGraphic(int i) { return graphics[i]; }
}
