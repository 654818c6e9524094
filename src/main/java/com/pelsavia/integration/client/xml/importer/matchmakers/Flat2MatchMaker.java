package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * MatchMaker for business objects that contain two flat fields for
 * uniquely identifying the record.
 */
public class Flat2MatchMaker extends AbstractMatchMaker {
    /**
     * Name of the first field to compare.
     */
    protected String sFieldName1;

    /**
     * Name of the second field to compare.
     */
    protected String sFieldName2;


    /**
     * Constructor.
     * 
     * @param sObjectName The name of the business object class this match maker
     *                    applies to.
     * @param sFieldName1 The first field of the business object that uniquely
     *                    identify it relative to others.
     * @param sFieldName2 The second field of the business object that uniquely
     *                    identify it relative to others.
     * @param loadFields  The fields to load, or null for the two match fields.
     */
    public Flat2MatchMaker(String sObjectName,
                          String sFieldName1, String sFieldName2,
                          String[] loadFields) {
        super(sObjectName, loadFields);

        this.sFieldName1 = sFieldName1;
        this.sFieldName2 = sFieldName2;

        // Both match fields are reported as string fields for case-insensitive matching, including
        // the FinancialPeriod date fields.
        m_stringMatchFields = new HashSet<String>();
        m_stringMatchFields.add(sFieldName1);
        m_stringMatchFields.add(sFieldName2);
    }


    @Override
    public String[] getLoadFields() {
        if (m_loadFields != null) {
            return m_loadFields;
        }

        
        // A new array is built on each call when no load fields were given.
        return new String[] {
            sFieldName1, 
            sFieldName2
        };
    }


    @Override
    public MatchOptions findMatch(Session session,
                                  ReferenceContainer references,
                                  BusinessObject parentBO, 
                                  ImportNode objectNode, RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException,
                XMLImporterException {

        String sValue1 = objectNode.getValue(sFieldName1);
        checkForValidValue(sFieldName1, sValue1);

        // For UDFType the first field holds a numeric subject-area code, translated to its stored
        // value before filtering; a non-numeric value throws NumberFormatException.
        if (sObjectName.equals("UDFType")) {
            sValue1 = UDFSubjectArea.
			getUDFSubjectArea(Integer.parseInt(sValue1)).getValue();
		}

        String sValue2 = objectNode.getValue(sFieldName2);
        checkForValidValue(sFieldName2, sValue2);

        String sFilter = null;
        // Calculated and conditional UDF types are excluded, so only a plain UDF type of that
        // subject area and title can match.
        if (sObjectName.equals("UDFType")) {
            // Get an iterator on all UDF type that matches the data type and
            // subject area at the same time to omit calculated & conditional UDFs.
            sFilter = sFieldName1 + " = " + quoteSqlString(sValue1) + " and " +
                      "LOWER(" + sFieldName2 + ") = " + 
                                quoteSqlString(sValue2.toLowerCase()) +
                      " and IsCalculated = 'N' and IsConditional = 'N'";
            // This load passes no request options, unlike the other match loads.
            BOIterator<UDFType> boi =
                (BOIterator<UDFType>) boHelper.load(session, parentBO, getLoadFields(),
                    sFilter, null, null, txId);

            // Take the first matching UDF type and copy its title to the node.
            if (boi != null && boi.hasNext()) {
                UDFType udfType = boi.next();
                // The node's Title is overwritten with the stored title, so later steps see the
                // database spelling and case.
                objectNode.setValue("Title", udfType.getTitle());
                return new MatchOptions(udfType, udfType.getObjectId());
            }
            
            return null;
        }
		// Financial periods are matched by exact start and end dates instead of a lower-cased
		// string comparison.
		if( sObjectName.equals("FinancialPeriod")) {
            // Both dates must match exactly
            sFilter = getFilterForDateField(session, sFieldName1, sValue1, false) + 
                      " and " +
                      getFilterForDateField(session, sFieldName2, sValue2, false);
		} else {
            sFilter = "LOWER(" + sFieldName1 + ") = " + 
                                quoteSqlString(sValue1.toLowerCase()) +
                      " and LOWER(" + sFieldName2 + ") = " + 
                                quoteSqlString(sValue2.toLowerCase());
		}

        return loadReturnFirst(session, parentBO, getLoadFields(),
                               sFilter, txId);
    }
    

    @Override
    public boolean isMatch(ImportNode srcNode, ImportNode dstNode,
                           InternalBOHelper<? extends BusinessObject> boHelper,
                           Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException {

        // Both fields must be present and equal; the helper and id map are not used.
        return (compareFlat(srcNode, dstNode, sFieldName1) &&
                compareFlat(srcNode, dstNode, sFieldName2));
    }
}
