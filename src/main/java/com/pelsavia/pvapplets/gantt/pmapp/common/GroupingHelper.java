package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.UDFCalculations;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientBOCreator;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.common.widgets.Group;
import com.pelsavia.pvapplets.gantt.pmapp.models.PmAppTreeNodeFactory;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.tree.TreeNode;

public class GroupingHelper
{
  public static final String HIERARCHY_ORDER_BY_FIELD =
    HQueryDef.FLD_OrderByValue;
  public static final String HIERARCHY_ORDER_IDS_FIELD =
    HQueryDef.FLD_OrderIds;
  private static final String DELIMITER = "\u0001";
  public static final int ALL_LEVEL = -1;
  public static final String DAY_INTERVAL = "day";
  public static final String WEEK_INTERVAL = "week";
  public static final String MONTH_INTERVAL = "month";
  public static final String YEAR_INTERVAL = "year";
  public static final String QUARTER_INTERVAL = "quarter";
  public static final String WEEK_OF_YEAR_INTERVAL = "weekOfYear";
  public static final String FINANCIAL_PERIOD_INTERVAL = "financialPeriod";

  protected GroupSortDef m_groupSortDef;
  protected PSessionCommands m_session;
  protected PmAppTreeNode m_rootNode;
  protected PmAppTreeNodeFactory m_nodeFactory;
  protected PrmRowSet m_sharedPrmRowSet;
  protected String m_firstColumnFieldName;
  protected UDFFieldDefs m_udfFieldDefs;
  protected GroupSpec[] m_groupSpecs;
  protected boolean m_needTotalNode;
  protected boolean m_needOrderFields = true;
  protected int m_firstDayOfWeek = Calendar.SUNDAY;

  protected FinancialPeriodHelper m_financialPeriodHelper = null;
  protected HoursPerPeriod m_rollupCalendarHrs;

  public GroupingHelper(PSessionCommands session, GroupSortDef groupSortDef,
    String fldName)
  {
    this(session, groupSortDef, fldName, (UDFFieldDefs)null, null);
  }


  public GroupingHelper(PSessionCommands session, GroupSortDef groupSortDef,
    String fldName, UDFFieldDefs udfFieldDefs, HoursPerPeriod rollupCalendarHrs)
  {
    this(session, groupSortDef, fldName, false, udfFieldDefs, rollupCalendarHrs);
  }


  public GroupingHelper(PSessionCommands session, GroupSortDef groupSortDef,
    String fldName, boolean needTotalNode)
  {
    this(session, groupSortDef, fldName, needTotalNode, null, null);
  }


  public GroupingHelper(PSessionCommands session, GroupSortDef groupSortDef,
    String fldName, boolean needTotalNode, UDFFieldDefs udfFieldDefs,
    HoursPerPeriod rollupCalendarHrs)
  {
    m_session = session;
    m_firstColumnFieldName = fldName;
    m_groupSortDef = groupSortDef;
    m_needTotalNode = needTotalNode;
    m_udfFieldDefs = udfFieldDefs;
    m_rollupCalendarHrs = rollupCalendarHrs;

    if (groupSortDef != null)
      m_groupSpecs = groupSortDef.getGroupFields();
  }


  public void setNodeFactory(PmAppTreeNodeFactory nodeFactory)
  {
    m_nodeFactory = nodeFactory;
  }


  public void initialize(BusinessObject[] bos)
  {
    try
    {
      initializeGrouping(bos);

      if (m_needTotalNode)
      {
        PmAppTreeNode root = createRootNode(false);
        root.insert(m_rootNode, root.getChildCount());
        m_rootNode = root;
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }


  private void initializeGrouping(BusinessObject[] bos)
    throws PhoenixException
  {
    if (bos.length > 0)
      m_sharedPrmRowSet = bos[0].getPrmRowSet();
    else
      m_sharedPrmRowSet = null;

    // create root node
    m_rootNode = createRootNode(m_needTotalNode);

    // group the objects under the root node
    groupObjects(bos);
  }


  protected PmAppTreeNode createRootNode(boolean totalNode)
    throws PhoenixException
  {
    // create Group definition for the all group
    Object idValue = null;
    String displayValue = null;
    // group row BO
    BusinessObject groupRowBO =
      ClientBOCreator.create(m_session, ClientBOManifest.getBOClassForName(
      m_groupSortDef.getObjectName()), null);
    setGroupRowBOInfo(groupRowBO);

    if (totalNode)
    {
      idValue = "TotalNode";
      displayValue = m_session.getStringLocalizer().getLocalString("lbl.total");
    }

    return createTreeNode(groupRowBO, idValue, displayValue, null, 0, true);
  }


  // add each object to the tree, under its group nodes if grouping is defined
  public void groupObjects(BusinessObject[] ohids)
  {
    if (ohids == null || ohids.length <= 0)
      return;

    // validate first object's idFields
    validateObjects(ohids);

    if (m_groupSortDef.getGroupFields().length == 0)
    {
      for (BusinessObject ohid : ohids)
        m_rootNode.insert(createTreeNode(ohid), m_rootNode.getChildCount());
    }
    else
    {
      for (BusinessObject ohid : ohids)
      {
        PmAppTreeNode[] groupPath = getGroupPath(ohid);

        if (groupPath.length == 0)
          m_rootNode.insert(createTreeNode(ohid), m_rootNode.getChildCount());
        else
          createNodeWithGroupPath(ohid, groupPath);
      }
    }
  }


  public Map<PmAppTreeNode, List<PmAppTreeNode>> updateGroupPath(
    List<TreeNode[]> totalObjs)
  {
    Map<PmAppTreeNode, List<PmAppTreeNode>> modifiedNodes =
      new HashMap<PmAppTreeNode, List<PmAppTreeNode>>();

    if (m_groupSortDef.getGroupFields().length == 0)
      return modifiedNodes;

    for (TreeNode[] pmnodePath : totalObjs)
    {
      BusinessObject ohid =
        ((PmAppTreeNode)pmnodePath[pmnodePath.length - 1]).getBO();
      PmAppTreeNode[] newGroupPath = getGroupPath(ohid);

      if (compareGroupPath(pmnodePath, newGroupPath))
        continue;

      PmAppTreeNode newNode = createNodeWithGroupPath(ohid, newGroupPath);
      List<PmAppTreeNode> removeNodes = new ArrayList<PmAppTreeNode>();
      removeEmptyGroupNode(
        (PmAppTreeNode)pmnodePath[pmnodePath.length - 1], removeNodes);
      modifiedNodes.put(newNode, removeNodes);
    }

    return modifiedNodes;
  }


  protected PmAppTreeNode createNodeWithGroupPath(BusinessObject ohid,
    PmAppTreeNode[] newGroupPath)
  {
    int groupLevel = newGroupPath[newGroupPath.length - 1].getGroupLevel();

    if (m_needTotalNode)
      groupLevel--;

    GroupSpec groupSpec = m_groupSpecs[groupLevel];
    PmAppTreeNode newNode = createTreeNode(ohid, newGroupPath, groupSpec);
    newGroupPath[newGroupPath.length - 1].insert(newNode,
      newGroupPath[newGroupPath.length - 1].getChildCount());
    return newNode;
  }


  protected void removeEmptyGroupNode(PmAppTreeNode node,
    List<PmAppTreeNode> removeNodes)
  {
    while (null != node && node.getChildCount() <= 0)
    {
      if (node == m_rootNode)
        break;

      PmAppTreeNode parentNode = (PmAppTreeNode)node.getParent();
      removeNodes.add(node);
      node.removeFromParent();
      node = parentNode;
    }
  }


  // returns true if no difference in the path's
  protected boolean compareGroupPath(TreeNode[] pmnodePath,
    PmAppTreeNode[] newGroupPath)
  {
    if (pmnodePath.length != newGroupPath.length + 2)
      return false;

    for (int i = 0; i < newGroupPath.length; i++)
    {
      if (!newGroupPath[i].equals(pmnodePath[i + 1]))
        return false;
    }

    return true;
  }


  protected PmAppTreeNode createTreeNode(BusinessObject rowBO, Object idValue,
    String displayValue, GroupSpec groupSpec, int groupLevel, boolean isGroup)
  {
    PmAppTreeNode pmnode = m_nodeFactory.createNode();
    pmnode.setIsGroup(isGroup);
    pmnode.setDisplayValue(displayValue);
    pmnode.setNodeValueField(null);
    pmnode.setUserObject(rowBO);
    pmnode.setIdValue(idValue);
    pmnode.setGroupSpec(groupSpec);
    pmnode.setGroupLevel(groupLevel);

    return pmnode;
  }


  protected PmAppTreeNode createTreeNode(BusinessObject ohid)
  {
    PmAppTreeNode pmnode = m_nodeFactory.createNode();
    initTreeNode(ohid, pmnode);
    return pmnode;
  }


  protected void initTreeNode(BusinessObject ohid, PmAppTreeNode pmnode)
  {
    pmnode.setIsGroup(false);
    pmnode.setNodeValueField(m_firstColumnFieldName);
    pmnode.setNodeValue(null);
    pmnode.setUserObject(ohid);
    pmnode.setIdValue(null);
    pmnode.setGroupSpec(null);
    pmnode.setGroupLevel(0);
  }


  protected PmAppTreeNode createTreeNode(BusinessObject ohid,
    PmAppTreeNode[] groupPath, GroupSpec gspec)
  {
    PmAppTreeNode pmnode = m_nodeFactory.createNode();
    initTreeNode(ohid, groupPath, gspec, pmnode);
    return pmnode;
  }


  protected void initTreeNode(BusinessObject ohid, PmAppTreeNode[] groupPath,
    GroupSpec gspec, PmAppTreeNode pmnode)
  {
    pmnode.setIsGroup(false);

    try
    {
      // set the idValue for the node to the value of the group's id (if it exists)
      if (ohid.fieldExists(gspec.getIdField()))
        pmnode.setIdValue(ohid.getRawValue(gspec.getIdField()));

      // get the display value for the node from the group's display field;
      // fields of logical type STRING use the raw string instead of the formatted value
      String displayValue = null;

      if (ohid.getBODef().findField(gspec.getDisplayField()) != null)
      {
        if (ohid.getBODef().getFieldType(gspec.getDisplayField()) == FieldType.STRING)
          displayValue = ohid.getRawString(gspec.getDisplayField());
        else
          displayValue = ohid.getValue(gspec.getDisplayField());
      }

      pmnode.setDisplayValue(displayValue);
    }
    catch (PhoenixException ex)
    {
      ex.printStackTrace();
    }

    pmnode.setGroupSpec(gspec);
    pmnode.setNodeValueField(m_firstColumnFieldName);
    pmnode.setUserObject(ohid);
    pmnode.setGroupLevel(groupPath[groupPath.length - 1].getGroupLevel());
  }


  protected void validateObjects(BusinessObject[] ohids)
  {
    if (ohids == null || ohids.length == 0
      || m_groupSpecs == null || m_groupSpecs.length == 0)
    {
      return;
    }

    final char OBJECTNAME_SEPARATOR_CHAR = ':';

    boolean groupError;
    int hierarchyCount = 0;

    for (int i = 0; i < m_groupSpecs.length; i++)
    {
      GroupSpec gspec = m_groupSpecs[i];
      String idField = gspec.getIdField();

      // Only check fieldNames that contain the object name separator
      if (idField.indexOf(OBJECTNAME_SEPARATOR_CHAR) != -1)
      {
        groupError = false;

        if (gspec.getToLevel() > 0)
        {
          // hierarchy group: skip the specs covered by its levels
          i += gspec.getToLevel() - 1;

          if (m_needOrderFields)
          {
            try
            {
              String parentHierarchyIdField = HIERARCHY_ORDER_IDS_FIELD;
              String parentHierarchyField = HIERARCHY_ORDER_BY_FIELD;

              // if multi-level hierarchies, the order by fields get post fixed with level
              if (hierarchyCount > 0)
              {
                parentHierarchyIdField += hierarchyCount;
                parentHierarchyField += hierarchyCount;
              }

              ohids[0].getRawString(parentHierarchyField);
              ohids[0].getRawString(parentHierarchyIdField);
            }
            catch (PhoenixException ex1)
            {
              groupError = true;
            }

            hierarchyCount++;
          }
          // without order fields, failures here are ignored
          else
          {
            try
            {
              ohids[0].getRawString(gspec.getIdField());
              ohids[0].getRawString(gspec.getDisplayField());
            }
            catch (PhoenixException ex)
            {}
          }
        }
        else
        {
          groupError = !validateNonHierarchyField(ohids[0], idField);
        }

        // Return an empty groupSpec array, which will set grouping feature off
        if (groupError)
        {
          GroupSpec[] emptySpecs = new GroupSpec[0];
          m_groupSortDef.setGroupFields(emptySpecs);
          return;
        }
      }

      if (i < 0)
        break;
    }
  }


  protected boolean validateNonHierarchyField(BusinessObject ohid,
    String fieldId)
  {
    // For non-hierarchy named fieldIds, check that the field is not of
    //  logical type UNKNOWN and that its raw value can be read
    boolean groupError = false;
    try
    {
      if (ohid.getBODef().getFieldType(fieldId.replace(':', '_'))
        == FieldType.UNKNOWN)
      {
        groupError = true;
      }
      else
      {
        ohid.getRawValue(fieldId);
      }
    }
    catch (Exception ex)
    {
      groupError = true;
    }

    return !groupError;
  }


  protected PmAppTreeNode[] getGroupPath(BusinessObject ohid)
  {
    List<PmAppTreeNode> groupFieldValues = new ArrayList<PmAppTreeNode>();
    Object[] parentIdArray = null;
    String[] parentNameArray = null;
    int toLevel = 0;
    int levelCount = 0;
    int hierarchyCount = 0;

    for (int i = 0; i < m_groupSpecs.length; i++)
    {
      try
      {
        int groupLevel = i;

        if (m_needTotalNode)
          groupLevel++;

        GroupSpec gspec = m_groupSpecs[i];
        PmAppTreeNode group = null;
        BusinessObject groupRowBO =
          ClientBOCreator.create(m_session,
          ClientBOManifest.getBOClassForName(ohid.getBOName()), null);
        setGroupRowBOInfo(groupRowBO);
        // the parent is the last group found so far, or the root node
        PmAppTreeNode currNode =
          groupFieldValues.isEmpty() ? m_rootNode
          : groupFieldValues.get(groupFieldValues.size() - 1);

        // If toLevel is set, load the hierarchy field
        //  into containers and move down to the next
        //  non-hierarchy field if done parsing
        if (gspec.getToLevel() != 0)
        {
          toLevel = gspec.getToLevel();
          levelCount = 0;

          if (m_needOrderFields)
          {
            String parentHierarchyIdField = HIERARCHY_ORDER_IDS_FIELD;
            String parentHierarchyField = HIERARCHY_ORDER_BY_FIELD;

            // if multi-level hierarchies, the order by fields get post fixed with level
            if (hierarchyCount > 0)
            {
              parentHierarchyIdField += hierarchyCount;
              parentHierarchyField += hierarchyCount;
            }

            String idsStr = ohid.getRawString(parentHierarchyIdField);

            String namesStr = ohid.getRawString(parentHierarchyField);

            parentIdArray = parseDelimitedValues(idsStr);
            parentNameArray = parseDelimitedValues(namesStr);

            // pad the names if there are fewer names than ids
            if (parentNameArray.length != parentIdArray.length)
              parentNameArray = makeSameLength(parentIdArray, parentNameArray);
          }
          else
          {
            List<Object> idObjs = new ArrayList<Object>();
            List<String> idNames = new ArrayList<>();
            getParentIdAndNameInHierarchy(gspec, ohid, idObjs, idNames);

            parentIdArray = idObjs.toArray();
            parentNameArray = idNames.toArray(new String[idNames.size()]);
          }

          hierarchyCount++;
        }

        // If flat BO, create single group,
        //  else create a hierarchical group
        if (toLevel == 0)
        {
          group = ensureFlatGroupExists(ohid, gspec, currNode, groupRowBO,
            groupLevel);
        }
        else
        {
          toLevel--;

          Object idValue = "";
          String displayValue = "";

          if (levelCount < parentIdArray.length)
          {
            idValue = parentIdArray[levelCount];
            displayValue = parentNameArray[levelCount];
          }

          // No group for deeper hierarchy levels the object does not have
          if (gspec.getToLevel() == 0 && levelCount >= parentIdArray.length)
            group = null;
          else
          {
            group = currNode.findGroup(idValue);

            if (group == null)
            {
              //  Create the parent grouping nodes for the current Object
              group = createTreeNode(groupRowBO, idValue, displayValue,
                gspec, groupLevel, true);
              currNode.insert(group, currNode.getChildCount());
            }
          }

          levelCount++;
        }

        if (group != null)
          groupFieldValues.add(group);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }

    return groupFieldValues.toArray(
      new PmAppTreeNode[groupFieldValues.size()]);
  }

  protected void getParentIdAndNameInHierarchy(GroupSpec groupSpec, BusinessObject currNode,
                                             List<Object> idObjs, List<String> idNames) throws PhoenixException
  {
    throw new PhoenixException("Please implement it in the subclass when m_needOrderFields = false!");
  }

  protected Object convertGroupIdValue(String attr, Object idValue, GroupSpec gspec)
  {
    if (idValue == null)
      idValue = "";

    return idValue;
  }


  protected PmAppTreeNode ensureFlatGroupExists(BusinessObject ohid,
    GroupSpec gspec, PmAppTreeNode currNode, BusinessObject groupRowBO,
    int groupLevel) throws PhoenixException
  {
    String attr = gspec.getIdField();
    String fieldId = attr;

    // code type fields are looked up through their id field
    String codeTypeRegex =
      "((ActivityCodeType:)|(EPSActivityCodeType:)|(ProjectActivityCodeType:))" +
      "(Id)?" + "[0-9]+";

    if (attr.matches(codeTypeRegex))
    {
      // Map X:Y to XId:Y
      fieldId = handleFlatCodeGroup(attr);
    }

    Object idValue = ohid.getRawValue(fieldId);
    idValue = convertGroupIdValue(attr, idValue, gspec);

    PmAppTreeNode group = currNode.findGroup(idValue);

    if (group == null)
    {
      // group didn't exist, create new one and append to parent node
      group = createFlatGroupNode(ohid, gspec, groupRowBO, groupLevel, idValue);

      // insert the group before the trailing lower-level group children
      int idx = currNode.getChildCount();

      if (idx > 0 && currNode.getGroupLevel() + 1 < groupLevel)
      {
        int childCnt;
        for (childCnt = idx - 1; childCnt >= 0; childCnt--)
        {
          PmAppTreeNode childNode =
            (PmAppTreeNode)currNode.getChildAt(childCnt);

          if (!childNode.isGroup() || childNode.getGroupLevel() >= groupLevel)
            break;
        }
        idx = childCnt + 1;
      }

      currNode.insert(group, idx);
    }

    return group;
  }


  protected String handleFlatCodeGroup(String attr)
  {
    String[] codeStr = attr.split(":");

    if (codeStr.length == 2)
      return codeStr[0] + "Id:" + codeStr[1];

    return attr;
  }


  protected PmAppTreeNode createFlatGroupNode(BusinessObject ohid,
    GroupSpec gspec, BusinessObject groupRowBO, int groupLevel,
    Object idValue) throws PhoenixException
  {
    String idField = gspec.getDisplayField();
    String displayValue = null;
    FieldDef fdef = ohid.getBODef().findField(idField.replace(':', '_'));

    String interval = gspec.getGroupInterval();

    if (fdef != null)
    {
      if (fdef.getLogicalType() == FieldType.STRING)
        displayValue = ohid.getRawString(idField);
      else
      {
        if (FieldType.isDateType(fdef.getLogicalType()) && interval != null &&
          interval.length() > 0 && !interval.equals("null"))
        {
          Calendar cal = new GregorianCalendar();
          Timestamp ts = (Timestamp)ohid.getRawValue(idField);

          if (ts != null)
          {
            cal.setTime(ts);
            convertDateToInterval(cal, interval);
            displayValue = getDateIntervalDisplayValue(cal, interval);
          }
          else
          {
            displayValue =
              EncodingUtil.decodeHTML(ohid.getValue(idField));
          }
        }
        else
        {
          // copy the raw value of the display field
          // into the GroupRowBO and pull out the formatted value
          Object value = ohid.getRawValue(idField);
          groupRowBO.setRawValue(idField, value);
          displayValue =
            EncodingUtil.decodeHTML(groupRowBO.getValue(idField));
        }
      }
    }

    // If the display value is empty and is a UDF field without display values,
    //  use the id value
    if ((displayValue == null || displayValue.length() == 0) &&
      idField.startsWith("UDF"))
    {
      if (fdef != null && !fdef.getDisplayValueFlag())
      {
        if (UDFCalculations.isInvalidValue(idValue))
          displayValue = "-- -- --";
        else
          displayValue = idValue.toString();
      }
    }

    return createTreeNode(groupRowBO, idValue, displayValue, gspec, groupLevel,
      true);
  }


  protected void convertDateToInterval(Calendar cal, String interval)
  {
  }


  protected String getDateIntervalDisplayValue(Calendar cal, String interval)
  {
    String date = "";

    try
    {
      if (interval.equals(DAY_INTERVAL) || interval.equals(WEEK_INTERVAL))
        date = m_session.getFormatter().dateToString(cal.getTime(),
          2, false);

      else if (interval.equals(WEEK_OF_YEAR_INTERVAL))
      {
        String weekNum = String.valueOf(cal.get(Calendar.WEEK_OF_YEAR));
        int year = cal.get(Calendar.YEAR);

        if (!CalendarUtil.doesWeekEndInSameYear(cal))
          year++;

        date = m_session.getStringLocalizer().
          getFormattedLocalString("gantt.group.interval.weekofyear",
          new Object[]{weekNum, String.valueOf(year)});
      }

      else if (interval.equals(MONTH_INTERVAL))
      {
        SimpleDateFormat dFormat = new SimpleDateFormat("MMMMM yyyy");
        date = dFormat.format(cal.getTime());
      }

      else if (interval.equals(YEAR_INTERVAL))
        date = String.valueOf(cal.get(Calendar.YEAR));

      else if (interval.equals(QUARTER_INTERVAL))
      {
        int quarter = cal.get(Calendar.MONTH) / 3 + 1;//month is zero-based
        date = m_session.getStringLocalizer().getFormattedLocalString(
          "txt.quarter" + quarter,
          new String[]{String.valueOf(cal.get(Calendar.YEAR))});
      }
      else if (interval.equals(FINANCIAL_PERIOD_INTERVAL))
      {
        if (m_financialPeriodHelper == null || m_financialPeriodHelper.isInvalid())
          date = m_session.getFormatter().dateToString(cal.getTime());
        else
        {
          if (m_financialPeriodHelper.isDateWithinAnyFinancialPeriod(cal.getTime()))
            date = m_financialPeriodHelper.getFinancialPeriodLabel(cal.getTime());
          else
            date = m_session.getStringLocalizer().getLocalString("gantt.group.noperiod");
        }
      }
    }
    catch (PhoenixException pe)
    {
      pe.printStackTrace();
    }

    return date;
  }


  protected void setGroupRowBOInfo(BusinessObject boObject)
    throws PhoenixException
  {
    if (m_sharedPrmRowSet != null)
    {
      try
      {
        int rowId = m_sharedPrmRowSet.addNew();
        boObject.setBOValue(m_sharedPrmRowSet, rowId);
        boObject.setUsedAsReadOnly(true);
      }
      catch (Exception ex)
      {
        // failures to attach the shared row set are ignored
      }
    }
    else
    {
      boObject.setObjectId(ObjectId.fromString("1"));
    }

    if (m_rollupCalendarHrs != null)
      boObject.setHoursPerPeriod(m_rollupCalendarHrs);

    // import udf information
    boObject.getBODef().importUDFFieldDefs(m_udfFieldDefs);
  }


  private String[] makeSameLength(Object[] idTokens, String[] nameTokens)
  {
    String[] lengthAjustedNamesArray = new String[idTokens.length];

    System.arraycopy(nameTokens, 0, lengthAjustedNamesArray, 0,
      nameTokens.length);

    for (int outstandingCnt = nameTokens.length;
      outstandingCnt < idTokens.length; outstandingCnt++)
    {
      lengthAjustedNamesArray[outstandingCnt] = "";
    }

    return lengthAjustedNamesArray;
  }


  private String[] parseDelimitedValues(String vals)
  {
    if (vals != null)
      return vals.split(DELIMITER, -1);
    else
      return new String[0];
  }


  public PmAppTreeNode getRootNode()
  {
    return m_rootNode;
  }


  public static List<Group> getGroupList(String groups)
  {
    List<Group> groupList = new ArrayList<Group>();

    if (groups != null && groups.trim().length() > 0)
    {
      String[] list = groups.split(";");
      for (String oneGroup : list)
      {
        StringTokenizer groupTok = new StringTokenizer(oneGroup, ",");

        // default all the values so they can be empty at times
        String fieldName = "";
        String bgColor = "";
        String direction = SortOrder.ASCENDING.toString();
        String fgColor = "28";
        String toLevel = "0";
        String dateInterval = "";

        // now assign new values if present
        if (groupTok.hasMoreTokens())
          fieldName = groupTok.nextToken();
        if (groupTok.hasMoreTokens())
          bgColor = groupTok.nextToken();
        if (groupTok.hasMoreTokens())
          direction = groupTok.nextToken();
        if (groupTok.hasMoreTokens())
          fgColor = groupTok.nextToken();
        if (groupTok.hasMoreTokens())
          toLevel = groupTok.nextToken();
        if (groupTok.hasMoreTokens())
          dateInterval = groupTok.nextToken();

        groupList.add(
          new Group(fieldName, toLevel, bgColor, fgColor, direction, dateInterval));
      }
    }

    return groupList;
  }


  public static String generateGroupString(List<Group> groupList)
  {
    // convert groups to a ';' separated string
    StringBuilder groupString = new StringBuilder();

    if (groupList != null)
    {
      for (Group group : groupList)
      {
        if ((groupString.length() > 0))
          groupString.append(';');

        groupString.append(group.toString());
      }
    }

    return groupString.toString();
  }


  public void setFirstDayOfWeek(int firstDayOfWeek)
  {
    m_firstDayOfWeek = firstDayOfWeek;
  }


  public void setFinancialPeriodHelper(FinancialPeriodHelper helper)
  {
    m_financialPeriodHelper = helper;
  }

  
  /**
   * @return a non null value if validation failed. The return value is the key into the localized strings
   * describing the error.
   */
  public static String validateGroups(List<Group> groupList)
  {
    String hierarchyField = "";
    boolean foundOne = false;
    int countPastFields = 0;

    // find duplicates and check for two hierarchies
    for (int i = 0; i < groupList.size(); i++)
    {
      Group group = groupList.get(i);

      // check if I am a field that appears after a hierarchical field
      if (countPastFields > 0)
        countPastFields--;
      else
      {
        String fieldName = group.getFieldName();

        // if my text field would overwrite the parent, thats just as bad as two hierarchies
        if (hierarchyField.equals(fieldName))
          return "actgrouperr.duplicategroup";

        // if any other group has the same field, that is a problem
        if (isDuplicateGroup(groupList, i, fieldName))
          return "actgrouperr.duplicategroup";

        // can't have two hierarchies
        int toLevel = Integer.parseInt(group.getToLevel());
        if ((toLevel > 0) && foundOne)
          return "actgrouperr.onehierarchyallowed";

        // if it's a toLevel of all, set the size
        toLevel = toLevel == ALL_LEVEL ? groupList.size() - i : toLevel;

        if (toLevel > 0)
        {
          foundOne = true;
          hierarchyField = group.getFieldName();
          countPastFields = toLevel -1;  // 1 field is as good as 0
        }
      }
    }

    //Valid
    return null;
  }

  private static boolean isDuplicateGroup(List<Group> groupList, int index, String fieldName)
  {
    int countPastFields = 0;

    // look for another group with the same field
    for (int i = 0; i < groupList.size(); i++)
    {
      Group group = groupList.get(i);
      // check if I am a field that appears after a hierarchical field
      if (countPastFields > 0)
        countPastFields--;
      else
      {
        int toLevel = Integer.parseInt(group.getToLevel());

        // if it's a toLevel of all, set the size
        toLevel = toLevel == ALL_LEVEL ? groupList.size() - i : toLevel;

        if (toLevel > 0)
          countPastFields = toLevel -1;  // 1 field is as good as 0

        if (i != index && fieldName.equals(group.getFieldName()))
            return true;
      }
    }

    return false;
  }
}
