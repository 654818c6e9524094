// Stand-in for ILOG JViews (not served by any registry): the nodes and links of a grapher, as seen by a layout.
package ilog.views.graphlayout;

import ilog.views.*;
import java.util.*;

public class IlvGraphModel {
    private final IlvGrapher grapher;
    public IlvGraphModel(IlvGrapher grapher) { this.grapher = grapher; }
    public IlvGrapher getGrapher() { return grapher; }
    private List<IlvGraphic> collect(boolean links) {
        List<IlvGraphic> out = new ArrayList<>();
        for (IlvGraphic g : Collections.list(grapher.getObjects())) if (links ? grapher.isLink(g) : grapher.isNode(g)) out.add(g);
        return out;
    }
    public Enumeration<IlvGraphic> getNodes() { return Collections.enumeration(collect(false)); }
    public Enumeration<IlvGraphic> getLinks() { return Collections.enumeration(collect(true)); }
    public int getNodesCount() { return collect(false).size(); }
    public int getLinksCount() { return collect(true).size(); }
}
