// Stand-in for ILOG JViews (not served by any registry): a filled or outlined polygon.
package ilog.views.graphic;

import ilog.views.*;
import java.awt.Graphics;
import java.awt.Polygon;

public class IlvPolygon extends IlvGraphic {
    private final IlvPoint[] points;
    private boolean fillOn, strokeOn = true;
    public IlvPolygon(IlvPoint[] points) {
        this.points = points;
        if (points.length > 0) bbox.setRect(points[0].x, points[0].y, 0, 0);
        for (IlvPoint p : points) bbox.add(p);
    }
    public void setFillOn(boolean b) { fillOn = b; }
    @Override public void draw(Graphics g, IlvTransformer t) {
        Polygon poly = new Polygon();
        for (IlvPoint p : points) { IlvPoint q = new IlvPoint(p); if (t != null) t.apply(q); poly.addPoint(Math.round(q.x), Math.round(q.y)); }
        if (fillOn) { g.setColor(getBackground()); g.fillPolygon(poly); }
        if (strokeOn) { g.setColor(getForeground()); g.drawPolygon(poly); }
    }
}
