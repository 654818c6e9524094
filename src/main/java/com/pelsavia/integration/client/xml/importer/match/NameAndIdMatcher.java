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

import java.util.HashSet;
import java.util.Map;

/**
 * Matches a business object by name (case-insensitive) together with an
 * id field.
 *
 * Example search:
 *
 * LOWER(Name) = 'abc' and IdField = XXX
 * 
 */
public class NameAndIdMatcher extends AbstractMatchMaker
{
    /**
     * Construct with the field names and business object name.
     *
     * @param boName     The name of the bo.
     * @param objectType The type of object that is used to match the id field.
     * @param idField    The field used to match business objects.  This is
     *                   specific for each business object type.
     * @param nameField  The field used to find named business
     *                   objects, e.g., "Name".
     * @param fields     The field names to import for the business object.
     */
    public NameAndIdMatcher(String boName,
                            String objectType,
                            String idField,
                            String nameField,
                            String[] fields)
    {
        super(boName, fields);
        this.objectType = objectType;
        this.idField = idField;
        this.nameField =  nameField;

        //the name field is a key field
        keyFields = new HashSet();
        keyFields.add(nameField);
    }

    /**
     * Return the names of fields for the find search strategy.
     *
     * @return The names of fields for the find search strategy.
     */
    @Override
    public String[] getMatchFields()
    {
        if (matchFields != null)
        {
            return matchFields;
        }
        return new String[]
            {
                idField, nameField
            };
    }

    /**
     * Match an import node to a business object in the connected database.
     * <p/>
     * If the referenced object was created earlier in this import, there is
     * no match.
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
        ObjectId objectId =
            ObjectId.fromString(node.getValue(idField));

        // Find the newly created field, if it exists
        ObjectId createdId = registry.findCreatedId(objectType, objectId);

        // A referenced object created in this import means no existing row can match, so null is
        // returned before any search.
        if (createdId != null)
        {
            // Newly created - don't match
            return null;
        }
        
        // Find a matched or updated id
        objectId =
            registry.findMatchedOrUpdatedId(objectType, objectId);

        // Fetch field value from the node and verify that it is not empty
        String xmlName = node.getValue(nameField);
        // The name is required; a blank name is rejected before any search is built.
        requireNonEmpty(nameField, xmlName);

        // Build the where clause
        StringBuilder whereClause = new StringBuilder("LOWER(");
        whereClause.append(nameField);
        whereClause.append(") = ");
        whereClause.append(quoteSql(xmlName.toLowerCase()));
        whereClause.append(" and ");
        whereClause.append(idField);

        // An unresolved id searches for a null column, so only rows without that reference can
        // match.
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
        // The id is compared through the mappings first; the name is compared only when the ids
        // agree.
        boolean result =
            compareMappedField(node1, node2, objectType, idField, fieldMappings);

        if (result)
        {
            result =
                compareField(node1, node2, nameField);
        }

        return result;
    }

    protected String objectType;
    protected String idField;
    protected String nameField;
}
