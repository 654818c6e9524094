package com.pelsavia.integration.client.xml.sync.handler;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.sync.def.LoadFieldHelper;
import com.pelsavia.integration.client.xml.sync.def.LoadFields;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.match.MatchException;
import com.pelsavia.integration.client.xml.sync.match.MatchRule;
import com.pelsavia.integration.client.xml.sync.match.MatchRuleException;
import com.pelsavia.integration.client.xml.sync.match.Matcher;
import com.pelsavia.integration.client.xml.sync.store.Store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base class for handlers which need to match existing data in the database with incoming XML.
 */
public abstract class MatchMaker extends BaseHandler
{
    /**
     * Rule(s) for finding match for incoming xml node
     */
    private Matcher matcher = null;
    
    /**
     * Fields for initial data load.  Calculated based on match rule.
     */
    private LoadFields loadFields;
    
    /**
     * List of Business Object fields referencing parent objects.
     */
    private List<String> parentFieldNames = new ArrayList<>();

    /**
     * List of Business Object field names taking part in match.
     */
    protected List<String> matchFieldNames = new ArrayList<>();
    
    /**
     * Maintains the data-store.
     */
    protected Store store;
    
    /**
     * Constructor
     * @param syncContext the sync context
     */
    public MatchMaker(SyncContext syncContext)
    {
        // The base constructor runs first so syncContext is available to the field setup below.
        super(syncContext);
        
        // The load fields are chosen by the handled class name, and the store is built with them,
        // so both must exist before configureMatchRule adds match fields to loadFields.
        loadFields = LoadFieldHelper.getLoadFields(syncContext.getBOHelper().getClassName());
        store = new Store(syncContext.getSession(), loadFields, syncContext.getPersistenceProvider(), syncContext.getBOHelper());
    }
    
    /**
     * Get the filter to limit the data to currently active Project object.
     * @return the filter
     */
    protected String getProjectFilterKey()
    {
        return "ProjectObjectId = " + syncContext.getCurrDbProjectObjectId();
    }
    
    /**
     * Configure match rule for the object.
     * @param defaultMatchRule the match rule XML
     * @throws MatchException if failed to set up match
     */
    protected void configureMatchRule(String defaultMatchRule) throws MatchException, MatchRuleException
    {
        MatchRule matchRule = MatchRule.createMatchRuleFromXML(defaultMatchRule);
        
        // The matcher is null until this runs, so isMatched fails with a NullPointerException if a
        // subclass never configures a rule.
        matcher = new Matcher(syncContext, matchRule, this);
        
        // This fills loadFields, parentFieldNames and matchFieldNames in place; needToLoad reads
        // parentFieldNames and therefore depends on this call.
        matcher.prepareMatchRule(loadFields, parentFieldNames, matchFieldNames);
    }
    
    /**
     * Get matcher used to match XML node with database node.
     * @return Matcher object
     */
    public Matcher getMatcher()
    {
        return matcher;
    }
    
    /**
     * Determine if two nodes match.
     * @param fileNode the incoming xml node
     * @param dbNode the database node
     * @return true if the nodes match; false otherwise
     */
    public boolean isMatched(Node fileNode, Node dbNode)
    {
        return matcher.isMatched(fileNode, dbNode, store);
    }
    
    /**
     * Check if two nodes match by object id.
     * @param fileNode the incoming xml node
     * @param dbNode the database node
     * @return true if the nodes match; false otherwise
     */
    public boolean isMatchedByObjectId(Node fileNode, Node dbNode)
    {
        try
        {
            ObjectId fileObjectId = fileNode.getObjectIdObject(syncContext.getBOHelper());
            ObjectId dbObjectId = dbNode.getObjectIdObject(syncContext.getBOHelper());
            
            // A node without an object id never matches, so two nodes that both lack an id are not
            // treated as equal.
            if (fileObjectId == null || dbObjectId == null)
            {
                return false;
            }
            return fileObjectId.equals(dbObjectId);
        }
        catch (XMLProcessingException ex)
        {
            // The checked parse failure is rethrown unchecked so this method can be used as a
            // plain boolean test.
            throw new SyncRuntimeException(ex.getMessage(),ex);
        }
    }
    
    /**
     * Determine if the data should be loaded for this xml node.  If a parent object has been created
     * through the sync process, then we don't need to load for this node.
     * @param node the xml node
     * @return true if database data needs to be loaded; false otherwise
     */
    public boolean needToLoad(Node node)
    {
        ReferenceContainer refContainer = syncContext.getReferenceContainer();
        
        // We don't have any parent info - need to load
        if (parentFieldNames == null || parentFieldNames.isEmpty())
        {
            return true;
        }
        
        // Skip loading if any parent object has been created in the data store
        for (String parentFieldName : parentFieldNames)
        {
            String sParentObjId = node.getValue(parentFieldName);
            // A blank or missing parent value is skipped when it yields a null id; that field then
            // neither blocks nor forces loading.
            ObjectId parentObjId = ObjectId.fromString(sParentObjId);
            
            if (parentObjId != null)
            {
                // "ParentObjectId" points at an object of the handled type itself, so the class
                // name is used instead of the reference lookup.
                String parentObjectName = parentFieldName.equals("ParentObjectId") ? syncContext.getBOHelper().getClassName() :
                                                                                     syncContext.getBOHelper().getReferencedObject(parentFieldName);
                // A non-null result means the parent was created earlier in this sync, so the
                // database cannot hold children for it yet.
                ObjectId objId = refContainer.getObjectIdCreated(parentObjectName, parentObjId);
                
                if (objId != null)
                {
                    // The parent has been created through the sync process - nothing to load
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Try to find a match for the xml node.
     * @param node the xml node
     * @return matching database node if one is found; null otherwise
     */
    public Node findSingleMatch(Node node)
    {
        String filterKey = getFilterKey(node);

        // Filter key is null -- no match
        if (filterKey == null)
        {
            return null;
        }

        // Loading can be skipped for children of new parents; the iterator below then sees only
        // what is already in the store for this key.
        if (needToLoad(node))
        {
            store.load(filterKey);
        }

        Iterator<Node> iterNode = store.getUnmatchedBOIterator(filterKey);
        if (iterNode != null)
        {
            while (iterNode.hasNext())
            {
                Node dbNode = iterNode.next();

                // The first matching node wins; later candidates under the same key are not
                // checked.
                if (isMatched(node, dbNode))
                {
                    // Remove node from the unmatched nodes
                    iterNode.remove();

                    // Track match
                    store.addMatch(dbNode, filterKey);

                    return dbNode;
                }
            }
        }

        return null;
    }
    
    /**
     * Try to find a match by object id.
     * @param node the xml node
     * @return matching database node if one is found; null otherwise
     */
    public Node findMatchByObjectId(Node node)
    {
        String filterKey = getFilterKey(node);

        // Filter key is null -- no match
        if (filterKey == null)
        {
            return null;
        }

        if (needToLoad(node))
        {
            store.load(filterKey);
        }

        Iterator<Node> iterNode = store.getUnmatchedBOIterator(filterKey);
        if (iterNode != null)
        {
            while (iterNode.hasNext())
            {
                Node dbNode = iterNode.next();

                if (isMatchedByObjectId(node, dbNode))
                {
                    // Remove node from the unmatched nodes
                    iterNode.remove();

                    // Track match
                    store.addMatch(dbNode, filterKey);

                    return dbNode;
                }
            }
        }

        return null;
    }
    
    /**
     * Return list of unmatched business objects from the database for the current Project.
     * @return list of unmatched business objects
     */
    public List<Node> getUnmatchedBOList()
    {
        String filterKey = getProjectFilterKey();
        
        // getProjectFilterKey in this class never returns null; this check only matters for an
        // override that can.
        if (filterKey == null)
        {
            return null;
        }
        
        // A full project load happens here, so unmatched nodes include rows that no incoming node
        // ever caused to be loaded.
        store.load(filterKey);
        
        return store.getUnmatchedBOList(filterKey);
    }
    
    /**
     * Find match for the incoming xml node in the database.
     * @param node the xml node
     * @return matching database node if one is found; null otherwise
     */
    protected Node findMatch(Node node)
    {
        return findSingleMatch(node);
    }
    
    /**
     * Split camel case string. "ActivityObjectId" --> [Activity, Object, Id]
     * @param name camel case string
     * @return list of names
     */
    private static List<String> splitCamelCase(String name)
    {
        List<String> result = new ArrayList<>();
        StringBuilder sb = new StringBuilder();

        int length = name.length();
        boolean bPreviousLowerCase = false;

        for (int i = 0; i < length; i++)
        {
            char ch = name.charAt(i);
            // A run of capitals stays together, so "WBSObjectId" splits into [WBS, Object, Id],
            // and digits count as non-lowercase.
            boolean bLowerCase = Character.isLowerCase(ch);

            if (bPreviousLowerCase && !bLowerCase)
            {
                result.add(sb.toString());
                sb.setLength(0);
            }

            bPreviousLowerCase = bLowerCase;
            sb.append(ch);
        }

        if (sb.length() > 0)
        {
            result.add(sb.toString());
        }

        return result;
    }

    /**
     * Calculate parent object name for the field from the object helper.
     * @param fieldName the parent-field reference name
     * @param boHelper the business object helper
     * @return parent object name
     */
    public static String getParentObjectName(String fieldName, InternalBOHelper<? extends BusinessObject> boHelper)
    {
        // Get the parent object
        String parentObjectName = boHelper.getReferencedObject(fieldName);

        // An explicit reference from the helper takes precedence over any name derived from the
        // field name.
        if (parentObjectName != null)
        {
            return parentObjectName;
        }

        if (fieldName.equals("ParentObjectId"))
        {
            // The parent is always of the same type as the object itself
            return boHelper.getClassName();
        }

        if (fieldName.endsWith("ObjectId"))
        {
            // The 8 removed characters are the "ObjectId" suffix, so "CostAccountObjectId" leaves
            // "CostAccount".
            String sName = fieldName.substring(0, fieldName.length() - 8);

            if (sName != null && sName.length() > 0)
            {
                List<String> parts = splitCamelCase(sName);
                parentObjectName = "";

                while (!parts.isEmpty())
                {
                    // Name parts are added from the end leftward until a known helper is found:
                    // "ParentWBS" tries "WBS" first, so the shortest known suffix wins.
                    parentObjectName = parts.remove(parts.size() - 1) + parentObjectName;

                    BOHelper<? extends BusinessObject> parentBOHelper = BOHelperMap.getBOHelper(parentObjectName);
                    if (parentBOHelper != null)
                    {
                        return parentObjectName;
                    }
                }
            }
        }

        // Could not figure out parent object name
        return null;
    }
    
    /**
     * Get parent object name from the parent field name.
     * @param parentFieldName the parent field name (e.g. WBSObjectId)
     * @return the name of the parent object (e.g. WBS)
     */
    @Override
    public String getParentObjectName(String parentFieldName)
    {
        String parentObjectName = getParentObjectName(parentFieldName, syncContext.getBOHelper());
        
        if (parentObjectName == null)
        {
            // Failing here stops the sync when the parent type is unknown, rather than letting
            // parent lookups continue with a null name.
            throw new SyncRuntimeException("Unable to figure out parent name for " + syncContext.getBOHelper().getClassName() + "." + parentFieldName + ".");
        }
        
        return parentObjectName;
    }
}
