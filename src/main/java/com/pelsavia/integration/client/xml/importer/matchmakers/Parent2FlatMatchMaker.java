package com.pelsavia.integration.client.xml.importer.matchmakers;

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
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * Implements the 'match' process for business objects that rely on information
 * from two other parent BO's, and have an additional unique field value to 
 * compare in order to find a match.<br>
 */
public class Parent2FlatMatchMaker extends AbstractMatchMaker
{
    protected String sFieldName;
    protected String sParentObjectName1;
    protected String sParentFieldName1;
    protected String sParentObjectName2;
    protected String sParentFieldName2;
    
    /**
     * Constructor.
     * 
     * @param sObjectName Name of the business object that this MatchMaker 
     * should implement.
     * @param sParentObjectName1 Name of the first parent business object that 
     * this business object has an association to.
     * @param sParentFieldName1 Name of the first parent field that links this 
     * business object to its parent.
     * @param sParentObjectName2 Name of the second parent business object that 
     * this business object has an association to.
     * @param sParentFieldName2 Name of the second parent field that links this 
     * business object to its parent.
     * @param sFieldName name of an additional unique field value to compare to 
     * when searching for a match.
     * @param loadFields Any additional field names that should be included in 
     * a 'match' or 'isMatch'. Override 'getLoadFields' in each child class to 
     * add the default fields to be loaded to this list. 
     */
    public Parent2FlatMatchMaker(String sObjectName, 
                                 String sParentObjectName1,
                                 String sParentFieldName1,
                                 String sParentObjectName2,
                                 String sParentFieldName2,
                                 String sFieldName,
                                 String[] loadFields)
    {
        super(sObjectName, loadFields);
        
        this.sParentObjectName1 = sParentObjectName1;
        this.sParentFieldName1 = sParentFieldName1;
        this.sParentObjectName2 = sParentObjectName2;
        this.sParentFieldName2 = sParentFieldName2;
        this.sFieldName = sFieldName;

        // Add string match fields
        m_stringMatchFields = new HashSet<String>();
        // The match field is compared case-insensitively in the filter below, so it is reported as
        // a string match field.
        m_stringMatchFields.add(sFieldName);
    }

    /**
     * @see com.pelsavia.integration.client.xml.importer.matchmakers.MatchMaker#getLoadFields()
     */
    @Override
    public String[] getLoadFields()
    {
        // Use the supplied fields, if they exist
        if (m_loadFields != null)
        {
            return m_loadFields;
        }
        
        // Always include the parent and match field in the fields being loaded
        return new String[] {sParentFieldName1, sParentFieldName2, sFieldName};
    }
    
    /**
     * @see com.pelsavia.integration.client.xml.importer.matchmakers.MatchMaker#findMatch(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer, com.pelsavia.integration.client.bo.BusinessObject, com.pelsavia.integration.client.xml.importer.ImportNode, com.pelsavia.bo.base.RemoteTXId)
     */
    @Override
    public MatchOptions findMatch(Session session, 
                                  ReferenceContainer container, 
                                  BusinessObject parentBO,
                                  ImportNode node,
                                  RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        String sValue;
        
        String sParentObjId1 = node.getValue(sParentFieldName1);
        ObjectId parentObjId1 = ObjectId.fromString(sParentObjId1);
        ObjectId objId1 = container.getObjectIdCreated(sParentObjectName1, 
            parentObjId1);

        // If either parent was inserted during this import, no existing child can reference it, so
        // no database lookup is made.
        if (objId1 != null)
        {
            // We found the parent was inserted... no match
            return null;
        }
        
        String sParentObjId2 = node.getValue(sParentFieldName2);
        ObjectId parentObjId2 = ObjectId.fromString(sParentObjId2);
        ObjectId objId2 = container.getObjectIdCreated(sParentObjectName2, 
            parentObjId2);

        if (objId2 != null)
        {
            // We found the parent and it was inserted... no match
            return null;
        }
        
        objId1 = container.getObjectIdMatchedOrUpdated(sParentObjectName1, 
            parentObjId1);
        objId2 = container.getObjectIdMatchedOrUpdated(sParentObjectName2, 
            parentObjId2);

        sValue = node.getValue(sFieldName);
        checkForValidValue(sFieldName, sValue);

        StringBuffer filter = new StringBuffer();

        // Relationships are matched on their type, not a text value, and need both activities to
        // be resolved.
        if (sObjectName.equals("Relationship"))
        {
            // If either parent was not matched, there's no point in continuing
            if (objId1 == null || objId2 == null)
            {
                return null;
            }

            int iValue;
            try
            {
                // Type arrives as an integer code; a non-numeric value is reported together with
                // the relationship's ObjectId.
                iValue = Integer.parseInt(sValue);
            }
            catch (NumberFormatException e)
            {
                throw new XMLImporterException("Invalid value for RelationshipType: " +
                        sValue + " in Relationship with ObjectId " + node.getValue("ObjectId") + ".");
            }

            // The stored form of the type is compared as a quoted literal.
            RelationshipType relType = RelationshipType.getRelationshipType(iValue);
            filter.append(sFieldName);
            filter.append(" = '");
            filter.append(relType.getValue());
            filter.append("'");
            
        }
        else
        {
            // Example: "ABC" becomes "LOWER(CodeValue) = 'abc'", so matching ignores case;
            // quoteSqlString escapes the value.
            filter.append("LOWER(");
            filter.append(sFieldName);
            filter.append(") = ");
            filter.append(quoteSqlString(sValue.toLowerCase()));
        }

        filter.append(" and ");
        filter.append(sParentFieldName1);

        // An unresolved parent is matched as null, which for codes finds top-level values with no
        // parent code.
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
        filter.append(sParentFieldName2);

        if (objId2 == null)
        { 
            filter.append(" is null");
        }
        else
        {
            filter.append(" = ");
            filter.append(objId2.toString());
        }
        
        return loadReturnFirst(session, parentBO, getLoadFields(), 
            filter.toString(), txId);
    }

    /**
     * @see com.pelsavia.integration.client.xml.importer.matchmakers.MatchMaker#isMatch(com.pelsavia.integration.client.xml.importer.ImportNode, com.pelsavia.integration.client.xml.importer.ImportNode, com.pelsavia.integration.client.bo.InternalBOHelper, java.util.Map)
     */
    @Override
    public boolean isMatch(ImportNode srcNode, 
                           ImportNode dstNode, 
                           InternalBOHelper<? extends BusinessObject> boHelper,
                           Map<String, Map<String, String>> hmIdMap)
        throws XMLImporterException
    {
        // Matches only if both parents map to the same ids and the flat field is equal, checked in
        // that order.
        return compareParent(srcNode, dstNode, sParentObjectName1, 
            sParentFieldName1, hmIdMap)
            && compareParent(srcNode, dstNode, sParentObjectName2, 
            sParentFieldName2, hmIdMap)
            && compareFlat(srcNode, dstNode, sFieldName);
    }
}
