package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.match.MatchException;
import com.pelsavia.integration.client.xml.xmlimporter.match.Matcher;
import com.pelsavia.integration.client.xml.xmlimporter.match.MultiMatch;
import com.pelsavia.integration.client.xml.xmlimporter.match.SingleMatch;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRuleException;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRuleFactory;
import com.pelsavia.integration.client.xml.xmlimporter.store.Store;
import com.pelsavia.integration.client.xml.xmlimporter.store.StoreImpl;
import com.pelsavia.integration.util.WhereClauseHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
* Abstract class that handles the matching of business objects from file and
* from database.
*
*/
public abstract class MatchMaker implements ImportHandler
{
   /**
    * Value lengths at or above this use a prefix LIKE filter in getPrefixFilter; shorter values
    * use an exact compare.
    */
   private static final int PREFIX_LIMIT = 3;
    
    protected ImportContext m_context;

    protected Store m_store;
    
    // The matcher, to be created by subclasses
    private Matcher m_matcher = null;
    
    private LoadFields loadFields;
    private List<String> parentFields = new ArrayList<String>();
    protected List<String> matchFields = new ArrayList<String>();
    
    protected Logger m_logger;
    
    public MatchMaker(ImportContext context)
    {
        m_context = context;
        m_logger = m_context.getLogger();
        // May be null when the helper's class name has no entry in LoadFieldHelper; that value is
        // then passed to the store and the matcher unchanged.
        this.loadFields = LoadFieldHelper.getLoadFields(context.getBOHelper().getClassName());
        this.m_store = new StoreImpl(context.getSession(), 
                this.loadFields, context.getTransactionId(),
                context.getBOHelper());
    }
    
    /**
     * Get filter on the current database project.
     */
    protected String getFilterKey()
    {
        // Used for project-scoped objects; builds a clause such as "ProjectObjectId = 123" from
        // the current database project's id.
        return "ProjectObjectId" + " = " 
            + m_context.getProjectDbId();
    }
    
    /**
    * Create this class's Matcher: The Matcher is the class that actually
    * manages the matching of two business objects.  But to make it work
    * we have to tell it different things based on whether we're matching
    * Project-Specific or Global objects, so we set up the appropriate match
    * rule here... then the Matcher does its thing.
    */
    protected void createMatcher(String defaultMatchRule)
        throws MatchException, MatchRuleException
    {
        // Use the match rule supplied through the ParamHandler. If none was
        // specified, getMatchRule() returns 'null', in which case the
        // default match rule given by the defaultMatchRule arg is used.
        MatchRule matchRule =
                m_context.getImportOptions().getMatchRule(
                        m_context.getBOHelper().getClassName(),
                        m_context.isProjectSpecific());
        
        // A rule supplied through the parameter handler takes precedence; the XML default is
        // parsed only when none was given.
        if(matchRule == null)
        {
            matchRule = MatchRuleFactory.createMatchRuleFromXML(defaultMatchRule);
        }

        m_matcher = new Matcher(m_context, matchRule);
        
        // Let the matcher prepare the match rule with the load, parent
        // and match fields.
        m_matcher.prepareMatchRule(this.loadFields, this.parentFields, this.matchFields);
    }
    
      protected void createMatcher(String defaultMatchRule, boolean igoreParentCreated) throws MatchException, MatchRuleException{
           createMatcher(defaultMatchRule);
           
           m_matcher.setIgoreParentCreated(igoreParentCreated);
           
           // Clearing the parent fields after prepareMatchRule means needToLoad then always
           // returns true, so the store is reloaded for every lookup.
           if(igoreParentCreated)
           {
               parentFields.clear();
           }
    }
       /**
        * Return this class's Matcher.
        */
       public Matcher getMatcher()
       {
           return m_matcher;
       }

    @Override
    public boolean isMatched(Node fileNode, Node dbNode) throws XMLImporterException
    {
        return m_matcher.isMatched(fileNode, dbNode, this.m_store);
    }
    
    @Override
	public boolean needToLoad(Node node)
	{
    	ReferenceContainer2 container = m_context.getDbLookup();
    	// Loading can be skipped only when some parent named on the node was itself created during
    	// this import; for such a parent the database holds nothing to match, so loading it would
    	// be wasted work.
    	if (this.parentFields != null && this.parentFields.isEmpty() == false)
        {
    		for (String parentFieldName : this.parentFields)
    		{
    			String sParentObjId = node.getValue(parentFieldName);
    			
    			// If ParentObjectId is not specified, then there is no need to load the business objects.
    			// This normally would be the case when a top project, top EPS or global business object is imported.
    			ObjectId parentObjId = ObjectId.fromString(sParentObjId);
    			// A node whose parent id is absent or unparsable (fromString gives null) does not
    			// stop loading and falls through to the next parent field.
    			if (parentObjId != null)
    			{
    			
	    			// ParentObjectId refers to an object of the same type, as in a parent WBS or
	    			// EPS; any other field is mapped through the helper's reference table.
	    			String parentObjectName = 
	    				parentFieldName.equals("ParentObjectId") ? 
	    						m_context.getBOHelper().getClassName() :
	    							m_context.getBOHelper().getReferencedObject(parentFieldName);
	    			
	    			ObjectId objId = container.getCreatedId(parentObjectName, parentObjId);
			    	if (objId != null)
			    	{
			    		return false;
			    	}
    			}
    		}
    	}
    	
		return true;
	}
    
    
    /**
     * Throw an exception if parent object is not found.
     */
    protected ObjectId verifyParentNotNull(Node node, String parentObjectName, String parentFieldName) 
        throws XMLImporterException
    {
        ObjectId fileParentObjectId = ObjectId.fromString(node.getValue(parentFieldName));
        // Maps the file's parent id to its database id; throws when no mapping has been recorded
        // for that parent.
        ObjectId dbParentObjectId = m_context.getDbLookup().getNewId(parentObjectName, fileParentObjectId);
        if (dbParentObjectId == null)
        {
            throw new XMLImporterException(
                    LogHelper.getDescriptor(node, m_context.getBOHelper()) + ": "
                    + parentFieldName + " must be specified.");
        }
        return dbParentObjectId;
    }
    
     
    /**
     * Does the node have all the reference fields specified?
     */
    protected boolean hasAllReferences(Node node, String[] fields)
    {
        for (String field : fields)
        {
        	String value = node.getValue(field);
            // An empty string counts the same as a missing reference.
            if (value == null || value.length() == 0)
            {
                return false;
            }
        }
        return true;
    }
 
    
    /**
     * Check that all references to business objects on other import files have
     * a match in database
     */
    private boolean doAllReferencesHaveMatch(Node node, String[] fields) throws XMLImporterException
    {
        InternalBOHelper<? extends BusinessObject> helper = m_context.getBOHelper();
        for (String field : fields)
        {
            String value = node.getValue(field);
            String boName = helper.getReferencedObject(field);
            if (boName == null || boName.length() == 0)
            {
                m_logger.log(Level.FINE, MessageFormat.format("Unresolved reference {0} on {1}.", field, helper.getClassName()));
                // Static mapping is missing, try to find it from the field name e.g. AccountObjectId -> CostAccount
                boName = helper.getClassNameFromObjectIdFieldName(field);
                if (boName == null || boName.length() == 0)
                {
                	throw new XMLImporterException("Could not find referenced business object name for field " + field);
                }
            }
                        
            // A reference with no recorded database id means the referenced object is not in the
            // database, so searching for a match would be pointless.
            if (null == m_context.getDbLookup().getNewId(boName, ObjectId.fromString(value)))
            {
                return false;
            }
        }

        return true;
    }
    
    /**
     * Find business object from DB for to match business object.
     */
    @Override
    public SingleMatch findSingleMatch(Node node)
    throws XMLImporterException
    {
        // Get the filter key, which selects the business objects of the
        // store to look at.
        String filterKey = getFilterKey(node);
        
        // If there is no filter key returned, that  
        //means the parent has not been matched with anything in db, so
        //we can't match anything with dbs
        if (filterKey == null)
        {
            return null;
        }

        // Skipped when a parent was created in this import; the unmatched iterator then only sees
        // objects already in the store for this key.
        if (needToLoad(node) == true)
        {
        	// Load all the BusinessObjects whose filterkey matches
        	// the lookup's node' filterkey....
        	m_store.load(filterKey);
        }
        
        // Iterate the filtered business objects to find business object that 
        // matches.
        Iterator<Node> iterNode = m_store.getUnmatchedBOIterator(filterKey);

        if (iterNode != null)
        {
            Node dbNode;
            while (iterNode.hasNext())
            {
                dbNode = iterNode.next();

                if (isMatched(node, dbNode))
                {
                    // Removing the matched database node keeps it from being paired with a second
                    // file node.
                    iterNode.remove();
                    
                    // The match is recorded under the same filter key that selected it from the
                    // store.
                    m_store.addMatch(dbNode, filterKey);
                    
                    return new SingleMatch(node, dbNode);
                }
            }
        }

        return null;
    }
    
    /**
     * Find business objects from DB for file business object.
     * Returning a MultiMatch instead of a SingleMatch.
     */
    public MultiMatch findMultiMatch(Node node)
    throws XMLImporterException
    {
        // Get the filter key, which selects the business objects of the
        // store to look at.
        String filterKey = getFilterKey(node);
        
        // If there is no filter key returned, that  
        //means the parent has not been matched with anything in db, so
        //we can't match anything with dbs
        if (filterKey == null)
        {
            return null;
        }
        
        MultiMatch multiMatch = new MultiMatch();
        // Unlike findSingleMatch, this always loads and collects every database node that matches
        // rather than stopping at the first.
        multiMatch.addFileNode(node);
        
        // Load all the BusinessObjects whose filterkey matches
        // the lookup's node' filterkey....
        m_store.load(filterKey);
        
        // Iterate the filtered business objects to find business objects that 
        // match.
        Iterator<Node> iterNode = m_store.getUnmatchedBOIterator(filterKey);
        
        if (iterNode != null)
        {
            Node dbNode;
            while (iterNode.hasNext())
            {
                dbNode = iterNode.next();

                if (isMatched(node, dbNode))
                {
                	iterNode.remove();
	                    
                	m_store.addMatch(dbNode, filterKey);
	                    
                	multiMatch.addDBNode(dbNode);
                }
            }
        }

        return multiMatch;
    }
    /**
     * Invoke findSingleMatch() to search BusinessObject based on the import
     * option
     */
    protected SingleMatch invokeFindSingleMatch(
            ImportOption importOption, Node node)
            throws XMLImporterException
    {
        // Outside DO_NOT_IMPORT, matching always runs.
        if(ImportOption.DO_NOT_IMPORT != importOption)
        {
            return findSingleMatch(node);
        }
        else
        {
            // In import mode = DO_NOT_IMPORT, only search when the first set of
            // driving references that the node fully specifies all have a
            // match in the database.
            InternalBOHelper<? extends BusinessObject> helper = m_context.getBOHelper();
            String[][] drivingReference= helper.getDrivingReferences();
            // BusinessObject has no driving references, search just like in other import mode
            if(drivingReference == null)
            {
                return findSingleMatch(node);
            }

            // Only the first reference set the node fully specifies decides the result; later sets
            // are never tried. If no set is fully specified, null is returned without searching.
            for(String[] references:drivingReference)
            {
                // if node has all the driving references specified
                if(hasAllReferences(node, references))
                {
                        return doAllReferencesHaveMatch(node, references) ?
                            findSingleMatch(node) : null;
                }
            }
            
            return null;
        }
    }
    
    
    /**
     * Construct WhereClause filter based on the business object node 
     * and field specified. A maximum of PREFIX_LIMIT is used for the constructed filter. 
     */
    protected String getPrefixFilter(Node node, String fieldName) throws XMLImporterException
    {    
        String prefix = getFilterPrefix(node, fieldName);
        // For example, "Design" becomes the filter LOWER(Name) like 'des%', while "ab" becomes
        // LOWER(Name) = 'ab'.
        if (prefix.length() >= PREFIX_LIMIT)
        {
            // The prefix is escaped before being placed in the SQL string literal.
            return "LOWER(" + fieldName + ") like '" + WhereClauseHelper.escapeSqlString(prefix) + "%'";
        }
        else
        {
            return  "LOWER(" + fieldName + ") = '" + WhereClauseHelper.escapeSqlString(prefix) + "'";
        }
    }

    /**
     * Get only the left most three characters of field value, in lower case.
     */
    private String getFilterPrefix(Node node, String fieldName) throws XMLImporterException
    {
        String fldValue = node.getValue(fieldName);
        if (fldValue == null || fldValue.length() == 0)
        {
            // Filtering needs a value, so a null or empty one fails the import of this node
            // instead of producing an empty filter.
            throw new XMLImporterException(
                    LogHelper.getDescriptor(node, m_context.getBOHelper()) + ": "
                    + fieldName + " must not be null or empty.");
        }

        if (fldValue.length() <= PREFIX_LIMIT)
        {
            // Values of PREFIX_LIMIT characters or fewer are returned whole, lowercased; for a
            // value of exactly that length the caller uses LIKE.
            return fldValue.toLowerCase();
        }

        String prefix = fldValue.substring(0, PREFIX_LIMIT);
        return prefix.toLowerCase();
    }
}
