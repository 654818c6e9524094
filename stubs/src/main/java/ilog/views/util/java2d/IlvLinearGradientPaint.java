// Stand-in for ILOG JViews (not served by any registry): a linear gradient paint; when adapting, its end points are fractions of the painted shape's bounds.
package ilog.views.util.java2d;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public class IlvLinearGradientPaint implements Paint {
    private final Point2D start, end;
    private final float[] stops;
    private final Color[] colors;
    private final MultipleGradientPaint.CycleMethod cycle;
    private final boolean adapting;
    public IlvLinearGradientPaint(Point2D start, Point2D end, float[] stops, Color[] colors, short spreadMethod, boolean adapting) {
        this.start = start; this.end = end; this.stops = stops; this.colors = colors; this.adapting = adapting;
        cycle = spreadMethod == 1 ? MultipleGradientPaint.CycleMethod.REFLECT : spreadMethod == 2 ? MultipleGradientPaint.CycleMethod.REPEAT : MultipleGradientPaint.CycleMethod.NO_CYCLE;
    }
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
        Point2D s = start, e = end;
        if (adapting && userBounds != null) {
            s = new Point2D.Double(userBounds.getX() + start.getX() * userBounds.getWidth(), userBounds.getY() + start.getY() * userBounds.getHeight());
            e = new Point2D.Double(userBounds.getX() + end.getX() * userBounds.getWidth(), userBounds.getY() + end.getY() * userBounds.getHeight());
        }
        if (s.distance(e) < 1e-6) e = new Point2D.Double(s.getX(), s.getY() + 1);
        return new LinearGradientPaint(s, e, stops, colors, cycle).createContext(cm, deviceBounds, userBounds, xform, hints);
    }
    public int getTransparency() { for (Color c : colors) if (c.getAlpha() != 255) return TRANSLUCENT; return OPAQUE; }
}
