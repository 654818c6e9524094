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
 * Matches on a date field plus an id field that is resolved through the import registry before
 * searching.
 */
public class DateAndIdMatcher extends AbstractMatchMaker
{
    /**
     * Construct with the field names and business object name.
     * @param boName     The name of the bo, e.g., "ResourceRate".
     * @param lookupType The type of BO that is used to match the ID field.
     * @param idField    The field used to match business objects. This is
     *                   specific for each business object type.
     * @param dateField  The field used for comparing dates.
     * @param fields     The field names to import for the business object.
     */
    public DateAndIdMatcher(String boName,
                            String lookupType,
                            String idField,
                            String dateField,
                            String[] fields)
    {
        super(boName, fields);
        this.lookupType = lookupType;
        this.idField = idField;
        this.dateField = dateField;
    }

    /**
     * Return the names of fields for the find search strategy.
     * @return The names of fields for the find search strategy.
     */
    @Override
    public String[] getMatchFields()
    {
        // Preset match fields, when set, replace the id and date pair.
        if (matchFields != null)
        {
            return matchFields;
        }
        return new String[]
            {
                idField, dateField
            };
    }
    
    /**
     * Match an import node to a business object in the connected database.
     * <p/>
     * If the referenced object was created earlier in this import, there is
     * no match, except for resource rates, which use the created id.
     *
     * @param session  The current database connection.
     * @param registry The import node registry for the import.
     * @param bo       The business object in which to search.
     * @param node     The current import node.
     * @param txId     The current transaction id.
     * @return The resulting match, possibly null.
     */
    @Override
    public MatchResult match(Session session,
                             ImportNodeRegistry registry,
                             BusinessObject bo,
                             ImportNode node,
                             RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException,
               XMLImporterException
    {
        // Read object id of the node
        ObjectId objectId = ObjectId.fromString(node.getValue(idField));
        // Find the newly created field, if it exists
        ObjectId createdId;
        createdId = registry.findCreatedId(lookupType, objectId);

        // For any type other than ResourceRate, a referenced object created in this import means
        // no existing row can match, so null is returned.
        if (createdId != null && !boName.equals("ResourceRate"))
        {
            // Don't match if this is newly created and is not a resource rate
            return null;
        }
        else if (createdId != null)
        {
            // a newly created resource rate uses the created id
            objectId = createdId;
        }
        else
        {
            // find a matched or updated id
            objectId =
                registry.findMatchedOrUpdatedId(lookupType, objectId);
        }

        // Fetch field value from the node and verify that it is not empty
        String xmlDate = node.getValue(dateField);
        // The date is required and is converted from XSD form to the database date string, so the
        // clause compares database dates, not XML text.
        requireNonEmpty(dateField, xmlDate);

        String dbDate =
            DBDateFormatter.getDBDateString(XSDHelper.getDateFromString(xmlDate));

        // Build the where clause
        StringBuilder whereClause = new StringBuilder();
        whereClause.append(dateField);
        whereClause.append(" = ");
        whereClause.append(dbDate);
        whereClause.append(" and ");
        whereClause.append(idField);
        // An unresolved id searches for a null id column rather than dropping the id term.
        if (objectId == null)
        {
            whereClause.append(" is null");
        }
        else
        {
            whereClause.append(" = ");
            whereClause.append(objectId.toString());
        }

        // Find object
        return findInObject(session, bo, getMatchFields(), whereClause.toString(), txId);
    }
    
    /**
     * Compare two import nodes to see whether they match.
     * <p/>
     * Each node has top-level fields which correspond to the fields in the
     * matcher.  Iterate over the fields and compare each of the values.
     *
     * @param  node1         The first import node to compare
     * @param  node2         The second import node to compare
     * @param  nodeBOHelper  The xml import nodes business object helper
     * @param  fieldMappings The id mappings used to compare id fields.
     * @return true if the two nodes are considered equal; false otherwise
     */
    @Override
    public boolean compareNodes(ImportNode node1,
                                ImportNode node2,
                                InternalBOHelper<? extends BusinessObject> nodeBOHelper,
                                Map<String, Map<String, String>> fieldMappings)
        throws XMLImporterException
    {
        // The id is compared first through the mappings; the date is compared only if the ids
        // agree.
        boolean result =
            compareMappedField(node1, node2, lookupType, idField, fieldMappings);

        if (result)
        {
            result =
                compareField(node1, node2, dateField);
        }

        return result;
    }

    protected String dateField;
    protected String lookupType;
    protected String idField;
}
