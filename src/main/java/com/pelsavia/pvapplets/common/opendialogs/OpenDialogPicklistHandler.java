/*
 * Narrows the picklist handler's selection step so that only items marked selectable reach the
 * selected-items table model; other nodes are skipped silently.
 */
package com.pelsavia.pvapplets.common.opendialogs;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.picklist.PicklistHandler;
import com.pelsavia.pvapplets.common.picklist.PicklistTableModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Picklist handler that only selects items which are selectable.
 * 
 */
public class OpenDialogPicklistHandler extends PicklistHandler {
  public OpenDialogPicklistHandler(final DefaultTreeModel treeModel,
      final PicklistTableModel tableModel, final StringLocalizer localizer) {
    super(treeModel, tableModel, localizer);
  }

  /*
   * Overridden method here to check if the item in the node is selectable.
   * 
   */
  @Override
  public void selectItems(final List<DefaultMutableTreeNode> nodes) {
    // Null or empty input returns early without touching the table model.
    if (nodes == null || nodes.isEmpty())
      return;

    List<Item> selectedItems = new ArrayList<Item>();
    for (DefaultMutableTreeNode node : nodes) {
      Item item = (Item) node.getUserObject();

      if (item.isSelectable()) {
        selectedItems.add(item);
      }
    }
    // All qualifying items are added in one call; for example, three nodes of which one is
    // selectable add just that item, and if none qualify an empty list is passed.
    m_tableModel.addItems(selectedItems);
  }
}
