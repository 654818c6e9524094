// Stand-in for ILOG JViews (not served by any registry): draws the displayed property of an activity next to another renderer.
package ilog.views.gantt.graphic.renderer;

import ilog.views.*;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.property.IlvActivityNameProperty;
import java.awt.*;

public class IlvActivityLabel extends IlvActivityRenderer {
    private final IlvActivityRenderer renderer;
    private Color foreground = Color.black;
    private Font font;
    private int horizontalAlignment = javax.swing.SwingConstants.LEFT;
    private float offset = 2;
    public IlvActivityLabel(IlvActivityRenderer renderer) { this.renderer = renderer; setDisplayedProperty(new IlvActivityNameProperty()); }
    public IlvActivityRenderer getMainRenderer() { return renderer; }
    public Font getFont() { return font; }
    public void setFont(Font f) { font = f; }
    public int getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(int a) { horizontalAlignment = a; }
    public float getOffset() { return offset; }
    public void setOffset(float o) { offset = o; }
    public void setForeground(Color c) { foreground = c; }
    protected String getText(IlvActivityGraphic ag) { return getDisplayedProperty() == null ? null : getDisplayedProperty().getValue(ag.getActivity()); }
    @Override public IlvRect getBounds(IlvActivityGraphic ag, IlvTransformer t) {
        IlvRect b = renderer == null ? super.getBounds(ag, t) : renderer.getBounds(ag, t);
        String s = getText(ag);
        float w = s == null ? 0 : 6 * s.length();
        float x = horizontalAlignment == javax.swing.SwingConstants.CENTER ? b.x + (b.width - w) / 2 : horizontalAlignment == javax.swing.SwingConstants.RIGHT ? b.x - w - offset : b.x + b.width + offset;
        return new IlvRect(x, b.y, w, b.height);
    }
    @Override public void draw(Graphics g, IlvActivityGraphic ag, IlvTransformer t) {
        String s = getText(ag);
        if (s == null) return;
        IlvRect r = getBounds(ag, t);
        g.setColor(foreground);
        if (font != null) g.setFont(font);
        g.drawString(s, (int) r.x, (int) (r.y + (r.height + g.getFontMetrics().getAscent()) / 2));
    }
}
