package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * Object Matcher that match with 3 required fields.
 */
public class RelationshipMatcher extends BaseImporter
{

    protected String fieldName;

    protected String parentObjectName1;
    protected String parentFieldName1;
    protected String parentObjectName2;
    protected String parentFieldName2;

    /**
     * Constructor for RelationshipMatcher
     * 
     * @param sObjectName BO class name (ex: Relationship)
     */
    public RelationshipMatcher(String sObjectName, String sParentObjectName1,
        String sParentFieldName1, String sParentObjectName2,
        String sParentFieldName2, String sFieldName, String[] loadFields)
    {
        super(sObjectName, loadFields);
        this.parentObjectName1 = sParentObjectName1;
        this.parentFieldName1 = sParentFieldName1;
        this.parentObjectName2 = sParentObjectName2;
        this.parentFieldName2 = sParentFieldName2;
        this.fieldName = sFieldName;
        keyFields = new HashSet<String>();
        keyFields.add(sFieldName);
    }


    /**
     * Returns the fields that make up the key for the object.
     * 
     * @return the fields that make up the key for the object
     */
    @Override
    public String[] getFields()
    {
        if (loadFields != null)
            return loadFields;

        return new String[] { parentFieldName1, parentFieldName2, fieldName};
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
        // Get mapped parent ObjectId value for parent object 1
        String sParentObjId1 = node.getValue(parentFieldName1);
        ObjectId parentObjId1 = ObjectId.fromString(sParentObjId1);
        ObjectId objId1 = container.getCreatedId(parentObjectName1, parentObjId1);

        // If the import will create this parent then we shouldn't match to anything
        if (objId1 != null)
            return null;       

        // check parent object 2
        String sParentObjId2 = node.getValue(parentFieldName2);
        ObjectId parentObjId2 = ObjectId.fromString(sParentObjId2);
        ObjectId objId2 = container.getCreatedId(parentObjectName2, parentObjId2);

        // If the import will create this parent then we shouldn't match to anything
        if (objId2 != null)
            return null;

        // If the parent(s) wasn't created by the import then check
        // if it was just matched or updated
        objId1 = container.getMatchedOrUpdatedId(parentObjectName1, parentObjId1);
        objId2 = container.getMatchedOrUpdatedId(parentObjectName2, parentObjId2);

        // Get the mapped required field
        String sValue = node.getValue(fieldName);
        requireNonEmpty(fieldName, sValue);

        // Build filter
        StringBuffer filter = new StringBuffer();
        if (objectName.equals("Relationship"))
        {
            // If objId's do not exist then do not match relationship
            if (objId1 == null || objId2 == null)
                return null;    
            RelationshipType relType;
            int iValue = 0;
            try
            {
                // The relationship type arrives as an integer code and is converted to its stored
                // value; a non-numeric code raises an exception naming the ObjectId.
                iValue = Integer.parseInt(sValue);
            }
            catch (NumberFormatException e)
            {
                throw new XMLImporterException("Invalid value for RelationshipType: " + sValue +
                    " in Relationship with ObjectId " + node.getValue("ObjectId") + ".");
            }
            relType = RelationshipType.getRelationshipType(iValue);
            filter.append(fieldName);
            filter.append(" = '");
            filter.append(relType.getValue());
            filter.append("'");
        }
        else
        {
            filter.append("LOWER(");
            filter.append(fieldName);
            filter.append(") = ");
            filter.append(quoteString(sValue.toLowerCase()));
        }
        filter.append(" and ");
        filter.append(parentFieldName1);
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
        // Example filter: "<type> = '<value>' and <parent1> = 10 and <parent2> = 20".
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
        // All three parts must be mapped, checked in order and stopping at the first failure.
        return (matchParent(srcNode, dstNode, parentObjectName1, parentFieldName1, hmIdMap)
                && matchParent(srcNode, dstNode, parentObjectName2, parentFieldName2, hmIdMap) 
                && matchField(srcNode, dstNode, fieldName));
    }

}
