package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.pvapplets.gantt.ExcelExportHelper;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import java.util.List;

/**
 * ExcelExportHelper with custom field conversion applied to handle group
 * and sort by columns.
 * 
 *
 */
public class ScorecardExcelExportHelper extends ExcelExportHelper
{
  private final GroupColumnHelper m_groupColHelper;
  
  private static final String PROJECT_CODE = "ProjectCode_";
  /**
   * Matches names such as "ProjectCode_12" or "ProjectCodeId_12" after ':' has been replaced by
   * '_'.
   */
  private static final String PROJECT_CODE_PATTERN = "(ProjectCode)(Id)?_[0-9]+";
  
  public ScorecardExcelExportHelper(List<GanttTreeNode> nodes,
    String[] exportableColumns, boolean showRoleRollup,
    RemoteDataStore dataStore)
  {
    super(nodes, exportableColumns, showRoleRollup, dataStore);
    
    m_groupColHelper = (GroupColumnHelper) m_dataStore
        .getProperty("group_column_helper");
  }
  
  protected String getFieldValue(GanttTreeNode wbsNode, String fieldName)
    throws PhoenixException
  {
    fieldName = convertFieldName(fieldName);
    return super.getFieldValue(wbsNode, fieldName);
  }
  
  /**
   * Converts a group column field name to its title field, replacing ':'
   * with '_' and reducing project code fields to "ProjectCode_" plus the
   * number.
   * 
   * @param fieldName the field name to convert
   * @return the converted field name
   */
  private String convertFieldName(String fieldName)
  {
    // The title field is resolved first, so the ':' replacement and the pattern apply to the title
    // name, not the group column name.
    fieldName = m_groupColHelper.getTitleField(fieldName);
    fieldName = fieldName.replace(":", "_");
    if (fieldName.matches(PROJECT_CODE_PATTERN))
    {
      // For "ProjectCodeId_12" the split gives ["ProjectCodeId", "12"], so the result is
      // "ProjectCode_12".
      String[] tmp = fieldName.split("_");
      fieldName = PROJECT_CODE + tmp[1];
    }
    
    return fieldName;
  }

}
