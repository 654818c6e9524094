/*
 * Builds display labels for activity list columns and for group-by band titles. loadColumnLabels
 * walks the displayable column names. Plain fields are localized through the session's string
 * localizer under the "fld.Activity." prefix. Numeric ids are collected from activity code and UDF
 * column names, and more ids are added from the group specs. loadTypeLabels then fills the two
 * id-to-label maps. Last come fixUpFieldLabels and fixUpDisplayInfo, which read those maps, so
 * they must run only after both loadTypeLabels calls.
 */
package com.pelsavia.pvapplets.gantt.pmapp.actlist;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.guisupport.AbstractLabelHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityFieldsLabelHelper extends AbstractLabelHelper
{
  /**
   * Table segment of the localization keys, so a plain column "Name" is looked up as
   * "fld.Activity.Name".
   */
  public static final String ACTIVITY_TABLE_NAME = "Activity"; 

  /**
   * Matches the three activity code column forms, each with an optional "Id" suffix, then a colon
   * and digits, e.g. "ProjectActivityCodeTypeId:12"; the text after the colon is the code type id.
   */
  private static final String ACTIVITY_CODE_FIELD_PATTERN =
    "((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?:[0-9]+"; 

  /**
   * Code type id to label, filled by loadTypeLabels and read by both fix-up methods.
   */
  protected Map<String, String> m_activityCodeLabelMap = new HashMap<String, String>();

  public ActivityFieldsLabelHelper(PSessionCommands session,
                                   GroupColumnHelper groupColumnHelper,
                                   List<String> displayableColumns)
  {
    super(session, groupColumnHelper, displayableColumns);
  }

  public void loadColumnLabels()
  {
    // With no columns nothing is loaded at all, so group band titles are left as they were too.
    if(m_displayableColumns.isEmpty())
    {
      return;
    }

    List<String> udfIds = new ArrayList<String>();
    List<String> activityCodes = new ArrayList<String>();
    Iterator<String> it = m_displayableColumns.iterator();
    String columnName;
    String id;
    while(it.hasNext())
    {
      columnName = it.next();
      // For "ActivityCodeType:42" the id is "42". An empty label is added here so the label list
      // keeps one entry per column index for fixUpFieldLabels to overwrite.
      if(columnName.matches(ACTIVITY_CODE_FIELD_PATTERN))
      {
        id = columnName.substring(columnName.indexOf(':') + 1);
        activityCodes.add(id);

        // placeholder, filled in by fixUpFieldLabels
        m_displayableColumnLabels.add("");
      }
      else if (columnName.matches("((UDF)|(UDFTypeId)):[0-9]+"))
      {
        id = columnName.substring(columnName.indexOf(':') + 1);
        udfIds.add(id);

        // placeholder, filled in by fixUpFieldLabels
        m_displayableColumnLabels.add("");
      }
      else
      {
        
        m_displayableColumnLabels.add(m_session.getStringLocalizer().getLocalString(
          "fld." + ACTIVITY_TABLE_NAME + "." + columnName));
      }
    }

    
    GroupSpec[] groupSpecs = m_groupColumnHelper.getGroupSpecs();
    String groupField;
    // Group-by fields may name codes or UDFs that are not shown as columns. Their ids are added
    // once each so band titles can be labelled as well.
    for(int i = 0; i < groupSpecs.length; i++)
    {
      groupField = groupSpecs[i].getIdField();
      if(groupField.matches(ACTIVITY_CODE_FIELD_PATTERN))
      {
        id = groupField.substring(groupField.indexOf(':') + 1);
        if(!activityCodes.contains(id))
        {
          activityCodes.add(id);
        }
      }
      else if (groupField.matches("((UDF)|(UDFTypeId)):[0-9]+"))
      {
        id = groupField.substring(groupField.indexOf(':') + 1);
        if(!udfIds.contains(id))
        {
          udfIds.add(id);
        }
      }
    }
        
    // Both maps must be filled before the fix-ups below read them.
    loadTypeLabels("UserDefinedFieldType", "UDFTypeId", "UDFTypeLabel",
                   udfIds, m_udfLabelMap);

    loadTypeLabels("ActivityCodeType", "ActivityCodeTypeId",
                   "ActivityCodeType", activityCodes, m_activityCodeLabelMap);

    fixUpFieldLabels();
    fixUpDisplayInfo();
  }

  /**
   * Code and UDF groups take their band title from the matching map. Because that is a map lookup,
   * an id with no entry gives a null title. Other group fields are localized the same way as plain
   * columns.
   */
  private void fixUpDisplayInfo()
  {
    GroupDisplayInfo[] displayInfo = m_groupColumnHelper.getDisplayInfo();
    String groupField;
    String id;
    Map<String, String> labelMap;
    for(int i = 0; i < displayInfo.length; i++)
    {
      groupField = displayInfo[i].getGroupByField();
      id = null;
      labelMap = null;

      if (groupField.matches(ACTIVITY_CODE_FIELD_PATTERN))
      {
        id = groupField.substring(groupField.indexOf(':') + 1);
        labelMap = m_activityCodeLabelMap;
      }
      else if(groupField.matches("((UDF)|(UDFTypeId)):[0-9]+"))
      {
        id = groupField.substring(groupField.indexOf(':') + 1);
        labelMap = m_udfLabelMap;
      }
      else
      {
        displayInfo[i].m_bandTitle = m_session.getStringLocalizer().getLocalString(
          "fld." + ACTIVITY_TABLE_NAME + "." + groupField);
      }
      if(id != null)
      {
        displayInfo[i].m_bandTitle = labelMap.get(id);
      }
    }
  }

  /**
   * Replaces the empty placeholders left by loadColumnLabels, matching by index, so the label list
   * must stay in step with m_displayableColumns. Plain columns keep their localized label.
   */
  private void fixUpFieldLabels()
  {
    String columnName;
    String id;
    for(int i = 0; i < m_displayableColumns.size(); i++)
    {
      columnName = m_displayableColumns.get(i);

      if(columnName.matches(ACTIVITY_CODE_FIELD_PATTERN))
      {
        id = columnName.substring(columnName.indexOf(':') + 1);
        m_displayableColumnLabels.set(i, m_activityCodeLabelMap.get(id));
      }
      else if(columnName.matches("((UDF)|(UDFTypeId)):[0-9]+"))
      {
        id = columnName.substring(columnName.indexOf(':') + 1);
        m_displayableColumnLabels.set(i, m_udfLabelMap.get(id));
      }
    }
  }
}
