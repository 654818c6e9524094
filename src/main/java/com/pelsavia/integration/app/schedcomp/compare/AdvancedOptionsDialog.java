/*
 * Builds a modal dialog with two stacked panels of check boxes, project data above activity data,
 * and an OK/Close column on the right. Each box maps to one or two named selection keys in a
 * ComparisonOptions object. The constructor builds the widgets first, then stores the options and
 * copies their current selections into the boxes. OK copies every box back into the same options
 * object the caller passed in and then disposes the dialog. Close disposes it without writing, so
 * the options stay as they were.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.gui.BevelButton;
import com.pelsavia.integration.app.schedcomp.ComparisonOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Dialog which allows the user to choose which project and activity data is compared.
 */
public class AdvancedOptionsDialog
  extends JDialog {

  /**
   * The caller's options object. loadSettings reads it when the dialog opens and OkAction writes
   * to it, so changes made through OK are seen through the caller's own reference.
   */
  ComparisonOptions settings;

  /**
   * Cached content pane; addButtonPanel adds to it, so initUi must set it before calling that
   * method.
   */
  Container contentPane;
  /**
   * Vertical box holding the two option panels in the order they are added, project first and
   * activity second.
   */
  Box optionBox;
  /**
   * Activity-data check boxes, created in addActivityPanel; each maps to exactly one key in
   * loadSettings and in OkAction.
   */
  JCheckBox generalActivityBox;
  JCheckBox unitsBox;
  JCheckBox costsBox;
  JCheckBox durationsBox;
  JCheckBox percentCompleteBox;
  JCheckBox datesBox;

  /**
   * Project-data check boxes, created in addProjectPanel; when saved, each of the two
   * added/deleted boxes stands for a pair of keys.
   */
  JCheckBox generalProjectBox;
  JCheckBox generalWbsBox;
  JCheckBox addedDeletedWbsBox;
  JCheckBox addedDeletedActivitiesBox;
  JCheckBox expensesBox;

  public AdvancedOptionsDialog(ComparisonOptions settings)
    throws HeadlessException {
    // Uses the application frame as the dialog's owner.
    super(AppContextHolder.getInstance().getApplicationFrame());
    try {
      // initUi must run first, because loadSettings calls setSelected on boxes that exist only
      // after it. Any exception, including a null settings object reaching loadSettings, is logged
      // rather than thrown. The dialog is then left partly built or with its boxes unchecked.
      initUi();
      this.settings = settings;
      loadSettings();
    }
    catch (Exception ex) {
      AppContextHolder.getInstance().log(ex);
    }
  }

  /**
   * Copies the stored selections into the boxes. For the two added/deleted boxes only the Added
   * key is read: with WBSAddedComparator true and WBSDeletedComparator false, the box still shows
   * checked, and OK then writes both keys from that one state.
   */
  private void loadSettings() {
    generalActivityBox.setSelected(settings.isSelected("ActivityComparator"));
    unitsBox.setSelected(settings.isSelected("ActivityUnitsComparator"));
    costsBox.setSelected(settings.isSelected("ActivityCostsComparator"));
    durationsBox.setSelected(settings.isSelected("ActivityDurationComparator"));
    percentCompleteBox.setSelected(settings.isSelected("ActivityPercentCompleteComparator"));
    datesBox.setSelected(settings.isSelected("ActivityDatesComparator"));

    generalProjectBox.setSelected(settings.isSelected("ProjectComparator"));
    generalWbsBox.setSelected(settings.isSelected("WBSStructureComparator"));
    addedDeletedWbsBox.setSelected(settings.isSelected("WBSAddedComparator"));
    addedDeletedActivitiesBox.setSelected(settings.isSelected("ProjectActivityAddedComparator"));
    expensesBox.setSelected(settings.isSelected("ProjectExpensesComparator"));
  }

  /**
   * Lays out the options in the centre and the buttons on the east edge. The size is fixed at 500
   * by 260 with resizing off, so any added option must fit inside that area.
   */
  private void initUi() {
    //
    // Setup the main body of the dialog
    //
    String title =
      AppContextHolder.getInstance().getLocalizer().getLocalString("title.advancedoptions", "Advanced Project Comparison Options");
    setTitle(title);
    contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());
    optionBox = new Box(BoxLayout.Y_AXIS);
    contentPane.add(optionBox, BorderLayout.CENTER);

    // The call order sets the vertical position in the Y-axis box: the project panel goes above
    // the activity panel.
    addProjectPanel();
    addActivityPanel();

    //
    // Add ok and close buttons
    //
    addButtonPanel();

    setSize(500, 260);
    setResizable(false);
    // Being modal, showing the dialog blocks input to its owner until OK or Close disposes it.
    setModal(true);
  }

  /**
   * Builds the right-hand column with OK and Close, each with a localized label and an icon loaded
   * from the application's image folder.
   */
  private void addButtonPanel() {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setBackground(new Color(169, 168, 161));
    buttonPanel.setBorder(new EmptyBorder(3, 5, 5, 0));
    // Seven rows by one column for two buttons: the layout computes (2 + 6) / 7 = 1 column. Each
    // button therefore fills one of the top two of seven equal slots, about a seventh of the panel
    // height, and the other five slots stay empty.
    buttonPanel.setLayout(new GridLayout(7, 1, 5, 5));

    String label = AppContextHolder.getInstance().getLocalizer().getLocalString("button.ok", "OK");
    SansSerifButton okButton = new SansSerifButton(label, new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/ok.gif"));
    okButton.setHorizontalAlignment(SwingConstants.LEFT);
    okButton.setIconTextGap(5);
    buttonPanel.add(okButton);

    label = AppContextHolder.getInstance().getLocalizer().getLocalString("button.close", "Close");
    SansSerifButton closeButton = new SansSerifButton(label, new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/cancel.gif"));
    closeButton.setHorizontalAlignment(SwingConstants.LEFT);
    closeButton.setIconTextGap(5);
    buttonPanel.add(closeButton);

    // Listeners are attached once both buttons exist; OkAction saves and closes, CloseAction only
    // closes.
    okButton.addActionListener(new OkAction());
    closeButton.addActionListener(new CloseAction());
    contentPane.add(buttonPanel, BorderLayout.EAST);
  }

  /**
   * Builds a two-column grid with the instruction header across row 0 and six boxes in rows 1 to
   * 3. Read left to right, the rows are general and units, costs and durations, then percent
   * complete and dates.
   */
  private void addActivityPanel() {
    JPanel activityPanel = new JPanel();
    GridBagLayout grid = new GridBagLayout();
    activityPanel.setLayout(grid);
    // A rounded line border 10 pixels wide, in the same colour as the project panel's border.
    activityPanel.setBorder(new LineBorder(new Color(39, 33, 214), 10, true));
    GridBagConstraints constraints = new GridBagConstraints();

    String instructionLabel =
      AppContextHolder.getInstance().getLocalizer().getLocalString("txt.specifyactivitycomparisondata",
                                                                   "Specify the Activity data to compare");
    // The header is a non-focusable bevel button used as a label, so keyboard focus moves between
    // the check boxes only.
    BevelButton instructionButton = new BevelButton(instructionLabel);
    instructionButton.setFocusable(false);

    String activityLabel =
      AppContextHolder.getInstance().getLocalizer().getLocalString("button.generalactivitydata", "General Activity Data");
    generalActivityBox = new JCheckBox(activityLabel);

    String unitsLabel = AppContextHolder.getInstance().getLocalizer().getLocalString("button.units", "Units");
    unitsBox = new JCheckBox(unitsLabel);

    String costsLabel = AppContextHolder.getInstance().getLocalizer().getLocalString("button.costs", "Costs");
    costsBox = new JCheckBox(costsLabel);

    String durationsLabel = AppContextHolder.getInstance().getLocalizer().getLocalString("button.durations", "Durations");
    durationsBox = new JCheckBox(durationsLabel);

    String percentLabel =
      AppContextHolder.getInstance().getLocalizer().getLocalString("button.percentcomplete", "Percent Complete");
    percentCompleteBox = new JCheckBox(percentLabel);

    String datesLabel = "Dates";
    datesBox = new JCheckBox(datesLabel);

    //
    // Now add the fields to the panel
    //
    constraints.fill = GridBagConstraints.BOTH;
    // One constraints object is reused for every cell. The layout copies it on setConstraints, so
    // each component keeps the values it held at that moment. weightx and weighty are set to 1
    // only here but carry over to every later cell, which spreads extra space evenly.
    constraints.gridx = 0;
    constraints.gridy = 0;
    // Spans both columns so the header sits above the two-column grid.
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.weighty = 1;
    constraints.weightx = 1;
    grid.setConstraints(instructionButton, constraints);
    activityPanel.add(instructionButton);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;
    constraints.gridy = 1;
    // The width must be reset to 1 here, or the span of 2 left over from the header would carry
    // into this cell.
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(generalActivityBox, constraints);
    activityPanel.add(generalActivityBox);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 1;
    constraints.gridy = 1;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(unitsBox, constraints);
    activityPanel.add(unitsBox);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;
    constraints.gridy = 2;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(costsBox, constraints);
    activityPanel.add(costsBox);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 1;
    constraints.gridy = 2;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(durationsBox, constraints);
    activityPanel.add(durationsBox);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;
    constraints.gridy = 3;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(percentCompleteBox, constraints);
    activityPanel.add(percentCompleteBox);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 1;
    constraints.gridy = 3;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(datesBox, constraints);
    activityPanel.add(datesBox);

    //
    // Finally add the panel to the option box
    //
    optionBox.add(activityPanel);
  }

  /**
   * Uses the same grid as addActivityPanel, holding five boxes. Row 1 has general project and
   * general WBS, row 2 has added/deleted WBS and added/deleted activities, and expenses sits alone
   * in the left cell of row 3.
   */
  private void addProjectPanel() {
    JPanel panel = new JPanel();
    GridBagLayout grid = new GridBagLayout();
    panel.setLayout(grid);
    panel.setBorder(new LineBorder(new Color(39, 33, 214), 10, true));
    GridBagConstraints constraints = new GridBagConstraints();

    String instructionLabel =
      AppContextHolder.getInstance().getLocalizer().getLocalString("txt.specifyprojectcomparisondata",
                                                                   "Specify the Project data to compare");
    BevelButton instructionButton = new BevelButton(instructionLabel);
    instructionButton.setFocusable(false);

    String projectLabel =
      AppContextHolder.getInstance().getLocalizer().getLocalString("button.generalprojectdata", "General Project Data");
    generalProjectBox = new JCheckBox(projectLabel);

    String wbsLabel = AppContextHolder.getInstance().getLocalizer().getLocalString("button.generalwbsdata", "General WBS Data");
    generalWbsBox = new JCheckBox(wbsLabel);

    String wbsAddedDeletedLabel =
      AppContextHolder.getInstance().getLocalizer().getLocalString("button.addeddeletedwbs", "Added/Deleted WBS");
    addedDeletedWbsBox = new JCheckBox(wbsAddedDeletedLabel);

    String activitiesAddedDeletedLabel =
      AppContextHolder.getInstance().getLocalizer().getLocalString("button.addeddeletedactivities", "Added/Delete Activities");
    addedDeletedActivitiesBox = new JCheckBox(activitiesAddedDeletedLabel);

    String expensesLabel = AppContextHolder.getInstance().getLocalizer().getLocalString("button.expenses", "Expenses");
    expensesBox = new JCheckBox(expensesLabel);

    //
    // Now add the fields to the panel
    //
    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;
    constraints.gridy = 0;
    // The header spans both columns; every later cell resets the width to 1.
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.weighty = 1;
    constraints.weightx = 1;
    grid.setConstraints(instructionButton, constraints);
    panel.add(instructionButton);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(generalProjectBox, constraints);
    panel.add(generalProjectBox);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 1;
    constraints.gridy = 1;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(generalWbsBox, constraints);
    panel.add(generalWbsBox);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;
    constraints.gridy = 2;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(addedDeletedWbsBox, constraints);
    panel.add(addedDeletedWbsBox);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 1;
    constraints.gridy = 2;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(addedDeletedActivitiesBox, constraints);
    panel.add(addedDeletedActivitiesBox);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;
    constraints.gridy = 3;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    grid.setConstraints(expensesBox, constraints);
    panel.add(expensesBox);

    //
    // Finally add the panel to the option box
    //
    optionBox.add(panel);
  }

  /**
   * Writes each box's checked state into the options under its key or keys, then disposes the
   * dialog. The added/deleted WBS box and the added/deleted activities box each set their Added
   * and Deleted keys to the same value, so after OK each pair is always equal.
   */
  class OkAction
    extends AbstractAction {
    public void actionPerformed(ActionEvent ae) {

      // Every key is written on both branches, so the options end up matching the dialog exactly,
      // whatever they held before.
      if (generalActivityBox.isSelected()) {
        settings.setSelected("ActivityComparator", true);
      }
      else {
        settings.setSelected("ActivityComparator", false);
      }

      if (unitsBox.isSelected()) {
        settings.setSelected("ActivityUnitsComparator", true);
      }
      else {
        settings.setSelected("ActivityUnitsComparator", false);
      }

      if (costsBox.isSelected()) {
        settings.setSelected("ActivityCostsComparator", true);
      }
      else {
        settings.setSelected("ActivityCostsComparator", false);
      }

      if (durationsBox.isSelected()) {
        settings.setSelected("ActivityDurationComparator", true);
      }
      else {
        settings.setSelected("ActivityDurationComparator", false);
      }

      if (percentCompleteBox.isSelected()) {
        settings.setSelected("ActivityPercentCompleteComparator", true);
      }
      else {
        settings.setSelected("ActivityPercentCompleteComparator", false);
      }

      if (datesBox.isSelected()) {
        settings.setSelected("ActivityDatesComparator", true);
      }
      else {
        settings.setSelected("ActivityDatesComparator", false);
      }

      if (generalProjectBox.isSelected()) {
        settings.setSelected("ProjectComparator", true);
      }
      else {
        settings.setSelected("ProjectComparator", false);
      }

      if (generalWbsBox.isSelected()) {
        settings.setSelected("WBSStructureComparator", true);
      }
      else {
        settings.setSelected("WBSStructureComparator", false);
      }

      if (addedDeletedWbsBox.isSelected()) {
        settings.setSelected("WBSAddedComparator", true);
        settings.setSelected("WBSDeletedComparator", true);
      }
      else {
        settings.setSelected("WBSAddedComparator", false);
        settings.setSelected("WBSDeletedComparator", false);
      }

      if (addedDeletedActivitiesBox.isSelected()) {
        settings.setSelected("ProjectActivityAddedComparator", true);
        settings.setSelected("ProjectActivityDeletedComparator", true);
      }
      else {
        settings.setSelected("ProjectActivityAddedComparator", false);
        settings.setSelected("ProjectActivityDeletedComparator", false);
      }

      if (expensesBox.isSelected()) {
        settings.setSelected("ProjectExpensesComparator", true);
      }
      else {
        settings.setSelected("ProjectExpensesComparator", false);
      }

      // Disposing ends the modal wait, and the caller can then read the updated options.
      dispose();
    }
  }

  /**
   * Closes without touching the options, so any changes to the boxes are discarded.
   */
  class CloseAction
    extends AbstractAction {
    public void actionPerformed(ActionEvent ae) {
      dispose();
    }
  }
}
