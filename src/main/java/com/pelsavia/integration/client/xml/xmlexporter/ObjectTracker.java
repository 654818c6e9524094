/*
 * Records, per business-object class name, which object IDs have been gathered, optionally grouped
 * under a category ID, along with one export decision and one load parameter per class name. IDs
 * are held in hash sets, so adding the same ID twice for a class keeps one copy. Readers get IDs
 * back through getIds, getCategories and getCategorized. No method here removes entries, so the
 * tracker only grows over its lifetime.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.common.value.ObjectId;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ObjectTracker
{

    /**
     * Maps a class name to its uncategorized IDs; the set for a name is created lazily on the
     * first add for that name.
     */
    private Map<String, Set<ObjectId>> objectIdsByClass = new HashMap<String, Set<ObjectId>>();
    /**
     * Maps a class name to a category ID to a set of IDs; both inner levels are created lazily by
     * addCategorized and addCategorizedAll.
     */
    private Map<String, Map<ObjectId, Set<ObjectId>>> categorizedIds = new HashMap<String, Map<ObjectId, Set<ObjectId>>>();
    /**
     * Holds one decision per class name; a second putDecision for the same name replaces the
     * first.
     */
    private Map<String, ExportDecision> exportDecisions = new HashMap<String,  ExportDecision>();

    public void add(String sClassName, ObjectId objId)
    {
        // A null ID is dropped before any set is created, so a class that only ever received null
        // adds stays absent and getIds returns null for it.
        if (objId == null) { return; }
        
        Set<ObjectId> hs = objectIdsByClass.get(sClassName);
        
        if (hs == null)
        {
            hs = new HashSet<ObjectId>();
            objectIdsByClass.put(sClassName, hs);
        }
        
        hs.add(objId);
    }
    
    public void addAll(String sClassName, Collection<ObjectId> objIds)
    {
        if (objIds == null) { return; }
        
        Set<ObjectId> hs = objectIdsByClass.get(sClassName);
        
        if (hs == null)
        {
            hs = new HashSet<ObjectId>();
            objectIdsByClass.put(sClassName, hs);
        }
        
        // Null elements inside the collection are not filtered here, unlike the array overload,
        // which routes each element through add.
        hs.addAll(objIds);
    }
    
    public void addAll(String sClassName, ObjectId[] objIds)
    {
        if ((objIds == null) || (objIds.length==0)) { return; }
        
        for (int i = 0; i < objIds.length; i++)
        {
            add(sClassName, objIds[i]);
        }
    }
    
    ObjectId[] getIds(String sClassName)
    {
        Set<ObjectId> hs = objectIdsByClass.get(sClassName);
        
        // Null, not an empty array, signals that no ID was ever stored for this class name, so
        // callers must check for it.
        if (hs == null) { return null; }
        
        // A new array is returned on each call, so changing it does not touch the stored set;
        // element order follows the hash set, not insertion order.
        return hs.toArray(new ObjectId[hs.size()]);
    }
    
    // Write the determination about a given class.
    void putDecision(String className, ExportDecision param) { exportDecisions.put(className, param); }
    // Get the export determination - if any - about the given className. Null if not available.    
    ExportDecision getDecision(String className) { return exportDecisions.get(className); }
    // Load parameters of the code classes, set by LoadParam.getCodeLoadParams.
    private Map<String, LoadParam> loadParams = new HashMap<String, LoadParam>();
    void setSpecialLoadParam(String className, LoadParam param) { loadParams.put(className, param); }
    
    void addCategorized(String sClassName, ObjectId category, ObjectId objId)
    {
        Map<ObjectId, Set<ObjectId>> catg = categorizedIds.get(sClassName);

        if (catg == null)
        {
            catg = new HashMap<ObjectId, Set<ObjectId>>();
            categorizedIds.put(sClassName, catg);
        }

        Set<ObjectId> storedIds = catg.get(category);

        if (storedIds == null)
        {
            storedIds = new HashSet<ObjectId>();
            catg.put(category, storedIds);
        }

        storedIds.add(objId);
    }
    
    void addCategorizedAll(String sClassName, ObjectId category, Collection<ObjectId> ids)
    {
        Map<ObjectId, Set<ObjectId>> catg = categorizedIds.get(sClassName);

        if (catg == null)
        {
            catg = new HashMap<ObjectId, Set<ObjectId>>();
            categorizedIds.put(sClassName, catg);
        }

        Set<ObjectId> storedIds = catg.get(category);

        if (storedIds == null)
        {
            storedIds = new HashSet<ObjectId>();
            catg.put(category, storedIds);
        }

        // ids must be non-null here, because this method has no null guard like the one in addAll.
        storedIds.addAll(ids);
    }
    
    Set<ObjectId> getCategories(String sClassName)
    {
        Map<ObjectId, Set<ObjectId>> catg = categorizedIds.get(sClassName);
        
        if (catg == null)
        {
            // An unknown class yields a new, empty, modifiable set, while a known one yields an
            // unmodifiable view, so callers should not depend on whether the result can be
            // modified.
            return new HashSet<ObjectId>();
        }
        
        // The view is live, so categories added later for this class appear in it.
        return Collections.unmodifiableSet(catg.keySet());
    }
    
    Set<ObjectId> getCategorized(String sClassName, ObjectId category)
    {
        Map<ObjectId, Set<ObjectId>> catg = categorizedIds.get(sClassName);
        
        if (catg == null)
        {
            return new HashSet<ObjectId>();
        }
        
        Set<ObjectId> storedIds = catg.get(category);
        if (storedIds == null)
        {
            return new HashSet<ObjectId>();
        }

        return Collections.unmodifiableSet(storedIds);
    }
}
