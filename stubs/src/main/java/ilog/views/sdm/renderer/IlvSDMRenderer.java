// Stand-in for ILOG JViews (not served by any registry): turns diagram model objects into graphics (default: plain nodes and links).
package ilog.views.sdm.renderer;

import ilog.views.*;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.graphic.IlvGeneralLink;
import ilog.views.sdm.graphic.IlvGeneralNode;

public class IlvSDMRenderer {
    public IlvGraphic createNodeGraphic(IlvSDMEngine engine, Object node) { IlvGeneralNode n = new IlvGeneralNode(); n.setLabel(engine.getModel().getID(node)); return n; }
    public IlvGraphic createLinkGraphic(IlvSDMEngine engine, Object link, IlvGraphic from, IlvGraphic to) { IlvGeneralLink l = new IlvGeneralLink(); l.setFrom(from); l.setTo(to); return l; }
    public void addNodeGraphic(IlvSDMEngine engine, Object node, IlvGraphic g, boolean redraw) { engine.getGrapher().addNode(g, redraw); }
    public void addLinkGraphic(IlvSDMEngine engine, Object link, IlvGraphic g, boolean redraw) { engine.getGrapher().addLink(g, redraw); }
    /**
     * Sets nothing, so graphics keep their defaults, unlike JViews, where customize applies the
     * style sheet to the graphic.
     */
    public void customize(IlvSDMEngine engine, Object obj, IlvGraphic g, String[] args) {}
    public IlvRect getLinkConnectionRectangle(IlvSDMEngine engine, IlvGraphic g, IlvTransformer t) { return g.boundingBox(t); }
    protected boolean needsViewListeners() { return false; }
    public void renderingDone(IlvSDMEngine engine) {}
}
