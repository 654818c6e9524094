// Stand-in for ILOG JViews (not served by any registry): an affine view transformation (x' = x11*x + x12*y + x0, y' = x21*x + x22*y + y0).
package ilog.views;

public class IlvTransformer {
    private double x11 = 1, x12, x21, x22 = 1, x0, y0;
    public IlvTransformer() {}
    public IlvTransformer(double x11, double x12, double x21, double x22, double x0, double y0) { this.x11 = x11; this.x12 = x12; this.x21 = x21; this.x22 = x22; this.x0 = x0; this.y0 = y0; }
    public double getx11() { return x11; }
    public double getx12() { return x12; }
    public double getx21() { return x21; }
    public double getx22() { return x22; }
    public double getx0() { return x0; }
    public double gety0() { return y0; }
    public double zoomXFactor() { return Math.sqrt(x11 * x11 + x21 * x21); }
    public boolean isIdentity() { return x11 == 1 && x12 == 0 && x21 == 0 && x22 == 1 && x0 == 0 && y0 == 0; }
    public void apply(IlvPoint p) { double x = p.x; p.x = (float) (x11 * x + x12 * p.y + x0); p.y = (float) (x21 * x + x22 * p.y + y0); }
    public void inverse(IlvPoint p) {
        double d = x11 * x22 - x12 * x21, x = p.x - x0, y = p.y - y0;
        p.x = (float) ((x22 * x - x12 * y) / d); p.y = (float) ((x11 * y - x21 * x) / d);
    }
    /**
     * This stub maps only two opposite corners and spans them, so under rotation or shear the
     * result is not the bounding box of all four transformed corners, which is what JViews
     * returns.
     */
    public void apply(IlvRect r) { IlvPoint a = new IlvPoint(r.x, r.y), b = new IlvPoint(r.x + r.width, r.y + r.height); apply(a); apply(b); set(r, a, b); }
    public void inverse(IlvRect r) { IlvPoint a = new IlvPoint(r.x, r.y), b = new IlvPoint(r.x + r.width, r.y + r.height); inverse(a); inverse(b); set(r, a, b); }
    private static void set(IlvRect r, IlvPoint a, IlvPoint b) { r.setFrameFromDiagonal(a, b); }
    @Override public boolean equals(Object o) {
        if (!(o instanceof IlvTransformer)) return false;
        IlvTransformer t = (IlvTransformer) o;
        return t.x11 == x11 && t.x12 == x12 && t.x21 == x21 && t.x22 == x22 && t.x0 == x0 && t.y0 == y0;
    }
    @Override public int hashCode() { return java.util.Objects.hash(x11, x12, x21, x22, x0, y0); }
}
