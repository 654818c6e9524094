package com.pelsavia.integration.util;

import com.pelsavia.PrimaveraException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A class used to provide a way for business object delete requests to be
 * cached for subsequent batch execution.  This cache is capable of containing
 * delete requests that were specified both as business object instances
 * (either a singleton or an array) and as ObjectIds.
 * <p>
 * A list of objects to be deleted is cleared when it is either passed to the
 * {@link #delete delete} method or if the {@link #reset reset} method is 
 * called.
 *
 *@see BOHelper
 *@see BusinessObject
 */
public class BODeleteHelper
{
    /**
     * Default Constructor.
     */
    public BODeleteHelper()
    {
    }
    
    /**
     * Adds a single object, by business object type string and its ObjectId,
     * to the list of objects to be deleted.
     *
     *@param sBOType the type of business object to be deleted.
     *@param objId the ObjectId of the business object to be deleted.
     *
     *@throws IllegalArgumentException if the sBOType or objId parameter is
     * null.
     */
    public void add(String sBOType, ObjectId objId)
    {
        if ( sBOType == null )
            throw new IllegalArgumentException("sBOType parameter may not be null.");
        
        if ( objId == null )
            throw new IllegalArgumentException("objId parameter may not be null.");
        
        // The map is both the lock and the store, so all adders and delete() see a consistent
        // per-type list.
        synchronized(pendingObjects)
        {
            LinkedList<ObjectId> oneBOList = 
                pendingObjects.get(sBOType);
            
            if ( oneBOList == null )
            {
                oneBOList = new LinkedList<ObjectId>();
                pendingObjects.put(sBOType, oneBOList);
            }
            
            // Move the id to the front so the most recently added is deleted first:
            oneBOList.remove(objId);
            oneBOList.addFirst(objId);
        }
    }
    
    /**
     * Adds objects, by business object type string and an array of ObjectIds, 
     * to the list of objects to be deleted.
     *
     *@param sBOType the type of business object to be deleted.
     *@param objIds an array of ObjectIds of business objects to be deleted.
     *
     *@throws IllegalArgumentException if the sBOType or objIds parameter is
     * null.
     */
    public void add(String sBOType, ObjectId[] objIds)
    {
        if ( sBOType == null )
            throw new IllegalArgumentException("sBOType parameter may not be null.");
        
        if ( objIds == null )
            throw new IllegalArgumentException("objIds parameter may not be null.");
        
        // An empty array returns before any per-type list is created, so no empty entry is left in
        // the map.
        if ( objIds.length == 0 )
            return;
        
        synchronized(pendingObjects)
        {
            LinkedList<ObjectId> oneBOList = 
                pendingObjects.get(sBOType);
            
            if ( oneBOList == null )
            {
                oneBOList = new LinkedList<ObjectId>();
                pendingObjects.put(sBOType, oneBOList);
            }
            
            // Move each id to the front so the most recently added is deleted first:
            for (int i=0; i<objIds.length; i++)
            {
                // Ids are pushed one at a time, so the last element of the array ends up first in
                // the list.
                oneBOList.remove(objIds[i]);
                oneBOList.addFirst(objIds[i]);
            }
        }
    }
    
    /**
     * Adds a single business object instance to the list of objects to be deleted.
     *
     *@param bo the business object instance to be deleted.
     */
    public void add(BusinessObject bo)
    {
        if ( bo == null )
            return;
        
        // Find the object Name:
        String sBOType = bo.getClass().getName();
        
        // The type key is the simple class name, e.g. "a.b.Activity" becomes "Activity", which
        // matches the names in deleteOrder.
        int iIndex = sBOType.lastIndexOf(".");
        if ( iIndex >= 0 )
            sBOType = sBOType.substring(iIndex+1);
        
        // Any failure reading the ObjectId is swallowed, so such an object is silently not queued.
        try { add(sBOType, bo.getObjectId()); }
        catch (Exception ex) { }
    }
    
    /**
     * Adds an array of business object instances to the list of objects to be
     * deleted.
     *
     *@param bos a list of business objects to be deleted.
     */
    public void add(BusinessObject[] bos)
    {
        if ( (bos == null) || (bos.length == 0) )
            return;
        
        for (int i=0; i < bos.length; i++)
            add(bos[i]);
    }
    
    /**
     * Resets this helper class by removing all objects from the list of business
     * objects to be deleted.  <b>This method should generally be called both
     * before you start adding objects to be cleared and at the end
     * of your data collection code.</b>
     */
    public void reset()
    {
        // This clear is not done under the pendingObjects lock, unlike the add and delete paths.
        pendingObjects.clear();
    }
    
    @Override
    public String toString()
    {
        int iCount = 0;
        // A TreeMap sorts the report rows by type name whatever order the HashMap yields.
        Map<String, Integer> countsByName = new TreeMap<String, Integer>();
        
        synchronized(pendingObjects)
        {
            for (Map.Entry <String, LinkedList<ObjectId>> entry : pendingObjects.entrySet()) 
            {
                String sBOName = entry.getKey();
                LinkedList<ObjectId> pendingIds = entry.getValue();
                if (pendingIds != null)
                {
                    countsByName.put(sBOName, pendingIds.size());
                    iCount += pendingIds.size();
                }
            }
        }
        
        if (iCount == 0)
            return "No objects currently exist in this BODeleteHelper.";
        
        // Else, construct a list of currently buffered objects:
        StringBuffer sb = new StringBuffer();
        
        sb.append("BODeleteHelper contains " + iCount + " objects to be deleted.");
        
        String sLineSeparator = System.getProperty("line.separator");
        sb.append(sLineSeparator);
        sb.append(sLineSeparator);
        
        sb.append(" Count     Business Object Name ");
        sb.append(sLineSeparator);
        sb.append("=======   ======================");
        sb.append(sLineSeparator);

        
        
        Iterator<Map.Entry<String, Integer>> itBONames = countsByName.entrySet().iterator();
        while (itBONames.hasNext())
        {
            Map.Entry<String, Integer> entry = itBONames.next();
        
            String sBOName = entry.getKey();
            String sCount = entry.getValue().toString();
            
            // Left-pads the count to seven characters so it lines up under the "=======" header;
            // counts of seven digits or more get no padding.
            for (int i=0; i < 7-sCount.length(); i++)
                sb.append(' ');
            
            sb.append(sCount);
            sb.append("   ");
            sb.append(sBOName);
            sb.append(sLineSeparator);
        }
        
        return sb.toString();
    }
    
    /**
     * Deletes queued objects type by type, dependents before the objects they refer to, then any
     * types not in the fixed order; every failure is ignored so one type cannot stop the rest.
     */
    public void deleteAll(Session session)
    {
        // Attempt to delete using the predefined deletion order:
        for (int i=0; i < deleteOrder.length; i++)
        {
            // delete() removes the type's list before it can throw, so a failed type is not
            // retried later.
            try { delete(session, deleteOrder[i]); }
            catch(PrimaveraException e) { }
        }
        
        // Delete any remaining objects:
        for(Iterator<String> iter = pendingObjects.keySet().iterator(); 
            iter.hasNext();)
        {
            String item = iter.next();
            
            try { delete(session, item); }
            catch(PrimaveraException e) { }
            
            // The key has already been removed inside delete(); removing again is harmless.
            pendingObjects.remove(item);
            
            // A fresh iterator is taken after each removal because modifying the HashMap
            // invalidates the old one; each pass takes whichever key is now first until the map is
            // empty.
            iter = pendingObjects.keySet().iterator();
        }
    }
    
    /**
     * Deletes the objects of a specific business object type and then removes
     * those objects, of that type, from the list of objects to be deleted.
     *
     * @param session the session through which the objects will be deleted.
     * @param sBOType the type of business object to be deleted.
     *
     * @throws IllegalArgumentException if either the sBOType or session
     * parameter is null.
     * @throws BusinessObjectException if the business object type (sBOType) 
     * parameter is not valid, or if it is a business object type that does not
     * support deletion.
     * @throws ServerException
     * @throws NetworkException
     */
    public void delete(Session session, String sBOType) 
            throws ServerException, NetworkException, BusinessObjectException
    {
        if ( sBOType == null )
            throw new IllegalArgumentException("Business object type parameter may not be null.");
        
        if ( session == null )
            throw new IllegalArgumentException("Session parameter may not be null.");
        
        synchronized(pendingObjects)
        {
            // Get the objects of the request type, if any:
            List<ObjectId> oneBOObjectIdList = pendingObjects.get(sBOType);
            
            // Remove this list from the pending objects list.
            pendingObjects.remove(sBOType);
        
            // If no objects were found, return immediately:
            if ( oneBOObjectIdList == null )
                return;
            
            // The type string must be a name known to BOHelperMap; an unknown name gives a null
            // helper.
            BOHelper<? extends BusinessObject> boHelper = BOHelperMap.getBOHelper(sBOType);
            if ( boHelper == null )
                throw new BusinessObjectException("Invalid business object type: " + sBOType);
            
            if ( boHelper.canDelete() == false )
                throw new BusinessObjectException("Business objects of type " + sBOType + " may not be deleted.");
            
            /*
             * Batch the objects in groups of at most 512
             */
            int iLoopCount = ((oneBOObjectIdList.size()-1) / 512) + 1;
            
            for (int k=0; k < iLoopCount; k++)
            {
                List<BusinessObject> oneTimeBOList = new ArrayList<BusinessObject>();
                
                // The last batch stops at the list size instead of a full 512.
                int iMaxIndex = Math.min(oneBOObjectIdList.size(), (k+1) * 512);
            
                for (int i=k*512; i < iMaxIndex; i++)
                {
                    // get(i) on a LinkedList walks the list, so each lookup costs time in
                    // proportion to the index.
                    ObjectId objId = oneBOObjectIdList.get(i);
                    
                    oneTimeBOList.add(boHelper.newBusinessObject(session, objId));
                }
                
                try
                {
                    if (oneTimeBOList.size() > 0)
                        boHelper.delete(session, oneTimeBOList);
                }
                catch(BusinessRuleException ex) { } 
            }
        }
    }
    
    /*
     * This is the map that holds the objects to be deleted, keyed by business object type.
     */
    private final Map<String, LinkedList<ObjectId>> pendingObjects = 
        new HashMap<String, LinkedList<ObjectId>>();
    
    /*
     * The ordered list of business object types that will be deleted.
     */
    private static final String[] deleteOrder = 
    {
        "UDFValue", "ProjectBudgetChangeLog", "EPSBudgetChangeLog", "ProjectRisk",
        "WBSMilestone", "ProjectNote", "EPSNote", "ProjectFunding", "EPSFunding", 
        "ProjectEstimate", "ProjectDocument", "ProjectIssue", "ProjectResourceQuantity",
        "ProjectResource", "ProjectResourceCategory", "ProjectThreshold", "ActivityExpense",
        "ActivityNote", "ActivityStep", "Relationship", "ActivityPeriodActual",
        "ResourceAssignmentPeriodActual", "ResourceAssignment", "ActivityCodeAssignment", 
        "Activity",

        "WBS", "ProjectCodeAssignment", "BaselineProject", 
        "Project", "ProjectPortfolio", "ResourceTeam", "RoleTeam", 

        "EPS", "ResourceAccess", 
        "ResourceCurve", "ResourceRole", "ResourceRate",
        "ResourceCodeAssignment", "Resource", "Role", "ActivityCode", "ActivityCodeType", "ProjectCode",
        "ProjectCodeType", "ResourceCode", "ResourceCodeType", "UserOBS", "User", "OBS", "Shift",
        "Calendar", "Document", "UnitOfMeasure", "ExpenseCategory", "OverheadCode",
        "NotebookTopic", "FundingSource", "RiskType", "WBSCategory", 

        "GlobalProfile", "ProjectProfile", "UserLicense", "CostAccount", 

        "Currency", "UDFCode", "UDFType", "BaselineType", 
        "FinancialPeriod" 
    };

}
