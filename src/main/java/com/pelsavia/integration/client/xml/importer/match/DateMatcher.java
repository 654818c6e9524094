package com.pelsavia.integration.client.xml.importer.match;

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
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.Map;

/**
 * Object Matcher with the following rule: <br>
 * ParentBO = ParentBOField and BOField = DateField
 */
public class DateMatcher extends BaseImporter
{

    protected String dateFieldName;
    protected String parentObjectName;
    protected String parentFieldName;

    /**
     * Constructor for DateMatcher
     * 
     * @param sObjectName BO class name (ex: ResourceRate)
     */
    public DateMatcher
    (
        String sObjectName,
        String sParentObjectName,
        String sParentFieldName,
        String sFieldName, 
        String[] loadFields
    )
    {
        super(sObjectName, loadFields);
        this.parentObjectName = sParentObjectName;
        this.parentFieldName = sParentFieldName;
        this.dateFieldName = sFieldName;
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

        return new String[] { parentFieldName, dateFieldName };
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
        // Get mapped parent ObjectId value
        String sParentObjId = node.getValue(parentFieldName);
        ObjectId parentObjId = ObjectId.fromString(sParentObjId);
        ObjectId objId = container.getCreatedId(parentObjectName, parentObjId);
        
        // If the import will create the parent then we shouldn't match to anything
        if (objId != null && !objectName.equals("ResourceRate"))
            return null;

        // If the parent wasn't created by the import then check
        // if it was just matched or updated
        if (objId == null)
            objId = container.getMatchedOrUpdatedId(parentObjectName, parentObjId);

        // Build filter
        String sValue = node.getValue(dateFieldName);
        // The date is checked before conversion so an absent value is reported by field name.
        requireNonEmpty(dateFieldName, sValue);
        
        Date date = XSDHelper.getDateFromString(sValue);
        // The XSD date text is converted to the database date literal so the equality compares
        // dates, not strings.
        String sDateValue = DBDateFormatter.getDBDateString(date);
        StringBuilder filter = new StringBuilder();
        filter.append(dateFieldName);
        filter.append(" = ");
        filter.append(sDateValue);
        filter.append(" and ");
        filter.append(parentFieldName);
        if (objId == null)
        {
            filter.append(" is null");
        }
        else
        {
            filter.append(" = ");
            filter.append(objId.toString());
        }
        // Example filter: "<dateField> = <db date> and <parentField> = 55", or "is null" when the
        // parent is unknown.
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
        // Both the parent reference and the date field must be mapped.
        return (matchParent(srcNode, dstNode, parentObjectName, parentFieldName, hmIdMap) 
            && matchField(srcNode, dstNode, dateFieldName));
    }

}
