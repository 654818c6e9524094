// Stand-in for ILOG JViews (not served by any registry): a straight line.
package ilog.views.graphic;

import ilog.views.*;
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class IlvLine extends IlvGraphic {
    private final IlvPoint from, to;
    private float lineWidth = 1;
    public IlvLine(float x1, float y1, float x2, float y2) {
        from = new IlvPoint(x1, y1); to = new IlvPoint(x2, y2);
        bbox.setFrameFromDiagonal(from, to);
    }
    public void setLineWidth(float w) { lineWidth = w; }
    public float getLineWidth() { return lineWidth; }
    @Override public void draw(Graphics g, IlvTransformer t) {
        IlvPoint a = new IlvPoint(from), b = new IlvPoint(to);
        if (t != null) { t.apply(a); t.apply(b); }
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(getForeground()); g2.setStroke(new BasicStroke(lineWidth));
        g2.drawLine(Math.round(a.x), Math.round(a.y), Math.round(b.x), Math.round(b.y));
        g2.dispose();
    }
}
