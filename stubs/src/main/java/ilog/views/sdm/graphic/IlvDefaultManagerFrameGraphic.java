// Stand-in for ILOG JViews (not served by any registry): a graphic that draws a sub-manager frame.
package ilog.views.sdm.graphic;

import ilog.views.IlvDefaultManagerFrame;

public class IlvDefaultManagerFrameGraphic extends ilog.views.IlvGraphic {
    private IlvDefaultManagerFrame frame = new IlvDefaultManagerFrame();
    public IlvDefaultManagerFrame getManagerFrame() { return frame; }
    public void setManagerFrame(IlvDefaultManagerFrame f) { frame = f; }
}
