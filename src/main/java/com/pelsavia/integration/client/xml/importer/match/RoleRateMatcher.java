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
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;

/**
 * AbstractMatchMaker for rates matched on a single ID column.
 */

public class RoleRateMatcher extends AbstractMatchMaker {
    /** The type to match on. */
    protected String targetType;
    /**
     * The column that holds the ID to match with.
     */
    protected String idColumn;

    /**
     * Constructor.
     * 
     * @param boName
     *            The BusinessObject name of this match maker.
     * @param targetType_
     *            The type to match on.
     * @param idColumn
     *            The column that holds the ID to match with.
     * @param matchFields
     *            The match fields for any sub matchers, or null for default.
     */
    public RoleRateMatcher(final String boName, final String targetType_,
            final String idColumn, final String[] matchFields) {
        super(boName, matchFields);
        this.targetType = targetType_;
        this.idColumn = idColumn;
    }

    @Override
    public String[] getMatchFields() {
        if (this.matchFields != null) {
            return this.matchFields;
        }

        return new String[] { this.idColumn };
    }

    /**
     * The clause has a single ID column. A created referenced object returns null unless boName is
     * "RoleRate", in which case the created ID is used.
     */
    @Override
    public MatchResult match(final Session session,
            final ImportNodeRegistry registry,
            final BusinessObject parentObject, final ImportNode importNode,
            final RemoteTXId txId) throws BusinessObjectException,
            ServerException, NetworkException, XMLImporterException {

        // get the ObjectId of the target object
        final ObjectId objectId = ObjectId.fromString(importNode
                .getValue(this.idColumn));

        // check if the objectId has already been created during this import
        ObjectId createdId = registry.findCreatedId(this.targetType, objectId);

        if (null != createdId && !this.boName.equals("RoleRate")) {
            return null; // it was created in this import. just add the record.
        }

        // check if the objectId has already been matched or updated
        // during this import
        if (null == createdId) {
            // Runs only when no created ID was found, so a created ID takes precedence over a
            // matched or updated one.
            createdId = registry.findMatchedOrUpdatedId(this.targetType,
                    objectId);
        }

        // No other column constrains the match. A resolved ID of 9 gives "<idColumn> = 9", and an
        // unresolved one gives "<idColumn> is null".
        final StringBuilder buffer = new StringBuilder();
        buffer.append(this.idColumn);

        if (null != createdId) {
            buffer.append(" = ");
            buffer.append(createdId.toString());
        } else {
            buffer.append(" is null");
        }

        return findInObject(session, parentObject, this.getMatchFields(),
                buffer.toString(), txId);
    }

    @Override
    public boolean compareNodes(final ImportNode node, final ImportNode compNode,
            final InternalBOHelper<? extends BusinessObject> helper,
            final Map<String, Map<String, String>> mappingsMap)
            throws XMLImporterException {
        // Equality rests only on the mapped target ID.
        return compareMappedField(node, compNode, this.targetType, this.idColumn,
                mappingsMap);
    }
}
