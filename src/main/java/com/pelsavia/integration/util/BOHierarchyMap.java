package com.pelsavia.integration.util;

import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A class used for storing hierarchical business object values.  This class is
 * largely a "node" that is used to index and store values within an internal
 * cache.
 */
public class BOHierarchyMap
{
    /**
     * Default Constructor.
     */
    public BOHierarchyMap()
    {
    }
    
    /**
     * Constructor.
     *
     *@param sName the name of this hierarchical map.
     */
    public BOHierarchyMap(String sName)
    {
        name = sName;
    }
    
    
    /**
     * Returns the number of key-parent relations in this map.
     *
     * @return the number of key-parent relations in this map.
     */
    public int size()
    {
        return nodes.size();
    }
    
    /**
     * Returns true if this map contains no key-parent relations.
     *
     * @return true if this map contains no key-parent relations.
     */
    public boolean isEmpty()
    {
        return nodes.isEmpty();
    }
    
    /**
     * Removes all keys and value relations from this map.
     */
    public void clear()
    {
        nodes.clear();
        rootKeys.clear();
    }
    
    /**
     * Set the name of this hierarchy map.  This is mostly used for debugging.
     *
     *@param sName the name of this hierarchy map.
     */
    public void setName(String sName)
    {
        name = sName;
    }
    
    /**
     * Get the name of this hierarchy map.  This is mostly used for debugging.
     *
     *@return the name of this hierarchy map.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Adds a key into to the internal store.
     *
     * @param objectId the ObjectId to add. Cannot be null.
     * @param parentObjectId the parent ObjectId to add. This may be null only if the key has no parent.
     */
    public void addKey(ObjectId objectId , ObjectId parentObjectId)
    {
        addKey(objectId, parentObjectId, null);
    }

    /**
     * Adds a key and an associated arbitrary object value into the internal store.
     * 
     * @param objectId the ObjectId to add. Cannot be null.
     * @param parentObjectId the parent ObjectId to add. This may be null only if the key has no parent.
     * @param oValue the object value to associate with the specified key. This may be null.
     */
    public void addKey(ObjectId objectId, ObjectId parentObjectId, Object oValue)
    {
        // A node may already exist as a placeholder created when another key named it as parent;
        // it is then marked added.
        HierarchyNode node = nodes.get(objectId);
        if (node == null)
        {
            node = new HierarchyNode(objectId, true);
            nodes.put(objectId, node);
        }
        else
            node.setAdded(true);
                    
        node.setPayload(oValue);
        
        if (parentObjectId == null)
        {
            node.setParent(null);
            // Root keys are only ever added here; a key once in rootKeys stays there even if later
            // added with a parent.
            rootKeys.add(objectId);
        }
        else
        {
            HierarchyNode parentNode = nodes.get(parentObjectId);
            // A parent not yet added gets a placeholder node with added=false, which is what
            // getOrphans detects.
            if (parentNode == null)
            {
                parentNode = new HierarchyNode(parentObjectId, false);
                nodes.put(parentObjectId, parentNode);
            }
            
            node.setParent(parentNode);
            // The old parent, if any, is not detached, so re-adding a key under a new parent
            // leaves it among the old parent's children.
            parentNode.addChild(node);
        }
    }

    /**
     * Sets an the value of a specified key.
     *
     * @param objectId the ObjectId for which to set the value.
     * @param o the new value to be associated with the object.  This may be null.
     *
     * @throws KeyNotFoundException if the specified key was not found.
     */
    public void setValue(ObjectId objectId, Object o) throws KeyNotFoundException
    {
        getNode(objectId).setPayload(o);
    }

    /**
     * Gets the value stored for the given key.
     *
     * @param objectId the ObjectId for which to obtain the value.
     *
     * @return the object associated with this key or null if no value was
     * set for the object.
     *
     * @throws KeyNotFoundException if the specified key was not found.
     */
    public Object getValue(ObjectId objectId) throws KeyNotFoundException
    {
        return getNode(objectId).getPayload();
    }

    /**
     * Gets the parent object identifier of the specified key.  If this is a
     * root key, this method will return null.
     *
     * @param objectId the ObjectId for which to obtain the parent ObjectId.
     *
     * @return the ObjectId of the parent of the specified object or null if
     * this is a root key.
     *
     * @throws KeyNotFoundException if the specified key was not found.
     */
    public ObjectId getKeyParent(ObjectId objectId) throws KeyNotFoundException
    {
        HierarchyNode parent = getNode(objectId).getParent();
        if (parent == null)
            return null;
        
        return parent.getObjectId();
    }

    /**
     * Gets the child object identifiers of the specified key.  If there were no
     * children, this method will return an empty array.
     *
     * @param objectId the ObjectId for which to obtain the child ObjectIds.
     *
     * @return the child IDs of the specified object Id or a zero-length array
     * if there were no children.
     *
     * @throws KeyNotFoundException if the specified key was not found.
     */
    public ObjectId[] getKeyChildren(ObjectId objectId) throws KeyNotFoundException
    {
        HierarchyNode node = getNode(objectId);
        // The array is sized from the child list, so a node with no children yields a zero-length
        // array.
        ObjectId[] childIds = new ObjectId[node.getChildren().size()];
        for (int i=0; i < node.getChildren().size(); i++)
            childIds[i] = node.getChildren().get(i).getObjectId();

        return childIds;
    }

    /**
     * Gets all root-level keys for this map.
     *
     * @return an array of all root level keys in this map.
     */
    public ObjectId[] getRootKeys()
    {
        ObjectId[] rootIds = new ObjectId[rootKeys.size()];
        int iIndex = 0;
        for (Iterator<ObjectId> it=rootKeys.iterator(); it.hasNext(); )
            rootIds[iIndex++] = it.next();
        
        return rootIds;
    }
    
    
    /**
     * Gets all keys, at all levels, for this map.
     *
     * @return an array of all keys in this map.
     */
    public ObjectId[] getAllKeys()
    {
        Set<ObjectId> keySet = nodes.keySet();
        return keySet.toArray(new ObjectId[keySet.size()]);
    }

    /**
     * Gets all unique values for this map.
     *
     * @return all unique values for this map.
     */
    public Set<HierarchyNode> getUniqueValues()
    {
        Set<HierarchyNode> values = new HashSet<HierarchyNode>();
        // Returns the nodes themselves, not the stored values; nodes are deduplicated in a
        // HashSet.
        values.addAll(nodes.values());
        
        return values;
    }
    
    /**
     * Gets the parent keys that were referenced by other keys but never added.
     *
     * @return parent keys that were never added.
     */
    public ObjectId[] getMissingParents()
    {
        Set<ObjectId> hs = new HashSet<ObjectId>();
        
        // Each orphan's parent is a placeholder, and several orphans may share one, hence the set.
        ObjectId[] orphans = getOrphans();
        
        for (int i=0; i < orphans.length; i++)
        {
            try 
            { 
                ObjectId parent = getKeyParent(orphans[i]);
                if (parent != null)
                    hs.add(parent);
            }
            catch(KeyNotFoundException e) //this will never be thrown
            { 
                continue; 
            }
        }
        
        return hs.toArray(new ObjectId[hs.size()]);
    }
    
    /**
     * Validates the integrity of this hierarchy map.  If the hierarchy map is
     * not valid, a KeyNotFoundException is thrown.
     * 
     * @throws KeyNotFoundException if any parent key was referenced but never
     * added.
     */
    public void validateIntegrity() throws KeyNotFoundException
    {
        /*
         * If no missing parents were found, then the integrity of this hierarchy is okay.
         */
        ObjectId[] missingParents = getMissingParents();
        
        // An empty map, or one whose every referenced parent was added, passes.
        if (missingParents.length == 0)
            return;

        // Otherwise, throw an exception containing a list of the missing parents.
        StringBuffer sbError = new StringBuffer("Parent objects were never added:");
        for (int i=0; i < missingParents.length; i++)
        {
            if (i > 0)
                sbError.append(',');
            
            sbError.append(' ');
            sbError.append(missingParents[i]);
        }
        
        throw new KeyNotFoundException(sbError.toString());
    }
    
    /**
     * Gets the keys whose parent keys were referenced but never added.
     *
     * @return keys whose parent keys were never added.
     */
    public ObjectId[] getOrphans()
    {
        List<ObjectId> orphans = new ArrayList<ObjectId>();
        
        // Keys come straight from nodes, so getNode cannot fail here.
        Set<ObjectId> keySet = nodes.keySet();
        Iterator<ObjectId> it = keySet.iterator();
        
        while (it.hasNext())
        {
            try
            {
                ObjectId objectId = it.next();
                HierarchyNode node = getNode(objectId);
                HierarchyNode nodeParent = node.getParent();
                
                // Only keys whose parent is a placeholder count; root keys have no parent and are
                // skipped.
                if (nodeParent != null)
                    if (nodeParent.isAdded() == false)
                        orphans.add(objectId);
            }
            catch(KeyNotFoundException e) { continue; /*not thrown*/ }
        }
        
        return orphans.toArray(new ObjectId[orphans.size()]);
    }
    
    /**
     * Called to move orphaned nodes to the root.
     */
    public void moveOrphansToRoot()
    {
        ObjectId[] orphans = getOrphans();
        for (int i=0; i < orphans.length; i++)
        {
            try
            {
                HierarchyNode orphanKey = getNode(orphans[i]);
                
                HierarchyNode parent = orphanKey.getParent();
                // The placeholder parent keeps this node in its child list; only the link from the
                // child is cleared.
                orphanKey.setParent(null);
                
                rootKeys.add(orphans[i]);
                
                // Dropping the placeholder removes the missing parent from size() and
                // getAllKeys().
                nodes.remove(parent.getObjectId());
            }
            catch(KeyNotFoundException e) { continue; /* not thrown */ }
        }
    }
    
    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object.
     */
    @Override
    public String toString()
    {
        String sLineSeparator = System.getProperty("line.separator");
        
        StringBuffer sb = new StringBuffer();
        int i = 0;
        
        try
        {
            if (name != null)
            {
                sb.append("*** ").append(name).append(" Hierarchy ***");
                sb.append(sLineSeparator);
            }
            
            ObjectId[] rootIds = getRootKeys();
            
            for (i=0; i < rootIds.length; i++)
                sb.append(formatSubtree(rootIds[i], ""));
            
            sb.append(sLineSeparator);
            
            sb.append("*** Nodes With Missing Parents ***");
            sb.append(sLineSeparator);
            
            ObjectId[] orphans = getOrphans();
            for (i=0; i < orphans.length; i++)
                sb.append(formatSubtree(orphans[i], ""));
        }
        catch(KeyNotFoundException e) { /* not thrown */ }
        
        return sb.toString();
    }
    
    private HierarchyNode getNode(ObjectId objectId) throws KeyNotFoundException
    {
        HierarchyNode node = nodes.get(objectId);
        if (node == null)
            throw new KeyNotFoundException("Original ObjectId not found: " + objectId);

        return node;
    }
    
    private String formatSubtree(ObjectId origId, String sSpacing) throws KeyNotFoundException
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append(sSpacing);
        sb.append(origId);
        sb.append(System.getProperty("line.separator"));
        
        ObjectId[] children = getKeyChildren(origId);
        for (int i=0; i < children.length; i++)
            sb.append(formatSubtree(children[i], sSpacing + "   "));

        return sb.toString();
    }
    
    /**
     * Holds every key, including parents referenced but never added.
     */
    private final Map<ObjectId, HierarchyNode> nodes = new HashMap<ObjectId, HierarchyNode>();
    private final Set<ObjectId> rootKeys = new HashSet<ObjectId>();
    
    private String name;
}
