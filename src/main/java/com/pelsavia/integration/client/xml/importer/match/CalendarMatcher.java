package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * Object Matcher that matches with two fields and a parent object.
 */
public class CalendarMatcher extends BaseImporter
{

    protected String fieldName1;
    protected String fieldName2;

    protected String parentObjectName;
    protected String parentFieldName;

    /**
     * Constructor for CalendarMatcher
     * 
     * @param sObjectName BO class name (ex: Calendar)
     */
    public CalendarMatcher
    (
        String sObjectName,
        String sParentObjectName,
        String sParentFieldName,
        String sFieldName1,
        String sFieldName2, 
        String[] loadFields
    )
    {
        super(sObjectName, loadFields);
        this.parentObjectName = sParentObjectName;
        this.parentFieldName = sParentFieldName;
        this.fieldName1 = sFieldName1;
        this.fieldName2 = sFieldName2;
        keyFields = new HashSet<String>();
        keyFields.add(sFieldName1);
        keyFields.add(sFieldName2);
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

        return new String[] { parentFieldName, fieldName1, fieldName2 };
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
        if (objId != null)
            return null;

        // If the parent wasn't created by the import then check
        // if it was just matched or updated
        ObjectId idValue = container.getMatchedOrUpdatedId(parentObjectName, parentObjId);
        objId = idValue;

        // Get the mapped field1 value
        String sValue1 = node.getValue(fieldName1);
        requireNonEmpty(fieldName1, sValue1);
        // Get the other field which must be determined
        String sValue2 = node.getValue(fieldName2);
        requireNonEmpty(fieldName2, sValue2);

        StringBuilder sbFilter = new StringBuilder();
        if (objectName.equals("Calendar"))
        {
            // Calendar matches on its type
            sbFilter.append(fieldName1);
            sbFilter.append(" = ");
            // Determine the correct calendar type
            int iCalendarType = -1;
            try
            {
                // The XML carries the calendar type as an integer code, which is turned into the
                // stored type value for the filter.
                iCalendarType = Integer.parseInt(sValue1);
            }
            catch (NumberFormatException e)
            {
                // A non-numeric type stops the import of this calendar, naming its ObjectId.
                throw new XMLImporterException("Invalid CalendarType on Calendar "+ 
                        node.getValue("ObjectId") + ".");
            }
            CalendarType tmp = CalendarType.getCalendarType(iCalendarType);
            sbFilter.append(quoteString(tmp.getValue().toLowerCase()));
        }
        else
        {
            sbFilter.append("LOWER(");
            sbFilter.append(fieldName1);
            sbFilter.append(") = ");
            sbFilter.append(quoteString(sValue1.toLowerCase()));
        }
        // Note will never use is null clause because sValue2 will be string
        sbFilter.append(" and LOWER(");
        sbFilter.append(fieldName2);
        sbFilter.append(") = ");
        sbFilter.append(quoteString(sValue2.toLowerCase()));

        sbFilter.append(" and ");
        sbFilter.append(parentFieldName);
        // A calendar whose parent is not in the database is matched among those with no parent,
        // such as global calendars.
        if (objId == null)
        {
            sbFilter.append(" is null");
        }
        else
        {
            sbFilter.append(" = ");
            sbFilter.append(objId.toString());
        }
        if (objectName.equals("Calendar"))
        {
            String sValue = node.getValue("IsDefault");
            if (sValue != null)
            {
                // Loads IsDefault alongside the key so the node's default flag can be reconciled
                // before returning.
                PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
                
                BOIterator boi = this.helper.load(session, parentBO, 
                            new String[]{"ObjectId", "ProjectObjectId", "Type", "Name", "IsDefault"}, 
                            sbFilter.toString(), null, opts, txId);
                if (boi != null && boi.hasNext())
                {
                    Calendar cal = (Calendar)boi.next();
                    
                    // if match is found on a global calendar and calendar is default
                    // make sure XML reflects this
                    CalendarType origType = cal.getType();
                    if (origType.equals(CalendarType.GLOBAL))
                    {
                        // A global default calendar stays default even if the XML says "0", and a
                        // non-global calendar is never made default from the XML.
                        if (cal.getIsDefault() && sValue.trim().equals("0"))
                        {
                            node.setValue("IsDefault", "1");
                        }
                    }
                    else if (sValue.trim().equals("1"))
                    {
                        node.setValue("IsDefault", "0");
                    }
                    return new MatchResult(cal, cal.getObjectId());
                }
                // When IsDefault is present the direct load replaces findOneUnderParent, so this path
                // returns without it.
                return null;
            }
        }
        return findOneUnderParent(session, parentBO, getFields(), sbFilter.toString(), txId);
    }


    /**
     * Indicates whether this object has been mapped and its keys are matching the mapping
     * 
     * @param srcNode source node
     * @param dstNode destination node
     * @param helper helper object
     * @param hmIdMap id mapping
     * @return true if mapping is correct, false otherwise
     * @throws XMLImporterException
     */
    @Override
    public boolean matches
    (
        ImportNode srcNode, 
        ImportNode dstNode,
        InternalBOHelper<? extends BusinessObject> helper, 
        Map<String, Map<String, String>> hmIdMap
    )
    throws XMLImporterException
    {
        // Parent reference and both fields must all be mapped.
        return (matchParent(srcNode, dstNode, parentObjectName, parentFieldName, hmIdMap) 
            && matchField(srcNode, dstNode, fieldName1)
            && matchField(srcNode, dstNode, fieldName2));
    }

}
