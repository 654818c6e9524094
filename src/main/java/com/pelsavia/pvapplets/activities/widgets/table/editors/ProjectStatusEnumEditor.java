/*
 * An enum cell editor that offers every project status except REQUESTED, removing it from both the
 * stored values and the shown labels.
 */
package com.pelsavia.pvapplets.activities.widgets.table.editors;

import com.pelsavia.enm.ProjectStatusCode;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.widgets.table.editors.TableCellEnumEditor;

import java.util.ArrayList;
import java.util.List;

public class ProjectStatusEnumEditor extends TableCellEnumEditor
{

  private static final long serialVersionUID = 2208817071489053279L;

  protected String[] getEnumValues(EnumType enm)
  {
    List<String> enumList = new ArrayList<String>();
    for (String s : enm.getEnumValues())
    {
      if (!s.equals(ProjectStatusCode.REQUESTED.toString()))
      {
        enumList.add(s);
      }
    }

    return enumList.toArray(new String[enumList.size()]);
  }

  protected String[] getDisplayValues(EnumType enm)
  {
    List<String> enumList = new ArrayList<String>();
    String[] displayValues = enm.getEnumDescriptions();
    for (int i = 0; i < displayValues.length; i++)
    {
      // Each label is dropped by the index of its value, so a REQUESTED entry at position 1 of 4
      // removes the matching label and both arrays end with 3 entries.
      if (!enm.getValueAt(i).equals(ProjectStatusCode.REQUESTED.toString()))
      {
        enumList.add(displayValues[i]);
      }
    }

    return enumList.toArray(new String[enumList.size()]);

  }

}
