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
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.util.Map;

/**
 * AbstractMatchMaker for ResourceRate objects mapped to different types.
 */
public class ResourceRateMatcher extends AbstractMatchMaker {
    /** The type to match with the first ID. */
    protected String firstType;
    /** The column that holds the first ID. */
    protected String firstIdColumn;

    /** The type to match with the second ID. */
    protected String secondType;
    /**
     * The column that holds the second ID.
     */
    protected String secondIdColumn;

    /**
     * The column that holds the effective date to match on.
     */
    protected String dateColumn;

    /**
     * Constructor to initialize the BO name.
     * 
     * @param boName
     *            The BusinessObject name of this match maker.
     * @param firstType
     *            The type to match with the first ID.
     * @param firstIdColumn
     *            The column that holds the first ID.
     * @param secondType
     *            The type to match with the second ID.
     * @param secondIdColumn
     *            The column that holds the second ID.
     * @param dateColumn
     *            The column that holds the effective date.
     * @param matchFields
     *            The match fields for any sub matchers, or null for default.
     */
    public ResourceRateMatcher(final String boName, final String firstType,
            final String firstIdColumn, final String secondType,
            final String secondIdColumn, final String dateColumn,
            final String[] matchFields) {
        super(boName, matchFields);
        this.firstType = firstType;
        this.firstIdColumn = firstIdColumn;
        this.secondType = secondType;
        this.secondIdColumn = secondIdColumn;
        this.dateColumn = dateColumn;
    }

    @Override
    public String[] getMatchFields() {
        if (this.matchFields != null) {
            return this.matchFields;
        }

        // Default fields are the two ID columns and the date column, in that order. A new array is
        // returned on each call when no match fields were given.
        return new String[] { this.firstIdColumn, this.secondIdColumn,
                this.dateColumn };
    }

    /**
     * Looks up an existing rate by effective date plus both referenced IDs. For any boName other
     * than "ResourceRate", a referenced object created in this import ends the match with null
     * before any query. Each ID is resolved first against created objects, then against matched or
     * updated ones.
     */
    @Override
    public MatchResult match(final Session session,
            final ImportNodeRegistry registry,
            final BusinessObject parentObject, final ImportNode importNode,
            final RemoteTXId txId) throws BusinessObjectException,
            ServerException, NetworkException, XMLImporterException {

        // get the ObjectId of the first type object
        final ObjectId firstObjectId = ObjectId.fromString(importNode
                .getValue(this.firstIdColumn));

        // check if the firstObjectId has already been created during this
        // import
        ObjectId firstCreatedId = registry.findCreatedId(this.firstType,
                firstObjectId);

        // Only when boName is "ResourceRate" is a created ID kept and used in the where clause
        // below. Every other name stops here without reading the second ID.
        if (null != firstCreatedId && !this.boName.equals("ResourceRate")) {
            return null; // it was created in this import. just add the record.
        }

        // get the ObjectId of the second type object
        final ObjectId secondObjectId = ObjectId.fromString(importNode
                .getValue(this.secondIdColumn));

        // check if the secondObjectId has already been created during this
        // import
        ObjectId secondCreatedId = registry.findCreatedId(this.secondType,
                secondObjectId);

        if (null != secondCreatedId && !this.boName.equals("ResourceRate")) {
            return null; // it was created in this import. just add the record.
        }

        // check if the firstObjectId has already been matched or updated during
        // this import
        if (null == firstCreatedId) {
            // Runs only when no created ID was found, so a created ID always wins over a matched
            // or updated one.
            firstCreatedId = registry.findMatchedOrUpdatedId(this.firstType,
                    firstObjectId);
        }

        // check if the secondObjectId has already been matched or updated
        // during this import
        if (null == secondCreatedId) {
            secondCreatedId = registry.findMatchedOrUpdatedId(this.secondType,
                    secondObjectId);
        }

        // get the effDate of the rate
        final String uiFormattedDate = importNode.getValue(this.dateColumn);
        // The date must be present before it is parsed. The imported ID values are never put in
        // the clause; only IDs resolved through the registry are.
        requireNonEmpty(this.dateColumn, uiFormattedDate);

        // convert to DB format
        final String date = DBDateFormatter.getDBDateString(XSDHelper
                .getDateFromString(uiFormattedDate));

        // The DB date string is appended exactly as returned, with no extra quoting. With IDs
        // resolved to 12 and nothing, the clause reads "<dateColumn> = <db date> and
        // <firstIdColumn> = 12 and <secondIdColumn> is null".
        final StringBuilder buffer = new StringBuilder();
        buffer.append(this.dateColumn);
        buffer.append(" = ");
        buffer.append(date);

        // setup where clause
        buffer.append(" and ");
        buffer.append(this.firstIdColumn);

        if (null != firstCreatedId) {
            buffer.append(" = ");
            buffer.append(firstCreatedId.toString());
        } else {
            // An ID that neither registry lookup resolved stays in the clause as "is null" rather
            // than being dropped.
            buffer.append(" is null");
        }

        buffer.append(" and ");
        buffer.append(this.secondIdColumn);

        if (null != secondCreatedId) {
            buffer.append(" = ");
            buffer.append(secondCreatedId.toString());
        } else {
            buffer.append(" is null");
        }

        final MatchResult matchResult = findInObject(session, parentObject,
                this.getMatchFields(), buffer.toString(), txId);

        return matchResult;
    }

    /**
     * Stops at the first difference. The two IDs are compared through the mappings, and the date
     * is compared as a plain field.
     */
    @Override
    public boolean compareNodes(final ImportNode node, final ImportNode compNode,
            final InternalBOHelper<? extends BusinessObject> helper,
            final Map<String, Map<String, String>> mappingsMap)
            throws XMLImporterException {

        boolean compareEquals = compareMappedField(node, compNode,
                this.firstType, this.firstIdColumn, mappingsMap);

        if (compareEquals) {
            compareEquals = compareMappedField(node, compNode, this.secondType,
                    this.secondIdColumn, mappingsMap);
        }

        if (compareEquals) {
            compareEquals = compareField(node, compNode, this.dateColumn);
        }

        return compareEquals;
    }
}
