// Stand-in for ILOG JViews (not served by any registry): a vertical mark at a fixed time on a Gantt sheet, drawn by a renderer graphic.
package ilog.views.gantt.graphic.timeindicator;

import ilog.views.*;
import java.awt.Graphics;
import java.util.Date;

public class IlvFixedTimeIndicator extends IlvGraphic {
    private Date time;
    private IlvGraphic renderer;
    public IlvFixedTimeIndicator(Date time) { this.time = time; }
    public Date getTime() { return time; }
    public void setTime(Date d) { time = d; }
    public IlvGraphic getRenderer() { return renderer; }
    public void setRenderer(IlvGraphic g) { renderer = g; }
    @Override public IlvRect boundingBox(IlvTransformer t) { return renderer == null ? super.boundingBox(t) : renderer.boundingBox(t); }
    @Override public void draw(Graphics g, IlvTransformer t) { if (renderer != null) renderer.draw(g, t); }
}
