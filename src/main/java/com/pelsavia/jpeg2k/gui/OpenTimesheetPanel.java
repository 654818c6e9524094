package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.constants.WindowId;
import com.pelsavia.jpeg2k.constants.StatusCodes;
import com.pelsavia.jpeg2k.controls.SortableTable;
import com.pelsavia.jpeg2k.controls.table.FormattedDateColumnRenderer;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.controls.table.SortableTableModel;
import com.pelsavia.jpeg2k.controls.table.TableFactory;
import com.pelsavia.jpeg2k.controls.table.TableIconHeader;
import com.pelsavia.jpeg2k.controls.table.TimesheetPeriodTableModel;
import com.pelsavia.jpeg2k.gui.actions.OpenTimesheetAction;
import com.pelsavia.jpeg2k.listeners.TimesheetOpenRequest;
import com.pelsavia.jpeg2k.support.ConfigStore;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import com.pelsavia.pr.common.dataif.IDrTimesheetPeriod;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * OpenTimesheetPanel is the dialog for selecting a timesheet to open
 */
public class OpenTimesheetPanel extends PMDialogPanel
   implements ChangeListener, ListSelectionListener
{
   private static final long serialVersionUID = -487365868235208546L;
   // Open method
   // auto create, manual entry or copy of previous
   ButtonGroup openMethodGroup = new ButtonGroup();
   
   /**
    * The three checkboxes are sub-options of a radio: autoAddCompletedCheck is enabled only while
    * autoRadio is enabled and selected, and the two copy checkboxes only while copyRadio is. A
    * disabled checkbox still reports its selected state, and openSelectedTimesheet passes all
    * three values on regardless.
    */
   JCheckBox autoAddCompletedCheck = new JCheckBox();
   JCheckBox copyCurrentCheck = new JCheckBox();
   JCheckBox copyCompletedCheck = new JCheckBox();
   private JLabel openOptionsLabel = new JLabel();
   private JLabel timesheetsLabel = new JLabel();
   JButton cancelButton = new JButton();
   JButton helpButton = new JButton();
   JButton okButton = new JButton();
   /**
    * The three radios are joined in openMethodGroup in buildOptionsPanel, so at most one is
    * selected. Their selection maps to the strings "AUTO", "EMPTY" and "COPY" in
    * JPegMain.s_openMethod, and to openType 0, 1 and 2 in openSelectedTimesheet.
    */
   JRadioButton autoRadio = new JRadioButton();
   JRadioButton copyRadio = new JRadioButton();
   JRadioButton manualRadio = new JRadioButton();
   private JScrollPane timesheetScrollPane = new JScrollPane();

   /**
    * Written only by updateButtonStates: true when the selected period or the period just before
    * it has a non-zero state. stateChanged reads it to decide whether OK may stay enabled while
    * copyRadio is selected, so it must be current before any radio change is handled.
    */
   private boolean selectedStarted;

   /**
    * Null until createTimesheetTable runs inside buildLayout; everything that touches the table
    * must come after that call. Because the table can re-sort its view, a row number from it is a
    * view row and must go through getModelRow before indexing timesheetPeriods.
    */
   SortableTable timesheetTable;
   /**
    * Indexed by model row; createTimesheetTable fills it and sorts it by start before building the
    * table model on it, which is what lets model row i mean timesheetPeriods.get(i).
    */
   List timesheetPeriods = new ArrayList();
   
   /**
    * Builds the whole panel through the no-argument constructor, then wraps it in a dialog with
    * initDialog. The focus policy, pack and default button are applied afterwards to the dialog
    * returned by getAppDialog, so Enter triggers OK and the dialog can be resized by the user.
    */
   public OpenTimesheetPanel(Component argParent, String argTitle, boolean argModal)
   {
      this();
      initDialog(argParent, argTitle, argModal);
      // Tab order runs from the table, through the radios and checkboxes, to OK, Cancel and Help.
      getAppDialog().setFocusTraversalPolicy(
         new ComponentFocusPolicy(new Component[] {timesheetTable, autoRadio,
                                                   manualRadio, copyRadio,
                                                   autoAddCompletedCheck,
                                                   copyCompletedCheck,
                                                   copyCurrentCheck, okButton,
                                                   cancelButton, helpButton}));
      getAppDialog().pack();
      setDefaultButton(okButton);
      setResizable(true);
   }

   /**
    * Order matters here. buildLayout creates timesheetTable and, inside buildOptionsPanel,
    * restores the saved radio and checkbox choices; only then can selectCurrentPeriod pick a row
    * and run updateButtonStates against those restored choices. The radio change listeners are
    * added last, so neither the restore nor the initial row selection calls stateChanged.
    */
   public OpenTimesheetPanel()
   {
      buildLayout();

      timesheetTable.getAccessibleContext().setAccessibleDescription(
         Messages.getText("AD_OPEN_TS_DLG"));
      selectCurrentPeriod();

      // One listener serves both buttons; their action commands, set in buildButtonPanel, are "Ok"
      // and "Cancel".
      ActionButtonListener spl = new ActionButtonListener(this);
      okButton.addActionListener(spl);
      cancelButton.addActionListener(spl);
      
      // The help button is not registered with ActionButtonListener; HelpLinks attaches the help
      // page to it directly.
      HelpLinks help = new HelpLinks();
      help.attach(helpButton, "timesheets/window_open_ts.htm");
      
      // A ChangeListener on a button is told of every model change, including arming, pressing and
      // rollover, not only selection, so stateChanged runs often and must recompute everything
      // from current state rather than toggle anything.
      autoRadio.addChangeListener(this);
      manualRadio.addChangeListener(this);
      copyRadio.addChangeListener(this);
   }

   @Override
   public WindowId getWindowId()
   {
      return WindowId.WID_OPENTS;
   }

   /**
    * Layout: a work panel in the center holds the bordered timesheet list and, to its east, the
    * button column; the open options sit along the south edge. createTimesheetTable has to run
    * first because buildTimesheetPanel puts timesheetTable into the scroll pane and points the
    * label at it.
    */
   private void buildLayout()
   {
      this.setMinimumSize(new Dimension(505, 443));
      this.setLayout(new BorderLayout(4, 4));
      this.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

      //center
      createTimesheetTable(); //sets timesheetPeriods

      JPanel workPanel = new JPanel(new BorderLayout(4, 4));
      this.add(workPanel, BorderLayout.CENTER);

      //center:center
      JPanel timesheetPanel = buildTimesheetPanel();
      workPanel.add(timesheetPanel, BorderLayout.CENTER);

      //center:east
      JPanel buttonPanel = buildButtonPanel();
      workPanel.add(buttonPanel, BorderLayout.EAST);

      //south
      JPanel optionsPanel = buildOptionsPanel();
      this.add(optionsPanel, BorderLayout.SOUTH);
   }



   /**
    * Maps the saved method string back to a radio: for example "COPY" selects copyRadio. Any other
    * value, including null, selects none, because the equals calls are made on the constant
    * strings. The checkboxes take the three saved booleans directly, and safeSelect sets them
    * whatever their enabled state.
    */
   private void restoreOptionSelections()
   {
      // apply saved selections
      if ("AUTO".equals(JPegMain.s_openMethod))
         safeSelect(autoRadio.getModel(), true);
      else if ("EMPTY".equals(JPegMain.s_openMethod))
         safeSelect(manualRadio.getModel(), true);
      else if ("COPY".equals(JPegMain.s_openMethod))
         safeSelect(copyRadio.getModel(), true);
      
      safeSelect(autoAddCompletedCheck.getModel(), JPegMain.s_autoIncComp);
      safeSelect(copyCurrentCheck.getModel(), JPegMain.s_copyAddCurr);
      safeSelect(copyCompletedCheck.getModel(), JPegMain.s_copyIncComp);
   }

   /**
    * A 15-pixel left inset with no other padding; a new Border object is made on each call.
    */
   private static Border indentBorderSmall()
   {
      return BorderFactory.createEmptyBorder(0, 15, 0, 0);
   }

   /**
    * Same as indentBorderSmall with a 30-pixel left inset.
    */
   private static Border indentBorderLarge()
   {
      return BorderFactory.createEmptyBorder(0, 30, 0, 0);
   }

   /**
    * Builds an 8-row, 1-column grid with 4-pixel horizontal and 10-pixel vertical gaps. Seven
    * components are added, the label, three radios and three checkboxes, so the eighth row stays
    * empty, and every row gets the same height.
    */
   private JPanel buildOptionsPanel()
   {
      JPanel southPanel = new JPanel(new GridLayout(8, 1, 4, 10));

      JPanel openOptPanel = southPanel;

      openOptionsLabel.setText(Messages.getText("LBL_TS_OPEN_OPTS"));
      openOptionsLabel.setLabelFor(autoRadio);

      // Grouping happens before restoreOptionSelections so that selecting a saved radio also
      // clears the others.
      openMethodGroup.add(autoRadio);
      openMethodGroup.add(manualRadio);
      openMethodGroup.add(copyRadio);

      restoreOptionSelections();

      // forward: DOWN, TAB, CTRL+TAB; backward: UP, SHIFT+TAB, CTRL+SHIFT+TAB
      Set down = new HashSet();
      // Forward set: Down, Tab and Ctrl+Tab all move focus to the next component in the
      // ComponentFocusPolicy order. setFocusTraversalKeys replaces the component's defaults and
      // rejects a keystroke that appears in both the forward and backward sets, so these two sets
      // must stay disjoint.
      down.add(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
      down.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
      down.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
                                      InputEvent.CTRL_MASK));

      // Backward set: Up, Shift+Tab and Ctrl+Shift+Tab move focus to the previous component.
      Set up = new HashSet();
      up.add(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
      up.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
                                    InputEvent.SHIFT_MASK));
      up.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
                                    InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));

      // Each option control and each button gets the same two sets. The table is not given them,
      // so the arrow keys inside it still move the row selection instead of moving focus.
      autoRadio.setText(Messages.getText("RAD_TS_OPEN_AUTO"));
      autoRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                      FORWARD_TRAVERSAL_KEYS, down);
      autoRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                      BACKWARD_TRAVERSAL_KEYS, up);

      manualRadio.setText(Messages.getText("RAD_TS_OPEN_MAN"));
      manualRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                        FORWARD_TRAVERSAL_KEYS, down);
      manualRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                        BACKWARD_TRAVERSAL_KEYS, up);

      copyRadio.setText(Messages.getText("RAD_TS_OPEN_COPY"));
      copyRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                      FORWARD_TRAVERSAL_KEYS, down);
      copyRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                      BACKWARD_TRAVERSAL_KEYS, up);
      
      autoAddCompletedCheck.setText(Messages.
                                    getText("CHK_TS_OPEN_AUTO_ADD_COMPLETED"));
      autoAddCompletedCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                                  FORWARD_TRAVERSAL_KEYS, down);
      autoAddCompletedCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                                  BACKWARD_TRAVERSAL_KEYS, up);

      copyCompletedCheck.setText(Messages.
                                 getText("CHK_TS_OPEN_COPY_COMPLETED"));
      copyCompletedCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                               FORWARD_TRAVERSAL_KEYS, down);
      copyCompletedCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                               BACKWARD_TRAVERSAL_KEYS, up);
      
      copyCurrentCheck.setText(Messages.
                               getText("CHK_TS_OPEN_COPY_CURRENT"));
      copyCurrentCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                             FORWARD_TRAVERSAL_KEYS, down);
      copyCurrentCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                             BACKWARD_TRAVERSAL_KEYS, up);

      cancelButton.setFocusTraversalKeys(KeyboardFocusManager.
                                         FORWARD_TRAVERSAL_KEYS, down);
      cancelButton.setFocusTraversalKeys(KeyboardFocusManager.
                                         BACKWARD_TRAVERSAL_KEYS, up);

      helpButton.setFocusTraversalKeys(KeyboardFocusManager.
                                       FORWARD_TRAVERSAL_KEYS, down);
      helpButton.setFocusTraversalKeys(KeyboardFocusManager.
                                       BACKWARD_TRAVERSAL_KEYS, up);
      
      okButton.setFocusTraversalKeys(KeyboardFocusManager.
                                     FORWARD_TRAVERSAL_KEYS, down);
      okButton.setFocusTraversalKeys(KeyboardFocusManager.
                                     BACKWARD_TRAVERSAL_KEYS, up);

      openOptPanel.add(openOptionsLabel);
      // Radios are inset 20 pixels and their sub-checkboxes 40, so each checkbox sits under the
      // radio it depends on: autoAddCompletedCheck under autoRadio, and the two copy checkboxes
      // under copyRadio. setBorder replaces the button's default border.
      autoRadio.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
      openOptPanel.add(autoRadio);
      autoAddCompletedCheck.setBorder(BorderFactory.createEmptyBorder(0, 40, 0, 0));
      openOptPanel.add(autoAddCompletedCheck);
      manualRadio.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
      openOptPanel.add(manualRadio);
      copyRadio.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
      openOptPanel.add(copyRadio);
      copyCompletedCheck.setBorder(BorderFactory.createEmptyBorder(0, 40, 0, 0));
      openOptPanel.add(copyCompletedCheck);
      copyCurrentCheck.setBorder(BorderFactory.createEmptyBorder(0, 40, 0, 0));
      openOptPanel.add(copyCurrentCheck);

      return southPanel;
   }

   /**
    * Applies the same texts and the same forward and backward key sets as buildOptionsPanel does;
    * run after that method, it leaves the controls as they were.
    */
   private void configureFocusTraversal()
   {
      // forward: DOWN, TAB, CTRL+TAB; backward: UP, SHIFT+TAB, CTRL+SHIFT+TAB
      Set down = new HashSet();
      down.add(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
      down.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
      down.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
                                      InputEvent.CTRL_MASK));

      Set up = new HashSet();
      up.add(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
      up.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
                                    InputEvent.SHIFT_MASK));
      up.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
                                    InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));

      autoRadio.setText(Messages.getText("RAD_TS_OPEN_AUTO"));
      autoRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                      FORWARD_TRAVERSAL_KEYS, down);
      autoRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                      BACKWARD_TRAVERSAL_KEYS, up);

      manualRadio.setText(Messages.getText("RAD_TS_OPEN_MAN"));
      manualRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                        FORWARD_TRAVERSAL_KEYS, down);
      manualRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                        BACKWARD_TRAVERSAL_KEYS, up);

      copyRadio.setText(Messages.getText("RAD_TS_OPEN_COPY"));
      copyRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                      FORWARD_TRAVERSAL_KEYS, down);
      copyRadio.setFocusTraversalKeys(KeyboardFocusManager.
                                      BACKWARD_TRAVERSAL_KEYS, up);
      
      autoAddCompletedCheck.setText(Messages.
                                    getText("CHK_TS_OPEN_AUTO_ADD_COMPLETED"));
      autoAddCompletedCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                                  FORWARD_TRAVERSAL_KEYS, down);
      autoAddCompletedCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                                  BACKWARD_TRAVERSAL_KEYS, up);

      copyCompletedCheck.setText(Messages.
                                 getText("CHK_TS_OPEN_COPY_COMPLETED"));
      copyCompletedCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                               FORWARD_TRAVERSAL_KEYS, down);
      copyCompletedCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                               BACKWARD_TRAVERSAL_KEYS, up);
      
      copyCurrentCheck.setText(Messages.
                               getText("CHK_TS_OPEN_COPY_CURRENT"));
      copyCurrentCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                             FORWARD_TRAVERSAL_KEYS, down);
      copyCurrentCheck.setFocusTraversalKeys(KeyboardFocusManager.
                                             BACKWARD_TRAVERSAL_KEYS, up);

      cancelButton.setFocusTraversalKeys(KeyboardFocusManager.
                                         FORWARD_TRAVERSAL_KEYS, down);
      cancelButton.setFocusTraversalKeys(KeyboardFocusManager.
                                         BACKWARD_TRAVERSAL_KEYS, up);

      helpButton.setFocusTraversalKeys(KeyboardFocusManager.
                                       FORWARD_TRAVERSAL_KEYS, down);
      helpButton.setFocusTraversalKeys(KeyboardFocusManager.
                                       BACKWARD_TRAVERSAL_KEYS, up);

      okButton.setFocusTraversalKeys(KeyboardFocusManager.
                                     FORWARD_TRAVERSAL_KEYS, down);
      okButton.setFocusTraversalKeys(KeyboardFocusManager.
                                     BACKWARD_TRAVERSAL_KEYS, up);

   }


   // TimesheetPanel
   private JPanel buildTimesheetPanel()
   {
      // A gray line border with 5 pixels of inner padding surrounds the list, with the label above
      // the scroll pane. timesheetTable must already exist, since it is both the label's target
      // and the scroll pane's view.
      JPanel timesheetPanel = new JPanel(new BorderLayout(5, 5));

      timesheetPanel.setBorder(BorderFactory.
         createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
                              BorderFactory.createEmptyBorder(5, 5, 5, 5)));
      timesheetsLabel.setText(Messages.getText("LBL_TIMESHEETS"));
      timesheetsLabel.setHorizontalAlignment(SwingConstants.LEFT);
      timesheetsLabel.setLabelFor(this.timesheetTable);

      timesheetPanel.add(timesheetsLabel, BorderLayout.NORTH);
      timesheetPanel.add(this.timesheetScrollPane, BorderLayout.CENTER);
      // Preferred and minimum size are both 330 by 200 pixels, so the list does not shrink below
      // that when the dialog is resized.
      timesheetScrollPane.setPreferredSize(new Dimension(330, 200));
      timesheetScrollPane.setMinimumSize(new Dimension(330, 200));
      timesheetScrollPane.setOpaque(true);
      // With auto-resize off the columns keep their own widths and can be wider than the viewport,
      // so the horizontal scroll bar is always shown.
      timesheetScrollPane.
         setHorizontalScrollBarPolicy(ScrollPaneConstants.
                                      HORIZONTAL_SCROLLBAR_ALWAYS);
      timesheetScrollPane.setViewportView(timesheetTable);

      //timesheet table
      timesheetTable.setSelectionMode(ListSelectionModel.
                                      SINGLE_SELECTION);
      // Single selection guarantees that getSelectedRow names the one period that OK will open.
      timesheetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      timesheetTable.setShowGrid(false);

      return timesheetPanel;
   }

   /**
    * A 3-row grid with 10-pixel gaps gives OK, Cancel and Help equal sizes. The grid is placed in
    * the NORTH slot of a BorderLayout wrapper, so the column keeps its preferred height at the top
    * instead of stretching to the height of the work panel.
    */
   private JPanel buildButtonPanel()
   {
      JPanel buttonsPanel = new JPanel();
      buttonsPanel.setOpaque(false);
      buttonsPanel.setLayout(new GridLayout(3, 1, 10, 10));

      //load icons
      Image ok16Image = Messages.images.getImage("COKDONE");
      Image cancel16Image = Messages.images.getImage("CCANCEL");
      Image help16Image = Messages.images.getImage("CHELP");

      //ok button
      okButton.setHorizontalAlignment(SwingConstants.LEFT);
      okButton.setAlignmentY( (float) 0.5);
      okButton.setText(Messages.getText("CMD_OK"));
      okButton.setMnemonic(Messages.getMnemonic("CMD_OK_MNEMONIC"));
      // The action commands tell the shared ActionButtonListener's buttons apart; Help's command
      // "jbutton" never reaches it, since Help is not registered with that listener.
      okButton.setActionCommand("Ok");
      okButton.setIcon(new ImageIcon(ok16Image));
      buttonsPanel.add(okButton);
      
      //cancel button
      cancelButton.setIconTextGap(3);
      cancelButton.setHorizontalAlignment(SwingConstants.LEFT);
      cancelButton.setText(Messages.getText("CMD_CANCEL"));
      cancelButton.setMnemonic(Messages.getMnemonic("CMD_CANCEL_MNEMONIC"));
      cancelButton.setActionCommand("Cancel");
      cancelButton.setIcon(new ImageIcon(cancel16Image));
      buttonsPanel.add(cancelButton);
      
      //help button
      helpButton.setHorizontalAlignment(SwingConstants.LEFT);
      helpButton.setAlignmentY( (float) 0.5);
      helpButton.setText(Messages.getText("CMD_HELP"));
      helpButton.setMnemonic(Messages.getMnemonic("CMD_HELP_MNEMONIC"));
      helpButton.setActionCommand("jbutton");
      helpButton.setIcon(new ImageIcon(help16Image));
      buttonsPanel.add(helpButton);

      // Without the wrapper, the EAST slot of the work panel would stretch the button grid
      // vertically.
      JPanel buttonWrapper = new JPanel(new BorderLayout());
      buttonWrapper.add(buttonsPanel, BorderLayout.NORTH);

      return buttonWrapper;
   }

   /**
    * Fetches the periods, sorts them, builds a TimesheetPeriodTableModel on the sorted list and a
    * SortableTable on that model, then lets TableFactory configure it with two date renderers and
    * the open icon header. The selection listener is added last, so later selection changes reach
    * valueChanged.
    */
   private void createTimesheetTable()
   {
      timesheetPeriods = fetchTimesheetPeriods();
      // Sorting before the model is built is what keeps model row numbers equal to indexes in
      // timesheetPeriods, which getTimesheetId, getTimesheetStart and the other lookups rely on.
      Collections.sort(timesheetPeriods, new TimesheetStartComparator(this));

      // The cast holds because createDateRenderers builds an ArrayList.
      ArrayList dateRenderers = (ArrayList) createDateRenderers();
      ImageIcon openIcon = Messages.images.getIcon("OPENTS");

      TimesheetPeriodTableModel model = new TimesheetPeriodTableModel(timesheetPeriods);
      TableIconHeader hdr = new TableIconHeader(openIcon);

      timesheetTable = new SortableTable(model, TabId.TABID_OPEN_TS);
      TableFactory.configure(timesheetTable);
      TableFactory.prepare(timesheetTable, dateRenderers, hdr);
      
      timesheetTable.getSelectionModel().addListSelectionListener(this);
   }

   /**
    * Two separate renderer instances, one per date column passed to TableFactory.prepare; the
    * columns do not share a renderer object.
    */
   private static List createDateRenderers()
   {
      List renderers = new ArrayList();
      renderers.add(new FormattedDateColumnRenderer());
      renderers.add(new FormattedDateColumnRenderer());
      return renderers;
   }

   /**
    * Fetches and sorts a fresh list exactly as createTimesheetTable does, but builds no table
    * model and changes no selection.
    */
   private void reloadTimesheets()
   {
      timesheetPeriods = fetchTimesheetPeriods();
      Collections.sort(timesheetPeriods, new TimesheetStartComparator(this));
   }

   // set default selection
   private void selectCurrentPeriod()
   {
      // selectRow stays at view row 0 when no period starts before the current time. index counts
      // positions in timesheetPeriods, so it is a model row and is turned into a view row with
      // getViewRow.
      int selectRow = 0;
      int index = 0;
      Date now = new Date();

      Iterator it = timesheetPeriods.iterator();
      while (it.hasNext())
      {
         IDrTimesheetPeriod p = (IDrTimesheetPeriod) it.next();

         // the last period starting before now becomes the default period
         if (p.getStart().before(now))
            selectRow = timesheetTable.getViewRow(index);

         index++;
      }

      // select the row and scroll it into view
      timesheetTable.changeSelection(selectRow, 0, false, false);
      // getCellRect with includeSpacing true covers the cell's intercell spacing; showDialog
      // scrolls again through scrollSelectionToView once the panel has been built.
      Rectangle cellBounds = timesheetTable.getCellRect(selectRow, 0, true);
      timesheetTable.scrollRectToVisible(cellBounds);
      updateButtonStates(timesheetTable.getModelRow(selectRow));
   }

   /**
    * Logs the failure and returns an empty list when the service call throws.
    */
   private static List fetchTimesheetPeriods()
   {
      // load current timesheet periods
      List periods = null;

      // Any exception from the service is caught, not only DataSourceException; the error is
      // logged and an empty list is used, so the dialog opens with no rows rather than failing.
      try
      {
         periods = ServiceLocator.getService().getTimesheetPeriods();
      }
      catch (Exception ex)
      {
         String msg = "GET TIMESHEETS ERROR";
         Messages.logError(ex, msg);
         periods = new ArrayList();
      }

      return periods;
   }

   /**
    * viewRow is the selected view row. Setting the scroll bar to row × row
    * height puts that row at the top of the viewport; for example, row 12 with 16-pixel rows gives
    * 192. Scrolling to the end first makes the second call move the bar back up to that row.
    */
   public void scrollSelectionToView()
   {
      int viewRow = timesheetTable.getSelectedRow();
      Rectangle cellBounds = timesheetTable.getCellRect(viewRow, 0, true);

      // scroll to the end first, then back to the selected row
      int lastRow = timesheetTable.getRowCount();
      // JScrollBar clamps a value to its maximum minus the visible extent, so row count times row
      // height always pins the bar at the bottom: 30 rows of 18 pixels asks for 540, which is
      // clamped. The second call then moves the bar up to the selected row.
      timesheetScrollPane.getVerticalScrollBar()
         .setValue(lastRow * cellBounds.height);
      timesheetScrollPane.getVerticalScrollBar()
         .setValue(viewRow * cellBounds.height);
   }


   /**
    * Loads the saved options if they are not yet loaded, scrolls the selected row into view, shows
    * the dialog through the superclass, and then asks for keyboard focus on the table.
    */
   @Override
   public void showDialog()
   {
      // This only updates JPegMain's static fields; the radios and checkboxes were set from those
      // fields during construction by restoreOptionSelections, and are not read again here.
      retrieveOpenOptions();
      scrollSelectionToView();
      super.showDialog();
      timesheetTable.requestFocusInWindow();
   }


   /**
    * Copies the current radio and checkbox states into JPegMain's static fields, then saves them
    * either through ConfigStore or to client.cfg, depending on Messages.useFileConfig. The
    * ConfigStore keys (AUTOINC, COPYADD, COPYINC) differ from the file keys (OPENAUTOINC,
    * OPENCOPYADD, OPENCOPYINC); only OPENMETHOD is the same in both.
    */
   private void saveOpenOptions()
   {
      // At most one radio is selected, so at most one of these three assignments runs; with none
      // selected, s_openMethod keeps its previous value.
      if (openMethodGroup.isSelected(autoRadio.getModel()))
         JPegMain.s_openMethod = "AUTO";

      if (openMethodGroup.isSelected(manualRadio.getModel()))
         JPegMain.s_openMethod = "EMPTY";

      if (openMethodGroup.isSelected(copyRadio.getModel()))
         JPegMain.s_openMethod = "COPY";

      JPegMain.s_autoIncComp = autoAddCompletedCheck.isSelected();
      JPegMain.s_copyAddCurr = copyCurrentCheck.isSelected();
      JPegMain.s_copyIncComp = copyCompletedCheck.isSelected();

      if (!Messages.useFileConfig)
      {
         ConfigStore jcfg = new ConfigStore();

         jcfg.put("OPENMETHOD", JPegMain.s_openMethod,
                  Messages.main);
         jcfg.put("AUTOINC", JPegMain.s_autoIncComp,
                  Messages.main);
         jcfg.put("COPYADD", JPegMain.s_copyAddCurr,
                  Messages.main);
         jcfg.put("COPYINC", JPegMain.s_copyIncComp,
                  Messages.main);
      }
      else
      {
         try
         {
            Properties clientProps = new Properties();
            // "client.cfg" lives in the user's home directory
            String userhome = System.getProperty("user.home");
            String sep = System.getProperty("file.separator");
            String cfgPath = userhome + sep + "client.cfg";

            // The existing file is read first, so keys this method does not set survive when the
            // whole property set is stored back.
            FileInputStream inClientStream = new FileInputStream(cfgPath);

            clientProps.load(inClientStream);

            File clientFile = new File(cfgPath);

            if (!clientFile.exists())
            {
               clientFile.createNewFile();
            }

            inClientStream.close();

            // Booleans are written as the strings "true" and "false", which retrieveOpenOptions
            // reads back with equalsIgnoreCase.
            clientProps.put("OPENMETHOD", JPegMain.s_openMethod);
            clientProps.put("OPENAUTOINC",
                            JPegMain.s_autoIncComp ? "true" : "false");
            clientProps.put("OPENCOPYADD",
                            JPegMain.s_copyAddCurr ? "true" : "false");
            clientProps.put("OPENCOPYINC",
                            JPegMain.s_copyIncComp ? "true" : "false");

            FileOutputStream outClientStream = new FileOutputStream(clientFile);

            // Properties.store rewrites the whole file, with the given header line and a timestamp
            // comment above the entries.
            clientProps.store(outClientStream,
                        "Timesheet Desk Configuration File");

            outClientStream.close();
         }
         catch (IOException ex)
         {
            Messages.logError(ex);
         }
      }
   }

   /**
    * Static and guarded by JPegMain.s_optionsLoaded, so within one run the options are read at
    * most once. Only the file configuration is read here; when useFileConfig is false the method
    * just sets the flag and leaves the static fields as they are.
    */
   public static void retrieveOpenOptions()
   {
      if (JPegMain.s_optionsLoaded)
         return;    
      
      if (Messages.useFileConfig)
      {
         try
         {
            Properties clientProps = new Properties();
            // "client.cfg" lives in the user's home directory
            String userhome = System.getProperty("user.home");
            String sep = System.getProperty("file.separator");
            String cfgPath = userhome + sep + "client.cfg";

            File clientFile;

            clientFile = new File(cfgPath);

            // Creating a missing file first lets the read that follows succeed: an empty file
            // yields no properties, so the method becomes "AUTO" and all three flags become false.
            if (!clientFile.exists())
            {
               clientFile.createNewFile();
            }

            FileInputStream inClientStream = new FileInputStream(cfgPath);

            clientProps.load(inClientStream);

            inClientStream.close();

            JPegMain.s_openMethod = clientProps.getProperty("OPENMETHOD");
            // A missing or empty OPENMETHOD entry falls back to "AUTO".
            if (JPegMain.s_openMethod == null || JPegMain.s_openMethod.length() == 0)
               JPegMain.s_openMethod = "AUTO";

            // equalsIgnoreCase is false for a null argument, so a missing key reads as false,
            // while "TRUE" or "True" read as true.
            JPegMain.s_autoIncComp = "true".equalsIgnoreCase(clientProps.
               getProperty("OPENAUTOINC"));
            JPegMain.s_copyAddCurr = "true".equalsIgnoreCase(clientProps.
               getProperty("OPENCOPYADD"));
            JPegMain.s_copyIncComp = "true".equalsIgnoreCase(clientProps.
               getProperty("OPENCOPYINC"));

            // The properties just loaded are stored back unchanged, which rewrites the file in
            // Properties.store's own format.
            FileOutputStream outClientStream = new FileOutputStream(clientFile);

            clientProps.store(outClientStream,
                        "Timesheet Desk Configuration File");

            outClientStream.close();
         }
         catch (IOException ex)
         {
            Messages.logError(ex);
         }
      }
      
      // Set after either branch, including after an IOException, so a failed read is not retried
      // on a later showDialog.
      JPegMain.s_optionsLoaded = true;
   } // retrieveOpenOptions

   /**
    * Runs the open: checks the selection, hides the dialog, loads the period's detail, builds a
    * TimesheetOpenRequest and acts on the detail's status, and finally saves the chosen options.
    * Every return after beginBusy calls endBusy first.
    */
   void openSelectedTimesheet()
   {
      int selectedRow = timesheetTable.getSelectedRow();
      // -1 means no row is selected, so there is nothing to open.
      if (selectedRow == -1)
         return;
      // Copying needs a started source. When neither the selected period nor the one before it has
      // a non-zero state and copyRadio is selected, the method returns with the dialog still
      // visible; updateButtonStates normally disables OK in that case.
      if (!isSelectedStarted(toModelRow(selectedRow)) && !isAnteSelectedStarted(toModelRow(selectedRow)))
      {
         if (openMethodGroup.isSelected(copyRadio.getModel()))
         {
            return;
         }
      }
      int modelRow = ((SortableTableModel) timesheetTable.getModel()).
         getModelRow(selectedRow);
      IDrTimesheetPeriod period = (IDrTimesheetPeriod) timesheetPeriods.get(
         modelRow);

      // The dialog is hidden before the busy indicator starts and the service is called, so it is
      // already gone if the load fails.
      setVisible(false);

      Messages.beginBusy();
      
      IDrTimesheetDetail detail;
      try
      {
         // A DataSourceException ends the busy state and is shown to the user; the return means no
         // request is built and the options are not saved.
         detail = ServiceLocator.getService().loadTimesheetData(period.getTsId());
      }
      catch (DataSourceException ex)
      {
         // A failed load is reported and nothing is opened or created.
         Messages.endBusy();
         Messages.showError(ex);
         return;
      }
      
      
      // open type: 0 = auto, 1 = manual, 2 = copy
      int openType = 2;
      // Copy (2) is the default when neither auto nor manual is selected, including when no radio
      // is selected at all.
      if (autoRadio.isSelected())
         openType = 0;
      else if (manualRadio.isSelected())
         openType = 1; 

      // The request carries the id of the period just before the selected one, or -1 when there is
      // none, together with the three checkbox values as they stand, whether enabled or not.
      TimesheetOpenRequest request = 
         new TimesheetOpenRequest(period, detail, getAnteSelectedId(modelRow),
                                  openType, autoAddCompletedCheck.isSelected(),
                                  copyCompletedCheck.isSelected(),
                                  copyCurrentCheck.isSelected());
      OpenTimesheetAction action = new OpenTimesheetAction(request);

      // These are the same period and detail objects that were placed in the request.
      IDrTimesheetPeriod testPeriod = action.request.period;
      IDrTimesheetDetail testDetail = action.request.detail;

      boolean openTimesheet = true;
      // When the future-hours preference is off, a period that starts after the current moment is
      // refused with a message and nothing is opened. For example, on the 10th a period starting
      // on the 15th is refused. The options are still saved below.
      if (!Messages.main.getAppPrefer().getFutureTsHrsFlag()) 
      { 
         GregorianCalendar nowCal = new GregorianCalendar();
         GregorianCalendar testCal = new GregorianCalendar();
         testCal.setTime(testPeriod.getStart());
         
         if(testCal.after(nowCal))
         {
            Messages.showError(Messages.getText("MSG_NOACCESS_FUTURE_TS"));      
            openTimesheet = false;
         }
      }
      
      if (openTimesheet)
      {
         // A non-null detail means the timesheet already exists on the service; a null detail
         // takes the else branch, where the action builds one.
         if (testDetail != null)
         {
            // approval level -1: timesheets go straight to review
            if (Messages.main.getAppPrefer().getTsApprovalLevel() == -1 && !testDetail.getStatusCode().equals("TS_Review"))
            {
               // The status checks that follow call getStatusCode again after this call.
               OpenTimesheetAction.setStatus(testDetail, "TS_Review");
            }
            // For a timesheet that has not been started, the action does the opening; its return
            // value is not used here and the timesheet manager is not called on this path.
            if (testDetail.getStatusCode().equals("TS_NotStarted"))
            {
               action.openTimesheet();
            }
            else
            {
               // A rejected timesheet triggers a warning dialog and then a status change to
               // "TS_ReActive" before it is made current. Every status other than "TS_NotStarted"
               // ends with the timesheet manager's setCurrentTimesheet and fireTimesheetOpened, in
               // that order.
               if (testDetail.getStatusCode().equals("TS_Reject"))
               {
                  String status = "TS_ReActive";
                  JOptionPane.showMessageDialog(JPegMain.parent,
                     MessageFormatter.format(Messages.getText("MSG_REJECTED_TS")),
                     "Timesheet Desk", JOptionPane.WARNING_MESSAGE);
                  OpenTimesheetAction.setStatus(testDetail, status);
               }
               Messages.getTimesheetManager().setCurrentTimesheet(testPeriod, testDetail);
               Messages.getTimesheetManager().fireTimesheetOpened(testDetail);
            }
         }
         else
         {
            // The detail returned by the action replaces the null one and is the one made current
            // and announced to listeners.
            testDetail = action.openTimesheet();
            Messages.getTimesheetManager().setCurrentTimesheet(testPeriod, testDetail);
            Messages.getTimesheetManager().fireTimesheetOpened(testDetail);
         }
      }
      // save the open options
      {
         // Runs whether or not the future-period check let the timesheet open, but not after the
         // early returns above. It repeats the same steps as saveOpenOptions.
         if (openMethodGroup.isSelected(autoRadio.getModel()))
            JPegMain.s_openMethod = "AUTO";
         if (openMethodGroup.isSelected(manualRadio.getModel()))
            JPegMain.s_openMethod = "EMPTY";
         if (openMethodGroup.isSelected(copyRadio.getModel()))
            JPegMain.s_openMethod = "COPY";
         JPegMain.s_autoIncComp = autoAddCompletedCheck.isSelected();
         JPegMain.s_copyAddCurr = copyCurrentCheck.isSelected();
         JPegMain.s_copyIncComp = copyCompletedCheck.isSelected();

         if (!Messages.useFileConfig)
         {
            ConfigStore jcfg = new ConfigStore();

            jcfg.put("OPENMETHOD", JPegMain.s_openMethod,
                     Messages.main);
            jcfg.put("AUTOINC", JPegMain.s_autoIncComp,
                     Messages.main);
            jcfg.put("COPYADD", JPegMain.s_copyAddCurr,
                     Messages.main);
            jcfg.put("COPYINC", JPegMain.s_copyIncComp,
                     Messages.main);
         }
         else
         {
            try
            {
               Properties clientProps = new Properties();
               // "client.cfg" lives in the user's home directory
               String userhome = System.getProperty("user.home");
               String sep = System.getProperty("file.separator");
               String cfgPath = userhome + sep + "client.cfg";

               FileInputStream inClientStream = new FileInputStream(cfgPath);

               clientProps.load(inClientStream);

               File clientFile = new File(cfgPath);
               if (!clientFile.exists())
               {
                  clientFile.createNewFile();
               }

               inClientStream.close();

               clientProps.put("OPENMETHOD", JPegMain.s_openMethod);
               clientProps.put("OPENAUTOINC",
                                     JPegMain.s_autoIncComp ? "true" : "false");
               clientProps.put("OPENCOPYADD",
                     JPegMain.s_copyAddCurr ? "true" : "false");
               clientProps.put("OPENCOPYINC",
                                     JPegMain.s_copyIncComp ? "true" : "false");

               FileOutputStream outClientStream = new FileOutputStream(clientFile);

               clientProps.store(outClientStream, "Timesheet Desk Configuration File");

               outClientStream.close();
            }
            catch (IOException ex)
            {
               Messages.logError(ex);
            }
         }
      }
      // Balances the beginBusy call made before the detail was loaded.
      Messages.endBusy();
   }

   // respond to table state changes
   public int getTimesheetId(int modelRow)
   {
      // Any model row outside the list yields -1 instead of throwing.
      if (modelRow >= timesheetPeriods.size() || modelRow < 0)
         return -1;

      IDrTimesheetPeriod period = (IDrTimesheetPeriod)
         timesheetPeriods.get(modelRow);
      return period.getTsId();
   }

   public int getTimesheetState(int modelRow)
   {
      // -1 also stands for an out-of-range row; isSelectedStarted treats that -1 as started
      // because it is not 0.
      if (modelRow >= timesheetPeriods.size() || modelRow < 0)
         return -1;

      IDrTimesheetPeriod period = (IDrTimesheetPeriod)
         timesheetPeriods.get(modelRow);

      return StatusCodes.toStateValue(period.getStatusCode());
   }

   public Date getTimesheetStart(int modelRow)
   {
      // Out-of-range rows get the epoch as their start, so callers always receive a non-null Date.
      if (modelRow >= timesheetPeriods.size() || modelRow < 0)
         return new Date(0L);

      IDrTimesheetPeriod period = (IDrTimesheetPeriod)
         timesheetPeriods.get(modelRow);

      return period.getStart();
   }

   public Date getTimesheetEnd(int modelRow)
   {
      // As getTimesheetStart, the epoch stands in for any out-of-range row.
      if (modelRow >= timesheetPeriods.size() || modelRow < 0)
         return new Date(0L);

      IDrTimesheetPeriod period = (IDrTimesheetPeriod)
         timesheetPeriods.get(modelRow);

      return period.getEnd();
   }

   public int getSelectedId()
   {
      // With no selection, getSelectedRow returns -1, which the bounds check in getTimesheetId
      // turns into -1.
      return getTimesheetId(timesheetTable.getSelectedRow());
   }

   public Date getSelectedStart()
   {
      return getTimesheetStart(timesheetTable.getSelectedRow());
   }

   public Date getSelectedEnd()
   {
      return getTimesheetEnd(timesheetTable.getSelectedRow());
   }

   public int getSelectedState(int modelRow)
   {
      return getTimesheetState(modelRow);
   }

   // state 0: not started
   public boolean isSelectedStarted(int modelRow)
   {
      // Any state other than 0 counts as started, including the -1 given for an out-of-range row.
      if (getSelectedState(modelRow) != 0)
         return true;
      return false;
   }

   public boolean isAnteSelectedStarted(int modelRow)
   {
      // findAnteriorPeriod returns a model index or -1; -1 means no earlier period, and the result
      // is also checked against the table's row count before its state is read.
      int anteIndex = findAnteriorPeriod(modelRow);
      if (anteIndex < 0)
         return false;
      if (anteIndex >= timesheetTable.getRowCount())
         return false;
      int state = getTimesheetState(anteIndex);
      if (state != 0)
         return true;
      return false;
   }

   public int getAnteSelectedId(int modelRow)
   {
      // When no earlier period exists, anteIndex is -1 and getTimesheetId(-1) returns -1, so the
      // request then carries -1 as the earlier period's id.
      int anteIndex = findAnteriorPeriod(modelRow);
      if (anteIndex >= timesheetTable.getRowCount())
         return -1;
      return getTimesheetId(anteIndex);
   }

   /**
    * Returns the model index of the period with the latest start strictly before the start of
    * modelRow. Returns -1 if there is none. An out-of-range modelRow has the epoch as its start,
    * so it also gives -1. latestStart holds the best start found so far.
    */
   private int findAnteriorPeriod(int modelRow)
   {
      // Runs in a single pass over the whole list, whatever its order. A period whose start equals
      // the selected start does not count, because before is strict; among several periods sharing
      // the latest earlier start, the first one in the list is kept, because after is strict too.
      // Example: starts on the 1st, 8th and 15th with the 15th selected gives index 1.
      Date selected = getTimesheetStart(modelRow);
      Date latestStart = null;
      int anteIndex = -1;
      Iterator it = timesheetPeriods.iterator();
      int index = 0;
      while (it.hasNext())
      {
         IDrTimesheetPeriod p = (IDrTimesheetPeriod) it.next();
         Date start = p.getStart();
         if (start.before(selected))
         {
            if (latestStart == null || start.after(latestStart))
            {
               latestStart = start;
               anteIndex = index;
            }
         }
         index++;
      }
      return anteIndex;
   }

   /**
    * Converts a view row to a model row through the sortable model, the same way valueChanged and
    * openSelectedTimesheet do.
    */
   private int toModelRow(int viewRow)
   {
      return ( (SortableTableModel) timesheetTable.getModel()).
      getModelRow(viewRow);
   }

   private static void doNothing()
   {
   }

   /**
    * Three cases. If the selected period is started, every option is disabled and OK is enabled,
    * since there is nothing to choose. If only the period before it is started, all three radios
    * are enabled and the checkboxes follow their radio. If neither is started, copy is disabled,
    * and OK stays disabled with a tooltip while copyRadio is still selected.
    */
   private void updateButtonStates(int modelRow)
   {
      if (isSelectedStarted(modelRow))
      {
         openOptionsLabel.setEnabled(false);
         autoRadio.setEnabled(false);
         autoAddCompletedCheck.setEnabled(false);
         manualRadio.setEnabled(false);
         copyRadio.setEnabled(false);
         copyCompletedCheck.setEnabled(false);
         copyCurrentCheck.setEnabled(false);

         selectedStarted = true;
         okButton.setEnabled(true);
         okButton.setToolTipText(null);
      }
      else if (isAnteSelectedStarted(modelRow))
      {
         openOptionsLabel.setEnabled(true);
         autoRadio.setEnabled(true);
         autoAddCompletedCheck.setEnabled(autoRadio.isSelected());
         manualRadio.setEnabled(true);
         copyRadio.setEnabled(true);
         copyCompletedCheck.setEnabled(copyRadio.isSelected());
         copyCurrentCheck.setEnabled(copyRadio.isSelected());

         selectedStarted = true;
         okButton.setEnabled(true);
         okButton.setToolTipText(null);
      }
      else
      {
         openOptionsLabel.setEnabled(true);
         autoRadio.setEnabled(true);
         autoAddCompletedCheck.setEnabled(autoRadio.isSelected());
         manualRadio.setEnabled(true);
         copyRadio.setEnabled(false);
         copyCompletedCheck.setEnabled(false);
         copyCurrentCheck.setEnabled(false);

         selectedStarted = false;
         // Example: an unstarted period after an unstarted one, with "COPY" restored, leaves OK
         // disabled until the user picks auto or manual, which stateChanged then handles.
         okButton.setEnabled(copyRadio.isSelected() ? false : true);
         okButton.
            setToolTipText(copyRadio.isSelected() ?
                           Messages.getText("TTIP_TS_OPEN_OK") : null);
      }
   }

   @Override
   public void stateChanged(ChangeEvent evt)
   {
      // Each checkbox is enabled only when its radio is both enabled and selected, so while a
      // started period has disabled the radios, the checkboxes stay disabled too.
      autoAddCompletedCheck.setEnabled(autoRadio.isEnabled() &&
                                       autoRadio.isSelected());
      copyCompletedCheck.setEnabled(copyRadio.isEnabled() &&
                                    copyRadio.isSelected());
      copyCurrentCheck.setEnabled(copyRadio.isEnabled() &&
                                   copyRadio.isSelected());
      // OK is disabled only when no started period backs the selection and copyRadio is selected;
      // for example, selectedStarted false with copy selected gives false, and the tooltip
      // explains why.
      okButton.setEnabled(selectedStarted || (!copyRadio.isSelected()));
      okButton.
         setToolTipText(!selectedStarted && copyRadio.isSelected() ?
                        Messages.getText("TTIP_TS_OPEN_OK") : null);
   }

   /**
    * Set selected button in a group to true, works if disabled.
    * @param model ButtonModel
    * @param select boolean
    */
   public void safeSelect(ButtonModel model, boolean select)
   {
      // The model is enabled only for the setSelected call, and its previous enabled value is put
      // back afterwards, so the visible enabled state does not change. Each setEnabled and
      // setSelected call notifies the model's change listeners, which after construction include
      // stateChanged.
      boolean enabled = model.isEnabled();
      model.setEnabled(true);
      model.setSelected(select);
      model.setEnabled(enabled);
   }

   @Override
   public void valueChanged(ListSelectionEvent e)
   {
      // respond to timesheetTable selection state change making selections
      int viewRow = timesheetTable.getSelectedRow();
      // -1 arrives while a selection is being cleared; the buttons are left as they were.
      // Adjusting events are not filtered out, so this can run several times during one mouse
      // drag.
      if (viewRow == -1)
         return;

      // selection is reported relative to the view
      Object model = timesheetTable.getModel();
      SortableTableModel stm = (SortableTableModel) model;
      // The selection is reported as a view row; updateButtonStates works on model rows, so the
      // row is converted first.
      int modelRow = stm.getModelRow(viewRow);

      updateButtonStates(modelRow);
   }

}
