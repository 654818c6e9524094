// Stand-in for ILOG JViews (not served by any registry): the graphic of one activity in a Gantt sheet row, drawn by its renderer.
package ilog.views.gantt.graphic;

import ilog.views.*;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.graphic.renderer.IlvActivityRenderer;
import java.awt.Graphics;

public class IlvActivityGraphic extends IlvGraphic {
    private final IlvGanttRow row;
    private final IlvActivity activity;
    private IlvActivityRenderer renderer;
    public IlvActivityGraphic(IlvGanttRow row, IlvActivity activity, IlvActivityRenderer renderer) { this.row = row; this.activity = activity; this.renderer = renderer; }
    public IlvActivity getActivity() { return activity; }
    public IlvGanttRow getGanttRow() { return row; }
    public IlvActivityRenderer getActivityRenderer() { return renderer; }
    public void setActivityRenderer(IlvActivityRenderer r) { renderer = r; }
    public float getDefinitionX() { return activity.getStartTime() == null ? 0 : (float) row.getTimeConverter().getUnits(activity.getStartTime()); }
    public float getDefinitionWidth() { return activity.getEndTime() == null ? 0 : (float) row.getTimeConverter().getUnits(activity.getEndTime()) - getDefinitionX(); }
    public IlvRect getDefinitionRect() { return new IlvRect(getDefinitionX(), row.getTop(), getDefinitionWidth(), row.getHeight()); }
    @Override public IlvRect boundingBox(IlvTransformer t) { return renderer == null ? new IlvRect() : renderer.getBounds(this, t); }
    @Override public void draw(Graphics g, IlvTransformer t) { if (renderer != null) renderer.draw(g, this, t); }
    @Override public IlvSelection makeSelection() { return renderer == null ? super.makeSelection() : renderer.makeSelection(this); }
    @Override public String getToolTipText() { return renderer == null ? null : renderer.getToolTipText(this, null, getGanttRow().getSheet().getTransformer()); }
    @Override public IlvManager getGraphicBag() { return row.getSheet().getManager(); }
}
