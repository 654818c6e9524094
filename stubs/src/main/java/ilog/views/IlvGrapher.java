// Stand-in for ILOG JViews (not served by any registry): a manager of nodes and links (itself a graphic, so it can be nested).
package ilog.views;

import java.util.*;

public class IlvGrapher extends IlvManager {
    private final List<IlvGraphic> nodes = new ArrayList<>(), links = new ArrayList<>();
    private IlvGraphic collapsedGraphic;
    private boolean collapsed;
    public void addNode(IlvGraphic g, boolean redraw) { nodes.add(g); addObject(g, redraw); }
    public void addLink(IlvGraphic g, boolean redraw) { links.add(g); addObject(g, redraw); }
    public boolean isNode(IlvGraphic g) { return nodes.contains(g); }
    public boolean isLink(IlvGraphic g) { return links.contains(g); }
    @Override public void removeObject(IlvGraphic g, boolean redraw) { nodes.remove(g); links.remove(g); super.removeObject(g, redraw); }
    public IlvGraphic getCollapsedGraphic() { return collapsedGraphic; }
    public void setCollapsedGraphic(IlvGraphic g) { collapsedGraphic = g; }
    public boolean isCollapsed() { return collapsed; }
    public void setCollapsed(boolean b) { collapsed = b; }
}
