package com.pelsavia.bo.remoting;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.ObjectIdGenerator;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * The entry point to a collection of objects on the client for sending and receiving to and from the server.
 */
public interface RemoteDataStore extends Serializable, ObjectIdGenerator
{
    /**
     * May be null for a store built with the no-argument constructor.
     */
    public PSessionCommands getSession();

    /**
     * Sets the named property's transient state, meaning that the property
     * will not be included when getModifiedDataStore() is invoked.
     *
     * @param name the property name.
     * @param transientState whether transient.
     */
    public void setTransientProperty(String name, boolean transientState);

    /**
     * Get the property names.
     *
     * @return the property names.
     */
    public Set<String> getPropertyNames();

    /**
     * Get the property for the given name.
     *
     * @param name the name.
     * @return the property.
     */
    public Serializable getProperty(String name);

    /** The property for the given name if it is of the given type, else null. */
    public <T> T getProperty(Class<T> type, String name);

    /**
     * Set the property for the given name.
     *
     * @param name the name.
     * @param value the property.
     */
    public void setProperty(String name, Serializable value);

    /**
     * Remove the property for the given name.
     *
     * @param name the name.
     * @return the property.
     */
    public Serializable removeProperty(String name);

    /**
     * Remove all properties.
     */
    public void removeAllProperties();

    public Set<Class<? extends BusinessObject>> getBOTypes();

    public <T extends BusinessObject> Set<T> getBusinessObjects(Class<T> type);

    public int getCountOfBusinessObjects(Class<? extends BusinessObject> type);

    public <T extends BusinessObject> T getBusinessObject(Class<T> type, ObjectId oid);

    public void addBusinessObject(BusinessObject bo);

    public void addBusinessObjects(BusinessObject[] bos);

    public void deleteBusinessObject(BusinessObject bo);

    public void removeBusinessObject(BusinessObject bo);

    /**
     * Removes all BusinessObjects of the specified type from this data store.
     */
    public <T extends BusinessObject> void removeBusinessObjects(Class<T> boType);

    /**
     * The result holds clones of modified objects and copies of the pending deletions.
     */
    public RemoteDataStore getModifiedDataStore();

    /**
     * The result is limited to one type and marks that type as its store type.
     */
    public <T extends BusinessObject> RemoteDataStore getModifiedDataStore(Class<T> boType);

    /**
     * Applies the StoreBOModifier to each BO in the store.
     *
     * @param modifier the applier.
     * @return whether any BOs were modified in the application.
     * @see StoreBOModifier
     */
    public boolean modifyBOs(StoreBOModifier modifier);

    /**
     * Copies the loaded fields from matching objects in the update into this store's objects,
     * matched through the update's new-to-old id map, then clears their modified flags.
     */
    public void mergeUpdates(RemoteDataStore updateDataStore);

    public <T extends BusinessObject> Set<T> getDeletedBusinessObjects(Class<T> type);

    /**
     * Null unless the store came from the typed getModifiedDataStore.
     */
    public Class<? extends BusinessObject> getStoreBOType();

    public <T extends BusinessObject> String getLoadedFields(Class<T> boType);

    public <T extends BusinessObject> void setLoadedFields(Class<T> boType, String fields);

    /**
     * Keys are ids the server assigned, and values are the client ids they replace.
     */
    public <T extends BusinessObject> Map<ObjectId, ObjectId> getUpdatedObjectIdMap(Class<T> boType);

    public <T extends BusinessObject> void setUpdatedObjectIdMap(Class<T> boType, Map<ObjectId,ObjectId> map);

    public <T extends BusinessObject> UDFFieldDefs getUDFFieldDefs(Class<T> boType);
}
