package com.pelsavia.guisupport.remoting;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remotable.qproxy.RemoteTransactions;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class AbstractRemoteDataSaver implements RemoteDataSaver
{
    private static final long serialVersionUID = 3107614021951823954L;

    public RemoteDataStore updateStore(RemoteDataStore store) throws RemoteDataException
    {
        return null;
    }
    
    /**
     * Deletes all objects of the type marked deleted in the store with one DAO call and returns
     * their ids so updateBOs can skip them. An empty set makes no DAO call and returns an empty
     * set.
     */
    protected <T extends BusinessObject> Set<ObjectId> deleteBOs(PSessionCommands sess, RemoteDataStore raDataStore, 
            Class<T> type) throws PhoenixException
    {
        Set<BusinessObject> boSet = (Set) raDataStore.getDeletedBusinessObjects(type);
        
        // handle setup for deleted bos 
        Set<ObjectId> deletedBOIdSet = new HashSet<ObjectId>();
        // get deleted ids to send into update method
        if (boSet.size() > 0)
        {
            int count = 0;
            ObjectId[] objIdsToDelete = new ObjectId[boSet.size()];
            ObjectId oid = null;
            for (BusinessObject bo : boSet)
            {
                oid = bo.getObjectId();
                deletedBOIdSet.add(oid);
                // The array is sized to the set, so count ends equal to boSet.size().
                objIdsToDelete[count++] = oid;
            }        
            ClientDAOFactory.getInstance().getDAO(type).delete(sess, objIdsToDelete); 
        }
        
        return deletedBOIdSet;
    }
    
    /**
     * generic method to delete, update and create bos of one type in a single transaction.
     * @param raDataStore data store that holds bo data
     * @param type class of bo to save
     * @param <T> type of bo to save
     * @return map from bo type to the new/old id mappings
     * @throws RemoteDataException
     */
    protected <T extends BusinessObject> Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> saveBOwithType(RemoteDataStore raDataStore,
            Class<T> type) throws RemoteDataException
    {
        // Stays null until beginTransaction returns, so a failure before that skips the rollback.
        RemoteTXId trId = null;
        PSessionCommands sess = null;
        Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> updatedBOsMap = new HashMap<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>>();
        Map<ObjectId, ObjectId> boUpdatedMap = new HashMap<ObjectId, ObjectId>();
        updatedBOsMap.put(type, boUpdatedMap);
        try
        {
            // start transaction...
            sess = raDataStore.getSession();
            trId = sess.beginTransaction();
            
            // Delete runs first so updateBOs receives the deleted ids and does not update those
            // objects.
            Set<ObjectId> deletedIdSet = deleteBOs(sess,  raDataStore, type);
            
            updateBOs(sess, raDataStore, type, deletedIdSet, boUpdatedMap);
            
            // The id map is returned only after a successful commit.
            RemoteTransactions.commit(trId);
            
            return updatedBOsMap;
        }
        catch (Exception e)
        {
            // A rollback failure is ignored so the original exception is the one wrapped and
            // thrown.
            try
            {
                if (trId != null)
                    RemoteTransactions.rollback(trId);
            }
            catch (Exception ignore)
            {
            }
            // Any exception, checked or runtime, from the session, delete, update or commit ends
            // here.
            throw new RemoteDataException("Failed saving data!", e);
        }
    }
    
    /**
     * generic method to update and create bos.  It will separate bos that need
     * to be updated or created.  It assumes that the delete has already occurred
     * @param sess server session
     * @param raDataStore data store that holds bo data
     * @param type class of bo to update/create
     * @param deletedIdSet set of bos that were deleted to filter out of update
     * @param boUpdatedMap map that will hold new/old id mappings after updated
     * @param <T> type of bo to update
     * @throws PhoenixException
     * @throws MultipartObjectIdException
     */
    protected <T extends BusinessObject> void updateBOs(PSessionCommands sess, RemoteDataStore raDataStore, Class<T> type,
            Set<ObjectId> deletedIdSet, Map<ObjectId, ObjectId> boUpdatedMap) throws PhoenixException, MultipartObjectIdException
    {
        Set<BusinessObject> boSet = (Set) raDataStore.getBusinessObjects(type);

        for (BusinessObject bo : boSet)
        {
            ObjectId id = bo.getObjectId();
            // For existing objects the map entry is the id mapped to itself.
            ObjectId creationId = id;
            // bos created on client have objectids with negative key
            if (id == null || id.getPrimaryKeyValue() < 0)
            {
                // set primary keys to null first on created bo
                String[] keyNames = bo.getBODef().getKeyFieldNames();
                
                // null out primary keys fields for created bos
                for (String keyName : keyNames)
                {
                    // Key fields are nulled and their modified flags cleared, so create does not
                    // send the client-side negative keys.
                    bo.setRawValue(keyName, null);
                    bo.clearModifiedField(keyName);
                }

                // create business object on server and reset it with new ids
                bo.clearReadOnlyFields();
                // The server-assigned id becomes the map key; the value stays the client id, or
                // null when the object had none.
                creationId = ClientDAOFactory.getInstance().getDAO(bo.getClass()).create(bo);
                
            }
            else
            {
                // save bo if not in deleted list
                if (deletedIdSet == null || !deletedIdSet.contains(id))
                {
                    ClientDAOFactory.getInstance().getDAO(bo.getClass()).update(bo);
                }
            }
            // add changes to map passed out to update id changes
            boUpdatedMap.put(creationId, id);                
        }
    }

}
