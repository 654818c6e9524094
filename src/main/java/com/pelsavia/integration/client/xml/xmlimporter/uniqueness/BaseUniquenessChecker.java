/*
 * Checks each imported node against unique constraints before it is stored, and renames a
 * conflicting string field when possible so the import can go on. The constructor builds a list of
 * UniqueConstraintChecker instances from the business object's declared constraints, adds one
 * class-specific checker where one exists, and caches per-field maximum lengths. check shortens
 * over-long values, calls the prepare hook, and lets storeNode load database nodes into the
 * DbNodeStore. It then runs every checker in list order, comparing the node against those database
 * nodes and against nodes already accepted in this import. On a conflict it adds or raises a "-N"
 * suffix on the renamable field and writes the result to both node and refNode. Subclasses hook
 * into prepare, getCodeLength, storeNode and isUnique.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.nodecache.DbNodeStore;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ImportStep;
import com.pelsavia.integration.util.XSDHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseUniquenessChecker implements ImportChecker
{
  protected ImportContext context;
  protected ImportStep handler;
  protected DbNodeStore store;
  /**
   * Maps field name to maximum length, as given by the BO helper. check uses it to shorten
   * incoming values, and makeUniqueValue uses it to keep a renamed value within bounds.
   */
  private Map<String, Integer> maxFieldLengths;
  /**
   * Runs in insertion order: declared constraints first, then the class-specific checker;
   * subclasses such as ProjectChecker append theirs after the super constructor returns.
   */
  protected List<UniqueConstraintChecker> checkers = new ArrayList<UniqueConstraintChecker>();
  /**
   * String form of the context's WBS id, or null. Each checker gets it so getFieldValue can read a
   * database WBSObjectId equal to it as empty.
   */
  protected String projectWBSObjectId;
  protected Logger logger;
  // reference nodes that already passed the check
  private final List<Node> checkedNodes = new ArrayList<Node>();

  public BaseUniquenessChecker(ImportContext context, ImportStep handler, DbNodeStore store)
                                                                                            throws XMLImporterException
  {
    this.context = context;
    this.logger = context.getLogger();
    this.handler = handler;
    this.store = store;
    InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();

    try
    {
      // A failure here is rethrown as XMLImporterException, so construction fails instead of going
      // on without length limits.
      this.maxFieldLengths = boHelper.getMaxFieldLengthMap(context.getSession());
    }
    catch (BusinessObjectException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }

    ObjectId wbsObjectId = context.getWbsDbId();
    this.projectWBSObjectId = wbsObjectId == null ? null : wbsObjectId.toString();

    // A null array means the definition declares no constraints, so only a class-specific checker
    // can end up in the list.
    UniqueConstraintDef[] ucs = boHelper.getBODef().getUniqueConstraints();
    if (ucs != null)
    {
      for (UniqueConstraintDef uc : ucs)
      {
        checkers.add(new UniqueConstraintChecker(uc, boHelper, this.projectWBSObjectId));
      }
    }

    // The branches are exclusive, so at most one extra checker is added, chosen by class name.
    if ("FinancialPeriod".equals(boHelper.getClassName()))
    {
      // DateRangeChecker reports no unique field, so any overlapping period makes check return
      // false instead of renaming.
      checkers.add(new DateRangeChecker());
    }

    else if ("ProjectResource".equals(boHelper.getClassName()))
    {
      checkers.add(new ResourceChecker(boHelper, this.projectWBSObjectId));
    }
    else if ("ResourceRate".equals(boHelper.getClassName()))
    {
      // Builds an extra constraint over three ResourceRate fields. As with every
      // UniqueConstraintChecker, only the last listed field can be renamed, and only when the
      // definition's unique field is of STRING type.
      UniqueConstraintDef ucd = new UniqueConstraintDef(ResourceRateDef.RESOURCERATE_DEF, new int[] { 1, 2, 3 }, null);
      checkers.add(new UniqueConstraintChecker(ucd, boHelper, this.projectWBSObjectId));
    }
  }

  /**
   * Returns true when the node may be imported, possibly after node and refNode were changed.
   * Returns false when a conflict remains; in that case the renamed field is restored, but any
   * shortening done at the start stays.
   */
  @Override
  public boolean check(Node node, Node refNode, RemoteTXId txId) throws XMLImporterException
  {
    InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();

    // For example, with a limit of 5, "Alpha Beta" becomes "Alpha". Because the cut is trimmed,
    // "Alp  xyz" becomes "Alp", shorter than the limit.
    if (maxFieldLengths != null && !maxFieldLengths.isEmpty())
    {
      Set<String> limitFieldSet = maxFieldLengths.keySet();
      for (String field : limitFieldSet)
      {
        int limit = maxFieldLengths.get(field).intValue();
        String value = node.getValue(field);
        if (value == null)
        {
          continue;
        }

        if (value.length() > limit)
        {
          String newValue = value.substring(0, limit).trim();
          String msg = MessageFormat.format("{0} : {1} was shortened from ''{2}'' to ''{3}''.",
                                            ObjectLogFormatter.describe(node, boHelper), field, value, newValue);
          logger.log(Level.CONFIG, msg);

          // Both copies are updated so they stay in step, because later nodes are compared against
          // refNode through checkedNodes.
          node.setValue(field, newValue);
          refNode.setValue(field, newValue);
        }
      }
    }

    // prepare runs before storeNode and before any checker loads values, so subclass changes such
    // as CodeValue shortening are what gets compared.
    prepare(node, refNode);
    storeNode(node);

    for (UniqueConstraintChecker ucChecker : checkers)
    {
      // load takes a snapshot of the node's values and its original unique value. Every later
      // isUnique, makeUniqueValue and isModified call reads that snapshot, so load must come
      // first.
      ucChecker.load(node, context.getDbLookup());

      boolean conflicted = !isUnique(ucChecker, node);
      // The loop ends once the node is unique, when there is no renamable field, or when a suffix
      // cannot fit. Each pass raises the suffix, for example "Task" to "Task-1" to "Task-2".
      while (conflicted)
      {
        if (!ucChecker.hasUniqueField())
        {
          String msg = MessageFormat.format("{0} : encounter unique constraint conflict that cannot be avoided.",
                                            ObjectLogFormatter.describe(node, boHelper));
          logger.log(Level.CONFIG, msg);

          return false;
        }

        if (!makeUniqueValue(ucChecker, node))
        {
          // Puts the incoming value back into both copies, so a rejected node does not keep a
          // half-renamed value.
          node.setValue(ucChecker.getFieldName(), ucChecker.getOriginalValue());
          refNode.setValue(ucChecker.getFieldName(), ucChecker.getOriginalValue());
          String msg = MessageFormat.format("{0} : unable to modify field {1} (''{2}'') to avoid unique constraint error.",
                                            ObjectLogFormatter.describe(node, boHelper),
                                            ucChecker.getFieldName(),
                                            ucChecker.getOriginalValue());
          logger.log(Level.CONFIG, msg);

          return false;
        }

        node.setValue(ucChecker.getFieldName(), ucChecker.getCurrentValue());
        refNode.setValue(ucChecker.getFieldName(), ucChecker.getCurrentValue());
        // storeNode is called again with the renamed node before the recheck. The CodeValueChecker
        // and ProjectChecker overrides skip their one-time loads once those have run.
        storeNode(node);

        conflicted = !isUnique(ucChecker, node);
      }

      // Only a checker whose renamable field changed reports a change; DateRangeChecker and
      // ResourceChecker always report none.
      if (ucChecker.isModified())
      {
        String msg = MessageFormat.format("{0} : {1} was modified from ''{2}'' to ''{3}'' to avoid unique constraint error.",
                                          ObjectLogFormatter.describe(node, boHelper),
                                          ucChecker.getFieldName(),
                                          ucChecker.getOriginalValue(),
                                          ucChecker.getCurrentValue());
        logger.log(Level.CONFIG, msg);
      }
    }

    // Only accepted nodes are remembered, and refNode is the one kept, so later matchesNode calls
    // compare against the reference copy's values.
    checkedNodes.add(refNode);

    return true;
  }

  /**
   * Hook with no effect here; CodeValueChecker overrides it to shorten CodeValue to the code
   * type's length.
   */
  protected void prepare(Node node, Node refNode)
  {
  }

  /**
   * Gives the length getLengthLimit applies to code nodes. This base version always returns "999";
   * CodeValueChecker reads the real value from the code type.
   */
  protected String getCodeLength(Node node)
  {
    return "999";
  }

  /**
   * Worked cases: "Task" has no dash and becomes "Task-1". "Task-009" becomes "Task-010", keeping
   * the width. "Task-9" becomes "Task-10" through the general path. "A-B" has a non-numeric
   * suffix, so the whole value is the base and it becomes "A-B-1". Returns false only when a
   * suffix cannot fit in the length limit.
   */
  private boolean makeUniqueValue(UniqueConstraintChecker ucChecker, Node node)
  {
    if (!ucChecker.hasUniqueField())
    {
      return false;
    }

    // we have a declared unique field, so try to modify that field so that the
    // values become unique, we will add, try "-1", if not unique, try "-2" and
    // so on.

    String currValue = ucChecker.getCurrentValue();
    int iDashIndex = currValue.lastIndexOf('-');
    int iOldPostfix = -1;
    String postfix = null;

    // lastIndexOf means only the part after the final dash is taken as a suffix, so "X-2-3" has
    // suffix "3" and base "X-2".
    if (iDashIndex >= 0)
    {
      postfix = currValue.substring(iDashIndex + 1);
      try
      {
        iOldPostfix = Integer.parseInt(postfix);
      }
      catch (NumberFormatException e)
      {
        iOldPostfix = -1;
        // not a postfix, so don't touch the original value
        iDashIndex = -1;
        postfix = null;
      }
    }

    // now calculate the new value for the unique field.
    int iNewPostfix = iOldPostfix < 0 ? 1 : iOldPostfix + 1;
    // postfix cannot be 0
    String newPostfix = String.valueOf(iNewPostfix);
    int iNewPostfixLength = newPostfix.length();
    String currValueBase = iOldPostfix < 0 ? currValue : currValue.substring(0, iDashIndex);

    // When the new number fits the old suffix width, zeros fill the gap and the result has the
    // same length as the current value. That value already fit, so no limit check is needed here.
    if (postfix != null)
    {
      int iPostfixLength = postfix.length();
      if (iPostfixLength >= iNewPostfixLength)
      {
        StringBuilder sb = new StringBuilder(currValueBase);
        sb.append('-');
        for (int i = 0; i < iPostfixLength - iNewPostfixLength; i++)
        {
          sb.append('0');
        }
        sb.append(newPostfix);

        ucChecker.setCurrentValue(sb.toString());
        return true;
      }
    }

    // Reached when there was no numeric suffix, or when the number grew wider than the old suffix,
    // as in "9" to "10".
    int newLength = currValueBase.length() + 1 + newPostfix.length();

    Integer fieldLengthLimit = (maxFieldLengths == null) ? null : maxFieldLengths.get(ucChecker.getFieldName());

    // For code nodes, the code type length can lower this limit or set it when the field has none.
    fieldLengthLimit = getLengthLimit(fieldLengthLimit, node);

    // The base is cut to make room. With a limit of 8, "Activity" plus "1" needs 10 characters, so
    // the base keeps 8-1-1=6 characters and the result is "Activi-1". With a limit of 2 nothing is
    // left for the base, so the method returns false.
    if (fieldLengthLimit != null && fieldLengthLimit < newLength)
    {
      int iNewBaseLength = fieldLengthLimit - 1 - newPostfix.length();
      if (iNewBaseLength <= 0)
      {
        return false;
      }

      currValueBase = currValueBase.substring(0, iNewBaseLength);
    }

    ucChecker.setCurrentValue(currValueBase + "-" + newPostfix);
    return true;
  }

  /**
   * Uses the same three class names for which CheckerFactory builds a CodeValueChecker.
   */
  private boolean isCodeNode(Node node)
  {
    String name = node.getName();
    return name.equals("ActivityCode") || name.equals("ResourceCode") || name.equals("ProjectCode");
  }

  /**
   * For code nodes, the code type length caps the limit when it is smaller, or sets it when
   * currentLimit is null.
   */
  private Integer getLengthLimit(Integer currentLimit, Node node)
  {
    Integer limit = currentLimit;
    if (isCodeNode(node))
    {
      String len = getCodeLength(node);
      if (limit == null || Integer.parseInt(len) < limit.intValue())
      {
        limit = Integer.valueOf(len);
      }
    }

    return limit;
  }

  /**
   * Returns false on the first conflict found. The database nodes loaded for this node's filter
   * key are searched first, then the nodes already accepted in this import. A null iterator means
   * nothing is loaded for that key.
   */
  protected boolean isUnique(UniqueConstraintChecker ucChecker, Node node) throws XMLImporterException
  {
    // ascertain whether the node contains data that, for one or more unique
    // constraints, conflicts with its imminent store/import.
    // first, iterate through the nodes already imported into the database
    Iterator<Node> iterNode = store.getLoadedIterator(handler.buildFilterKey(node));
    if (iterNode != null)
    {
      while (iterNode.hasNext())
      {
        Node loadedNode = iterNode.next();

        if (ucChecker.matchesDb(loadedNode))
        {
          return false;
        }
      }
    }

    // second, compare with the nodes that were already checked in this import

    for (Node chkNode : checkedNodes)
    {
      if (ucChecker.matchesNode(chkNode))
      {
        return false;
      }
    }

    return true;
  }

  protected void storeNode(Node node) throws XMLImporterException
  {
    // For a project-specific import into a project that already exists, nothing is loaded, so
    // isUnique sees only what the store already holds for the key.
    if (context.isProjectSpecific() && context.isProjectExists())
    {
      // store is not needed if the project already exists in db in
      // project specific import
      return;
    }

    if (handler.hasNoExistingParent(node))
    {
      // The load happens only when the handler reports that the node has no existing parent.
      store.load(handler.buildFilterKey(node));
    }
  }

  /**
   * Holds one node's values at a time and is reused for every node; load overwrites the arrays.
   * The arrays are parallel by field index, and the last index is the only field that can be
   * renamed.
   */
  class UniqueConstraintChecker
  {
    InternalBOHelper<? extends BusinessObject> boHelper;
    String projectWBSObjectId;
    String[] fieldNames;
    String[] currentValues;
    /**
     * Like currentValues, except that object-id fields are translated to database ids, or set to
     * null when no mapping exists yet. matchesDb uses these; matchesNode uses the raw values.
     */
    String[] mappedValues;
    /**
     * A field flagged true is skipped in matchesDb when its mapped value is null.
     */
    boolean[] ignoreIfEmpty;
    UniqueConstraintDef uniqueDef;
    String uniqueFieldName = null;
    String originalValue = null;

    /**
     * Leaves the arrays null. It is used by subclasses that override every method check calls on a
     * checker without a unique field.
     */
    UniqueConstraintChecker()
    {
    }

    UniqueConstraintChecker(UniqueConstraintDef ucDef, InternalBOHelper<? extends BusinessObject> boHelper,
                            String projectWBSObjectId)
    {
      this.uniqueDef = ucDef;
      this.boHelper = boHelper;
      this.projectWBSObjectId = projectWBSObjectId;

      BusinessObjectDef boDef = ucDef.getBODef();
      int[] fieldIds = ucDef.getFieldIds();
      this.fieldNames = new String[fieldIds.length];
      this.currentValues = new String[fieldIds.length];
      this.mappedValues = new String[fieldIds.length];
      this.ignoreIfEmpty = new boolean[fieldIds.length];
      for (int i = 0; i < fieldNames.length; i++)
      {
        fieldNames[i] = boDef.getIntegrationFieldName(fieldIds[i]);
        // certain type of field should be ignored for comparisons when empty
        if ("WBS".equals(boHelper.getClassName()) && "ParentObjectId".equals(fieldNames[i]))
        {
          ignoreIfEmpty[i] = true;
        }
        else
        {
          ignoreIfEmpty[i] = false;
        }
      }

      int iFieldId = ucDef.getUniqueFieldId();
      int iFieldType = boDef.getFieldType(iFieldId);
      // Renaming is offered only when the definition's unique field is a string; otherwise any
      // conflict makes check reject the node.
      if (iFieldType == FieldType.STRING)
      {
        uniqueFieldName = fieldNames[fieldNames.length - 1];
      }
    }

    String getFieldName()
    {
      return uniqueFieldName;
    }

    boolean hasUniqueField()
    {
      return uniqueFieldName != null;
    }

    /**
     * Two nulls count as unchanged. One null against a value counts as changed; otherwise the
     * strings are compared exactly, so a change of case alone counts.
     */
    boolean isModified()
    {
      if (originalValue == null && currentValues[fieldNames.length - 1] == null)
      {
        return false;
      }

      if (originalValue == null || currentValues[fieldNames.length - 1] == null)
      {
        return true;
      }

      return !originalValue.equals(currentValues[fieldNames.length - 1]);
    }

    String getOriginalValue()
    {
      return originalValue;
    }

    String getCurrentValue()
    {
      return currentValues[fieldNames.length - 1];
    }

    /**
     * Both arrays are updated so the next matchesDb and matchesNode calls see the renamed value.
     */
    void setCurrentValue(String value)
    {
      currentValues[fieldNames.length - 1] = value;
      mappedValues[fieldNames.length - 1] = value;
    }

    /**
     * Suppose an object-id field holds the import id "123". When the container maps it,
     * mappedValues gets the database id; when it does not, mappedValues gets null. Empty or null
     * values, and fields that are not object ids, are copied unchanged.
     */
    void load(Node node, ReferenceContainer2 container)
    {
      for (int i = 0; i < fieldNames.length; i++)
      {
        currentValues[i] = node.getValue(fieldNames[i]);

        // object id fields are mapped to the object ids in the database
        String sTargetObjectName = boHelper.getClassNameFromObjectIdFieldName(fieldNames[i]);
        if (sTargetObjectName != null && currentValues[i] != null && !currentValues[i].equals(""))
        {
          ObjectId oid = ObjectId.fromString(currentValues[i]);
          ObjectId mappedOid = container.getNewId(sTargetObjectName, oid);
          if (mappedOid == null)
          {
            mappedValues[i] = null;
          }
          else
          {
            mappedValues[i] = mappedOid.toString();
          }
        }
        else
        {
          mappedValues[i] = currentValues[i];
        }
      }

      // Recorded on every load, so getOriginalValue and isModified always refer to the current
      // node's incoming value.
      originalValue = currentValues[fieldNames.length - 1];
    }

    /**
     * null and "" count as equal; other values are compared ignoring case, so "abc" matches "ABC".
     */
    protected boolean valuesMatch(String value1, String value2)
    {
      boolean bEmpty1 = value1 == null || value1.equals("");
      boolean bEmpty2 = value2 == null || value2.equals("");
      if (bEmpty1 && bEmpty2)
      {
        return true;
      }

      if (bEmpty1 || bEmpty2)
      {
        return false;
      }

      return value1.equalsIgnoreCase(value2);

    }

    String getFieldValue(Node dbNode, String fieldName)
    {
      String value = dbNode.getValue(fieldName);
      // A database row sitting at the project's own WBS is read as having no WBS, so it matches an
      // incoming node whose WBSObjectId is empty.
      if ("WBSObjectId".equals(fieldName))
      {
        if (projectWBSObjectId != null && projectWBSObjectId.equals(value))
        {
          return null;
        }
      }
      return value;
    }

    /**
     * A conflict only when every compared field matches; the first mismatch ends the search.
     */
    boolean matchesDb(Node dbNode)
    {
      for (int i = 0; i < fieldNames.length; i++)
      {
        if (ignoreIfEmpty[i] && mappedValues[i] == null)
        {
          continue;
        }

        String value = getFieldValue(dbNode, fieldNames[i]);
        if (!valuesMatch(mappedValues[i], value))
        {
          return false;
        }
      }

      return true;
    }

    /**
     * Compares raw import values, because accepted nodes still hold import ids. For code nodes,
     * null and "" count as equal. For other nodes, null matches only null. Non-null values match
     * ignoring case.
     */
    boolean matchesNode(Node node)
    {
      for (int i = 0; i < fieldNames.length; i++)
      {
        String value = node.getValue(fieldNames[i]);
        if (isCodeNode(node))
        {
          // This is a special case for checking code uniqueness.
          // A null value and a null or blank value are treated as matching.
          if (((currentValues[i] == null) &&
               (value == null || value.length() == 0)) ||
              (value == null &&
               (currentValues[i] == null || currentValues[i].length() == 0)))
          {
            continue;
          }
        }
        else
        {
          if (currentValues[i] == null && value == null)
          {
            continue;
          }

          if (currentValues[i] == null || value == null)
          {
            return false;
          }
        }

        // Also covers the code-node case where currentValues[i] is null but the other value is
        // non-empty, which is treated as no match.
        if (currentValues[i] == null || !currentValues[i].equalsIgnoreCase(value))
        {
          return false;
        }
      }

      return true;
    }
  }

  /**
   * Treats any overlap of StartDate to EndDate periods as a conflict. A period that ends on the
   * same day another starts counts as overlapping, because after and before are strict.
   */
  class DateRangeChecker extends UniqueConstraintChecker
  {
    Date startDate = null;
    Date endDate = null;

    DateRangeChecker()
    {
    }

    @Override
    boolean hasUniqueField()
    {
      return false;
    }

    @Override
    boolean isModified()
    {
      return false;
    }

    @Override
    void load(Node node, ReferenceContainer2 container)
    {
      // Parse errors are ignored; matchesNode reports a conflict whenever this node's start or end
      // date is null.
      String sStartDate = node.getValue("StartDate");
      String sEndDate = node.getValue("EndDate");

      try
      {
        startDate = XSDHelper.getDateFromString(sStartDate);
        endDate = XSDHelper.getDateFromString(sEndDate);
      }
      catch (InvalidValueException e)
      {
        // ignore
      }
    }

    /**
     * Database nodes are compared the same way as nodes in the import, with no id mapping.
     */
    @Override
    boolean matchesDb(Node dbNode)
    {
      return matchesNode(dbNode);
    }

    @Override
    boolean matchesNode(Node node)
    {
      if (startDate == null || endDate == null)
      {
        return true;
      }

      Date nodeStartDate = null;
      Date nodeEndDate = null;
      String sStartDate = node.getValue("StartDate");
      String sEndDate = node.getValue("EndDate");

      try
      {
        nodeStartDate = XSDHelper.getDateFromString(sStartDate);
        nodeEndDate = XSDHelper.getDateFromString(sEndDate);
      }
      catch (InvalidValueException e)
      {
        // ignore
      }

      // A compared node whose dates are missing is also reported as a conflict, which rejects the
      // current node.
      if (nodeStartDate == null || nodeEndDate == null)
      {
        return true;
      }

      if (nodeStartDate.after(endDate) || nodeEndDate.before(startDate))
      {
        // ranges fall outside current range
        return false;
      }

      return true;
    }
  }

  /**
   * Reports a conflict when the same resource and role are assigned at the same WBS or, when both
   * have no WBS, in the same project. Database comparisons use mapped ids; comparisons within the
   * import use raw ids.
   */
  class ResourceChecker extends UniqueConstraintChecker
  {
    String resourceObjectId = null;
    String resourceId = null;
    String roleObjectId = null;
    String roleId = null;
    String wbsObjectId = null;
    String wbsId = null;
    String projectObjectId = null;
    String projectId = null;

    ResourceChecker(InternalBOHelper<? extends BusinessObject> boHelper, String projectWBSObjectId)
    {
      this.boHelper = boHelper;
      this.projectWBSObjectId = projectWBSObjectId;
    }

    @Override
    boolean hasUniqueField()
    {
      return false;
    }

    @Override
    boolean isModified()
    {
      return false;
    }

    @Override
    void load(Node node, ReferenceContainer2 container)
    {
      // Each import id is translated through the container; an id with no mapping leaves the
      // matching *Id field null.
      resourceObjectId = node.getValue("ResourceObjectId");
      ObjectId rsrcOid = container.getNewId("Resource", ObjectId.fromString(resourceObjectId));
      resourceId = rsrcOid == null ? null : rsrcOid.toString();
      roleObjectId = node.getValue("RoleObjectId");
      ObjectId roleOid = container.getNewId("Role", ObjectId.fromString(roleObjectId));
      roleId = roleOid == null ? null : roleOid.toString();
      wbsObjectId = node.getValue("WBSObjectId");
      ObjectId wbsOid = container.getNewId("WBS", ObjectId.fromString(wbsObjectId));
      wbsId = wbsOid == null ? null : wbsOid.toString();
      projectObjectId = node.getValue("ProjectObjectId");
      ObjectId projOid = container.getNewId("Project", ObjectId.fromString(projectObjectId));
      projectId = projOid == null ? null : projOid.toString();
    }

    @Override
    boolean matchesDb(Node node)
    {
      String nodeWbsObjectId = getFieldValue(node, "WBSObjectId");

      // With no mapped WBS, only database rows whose WBS is empty can match, which includes rows
      // at the project's own WBS. Those rows must also match the project when one is known.
      if (wbsId != null)
      {
        if (!valuesMatch(wbsId, nodeWbsObjectId))
        {
          return false;
        }
      }
      else
      {
        if (nodeWbsObjectId == null || nodeWbsObjectId.equals(""))
        {
          if (projectId != null)
          {
            if (!valuesMatch(projectId, node.getValue("ProjectObjectId")))
            {
              return false;
            }
          }
        }
        else
        {
          return false;
        }
      }

      // A node with no mapped resource never conflicts with a database row.
      if (resourceId == null || resourceId.equals(""))
      {
        return false;
      }

      // The database row's resource is read from "m_dbResourceObjectId"; only the role is read
      // from "RoleObjectId".
      if (!valuesMatch(resourceId, node.getValue("m_dbResourceObjectId")))
      {
        return false;
      }

      // A null roleId matches rows whose role is null or empty, through valuesMatch.
      if (!valuesMatch(roleId, node.getValue("RoleObjectId")))
      {
        return false;
      }

      return true;
    }

    @Override
    boolean matchesNode(Node node)
    {
      // Read directly rather than through getFieldValue, so a node at the project's own WBS is not
      // read as having no WBS here.
      String nodeWbsObjectId = node.getValue("WBSObjectId");

      if (wbsObjectId != null)
      {
        if (!valuesMatch(wbsObjectId, nodeWbsObjectId))
        {
          return false;
        }
      }
      else
      {
        if (nodeWbsObjectId == null || nodeWbsObjectId.equals(""))
        {
          if (projectObjectId != null)
          {
            if (!valuesMatch(projectObjectId, node.getValue("ProjectObjectId")))
            {
              return false;
            }
          }
        }
        else
        {
          return false;
        }
      }

      if (resourceObjectId == null || resourceObjectId.equals(""))
      {
        return false;
      }

      if (!valuesMatch(resourceObjectId, node.getValue("ResourceObjectId")))
      {
        return false;
      }

      if (!valuesMatch(roleObjectId, node.getValue("RoleObjectId")))
      {
        return false;
      }

      return true;
    }
  }
}
