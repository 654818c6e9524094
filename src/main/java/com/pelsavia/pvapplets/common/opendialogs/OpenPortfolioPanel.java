/*
 * Builds the open-portfolio dialog on top of OpenDialogPanel: a single-selection tree picklist fed
 * from the "AvailableLst" data, a toolbar with group-by, label and search controls, and an OK
 * action that turns the chosen tree item into a portfolio start-page URL. OpenDialogPanel.initGui
 * drives the order, loading m_dataMap and m_settings, then calling createToolbar, building the
 * buttons, and only then calling createPicklist, so these hooks rely on that data already being
 * set. Regrouping later calls back into setAvailableItems and reloadToolbarItems.
 */
package com.pelsavia.pvapplets.common.opendialogs;

import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.opendialogs.commands.GroupByEpsAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.GroupByPortfolioAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.GroupByProjCodeAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.ShowIDAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.ShowIDNameAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.ShowNameAction;
import com.pelsavia.pvapplets.common.opendialogs.commands.ShowSearchPanelAction;
import com.pelsavia.pvapplets.common.picklist.PicklistSelectionChangedEvent;
import com.pelsavia.pvapplets.common.picklist.PicklistSelectionChangedListener;
import com.pelsavia.pvapplets.common.picklist.TreePicklist;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.tree.TreeSelectionModel;

public class OpenPortfolioPanel extends OpenDialogPanel {

  private static final long serialVersionUID = 754963227338576354L;
  private static final String PORTFOLIO_URL = "/action/portfolios/portfoliostartpage";
  
  protected       JButton     m_groupByBtn;
  protected       JButton     m_displayLabelsBtn;
  protected       JToggleButton     m_searchBtn;

  /**
   * Builds the UI for the open portfolio dialog.
   * 
   * @param props
   *          The session-specific initial input parameters.
   */
  public OpenPortfolioPanel(final Properties props) {
    super(props);

  }

  @Override
  protected JPanel createPicklist() {
    List<Item> availableItems = OpenDialogContext.getInstance()
        .createItemFromTO(m_dataMap.get("AvailableLst"), true);

    // The field is assigned here, before initGui stores the return value, so the selection
    // listener added below can already reach the picklist.
    m_picklist = new OpenPortfolioTreePicklist(availableItems, m_localizer);
    ((OpenPortfolioTreePicklist) m_picklist).getTree().setRowHeight(20);
    ((OpenPortfolioTreePicklist) m_picklist)
        .setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

    // initGui builds the button panel, which enables OK, before calling this method, so this later
    // call leaves OK disabled until a selectable item is chosen.
    m_okButton.setEnabled(false);
    
    addSelectionListener();

    return m_picklist;
  }

  /**
   * Add selection listener which will control the behavior of "OK" button
   * enablement.
   */
  private void addSelectionListener() {
    ((OpenPortfolioTreePicklist) m_picklist)
        .addPicklistSelectionChangedListener(new PicklistSelectionChangedListener() {
          @Override
          public void selectionChanged(PicklistSelectionChangedEvent event) {
            // OK follows the current selection: it is on only for a non-null item whose
            // isSelectable is true, so clearing the selection or picking a non-selectable node
            // turns it off.
            Item i = ((TreePicklist) m_picklist).getSelectedItem();

            if (i != null && i.isSelectable()) {
              m_okButton.setEnabled(true);
            } else {
              m_okButton.setEnabled(false);
            }
          }
        });
  }

  @Override
  protected JToolBar createToolbar() {
    JToolBar toolbar = new GradientToolbar(
        UIConstants.TOOLBAR_GRADIENT_START_COLOR,
        UIConstants.TOOLBAR_GRADIENT_END_COLOR);
    m_groupByBtn = new JButton(ImageIconFactory.getInstance().getImageIcon(
        "group_by_menu.png"));
    m_groupByBtn.setToolTipText(m_localizer.getLocalString("tree.lbl.organizeby"));
    
    // The preselected entry is the last saved group parsed as an index into this array, so the
    // action order must match the stored codes: "0" EPS, "1" portfolio, "2" project code.
    createDropButton(m_groupByBtn, createDropMenu(new BaseAction[] {
        new GroupByEpsAction(m_localizer, this),
        new GroupByPortfolioAction(m_localizer, this),
        new GroupByProjCodeAction(m_localizer, this) }, m_settings.getLastGroup()));
    toolbar.add(m_groupByBtn);

    m_displayLabelsBtn = new JButton(ImageIconFactory.getInstance().getImageIcon(
        "columnby.png"));
    m_displayLabelsBtn.setToolTipText(m_localizer.getLocalString("cmd.customizecolumns"));
    // Likewise the last label type indexes ID, Name and ID-Name in that order.
    createDropButton(m_displayLabelsBtn, createDropMenu(new BaseAction[] {
        new ShowIDAction(m_localizer, this),
        new ShowNameAction(m_localizer, this),
        new ShowIDNameAction(m_localizer, this) }, m_settings.getLastLabelType()));
    toolbar.add(m_displayLabelsBtn);
    
    // Labels are disabled while the grouping is "1", the portfolio entry; reloadToolbarItems
    // repeats this check after each regroup.
    m_displayLabelsBtn.setEnabled(!m_settings.getLastGroup().equals("1"));
    
    m_searchBtn = new JToggleButton(new ShowSearchPanelAction(m_localizer, this));
    // Clears the text the action supplied so the toggle is shown without the action's name.
    m_searchBtn.setText(null);
    toolbar.add(m_searchBtn);
   
    UIConstants.adjustToolbarMargin(toolbar, true);
    return toolbar;
  }

  @Override
  protected List<Item> getSelectedItems() {
    return ((OpenPortfolioTreePicklist) m_picklist).getSelectedItems();
  }

  @Override
  protected ActionListener onOkClick() {
    ActionListener al = new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        // Settings are saved on every OK click, even when the selection is empty and nothing is
        // opened.
        m_handler.saveSettings(m_settings);
        List<Item> selItems = getSelectedItems();
        if (selItems.size() > 0) {
          BaseTOItem item = (BaseTOItem) selItems.get(0);
          String groupBy = m_settings.getLastGroup();
          // The mode depends on the grouping and the item's type: group "0" gives EPSPrivate or
          // EPS, group "2" gives ProjectCode or ProjectCodeType, and any other group, including
          // "1", keeps Portfolio.
          String mode = PORTFOLIO; //default to portfolio
          if(groupBy.equals("0")){
              if (item.getType().equals("EPSPrivate")){
                mode = "EPSPrivate";
              }else{
                mode = "EPS";
              }
          }else if(groupBy.equals("2")){
              mode = (item.getType().equals("ProjectCode")) ? "ProjectCode" : "ProjectCodeType";
          }
          OpenDialogContext.getInstance()
              .getItemOpener().gotoOpenedItems(buildPortfolioUrl(mode, item.getIdentifier()));
        }
      }
    };
    return al;
  }
  
  /**
   * Appends the mode and id to PORTFOLIO_URL as query parameters; for example, mode EPS and id 42
   * add "?mode=EPS&objectId=42".
   */
  private String buildPortfolioUrl(String mode, String id) {
    StringBuilder sb = new StringBuilder();
    sb.append(PORTFOLIO_URL);
    sb.append("?");
    sb.append("mode=").append(mode);
    sb.append("&objectId=").append(id);
    return sb.toString();
  }

  @Override
  protected void reloadToolbarItems() {
    // Runs at the end of switchGroups, so the labels button tracks each regroup.
    m_displayLabelsBtn.setEnabled(!m_settings.getLastGroup().equals("1"));
  }

  /**
   * Does nothing, so setItemLabel's relabeled selection is not pushed back here; only the
   * available items are reloaded.
   */
  @Override
  protected void resetSelectedItems(List<Item> selectedItems) {
  }

  /**
   * isFlatList is passed through unchanged; callers set it to true when a non-empty search is
   * active.
   */
  @Override
  protected void setAvailableItems(List<? extends Item> availableItems, boolean isFlatList) {
    ((OpenPortfolioTreePicklist)m_picklist).setAvailableItems(availableItems, isFlatList);
  }
}
