/*
 * Adapts the generic Picklist for the open dialogs. Both lists get 20-pixel rows, and the base
 * class's handler hook installs an OpenDialogPicklistHandler plus a search helper over the
 * available items. A node counts as selectable only when its item allows it and is not already
 * chosen.
 */
package com.pelsavia.pvapplets.common.opendialogs;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.picklist.Picklist;
import com.pelsavia.pvapplets.common.picklist.PicklistSearchHelper;
import com.pelsavia.pvapplets.common.picklist.PicklistTableModel;

import java.util.List;
import java.util.Properties;

import javax.swing.tree.DefaultTreeModel;

/**
 * Picklist used by the open dialogs.
 * 
 */
public class OpenDialogPicklist extends Picklist {
  private static final long serialVersionUID = -8356823506926131642L;

  public OpenDialogPicklist(final List<? extends Item> availableItems,
      final List<Item> selectedItems, final Properties properties,
      final StringLocalizer localizer) {
    super(availableItems, selectedItems, properties, localizer);
    m_availableList.setRowHeight(20);
    m_selectedList.setRowHeight(20);
  }

  /**
   * Initializes the handler and search helper.
   */
  @Override
  protected void initHandler() {
    // The two casts require the lists to hold a DefaultTreeModel and a PicklistTableModel. The
    // search helper is built second because it takes the new handler.
    m_handler = new OpenDialogPicklistHandler((DefaultTreeModel) m_availableList.getModel(),
        (PicklistTableModel) m_selectedList.getModel(), m_localizer);
    m_searchHelper = new PicklistSearchHelper(m_handler, m_availableItems,
        m_localizer.getLocale());
  }

  @Override
  protected boolean isNodeSelectable(Object currentNodeItem,
      List<Item> selectedItems) {
    // contains relies on Item equality, so an equal item already selected blocks this node even if
    // it is a different instance.
    if (((Item) currentNodeItem).isSelectable()
        && !selectedItems.contains(currentNodeItem)) {
      return true;
    }
    return false;
  }
}
