// Stand-in for ILOG JViews (not served by any registry): a text label, optionally wrapped.
package ilog.views.graphic;

import ilog.views.*;
import java.awt.Graphics;

public class IlvText extends IlvGraphic {
    public static final short WRAP_NONE = 0, WRAP_WORD = 1, WRAP_TRUNCATE = 2;
    private String label;
    private float wrappingWidth;
    private int wrappingHeight;
    private short wrappingMode;
    public IlvText(IlvPoint p, String label) { this.label = label; bbox.setRect(p.x, p.y, label == null ? 0 : 7 * label.length(), 14); }
    public String getLabel() { return label; }
    public void setLabel(String s) { label = s; }
    public void setWrappingWidth(float w) { wrappingWidth = w; if (w > 0) bbox.width = w; }
    public void setWrappingHeight(int h) { wrappingHeight = h; }
    public void setWrappingMode(short m) { wrappingMode = m; }
    /**
     * Draws one line whatever the wrapping settings, unlike JViews, whose IlvText breaks lines in
     * WRAP_WORD mode.
     */
    @Override public void draw(Graphics g, IlvTransformer t) {
        if (label == null) return;
        IlvRect r = boundingBox(t);
        g.setColor(getForeground());
        g.drawString(label, (int) r.x, (int) (r.y + g.getFontMetrics().getAscent()));
    }
}
