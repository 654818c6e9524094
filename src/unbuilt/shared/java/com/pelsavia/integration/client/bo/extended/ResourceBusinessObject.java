/*
 * Lets a resource list the activities whose ResourceId$ equals its ObjectId and read its assigned
 * resource code type and UDF type id arrays. loadActivities rejects two field names, builds a
 * where clause tied to this resource, prefixes the internal default load fields with DISTINCT and
 * opens an Activity iterator through BusinessObject.openIterator.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * Internal base class for the Resource business object.
 */
public class ResourceBusinessObject extends BusinessObject
{
    // Construction
    protected ResourceBusinessObject(Session session, BusinessObjectDef bo)
    {
        super(session, bo);
    }
    
    protected ResourceBusinessObject(Session session, BusinessObjectDef bo,
        ObjectId id) throws BusinessObjectException
    {
        super(session, bo, id);
    }
    protected ResourceBusinessObject(Session session, BusinessObjectDef bo,
        PrmRowSet aRowSet, int aRowIndex) throws BusinessObjectException
    {
        super(session, bo, aRowSet, aRowIndex);
    }
    
    /**
     * defaultfields may be null; then no field check is made and null is passed on as the client
     * fields.
     */
    protected BOIterator<Activity> loadActivities(String[] defaultfields,
        String whereClause,String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException
    {
        String[] clientDefaultFields = defaultfields;

            // validate parameters
        if (clientDefaultFields != null) 
        {
            for (int i = 0; i < clientDefaultFields.length; i++)
            {
                // A request naming NotesToResources or Feedback fails before any query; the names
                // are compared exactly, case included.
                if ("NotesToResources".equals(clientDefaultFields[i]) ||
                    "Feedback".equals(clientDefaultFields[i]))
                {
                    throw new BusinessObjectException(
                        "Resource.loadActivities method does not support " +
                        "loading NotesToResources or Feedback fields."); 
                }
            }
        }
        
        // Construct where clause.
        String where = "";
        // Example: whereClause "Status = 1" and ObjectId 42 give "(Status = 1) and ResourceId$ =
        // 42"; null or "" leaves just "ResourceId$ = 42".
        if (whereClause != null && !whereClause.equals(""))
        {
            where += "(" + whereClause + ") and ";
        }
        where += "ResourceId$ = " + getObjectId().toString();
        
        // Get internal defaultLoadFields, but add DISTINCT keyword at start
        String[] internalDefaultFields = 
            Activity.getInternalDefaultLoadFields();
        // The new array is one slot longer than the defaults: ["A", "B"] becomes ["DISTINCT", "A",
        // "B"], with arraycopy placing the original entries from index 1 on.
        String[] really_internalDefaultFields = 
            new String[internalDefaultFields.length + 1];
        really_internalDefaultFields[0] = "DISTINCT";
        System.arraycopy(internalDefaultFields, 0, really_internalDefaultFields, 1,
            internalDefaultFields.length);
        
        // The context set holds every Activity field name.
        Set contextFields = new HashSet();
        String[] allFields = Activity.getAllFields();
        for (int i = 0; i < allFields.length; ++i)
        {
            contextFields.add(allFields[i]);
        }

        // Call the BO open iterator method with the open method wrapper.
        return BusinessObject.openIterator(session,
            ActivityDef.ACTIVITY_DEF,
            really_internalDefaultFields,
            clientDefaultFields,
            where,
            orderByClause,
            contextFields, 
            null, null);
    }

    /**
     * The two getters read fixed field indexes 55 and 56 through getObjectIdArrayField.
     */
    protected ObjectId[] getResourceCodeTypesAssigned() 
        throws BusinessObjectException
    {
        return getObjectIdArrayField(55);
    }
    
    protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
    {
        return getObjectIdArrayField(56);
    }
}
