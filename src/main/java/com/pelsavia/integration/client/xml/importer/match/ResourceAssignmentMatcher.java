package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.RateType;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Match maker for resource assignments.
 * A search may return more than one assignment; the first one that was not
 * already matched in this import is used.
 */
public class ResourceAssignmentMatcher extends AbstractMatchMaker
{
    /**
     * Construct with the assignment match and import node field names.
     *
     * @param boName           The name of the bo, e.g., "ResourceAssignment".
     * @param matchNames       The field used to match business objects. This is
     *                         specific for each business object type.
     * @param matchNodes       The corresponding import node names, e.g.,
     *                         "ResourceObjectId".
     * @param interactiveNames The names used when interactive import is enabled.
     * @param interactiveNodes The corresponding import node names.
     * @param fields           The field names to import for the business object.
     */
    public ResourceAssignmentMatcher(String boName,
                                     String[] matchNames, String[] matchNodes,
                                     String[] interactiveNames,
                                     String[] interactiveNodes,
                                     String[] fields)
    {
        // The parent is given every field the matcher may read, so match and interactive node
        // names are importable even when absent from fields.
        super(boName,
              unionOf(fields, unionOf(matchNodes, interactiveNodes)));
        
        this.matchNames = matchNames;
        this.matchNodes = matchNodes;
        this.interactiveNames = interactiveNames;
        this.interactiveNodes = interactiveNodes;
    }
    
    /**
     * Match an import node to a resource assignment in the connected database.
     * <p/>
     * If more than one assignment is found, the first one that was not
     * already matched in this import is returned.
     *
     * @param session  The current database connection.
     * @param registry The import node registry for the import.
     * @param bo       The business object in which to search (e.g., an
     *                 activity).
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
        if (boName.equals("ResourceAssignment"))
        {
            return findMatch(session, registry, bo, node, txId);
        }
        else
        {
            throw new XMLImporterException("Unable to import business objects"
                                           + " of type "
                                           + boName
                                           + ".");
        }
    }
    
    /**
     * Compare two import nodes to see whether they match.
     * <p/>
     * Each node has top-level fields which correspond to the fields in the
     * matcher.  Iterate over the fields and compare each of the values.
     *
     * @param  node1          The first import node to compare
     * @param  node2          The second import node to compare
     * @param  nodeBOHelper   The xml import nodes business object helper
     * @param  fieldMappings  The id mappings used to compare id fields.
     * @return true if the two nodes are considered equal; false otherwise
     */
    @Override
    public boolean compareNodes(ImportNode node1,
                                ImportNode node2,
                                InternalBOHelper<? extends BusinessObject> nodeBOHelper,
                                Map<String, Map<String, String>> fieldMappings)
            throws XMLImporterException
    {
        if (boName.equals("ResourceAssignment"))
        {
            return compareAssignments(node1, node2, nodeBOHelper, fieldMappings);
        }
        else
        {
            throw new XMLImporterException("Unable to compare business objects"
                                           + " of type "
                                           + boName
                                           + ".");
        }
    }

    /**
     * Find all matches in a business object for the import node.
     * @param session The database connection.
     * @param topBO The business object in which to search.
     * @param oids The fields to load; may be null.
     * @param whereClause The criteria used to select the business objects.
     * @param txId The current transaction id.
     * @returns The matches, or null if nothing was found.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     * @throws XMLImporterException
     */
    @Override
    protected MatchResult[] findAllInObject(Session session,
                                         BusinessObject topBO,
                                         String[] oids,
                                         String whereClause,
                                         RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException,
        XMLImporterException
    {
        if (isInteractionEnabled()
            && boHelper.getClassName().equals("ResourceAssignment")
            && criteria.size() != 0)
        {
            String[] requestedFields = null;
            
            if (oids == null)
            {
                // Without caller-requested fields, only the captured criteria fields are loaded,
                // since matchesCriteria reads them from each result.
                requestedFields = criteria.keySet().toArray(new String[0]);
            }
            else
            {
                // A raw ArrayList is used here; oids are copied so the caller's array is not
                // changed by adding the criteria keys.
                List<String> fieldArray = new ArrayList(Arrays.asList(oids));
                fieldArray.addAll(criteria.keySet());
                requestedFields = fieldArray.toArray(new String[0]);
            }
            
            // The importer match-making option is passed only on this interactive path; the parent
            // search below does not set it.
            PRequestOptions requestOptions =
                new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING,
                                    Boolean.TRUE);
            
            BOIterator iterator = boHelper.load(session,
                                                topBO,
                                                unionOf(requestedFields,
                                                        getMatchFields()),
                                                whereClause,
                                                null,
                                                requestOptions,
                                                txId);
            
            // Null is returned for an empty load so callers treat no rows and no iterator alike; a
            // non-empty load can still yield an empty array if no row passes matchesCriteria.
            if (iterator != null && iterator.hasNext())
            {
                List<MatchResult> list = new ArrayList<>();
                
                while (iterator.hasNext())
                {
                    BusinessObject resAssignBO =
                        iterator.next();

                    // The where clause covers only the match fields; the captured interactive
                    // values are checked here in memory against each loaded assignment.
                    if (matchesCriteria(resAssignBO))
                    {
                        MatchResult result = new MatchResult(resAssignBO,
                            resAssignBO.getObjectId());
                        
                        list.add(result);
                    }
                }
                
                return list.toArray(new MatchResult[list.size()]);
            }
            else
            {
                return null;
            }
        }
        else
        {
            // Outside interactive mode the match fields are always added to the loaded fields so
            // results carry them.
            return super.findAllInObject(session, topBO, unionOf(oids,
                                                                 getMatchFields()),
                                         whereClause, txId);
        }
    }
    
    /**
     * Assemble the criteria used to retrieve business objects.
     * @param nodeNames The field names in the business object.
     * @param xmlFieldNames The corresponding field names in the import node.
     * @param registry The registry of import nodes.
     * @param xmlNode The import node from the XML file.
     * @param subNameBuffer Receives a listing of each field used for the
     *                      criteria, for messages.
     * @param idNames Import node fields that are not required to have a value.
     * @return The criteria used to retrieve business objects.
     * @throws XMLImporterException
     */
    private String buildCriteria(String[] nodeNames,
                                 String[] xmlFieldNames,
                                 ImportNodeRegistry registry,
                                 ImportNode xmlNode,
                                 StringBuilder subNameBuffer,
                                 Set idNames)
        throws XMLImporterException
    {
        // An empty string, not null, is returned here, so findMatch's null check never fires for
        // it and the search runs with an empty where clause.
        if (nodeNames == null || nodeNames.length == 0)
        {
            return "";
        }
        
        StringBuilder nameBuffer = new StringBuilder(128);
        
        //fetch the object id values from the node and verify them unless
        //they are listed in idNames
        for ( int i = 0; i < nodeNames.length; i++ )
        {
            //a null or zero length name is skipped
            if (nodeNames[i] == null
                || nodeNames[i].length() == 0)
            {
                continue;
            }
            // Read object id of the node
            String xmlObjectId = xmlNode.getValue(xmlFieldNames[i]);

            // ResourceObjectId, RoleObjectId and CostAccountObjectId may be blank; any other match
            // field must carry a value or requireValue rejects the node.
            if (!idNames.contains(xmlFieldNames[i]))
            {
                requireValue(xmlFieldNames[i], xmlObjectId);
            }

            // The id is resolved against the registry so the clause uses the database id of an
            // object created, matched or updated in this import.
            ObjectId objectId = ObjectId.fromString(xmlObjectId);
            
            //
            //find the newly created field, if it exists
            //

            ObjectId createdId = registry.findCreatedId(nodeNames[i],
                                                        objectId);
            
            //
            // find a matched or updated id
            //
            objectId = createdId != null ? createdId :
                registry.findMatchedOrUpdatedId(nodeNames[i], objectId);
            
            // Terms are joined with " and ", so "ResourceObjectId = 12 and RoleObjectId is null"
            // is a typical result.
            if (nameBuffer.toString().length() > 0)
            {
                nameBuffer.append(" and ");
            }
            
            //
            //build the where clause using the found id
            //
            nameBuffer.append(xmlFieldNames[i]);
            
            // A missing or unresolved id searches for a null column rather than being left out of
            // the clause.
            if (objectId == null)
            {
                nameBuffer.append(" is null");
            }
            else
            {
                nameBuffer.append(" = ");
                nameBuffer.append(objectId.toString());
            }

            //
            //assemble a helper message listing each field used for the
            //criteria
            //
            subNameBuffer.append(nodeNames[i]);
            // This text is only used in the skipped-duplicate message, listing each field with its
            // resolved id.
            subNameBuffer.append(": ");
            
            if (objectId == null)
            {
                subNameBuffer.append("null");
            }
            else
            {
                subNameBuffer.append(objectId.toString());
            }
            
            subNameBuffer.append("  ");
        }
        
        return nameBuffer.toString();
    }
    
    /**
     * Initialize the criteria map by reading values in the xml node.
     * @param nodeNames The field names in the business object.
     * @param xmlFieldNames The corresponding field names in the import node.
     * @param registry The registry of import nodes.
     * @param xmlNode The import node from the XML file.
     */
    private void captureCriteria(String[] nodeNames,
                                 String[] xmlFieldNames,
                                 ImportNodeRegistry registry,
                                 ImportNode xmlNode)
    {
        if (nodeNames == null || nodeNames.length == 0)
        {
            return;
        }
        
        if (xmlFieldNames != null && xmlFieldNames.length > 0)
        {
            // This loop is the inverse of buildCriteria: only entries whose name is exactly empty
            // are captured; null and non-empty names are skipped.
            for (int i=0; i < nodeNames.length; i++)
            {
                //only fields with an empty name are captured
                if (nodeNames[i] == null 
                    || nodeNames[i].length() > 0)
                {
                    continue;
                }

                String field = xmlFieldNames[i];

                // Read field value
                if (xmlNode.containsField(field))
                {
                    String value = xmlNode.getValue(field);
                    criteria.put(field, value);
                }
            }
        }
    }
    
    /**
     * Is interactive resource assignment import enabled?
     */
    private boolean isInteractionEnabled()
    {
        // Interactive mode is read from a system property on every call; "yes" or "true" in any
        // case enables it, anything else or unset disables it.
        return
            System.getProperty(PM_INTER_ACTION_PROPERTY,"").equalsIgnoreCase("yes")
            ||
            System.getProperty(PM_INTER_ACTION_PROPERTY,"").equalsIgnoreCase("true");
    }
    
    /**
     * Find a match for the resource assignment.
     *
     * @param session The current database connection.
     * @param registry The import node registry for the import.
     * @param bo       The business object in which to search (e.g., an
     *                 activity).
     * @param node     The current import node.
     * @param txId     The current transaction id.
     * @return The resulting match, possibly null.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     * @throws XMLImporterException
     */
    private MatchResult findMatch(Session session,
                                  ImportNodeRegistry registry,
                                  BusinessObject bo,
                                  ImportNode node,
                                  RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException,
               XMLImporterException
    {
        // Prepare possible error message
        StringBuilder errorMsg = new StringBuilder(128);

        // The search is limited to this field
        String whereClause =
            buildCriteria(matchNames,matchNodes,registry,node,errorMsg, idFields);

        if (whereClause == null)
        {
            return null;
        }
        
        if (isInteractionEnabled())
        {
            // Criteria are captured only in interactive mode; otherwise the map stays empty and
            // findAllInObject takes the parent search.
            captureCriteria(interactiveNames,interactiveNodes,registry,node);
        }
        
        // Find objects
        MatchResult[] results =
            findAllInObject(session, bo, null, whereClause, txId);
        
        //criteria must be cleared before the next match
        
        criteria.clear();
        
        if (results == null || results.length == 0)
        {
            return null;
        }
        else
        {
            // With a single result it is used even if already matched earlier in this import.
            if (results.length == 1)
            {
                return (results[0]);
            }

            //
            //If there is more than one assignment to the same resource on the
            //same activity get the matched nodes from the registry.
            //
            Set matchedAssignments = registry.getMatchedAndUpdatedIds(
                "ResourceAssignment");
            
            // Results are tried in search order; the first not yet matched or updated as a
            // ResourceAssignment wins, so duplicates on one activity pair with distinct rows.
            for (int i = 0; i < results.length; i++)
            {
                if (!matchedAssignments.contains(results[i].getObjectId()))
                {
                    //This object has not been matched yet, so use it.
                    return (results[i]);
                }
            }
            
            //
            //all assignments returned by the search were matched before;
            //create a match result and mark it skipped
            //
            MatchResult result = new MatchResult();
            
            result.exclude();
            
            StringBuilder message = new StringBuilder(
                "Skipping duplicate resource assignment.  ");
            
            message.append(errorMsg.toString());

            result.setMessage(message.toString());
            
            return (result);
        }
    }
    
    /**
     * Helper method to compare a list of values from two nodes.
     *
     * @param nodeNames   The names to compare.
     * @param objectIds   The ids to compare.
     * @param node1       The first node.
     * @param node2       The second node.
     * @param fieldMappings The map of maps to transform field values.
     * @return Whether or not the comparison is successful.
     */
    private boolean compareFields(String[] nodeNames,
                                  String[] objectIds,
                                  ImportNode node1,
                                  ImportNode node2,
                                  Map<String, Map<String, String>> fieldMappings)
        throws XMLImporterException
    {
        boolean result = true;
        
        // Compare matching fields
        for ( int i = 0; i < nodeNames.length; i++ )
        {
            //ignore any entry that provides a zero length or no field name
            if (nodeNames[i] == null
                || nodeNames[i].length() == 0)
            {
                continue;
            }

            // Non-short-circuit & is used so every field is compared even after a mismatch; the
            // result is the same as with &&.
            result = result
                & compareMappedField(node1, node2, nodeNames[i], objectIds[i], fieldMappings);
        }

        return result;
    }
    

    /**
     * Helper method to compare a list of values from two nodes that
     * are permitted to be null.
     * @param nodeNames The names to compare.
     * @param objectIds The ids to compare.
     * @param node1 The first node.
     * @param node2 The second node.
     * @return Whether or not the comparison is successful.
     * @throws com.pelsavia.integration.client.xml.importer.XMLImporterException
     */
    private boolean compareOptionalFields(String[] nodeNames,
                                          String[] objectIds,
                                          ImportNode node1,
                                          ImportNode node2)
        throws XMLImporterException
    {
        boolean result = true;
        
        //only fields with a null or empty name are compared here
        
        for (int i=0; i < nodeNames.length; i++)
        {
            // Only entries with null or empty names are compared here, the same set compareFields
            // skips.
            if (nodeNames[i] != null && nodeNames[i].length() != 0)
            {
                continue;
            }
            
            String value1 = node1.getValue(objectIds[i]);
            String value2 = node2.getValue(objectIds[i]);

            // Null and empty values are each equal only to themselves: null vs "" fails, "" vs ""
            // passes, and only two non-empty values reach compareField.
            if (value1 == null || value2 == null)
            {
                result &= (value1 == null && value2 == null);
            }
            else
            {
                if (value1.length() == 0 || value2.length() == 0)
                {
                    result &= (value1.length() == 0 && value2.length() == 0);
                }
                else
                {
                    result &= compareField(node1, node2, objectIds[i]);
                }
            }
        }
        
        return result;
    }
    
    /**
     * Determine whether or not two nodes representing resource assignments
     * are equivalent.
     * The match fields are always compared; the interactive fields are
     * compared only if interactive import is enabled.
     * @param node1 The first node.
     * @param node2 The second node.
     * @param helper The xml import nodes business object helper.
     * @param fieldMappings The id mappings used to compare id fields.
     * @return true if the two nodes match; false otherwise.
     * @throws com.pelsavia.integration.client.xml.importer.XMLImporterException
     */
    public boolean compareAssignments(ImportNode node1,
                                      ImportNode node2,
                                      InternalBOHelper<? extends BusinessObject> helper,
                                      Map<String, Map<String, String>> fieldMappings)
        throws XMLImporterException
    {
        boolean result;

        //
        //match base on the match names/nodes
        //
        
        result = compareFields(matchNames,
                               matchNodes,
                               node1,
                               node2,
                               fieldMappings);
                
        //
        //compare the interactive fields only if interactive resource
        //assignment import is enabled
        //
        
        if (isInteractionEnabled())
        {
            // The interactive arrays are compared twice: named entries through the id mappings and
            // unnamed entries as optional plain values.
            result = result
                & compareFields(interactiveNames,
                                interactiveNodes,
                                node1,
                                node2,
                                fieldMappings);
            
            result = result
                & compareOptionalFields(interactiveNames,
                                        interactiveNodes,
                                        node1,
                                        node2);
        }

        return result;
    }
    
    /**
     * Does the business object match the defined criteria?
     * @param bo The BO to test.
     * @return True if the BO matches the defined criteria.
     * @throws BusinessObjectException
     */
    private boolean matchesCriteria(BusinessObject bo)
    throws BusinessObjectException
    {
        // Only StartDate and RateType are tested; any other captured field is ignored and does not
        // affect the result.
        String[] fields = criteria.keySet().toArray(new String[0]);
        
        boolean result = true;

        for (String field : fields)
        {
            if ("StartDate".equals(field))
            {
                // Dates must be exactly equal after parsing the XSD string; compareTo also
                // compares the time of day.
                result &= (((ResourceAssignment)bo).getStartDate().compareTo(
                    XSDHelper.getDateFromString(criteria.get(field))) == 0);
            }
            else if ("RateType".equals(field))
            {
                RateType rateType1 =
                    ((ResourceAssignment)bo).getRateType();
                
                String rateType2 =
                    criteria.get(field);
                
                // The captured rate type must be a decimal integer string, compared with the
                // enum's int value; other text throws NumberFormatException.
                result &= rateType1.intValue() == Integer.parseInt(rateType2);
            }
            
            if (!result)
            {
                break;
            }
        }
        
        return result;
    }
    
    private String[] matchNames;
    private String[] matchNodes;
    private String[] interactiveNames;
    private String[] interactiveNodes;

    private Map<String, String> criteria = new HashMap<>();

    private static final String PM_INTER_ACTION_PROPERTY =
        "importexport.PMInterAction";

    /**
     * These id fields may be absent from a node; buildCriteria then searches for them as null.
     */
    private static final Set<String> idFields = new HashSet<String>();

    static
    {
        idFields.add("ResourceObjectId");
        idFields.add("RoleObjectId");
        idFields.add("CostAccountObjectId");
    }
}
