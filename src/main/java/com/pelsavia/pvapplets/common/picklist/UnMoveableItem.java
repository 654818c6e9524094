package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.guisupport.common.ItemImpl;

/**
 * KeyedValue of items that are not moveable by user.
 *
 */
public class UnMoveableItem extends ItemImpl
{
  private static final long serialVersionUID = 187290515882250154L;

  /**
   * The table model keeps these items at the top when sorting and never removes them.
   */
  public UnMoveableItem(String keyValue, String displayValue)
  {
    super(keyValue, displayValue);
  }
}
