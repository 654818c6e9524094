package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * This implementation of {@link BOTableRowImpl} is designed to track the 
 * state of the CHECKBOX_COL column, whose data is not coming from Business Objects, 
 * so an override on {@link #setValue(Object, String)} is necessary to provide the
 * {@link ERPTableRow} with ability to fire out the {@link #fireERPRowEvent()} which
 * perform an {@link ERPTableRowListener#checkBoxChange()} to indicate the state has 
 * been changed. 
 * 
 *
 */
public class ERPTableRow extends BOTableRowImpl
{
  /**
   * This column name is handled locally by the row and never reaches the business object.
   */
  public static final String CHECKBOX_COL = "checkboxcolumn";
  private boolean m_state = false;

  //List of Listeners for ERPTableRow Events
  private  List<ERPTableRowListener> m_listeners = new ArrayList<ERPTableRowListener>();

  
  @Override
  public Object getValue(String fieldName)
  {
    // A null field name throws a NullPointerException here rather than falling through to the
    // parent.
    if(fieldName.equals(CHECKBOX_COL))
      return Boolean.valueOf(m_state);
    
    return super.getValue(fieldName);
  }
  
  @Override
  public void setValue(Object value, String fieldName)
  {
    // Plain setValue calls count as cell edits, so they always notify listeners.
    setValue(value, fieldName, true);
  }//end of setValue(Object, String)
  
  /**
   * 
   * @param value new value -- maybe from the Heading Editor or individual Cell Editor
   * @param fieldName indicates the Column performing the action
   * @param cellEditor "true if not coming from the column header editor"
   */
  public void setValue(Object value, String fieldName, boolean cellEditor)
  {
    if(fieldName.equals(CHECKBOX_COL))
    {
      // Non-Boolean values are parsed from their string form, so any text other than "true",
      // ignoring case, clears the state; a null value throws a NullPointerException.
      if(value instanceof Boolean)
        m_state = (Boolean)value;
      else
        m_state = Boolean.parseBoolean(value.toString());
      
      // Updates from the header editor set the state silently, so a header-wide change does not
      // fire one event per row.
      if(cellEditor)
        fireERPRowEvent();
    }//end of this Column
    else
      super.setValue(value, fieldName);
  }//end of setValue(Object, String, boolean)


  public void addERPRowListener(ERPTableRowListener listener)
  {
    m_listeners.add(listener);
  }//end of addERPRowListener(ERPTableRowListener)

  public void removeERPRowListener(ERPTableRowListener listener)
  {
    m_listeners.remove(listener);
  }//end of removeERPRowListener(ERPTableRowListener)

  /**
   * Calls {@link ERPTableRowListener#checkBoxChange()} to indicate that its current
   * state has been changed.
   */
  public void fireERPRowEvent()
  {
    // A listener that adds or removes listeners from within checkBoxChange causes a
    // ConcurrentModificationException in this loop.
    for(ERPTableRowListener listener : m_listeners)
      listener.checkBoxChange();
  }//end of fireERPRowEvent()

}//end of class
