package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.guisupport.common.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for the right hand side picklist.
 *
 */
public class PicklistTableModel extends AbstractTableModel
{
  private static final long serialVersionUID = 7782591749367508039L;

  private final static List<Item> EMPTY_LIST = new ArrayList<Item>();
  
  private final List<Item> m_items = new ArrayList<Item>();
  
  /**
   * Create the table model.
   * @param items optional initial list of items. Can be <code>null</code>.
   * @param maxItemCount maximum number of items.
   */
  public PicklistTableModel(List<Item> items, int maxItemCount)
  {
    m_maxItemCount = maxItemCount;
    if (items != null)
      m_items.addAll(items);
  }
  
  @Override
  public int getRowCount()
  {
    return m_items.size();
  }
  
  @Override
  public int getColumnCount()
  {
    return 1;
  }

  public List<Item> getItems()
  {
    return m_items;
  }

  /**
   * Sort the table by display value. Unmoveable items are kept at the top.
   * @param ascending if <code>true</code> sort ascending, otherwise descending.
   */
  public void sort(final boolean ascending)
  {
    Item[] items = m_items.toArray(new Item[m_items.size()]);
    Arrays.sort(items, new Comparator<Object>()
    {
      @Override
      public int compare(Object o1, Object o2)
      {
        if (o1 instanceof UnMoveableItem || o2 instanceof UnMoveableItem)
        {
          // Unmoveable items sort before all others in either direction, since the ascending flag
          // is applied only to display value results below. Two unmoveable items compare equal, so
          // the stable sort keeps their relative order.
          int returnValue = 9999999;
          if (o1 instanceof UnMoveableItem && o2 instanceof UnMoveableItem)
            returnValue = 0;
          else if (o1 instanceof UnMoveableItem)
            returnValue = -returnValue;
          
          return returnValue;
        }
        
        Item item1 = (Item)o1;
        Item item2 = (Item)o2;
       
        // Display values are compared with String.compareTo, so ordering is case sensitive and a
        // null display value throws.
        int result = item1.getDisplayValue().compareTo(item2.getDisplayValue());
        return ascending ? result : -result;
      }
    });
    
    m_items.clear();
    m_items.addAll(Arrays.asList(items));
    
    fireTableDataChanged();
  }
  
  /**
   * Add a list of Items to the right side table.
   * @param moreItems list of Items. Can be <code>null</code>.
   */
  public void addItems(List<Item> moreItems)
  {
    // Nothing is added once the model holds maxItemCount items; items already present are skipped,
    // and a partial batch is cut off at the limit.
    if (moreItems == null || moreItems.isEmpty() || m_items.size() >= m_maxItemCount)
      return;

    int currentRowCount = m_items.size();
    int newCount = 0;
    for (Item item : moreItems)
    {
      if (!m_items.contains(item) && m_items.size() < m_maxItemCount)
      {
        m_items.add(item);
        ++newCount;
      }
    }
    
    // Inserted rows are always contiguous at the end, so one insert event covers them, e.g. 3
    // existing rows plus 2 new gives rows 3 to 4.
    if (newCount > 0)
      fireTableRowsInserted(currentRowCount, currentRowCount + newCount - 1);
  }

  @Override
  public Class<?> getColumnClass(int i)
  {
    return Item.class;
  }
  
  /**
   * Move the selected rows up.
   * @param selectedRows indices of selected rows. Can be <code>null</code>
   * @return <code>true</code> if move is OK. The move is not allowed when
   *         the selected row is for the first item or all the items are
   *         selected, or no row is selected.
   */
  public boolean moveUp(int[] selectedRows)
  {
    if (isEmpty(selectedRows) || (m_items.size() == 1) || selectedRows.length == m_items.size())
      return false;
    
    // The caller's array is sorted in place, so its order changes after this call.
    Arrays.sort(selectedRows);
    if (selectedRows[0] == 0)
      return false;
    
    // When the selection has gaps, only the first selected item moves; the rest stay where they
    // are.
    if (!isSequential(selectedRows))
    {
      Item item = m_items.get(selectedRows[0]);
      m_items.remove(item);
      m_items.add(selectedRows[0] - 1, item);
    }
    else
    {
      List<Item> items = new ArrayList<Item>();
      for (int i : selectedRows)
        items.add(m_items.get(i));
      
      // removeAll drops every equal item, so the block is found by equality, not by index.
      m_items.removeAll(items);
      // The block is reinserted one slot above its old start, e.g. rows 2 to 4 become rows 1 to 3.
      m_items.addAll(selectedRows[0] - 1, items);
    }

    fireTableDataChanged();
    return true;
  }

  /**
   * Move the selected rows down.
   * @param selectedRows indices of selected rows. Can be <code>null</code>
   * @return <code>true</code> if move is OK. The move is not allowed when
   *         the selected row is for the last item or all the items are
   *         selected, or no row is selected.
   */
  public boolean moveDown(int[] selectedRows)
  {
    if (isEmpty(selectedRows) || (m_items.size() == 1) || selectedRows.length == m_items.size())
      return false;
    
    Arrays.sort(selectedRows);
    // A selection that already contains the last row cannot move down.
    if (selectedRows[selectedRows.length - 1] == m_items.size() - 1)
      return false;

    if (!isSequential(selectedRows))
    {
      Item item = m_items.get(selectedRows[0]);
      m_items.remove(item);
      m_items.add(selectedRows[0] + 1, item);
    }
    else
    {
      List<Item> items = new ArrayList<Item>();
      for (int i : selectedRows)
        items.add(m_items.get(i));
      
      m_items.removeAll(items);
      // After the block is removed, inserting at its old start plus one puts it one row lower,
      // e.g. rows 1 to 2 become rows 2 to 3.
      m_items.addAll(selectedRows[0] + 1, items);
    }
    
    fireTableDataChanged();
    return true;
   }

  /**
   * Returns true only when the sorted indices form an unbroken run, such as 4, 5, 6.
   */
  private boolean isSequential(int[] selectedRows)
  {
    int row = selectedRows[0];
    boolean sequential = true;
    for (int i : selectedRows)
    {
      if (i != row)
      {
        sequential = false;
        break;
      }
      
      ++row;
    }
    
    return sequential;
  }
  
  private boolean isEmpty(int[] selectedRows)
  {
    return (selectedRows == null || selectedRows.length == 0);
  }
  /**
   * Remove the items at the given row indices. Unmoveable items are kept.
   * @param selectedRows indices to remove.
   * @return a list of removed Items, in descending row order.
   */
  public List<Item> removeItems(int[] selectedRows)
  {
    // The shared empty list is returned, so callers must not add to it.
    if (isEmpty(selectedRows))
      return EMPTY_LIST;
    
    Arrays.sort(selectedRows);
    
    List<Item> result = new ArrayList<Item>();
    // Removing from the highest index down keeps the lower indices valid while the list shrinks.
    for (int i = selectedRows.length - 1; i >= 0; --i)
    {
      Item item = m_items.get(selectedRows[i]);
      if (!(item instanceof UnMoveableItem))
        result.add(m_items.remove(selectedRows[i]));
    }
    
    fireTableDataChanged();

    return result;
  }
 
  /**
   * Get the selected items.
   * @param selectedRows indices to select rows. Can be <code>null</code>.
   * @return list of Items in the same order as indices. Never <code>null</code>.
   */
  public List<Item> getSelectedItems(int[] selectedRows)
  {
    if (isEmpty(selectedRows))
      return EMPTY_LIST;
    
    List<Item> result = new ArrayList<Item>();
    // Indices are not checked, so an index outside the list throws.
    for (int i : selectedRows)
      result.add(m_items.get(i));
    
    return result;
  }
 
  @Override
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    // Out-of-range rows give null instead of an exception.
    if (rowIndex >= 0 && rowIndex < m_items.size())
      return m_items.get(rowIndex);
    
    return null;
  }

  /**
   * Remove all rows from the model.
   */
  public void removeAllItems()
  {
    m_items.clear();
    
    fireTableDataChanged();
  }
  
  private final int m_maxItemCount;
}
