// Stand-in for ILOG JViews (not served by any registry): a graphic drawing any shape.
package ilog.views.graphic;

import ilog.views.*;
import java.awt.*;
import java.awt.geom.AffineTransform;

public class IlvGeneralPath extends IlvGraphic {
    private final Shape shape;
    private Paint fillPaint, strokePaint = Color.black;
    private Stroke stroke = new BasicStroke(1);
    public IlvGeneralPath(Shape shape) { this.shape = shape; java.awt.geom.Rectangle2D b = shape.getBounds2D(); bbox.setRect(b); }
    public Shape getShape() { return shape; }
    public void setFillPaint(Paint p) { fillPaint = p; }
    public Paint getFillPaint() { return fillPaint; }
    public void setStrokePaint(Paint p) { strokePaint = p; }
    public void setStroke(Stroke s) { stroke = s; }
    @Override public void draw(Graphics g, IlvTransformer t) {
        Graphics2D g2 = (Graphics2D) g.create();
        if (t != null) g2.transform(new AffineTransform(t.getx11(), t.getx21(), t.getx12(), t.getx22(), t.getx0(), t.gety0()));
        if (fillPaint != null) { g2.setPaint(fillPaint); g2.fill(shape); }
        if (strokePaint != null) { g2.setPaint(strokePaint); g2.setStroke(stroke); g2.draw(shape); }
        g2.dispose();
    }
}
