/*
 * Matches an imported resource curve node to an existing record by a case-insensitive comparison
 * of its single id column. When the business object name is "ResourceCurve", it loads through its
 * own helper and builds the result itself, adding a false flag when the matched curve is a default
 * curve. Any other name falls back to the inherited findInObject with the same where clause.
 * compareNodes treats two nodes as equal when their id columns compare equal.
 */
package com.pelsavia.integration.client.xml.importer.match;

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
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * AbstractMatchMaker for resource curve business objects.
 */
public class ResourceCurveMatcher extends AbstractMatchMaker {

    /** The column that holds the ID. */
    protected String idColumn;

    /**
     * Constructor for this class.
     * 
     * @param boName
     *            The BusinessObject name of this match maker.
     * @param idColumn
     *            The column that holds the ID.
     * @param matchFields
     *            The match fields for any sub matchers, or null for default.
     */
    public ResourceCurveMatcher(final String boName, final String idColumn,
            final String[] matchFields) {
        super(boName, matchFields);
        this.idColumn = idColumn;
        this.keyFields = new HashSet<String>();
        // The id column is the only key field.
        this.keyFields.add(idColumn);
    }

    @Override
    public String[] getMatchFields() {
        if (this.matchFields != null) {
            return this.matchFields;
        }

        // With no configured match fields, only the id column is requested.
        return new String[] { this.idColumn };
    }

    @Override
    public MatchResult match(final Session session,
            final ImportNodeRegistry registry,
            final BusinessObject parentObject, final ImportNode importNode,
            final RemoteTXId txId) throws BusinessObjectException,
            ServerException, NetworkException, XMLImporterException {

        final String id = importNode.getValue(this.idColumn);
        // A missing or empty id stops the match before any query is built, since the id is lowered
        // below.
        requireNonEmpty(this.idColumn, id);

        // perform case-insensitive comparison
        final String whereClause = "LOWER(" + this.idColumn + ") = "
                + quoteSql(id.toLowerCase());

        if (this.boName.equals("ResourceCurve")) {
            final PRequestOptions options = new PRequestOptions(
                    PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

            // Loads with the importer match-making option; only the first row of the iterator is
            // used.
            final BOIterator iter = this.boHelper.load(session, parentObject,
                    this.getMatchFields(), whereClause, null, options, txId);

            if (null != iter && iter.hasNext()) {
                final ResourceCurve curve = (ResourceCurve) iter.next();

                // Default curves produce the three-argument result with false, and all other
                // curves produce the two-argument result.
                if (curve.getIsDefault()) {
                    return new MatchResult(curve, curve.getObjectId(), false);
                }

                return new MatchResult(curve, curve.getObjectId());
            }

            // Null means no existing curve matched, so the node is not paired with a record.
            return null;
        }

        // Non-ResourceCurve names reuse the same lowered-id clause through the inherited lookup.
        return findInObject(session, parentObject, this.getMatchFields(),
                whereClause, txId);
    }

    @Override
    public boolean compareNodes(final ImportNode node, final ImportNode compNode,
            final InternalBOHelper<? extends BusinessObject> helper,
            final Map<String, Map<String, String>> mappingsMap)
            throws XMLImporterException {
        // Only the id column is compared; no mapping lookup is used, so mappingsMap and helper
        // play no part.
        return compareField(node, compNode, this.idColumn);
    }
}
