// Stand-in for ILOG JViews (not served by any registry): a graphic made of child graphics placed by a layout.
package ilog.views.graphic.composite;

import ilog.views.*;
import ilog.views.graphic.composite.layout.IlvAttachmentConstraint;
import ilog.views.graphic.composite.layout.IlvAttachmentLayout;
import java.awt.Graphics;
import java.util.*;

public class IlvCompositeGraphic extends IlvGraphic {
    private final Map<Integer, IlvGraphic> children = new TreeMap<>();
    private final Map<Integer, IlvAttachmentConstraint> constraints = new HashMap<>();
    private IlvAttachmentLayout layout;
    public void setChildren(int index, IlvGraphic g) { if (g == null) children.remove(index); else children.put(index, g); }
    public IlvGraphic getChildren(int index) { return children.get(index); }
    public int getChildrenCount() { return children.size(); }
    public void setConstraints(int index, IlvAttachmentConstraint c) { constraints.put(index, c); }
    public IlvAttachmentConstraint getConstraints(int index) { return constraints.get(index); }
    public void setLayout(IlvAttachmentLayout l) { layout = l; }
    public IlvAttachmentLayout getLayout() { return layout; }
    public void reDraw() { IlvManager m = getGraphicBag(); if (m != null) m.invalidateRegion(this); }
    @Override public IlvRect boundingBox(IlvTransformer t) {
        IlvRect r = super.boundingBox(t);
        for (IlvGraphic g : children.values()) r.add(g.boundingBox(t));
        return r;
    }
    @Override public void draw(Graphics g, IlvTransformer t) { for (IlvGraphic c : children.values()) if (c.isVisible()) c.draw(g, t); }
}
