package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * Matches a business object by name within its WBS, or within its project
 * when no matched WBS is found.
 * <p/>
 * The format of the criteria is:
 * <p/>
 * LOWER(NameField) = 'value' [ and WBSObjectId = id]
 * <p/>
 * Project spending plans use a date clause instead of the name comparison.
 */
public class WbsNameMatcher extends AbstractMatchMaker
{
    /**
     * Construct with the field names and business object name.  This matcher
     * takes the field to use for the name field comparisons used in the search.
     *
     * @param boName          The name of the bo.
     * @param nameField       The field used to find named business
     *                        objects, e.g., "Name".
     * @param fields         The field names to import for the business object.
     */
    public WbsNameMatcher(String boName, String nameField,
                          String[] fields)
    {
        super(boName, fields);
        
        this.nameField =  nameField;
        
        //the name field is a key field
        keyFields = new HashSet();
        // The name is the single key field of this matcher.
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
                nameField,
                "ProjectObjectId",
                "WBSObjectId",
            };
    }

    /**
     * Match an import node to a business object in the connected database.
     * <p/>
     * If the WBS or the project was created earlier in this import, there is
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
        //
        //first, attempt a search in the WBS
        //
        
        // Read the WBS id of the node
        ObjectId wbsId =
            ObjectId.fromString(node.getValue("WBSObjectId"));

        if (wbsId != null)
        {
            //Find the newly created field, if it exists
            ObjectId createdId =
                registry.findCreatedId("WBS", wbsId);

            if (createdId != null)
            {
                //The WBS is new so do not match.
                return null;
            }

            //
            //find any matched or updated WBS
            //
            
            ObjectId wbsMatchedId =
                registry.findMatchedOrUpdatedId("WBS", wbsId);

            // A WBS id with no matched or updated WBS falls through to the project-wide search
            // instead of returning null.
            if (wbsMatchedId != null)
            {
                // Fetch field value from the node and verify that it is not empty
                String xmlName = node.getValue(nameField);
                requireNonEmpty(nameField, xmlName);

                //build the initial criteria as a buffer
                StringBuffer allCriteria =  new StringBuffer();

                // For project spending plans the name field holds a date, so an equality date
                // clause replaces the case-insensitive name test.
                if (boName.equals("ProjectSpendingPlan"))
                {
                    // Date construct
                    String dateStr =  dateClause(session, nameField, xmlName, true);
                    allCriteria.append(dateStr);
                }
                else
                {
                    allCriteria.append("LOWER(");
                    allCriteria.append(nameField);
                    allCriteria.append(") = ");
                    allCriteria.append(quoteSql(xmlName.toLowerCase()));
                }

                //
                //add the criteria for the WBS
                //
                
                allCriteria.append(" and ");
                allCriteria.append("WBSObjectId");
                allCriteria.append(" = ");
                allCriteria.append(wbsMatchedId.toString());
                
                return findInObject(session, bo,
                                    getMatchFields(), allCriteria.toString(),
                                    txId);
            }
        }
        
        //
        //without a matched WBS, find a match in the project
        //

        //Find the newly created parent project, if it exists
        ObjectId projectId =
            ObjectId.fromString(node.getValue("ProjectObjectId"));
        
        // This check also runs when the node had a WBS that could not be resolved.
        ObjectId createdId = registry.findCreatedId("Project", projectId);
        
        if (createdId != null)
        {
            //The project is new so do not match.
            return null;
        }

        // Fetch field value from the node and verify that it is not empty
        String xmlName = node.getValue(nameField);
        requireNonEmpty(nameField, xmlName);
        String nameClause = null;

        if (boName.equals("ProjectSpendingPlan"))
        {
            // Date construct
            nameClause =  dateClause(session, nameField, xmlName, true);
        }
        else
        {
            nameClause = "LOWER(" + nameField + ") = "
                         + quoteSql(xmlName.toLowerCase());
        }

        // Find object
        return findInProject(session, (Project)bo, getMatchFields(), nameClause, txId);
    }

    @Override
    public boolean compareNodes(ImportNode node1,
                                ImportNode node2,
                                InternalBOHelper<? extends BusinessObject> boHelper,
                                Map<String, Map<String, String>> fieldMappings)
        throws XMLImporterException
    {
        // The WBS is compared through the id mappings; the project only when the first node has no
        // WBS, and the name last with a plain comparison.
        boolean result =
            compareMappedField(node1, node2, "WBS", 
                "WBSObjectId", fieldMappings);

        if (result)
        {
            //
            //if the first node has no WBS, then the parent projects must
            //match
            //
            String wbs = node1.getValue("WBSObjectId");
     
            if (wbs == null || wbs.equals(""))
            {
                result = 
                    compareMappedField(node1, node2, "Project", 
                    "ProjectObjectId", fieldMappings);
            }
        }
        
        if (result)
        {
            result =
                compareField(node1, node2, nameField);
        }
        return result;
    }
    
    protected String nameField;
}
