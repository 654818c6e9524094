// Stand-in for ILOG JViews (not served by any registry): a renderer that hands the work to another renderer and adds to it.
package ilog.views.sdm.renderer;

import ilog.views.*;
import ilog.views.sdm.IlvSDMEngine;

public class IlvFilterSDMRenderer extends IlvSDMRenderer {
    private IlvSDMRenderer filtered;
    private boolean enabled = true;
    public IlvFilterSDMRenderer(IlvSDMRenderer filtered) { this.filtered = filtered; }
    public IlvSDMRenderer getFilteredRenderer() { return filtered; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean b) { enabled = b; }
    @Override public IlvGraphic createNodeGraphic(IlvSDMEngine e, Object node) { return filtered.createNodeGraphic(e, node); }
    @Override public IlvGraphic createLinkGraphic(IlvSDMEngine e, Object link, IlvGraphic from, IlvGraphic to) { return filtered.createLinkGraphic(e, link, from, to); }
    @Override public void addNodeGraphic(IlvSDMEngine e, Object node, IlvGraphic g, boolean redraw) { filtered.addNodeGraphic(e, node, g, redraw); }
    @Override public void addLinkGraphic(IlvSDMEngine e, Object link, IlvGraphic g, boolean redraw) { filtered.addLinkGraphic(e, link, g, redraw); }
    @Override public void customize(IlvSDMEngine e, Object obj, IlvGraphic g, String[] args) { filtered.customize(e, obj, g, args); }
    @Override public IlvRect getLinkConnectionRectangle(IlvSDMEngine e, IlvGraphic g, IlvTransformer t) { return filtered.getLinkConnectionRectangle(e, g, t); }
    @Override public void renderingDone(IlvSDMEngine e) { filtered.renderingDone(e); }
}
