/*
 * Builds the project-opening panel of the open dialog: a picklist of available and selected
 * projects filled from the data map, and a toolbar whose drop menus set grouping, label style,
 * activity view and search scope. Menu choices are written to the settings object, which also
 * gives each menu its starting selection when the panel is built. On OK the settings are saved,
 * the selected items are grouped by type into comma-separated id strings, and the handler turns
 * these into a URL that the item opener navigates to. If no URL comes back, a message is shown
 * instead.
 */
package com.pelsavia.pvapplets.common.opendialogs;

import com.jidesoft.swing.JidePopupMenu;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.opendialogs.commands.GroupByEpsAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.GroupByPortfolioAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.GroupByProjCodeAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.SearchAllAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.SearchGroupAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.SearchProjectsAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.SelectViewAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.ShowIDAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.ShowIDNameAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.ShowNameAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.ShowSearchPanelAction;
import com.pelsavia.pvapplets.common.picklist.Picklist;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.SplitButton;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.to.common.ActivityViewTO;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class OpenProjectPanel extends OpenDialogPanel
{
  private static final long serialVersionUID = -5311297203749971122L;

  private JButton m_groupByBtn;
  
  private JButton m_displayLabelsBtn;
  
  private JButton m_selectViewBtn;
  
  private SplitButton m_searchSplitBtn;
  
  private JToggleButton m_searchBtn;

  
  public OpenProjectPanel(Properties props)
  {
    super(props);  
  }
  
    
  protected JPanel createPicklist()
  {
    Properties props = new Properties();
    props.setProperty("Sorting", "false");
    // Both table headers come from localized keys, so the picklist shows translated captions for
    // the two sides.
    props.setProperty("LeftTableHeader", m_localizer.getLocalString("global.picklists.availableProjects"));
    props.setProperty("RightTableHeader", m_localizer.getLocalString("global.picklists.selectedProjects"));
    props.setProperty("MaxColumnCount", "999");
    OpenDialogContext context = OpenDialogContext.getInstance();
    // Both lists are built from data map entries through the context; only the trailing flag
    // differs between the available call and the selected call.
    return new OpenDialogPicklist(context.createItemFromTO(m_dataMap.get("AvailableLst"), true), context.createItemFromTO(m_dataMap.get("SelectedList"), false), props, m_localizer);
  }


  @Override
  protected JToolBar createToolbar()
  {
    JToolBar toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);
    
    // Group by menu
    m_groupByBtn = new JButton(ImageIconFactory.getInstance().getImageIcon("group_by_menu.png"));
    m_groupByBtn.setToolTipText(m_localizer.getLocalString("tree.lbl.organizeby"));
    // The three grouping actions share one menu, and the saved group value is passed with them so
    // the menu matches the settings when the panel opens.
    createDropButton(m_groupByBtn, createDropMenu(new BaseAction[]{new GroupByEpsAction(m_localizer, this), new GroupByPortfolioAction(m_localizer, this), new GroupByProjCodeAction(m_localizer, this)}, m_settings.getLastGroup()));
    toolbar.add(m_groupByBtn);
    
    //Columnby
    m_displayLabelsBtn = new JButton(ImageIconFactory.getInstance().getImageIcon("columnby.png"));
    m_displayLabelsBtn.setToolTipText(m_localizer.getLocalString("cmd.customizecolumns"));
    createDropButton(m_displayLabelsBtn, createDropMenu(new BaseAction[]{new ShowIDAction(m_localizer, this), new ShowNameAction(m_localizer, this), new ShowIDNameAction(m_localizer, this)}, m_settings.getLastLabelType()));
    toolbar.add(m_displayLabelsBtn);

    //Select View
    m_selectViewBtn = new JButton(ImageIconFactory.getInstance().getImageIcon("activity_view.png"));
    m_selectViewBtn.setToolTipText(m_localizer.getLocalString("opendialog.selectview"));
    createDropButton(m_selectViewBtn, createViewMenu());
    toolbar.add(m_selectViewBtn);
       
    // Search button
    m_searchBtn = new JToggleButton(new ShowSearchPanelAction(m_localizer, this));
    m_searchBtn.setText(null);
    String lastGroup = m_settings.getLastGroup();
    // When no group has been saved yet, "0" is used so the group-scoped search actions never
    // receive null.
    if(lastGroup == null)
       lastGroup = "0";
    // The search toggle is the main part of the split button, and the drop side holds the three
    // search-scope actions, which are given the saved search-by value.
    m_searchSplitBtn = new SplitButton(m_searchBtn,createDropMenu(new BaseAction[]{new SearchProjectsAction(m_localizer, this), new SearchGroupAction(m_localizer, this, lastGroup), new SearchAllAction(m_localizer, this, lastGroup)}, m_settings.getLastSearchBy()), null);
    m_searchSplitBtn.setToolTipText(null);
    toolbar.add(m_searchSplitBtn);
    UIConstants.adjustToolbarMargin(toolbar, true);
    return toolbar;
  }

  
  protected void reloadToolbarItems()
  {
    String lastGroup = m_settings.getLastGroup();
    // The search actions receive the group in their constructors, so a changed group setting means
    // building a new menu; the old menu is emptied before it is replaced.
    m_searchSplitBtn.getDropMenu().removeAll();
    m_searchSplitBtn.setDropMenu(createDropMenu(new BaseAction[]{new SearchProjectsAction(m_localizer, this), new SearchGroupAction(m_localizer, this, lastGroup), new SearchAllAction(m_localizer, this, lastGroup)}, m_settings.getLastSearchBy()));
    m_toolbar.repaint();
  }
  
  
  private JPopupMenu createViewMenu()
  {
    JPopupMenu menu = new JidePopupMenu();
    ButtonGroup group = new ButtonGroup();
    // Views arrive in three lists keyed "user", "userList" and "global"; each list becomes its own
    // section of the one popup menu.
    Map<String, List<ActivityViewTO>> viewMap = (Map<String, List<ActivityViewTO>>)m_dataMap.get("ActivityViews");
    createViewMenuItems(menu, group, viewMap.get("user"), "dashboards.user");
    createViewMenuItems(menu, group, viewMap.get("userList"), "dashboards.multipleUsers");
    createViewMenuItems(menu, group, viewMap.get("global"), "dashboards.global");
    return menu;
  }
  
  
  private void createViewMenuItems(JPopupMenu menu, ButtonGroup group, List<ActivityViewTO> viewList, String groupTitle)
  {
    ActivityViewTO to;
    OpenDialogPanel.CustomRadioMenuItem viewItem;
    SelectViewAction action;
    String selViewId = m_settings.getLastViewId();
    // The bold section header is a plain menu item that is not added to the ButtonGroup, so only
    // the view entries act as radio items.
    JMenuItem groupItem = new JMenuItem(m_localizer.getLocalString(groupTitle));
    groupItem.setSelected(false);
    groupItem.setFont(groupItem.getFont().deriveFont(Font.BOLD));
    menu.add(groupItem);
    // A missing list leaves that section with only its header.
    if(viewList != null)
    {
      Iterator<ActivityViewTO> iter = viewList.iterator();
      while(iter.hasNext())
      {
        to = iter.next();
        action = new SelectViewAction(m_localizer, to.getActivityViewId(), to.getName(), to.getIcon(), this);
        viewItem = new OpenDialogPanel.CustomRadioMenuItem(action);
        viewItem.setToolTipText(null);
        // All sections share one ButtonGroup, so matching the saved view id selects exactly one
        // view across the whole menu, or none if no id matches.
        if(to.getActivityViewId().equals(selViewId))
          viewItem.setSelected(true);
        menu.add(viewItem);
        group.add(viewItem);
      }
    }
  }
  
  
  public void updateLastViewId(String viewId)
  {
    m_settings.setLastViewId(viewId);
  }
  
  
  public void updateSearchFor(String searchFor)
  {
    m_settings.setLastSearchBy(searchFor);
    //Re-run the search if the search panel is visible
    if(m_searchPanel.isVisible() && m_searchText.getText().trim().length() > 0)
      m_searchHandler.run();
  }
  
  
  /**
   * Returns a map from item type to the comma-separated ids to open
   */
  protected Map<String, String> getOpenedItems()
  {
    // Every selected item is cast to BaseTOItem, so any other Item type here throws
    // ClassCastException. Ids are appended in the picklist's selected order. For example, a Global
    // item with id 5 and a User item with id 7 give the single entry "portfolio" -> "5,7".
    List<Item> selectedItems = ((Picklist)m_picklist).getSelectedItems();
    Map<String, String> openedItemsMap = new HashMap<String, String>();
    Iterator<Item> iter = selectedItems.iterator();
    Item i;
    while(iter.hasNext())
    {
      i = iter.next();
      String type = ((BaseTOItem)i).getType();
      //Global and user portfolios are grouped under one type
      if(type.equals("Global") || type.equals("User"))
        type = "portfolio";
      String id = ((BaseTOItem)i).getIdentifier();
      String ids = openedItemsMap.get(type);
      if(ids == null)
        openedItemsMap.put(type, id);
      else
        openedItemsMap.put(type, ids + "," + id);
    }
    return openedItemsMap;
  }
  
  
  protected List<Item> getSelectedItems()
  {
    return ((Picklist)m_picklist).getSelectedItems();
  }
  
  
  protected void resetSelectedItems(List<Item> selectedItems)
  {
    ((Picklist)m_picklist).resetSelectedItems(selectedItems);
  }
  
  
  protected void setAvailableItems(List<? extends Item> availableItems, boolean isFlatList)
  {
    ((Picklist)m_picklist).setAvailableItems(availableItems);
  }
  
  
  protected ActionListener onOkClick()
  {
    ActionListener al = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Settings are saved before opening, so the toolbar choices are kept even when nothing is
        // opened.
        m_handler.saveSettings(m_settings);
        String url = m_handler.openSelectedProjects(getOpenedItems());
        // A null or empty URL means the handler found nothing to open, so an information dialog is
        // shown instead of navigating.
        if(url != null && url.length() > 0)
          OpenDialogContext.getInstance().getItemOpener().gotoOpenedItems(url);
        else
          JOptionPane.showMessageDialog(OpenProjectPanel.this, m_localizer.getLocalString("multiproject.picklist.noProjects"), m_localizer.getLocalString("title.primavera"), JOptionPane.INFORMATION_MESSAGE);
      }
    };
    return al;
  }
}
