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

import java.util.Map;

/**
 * Matches a business object by an id field within its WBS, or within its
 * project when the import node has no WBS.
 * <p/>
 * Example search:
 * 
 * IdField = XXX and WBSObjectId = YYY
 */
public class WbsMatcher extends AbstractMatchMaker
{
    /**
     * Construct with the field names and business object name.
     *
     * @param boName     The name of the bo, e.g., "Activity".
     * @param objectType The type of object that is used to match the id field.
     * @param idField    The field used to match business objects.  This is
     *                   specific for each business object type.
     * @param fields     The field names to import for the business object.
     */
    public WbsMatcher(String boName,
                      String objectType,
                      String idField,
                      String[] fields)
    {
        super(boName, fields);
        this.objectType = objectType;
        this.idField = idField;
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
                idField,
                "ProjectObjectId",
                "WBSObjectId"
            };
    }

    /**
     * Match an import node to a business object in the connected database.
     * <p/>
     * If the WBS (or, without a WBS, the project) was created earlier in this
     * import, there is no match.
     *
     * @param session  The current database connection.
     * @param registry The import node registry for the import.
     * @param bo       The business object in which to search.
     * @param node     The current import node.
     * @param txId     The current transaction id.
     * @return The matched business object or null if none is found.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     * @throws XMLImporterException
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
        ObjectId wbsId =
            ObjectId.fromString(node.getValue("WBSObjectId"));

        ObjectId wbsMatchedId = null;
        
        // A node with a WBS is searched within that WBS; without one, the parent project is
        // checked and searched instead.
        if (wbsId != null)
        {
            ObjectId wbsCreatedId = registry.findCreatedId("WBS", wbsId);
            // A WBS created in this import has no existing children, so nothing can match.
            if (wbsCreatedId != null)
            {
                //The WBS is new so do not match anything.
                return null;
            }
            wbsMatchedId = registry.findMatchedOrUpdatedId("WBS", wbsId);
        }
        else
        {
            //
            //without a WBS, check the parent project
            //
            
            ObjectId projectId =
                ObjectId.fromString(node.getValue("ProjectObjectId"));
            
            ObjectId projectCreatedId =
                registry.findCreatedId("Project", projectId);
            
            // A project created in this import has no existing children, so nothing can match.
            if (projectCreatedId != null)
            {
                //The project is new so do not match anything.
                return null;
            }
        }

        // Fetch object id value from the node.
        ObjectId objectId = 
            ObjectId.fromString(node.getValue(idField));
        ObjectId createdId = null;

        if (objectId != null)
        {
            // Find the newly created field, if it exists
            createdId = registry.findCreatedId(objectType, objectId);

            // Unlike the other matchers, an object created in this import is not a reason to skip;
            // its created id is used in the search.
            if (createdId == null)
            {
                // Not newly created; find a matched or updated id
                objectId = registry.findMatchedOrUpdatedId(objectType, objectId);
            }
            else
            {
                // Newly created; use the created id
                objectId = createdId;
            }
        }

        if (objectId == null)
        {
            // No id value to search on, so nothing can match.
            return null;
        }

        // Build the where clause
        StringBuilder whereClause = new StringBuilder();
        whereClause.append(idField);
        whereClause.append(" = ");
        // objectId is known to be non-null here.
        whereClause.append(objectId.toString());
        
        // Find object
        if (wbsMatchedId != null)
        {
            //
            //match base on the WBS of the object being imported
            //
            whereClause.append(" and ");
            whereClause.append("WBSObjectId");
            whereClause.append(" = ");
            whereClause.append(wbsMatchedId.toString());
            
            return findInObject(session, bo, getMatchFields(),
                                whereClause.toString(), txId);
        }
        else
        {
            //
            //match base on the parent project
            //
            return findInProject(session, (Project)bo,
                                 getMatchFields(), whereClause.toString(), txId);
        }
    }

    @Override
    public boolean compareNodes(ImportNode node1,
                                ImportNode node2,
                                InternalBOHelper<? extends BusinessObject> boHelper,
                                Map<String, Map<String, String>> fieldMappings)
        throws XMLImporterException
    {
        // The WBS is compared first; the project is compared only when the first node has no WBS,
        // then the object id.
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
                compareMappedField(node1, node2, objectType, idField, fieldMappings);
        }
        return result;
    }
    
    protected String objectType;
    protected String idField;
}
