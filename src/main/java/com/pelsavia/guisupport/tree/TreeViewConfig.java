package com.pelsavia.guisupport.tree;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class contains all of the configuration information
 * to use a tree view under the tree component.
 * 
 *
 */
public class TreeViewConfig implements Serializable
{

    public final static long serialVersionUID = 0L;

    private final Map<String, TreeSearchConfig>   searchConfigurations;
    private final Map<String, TreeNodeTypeConfig> nodeTypes;
    private final Set<TreeViewEditButtonConfig>   editButtons;
    private String                                labelKey;
    private boolean                               movable;
    private String                                name;
    
    /**
     * Creates a new tree view configuration object.
     */        
    public TreeViewConfig()
    {
        // LinkedHashMap keeps search configs in insertion order, which toString and any UI listing
        // follow.
        this.searchConfigurations = new LinkedHashMap<String, TreeSearchConfig>();
        this.nodeTypes = new HashMap<String, TreeNodeTypeConfig>();
        this.editButtons = new HashSet<TreeViewEditButtonConfig>();
    }

    /**
     * Create a new tree view configuration object, given
     * its core components.
     * 
     * @param searchConfigSet Set of search configuration objects
     * @param nodeTypeConfigMap Map of node type configuration objects, 
     * they key is the node type and the value is the node type configuration object.
     * 
     * @param editButtonSet Set of edit buttons 
     */
    public TreeViewConfig(final Map<String, TreeSearchConfig> searchConfigSet, final Map<String, TreeNodeTypeConfig> nodeTypeConfigMap,
            final Set<TreeViewEditButtonConfig> editButtonSet)
    {
        // The maps and set are stored as given; a null argument makes the add, lookup and count
        // methods throw.
        this.searchConfigurations = searchConfigSet;
        this.nodeTypes = nodeTypeConfigMap;
        this.editButtons = editButtonSet;
    }
    
    /**
     * Creates a new tree view configuration object, cloning the properties from the given prototype
     * and using it as a base.
     * @param baseConfig
     */
    public TreeViewConfig(TreeViewConfig baseConfig)
    {
        // The copy uses a HashMap, so the insertion order of search configs is lost. Entries are
        // shallow-copied and shared with the base config.
        this.searchConfigurations = new HashMap<String, TreeSearchConfig>(baseConfig.getSearchConfigurations());
        this.nodeTypes = new HashMap<String, TreeNodeTypeConfig>(baseConfig.getNodeTypes());
        // labelKey, movable and name are not copied from the base; they start at their defaults.
        this.editButtons = new HashSet<TreeViewEditButtonConfig>(baseConfig.getEditButtons());
    } 
    
    /**
     * The gets the key for the label that should be used
     * when displaying the tree as a tab in a TabbedPane.
     * @return label key
     */
    public String getLabelKey()
    {
        return this.labelKey;
    }

    /**
     * Sets the key for the label that should be used
     * when displaying the tree as a tab in a TabbedPane.
     * @param key
     */
    public void setLabelKey(String key)
    {
        this.labelKey = key;
    }

    /**
     * Gets the configuration information for all available
     * search types on the view.  Note that some search types 
     * will not be valid if the current selections are for
     * expandable types of nodes
     * 
     * @return search configurations keyed by name
     */
    public Map<String, TreeSearchConfig> getSearchConfigurations()
    {
        return this.searchConfigurations;
    }

    /**
     * Add a search configuration type to the view
     * 
     * @param config new search configuration object
     */
    public void addSearchConfiguration(TreeSearchConfig config)
    {
        // Note that we are getting the Name as a key for the map and NOT the ObjectType.
        // It is up to the service side users of this config to decide on a name scheme that 
        // could accurately distinguish a tree association.
        this.searchConfigurations.put(config.getName(), config);    
    }

    /**
     * Add an edit button configuration to the config object
     * @param config
     */
    public void addButton(final TreeViewEditButtonConfig config)
    {
        // The button config does not override equals, so identical settings in separate objects
        // are kept as separate buttons.
        this.editButtons.add(config);
    }

    /**
     * Gets the full set of edit button configuration objects for this tree view
     * Note that not all buttons can be enabled at any given time.
     * @return edit button configurations
     */
    public Collection<TreeViewEditButtonConfig> getEditButtons()
    {
        return this.editButtons;
    }

    /**
     * Gets the configuration information for a given node type 
     * 
     * @param nodeTypeName Name of the node type
     * @return configuration information object. 
     * This can be null if no information for this node can be found
     */
    public TreeNodeTypeConfig getNodeTypeConfig(final String nodeTypeName)
    {
        return this.nodeTypes.get(nodeTypeName);
    }

    /**
     * Set the configuration information for a given type
     * @param config object with the configuration information
     */
    public void setNodeTypeConfig(final TreeNodeTypeConfig config)
    {
        // Keyed by the config's own name; a node type config renamed afterwards stays under its
        // old key.
        this.nodeTypes.put(config.getName(), config);
    }

    public Map<String, TreeNodeTypeConfig> getNodeTypes()
    {
        return this.nodeTypes;
    }

    /**
     * This method will checks if the tree view configuration is allowed to search objects.
     *
     * @return false, if there are no search types defined for this
     *               tree view configuration
     */
    public boolean canSearch()
    {
        // Reads through the getter, so a subclass overriding getSearchConfigurations changes this
        // result.
        return !getSearchConfigurations().isEmpty();
    }

    /**
     * This method will return the number of search types defined for this
     * tree view configuration.
     *
     * @return count of search types
     */
    public int searchConfigCount()
    {
        return getSearchConfigurations().size();
    }

    public boolean isMovable()
    {
        return this.movable;
    }

    /**
     * Sets whether the tree is movable
     * @param movable
     */
    public void setMovable(boolean movable)
    {
        this.movable = movable;
    }
    
    /**
     * Returns a string representation of the tree view config for debugging efforts.
     * Note this also includes all of the details related to the node types, search types, etc ...
     */
    @Override
    public String toString()
    {
        StringBuilder sbuf = new StringBuilder(64);
        
        sbuf.append("TreeViewConfig: SRCH(");
        Iterator<Map.Entry<String, TreeSearchConfig>> sit = getSearchConfigurations().entrySet().iterator();
        Map.Entry<String, TreeSearchConfig> next;
        while (sit.hasNext())
        {
            next = sit.next();
            sbuf.append(" ").append(next.getKey()).append("{");
            sbuf.append(next.getValue().getObjectType()).append("/");
            sbuf.append(next.getValue().getFieldName()).append("/");
            sbuf.append(next.getValue().getLabelKey()).append("/");
            sbuf.append(next.getValue().isExpandable()).append("}");
        }
        sbuf.append(")");
        sbuf.append(" BTNS(");
        Iterator<TreeViewEditButtonConfig> bit = getEditButtons().iterator();
        TreeViewEditButtonConfig next2;
        while (bit.hasNext())
        {
            next2 = bit.next();
            sbuf.append(" ").append(next2.getLabelKey()).append("/").append(next2.getIcon()).append("/").append(next2.getCallback());
        }
        sbuf.append(")");
        sbuf.append(" NODE(");
        Iterator<Map.Entry<String, TreeNodeTypeConfig>> nit = getNodeTypes().entrySet().iterator();
        Map.Entry<String, TreeNodeTypeConfig> next3;
        while (nit.hasNext())
        {
            next3 = nit.next();
            sbuf.append(" ").append(next3.getKey()).append("{");
            sbuf.append(next3.getValue().isSelectable()).append("/");
            sbuf.append(next3.getValue().isMovable()).append("/");
            sbuf.append(next3.getValue().isExpandable()).append("/");
            // Selectable is written twice per node; the fourth field is not the enabled-button
            // set.
            sbuf.append(next3.getValue().isSelectable()).append("}");
        }
        sbuf.append(")");
        return sbuf.toString();
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }
}
