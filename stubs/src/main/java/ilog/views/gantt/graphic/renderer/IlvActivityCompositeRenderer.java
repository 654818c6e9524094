// Stand-in for ILOG JViews (not served by any registry): draws an activity with several renderers in turn.
package ilog.views.gantt.graphic.renderer;

import ilog.views.*;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class IlvActivityCompositeRenderer extends IlvActivityRenderer {
    private final List<IlvActivityRenderer> renderers = new ArrayList<>();
    public void addRenderer(IlvActivityRenderer r) { renderers.add(r); }
    public IlvActivityRenderer getRenderer(int i) { return renderers.get(i); }
    @Override public IlvRect getBounds(IlvActivityGraphic ag, IlvTransformer t) {
        IlvRect r = null;
        for (IlvActivityRenderer x : renderers) { IlvRect b = x.getBounds(ag, t); if (r == null) r = b; else r.add(b); }
        return r == null ? super.getBounds(ag, t) : r;
    }
    @Override public void draw(Graphics g, IlvActivityGraphic ag, IlvTransformer t) { for (IlvActivityRenderer x : renderers) x.draw(g, ag, t); }
    @Override public boolean isRedrawNeeded(ActivityEvent e) { for (IlvActivityRenderer x : renderers) if (x.isRedrawNeeded(e)) return true; return false; }
}
