// Stand-in for ILOG JViews (not served by any registry): a point of a box that a child is attached to.
package ilog.views.graphic.composite.layout;

public final class IlvAttachmentLocation {
    public static final IlvAttachmentLocation TopLeft = new IlvAttachmentLocation(0, 0), TopCenter = new IlvAttachmentLocation(.5f, 0), TopRight = new IlvAttachmentLocation(1, 0),
        BottomLeft = new IlvAttachmentLocation(0, 1), BottomCenter = new IlvAttachmentLocation(.5f, 1), BottomRight = new IlvAttachmentLocation(1, 1), Center = new IlvAttachmentLocation(.5f, .5f);
    private final float fx, fy;
    private IlvAttachmentLocation(float fx, float fy) { this.fx = fx; this.fy = fy; }
    public float getXFraction() { return fx; }
    public float getYFraction() { return fy; }
}
