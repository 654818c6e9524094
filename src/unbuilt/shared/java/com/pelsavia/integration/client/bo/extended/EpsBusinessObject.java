package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.GlobalObjectManager;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * Internal base class for the EPS business object.
 */
public class EpsBusinessObject extends BusinessObject
{
    // Construction
    protected EpsBusinessObject(Session session, BusinessObjectDef bo)
    {
        super(session, bo);
    }
    
    protected EpsBusinessObject(Session session, BusinessObjectDef bo,
        ObjectId id) throws BusinessObjectException
    {
        super(session, bo, id);
    }
    
    protected EpsBusinessObject(Session session, BusinessObjectDef bo,
        PrmRowSet aRowSet, int aRowIndex) throws BusinessObjectException
    {
        super(session, bo, aRowSet, aRowIndex);
    }

    /**
     * Returns the ObjectIds of the UDF types assigned, read from field index 157 of the EPS
     * definition.
     */
    protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
    {
        return getObjectIdArrayField(157);
    }

    protected BOIterator<Project> loadAllProjects(
        String[] fields, String whereClause, String orderByClause
    ) throws ServerException, NetworkException, BusinessObjectException
    {
        // loadAllProjects allows the user to get a complete list of all Project
        // objects in this EPS, including those from the children of this EPS.
        // To do this, we must first construct a list of this EPS's children,
        // and the children's children. We know this is the complete list when 
        // a query for the immediate children EPS's does not return any 
        // results (we have reached all the "next level" EPS's). Then, we query
        // the Project table for projects who's parent is in our list of EPS 
        // objectIds.

        // Construct a list of EPS objectIds
        StringBuilder eps_ids0 = new StringBuilder(getObjectId().toString());
        // eps_ids1 accumulates every EPS id, starting with this one, while eps_ids0 holds only the
        // level still to be queried.
        StringBuilder eps_ids1 = new StringBuilder(eps_ids0.toString());
        GlobalObjectManager globMgr = session.getGlobalObjectManager();
        
        // Each pass queries one level down; the loop ends when a level yields no children, leaving
        // eps_ids0 empty.
        while (eps_ids0.length() > 0)
        {
            // Use the current list of object Ids as where clause
            String where = "ParentObjectId in (" + eps_ids0.toString() + ")";
            
            // Append the children of these EPS's into current list
            eps_ids0.setLength(0);
            // A null iterator ends the walk early, and the ids gathered so far are still used.
            BOIterator itr = globMgr.loadEPS(null, where, null);
            if (itr == null)
                break;
            while (itr.hasNext())
            {
                EPS eps = (EPS) itr.next();
                
                // Append
                if (eps_ids0.length() != 0)
                {
                    // Separate object Ids with commas
                    eps_ids0.append(',');
                }
                eps_ids0.append(eps.getObjectId().toString());
                
                // Append
                eps_ids1.append(',');
                eps_ids1.append(eps.getObjectId().toString());
            }
        }
        
        // Now do it for real
        String projWhere;
        // A blank caller clause is dropped so the query never starts with a dangling "and".
        if (whereClause != null && whereClause.trim().length() != 0)
        {
            whereClause = "(" + whereClause + ") and ";
        }
        else
        {
            whereClause = "";
        }
        // Example: this EPS 10 with children 11 and 12 and grandchild 13 gives "ParentEPSObjectId
        // in (10,11,12,13)".
        projWhere = whereClause + "ParentEPSObjectId in (" + eps_ids1.toString() + ")";
        
        Set contextFields = new HashSet();
        String[] allFields = Project.getAllFields();
        for (int i = 0; i < allFields.length; ++i)
        {
            contextFields.add(allFields[i]);
        }
        
        // Every Project field is allowed in the context set, so any caller field or clause naming
        // one is accepted.
        BOIterator projIter = openIterator(session, ProjectDef.PROJECT_DEF,
            Project.getInternalDefaultLoadFields(),
            fields, projWhere, orderByClause, contextFields, null, null);
        
        return projIter;
    }
}
