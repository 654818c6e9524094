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
 * Matches on either of two name fields (case-insensitive), while the id
 * field of the node being imported must also match the id field of the
 * business object in the database.
 */
public class EitherNameMatcher extends AbstractMatchMaker
{
    /**
     * Construct with the field names and business object name.
     *
     * @param boName             The name of the bo.
     * @param objectType         The type of object that is used to match the
     *                           id field.
     * @param idField            The field used to match business objects.
     *                           This is specific for each business object
     *                           type.
     * @param primaryNameField   The first field used to find named business
     *                           objects.
     * @param secondaryNameField The second field used to find named business
     *                           objects.
     * @param fields          The field names to import for the business object.
     */
    public EitherNameMatcher(String boName,
                             String objectType,
                             String idField,
                             String primaryNameField,
                             String secondaryNameField,
                             String[] fields)
    {
        super(boName, fields);
        this.objectType = objectType;
        this.idField = idField;
        this.primaryNameField = primaryNameField;
        this.secondaryNameField = secondaryNameField;

        //both name fields are key fields
        keyFields = new HashSet();
        // Both names are registered as key fields of this matcher.
        keyFields.add(primaryNameField);
        keyFields.add(secondaryNameField);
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
                idField, primaryNameField, secondaryNameField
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
     * @throws BusinessObjectException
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
        ObjectId createdId;
        createdId = registry.findCreatedId(objectType, objectId);

        // A referenced object created in this import means no existing row can match, so the
        // search is skipped.
        if (createdId == null)
        {
            // Not newly created; find a matched or updated id
            objectId =
                registry.findMatchedOrUpdatedId(objectType, objectId);
        }
        else
        {
            // Newly created - don't match
            return null;
        }

        // Fetch field value from the node and verify that it is not empty
        String xmlName1 = node.getValue(primaryNameField);
        // Both names are required even though the clause matches on either of them.
        requireNonEmpty(primaryNameField, xmlName1);
        String xmlName2 = node.getValue(secondaryNameField);
        requireNonEmpty(secondaryNameField, xmlName2);

        // Build the where clause
        StringBuilder whereClause = new StringBuilder("(LOWER(");
        whereClause.append(primaryNameField);
        whereClause.append(") = ");
        whereClause.append(quoteSql(xmlName1.toLowerCase()));
        whereClause.append(" or LOWER(");
        whereClause.append(secondaryNameField);
        whereClause.append(") = ");
        whereClause.append(quoteSql(xmlName2.toLowerCase()));
        whereClause.append(") and ");
        whereClause.append(idField);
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
        MatchResult result = findInObject(session, bo, getMatchFields(), whereClause.toString(),
                                          txId);
        
        // The matched object's stored names overwrite the node's, since the match may have come
        // through only one of the two names or differ in case.
        if (result != null)
        {
            // Copy the existing names of the matched object into the node
            BusinessObject newBo = result.getBusinessObject();
            String name =
                boHelper.getValue(newBo, primaryNameField);
            node.setValue(primaryNameField, name);
            name =
                boHelper.getValue(newBo, secondaryNameField);
            node.setValue(secondaryNameField, name);
        }

        return result;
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
        // Unlike the search, which accepts either name, node comparison requires the id and both
        // names to agree, checked in that order.
        boolean result =
            compareMappedField(node1, node2, objectType, idField, fieldMappings);

        if (result)
        {
            result =
                compareField(node1, node2, primaryNameField);
            if (result)
            {
                result =
                    compareField(node1, node2, secondaryNameField);
            }
        }

        return result;
    }
    
    protected String primaryNameField;
    protected String secondaryNameField;
    protected String objectType;
    protected String idField;
}
