// Stand-in for ILOG JViews (not served by any registry): a length unit for print layout, with points (1/72 inch) as the base.
package ilog.views.util.print;

public final class IlvUnit {
    public static final IlvUnit POINTS = new IlvUnit(1), INCHES = new IlvUnit(72), CM = new IlvUnit(72 / 2.54), MM = new IlvUnit(72 / 25.4);
    private final double points;
    private IlvUnit(double points) { this.points = points; }
    public double toPoints(double v) { return v * points; }
    public double fromPoints(double v) { return v / points; }

    public static class Point {
        private final double x, y;
        public Point(double x, double y, IlvUnit unit) { this.x = unit.toPoints(x); this.y = unit.toPoints(y); }
        public double getX() { return x; }
        public double getY() { return y; }
        public double getXAs(IlvUnit u) { return u.fromPoints(x); }
        public double getYAs(IlvUnit u) { return u.fromPoints(y); }
    }
    public static class Rectangle {
        private final double x, y;
        private double w, h;
        public Rectangle(double x, double y, double w, double h, IlvUnit unit) { this.x = unit.toPoints(x); this.y = unit.toPoints(y); this.w = unit.toPoints(w); this.h = unit.toPoints(h); }
        public double getX() { return x; }
        public double getY() { return y; }
        public double getWidth() { return w; }
        public double getHeight() { return h; }
        public void setSize(double width, double height) { w = width; h = height; }
        public double getXAs(IlvUnit u) { return u.fromPoints(x); }
        public double getYAs(IlvUnit u) { return u.fromPoints(y); }
        public double getWidthAs(IlvUnit u) { return u.fromPoints(w); }
        public double getHeightAs(IlvUnit u) { return u.fromPoints(h); }
        public java.awt.geom.Rectangle2D toRectangle2D() { return new java.awt.geom.Rectangle2D.Double(x, y, w, h); }
    }
}
