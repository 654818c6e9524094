package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.guisupport.common.Item;

import java.util.EventObject;

/**
 * Event indicating that the selection has changed in a picklist tree.
 */
public class PicklistSelectionChangedEvent extends EventObject
{
  private static final long serialVersionUID = 3153796580723100432L;
  
  /**
   * Either item may be null when nothing was or is selected.
   */
  private Item m_oldItem;
  private Item m_newItem;
  
  /**
   * Construct an event.
   * @param source The source that fired the event.
   * @param oldItem The old selected Item.
   * @param newItem The new selected Item.
   */
  public PicklistSelectionChangedEvent(Object source, Item oldItem, Item newItem)
  {
    // EventObject rejects a null source.
    super(source);
    
    m_oldItem = oldItem;
    m_newItem = newItem;
  }

  /**
   * Get the old selected Item.
   * @return the old selected Item, <code>null</code> if none was previously
   *         selected.
   */
  public Item getOldItem()
  {
    return m_oldItem;
  }

  /**
   * Get the newly selected Item.
   * @return the new selected Item, <code>null</code> if none is now
   *         selected.
   */
  public Item getNewItem()
  {
    return m_newItem;
  }
}
