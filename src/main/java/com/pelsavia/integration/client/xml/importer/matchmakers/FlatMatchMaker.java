package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * MatchMaker for business objects that contain a single flat field for
 * uniquely identifying the record.
 */
public class FlatMatchMaker extends AbstractMatchMaker {
    /**
     * Name of the field to compare.
     */
    protected String sFieldName;


    /**
     * Constructor.
     * 
     * @param sObjectName The name of the business object class this match maker
     *                    applies to.
     * @param sFieldName  The field of the business object that uniquely
     *                    identify it relative to others.
     * @param loadFields  The fields to load, or null for the match field.
     */
    public FlatMatchMaker(String sObjectName,
                          String sFieldName,
                          String[] loadFields) {
        super(sObjectName, loadFields);

        this.sFieldName = sFieldName;

        m_stringMatchFields = new HashSet<String>();
        m_stringMatchFields.add(sFieldName);
    }


    @Override
    public String[] getLoadFields() {
        if (m_loadFields != null) {
            return m_loadFields;
        }

        return new String[] { sFieldName };
    }


    @Override
    public MatchOptions findMatch(Session session,
                                  ReferenceContainer references,
                                  BusinessObject parentBO, 
                                  ImportNode objectNode, RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException,
                XMLImporterException {

        String sValue = objectNode.getValue(sFieldName);
        checkForValidValue(sFieldName, sValue);

        // Case-insensitive filter on the match field.
        String sFilter = "LOWER(" + sFieldName + ") = " + 
                         quoteSqlString(sValue.toLowerCase());

        // A matched default resource curve is returned with the
        // MatchOptions flag set to false.
        if (sObjectName.equals("ResourceCurve")) {

			// Only the first matching curve is considered.
			PRequestOptions sRequestOptions = new PRequestOptions( PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE );
            BOIterator boi = boHelper.load(session, parentBO, getLoadFields(),
						sFilter, null, sRequestOptions, txId);
            if (boi != null && boi.hasNext()) {
                ResourceCurve rc = (ResourceCurve) boi.next();
                if (rc.getIsDefault()) {
                    // A default curve is returned with the extra flag false, which the other
                    // branch leaves at the MatchOptions default.
                    return new MatchOptions(rc, rc.getObjectId(), false);
                } else {
                    return new MatchOptions(rc, rc.getObjectId());
                }
            }
            return null;
        }
			 
        return loadReturnFirst(session, parentBO, getLoadFields(),
                               sFilter, txId);
    }
    

    @Override
    public boolean isMatch(ImportNode srcNode, ImportNode dstNode,
                           InternalBOHelper<? extends BusinessObject> boHelper,
                           Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException {

        // The in-import comparison is case-sensitive, unlike the database filter.
        return compareFlat(srcNode, dstNode, sFieldName);
    }
}
