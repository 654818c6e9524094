package com.pelsavia.pvapplets.users.editors;

import com.jidesoft.grid.StringCellEditor;

/**
 * String cell editor used for the users tree
 */
public class UsersTreeCellEditor extends StringCellEditor
{
  
  /**
   * Adds nothing to StringCellEditor apart from its own type.
   */
  private static final long serialVersionUID = 4587739259416079888L;

}
