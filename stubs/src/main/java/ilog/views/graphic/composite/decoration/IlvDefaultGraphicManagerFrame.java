// Stand-in for ILOG JViews (not served by any registry): a sub-manager frame drawn by a graphic, with an expand icon and margins.
package ilog.views.graphic.composite.decoration;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerFrame;

public class IlvDefaultGraphicManagerFrame implements IlvManagerFrame {
    private final IlvGraphic frameGraphic, icon;
    private final int iconPosition, left, right, top, bottom;
    private final boolean iconOnFrame;
    public IlvDefaultGraphicManagerFrame(IlvGraphic frameGraphic, IlvGraphic icon, int iconPosition, int left, int right, int top, int bottom, boolean iconOnFrame) {
        this.frameGraphic = frameGraphic; this.icon = icon; this.iconPosition = iconPosition;
        this.left = left; this.right = right; this.top = top; this.bottom = bottom; this.iconOnFrame = iconOnFrame;
    }
    public IlvGraphic getFrameGraphic() { return frameGraphic; }
    public IlvGraphic getIcon() { return icon; }
}
