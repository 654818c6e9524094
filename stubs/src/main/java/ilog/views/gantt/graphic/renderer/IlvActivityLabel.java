// Stand-in for ILOG JViews (not served by any registry): draws the displayed property of an activity next to another renderer.
package ilog.views.gantt.graphic.renderer;

import ilog.views.*;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.property.IlvActivityNameProperty;
import java.awt.*;

public class IlvActivityLabel extends IlvActivityRenderer {
    private final IlvActivityRenderer renderer;
    private Color foreground = Color.black;
    public IlvActivityLabel(IlvActivityRenderer renderer) { this.renderer = renderer; setDisplayedProperty(new IlvActivityNameProperty()); }
    public IlvActivityRenderer getRenderer() { return renderer; }
    public void setForeground(Color c) { foreground = c; }
    protected String getText(IlvActivityGraphic ag) { return getDisplayedProperty() == null ? null : getDisplayedProperty().getValue(ag.getActivity()); }
    @Override public IlvRect getBounds(IlvActivityGraphic ag, IlvTransformer t) {
        IlvRect b = renderer == null ? super.getBounds(ag, t) : renderer.getBounds(ag, t);
        String s = getText(ag);
        return new IlvRect(b.x + b.width + 2, b.y, s == null ? 0 : 6 * s.length(), b.height);
    }
    @Override public void draw(Graphics g, IlvActivityGraphic ag, IlvTransformer t) {
        String s = getText(ag);
        if (s == null) return;
        IlvRect r = getBounds(ag, t);
        g.setColor(foreground);
        g.drawString(s, (int) r.x, (int) (r.y + (r.height + g.getFontMetrics().getAscent()) / 2));
    }
}
