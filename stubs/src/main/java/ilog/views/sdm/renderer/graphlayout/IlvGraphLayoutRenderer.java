// Stand-in for ILOG JViews (not served by any registry): a renderer that lays the nodes out with a graph layout once they are drawn.
package ilog.views.sdm.renderer.graphlayout;

import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutException;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvFilterSDMRenderer;
import ilog.views.sdm.renderer.IlvSDMRenderer;

public class IlvGraphLayoutRenderer extends IlvFilterSDMRenderer {
    private IlvGraphLayout layout;
    private boolean hierarchical;
    public IlvGraphLayoutRenderer(IlvSDMRenderer filtered) { super(filtered); }
    public IlvGraphLayout getGraphLayout() { return layout; }
    public void setGraphLayout(IlvGraphLayout l) { layout = l; }
    public void setHierarchical(boolean b) { hierarchical = b; }
    public boolean isHierarchical() { return hierarchical; }
    @Override public void renderingDone(IlvSDMEngine e) {
        super.renderingDone(e);
        if (layout == null || !isEnabled()) return;
        layout.attach(e.getGrapher());
        try { layout.performLayout(); } catch (IlvGraphLayoutException x) { x.printStackTrace(); }
    }
}
