/*
 * Adds EPS queries to BusinessObject. loadAllProjects walks the EPS hierarchy below this node with
 * one GlobalObjectManager.loadEPS call per level and gathers every descendant id. It then loads
 * the projects whose ParentEPSObjectId is in that set, combined with the caller's filter.
 * getUDFTypesAssigned reads code-type field 157.
 */
package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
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

public class EPSBase extends BusinessObject
{
    protected EPSBase(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    protected EPSBase(Session session, BusinessObjectDef boDef,
                              ObjectId objId) throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    protected EPSBase(Session session, BusinessObjectDef boDef,
                           PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }
    
    protected ObjectId[] getUDFTypesAssigned()
        throws BusinessObjectException
    {
        return getCodeTypeObjectIds(157);
    }

    /**
     * Example: for this EPS 10 with children 11 and 12 and grandchild 13, the rounds query
     * ParentObjectId in (10), then (11,12), then (13). The last round returns nothing, the loop
     * ends, and the project filter uses 10,11,12,13.
     */
    protected BOIterator<Project> loadAllProjects(String[] fields,
                                                  String sWhereClause,
                                                  String sOrderBy)
            throws ServerException, NetworkException, BusinessObjectException
    {
        StringBuilder sbEpsIds = new StringBuilder(getObjectId().toString());
        
        StringBuilder sbAllEpsIds = new StringBuilder(sbEpsIds.toString());
    
        GlobalObjectManager gom = m_session.getGlobalObjectManager();
        
        // walk the EPS tree level by level, collecting all descendant ids
        while (sbEpsIds.length() > 0)
        {
            // The filter string is built before setLength(0) because the same buffer then collects
            // the next level's ids.
            String sFilter = "ParentObjectId in (" + sbEpsIds.toString() + ")";
            sbEpsIds.setLength(0);
            
            BOIterator<EPS> iter = gom.loadEPS(null, sFilter, null);
            // A null iterator ends the walk with the ids gathered so far.
            if (iter == null)
            {
                break;
            }
    
            while (iter.hasNext())
            {
                EPS eps = (EPS)iter.next();
    
                if (sbEpsIds.length() != 0)
                {
                    sbEpsIds.append(',');
                }
    
                String sOid = eps.getObjectId().toString();
                sbEpsIds.append(sOid);
                sbAllEpsIds.append(',');
                sbAllEpsIds.append(sOid);
            }
        }
    
        if (sWhereClause != null && sWhereClause.trim().length() != 0)
        {
            // Putting the caller's clause in parentheses keeps an OR inside it from escaping the
            // EPS restriction: "a or b" becomes "(a or b) and ParentEPSObjectId in (...)".
            sWhereClause = "(" + sWhereClause + ") and ";
        }
        else
        {
            sWhereClause = "";
        }
        sWhereClause += "ParentEPSObjectId in (" + sbAllEpsIds.toString() + ")";
        
        // The full set of Project field names is passed to BusinessObject.load together with the
        // default load fields and the fields the caller asked for.
        Set<String> hsAllFields = new HashSet<String>();
        String[] allFields = Project.getAllFields();
        for ( int i = 0; i < allFields.length; ++i )
        {
            hsAllFields.add( allFields[i] );
        }
    
        return (BOIterator<Project>)
                BusinessObject.load(
                    m_session, ProjectDef.PROJECT_DEF,
                    Project.getInternalDefaultLoadFields(), fields,
                    sWhereClause, sOrderBy, hsAllFields, null, null);
    }

}
