package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;

/**
 * Object Matcher with two parent objects
 */
public class DualParentMatcher extends BaseImporter
{

    protected String parentObjectName1;
    protected String parentFieldName1;
    protected String parentObjectName2;
    protected String parentFieldName2;

    /**
     * Constructor for DualParentMatcher
     * 
     * @param sObjectName BO class name (ex: ResourceRole)
     */
    public DualParentMatcher
    (
        String sObjectName,
        String sParentObjectName1,
        String sParentFieldName1,
        String sParentObjectName2,
        String sParentFieldName2,
        String[] loadFields
    )
    {
        super(sObjectName, loadFields);
        this.parentObjectName1 = sParentObjectName1;
        this.parentFieldName1 = sParentFieldName1;
        this.parentObjectName2 = sParentObjectName2;
        this.parentFieldName2 = sParentFieldName2;
    }


    /**
     * Returns the fields that make up the key for the object.
     * 
     * @return the fields that make up the key for the object
     */
    @Override
    public String[] getFields()
    {
        // When load fields were given to the constructor they replace the default key of the two
        // parent fields.
        if (loadFields != null)
            return loadFields;

        return new String[] { parentFieldName1, parentFieldName2 };
    }


    /**
     * Match current object with an existing record in the database
     * 
     * @param container container representing the import XML file
     * @return the BO and its ObjectId if a match is found, null otherwise
     */
    @Override
    public MatchResult resolve
    (
        Session session,
        ImportNodeTracker container,
        BusinessObject parentBO,
        ImportNode node, 
        RemoteTXId txId
    )
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        // Get mapped ParentFieldName1 ObjectId value
        String sParentObjId1 = node.getValue(parentFieldName1);
        // Both parent values are checked before parsing, so a node lacking either parent fails
        // here instead of building a filter.
        requireNonEmpty(parentFieldName1, sParentObjId1);
        ObjectId parentObjId1 = ObjectId.fromString(sParentObjId1);
        // A non-null ObjectId here means the parent is new in this import, so no existing row can
        // point at it yet.
        ObjectId objId1 = container.getCreatedId(parentObjectName1, parentObjId1);
        // If the import will create the parent then we shouldn't match to anything
        if (objId1 != null && !objectName.equals("ResourceRole"))
            return null;
        
        // Get mapped ParentFieldName2 ObjectId value
        String sParentObjId2 = node.getValue(parentFieldName2);
        requireNonEmpty(parentFieldName2, sParentObjId2);
        ObjectId parentObjId2 = ObjectId.fromString(sParentObjId2);
        ObjectId objId2 = container.getCreatedId(parentObjectName2, parentObjId2);
        // If the import will create the other parent then we shouldn't match to anything
        if (objId2 != null && !objectName.equals("ResourceRole"))
            return null;

        // If the parent objects weren't created by the import then check
        // if they were just matched or updated
        if (objId1 == null)
            objId1 = container.getMatchedOrUpdatedId(parentObjectName1, parentObjId1);        
        // A parent that was matched or updated earlier in the import supplies its database
        // ObjectId; otherwise the filter falls back to "is null".
        if (objId2 == null)
            objId2 = container.getMatchedOrUpdatedId(parentObjectName2, parentObjId2);

        // Build filter
        StringBuffer filter = new StringBuffer(parentFieldName1);
        if (objId1 == null)
        {
            filter.append(" is null");
        }
        else
        {
            filter.append(" = ");
            filter.append(objId1.toString());
        }
        filter.append(" and ");
        filter.append(parentFieldName2);
        if (objId2 == null)
        {
            filter.append(" is null");
        }
        else
        {
            filter.append(" = ");
            filter.append(objId2.toString());
        }
        // Example filter with both parents resolved to 101 and 202: "<field1> = 101 and <field2> =
        // 202".
        return findOneUnderParent(session, parentBO, getFields(), filter.toString(), txId);
    }


    /**
     * Indicates whether this object has been mapped and its keys are matching the mapping
     * 
     * @param srcNode source node
     * @param dstNode destination node
     * @param boHelper helper object
     * @param hmIdMap id mapping
     * @return true if mapping is correct, false otherwise
     * @throws XMLImporterException
     */
    @Override
    public boolean matches
    (
        ImportNode srcNode, 
        ImportNode dstNode,
        InternalBOHelper<? extends BusinessObject> boHelper, 
        Map<String, Map<String, String>> hmIdMap
    )
    throws XMLImporterException
    {
        // Both parent references must be mapped; the second check runs only when the first passes.
        return (matchParent(srcNode, dstNode, parentObjectName1, parentFieldName1, hmIdMap)
                && matchParent(srcNode, dstNode, parentObjectName2, parentFieldName2, hmIdMap));
    }

}
