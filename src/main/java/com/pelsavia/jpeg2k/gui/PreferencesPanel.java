/*
 * Builds a tabbed preferences dialog with tabs down the left side and Help, Cancel and OK buttons
 * at the bottom right. The private constructor creates the tab objects and keeps them in tabs. It
 * adds each one's component and title to the tabbed pane, hands each the OK button and sizes the
 * dialog from the button font. The public constructor then calls initDialog and makes OK the
 * default button. Content is built only when Messages.images is set.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.gui.model.FocusKeys;
import com.pelsavia.jpeg2k.gui.tabs.AdvancedTab;
import com.pelsavia.jpeg2k.gui.tabs.ColorUtils;
import com.pelsavia.jpeg2k.gui.tabs.DisplayTab;
import com.pelsavia.jpeg2k.gui.tabs.GeneralTab;
import com.pelsavia.jpeg2k.gui.tabs.PreferenceTab;
import com.pelsavia.jpeg2k.gui.tabs.ResourceTab;
import com.pelsavia.jpeg2k.gui.tabs.ScrollFocusListener;
import com.pelsavia.jpeg2k.gui.tabs.TimesheetTab;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class PreferencesPanel
  extends PMDialogPanel
{
  /**
   * Padding in pixels on every side of the border returned by getToplevelPanelBorder.
   */
  protected static final int BORDER_PADDING = 4;
  /**
   * Each button is built from an action bound to this panel, and the JButton takes its text and
   * behaviour from that action.
   */
  private JButton okButton = new JButton(new OkAction(this));
  private JButton cancelButton = new JButton(new CancelAction(this));
  private JButton helpButton = new JButton(new HelpAction(this));
  private JTabbedPane tabbedPane = new JTabbedPane();
  /**
   * Raw collection of the tab objects in display order; each element is cast to PreferenceTab when
   * the tabs are added.
   */
  Collection tabs;
  
  /**
   * Runs the private constructor first so the content and size exist before initDialog builds the
   * window around them.
   */
  public PreferencesPanel(Component parent, String iconImage, boolean isModal)
  {
    this();
    
    initDialog(parent, iconImage, isModal);
    
    setDefaultButton(this.okButton);
  }
  
  private PreferencesPanel()
  {
    // Without the shared image set nothing is added here: no tabs, layout, size or buttons.
    if (Messages.images != null)
    {
      ResourceTab resourceTab = new ResourceTab(Messages.images);
      
      GeneralTab generalTab = new GeneralTab();
      DisplayTab displayTab = new DisplayTab();
      TimesheetTab timesheetTab = new TimesheetTab();
      AdvancedTab advancedTab = new AdvancedTab();
      ColorUtils colorUtils = new ColorUtils();
      ScrollFocusListener scrollFocusListener = new ScrollFocusListener();
      
      Collection tabList = new ArrayList();
      tabList.add(generalTab);
      tabList.add(displayTab);
      tabList.add(resourceTab);
      // With the timesheet preference on, the order is general, display, resource, timesheet,
      // colour, advanced, scroll-focus. With it off, the two timesheet entries are left out.
      if (Messages.getPreferences().getTimesheetFlag())
      {
        tabList.add(timesheetTab);
        tabList.add(colorUtils);
      }
      tabList.add(advancedTab);
      tabList.add(scrollFocusListener);
      this.tabs = tabList;
      addTabs(this.tabs);
      
      setLayout(new BorderLayout());
      
      FontMetrics fontMetrics = getFontMetrics(UIManager.getFont(
        "Button.font"));
      
      setSize(getPanelDimensions(fontMetrics));
      
      JPanel tabPanel = new JPanel();
      tabPanel.setLayout(new BorderLayout());
      
      JPanel buttonPanel = new JPanel();
      // Help, cancel, then OK are added left to right.
      buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
      
      tabPanel.add(this.tabbedPane);
      buttonPanel.add(this.helpButton);
      buttonPanel.add(this.cancelButton);
      buttonPanel.add(this.okButton);
      
      add(tabPanel, "Center");
      add(buttonPanel, "South");
      
      // The custom traversal keys from FocusKeys are applied to the three buttons only.
      applyFocusKeys();
    }
  }
  
  /**
   * Each tab supplies its own component and title and receives the OK button through bindButton,
   * in collection order.
   */
  private void addTabs(Collection tabs)
  {
    for (Iterator i = tabs.iterator(); i.hasNext();)
    {
      PreferenceTab tab = (PreferenceTab)i.next();
      this.tabbedPane.add(tab.getComponent(), tab.getTitle());
      tab.bindButton(this.okButton);
    }
    // Places tabs down the left side.
    this.tabbedPane.setTabPlacement(JTabbedPane.LEFT);
  }
  
  /**
   * Repeats the constructor's body as a method with an early return: the same null-image guard,
   * tab list, layout, size, buttons and focus keys.
   */
  private void buildContent()
  {
    if (Messages.images == null) {
      return;
    }
    ResourceTab resourceTab = new ResourceTab(Messages.images);
    
    GeneralTab generalTab = new GeneralTab();
    DisplayTab displayTab = new DisplayTab();
    TimesheetTab timesheetTab = new TimesheetTab();
    AdvancedTab advancedTab = new AdvancedTab();
    ColorUtils colorUtils = new ColorUtils();
    ScrollFocusListener scrollFocusListener = new ScrollFocusListener();
    
    Collection tabList = new ArrayList();
    tabList.add(generalTab);
    tabList.add(displayTab);
    tabList.add(resourceTab);
    if (Messages.getPreferences().getTimesheetFlag())
    {
      tabList.add(timesheetTab);
      tabList.add(colorUtils);
    }
    tabList.add(advancedTab);
    tabList.add(scrollFocusListener);
    this.tabs = tabList;
    addTabs(this.tabs);
    
    setLayout(new BorderLayout());
    
    FontMetrics fontMetrics = getFontMetrics(UIManager.getFont(
      "Button.font"));
    
    setSize(getPanelDimensions(fontMetrics));
    
    JPanel tabPanel = new JPanel();
    tabPanel.setLayout(new BorderLayout());
    
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    
    tabPanel.add(this.tabbedPane);
    buttonPanel.add(this.helpButton);
    buttonPanel.add(this.cancelButton);
    buttonPanel.add(this.okButton);
    
    add(tabPanel, "Center");
    add(buttonPanel, "South");
    
    applyFocusKeys();
  }
  
  /**
   * Replaces both the forward and backward key sets on each button, so the keys defined in
   * FocusKeys move focus between them.
   */
  private void applyFocusKeys()
  {
    this.helpButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, 
      FocusKeys.forwardKeys);
    this.helpButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, 
      FocusKeys.backwardKeys);
    this.cancelButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, 
      FocusKeys.forwardKeys);
    this.cancelButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, 
      FocusKeys.backwardKeys);
    this.okButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, 
      FocusKeys.forwardKeys);
    this.okButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, 
      FocusKeys.backwardKeys);
  }
  
  public static Border getToplevelPanelBorder()
  {
    return BorderFactory.createEmptyBorder(BORDER_PADDING, BORDER_PADDING, BORDER_PADDING, BORDER_PADDING);
  }
  
  /**
   * Sizes the dialog in character cells of the given font: 60 widths of "W" by 23 line heights.
   * For example, a 10-pixel "W" and 16-pixel lines give 600 by 368 pixels. Because it is
   * protected, a subclass can override it.
   */
  protected Dimension getPanelDimensions(FontMetrics fontMetrics)
  {
    int characterWidth = fontMetrics.stringWidth("W");
    int numberOfColumns = 60;
    int maxRowCount = 23;
    return new Dimension(numberOfColumns * characterWidth, maxRowCount * 
      fontMetrics.getHeight());
  }
}
