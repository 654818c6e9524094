/*
 * Shows details of the selected activity in a tabbed pane with one tab per ActivityDetailsTab from
 * ActivityDetailsTabs, passing selection, logout and user-switch events on to those tabs. The
 * constructor registers with Messages.main so activitySelected gets each selection; a non-null
 * activity goes only to the selected tab, and only while the panel is visible, whereas null clears
 * every tab. List position and pane index match because addTabs adds tabs in list order.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.controls.ChildPanel;
import com.pelsavia.jpeg2k.gui.tabs.ActivityDetailsTab;
import com.pelsavia.jpeg2k.gui.tabs.ActivityDetailsTabs;
import com.pelsavia.jpeg2k.listeners.SelectionListener;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import com.pelsavia.pr.common.datarec.DrTaskSummary;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

public class ActivityDetailsPanel extends ChildPanel implements SelectionListener
{
  
  //===============  Members  ==============================
  
  static final long serialVersionUID = 663777126196593518L;	
  /**
   * Copy of the last non-null activity received; null after a null selection.
   */
  DrTaskSummary currentActivity;
  JTabbedPane tabbedPane = new JTabbedPane();
  /**
   * ActivityDetailsTab entries; entry i is the tab at index i of tabbedPane.
   */
  List tabs;
  
  
  //===============  Constructors  =========================
  
  public ActivityDetailsPanel() {
    
    ActivityDetailsTabs tabContainer = new ActivityDetailsTabs();
    
    // Keeps the list from the container; the container itself is not stored.
    this.tabs = tabContainer.tabList;
    
    this.setLayout(new BorderLayout());
    this.add(tabbedPane, BorderLayout.CENTER);
    
    tabbedPane.setFocusCycleRoot(true);
    
    // Two TabFocusTraversal objects are made, one per direction flag, and neither is stored.
    new TabFocusTraversal(tabbedPane, true);
    new TabFocusTraversal(tabbedPane, false);
    tabbedPane.addFocusListener(new TabFocusListener(this));
    tabbedPane.addMouseListener(new TabMouseListener(this));
    tabbedPane.addKeyListener(new TabKeyListener(this));
    
    addTabs();
    // Runs after addTabs, because JTabbedPane rejects index 0 while it has no tabs.
    tabbedPane.setSelectedIndex(0);
    updateTabBackgrounds();
          
    TabChangeListener tabChangeListener = new TabChangeListener(this);
    // Added after the initial selection, so that selection does not reach this listener.
    tabbedPane.addChangeListener(tabChangeListener);
    
    Messages.main.addSelectionChangedListener(this);
    Messages.main.addLogoutListener(this);
    
  }
  
  /**
   * Returns false at the first tab whose canDeleteActivity is false, and true when all agree or
   * the list is empty.
   */
  public boolean canProceed() {
    
    boolean proceed = true;
    
    // Make sure all panels can proceed
    Iterator i = tabs.iterator();
    while(i.hasNext()) {
      ActivityDetailsTab dset = (ActivityDetailsTab)i.next();
      if(!dset.canDeleteActivity()) {
        proceed = false;
        break;
      }
    }
    
    return proceed;
    
  }
  
  @Override
  public void setInitialFocusToHeader() {
    // Delegates to whichever child panel Messages.main reports as current.
    Messages.main.getCurrentChildPanel().setInitialFocusToHeader();
  }
  
  private void addTabs() {
    int index = 0;
    Iterator i = tabs.iterator();
    while(i.hasNext()) {
      ActivityDetailsTab aDT = (ActivityDetailsTab) i.next();
      String tabTitle = Messages.getString(aDT.getTabTitleKey());
      tabbedPane.add(tabTitle, aDT.getPanel());
      // index rises in step with the adds, so it always names the tab just added.
      tabbedPane.setTitleAt(index++, tabTitle);
    }
  }
  
  private void updateTabBackgrounds() {
    // Gives every tab the look-and-feel's panel background color.
    for(int currentTab = 0; currentTab < tabbedPane.getTabCount(); currentTab++)
      tabbedPane.setBackgroundAt(currentTab,
          UIManager.getColor("Panel.background"));
  }
  
  @Override
  public void reloadData() {}
  
  public void enableTabs(boolean enabled) {
    tabbedPane.setEnabled(enabled);
  }
  
  void refreshSelectedActivity() {
    // Resends the stored activity; when it is null, every tab is cleared.
    activitySelected(currentActivity);
  }
  
  @Override
  public void activitySelected( IDrTaskSummary activity )
  {
      if ( activity != null ) {
          // A new copy is made only when the reference differs, yet the tab below receives the
          // argument itself, not the copy.
          if ( currentActivity != activity )
            currentActivity = new DrTaskSummary(activity);
          int tabIndex = tabbedPane.getSelectedIndex();
          // While hidden, only currentActivity is updated and no tab is notified.
          if(this.isVisible()) {
            ActivityDetailsTab aDT = (ActivityDetailsTab) tabs.get(tabIndex);
            aDT.setCurrentActivity(activity);
          }
      } else {
          // A null selection clears every tab, not just the selected one.
          currentActivity = null;
          Iterator i = tabs.iterator();
          while(i.hasNext()) {
            ActivityDetailsTab aDT = (ActivityDetailsTab) i.next();
            aDT.setCurrentActivity(null);
          }
      }
  }
  
  @Override
  public JComponent getJumpFocusComponent()
  {
      // With jump focus off, callers get null instead of the tabbed pane.
      return AppSettings.jumpFocusEnabled ? tabbedPane : null;
  }
  
  @Override
  public IDrTaskSummary getCurrentActivity()
  {
      return currentActivity;
  }
  
  @Override
  public void loggedout() {
    Iterator i = tabs.iterator();
    // Each tab is told of the logout in list order.
    while(i.hasNext())
      ((ActivityDetailsTab)i.next()).userLoggedOut();
  }
  
  @Override
  public void userSwitched() {
    Iterator i = tabs.iterator();
    // Each tab is told a new user logged in.
    while(i.hasNext())
      ((ActivityDetailsTab)i.next()).newUserLoggedIn();
  }

}
