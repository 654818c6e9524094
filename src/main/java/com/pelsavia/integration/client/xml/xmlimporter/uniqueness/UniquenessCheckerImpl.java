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
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.handler.ImportHandler;
import com.pelsavia.integration.client.xml.xmlimporter.store.Store;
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

public class UniquenessCheckerImpl implements UniquenessChecker
{
  /**
   * Constructor.
   *
   * @param context      Import context.
   * @param handler      Handler for the import object type.
   * @param store        Data store.
   */
  public UniquenessCheckerImpl(ImportContext context, ImportHandler handler, Store store)
    throws XMLImporterException
  {
    m_context = context;
    m_logger = context.getLogger();
    m_handler = handler;
    m_store = store;

    InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();
    try
    {
      m_fieldLengthLimitMap = boHelper.getMaxFieldLengthMap(context.getSession());
    }
    catch (BusinessObjectException boe)
    {
      throw new XMLImporterException(boe.getMessage(), boe);
    }

    ObjectId projectWBSObjectId = context.getWbsDbId();
    // Kept as a string so checkers can compare it with WBSObjectId values read from database
    // nodes.
    m_projectWBSOid = projectWBSObjectId == null ? null : projectWBSObjectId.toString();

    UniqueConstraintDef[] ucs = boHelper.getBODef().getUniqueConstraints();
    if (ucs != null)
    {
      for (UniqueConstraintDef uc : ucs)
      {
        m_ucCheckers.add(new UniqueConstraintChecker(uc, boHelper, m_projectWBSOid));
      }
    }

    // Besides the definitions declared on the business object, these types get an extra
    // constraint: date-range overlap for FinancialPeriod, a resource/role/WBS/project combination
    // for ProjectResource, and fields 1, 2 and 3 of the resource rate definition for ResourceRate.
    if ("FinancialPeriod".equals(boHelper.getClassName()))
    {
      m_ucCheckers.add(new FinancialPeriodUniqueConstraintChecker());
    }
    else if ("ProjectResource".equals(boHelper.getClassName()))
    {
      m_ucCheckers.add(
        new ProjectResourceUniqueConstraintChecker(boHelper, m_projectWBSOid));
    }
    else if ("ResourceRate".equals(boHelper.getClassName()))
    {
      UniqueConstraintDef ucd =
        new UniqueConstraintDef(
          ResourceRateDef.RESOURCERATE_DEF,
          new int[]
          {
            1,
            2,
            3,
          },
          null);
      m_ucCheckers.add(new UniqueConstraintChecker(ucd, boHelper, m_projectWBSOid));
    }
  }

  /**
   * Check uniqueness of a node by restoring uniqueness of values in unique-constraint
   * fields between node being checked and
   * 1) existing nodes in database and
   * 2) previously checked nodes on this import.
   * If a unique constraint cannot be avoided, return false and log a message.
   *
   * @param node         Node being checked for uniqueness.
   * @param refNode      The same node as in node but with unmapped object ID values.
   * @param txId         Transaction id (not used here).
   * @return  return true if all constraints are resolved successfully,
   *          otherwise return false.
   */
  @Override
  public boolean resolve(Node node, Node refNode, RemoteTXId txId)
    throws XMLImporterException
  {
    //check length of field
    InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();
    // Over-long values are cut and trimmed before any uniqueness check, so constraints are
    // checked, and any suffix is added, on the shortened value.
    if (m_fieldLengthLimitMap != null && !m_fieldLengthLimitMap.isEmpty())
    {
      Set<String> limitFieldSet = m_fieldLengthLimitMap.keySet();
      for (String field : limitFieldSet)
      {
        int limit = m_fieldLengthLimitMap.get(field).intValue();
        String value = node.getValue(field);
        if (value != null && value.length() > limit)
        {
          String newValue = value.substring(0, limit).trim();
          String msg =
            MessageFormat.format(
              "{0} : {1} was shortened from ''{2}'' to ''{3}''.",
                     LogHelper.getDescriptor(node, boHelper), field, value, newValue);
          m_logger.log(Level.CONFIG, msg);

          node.setValue(field, newValue);
          // refNode receives the same change so the node stored in the checked list compares the
          // value actually imported.
          refNode.setValue(field, newValue);
        }
      }
    }
    //check other field lengths as needed
    resolveSpecialFieldLimit(node, refNode);


    //load database entities for import object type if not already done so
    doLoad(node);

    //now go through all unique constraint definitions and check uniqueness
    for (UniqueConstraintChecker ucChecker : m_ucCheckers)
    {
      // Values are captured before checking so the checker holds both the raw values and the
      // object IDs mapped to database IDs, and remembers the original variable value for logging
      // and rollback.
      ucChecker.setValues(node, m_context.getDbLookup());

      //check uniqueness between the import node and the database
      boolean conflicted = !checkUniqueness(ucChecker,
                                            node);

      // Each pass appends or bumps a suffix and rechecks against both the database and earlier
      // nodes of this import, so the loop ends when a free value is found or varyField reports
      // that none fits.
      while (conflicted)
      {
        if (!ucChecker.isVariable())
        {
          String msg =
            MessageFormat.format(
              "{0} : encounter unique constraint conflict that cannot be avoided.",
                     LogHelper.getDescriptor(node, boHelper));
          m_logger.log(Level.CONFIG, msg);
          return false;
        }
        else if (!varyField(ucChecker,
                            node))
        {
          //rest back the field back to the original value to avoid inconsistent data
          node.setValue(ucChecker.getVariableFieldName(), ucChecker.getOriginalVariableFieldValue());
          refNode.setValue(ucChecker.getVariableFieldName(), ucChecker.getOriginalVariableFieldValue());
          String msg =
            MessageFormat.format(
              "{0} : unable to modify field {1} (''{2}'') to avoid unique constraint error.",
              LogHelper.getDescriptor(node, boHelper) ,
              ucChecker.getVariableFieldName(),
              ucChecker.getOriginalVariableFieldValue());
          m_logger.log(Level.CONFIG, msg);
          return false;
        }
        node.setValue(ucChecker.getVariableFieldName(), ucChecker.getNewVariableFieldValue());
        refNode.setValue(ucChecker.getVariableFieldName(), ucChecker.getNewVariableFieldValue());
        // The changed value may change the handler's filter key, so the store is given the chance
        // to load entities for that key before the recheck.
        doLoad(node);
        conflicted = !checkUniqueness(ucChecker, node);
      }

      if (ucChecker.isVaried())
      {
        String msg =
          MessageFormat.format(
            "{0} : {1} was modified from ''{2}'' to ''{3}'' to avoid unique constraint error.",
            LogHelper.getDescriptor(node, boHelper), ucChecker.getVariableFieldName(),
            ucChecker.getOriginalVariableFieldValue(), ucChecker.getNewVariableFieldValue());
        m_logger.log(Level.CONFIG, msg);
      }
    }

    //all constraints for this node have been resolved successfully.

    //add this node into checked node list
    m_checkedNodeList.add(refNode);

    return true;
  }

  protected void resolveSpecialFieldLimit(Node node, Node refNode)
  {
    //This can be used to check other field lengths if needed.
  }

  /**
   * Determine the field length upper limit
   */
  protected String getFieldLimitLength(Node node)
  {
    return "999";
  }

  /**
   * Add a varying suffix to the unique-constraint field in an attempt to avoid
   * unique constraint error.  The suffix has the format of "-1" and will increase
   * sequentially, e.g. if "-5" was added previously, then "-6" will be added next
   * time.
   *
   * @param ucChecker    Unique constraint checker.
   * @return  true if we successfully modified the field, else false.
   */
  private boolean varyField(UniqueConstraintChecker ucChecker,
                            Node node)
  {
    if (!ucChecker.isVariable())
    {
      return false;
    }

    String currValue = ucChecker.getNewVariableFieldValue();

    // Only the text after the last dash is treated as a suffix, and only if it parses as an int;
    // "A-B" or "A-" keep the whole value as the base and get "-1" appended.
    int iDashIndex = currValue.lastIndexOf('-');
    String postfix = null;
    int iOldPostfix = -1;
    if (iDashIndex >= 0)
    {
      postfix = currValue.substring(iDashIndex + 1);
      try
      {
        iOldPostfix = Integer.parseInt(postfix);
      }
      catch (NumberFormatException ne) //make sure it's number
      {
        iOldPostfix = -1;
        iDashIndex = -1;
        postfix = null;
      }
    }

    // Suffixes restart at 1 when there was no numeric suffix, otherwise count up by one, e.g.
    // "Task-7" becomes base "Task" with new suffix "8".
    int iNewPostfix = (iOldPostfix < 0) ? 1 : (iOldPostfix + 1);
    String newPostfix = String.valueOf(iNewPostfix);
    int iNewPostfixLength = newPostfix.length();

    String currValueBase = (iOldPostfix < 0) ?
      currValue : currValue.substring(0, iDashIndex);

    if (postfix != null)
    {
      int iPostfixLength = postfix.length();

      // When the old suffix has at least as many characters as the new number, the number is
      // left-padded with zeros so the value length never grows: "X-009" becomes "X-010", and "X-9"
      // cannot take "10" here and falls through to the length check.
      if (iPostfixLength >= iNewPostfixLength)
      {
        //enough room for the new postfix
        StringBuilder sb = new StringBuilder(currValueBase);
        sb.append('-');

        for (int i = 0; i < iPostfixLength - iNewPostfixLength; i++)
        {
          sb.append('0');
        }
        sb.append(newPostfix);

        ucChecker.setNewVariableFieldValue(sb.toString());
        return true;
      }
    }

    //length of new value = length of base + "-" + length of newPostfix
    int newLength = currValueBase.length() + 1 + newPostfix.length();

    // The limit map may lack the variable field, in which case no length limit applies unless a
    // code-value node supplies one.
    Integer fieldLengthLimit = (m_fieldLengthLimitMap == null) ? null :
                                m_fieldLengthLimitMap.get(ucChecker.getVariableFieldName());
    //check if length limit rule exsits for this node and if it is smaller,
    //use the smaller one
    fieldLengthLimit = getSmallestLengthLimit(fieldLengthLimit,
                                              node);
    // If "base-suffix" would exceed the limit, the base is cut so the whole value fits exactly;
    // with limit 10, base "ABCDEFGHIJ" and suffix "3" the base becomes "ABCDEFGH", giving
    // "ABCDEFGH-3".
    if ((fieldLengthLimit != null) && (fieldLengthLimit.intValue() < newLength))
    {
      //adjust the new length of base
      int iNewBaseLength = fieldLengthLimit.intValue() - 1 - newPostfix.length();
      // No room remains for even one base character plus the dash and suffix, so varying gives up
      // and the caller restores the original value.
      if (iNewBaseLength <= 0)
      {
        //narrow escape? no available field length. let's return false
        return false;
      }
      else
      {
        currValueBase = currValueBase.substring(0, iNewBaseLength);
      }
    }

    ucChecker.setNewVariableFieldValue(currValueBase + "-" + newPostfix);
    return true;
  }

  private boolean isAnyCodeValueNode(Node node)
  {
    String name = node.getName();
    // Names compared are the node types whose values are code values; these get the extra length
    // cap and the null-equals-empty rule in checkFileMatch.
    return name.equals("ActivityCode") ||
      name.equals("ResourceCode") ||
      name.equals("ProjectCode");
  }

  private Integer getSmallestLengthLimit(Integer currentLimit, Node node)
  {
    Integer limit = currentLimit;
    if (isAnyCodeValueNode(node))
    {
      String len = getFieldLimitLength(node);
      // A null currentLimit means no limit from the map, so the code-value cap applies as is.
      if (limit == null || Integer.parseInt(len) < limit.intValue())
      {
        limit = Integer.valueOf(len);
      }
    }
    return limit;
  }

  /**
   * Check uniqueness of a node in two scenarios:
   * 1) it doesn't violate unique constraint with existing entities in database
   * 2) it doesn't violate unique constraint with previously checked entities.
   *
   * @param ucChecker    Unique constraint checker.
   * @param node         Node being checked for uniquenes of unique constraint.
   * @return true if this node is unique, otherwise
   *         return false to stress that it violates unique constraint.
   */
  protected boolean checkUniqueness(UniqueConstraintChecker ucChecker,
                                    Node node)
    throws XMLImporterException
  {
    //check uniqueness on the database level first
    Iterator<Node> iterNode = m_store.getAllBOIterator(m_handler.getFilterKey(node));
    // A null iterator means nothing is loaded for this filter key and counts as no database
    // conflict.
    if (iterNode != null)
    {
      while (iterNode.hasNext())
      {
        Node loadedNode = iterNode.next();
        if (ucChecker.checkDBMatch(loadedNode))
        {
          return false;
        }
      }
    }

    //check uniqueness against the Node list for this import object type
    //already checked for this import
    for (Node chkNode : m_checkedNodeList)
    {
      if (ucChecker.checkFileMatch(chkNode))
      {
        return false;
      }
    }

    //Reached here, we are good to go!
    return true;
  }

  /**
   * Load the export file node and all available db nodes for the import
   * object type of the node if it hasn't already been loaded.
   *
   * @param node         A node of the import object type being loaded.
   * @throws XMLImporterException
   */
  protected void doLoad(Node node)
    throws XMLImporterException
  {
    // When a project-specific import has just created its project, nothing in the database can
    // belong to it yet, so no loading is done.
    if (m_context.isProjectSpecific() && m_context.isProjectExists())
    {
      return;
    }
    if (m_handler.needToLoad(node))
    {
      m_store.load(m_handler.getFilterKey(node));
    }
  }

  protected ImportContext m_context;
  protected ImportHandler m_handler;
  protected Store m_store;

  private Map<String, Integer> m_fieldLengthLimitMap;
  protected List<UniqueConstraintChecker> m_ucCheckers =
    new ArrayList<UniqueConstraintChecker>();
  protected String m_projectWBSOid;
  protected Logger m_logger;

  private final List<Node> m_checkedNodeList = new ArrayList<Node>();

  /**
   * Unique constraint checker for business object with unique constraint
   */
  class UniqueConstraintChecker
  {
    UniqueConstraintChecker()
    {

    }

    UniqueConstraintChecker(UniqueConstraintDef ucDef,
                            InternalBOHelper<? extends BusinessObject> boHelper,
                            String projectWBSOid)
    {
      this.m_ucDef = ucDef;
      this.boHelper = boHelper;
      this.m_projectWBSOid = projectWBSOid;
      BusinessObjectDef boDef = ucDef.getBODef();
      int[] fieldIds = ucDef.getFieldIds();
      m_intgFieldNames = new String[fieldIds.length];
      m_values = new String[fieldIds.length];
      m_mappedValues = new String[fieldIds.length];
      m_skipNull = new boolean[fieldIds.length];
      for (int i = 0; i < m_intgFieldNames.length; i++)
      {
        m_intgFieldNames[i] = boDef.getIntegrationFieldName(fieldIds[i]);
        // For WBS, a null mapped ParentObjectId is skipped in database comparisons instead of
        // counting as equal to an empty value.
        if ("WBS".equals(boHelper.getClassName()) &&
            "ParentObjectId".equals(m_intgFieldNames[i]))
        {
          m_skipNull[i] = true;
        }
        else
        {
          m_skipNull[i] = false;
        }
      }

      int iFieldId = ucDef.getUniqueFieldId();
      int iFieldType = boDef.getFieldType(iFieldId);
      // Only when the field type is STRING is the last constraint field made variable; otherwise
      // m_uniqueFieldName stays null and a conflict cannot be avoided.
      if (iFieldType == FieldType.STRING)
      {
        // The variable field is always taken as the last field of the constraint, which the
        // getters and setNewVariableFieldValue also rely on.
        m_uniqueFieldName = m_intgFieldNames[m_intgFieldNames.length - 1];
      }
    }

    /**
     * Get variable field name.
     *
     * @return simple field name that can be modified for unique constraint
     *         resolution, returns null if the field in unique constraint is
     *         not a variable in a sense that adding a unique modification
     *         to it like adding incrementing suffix will always maintain the
     *         constraint.
     */
    String getVariableFieldName()
    {
      return m_uniqueFieldName;
    }

    /**
     * Is a unique modification to the field in unique constraint guaranteed
     * to maintain the constraint.
     *
     * @return true if it is a variable field
     */
    boolean isVariable()
    {
      return m_uniqueFieldName != null;
    }

    /**
     * Has field value been modified?
     * @return true if field value has been modified, else false
     */
    boolean isVaried()
    {
      // A change counts when exactly one of the original and current values is null, or both are
      // present and differ exactly, so a case-only change still counts.
      if (m_originalUniqueFieldValue == null &&
          m_values[m_intgFieldNames.length - 1] == null)
      {
        return false;
      }
      else if (m_originalUniqueFieldValue != null &&
               m_values[m_intgFieldNames.length - 1] != null )
      {
        return !m_originalUniqueFieldValue.equals(
          m_values[m_intgFieldNames.length - 1]);
      }

      return true;
    }

    /**
     * Get the original value of a field in unique cosntraint that is a variable
     *
     * @return origional field value, or null if it was null.
     */
    String getOriginalVariableFieldValue()
    {
      return m_originalUniqueFieldValue;
    }

    /**
     * Get changed value of a field in unique constraint that is a variable.
     *
     * @return changed field value.
     */
    String getNewVariableFieldValue()
    {
      return m_values[m_intgFieldNames.length - 1];
    }

    void setNewVariableFieldValue(String value)
    {
      m_values[m_intgFieldNames.length - 1] = value;
      // Both arrays are set because checkDBMatch reads m_mappedValues and checkFileMatch reads
      // m_values.
      m_mappedValues[m_intgFieldNames.length - 1] = value;
    }

    /**
     * Preprocess values in a node needed for unique constraint check.
     *
     * @param node         Import node.
     * @param container    ReferenceContainer2 to access information such as
     *                     is an object id field mapped already.
     */
    void setValues(Node node,
                   ReferenceContainer2 container)
    {
      for (int i = 0; i < m_intgFieldNames.length; i++)
      {
        m_values[i] = node.getValue(m_intgFieldNames[i]);
        String sTargetObjectName =
          boHelper.getClassNameFromObjectIdFieldName(m_intgFieldNames[i]);
        // Object ID fields are translated into their database IDs through the reference container;
        // an ID that has not been mapped yet becomes null and so only matches empty database
        // values.
        if (sTargetObjectName != null &&
            m_values[i] != null && !m_values[i].equals(""))
        {
          ObjectId oid = ObjectId.fromString(m_values[i]);
          ObjectId mappedOid = container.getNewId(sTargetObjectName, oid);
          if (mappedOid == null)
          {
            m_mappedValues[i] = null;
          }
          else
          {
            m_mappedValues[i] = mappedOid.toString();
          }
        }
        else
        {
          m_mappedValues[i] = m_values[i];
        }
      }

      m_originalUniqueFieldValue = m_values[m_intgFieldNames.length - 1];
    }

    /**
     * Is it a match of two values?  Check the following cases:
     * 1) both values are non-empty strings equal ignoring case,
     * 2) both values are empty (null or zero-length string)
     *
     * @param value1   first value for comparison
     * @param value2   second value for comparison
     * @return return true if 2 values are a match.
     */
    protected boolean isEqualValue(String value1, String value2)
    {
      // Null and "" are treated alike, and non-empty values are compared ignoring case.
      boolean bEmpty1 = ((value1 == null) || value1.equals(""));
      boolean bEmpty2 = ((value2 == null) || value2.equals(""));
      if (bEmpty1 && bEmpty2)
      {
        return true;
      }
      else if (bEmpty1 || bEmpty2)
      {
        return false;
      }
      return value1.equalsIgnoreCase(value2);
    }

    String getValue(Node dbNode, String fieldName)
    {
      String value = dbNode.getValue(fieldName);
      // A WBSObjectId equal to the current project's WBS is read as null, so a database entity on
      // the project root WBS matches an import value with no WBS.
      if ("WBSObjectId".equals(fieldName) &&
          m_projectWBSOid != null &&
          m_projectWBSOid.equals(value))
      {
        return null;
      }
      return value;
    }

    /**
     * Check if the unique constraint is violated between current node and
     * an existing node in database.
     *
     * @param dbNode       Existing node in database
     * @return  true if it violates unique constraint, otherwise return false
     */
    boolean checkDBMatch(Node dbNode)
    {
      for (int i = 0; i < m_intgFieldNames.length; i++)
      {
        if (m_skipNull[i] && m_mappedValues[i] == null)
        {
          continue;
        }
        String value = getValue(dbNode, m_intgFieldNames[i]);
        if (!isEqualValue(m_mappedValues[i], value))
        {
          return false;
        }
      }
      return true;
    }

    /**
     * Check if the unique constraint is violated between current node and
     * a previously checked node, which may or may not be retrieved from database
     * or an export file.
     *
     * @param node    Previously checked node.
     * @return  true if it violates unique constraint, otherwise return false
     */
    boolean checkFileMatch(Node node)
    {
      for (int i = 0; i < m_intgFieldNames.length; i++)
      {
        String value = node.getValue(m_intgFieldNames[i]);

        //code values treat null and empty values alike
        if (isAnyCodeValueNode(node))
        {
          // For code-value nodes a null on either side matches null or "" on the other; otherwise
          // null matches only null, and "" must equal the other value.
          if ((m_values[i] == null) && ((value == null) || (value.length() == 0)) ||
              (value == null) && ((m_values[i] == null) || (m_values[i].length() == 0)))
          {
            continue;
          }
        }
        else
        {
          if (m_values[i] == null && value == null)
          {
            continue;
          }
          else if ((m_values[i] == null) || (value == null))
          {
            return false;
          }
        }
        if (m_values[i] == null || !m_values[i].equalsIgnoreCase(value))
        {
          return false;
        }
      }
      return true;
    }

    String m_projectWBSOid;

    String[] m_intgFieldNames;
    String[] m_values;
    String[] m_mappedValues; //values with object ID mapped according to the DB.
    boolean[] m_skipNull; //if it has null value(can be mapped value), then we need to skip it.

    UniqueConstraintDef m_ucDef;
    String m_uniqueFieldName = null; //simple field name that is a variable
    InternalBOHelper<? extends BusinessObject> boHelper;

    /**
     * Original value of m_uniqueFieldName
     */
    String m_originalUniqueFieldValue = null;
  }

  class FinancialPeriodUniqueConstraintChecker extends UniqueConstraintChecker
  {
    FinancialPeriodUniqueConstraintChecker()
    {
    }

    Date m_StartDate = null;
    Date m_EndDate = null;

    @Override
    boolean isVariable()
    {
      return false;
    }

    @Override
    boolean isVaried()
    {
      return false;
    }

    @Override
    void setValues(Node node,
                   ReferenceContainer2 container)
    {
      String sStartDate = node.getValue("StartDate");
      String sEndDate = node.getValue("EndDate");
      try
      {
        m_StartDate = XSDHelper.getDateFromString(sStartDate);
        m_EndDate = XSDHelper.getDateFromString(sEndDate);
      }
      catch (InvalidValueException e)
      {
        //ignore: unparsed dates stay as they were
      }
    }

    @Override
    boolean checkDBMatch(Node dbNode)
    {
      // Dates need no ID mapping, so database and file comparison are the same.
      return checkFileMatch(dbNode);
    }

    @Override
    boolean checkFileMatch(Node node)
    {
      // A missing or unparsable date on either side counts as a conflict, so such periods are
      // never accepted.
      if ((m_StartDate == null) || (m_EndDate == null))
      {
        return true;
      }
      Date startDate = null;
      Date endDate = null;
      String sStartDate = node.getValue("StartDate");
      String sEndDate = node.getValue("EndDate");
      try
      {
        startDate = XSDHelper.getDateFromString(sStartDate);
        endDate = XSDHelper.getDateFromString(sEndDate);
      }
      catch (InvalidValueException e)
      {
        //ignore
      }

      if ((startDate == null) || (endDate == null))
      {
        return true;
      }
      // Periods conflict when they overlap; ones that only touch at a boundary date still conflict
      // because after and before are strict.
      if (startDate.after(m_EndDate) || endDate.before(m_StartDate))
      {
        return false;
      }
      return true;
    }
  }

  class ProjectResourceUniqueConstraintChecker extends UniqueConstraintChecker
  {
    ProjectResourceUniqueConstraintChecker(InternalBOHelper<? extends BusinessObject> boHelper,
                                           String projectWBSOid)
    {
      this.boHelper = boHelper;
      this.m_projectWBSOid = projectWBSOid;
    }

    String m_ResourceObjectId = null;
    String m_dbResourceObjectId = null;
    String m_RoleObjectId = null;
    String m_dbRoleObjectId = null;
    String m_WBSObjectId = null;
    String m_dbWBSObjectId = null;
    String m_ProjectObjectId = null;
    String m_dbProjectObjectId = null;

    @Override
    boolean isVariable()
    {
      return false;
    }

    @Override
    boolean isVaried()
    {
      return false;
    }

    @Override
    void setValues(Node node,
                   ReferenceContainer2 container)
    {
      m_ResourceObjectId = node.getValue("ResourceObjectId");
      // ObjectId.fromString is called even when the field value is null, so every one of these
      // four fields is expected to be present.
      ObjectId rsrcOid = container.getNewId("Resource",
                                               ObjectId.fromString(m_ResourceObjectId));
      m_dbResourceObjectId = rsrcOid == null ? null : rsrcOid.toString();

      m_RoleObjectId = node.getValue("RoleObjectId");
      ObjectId roleOid = container.getNewId("Role",
                                               ObjectId.fromString(m_RoleObjectId));
      m_dbRoleObjectId = roleOid == null ? null : roleOid.toString();

      m_WBSObjectId = node.getValue("WBSObjectId");
      ObjectId wbsOid = container.getNewId("WBS",
                                              ObjectId.fromString(m_WBSObjectId));
      m_dbWBSObjectId = wbsOid == null ? null : wbsOid.toString();

      m_ProjectObjectId = node.getValue("ProjectObjectId");
      ObjectId projOid = container.getNewId("Project",
                                               ObjectId.fromString(m_ProjectObjectId));
      m_dbProjectObjectId = projOid == null ? null : projOid.toString();
    }

    @Override
    boolean checkDBMatch(Node node)
    {
      String wbsObjectId = getValue(node, "WBSObjectId");
      // With a WBS value only the WBS must match; without one the other entity must have no WBS
      // and, if this node names a project, the same project.
      if (m_dbWBSObjectId != null)
      {
        if (!isEqualValue(m_dbWBSObjectId, wbsObjectId))
        {
          return false;
        }
      }
      else
      {
        if ((wbsObjectId != null) && !wbsObjectId.equals(""))
        {
          return false;
        }

        if (m_dbProjectObjectId != null)
        {
          if (!isEqualValue(m_dbProjectObjectId,
                            node.getValue("ProjectObjectId")))
          {
            return false;
          }
        }
      }

      // An entry with no resource never conflicts; resource and role must both match for a
      // conflict, and an empty role matches only an empty role.
      if ((m_dbResourceObjectId == null) || m_dbResourceObjectId.equals(""))
      {
        return false;
      }
      if (!isEqualValue(m_dbResourceObjectId,
                        node.getValue("ResourceObjectId")))
      {
        return false;
      }
      if (!isEqualValue(m_dbRoleObjectId,
                        node.getValue("RoleObjectId")))
      {
        return false;
      }
      return true;
    }

    @Override
    boolean checkFileMatch(Node node)
    {
      String wbsObjectId = node.getValue("WBSObjectId");
      if (m_WBSObjectId != null)
      {
        if (!isEqualValue(m_WBSObjectId, wbsObjectId))
        {
          return false;
        }
      }
      else
      {
        if ((wbsObjectId != null) && !wbsObjectId.equals(""))
        {
          return false;
        }

        if (m_ProjectObjectId != null)
        {
          if (!isEqualValue(m_ProjectObjectId,
                            node.getValue("ProjectObjectId")))
          {
            return false;
          }
        }
      }

      if ((m_ResourceObjectId == null) || m_ResourceObjectId.equals(""))
      {
        return false;
      }
      if (!isEqualValue(m_ResourceObjectId,
                        node.getValue("ResourceObjectId")))
      {
        return false;
      }
      if (!isEqualValue(m_RoleObjectId,
                        node.getValue("RoleObjectId")))
      {
        return false;
      }
      return true;
    }
  }
}
