/*
 * Table model for assignment rows. A cell is editable only when a model-wide edit switch and
 * per-field rules tied to the current tree node both allow it. updateNode repoints the rules, so
 * later checks use the node last passed in. Rows sort with the comparator given at construction,
 * and a fixed array holds user-column labels for rate types.
 */
package com.pelsavia.pvapplets.activities.assignment;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.UserColumn;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.rules.AssignmentRules;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AssignmentTableModel extends BOTableModel
{
  private static final long serialVersionUID = 4099161022419009135L;
  
  private AssignmentRules  m_rules;
  private String[]         m_rateTypeLabels = new String[5];
  private boolean          m_canEdit;
  private Comparator<BOTableRow>  m_comparator;

  public AssignmentTableModel(List<FieldColumn> columns, AssignmentRules rules, boolean canEdit, 
    Comparator<BOTableRow> comparator)
  {
    super(columns);
    m_rules = rules;
    m_canEdit = canEdit;
    m_comparator = comparator;
  }
  
  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    // Short-circuits, so when editing is switched off the rules are never consulted.
    return m_canEdit && m_rules.isFieldEditable(getColumnFieldName(columnIndex), getTableRow(rowIndex));
  }
  
  public void setCanEdit(boolean canEdit)
  {
    m_canEdit = canEdit;
  }
  
  public void setRateTypeLabels(Set<UserColumn> ucs)
  {
    // Labels fill the array from index 0 in the set's iteration order; slots beyond the set's size
    // keep whatever they held before.
    Iterator<UserColumn> it = ucs.iterator();
    int i =0;
    try
    {
      while(it.hasNext())
      {
        UserColumn uc = it.next();
        m_rateTypeLabels[i] = uc.getUserColumnLabel();
        i++;
      }
    }
    catch (PhoenixException pe)
    {
      // A failing label lookup stops the fill and leaves the labels already written in place.
      pe.printStackTrace();
    }
  }
  
  public String[] getRateTypeLabels()
  {
    return m_rateTypeLabels;
  }
  
  public void updateNode(ActivityGanttTreeNode node)
  {
    m_rules.setCurrentNode(node);
  }
  
  @Override
  public void sortList()
  {
    // Sorts the shared row list in place, then notifies listeners so the view redraws every row.
    Collections.sort(m_rows, m_comparator);
    fireTableDataChanged();
  }
}
