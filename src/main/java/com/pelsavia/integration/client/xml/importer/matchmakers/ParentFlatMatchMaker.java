/*
 * Matches an imported child node to an existing record by its parent reference plus one text
 * field, comparing the text without regard to case. findMatch first resolves the node's parent id
 * through the ReferenceContainer. A parent created in this import ends matching with null. A
 * matched or updated parent supplies its database id, and otherwise the filter requires the parent
 * field to be null. The filter then goes to loadReturnFirst. isMatch makes the same comparison
 * between two import nodes, checking the parent first and then the flat field.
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

import java.util.HashSet;
import java.util.Map;

/**
 * Class for matching an child BO to an existing db record, using a parent
 * (anywhere up the parent chain), and one flat field.
 *
 *
 */

public class ParentFlatMatchMaker extends AbstractMatchMaker
{
    
    protected String sFieldName;
    protected String sParentObjectName;
    protected String sParentFieldName;
    
    public ParentFlatMatchMaker(String sObjectName,
                                String sParentObjectName,
                                String sParentFieldName,
                                String sFieldName,
                                String[] loadFields)
    {
        super(sObjectName, loadFields);
        
        this.sParentObjectName = sParentObjectName;
        this.sParentFieldName = sParentFieldName;
        this.sFieldName = sFieldName;
        
        // The flat field is the only entry placed in m_stringMatchFields.
        m_stringMatchFields = new HashSet<String>();
        m_stringMatchFields.add(sFieldName);
    }
    
    public String[] getLoadFields()
    {
        // Load fields given to the constructor take priority; without them only the parent field
        // and the flat field are requested.
        if (m_loadFields != null)
            return m_loadFields;
        
        return new String[] { sParentFieldName, sFieldName };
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
        String sParentObjId = node.getValue(sParentFieldName);
        ObjectId parentObjId = ObjectId.fromString(sParentObjId);
        
        ObjectId objId;
        
        // A parent created in this import has no stored children to match, so null is returned
        // before any query runs.
        objId = container.getObjectIdCreated(sParentObjectName, parentObjId);
        if (objId != null)
            return null;
        
        objId = container.getObjectIdMatchedOrUpdated(sParentObjectName, parentObjId);
        
        String sValue = node.getValue(sFieldName);
        checkForValidValue(sFieldName, sValue);
        
        // With sFieldName Code, node value "AB" and a parent resolving to 42, the filter reads
        // LOWER(Code) = followed by the quoted "ab", then " and " plus the parent field and "=
        // 42". If the parent does not resolve, it ends in "is null" instead.
        StringBuilder filter = new StringBuilder("LOWER(");
        filter.append(sFieldName);
        filter.append(") = ");
        filter.append(quoteSqlString(sValue.toLowerCase()));
        
        filter.append(" and ");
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
        // The parent reference and the flat value must both agree; because of the short-circuit,
        // the flat comparison is skipped once the parents differ.
        return (compareParent(srcNode, dstNode, sParentObjectName, sParentFieldName, hmIdMap)
                && compareFlat(srcNode, dstNode, sFieldName));
    }
    
}
