package com.pelsavia.pvapplets.gantt;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.ObjectIdGenerator;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.ObjectId;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GanttBOClipboard
{
    ObjectIdGenerator idGenerator;

    DefaultRemoteDataStore dataStore;

    /**
     * Map<BOName, Map<CopiedObjectId, OrigObjectId>>
     */
    Map<String, Map<ObjectId, ObjectId>> copiedIdMap;

    /**
     * Map<CopiedObjectId, OrigObjectId> When a cut followed by copy then paste occurs, the cut object will be copied
     * with its temporary ObjectId, which is stored here as the key.
     */
    Map<ObjectId, ObjectId> cutIdMap;

    /**
     * Map<OrigObjectId, CopiedObjectId> When a cut followed by copy then paste occurs, record the orig ObjectId and the
     * copied one.
     */
    Map<ObjectId, ObjectId> cutOrigIdTempIdMap;

    /**
     * Is what is currently in the clipboard cut.
     */
    boolean contentsCut;

    public GanttBOClipboard(ObjectIdGenerator idGenerator)
    {
        this.idGenerator = idGenerator;
        dataStore = new DefaultRemoteDataStore();
        copiedIdMap = new HashMap<String, Map<ObjectId, ObjectId>>();
        cutIdMap = new HashMap<ObjectId, ObjectId>();
        cutOrigIdTempIdMap = new HashMap<ObjectId, ObjectId>();
        contentsCut = false;
    }

    public boolean isEmpty()
    {
        return dataStore.isEmpty();
    }

    public boolean contentsOfClipboardAreCut()
    {
        return contentsCut;
    }

    public void clear()
    {
        dataStore.removeAllBusinessObjects();
    }

    public void clearMapData()
    {
        copiedIdMap.clear();
        cutIdMap.clear();
        cutOrigIdTempIdMap.clear();
    }

    public void cut(BusinessObject[] cutBOs)
    {
        // Clears stored objects but not the id maps; clearMapData must be called separately.
        clear();
        contentsCut = true;
        for (BusinessObject bo : cutBOs)
        {
            dataStore.addBusinessObject(bo);
        }
    }

    public void copy(BusinessObject[] copyBOs, CopyMutator mutator)
    {
        clear();
        contentsCut = false;
        try
        {
            Map<ObjectId, ObjectId> origToCopyIds = new HashMap<ObjectId, ObjectId>();
            for (BusinessObject bo : copyBOs)
            {
                // Clone first so the original objects keep their ids and the clipboard holds its
                // own copies.
                bo = (BusinessObject) bo.clone();

                ObjectId origId = bo.getObjectId();
                ObjectId copiedId = idGenerator.getNewObjectId();

                // Check if the copied BO was previously cut. If so,
                // reuse the key if the cut BO is the same as what is
                // currently being copied.
                ObjectId tmpId = cutOrigIdTempIdMap.get(origId);
                // A previously cut object copied again reuses the temporary id it got when cut,
                // and is recorded in cutIdMap so paste can recover the original.
                if (tmpId != null)
                {
                    copiedId = tmpId;
                    addCutActIdsToMap(copiedId, origId);
                }
                origToCopyIds.put(origId, copiedId);
                addCopiedId(bo.getBOName(), copiedId, origId);
                bo.setObjectId(copiedId);
                dataStore.addBusinessObject(bo);
            }

            // The mutator runs only after every copy has its new id, so it can remap references
            // between copied objects through origToCopyIds.
            if (mutator != null)
            {
                // Update the copied BOs in the clipboard
                Set<? extends BusinessObject> bos = dataStore.getAllBusinessObjects();
                for (BusinessObject bo : bos)
                {
                    mutator.mutateOnCopy(bo, origToCopyIds);
                }
            }
        } catch (Exception e)
        {
            // Any failure is only printed; the clipboard may then hold part of the selection.
            e.printStackTrace();
        }
    }

    public BusinessObject[] paste()
    {
        try
        {
            Set<? extends BusinessObject> bos = dataStore.getAllBusinessObjects();
            BusinessObject[] pasteBOs = new BusinessObject[bos.size()];
            int i = 0;
            for (BusinessObject bo : bos)
            {
                ObjectId id = bo.getObjectId();
                // If id > 0, then this object was part of a cut original,
                // so do not copy it since the original ObjectId is reused
                if (id.getPrimaryKeyValue() <= 0)
                {
                    bo = (BusinessObject) bo.clone();
                }
                pasteBOs[i++] = bo;
            }

            return pasteBOs;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return new BusinessObject[0];
    }

    public Map<String, Map<ObjectId, ObjectId>> getCopiedIdMap()
    {
        return copiedIdMap;
    }

    /**
     * Stores the mapping of the original BO and copied BO.
     *
     * @param type BO name
     * @param copiedId Id of the BO copy
     * @param originalId Id of the BO being copied.
     */
    private void addCopiedId(String type, ObjectId copiedId, ObjectId originalId)
    {
        Map<ObjectId, ObjectId> copiedToReal = copiedIdMap.get(type);

        if (copiedToReal == null)
        {
            copiedToReal = new HashMap<ObjectId, ObjectId>();
            copiedIdMap.put(type, copiedToReal);
        }

        // Check if the original object is in the map already, which indicates
        // that the original has already been copied. To copy it again, use
        // the real id.
        ObjectId realOriginalId = copiedToReal.get(originalId);
        // Copying a copy maps back to the first original, so chains of copies always resolve to a
        // real id.
        if (realOriginalId != null)
        {
            copiedToReal.put(copiedId, realOriginalId);
        } else
            copiedToReal.put(copiedId, originalId);

    }

    /**
     * Maps the copied ObjectId of a cut object to its original ObjectId. Useful to retrieve the orig ID when pasting.
     *
     * @param cutId copied ObjectId of the cut object
     * @param originalId original ObjectId
     */
    private void addCutActIdsToMap(ObjectId cutId, ObjectId originalId)
    {
        cutIdMap.put(cutId, originalId);
    }

    public void addCutOrigIdToTempId(ObjectId origId, ObjectId newId)
    {
        cutOrigIdTempIdMap.put(origId, newId);
    }

    public Map<ObjectId, ObjectId> getCutOrigIdTempIdMap()
    {
        return cutOrigIdTempIdMap;
    }

    public Map<String, Map<ObjectId, ObjectId>> getCutIdMap()
    {
        Map<String, Map<ObjectId, ObjectId>> cutIdMapByType = new HashMap<String, Map<ObjectId, ObjectId>>();
        // Only activities are tracked for cut ids, so the result always holds a single activity
        // entry.
        cutIdMapByType.put(ActivityDef.ACTIVITY_BO_NAME, cutIdMap);

        return cutIdMapByType;
    }

    public interface CopyMutator
    {
        void mutateOnCopy(BusinessObject copiedBO, Map<ObjectId, ObjectId> copiedIdOriginalId);
    }

}
