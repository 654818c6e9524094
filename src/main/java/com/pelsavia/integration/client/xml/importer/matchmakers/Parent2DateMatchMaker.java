package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.Map;

/**
 * Implements the 'match' process for business objects that rely on information
 * from two other parent BO's, and have an additional date field value to 
 * compare in order to find a match. <br>
 */
public class Parent2DateMatchMaker extends AbstractMatchMaker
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
     * @param sFieldName Name of an additional unique field value to compare to 
     * when searching for a match.
     * @param loadFields Any additional field names that should be included in 
     * a 'match' or 'isMatch'. Override 'getLoadFields' in each child class to 
     * add the default fields to be loaded to this list.
     */
    public Parent2DateMatchMaker(String sObjectName, 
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

        // An inserted parent means the child cannot already exist, so the match stops here, except
        // for ResourceRate, which keeps the inserted id and goes on to search.
        if (objId1 != null && !sObjectName.equals("ResourceRate"))
        {
            // We found the parent and it was inserted... no match
            return null;
        }
        
        String sParentObjId2 = node.getValue(sParentFieldName2);
        ObjectId parentObjId2 = ObjectId.fromString(sParentObjId2);
        ObjectId objId2 = container.getObjectIdCreated(sParentObjectName2, 
            parentObjId2);

        if (objId2 != null && !sObjectName.equals("ResourceRate"))
        {
            // We found the parent and it was inserted... no match
            return null;
        }

        // Only look up matched or updated parents when no inserted id was kept; for ResourceRate
        // an inserted id stays in use.
        if (objId1 == null)
        {
            objId1 = container.getObjectIdMatchedOrUpdated(sParentObjectName1, 
                parentObjId1);
        }

        if (objId2 == null)
        {
            objId2 = container.getObjectIdMatchedOrUpdated(sParentObjectName2, 
                parentObjId2);
        }

        sValue = node.getValue(sFieldName);
        // The date field must hold a valid value before parsing; this throws otherwise.
        checkForValidValue(sFieldName, sValue);
        
        // The XSD date string is converted into the database date literal form so it can be
        // compared in the filter.
        Date date = XSDHelper.getDateFromString(sValue);
        String sDateValue = DBDateFormatter.getDBDateString(date);
        
        StringBuilder filter = new StringBuilder();
        filter.append(sFieldName);
        filter.append(" = ");
        filter.append(sDateValue);

        filter.append(" and ");
        filter.append(sParentFieldName1);

        // A parent that was neither inserted nor matched becomes an "is null" condition rather
        // than skipping the parent check.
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
        
        // Example filter: "EffectiveDate = <date> and ResourceObjectId = 12 and
        // ShiftPeriodObjectId is null"; only the first loaded row is used.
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
        // Both parents must map to the same ids and the date field must be equal; the checks stop
        // at the first mismatch.
        return compareParent(srcNode, dstNode, sParentObjectName1, 
            sParentFieldName1, hmIdMap)
            && compareParent(srcNode, dstNode, sParentObjectName2, 
            sParentFieldName2, hmIdMap)
            && compareFlat(srcNode, dstNode, sFieldName);
    }
}
