// Stand-in for ILOG JViews (not served by any registry): where a child of a composite graphic is attached, with an offset.
package ilog.views.graphic.composite.layout;

public class IlvAttachmentConstraint {
    private IlvAttachmentLocation location = IlvAttachmentLocation.TopLeft;
    private float offsetX, offsetY;
    public IlvAttachmentConstraint() {}
    public IlvAttachmentConstraint(IlvAttachmentLocation location, float offsetX, float offsetY) { this.location = location; this.offsetX = offsetX; this.offsetY = offsetY; }
    public IlvAttachmentLocation getLocation() { return location; }
    public float getOffsetX() { return offsetX; }
    public void setOffsetX(float x) { offsetX = x; }
    public float getOffsetY() { return offsetY; }
    public void setOffsetY(float y) { offsetY = y; }
}
