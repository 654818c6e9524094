// Stand-in for ILOG JViews (not served by any registry): a point in float coordinates.
package ilog.views;

public class IlvPoint extends java.awt.geom.Point2D.Float {
    public IlvPoint() {}
    public IlvPoint(float x, float y) { super(x, y); }
    public IlvPoint(IlvPoint p) { super(p.x, p.y); }
    public int xFloor() { return (int) Math.floor(x); }
    public int yFloor() { return (int) Math.floor(y); }
}
