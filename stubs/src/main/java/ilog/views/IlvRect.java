// Stand-in for ILOG JViews (not served by any registry): a rectangle in float coordinates.
package ilog.views;

public class IlvRect extends java.awt.geom.Rectangle2D.Float {
    public IlvRect() {}
    public IlvRect(float x, float y, float w, float h) { super(x, y, w, h); }
    public IlvRect(IlvRect r) { super(r.x, r.y, r.width, r.height); }
    public int xFloor() { return (int) Math.floor(x); }
    public int yFloor() { return (int) Math.floor(y); }
    public int widthFloor() { return (int) Math.floor(width); }
    public int heightFloor() { return (int) Math.floor(height); }
    public void add(IlvRect r) { if (x == 0 && y == 0 && width == 0 && height == 0) setRect(r); else super.add(r); }
}
