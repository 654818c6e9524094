// Stand-in for ILOG JViews (not served by any registry): a renderer that nests the children of a node in sub-graphers.
package ilog.views.sdm.renderer;

public class IlvSubGraphRenderer extends IlvSDMRenderer {
    private boolean expandCollapseEnabled, loadOnDemand;
    /**
     * Only stored: children still come out as plain nodes here, not in sub-graphers as in JViews.
     */
    public void setExpandCollapseEnabled(boolean b) { expandCollapseEnabled = b; }
    public void setLoadOnDemand(boolean b) { loadOnDemand = b; }
}
