// Stand-in for ILOG JViews (not served by any registry): places the nodes in levels along the links, left to right.
package ilog.views.graphlayout.hierarchical;

import ilog.views.*;
import ilog.views.graphlayout.*;
import ilog.views.sdm.graphic.IlvGeneralLink;
import java.util.*;

public class IlvHierarchicalLayout extends IlvGraphLayout {
    private int connectorStyle, levelingStrategy, globalLinkStyle;
    private boolean intergraphConnectivity;
    private IlvPoint position = new IlvPoint(0, 0);
    private final Map<Object, Integer> fromSides = new HashMap<>(), toSides = new HashMap<>();
    public void setConnectorStyle(int s) { connectorStyle = s; }
    public void setLevelingStrategy(int s) { levelingStrategy = s; }
    public void setGlobalLinkStyle(int s) { globalLinkStyle = s; }
    public void setIntergraphConnectivityMode(boolean b) { intergraphConnectivity = b; }
    public void setPosition(IlvPoint p) { position = p; }
    public void setFromPortSide(Object link, int side) { fromSides.put(link, side); }
    public void setToPortSide(Object link, int side) { toSides.put(link, side); }
    /**
     * Port sides, link and connector styles, leveling strategy and connectivity mode are stored
     * but never read here, while the JViews layout applies them when it routes links.
     */
    @Override protected void layout(IlvGraphModel model) {
        List<IlvGraphic> nodes = Collections.list(model.getNodes());
        Map<IlvGraphic, Integer> level = new HashMap<>();
        for (IlvGraphic n : nodes) level.put(n, 0);
        List<IlvGraphic> links = Collections.list(model.getLinks());
        for (int pass = 0; pass < nodes.size(); pass++) {
            boolean changed = false;
            for (IlvGraphic l : links) {
                if (!(l instanceof IlvGeneralLink)) continue;
                Integer f = level.get(((IlvGeneralLink) l).getFrom()), t = level.get(((IlvGeneralLink) l).getTo());
                if (f != null && t != null && t <= f) { level.put(((IlvGeneralLink) l).getTo(), f + 1); changed = true; }
            }
            if (!changed) break;
        }
        float x = position.x;
        Map<Integer, List<IlvGraphic>> byLevel = new TreeMap<>();
        for (IlvGraphic n : nodes) byLevel.computeIfAbsent(level.get(n), k -> new ArrayList<>()).add(n);
        for (List<IlvGraphic> col : byLevel.values()) {
            float y = position.y, w = 0;
            for (IlvGraphic n : col) { IlvRect b = n.boundingBox(); n.moveResize(new IlvRect(x, y, b.width, b.height)); y += b.height + 30; w = Math.max(w, b.width); }
            x += w + 60;
        }
    }
}
