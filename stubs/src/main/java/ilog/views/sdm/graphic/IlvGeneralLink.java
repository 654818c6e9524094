// Stand-in for ILOG JViews (not served by any registry): a diagram link drawn as a line with an arrow between two graphics.
package ilog.views.sdm.graphic;

import ilog.views.*;
import java.awt.*;

/**
 * Always draws a straight line from the source's right edge to the target's left edge, arrow
 * pointing right; orthogonal, crossing mode and mode are stored but ignored, unlike JViews.
 */
public class IlvGeneralLink extends IlvGraphic {
    private IlvGraphic from, to;
    private boolean oriented, orthogonal;
    private int crossingMode, mode;
    private float lineWidth = 1, arrowRatio = 1;
    private float[] lineStyle;
    private Color arrowColor = Color.black;
    public IlvGraphic getFrom() { return from; }
    public void setFrom(IlvGraphic g) { from = g; }
    public IlvGraphic getTo() { return to; }
    public void setTo(IlvGraphic g) { to = g; }
    public void setOriented(boolean b) { oriented = b; }
    public void setOrthogonal(boolean b) { orthogonal = b; }
    public void setCrossingMode(int m) { crossingMode = m; }
    public void setMode(int m) { mode = m; }
    public void setLineWidth(float w) { lineWidth = w; }
    public void setArrowRatio(float r) { arrowRatio = r; }
    public void setArrowColor(Color c) { arrowColor = c; }
    public void setLineStyle(float[] s) { lineStyle = s; }
    @Override public IlvRect boundingBox(IlvTransformer t) {
        if (from == null || to == null) return super.boundingBox(t);
        IlvRect r = from.boundingBox(t); r.add(to.boundingBox(t)); return r;
    }
    @Override public void draw(Graphics g, IlvTransformer t) {
        if (from == null || to == null) return;
        IlvRect a = from.boundingBox(t), b = to.boundingBox(t);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(getForeground());
        g2.setStroke(lineStyle == null ? new BasicStroke(lineWidth) : new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, lineStyle, 0));
        g2.drawLine((int) a.getMaxX(), (int) a.getCenterY(), (int) b.getMinX(), (int) b.getCenterY());
        if (oriented) { g2.setColor(arrowColor); int x = (int) b.getMinX(), y = (int) b.getCenterY(), s = (int) (3 * arrowRatio); g2.fillPolygon(new int[] {x, x - s, x - s}, new int[] {y, y - s, y + s}, 3); }
        g2.dispose();
    }
}
