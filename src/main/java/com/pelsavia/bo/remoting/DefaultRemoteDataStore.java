package com.pelsavia.bo.remoting;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.util.BOFieldValuesCache;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Default implementation of RemoteDataStore.
 *
 * @see RemoteDataStore
 */
public class DefaultRemoteDataStore implements RemoteDataStore, Externalizable
{
    /**
     * Internal holder of both the property value as well
     * as a flag indicating whether the property is transient,
     * which means it does not get copied when a modified store is made.
     */
    public static class PropValueHolder implements Externalizable
    {
        /**
         * Must be Serializable because it is written out with writeObject.
         */
        public Serializable m_value;
        public boolean m_transient;

        public PropValueHolder()
        {
            m_value     = null;
            m_transient = false;
        }

        public PropValueHolder(Serializable value)
        {
            m_value     = value;
            m_transient = false;
        }

        /**
         * Only the value crosses the stream, so a holder read back always has m_transient false
         * and the flag does not survive serialization.
         */
        public void writeExternal(ObjectOutput out) throws IOException
        {
            // do not write transient flag
            out.writeObject(m_value);
        }

        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
        {
            m_value = (Serializable)in.readObject();
        }

        public String toString()
        {
            // Throws NullPointerException when the stored value is null.
            return "Property[transient="+m_transient+"]"+m_value.toString();
        }
    }

    // the Session
    private PSessionCommands session;

    // all businessObject in this store
    private Map<Class<? extends BusinessObject>,Set<BusinessObject>> businessObjectsByType = new LinkedHashMap<Class<? extends BusinessObject>,Set<BusinessObject>>();
    // all deleted businessObject in this store
    private Map<Class<? extends BusinessObject>,Set<BusinessObject>> deletedBusinessObjectsByType = new HashMap<Class<? extends BusinessObject>,Set<BusinessObject>>();

    // all loaded fields in this store
    private Map<Class<? extends BusinessObject>,String> loadedFieldsByType = new HashMap<Class<? extends BusinessObject>,String>();

    // all updated ObjectIds
    private Map<Class<? extends BusinessObject>,Map<ObjectId,ObjectId>> updatedObjectIdMapsByType = new HashMap<Class<? extends BusinessObject>,Map<ObjectId,ObjectId>>();

    // all user defined fields
    private Map<Class<? extends BusinessObject>,UDFFieldDefs> udfFieldDefsByType = new HashMap<Class<? extends BusinessObject>,UDFFieldDefs>();

    // properties associated with this store
    private Map<String,PropValueHolder> properties = new HashMap<String,PropValueHolder>();

    /**
     * New ids count down from -1, so client-side ids stay negative and cannot collide with server
     * ids, which deleteBusinessObject treats as positive.
     */
    private int newObjectIdCounter = -1;

    /**
     * Null unless the store was produced by the typed getModifiedDataStore; it is serialized by
     * class name.
     */
    private Class<? extends BusinessObject> storeBOType = null;

    /**
     * Creates an empty data store.
     *
     */
    public DefaultRemoteDataStore()
    {
    }

    /**
     * Creates an empty data store with the given session
     *
     * @param session the session to use.
     */
    public DefaultRemoteDataStore(PSessionCommands session)
    {
        this.session = session;
    }

    /**
     * Returns the <code>PSessionCommands</code> to the server.
     *
     * @return the PSessionCommands.
     */
    public PSessionCommands getSession()
    {
        return session;
    }

    /**
     * Returns whether this data store is empty.
     *
     * @return whether this data store is empty.
     */
    public boolean isEmpty()
    {
        // A type key can remain with an empty set after removals, so emptiness is judged by the
        // sets, not by the map.
        for (Iterator<Set<BusinessObject>> iter = businessObjectsByType.values().iterator(); iter.hasNext(); )
        {
            if (iter.next().size() > 0)
            {
                return false;
            }
        }

        return true;
    }

    // --------------------------------------------------------------
    // ----- Add a BusinessObject
    // --------------------------------------------------------------

    /**
     * Adds a BusinessObject to this data store, getting the Map by type
     * and calls the helper method putBusinessObject().
     *
     * @see #putBusinessObject(Map, BusinessObject)
     */
    public void addBusinessObject(BusinessObject bo)
    {
        // Objects are grouped by their runtime class, not by a declared supertype, so a subclass
        // instance lands under its own key.
        putBusinessObject(businessObjectsByType, bo);
    }

    /**
     * Adds 0 or more BusinessObjects to this data store.
     *
     * @param bos the BusinessObjects to add.
     */
    public void addBusinessObjects(BusinessObject[] bos)
    {
        for (int i=0; i<bos.length; i++)
        {
            addBusinessObject(bos[i]);
        }
    }

    // --------------------------------------------------------------
    // ----- Properties
    // --------------------------------------------------------------

    /**
     * Sets the transient property state.
     *
     * @param name the name.
     * @param transientState whether transient.
     */
    public void setTransientProperty(String name, boolean transientState)
    {
        PropValueHolder holder = properties.get(name);
        if (holder != null)
        {
            holder.m_transient = transientState;
        }
    }

    /**
     * Returns the names of defined properties.
     *
     * @return the names of defined properties.
     */
    public Set<String> getPropertyNames()
    {
        // This returns the live key set; removing from it removes the property.
        return properties.keySet();
    }

    /**
     * Returns the property for the given name.
     *
     * @param name the name.
     * @return the associated property value.
     */
    public Serializable getProperty(String name)
    {
        PropValueHolder value = properties.get(name);
        if (value == null)
        {
            return null;
        }
        return value.m_value;
    }

    public <T> T getProperty(Class<T> type, String name)
    {
        Serializable value = getProperty(name);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /**
     * Sets the property for the given name.
     *
     * @param name the name.
     * @param value the property value.
     */
    public void setProperty(String name, Serializable value)
    {
        // Always replaces the holder, so setting a value resets any transient flag set earlier for
        // that name.
        properties.put(name, new PropValueHolder(value));
    }

    /**
     * Removes and returns the property for the given name.
     *
     * @param name the name.
     * @return the removed property value.
     */
    public Serializable removeProperty(String name)
    {
        // A name with no holder, and a name whose value is null, both give null here.
        Serializable value = getProperty(name);
        properties.remove(name);
        return value;
    }

    /**
     * Removes all defined properties.
     */
    public void removeAllProperties()
    {
        properties.clear();
    }

    // --------------------------------------------------------------
    // ----- Get the BusinessObjects
    // --------------------------------------------------------------

    /**
     * Returns the types of BusinessObjects present in this data store.
     *
     * @see com.pelsavia.bo.base.client.BusinessObject
     */
    public Set<Class<? extends BusinessObject>> getBOTypes()
    {
        return Collections.unmodifiableSet(businessObjectsByType.keySet());
    }

    /**
     * Gets all the BusinessObjects of the specified type in this data store,
     * retrieving from the Map by type.
     *
     * @see BusinessObject
     */
    public <T extends BusinessObject> Set<T> getBusinessObjects(Class<T> type)
    {
        // The cast exposes the internal set under the caller's element type; it holds only objects
        // whose runtime class equals type.
        Set<BusinessObject> bos = businessObjectsByType.get(type);
        if (bos == null)
        {
            // Unknown types give an empty immutable set, never null.
            return Collections.emptySet();
        }

        return Collections.unmodifiableSet((Set<T>)(Set)bos);
    }

    public int getCountOfBusinessObjects(Class<? extends BusinessObject> type)
    {
        return getBusinessObjects(type).size();
    }

    /**
     * Gets a BusinessObject of the specified key and type in this data store.
     *
     * @see BusinessObject
     */
    public <T extends BusinessObject> T getBusinessObject(Class<T> type, ObjectId oid)
    {
        if (oid == null)
        {
            return null;
        }

        Set<BusinessObject> bos = businessObjectsByType.get(type);
        if (bos == null)
        {
            return null;
        }

        // This is a linear scan; objects whose id cannot be read are skipped.
        for (Iterator<BusinessObject> iter=bos.iterator(); iter.hasNext(); )
        {
            try
            {
                BusinessObject bo = iter.next();
                if (oid.equals(bo.getObjectId()))
                {
                    return (T)bo;
                }
            }
            catch (PhoenixException pe)
            {
            }
        }
        return null;
    }

    public BusinessObject getFirstBusinessObject(Class<? extends BusinessObject> type)
    {
        Set<BusinessObject> boSet = businessObjectsByType.get(type);
        if ((boSet != null) && !boSet.isEmpty())
        {
            // Sets are LinkedHashSets, so this is the earliest added object of the type.
            return boSet.iterator().next();
        }
        return null;
    }

    // --------------------------------------------------------------
    // ----- Remove BusinessObjects
    // --------------------------------------------------------------

    /**
     * Deletes a BusinessObject of the specified type in this data store,
     * removing from the Map by type.
     *
     * If the BusinessObject was deleted remotely and has its ObjectId
     * set, add it to a list of deleted BusinessObjects.
     *
     * @see BusinessObject
     */
    public void deleteBusinessObject(BusinessObject bo)
    {
        try
        {
            // Lookup uses the runtime class, the same key used when the object was added.
            Class boClass = bo.getClass();
            Set boSet = businessObjectsByType.get(boClass);
            if (boSet != null)
            {
                boSet.remove(bo);
            }

            ObjectId oid = bo.getObjectId();
            // Only objects with a server-side id are recorded as deleted: a compound key, or a
            // single key above zero. Negative ids from getNewObjectId, such as -3, were never
            // saved, so they are just dropped.
            if ((oid != null) && ((oid.getPrimaryKeyObjects().size() > 1) || (oid.getPrimaryKeyObject().intValue() > 0)))
            {
                putBusinessObject(deletedBusinessObjectsByType, bo);
            }
        }
        catch (Exception e)
        {
            // Any failure reading the id is swallowed; the object has already left the live set at
            // that point.
            ;
        }
    }

    /**
     * Removes a BusinessObject of the specified type from this data store
     *
     * @see BusinessObject
     */
    public void removeBusinessObject(BusinessObject bo)
    {
        // Unlike deleteBusinessObject, this leaves no deletion record, so the server never hears
        // of the removal.
        Set boSet = businessObjectsByType.get(bo.getClass());
        if (boSet == null) return;

        boSet.remove(bo);
    }


    /**
     * Removes all BusinessObjects of the specified type from this data store
     * @param boType the boType to remove
     *
     */
    public <T extends BusinessObject> void removeBusinessObjects(Class<T> boType)
    {
        // Loaded fields, id maps and deleted objects of this type are kept.
        businessObjectsByType.remove(boType);
    }

    /**
     * Removes all BusinessObjects of every type from this data store
     *
     */
    public void removeAllBusinessObjects()
    {
        businessObjectsByType.clear();
    }

    // --------------------------------------------------------------
    // ----- BusinessObject keys
    // --------------------------------------------------------------

    public ObjectId getNewObjectId()
    {
        // The post-decrement returns -1 first, then -2, and so on.
        return new ObjectId(newObjectIdCounter--);
    }

    /**
     * Returns a store of BusinessObjects that have been modified.
     *
     * @return the modified store.
     */
    public RemoteDataStore getModifiedDataStore()
    {
        // The result shares the session but holds clones, so changes to it leave this store's
        // objects untouched.
        DefaultRemoteDataStore modifiedStore = new DefaultRemoteDataStore(session);

        try
        {
            // get all the modified BusinessObjects
            Set<Class<? extends BusinessObject>> types = getBOTypes();
            for (Iterator<Class<? extends BusinessObject>> iter=types.iterator(); iter.hasNext();)
            {
                Class boType = (Class)iter.next();
                Set<? extends BusinessObject> bos = getBusinessObjects(boType);
                for (Iterator<? extends BusinessObject> boIter = bos.iterator(); boIter.hasNext();)
                {
                    BusinessObject bo = (BusinessObject)boIter.next();
                    if (bo.isModified())
                    {
                        // return a clone
                        bo = (BusinessObject)bo.clone();
                        modifiedStore.addBusinessObject(bo);
                    }
                    // This runs for every object, modified or not, so loaded fields get copied for
                    // each type that has objects, even when none of them changed.
                    if (modifiedStore.getLoadedFields(boType) == null)
                    {
                        // for updates, we need the same loaded fields as before
                        modifiedStore.setLoadedFields(boType, getLoadedFields(boType));
                    }
                }
            }

            // also copy the deleted BusinessObjects
            for (Iterator<Set<BusinessObject>> delBOs = deletedBusinessObjectsByType.values().iterator(); delBOs.hasNext();)
            {
                // Every deleted object is copied whatever its type, so the server receives all
                // pending deletions.
                for (Iterator<BusinessObject> boIter = delBOs.next().iterator(); boIter.hasNext();)
                {
                    BusinessObject bo = boIter.next();

                    // return a clone
                    bo = (BusinessObject)bo.clone();
                    putBusinessObject(modifiedStore.deletedBusinessObjectsByType, bo);
                }
            }

            // copy any properties that are not HashMaps or Transients
            for (Iterator<Map.Entry<String,PropValueHolder>> iter=properties.entrySet().iterator(); iter.hasNext(); )
            {
                Map.Entry<String,PropValueHolder> entry = iter.next();
                // HashMap values are left out, and so are transient properties. A subclass such as
                // LinkedHashMap is also left out, since instanceof matches it.
                if (!(entry.getValue().m_value instanceof HashMap) && !entry.getValue().m_transient)
                {
                    modifiedStore.setProperty(entry.getKey(), entry.getValue().m_value);
                }
            }

        }
        catch (CloneNotSupportedException cnse)
        {
            // A clone failure leaves a partly filled store, which is still returned.
            cnse.printStackTrace();
        }

        return modifiedStore;
    }

    /**
     * Returns a store of BusinessObjects that have been modified,
     * of the given type.
     *
     * @param boType the bo type.
     * @return the modified store.
     */
    public <T extends BusinessObject> RemoteDataStore getModifiedDataStore(Class<T> boType)
    {
        DefaultRemoteDataStore modifiedStore = new DefaultRemoteDataStore(session);
        // Records the single type so a reader of the result knows which type it covers.
        modifiedStore.setStoreBOType(boType);

        try
        {
            // get all the modified BusinessObjects
            Set<? extends BusinessObject> bos = getBusinessObjects(boType);
            if (bos != null)
            {
                for (Iterator<? extends BusinessObject> boIter = bos.iterator(); boIter.hasNext();)
                {
                    BusinessObject bo = (BusinessObject)boIter.next();
                    if (bo.isModified())
                    {
                        // return a clone
                        bo = (BusinessObject)bo.clone();
                        modifiedStore.addBusinessObject(bo);
                        // Unlike the untyped version, loaded fields are copied only when at least
                        // one object was modified.
                        if (modifiedStore.getLoadedFields(boType) == null)
                        {
                            // for updates, we need the same loaded fields as before
                            modifiedStore.setLoadedFields(boType, getLoadedFields(boType));
                        }
                    }
                }
            }

            // also copy the deleted BusinessObjects
            bos = deletedBusinessObjectsByType.get(boType);
            if (bos != null)
            {
                for (Iterator<? extends BusinessObject> boIter = bos.iterator(); boIter.hasNext();)
                {
                    BusinessObject bo = (BusinessObject)boIter.next();

                    // return a clone
                    bo = (BusinessObject)bo.clone();
                    putBusinessObject(modifiedStore.deletedBusinessObjectsByType, bo);
                }
            }

            // copy any properties that are not HashMaps
            for (Iterator<Map.Entry<String,PropValueHolder>> iter=properties.entrySet().iterator(); iter.hasNext(); )
            {
                Map.Entry<String,PropValueHolder> entry = iter.next();
                // The transient flag is ignored here; only HashMap values are left out.
                if (!(entry.getValue().m_value instanceof HashMap))
                {
                    modifiedStore.setProperty(entry.getKey(), entry.getValue().m_value);
                }
            }

        }
        catch (CloneNotSupportedException cnse)
        {
            cnse.printStackTrace();
        }

        return modifiedStore;
    }

    /**
     * Modifies each BO in the store with the given modifier.
     *
     * @param modifier the effecter.
     * @return whether any BOs were modified in the effect.
     * @see StoreBOModifier
     */
    public boolean modifyBOs(StoreBOModifier modifier)
    {
        boolean updated = false;

        if (modifier == null) return updated;

        for (Iterator<Set<BusinessObject>> iter = businessObjectsByType.values().iterator(); iter.hasNext();)
        {
            for (Iterator<BusinessObject> iter2 = iter.next().iterator(); iter2.hasNext();)
            {
                updated |= modifier.modify(iter2.next());
            }
        }

        return updated;
    }

    /**
     * Merge the modified fields from the updateDataStore into this store.
     *
     */
    public void mergeUpdates(RemoteDataStore updateDataStore)
    {
        try
        {
            // since the data store was just updated, clear out all the deleted BOs
            deletedBusinessObjectsByType.clear();

            // get all the modified BusinessObjects
            Set<Class<? extends BusinessObject>> types = updateDataStore.getBOTypes();
            for (Iterator<Class<? extends BusinessObject>> iter=types.iterator(); iter.hasNext();)
            {
                Class<? extends BusinessObject> boType = (Class<? extends BusinessObject>)iter.next();

                // get the map converting the new object ids to the previous ones
                Map<ObjectId, ObjectId> boKeyMap = updateDataStore.getUpdatedObjectIdMap(boType);
                // Types without an id map from the update are skipped entirely.
                if (boKeyMap == null) continue;

                // get the fields that were updated
                String fields = updateDataStore.getLoadedFields(boType);
                // With no field list, nothing can be copied, so the type is skipped.
                if ((fields == null) || (fields.trim().length() == 0)) continue;

                // get the new objects
                Set<? extends BusinessObject> newBOs = updateDataStore.getBusinessObjects(boType);
                fields = fields.trim();
                // A leading DISTINCT keyword is stripped: "DISTINCT Name, Id" becomes "Name", "Id"
                // after the split.
                if(fields.toUpperCase(Locale.ENGLISH).startsWith("DISTINCT"))
                {
                    fields = fields.substring("DISTINCT".length());
                }
                // Names are not trimmed one by one, so " Id" keeps its space and relies on
                // safeGetFieldId to accept or reject it.
                String[] fieldList = fields.trim().split(",");
                for (Iterator<? extends BusinessObject> boIter=newBOs.iterator(); boIter.hasNext();)
                {
                    BusinessObject newBO = (BusinessObject)boIter.next();

                    // find the matching previous BusinessObject
                    ObjectId newId = newBO.getObjectId();
                    ObjectId oldId = boKeyMap.get(newId);
                    // Objects whose new id has no mapping, or whose old object is gone, are
                    // skipped without error.
                    BusinessObject oldBO = getBusinessObject(boType, oldId);
                    if (oldBO == null)
                    {
                        continue;
                    }

                    // now set each updated field in the old list
                    for (String fieldName : fieldList)
                    {
                        // Only fields known to the old object's definition are copied; -1 means
                        // unknown.
                        if (oldBO.getBODef().safeGetFieldId(fieldName) != -1)
                        {
                            // copy the field
                            oldBO.setRawValue(fieldName, newBO.getRawValue(fieldName));

                        }
                    }
                    if (oldBO.getBODef().getRequiresCalendar()) oldBO.setHoursPerPeriod(newBO.getHoursPerPeriod());
                    // After the copy the object matches the server, so its modified flags are
                    // reset.
                    oldBO.clearAllModifiedFlags();
                    // invalidate any cached field values
                    if (oldBO.getLinkedObject() instanceof BOFieldValuesCache)
                    {
                        ((BOFieldValuesCache)oldBO.getLinkedObject()).clear();
                    }
                }
            }
        }
        catch (Exception e)
        {
            // A failure part way leaves earlier objects merged and later ones untouched.
            e.printStackTrace();
        }

    }

    /**
     * Returns the deleted BusinessObjects of the specified type in this
     * data store.
     *
     * @see BusinessObject
     */
    public <T extends BusinessObject> Set<T> getDeletedBusinessObjects(Class<T> type)
    {
        // Deleted objects of an unknown type come back as an empty immutable set.
        Set<T> bos = (Set<T>)(Set)deletedBusinessObjectsByType.get(type);
        if (bos == null)
        {
            return Collections.emptySet();
        }

        return Collections.unmodifiableSet(bos);
    }

    public Set<? extends BusinessObject> getAllBusinessObjects()
    {
        // Merges every type into one ordered set, ordered by type first and then by insertion.
        Set<BusinessObject> bos = new LinkedHashSet<BusinessObject>();
        Collection<Set<BusinessObject>> values = businessObjectsByType.values();
        for (Iterator<Set<BusinessObject>> iter = values.iterator(); iter.hasNext();)
        {
            bos.addAll(iter.next());
        }

        return Collections.unmodifiableSet(bos);
    }

    public Class<? extends BusinessObject> getStoreBOType()
    {
        return storeBOType;
    }

    public <T extends BusinessObject> void setStoreBOType(Class<T> boType)
    {
        storeBOType = boType;
    }

    //=================================================================
    // Externalizable implementation
    //=================================================================

    /**
     * Writes the contents of this object to the given stream
     */
    public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException
    {
        // Write order must match readExternal exactly: session, live objects, deleted objects,
        // properties, store type, id maps, loaded fields, UDF defs.
        out.writeObject((Object)session);
        // write the business objects
        writeBusinessObjects(businessObjectsByType, out);
        // write the deleted business objects
        writeBusinessObjects(deletedBusinessObjectsByType, out);
        // write the objects from the properties HashMap
        out.writeObject(properties);

        writeStoreBOType(storeBOType, out);

        out.writeObject(updatedObjectIdMapsByType);
        out.writeObject(loadedFieldsByType);
        out.writeObject(udfFieldDefsByType);
    }

    /**
     * Reads the contents of this store from the given stream.
     */
    public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException,
    java.lang.ClassNotFoundException
    {
        session = (PSessionCommands)in.readObject();
        // read the business objects
        businessObjectsByType = readBusinessObjects(in);
        // read the deleted business objects
        deletedBusinessObjectsByType = readBusinessObjects(in);
        // read the objects from the properties HashMap
        properties = (Map<String,PropValueHolder>)in.readObject();

        storeBOType = readStoreBOType(in);

        updatedObjectIdMapsByType = (Map<Class<? extends BusinessObject>,Map<ObjectId,ObjectId>>)in.readObject();
        loadedFieldsByType = (Map<Class<? extends BusinessObject>,String>)in.readObject();
        udfFieldDefsByType = (Map<Class<? extends BusinessObject>,UDFFieldDefs>)in.readObject();
    }

    private void writeStoreBOType(Class<? extends BusinessObject> clazz, ObjectOutput out)
    throws IOException
    {
        // An empty string stands for null; a class name is never empty.
        out.writeUTF(clazz == null ? "" : clazz.getName());
    }

    private Class<? extends BusinessObject> readStoreBOType(ObjectInput in)
    throws IOException
    {
        try
        {
            String name = in.readUTF();
            if (name.length() == 0)
            {
                return null;
            }

            // Resolves with Class.forName from this class's loader; a missing class becomes an
            // IOException.
            return (Class<? extends BusinessObject>)Class.forName(name);
        }
        catch (ClassNotFoundException ex)
        {
            IOException ioe = new IOException("Failed serializing store bo type");
            ioe.initCause(ex);
            throw ioe;
        }
    }

    // --------------------------------------------------------------
    // ----- Private methods
    // --------------------------------------------------------------

    /**
     * Adds a BusinessObject to the specified Map.
     * If the Map doesn't have key equal to BusinessObject type,
     * then add the key. Then add the BusinessObject to the Set.
     *
     * @see BusinessObject
     */
    private static void putBusinessObject(Map<Class<? extends BusinessObject>,Set<BusinessObject>> boMap, BusinessObject bo)
    {
        // Null objects are silently ignored.
        if (bo == null) return;

        Class<? extends BusinessObject> type = (Class<? extends BusinessObject>) bo.getClass();
        Set<BusinessObject> bos = boMap.get(type);
        if (bos == null)
        {
            bos = new LinkedHashSet<BusinessObject>();
            boMap.put(type, bos);
        }

        bos.add(bo);
    }

    //=================================================================
    // Business Objects read/write
    //=================================================================

    private void writeBusinessObjects(Map<Class<? extends BusinessObject>,Set<BusinessObject>> boMap, ObjectOutput out) throws IOException
    {
        Set<Class<? extends BusinessObject>> types = boMap.keySet();
        // The stream layout for each type is: simple name, rowset count, the rowsets, then one
        // BitSet per object in set order.
        out.writeInt(types.size()); // number of bo types

        Set<PrmRowSet> rowsets = new LinkedHashSet();

        for (Iterator<Class<? extends BusinessObject>> iter = types.iterator(); iter.hasNext(); )
        {
            Class type = iter.next();
            try
            {
                // write the bo type
                out.writeUTF(type.getSimpleName());

                // write the BusinessObjects
                Set<BusinessObject> bos = boMap.get(type);
                for (Iterator<BusinessObject> boiter = bos.iterator(); boiter.hasNext(); )
                {
                    PrmRowSet rowSet = boiter.next().getPrmRowSet();
                    // Objects sharing a rowset write it once; row order within it must line up
                    // with set order for the modified bits.
                    if (!rowsets.contains(rowSet)) rowsets.add(rowSet);
                }
                // write the rowsets
                out.writeInt(rowsets.size());
                for (Iterator<PrmRowSet> rsiter = rowsets.iterator(); rsiter.hasNext(); )
                {
                    PrmRowSet rs = rsiter.next();
                    out.writeObject((Object)rs);
                }
                // The set is reused for each type, so it must be cleared before the next one.
                rowsets.clear();

                // now write the modified indicators
                for (Iterator<BusinessObject> boiter = bos.iterator(); boiter.hasNext(); )
                {
                    BusinessObject bo = boiter.next();
                    out.writeObject(bo.getModifiedFieldsIds());
                }
            }
            catch (Exception re)
            {
                // Any failure, including a runtime one, is reported as an IOException naming the
                // type.
                IOException ioe = new IOException("Failed serializing BO["+type+"]");
                ioe.initCause(re);
                throw ioe;
            }

        }


    }

    private Map<Class<? extends BusinessObject>,Set<BusinessObject>> readBusinessObjects(ObjectInput input) throws IOException, ClassNotFoundException
    {
        try
        {
            // The result is a plain HashMap, so the type order written out is not kept on read.
            Map map = new HashMap();

            // 1. read the bo type
            int recCount = input.readInt();

            for (int i=0; i<recCount; i++)
            {
                String boName = input.readUTF();

                Class boClass = ClientBOManifest.getBOClassForName(boName);

                Class[] constructorParams = new Class[1];
                constructorParams[0] = PSessionCommands.class;
                // Every BO class must have a public constructor taking PSessionCommands.
                Constructor constructor = boClass.getConstructor(constructorParams);

                BusinessObjectDef bodef = null;

                // 2. read the number of rowsets
                int rowsetCount = input.readInt();
                // 3. read the rowset
                for (int j=0; j<rowsetCount; j++)
                {
                    PrmRowSet rs = (PrmRowSet)input.readObject();
                    // add all the BOs (one for each row)
                    for (int row=1; row<=rs.size(); row++)
                    {
                        // Uses the session already read, so readExternal must restore the session
                        // before reading objects.
                        BusinessObject bo = (BusinessObject)constructor.newInstance(session);
                        // The first object's definition takes in the UDF defs and is shared by
                        // every later object of the type.
                        if (bodef == null)
                        {
                            bodef = bo.getBODef();
                            bodef.importUDFFieldDefs(rs.getUDFFieldDefs());
                        }
                        else
                        {
                            bo.setBODef(bodef);
                        }
                        bo.setBOValue(rs, row);
                        // Objects equal to ones already present are not added again, which would
                        // shift the BitSet pairing below.
                        putBusinessObject(map, bo);
                    }
                }

                // 4. now read the modified indicators
                if (rowsetCount > 0)
                {
                    // Relies on the set order matching the write order so each BitSet lands on its
                    // own object.
                    Iterator boiter = ((Set)map.get(boClass)).iterator();
                    while (boiter.hasNext())
                    {
                        BitSet modifiedFieldIds = (BitSet)input.readObject();
                        ((BusinessObject)boiter.next()).setModifiedFieldIds(modifiedFieldIds);
                    }
                }

                // save the udf field defs; a type written without rows has no def
                if (bodef != null)
                {
                    // This writes into this instance's map while reading, and it is later replaced
                    // by the udfFieldDefsByType read at the end of readExternal.
                    udfFieldDefsByType.put(boClass, bodef.exportUDFFieldDefs());
                }
            }

            return map;
        }
        catch (Exception e)
        {
            // Stream and class errors pass through as they are; anything else is wrapped.
            if (e instanceof IOException) throw (IOException)e;
            if (e instanceof ClassNotFoundException) throw (ClassNotFoundException)e;

            IOException ioe = new IOException("Unabled to read the GanttDataStore from stream");
            ioe.initCause(e);
            throw ioe;
        }
    }

    /**
     * Returns the name of the loaded fields input for the BusinessObject type.
     */
    public <T extends BusinessObject> String getLoadedFields(Class<T> boType)
    {
        return loadedFieldsByType.get(boType);
    }

    /**
     * Sets the name of the loaded fields input for the BusinessObject type
     */
    public <T extends BusinessObject> void setLoadedFields(Class<T> boType, String fields)
    {
        loadedFieldsByType.put(boType, fields);
    }

    /**
     * Gets the map of new ids to old ids for the BusinessObject type
     */
    public <T extends BusinessObject> Map<ObjectId, ObjectId> getUpdatedObjectIdMap(Class<T> boType)
    {
        return updatedObjectIdMapsByType.get(boType);
    }

    /**
     * Sets the map of new ids to old ids for the BusinessObject type
     */
    public <T extends BusinessObject> void setUpdatedObjectIdMap(Class<T> boType, Map<ObjectId,ObjectId> map)
    {
        updatedObjectIdMapsByType.put(boType, map);
    }

    /**
     * Get the <code>UDFFieldDefs</code> associated with the given boType,
     * can be null.
     *
     * @param boType the type.
     * @return the associated <code>UDFFieldDefs</code>.
     */
    public <T extends BusinessObject> UDFFieldDefs getUDFFieldDefs(Class<T> boType)
    {
        return udfFieldDefsByType.get(boType);
    }

    public void setUDFFieldDefs(Class<? extends BusinessObject> boType, UDFFieldDefs fieldDefs)
    {
        udfFieldDefsByType.put(boType, fieldDefs);
    }

}
