// Stand-in for ILOG JViews (not served by any registry): routes links on a grid (links here are drawn straight between their nodes, so this only keeps its settings).
package ilog.views.graphlayout.link.longlink;

import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvNodeSideFilter;

public class IlvLongLinkLayout extends IlvGraphLayout {
    private int globalLinkStyle;
    private float hOffset, vOffset;
    private boolean interGraphLinks;
    private IlvNodeSideFilter filter;
    public void setGlobalLinkStyle(int s) { globalLinkStyle = s; }
    public void setHorizontalGridOffset(float f) { hOffset = f; }
    public void setVerticalGridOffset(float f) { vOffset = f; }
    public void setInterGraphLinksMode(boolean b) { interGraphLinks = b; }
    public void setNodeSideFilter(IlvNodeSideFilter f) { filter = f; }
}
