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
 * AbstractMatchMaker for ResourceAssignment objects mapped to different types.
 */
public class ResourceAssignmentMatcher2 extends AbstractMatchMaker {
    /** The type to match with the first ID. */
    protected String firstType;
    /** The column that holds the first ID. */
    protected String firstColumn;

    /** The type to match with the second ID. */
    protected String secondType;
    /** The column that holds the second ID. */
    protected String secondColumn;

    /** The type to match with the third ID. */
    protected String thirdType;
    /** The column that holds the third ID. */
    protected String thirdColumn;

    /** The type to match with the fourth ID. */
    protected String fourthType;
    /** The column that holds the fourth ID. */
    protected String fourthColumn;

    /**
     * Constructor.
     * 
     * @param boName
     *            The BusinessObject name of this match maker.
     * @param firstType
     *            The first type.
     * @param firstColumn
     *            The column that holds the first ID.
     * @param secondType
     *            The second type.
     * @param secondColumn
     *            The column that holds the second ID.
     * @param thirdType
     *            The third type.
     * @param thirdColumn
     *            The column that holds the third ID.
     * @param fourthType
     *            The fourth type.
     * @param fourthColumn
     *            The column that holds the fourth ID.
     * @param matchFields
     *            The match fields for any sub matchers, or null for default.
     */
    public ResourceAssignmentMatcher2(final String boName,
            final String firstType, final String firstColumn,
            final String secondType, final String secondColumn,
            final String thirdType, final String thirdColumn,
            final String fourthType, final String fourthColumn,
            final String[] matchFields) {
        super(boName, matchFields);
        this.firstType = firstType;
        this.firstColumn = firstColumn;
        this.secondType = secondType;
        this.secondColumn = secondColumn;
        this.thirdType = thirdType;
        this.thirdColumn = thirdColumn;
        this.fourthType = fourthType;
        this.fourthColumn = fourthColumn;
    }

    @Override
    public String[] getMatchFields() {
        if (this.matchFields != null) {
            return this.matchFields;
        }

        // Default fields are the four ID columns, in constructor order.
        return new String[] { this.firstColumn, this.secondColumn,
                this.thirdColumn, this.fourthColumn };
    }

    /**
     * Each ID is read, required, parsed and checked against created objects before the next is
     * read. A first object created in this import therefore returns null before the later columns
     * are validated.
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
        ObjectId thirdObjectId;
        ObjectId fourthObjectId;

        // Columns after one whose object was created in this import are never checked, so a
        // missing later value goes unreported in that case.
        requireValue(this.firstColumn, strId);

        firstObjectId = ObjectId.fromString(strId);

        // check if the firstObjectId has already been created during this
        // import
        if (null != registry.findCreatedId(this.firstType, firstObjectId)) {
            return null; // it was created in this import. just add the record.
        }

        strId = importNode.getValue(this.secondColumn);
        requireValue(this.secondColumn, strId);

        secondObjectId = ObjectId.fromString(strId);

        if (null != registry.findCreatedId(this.secondType, secondObjectId)) {
            return null; // it was created in this import. just add the record.
        }

        strId = importNode.getValue(this.thirdColumn);
        requireValue(this.thirdColumn, strId);

        thirdObjectId = ObjectId.fromString(strId);

        if (null != registry.findCreatedId(this.thirdType, thirdObjectId)) {
            return null; // it was created in this import. just add the record.
        }

        strId = importNode.getValue(this.fourthColumn);
        requireValue(this.fourthColumn, strId);

        fourthObjectId = ObjectId.fromString(strId);

        if (null != registry.findCreatedId(this.fourthType, fourthObjectId)) {
            return null; // it was created in this import. just add the record.
        }

        // check if the firstObjectId has already been matched or updated during
        // this import
        firstObjectId = registry.findMatchedOrUpdatedId(this.firstType,
                firstObjectId);

        // check if the secondObjectId has already been matched or updated
        // during this import
        secondObjectId = registry.findMatchedOrUpdatedId(this.secondType,
                secondObjectId);

        // check if the thirdObjectId has already been matched or updated during
        // this import
        thirdObjectId = registry.findMatchedOrUpdatedId(this.thirdType,
                thirdObjectId);

        // check if the fourthObjectId has already been matched or updated
        // during this import
        fourthObjectId = registry.findMatchedOrUpdatedId(this.fourthType,
                fourthObjectId);

        // With IDs resolved to 1, 2, nothing and 4, this reads "<firstColumn> = 1 and
        // <secondColumn> = 2 and <thirdColumn> is null and <fourthColumn> = 4".
        final StringBuilder buffer = new StringBuilder(this.firstColumn);

        if (null != firstObjectId) {
            buffer.append(" = ");
            buffer.append(firstObjectId.toString());
        } else {
            buffer.append(" is null");
        }

        buffer.append(" and ");
        buffer.append(this.secondColumn);

        if (null != secondObjectId) {
            buffer.append(" = ");
            buffer.append(secondObjectId.toString());
        } else {
            buffer.append(" is null");
        }

        buffer.append(" and ");
        buffer.append(this.thirdColumn);

        if (null != thirdObjectId) {
            buffer.append(" = ");
            buffer.append(thirdObjectId.toString());
        } else {
            buffer.append(" is null");
        }

        buffer.append(" and ");
        buffer.append(this.fourthColumn);

        if (null != fourthObjectId) {
            buffer.append(" = ");
            buffer.append(fourthObjectId.toString());
        } else {
            buffer.append(" is null");
        }

        // For "ResourceAssignment" all matching rows are fetched. A null array gives null and
        // exactly one row gives that row. Any other length, including zero, yields a skipped
        // result.
        if (this.boName.equals("ResourceAssignment")) {
            final MatchResult[] results = findAllInObject(session, parentObject,
                    this.getMatchFields(), buffer.toString(), txId);

            if (results == null) {
                return null;
            } else if (results.length == 1) {
                return results[0];
            }

            // The skipped result carries no object. Its message lists each type with its resolved
            // ID, or "null" when unresolved, separated by two spaces. For example: "Skipping
            // duplicate resource assignment.  <firstType>: 3  <secondType>: null  …".
            final MatchResult matchResult = new MatchResult();
            matchResult.exclude();

            final StringBuilder skip = new StringBuilder();

            skip.append("Skipping duplicate resource assignment.  ");
            skip.append(this.firstType);
            skip.append(": ");
            skip.append((null == firstObjectId) ? "null"
                    : (firstObjectId.toString()));
            skip.append("  ");
            skip.append(this.secondType);
            skip.append(": ");
            skip.append((null == secondObjectId) ? "null"
                    : (secondObjectId.toString()));
            skip.append("  ");
            skip.append(this.thirdType);
            skip.append(": ");
            skip.append((null == thirdObjectId) ? "null"
                    : (thirdObjectId.toString()));
            skip.append("  ");
            skip.append(this.fourthType);
            skip.append(": ");
            skip.append((null == fourthObjectId) ? "null"
                    : (fourthObjectId.toString()));

            matchResult.setMessage(skip.toString());

            return matchResult;
        }

        // Other names take a single match through findInObject with the same clause.
        return findInObject(session, parentObject, this.getMatchFields(),
                buffer.toString(), txId);
    }

    /**
     * Stops at the first difference. All four IDs are compared through the mappings, in
     * constructor order.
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

        if (compareEquals) {
            compareEquals = compareMappedField(node, compNode, this.thirdType,
                    this.thirdColumn, mappingsMap);
        }

        if (compareEquals) {
            compareEquals = compareMappedField(node, compNode, this.fourthType,
                    this.fourthColumn, mappingsMap);
        }

        return compareEquals;
    }
}
