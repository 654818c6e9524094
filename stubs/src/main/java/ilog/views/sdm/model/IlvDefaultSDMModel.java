// Stand-in for ILOG JViews (not served by any registry): a diagram data model that keeps its nodes and links.
package ilog.views.sdm.model;

import java.util.*;

public class IlvDefaultSDMModel extends IlvBasicSDMModel {
    private final List<IlvSDMNode> objects = new ArrayList<>();
    public void addObject(Object object, Object parent, Object before) { if (object instanceof IlvSDMNode) addObjectImpl((IlvSDMNode) object, parent, before); }
    /**
     * Ignores parent: every object goes to the top level and getChildren stays null, unlike
     * JViews, which nests the object under the parent.
     */
    protected void addObjectImpl(IlvSDMNode node, Object parent, Object before) {
        int i = before == null ? -1 : objects.indexOf(before);
        if (i < 0) objects.add(node); else objects.add(i, node);
        fireObjectAdded(node);
    }
    public void removeObject(Object object) { if (objects.remove(object)) fireObjectRemoved(object); }
    @Override public Enumeration<?> getObjects() { return Collections.enumeration(new ArrayList<>(objects)); }
    @Override public void clear() { objects.clear(); super.clear(); }
    @Override protected String getIDImpl(Object obj) { return obj instanceof IlvSDMNode ? ((IlvSDMNode) obj).getID() : null; }
    @Override public Object getObject(String id) { for (IlvSDMNode n : objects) if (id != null && id.equals(n.getID())) return n; return null; }
    @Override public boolean isLink(Object obj) { return obj instanceof IlvDefaultSDMLink; }
    @Override public Object getFrom(Object link) { return link instanceof IlvDefaultSDMLink ? ((IlvDefaultSDMLink) link).getFrom() : null; }
    @Override public Object getTo(Object link) { return link instanceof IlvDefaultSDMLink ? ((IlvDefaultSDMLink) link).getTo() : null; }
    @Override public String getTag(Object obj) { return obj instanceof IlvSDMNode ? ((IlvSDMNode) obj).getTag() : null; }
}
