// Stand-in for ILOG JViews (not served by any registry): a renderer that routes the links with a layout once they are drawn.
package ilog.views.sdm.renderer.graphlayout;

import ilog.views.sdm.renderer.IlvSDMRenderer;

public class IlvLinkLayoutRenderer extends IlvGraphLayoutRenderer {
    public IlvLinkLayoutRenderer(IlvSDMRenderer filtered) { super(filtered); }
}
