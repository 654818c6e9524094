package com.pelsavia.integration.client.xml.xmlimporter.hierarchy;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.nodecache.DbNodeLoader;
import com.pelsavia.integration.client.xml.xmlimporter.nodecache.DbNodeStore;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRuleException2;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRuleFactory;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeCollector;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodePair;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.RecordMatchException;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.RecordMatcher;
import com.pelsavia.integration.util.WhereClauseHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for import steps that match file nodes against database nodes
 * which are loaded and cached per filter key.
 */
public abstract class MatchingHandler implements ImportStep
{
  protected ImportContext context;
  protected Logger logger;
  protected DbNodeStore dbNodeStore;
  private RecordMatcher matcher = null;

  private ObjectMetadata metadata;
  private List<String> parentFieldNames = new ArrayList<String>();
  /**
   * Filled by the matcher in configureMatcher and later removed from file nodes on updates.
   */
  protected List<String> ignoredFields = new ArrayList<String>();

  public MatchingHandler(ImportContext context)
  {
    this.context = context;
    this.logger = context.getLogger();
    
    // The metadata must be loaded before the node loader is built, since the loader receives it.
    this.metadata = FieldListProvider.getLoadFields(context.getBOHelper().getClassName());

    // the node store needs the metadata of the object type
    this.dbNodeStore = new DbNodeLoader(context.getSession(),
        this.metadata, context.getTransactionId(), context.getBOHelper());
  }

  /**
   * Builds the project restriction clause.
   */
  protected String buildProjectClause()
  {
    // The database project id is used, not the file project id.
    return "ProjectObjectId = " + context.getProjectDbId();
  }

  /**
   * Sets up the matcher from the customized match rule, or from
   * defaultMatchRule if no customized rule exists.
   */
  protected void configureMatcher(String defaultMatchRule)
     throws RecordMatchException, MatchRuleException2
  {
    // Try to retrieve a customized match rule firstly
    MatchRule matchRule = context.getImportOptions().getMatchRule(
        context.getBOHelper().getClassName(),
        context.isProjectSpecific());
    // A customized rule for this object type and project scope takes precedence over the default
    // rule.
    if( matchRule == null )
    {
      matchRule = MatchRuleFactory.createMatchRuleFromXML(defaultMatchRule);
    }
    matcher = new RecordMatcher(context, matchRule);
    // This call fills parentFieldNames and ignoredFields, so both are empty until configureMatcher
    // has run.
    matcher.collectFields(metadata, parentFieldNames, ignoredFields);
  }

  /**
   * Initializes the matcher for a particular object type.
   * <p/>
   * @param defaultMatchRule The default XML match rule.
   * @param ignoreParentCreated Whether to ignore a parent that was created in
   *                            this session.
   * @throws RecordMatchException
   */
  protected void initMatching(String defaultMatchRule, 
                              boolean ignoreParentCreated)
     throws RecordMatchException, MatchRuleException2
  {
    configureMatcher(defaultMatchRule);
    matcher.setIgnoreParentCreated(ignoreParentCreated);
    // Clearing parent fields makes hasNoExistingParent always return true, so database nodes are
    // always loaded.
    if( ignoreParentCreated )
      parentFieldNames.clear();
  }

  public RecordMatcher getMatcher()
  {
    return matcher;
  }

  /**
   * Determines whether dbNode is a match for fileNode.
   */
  public boolean isMatch(Node fileNode, Node dbNode)
     throws XMLImporterException
  {
    return matcher.matches(fileNode, dbNode, dbNodeStore);
  }


  /**
   * Checks whether fileNode has no already known parent.
   */
  @Override
  public boolean hasNoExistingParent(Node fileNode)
  {
    ReferenceContainer2 container = context.getDbLookup();

    // Without parent fields nothing was created in this session that could hold the parent, so
    // loading is always needed.
    if( parentFieldNames == null || parentFieldNames.isEmpty() )
      return true;

    for(String parentFieldName : parentFieldNames)
    {
      String sParentObjId = fileNode.getValue(parentFieldName);
      ObjectId parentObjId = ObjectId.fromString(sParentObjId);
      if( parentObjId != null )
      {
        // ParentObjectId refers to the same class; other parent fields name their own referenced
        // class.
        String parentObjectName = parentFieldName.equals("ParentObjectId") ?
            context.getBOHelper().getClassName() :
            context.getBOHelper().getReferencedObject(parentFieldName);
        // A parent created in this session has no prior database children, so there is nothing to
        // load for this node.
        ObjectId objId = container.getCreatedId(parentObjectName, parentObjId);
        if( objId != null )
        {
          return false;
        }
      }
    }
    return true;
  }

  protected ObjectId getParentObjectId(Node fileNode,
                                     String parentObjectName, 
                                     String parentFieldName)
      throws XMLImporterException
  {
    ObjectId fileParentObjectId 
        = ObjectId.fromString(fileNode.getValue(parentFieldName));

    ObjectId dbParentObjectId = context.getDbLookup().getNewId(
        parentObjectName,
        fileParentObjectId);

    // Thrown both when the field is missing and when its value cannot be mapped to a database
    // object.
    if( dbParentObjectId == null )
    {
      // an exception is thrown because this node cannot be interpreted without the parent information
      throw new XMLImporterException(ObjectLogFormatter.describe(fileNode, context.getBOHelper()) + ": " + parentFieldName + " must be specified.");
    }
    return dbParentObjectId;
  }

  protected boolean hasAllFields(Node node, String[] fields)
  {
    for( String field : fields )
    {
      String value = node.getValue(field);
      if( value == null || value.length() == 0 )
        return false;
    }
    return true;
  }
  
  private boolean allReferencesExist(Node node, String[] fields)
      throws XMLImporterException
  {
    InternalBOHelper<? extends BusinessObject> helper = context.getBOHelper();

    for(String field : fields)
    {
      String reference = node.getValue(field);

      String boName = helper.getReferencedObject(field);
      if(boName == null || boName.length() == 0)
      {
        logger.log(Level.FINE,
            MessageFormat.format(
                "Unresolved reference {0} on {1}.",
                boName,
                helper.getClassName()));
        boName = helper.getClassNameFromObjectIdFieldName(field);
        if( boName == null || boName.length() == 0 )
        {
          // no business object is known for this field
          throw new XMLImporterException("Could not find referenced business " +
                                         "object name for field " + boName);
        }
      }
      // the referred object must be in the database
      ObjectId referenceObjectId = ObjectId.fromString(reference);

      if( null == context.getDbLookup().getNewId(boName, referenceObjectId) )
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Attempts to find an exact match for fileNode.
   * <p/>
   * @return Null if no match is found.
   * @throws XMLImporterException
   */
  public NodePair findSingleMatch(Node fileNode)
      throws XMLImporterException
  {
    String filterKey = buildFilterKey(fileNode);
    // A null filter key means the node cannot be matched, so it is treated as unmatched.
    if( filterKey == null )
    {
       return null;
    }
    
    if( hasNoExistingParent(fileNode) )
    {
      // Loading is skipped for children of newly created parents; matching then uses only nodes
      // already in the store.
      dbNodeStore.load(filterKey);
    }

    // if there is no database node previously loaded, skip this match checking
    Iterator<Node> iterNode = dbNodeStore.getUnmatchedIterator(filterKey);
    if( iterNode != null )
    {
      while( iterNode.hasNext() )
      {
        Node dbNode = iterNode.next();
        if( isMatch(fileNode, dbNode) )
        {
          // A matched database node is removed from the candidates and recorded, so it never
          // matches a second file node.
          iterNode.remove();
          dbNodeStore.addMatched(dbNode, filterKey);
          return new NodePair(fileNode, dbNode);
        }
      }
    }
    return null;
  }

  /**
   * Collects every database node that matches fileNode.
   */
  public NodeCollector findMultiMatch(Node fileNode)
      throws XMLImporterException
  {
    String filterKey = buildFilterKey(fileNode);
    if( filterKey == null )
    {
      return null;
    }

    NodeCollector multiMatch = new NodeCollector();
    multiMatch.addNode(fileNode);

    // load the database nodes for the filter key
    dbNodeStore.load(filterKey);
    // if there is no database node previously loaded, skip this match checking
    Iterator<Node> iterNode = dbNodeStore.getUnmatchedIterator(filterKey);
    if( iterNode != null )
    {
      while( iterNode.hasNext() )
      {
        Node dbNode = iterNode.next();
        if( isMatch(fileNode, dbNode) )
        {
          iterNode.remove();
          dbNodeStore.addMatched(dbNode, filterKey);
          multiMatch.addExtraNode(dbNode);
        }
      }
    }
    return multiMatch;
  }

  protected NodePair matchWithDrivingRefs(ImportOption option, Node fileNode)
      throws XMLImporterException
  {
    // Objects still being imported are matched normally; the driving references are checked only
    // for DO_NOT_IMPORT nodes.
    if( ImportOption.DO_NOT_IMPORT != option )
    {
      return findSingleMatch(fileNode);
    }

    InternalBOHelper<? extends BusinessObject> helper = context.getBOHelper();
    String[][] sDrivingRefObjects = helper.getDrivingReferences();

    if( sDrivingRefObjects == null )
    {
      return findSingleMatch(fileNode);
    }

    // the first fully populated combination of driving references decides;
    // it is matched only if all of its references exist in the database
    for( String[] references : sDrivingRefObjects )
    {
      // As in validateReferences, only the first fully filled combination is considered; a node
      // with none gives no match.
      if( hasAllFields(fileNode, references) )
      {
        if( allReferencesExist(fileNode, references) )
        {
          return findSingleMatch(fileNode);
        }
        return null;
      }
    }
    return null;
   }

  protected String buildLikeClause(Node fileNode, String fieldName)
      throws XMLImporterException
  {
    // prefixes of three characters use a like clause,
    // shorter values are compared for equality
    String prefix = getLowerPrefix(fileNode, fieldName);
    // The prefix has at most three characters; "Project" gives like 'pro%', while "ab" gives
    // equality with 'ab'.
    if( prefix.length() >= 3 )
    {
      return "LOWER(" + fieldName + ") like '" +
             WhereClauseHelper.escapeSqlString(prefix) + "%'" ;
    }
    else
    {
      return "LOWER(" + fieldName + ") = '" +
             WhereClauseHelper.escapeSqlString(prefix) + "'" ;
    }
  }

  private String getLowerPrefix(Node node, String fieldName) throws XMLImporterException
  {
    // the column and the pattern are lower cased so that the comparison is case insensitive
    String fldValue = node.getValue(fieldName);
    if(fldValue == null || fldValue.length() == 0)
    {
      // An empty value cannot form a filter, so it is rejected instead of matching everything.
      throw new XMLImporterException(ObjectLogFormatter.describe(node, context.getBOHelper()) + ": " + fieldName + " must not be null or empty.");
    }
    if( fldValue.length() <= 3 )
    {
      return fldValue.toLowerCase();
    }
    else
    {
      String prefix = fldValue.substring(0, 3);
      return prefix.toLowerCase();
    }
  }
  
}
