/*
 * Matches an imported child node to an existing record by its parent reference alone. findMatch
 * resolves the node's parent id through the ReferenceContainer and prefers the id created in this
 * import. It falls back to the matched-or-updated id and builds a single-condition filter for
 * loadReturnFirst. isMatch compares two nodes by their parent only.
 */
package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;

/**
 * Class for matching an child BO to an existing db record, using a parent
 * (anywhere up the parent chain).
 *
 *
 */

public class ParentMatchMaker extends AbstractMatchMaker
{
    
    protected String sParentObjectName;
    protected String sParentFieldName;
    
    
    public ParentMatchMaker(String sObjectName,
                            String sParentObjectName, String sParentFieldName, String[] loadFields)
    {
        super(sObjectName, loadFields);
        this.sParentObjectName = sParentObjectName;
        this.sParentFieldName = sParentFieldName;
    }
    
    public String[] getLoadFields()
    {
        // Load fields given to the constructor take priority; otherwise only the parent field is
        // requested.
        if (m_loadFields != null)
            return m_loadFields;
        
        return new String[] { sParentFieldName };
    }
    
    public MatchOptions findMatch(Session session,
                                  ReferenceContainer container,
                                  BusinessObject parentBO,
                                  ImportNode node,
                                  RemoteTXId txId)
        throws
            BusinessObjectException, ServerException,
            NetworkException, XMLImporterException
    {
        // ObjectId.fromString turns the node's text into the source-side id that the container
        // uses as its lookup key.
        String sParentObjId = node.getValue(sParentFieldName);
        ObjectId parentObjId = ObjectId.fromString(sParentObjId);
        
        ObjectId objId;
        
        objId = container.getObjectIdCreated(sParentObjectName, parentObjId);
        // a created parent skips matching, except for RoleRate objects,
        // which are matched against the created parent id.
        if ((objId != null) && (!sObjectName.equals("RoleRate")))
            return null;
        
        // The fallback lookup runs only when no created id was found, so for RoleRate the created
        // parent id is kept and goes into the filter.
        if(objId == null)
      	  objId = container.getObjectIdMatchedOrUpdated(sParentObjectName, parentObjId);
      	
        // With parent field ProjectObjectId and a resolved id of 7, the filter is "ProjectObjectId
        // = 7". If neither lookup resolved, it is "ProjectObjectId is null", which matches records
        // that have no parent set.
        StringBuilder filter = new StringBuilder();
        filter.append(sParentFieldName);
        if (objId == null)
        {
            filter.append(" is null");
        }
        else
        {
            filter.append(" = ");
            filter.append(objId.toString());
        }
        
        return loadReturnFirst(session, parentBO, getLoadFields(), filter.toString(), txId);
    }
    
    public boolean isMatch(ImportNode srcNode, ImportNode dstNode,
                           InternalBOHelper<? extends BusinessObject> boHelper,
                           Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException
    {
    	// Only the parent reference is compared; no flat field takes part.
    	return compareParent(srcNode, dstNode, sParentObjectName, sParentFieldName, hmIdMap);
    }
}
