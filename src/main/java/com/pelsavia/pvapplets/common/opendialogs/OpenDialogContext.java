/*
 * Holds one process-wide context that the open-dialog items reach through getInstance: the data
 * handler that loads children, the opener, the current panel and the user settings. The settings
 * decide how TOs become items: the last label type sets each item's display type, and the last
 * group picks the group class.
 */
package com.pelsavia.pvapplets.common.opendialogs;

import com.pelsavia.guisupport.common.Item;
import com.pelsavia.to.common.BaseTO;
import com.pelsavia.to.common.SettingsTO;
import com.pelsavia.to.portfolios.PortfolioTO;

import java.util.ArrayList;
import java.util.List;

/** Shared state of the open dialogs: data handler, opener, current panel and settings. */
public class OpenDialogContext
{
  /** Acts on the page hosting the dialog. */
  public interface ItemOpener
  {
    void toggleHelp();
    void dispose();
    void gotoOpenedItems(String url);
  }

  private static OpenDialogContext s_instance = new OpenDialogContext();

  private OpenDialogDataHandler m_handler;
  private ItemOpener m_itemOpener;
  private OpenDialogPanel m_openDialog;
  private SettingsTO m_settings;

  public static OpenDialogContext getInstance() { return s_instance; }

  public OpenDialogDataHandler getHandler() { return m_handler; }
  public ItemOpener getItemOpener() { return m_itemOpener; }
  public void setOpenDialog(OpenDialogPanel panel) { m_openDialog = panel; }
  public SettingsTO getSettings() { return m_settings; }
  public void setSettings(SettingsTO settings) { m_settings = settings; }

  /**
   * Wraps TOs as picklist items; with grouped set, TOs having children become expandable groups.
   */
  public List<Item> createItemFromTO(List<BaseTO> tos, boolean grouped)
  {
    List<Item> items = new ArrayList<Item>();
    if (tos == null)
      return items;
    // With no settings, group and label stay null, so the portfolio case never applies and each
    // item keeps its default display type.
    String group = m_settings == null ? null : m_settings.getLastGroup();
    String label = m_settings == null ? null : m_settings.getLastLabelType();
    for (BaseTO to : tos) {
      BaseTOItem item;
      // Without grouping, or for a TO reporting no children, a plain leaf item is made; otherwise
      // a portfolio TO under group setting "2" becomes a ProjectCodeTOGroup and any other TO a
      // BaseTOGroup.
      if (!grouped || to.getNumChildren() <= 0)
        item = new BaseTOItem(to);
      else if ("2".equals(group) && (Object) to instanceof PortfolioTO)
        item = new ProjectCodeTOGroup(to);
      else
        item = new BaseTOGroup(to);
      item.setDisplayType(label);
      items.add(item);
    }
    return items;
  }
}
