// Stand-in for ILOG JViews (not served by any registry): a graphic made of child graphics placed by attachment constraints on the first child.
package ilog.views.graphic.composite;

import ilog.views.*;
import ilog.views.graphic.composite.layout.IlvAttachmentConstraint;
import ilog.views.graphic.composite.layout.IlvAttachmentLayout;
import java.awt.Graphics;
import java.util.*;

public class IlvCompositeGraphic extends IlvGraphic {
    private final List<IlvGraphic> children = new ArrayList<>();
    private final Map<Integer, IlvAttachmentConstraint> constraints = new HashMap<>();
    private IlvAttachmentLayout layout;
    public void setChildren(int index, IlvGraphic g) {
        while (children.size() <= index) children.add(null);
        children.set(index, g);
        if (index == 0 && g != null) { IlvRect b = g.boundingBox(); bbox.width = b.width; bbox.height = b.height; }
    }
    public IlvGraphic getChildren(int index) { return index < children.size() ? children.get(index) : null; }
    public IlvGraphic[] getChildren() { return children.toArray(new IlvGraphic[0]); }
    public void setConstraints(int index, IlvAttachmentConstraint c) { constraints.put(index, c); }
    public IlvAttachmentConstraint getConstraints(int index) { return constraints.get(index); }
    public void setLayout(IlvAttachmentLayout l) { layout = l; }
    public IlvAttachmentLayout getLayout() { return layout; }
    public void invalidate() {}
    public void reDraw() { IlvManager m = getGraphicBag(); if (m != null) m.invalidateRegion(this); }
    @Override public void draw(Graphics g, IlvTransformer t) {
        for (int i = 0; i < children.size(); i++) {
            IlvGraphic c = children.get(i);
            if (c == null || !c.isVisible()) continue;
            IlvAttachmentConstraint k = constraints.get(i);
            double dx = bbox.x, dy = bbox.y;
            if (k != null) { dx += k.getLocation().getXFraction() * bbox.width + k.getOffsetX(); dy += k.getLocation().getYFraction() * bbox.height + k.getOffsetY(); }
            IlvTransformer s = t == null ? new IlvTransformer() : t;
            c.draw(g, new IlvTransformer(s.getx11(), s.getx12(), s.getx21(), s.getx22(), s.getx11() * dx + s.getx12() * dy + s.getx0(), s.getx21() * dx + s.getx22() * dy + s.gety0()));
        }
    }
}
