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
 * AbstractMatchMaker to perform ResourceId and RoleId resolution.
 */
public class ResourceRoleMatcher extends AbstractMatchMaker {
    /** The type of the first column to match on. */
    protected String firstType;
    /** The first column to match on. */
    protected String firstColumn;

    /** The type of the second column to match on. */
    protected String secondType;
    /** The second column to match on. */
    protected String secondColumn;

    /**
     * Constructor.
     * 
     * @param boName
     *            The BusinessObject name of this match maker.
     * @param firstType
     *            The type of the first column to match on.
     * @param firstColumn
     *            The first column to match on.
     * @param secondType
     *            The type of the second column to match on.
     * @param secondColumn
     *            The second column to match on.
     * @param matchFields
     *            The match fields for any sub matchers, or null for default.
     */
    public ResourceRoleMatcher(final String boName, final String firstType,
            final String firstColumn, final String secondType,
            final String secondColumn, final String[] matchFields) {
        super(boName, matchFields);
        this.firstType = firstType;
        this.firstColumn = firstColumn;
        this.secondType = secondType;
        this.secondColumn = secondColumn;
    }

    @Override
    public String[] getMatchFields() {
        if (this.matchFields != null) {
            return this.matchFields;
        }

        return new String[] { this.firstColumn, this.secondColumn };
    }

    /**
     * Both IDs are required before parsing. A created referenced object returns null unless boName
     * is "ResourceRole", in which case the created ID is used in the clause.
     */
    @Override
    public MatchResult match(final Session session,
            final ImportNodeRegistry registry,
            final BusinessObject parentObject, final ImportNode importNode,
            final RemoteTXId txId) throws BusinessObjectException,
            ServerException, NetworkException, XMLImporterException {

        String strId = importNode.getValue(this.firstColumn);
        ObjectId firstObjectId;
        ObjectId secondObjectId;

        // Checked before fromString, so an empty first column is reported against its column name.
        requireNonEmpty(this.firstColumn, strId);

        firstObjectId = ObjectId.fromString(strId);

        // check if the firstObjectId has already been created during this
        // import
        ObjectId firstCreatedId = registry.findCreatedId(this.firstType,
                firstObjectId);

        // For "ResourceRole" the created ID is kept. Any other name stops here without reading the
        // second column.
        if (null != firstCreatedId && !this.boName.equals("ResourceRole")) {
            return null; // it was created in this import. just add the record.
        }

        strId = importNode.getValue(this.secondColumn);
        requireNonEmpty(this.secondColumn, strId);

        secondObjectId = ObjectId.fromString(strId);

        // check if the secondObjectId has already been created during this
        // import
        ObjectId secondCreatedId = registry.findCreatedId(this.secondType,
                secondObjectId);

        if (null != secondCreatedId && !this.boName.equals("ResourceRole")) {
            return null; // it was created in this import. just add the record.
        }

        // check if the firstObjectId has already been matched or updated during
        // this import
        if (null == firstCreatedId) {
            // Runs only when no created ID was found, so a created ID takes precedence over a
            // matched or updated one.
            firstCreatedId = registry.findMatchedOrUpdatedId(this.firstType,
                    firstObjectId);
        }

        // check if the secondObjectId has already been matched or updated
        // during this import
        if (null == secondCreatedId) {
            secondCreatedId = registry.findMatchedOrUpdatedId(this.secondType,
                    secondObjectId);
        }

        // No quoting is added. With IDs resolved to 5 and nothing, the clause reads "<firstColumn>
        // = 5 and <secondColumn> is null".
        final StringBuffer buffer = new StringBuffer(this.firstColumn);

        if (null != firstCreatedId) {
            buffer.append(" = ");
            buffer.append(firstCreatedId.toString());
        } else {
            buffer.append(" is null");
        }

        buffer.append(" and ");
        buffer.append(this.secondColumn);

        if (null != secondCreatedId) {
            buffer.append(" = ");
            buffer.append(secondCreatedId.toString());
        } else {
            buffer.append(" is null");
        }

        return findInObject(session, parentObject, this.getMatchFields(),
                buffer.toString(), txId);
    }

    /**
     * Only the two mapped IDs decide equality; no other field is compared.
     */
    @Override
    public boolean compareNodes(final ImportNode node, final ImportNode compNode,
            final InternalBOHelper<? extends BusinessObject> helper,
            final Map<String, Map<String, String>> mappingsMap)
            throws XMLImporterException {

        boolean compareEquals = compareMappedField(node, compNode,
                this.firstType, this.firstColumn, mappingsMap);

        if (compareEquals) {
            compareEquals = compareMappedField(node, compNode, this.secondType,
                    this.secondColumn, mappingsMap);
        }

        return compareEquals;
    }
}
