// Stand-in for ILOG JViews (not served by any registry): a diagram node with a tag, an id and properties.
package ilog.views.sdm.model;

import java.util.HashMap;
import java.util.Map;

public class IlvDefaultSDMNode implements IlvSDMNode {
    private final String tag;
    private String id;
    private final Map<String, Object> properties = new HashMap<>();
    public IlvDefaultSDMNode(String tag) { this.tag = tag; }
    public String getTag() { return tag; }
    public String getID() { return id; }
    public void setID(String id) { this.id = id; }
    public Object getProperty(String name) { return properties.get(name); }
    public void setProperty(String name, Object value) { properties.put(name, value); }
}
