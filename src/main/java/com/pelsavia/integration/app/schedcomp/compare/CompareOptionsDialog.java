/*
 * Presents a modal dialog of check boxes that choose which project and activity data a schedule
 * comparison covers, and whether the report is grouped by activity. The constructor sizes the
 * window before initUi runs, so the button panel can take its height from getHeight. Check boxes
 * come from the CheckBoxOption arrays and are synced from the shared ComparisonOptions by
 * refreshOptions. Only OkAction writes back into it, through each option's applyTo and then
 * setGroup, while Cancel just closes the dialog.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.gui.ButtonPanel;
import com.pelsavia.integration.app.schedcomp.CheckBoxOption;
import com.pelsavia.integration.app.schedcomp.ComparisonOptions;
import com.pelsavia.integration.app.schedcomp.ComparisonOptions2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class CompareOptionsDialog extends EscapeDialog {

   /**
    * Options object passed in by the caller; read when the group box is built and by
    * refreshOptions, and written only when OK passes validation.
    */
   ComparisonOptions settings;

   private Container contentPane;
   private JPanel mainPanel;
   private GridBagLayout mainLayout;

   /**
    * Created in createGroupPanel during initUi, so refreshOptions and OkAction rely on
    * construction having finished before they touch it.
    */
   JCheckBox groupByActivityBox;

   /**
    * Each entry carries its own check box, grid position and option names; the same objects supply
    * the boxes laid out below and the values OkAction applies.
    */
   CheckBoxOption[] projectOptions = ComparisonOptions2.getProjectOptions();
   CheckBoxOption[] activityOptions = ComparisonOptions2.getActivityOptions();


   public CompareOptionsDialog(ComparisonOptions settings) throws HeadlessException {
      // The application frame from AppContextHolder becomes the owner, and the dialog is then
      // centred on it.
      super(AppContextHolder.getInstance().getApplicationFrame());


      this.settings = settings;

      // Set before initUi, because createButtonPanel passes getHeight, here 390, as the button
      // panel height.
      this.setSize(new Dimension(650, 390));
      this.setTitle(AppContextHolder.getInstance().getLocalizer().getLocalString("title.advancedoptions", "Advanced Project Comparison Options"));
      this.setLocationRelativeTo(AppContextHolder.getInstance().getApplicationFrame());
      // Being modal, setVisible(true) blocks the caller until the dialog is closed.
      this.setModal(true);
      this.setResizable(false);
      initUi();
   }

   /**
    * Copies the stored settings back into every check box, looking each option up by the first
    * entry of its names.
    */
   public void refreshOptions() {
      for (int i = 0; i < projectOptions.length; i++) {
         CheckBoxOption option = projectOptions[i];
         // A project option with an empty names array is skipped and keeps whatever state its box
         // already has.
         if (projectOptions[i].names.length > 0) {
            String name = projectOptions[i].names[0];
            option.checkBox.setSelected(settings.isSelected(name));
         }
      }
      for (int i = 0; i < activityOptions.length; i++) {
         CheckBoxOption option = activityOptions[i];
         if (activityOptions[i].names.length > 0) {
            String name = activityOptions[i].names[0];
            if (name == null || name.length() == 0) {
               option.checkBox.setSelected(true);
            }
            option.checkBox.setSelected(settings.isSelected(name));
         } else {
            option.checkBox.setSelected(true);
         }
      }
      groupByActivityBox.setSelected(settings.isGroup());
   }

   /**
    * Order matters: the main panel and layout must exist before addOptionPanels adds to them, and
    * createButtonPanel reads the size set in the constructor.
    */
   private void initUi() {
      contentPane = this.getContentPane();
      createMainPanel();
      createButtonPanel();
      addOptionPanels();
   }

   private void createButtonPanel() {
      // labels, iconPaths and actions are parallel arrays read with the same index, so a new
      // button needs an entry in all three.
      String[] labels = new String[]{AppContextHolder.getInstance().getLocalizer().getLocalString("button.ok", "OK"), AppContextHolder.getInstance().getLocalizer().getLocalString("button.cancel", "Cancel")};
      String[] iconPaths = new String[]{AppContextHolder.getInstance().getImagesLocation() + "/ok.gif", AppContextHolder.getInstance().getImagesLocation() + "/close.gif"};
      AbstractAction[] actions = new AbstractAction[]{new OkAction(), new CancelAction()};
      List specs = new ArrayList();

      for (int i = 0; i < labels.length; i++) {
         specs.add(ButtonPanel.createSpec(labels[i], iconPaths[i],

               105, 28, actions[i]));
      }

      // The button panel is 125 pixels wide and as tall as the dialog, in the same grey as the
      // main panel, and is docked on the east edge beside the option panels.
      ButtonPanel buttonPanel = (ButtonPanel) ButtonPanel.createPanel(specs, 125,

            getHeight(), new Color(169, 168, 161), true);

      contentPane.add(buttonPanel, BorderLayout.EAST);
   }

   private void createMainPanel() {
      contentPane = this.getContentPane();
      contentPane.setBackground(new Color(169, 168, 161));
      mainPanel = new JPanel();
      mainLayout = new GridBagLayout();
      mainPanel.setLayout(mainLayout);
      mainPanel.setBackground(new Color(169, 168, 161));
      mainPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
      contentPane.add(mainPanel, BorderLayout.CENTER);
   }

   /**
    * Stacks the three panels in one column at grid rows 0, 1 and 2; equal weights with BOTH fill
    * share any extra space evenly between them.
    */
   private void addOptionPanels() {
      JPanel projectOptionsPanel = createProjectOptionsPanel();
      GridBagConstraints constraints = new GridBagConstraints();

      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.weightx = 1;
      constraints.weighty = 1;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.anchor = GridBagConstraints.NORTHWEST;

      mainLayout.setConstraints(projectOptionsPanel, constraints);
      mainPanel.add(projectOptionsPanel);

      JPanel activityOptionsPanel = createActivityOptionsPanel();
      GridBagConstraints constraints2 = new GridBagConstraints();

      constraints2.gridx = 0;
      constraints2.gridy = 1;
      constraints2.weightx = 1;
      constraints2.weighty = 1;
      constraints2.fill = GridBagConstraints.BOTH;
      constraints2.anchor = GridBagConstraints.NORTHWEST;

      mainLayout.setConstraints(activityOptionsPanel, constraints2);
      mainPanel.add(activityOptionsPanel);

      JPanel groupPanel = createGroupPanel();
      GridBagConstraints constraints3 = new GridBagConstraints();

      constraints3.gridx = 0;
      constraints3.gridy = 2;
      constraints3.weightx = 1;
      constraints3.weighty = 1;
      constraints3.fill = GridBagConstraints.BOTH;
      constraints3.anchor = GridBagConstraints.NORTHWEST;

      mainLayout.setConstraints(groupPanel, constraints3);
      mainPanel.add(groupPanel);

   }

   /**
    * Builds a framed panel with a heading spanning two columns at grid row 0 and adds every
    * project option box at the position placeOption gives it.
    */
   private JPanel createProjectOptionsPanel() {
      JPanel panel = new JPanel();
      // A lowered bevel, a 5 pixel gap and a second lowered bevel form a double frame, with 2, 5,
      // 2, 2 pixels of padding inside it.
      CompoundBorder mainBorder = new CompoundBorder(new BevelBorder(BevelBorder.LOWERED), new CompoundBorder(new EmptyBorder(5, 5, 5, 5), new BevelBorder(BevelBorder.LOWERED)));
      EmptyBorder layoutBorder = new EmptyBorder(2, 5, 2, 2);
      panel.setBorder(new CompoundBorder(mainBorder, layoutBorder));
      GridBagLayout layout = new GridBagLayout();
      panel.setLayout(layout);

      JLabel label = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.projectdatatocompare", "Specify the Project data to compare"));
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.weightx = 1;
      constraints.weighty = 1;
      constraints.gridwidth = 2;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.NORTHWEST;
      layout.setConstraints(label, constraints);
      panel.add(label);

      for (int i = 0; i < projectOptions.length; i++) {
         CheckBoxOption option = projectOptions[i];
         placeOption(option, layout);
         panel.add(option.checkBox);
      }

      // Both columns get a 200 pixel minimum width, so the two check box columns line up evenly.
      setColumnWidth(layout, 0, 200);
      setColumnWidth(layout, 1, 200);

      return panel;
   }

   /**
    * Same framing and grid as the project panel, filled from the activity options instead.
    */
   private JPanel createActivityOptionsPanel() {
      JPanel panel = new JPanel();
      CompoundBorder mainBorder = new CompoundBorder(new BevelBorder(BevelBorder.LOWERED), new CompoundBorder(new EmptyBorder(5, 5, 5, 5), new BevelBorder(BevelBorder.LOWERED)));
      EmptyBorder layoutBorder = new EmptyBorder(2, 5, 2, 2);
      panel.setBorder(new CompoundBorder(mainBorder, layoutBorder));
      GridBagLayout layout = new GridBagLayout();
      panel.setLayout(layout);

      JLabel label = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.activitydatatocompare", "Specify the Activity data to compare"));
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.weightx = 1;
      constraints.weighty = 1;
      constraints.gridwidth = 2;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.NORTHWEST;
      layout.setConstraints(label, constraints);
      panel.add(label);

      for (int i = 0; i < activityOptions.length; i++) {
         CheckBoxOption option = activityOptions[i];
         placeOption(option, layout);
         panel.add(option.checkBox);
      }

      setColumnWidth(layout, 0, 200);
      setColumnWidth(layout, 1, 200);

      return panel;
   }

   /**
    * Holds only the group-by-activity box, whose initial state is read from settings when the
    * panel is built.
    */
   private JPanel createGroupPanel() {
      JPanel panel = new JPanel();
      CompoundBorder mainBorder = new CompoundBorder(new BevelBorder(BevelBorder.LOWERED), new CompoundBorder(new EmptyBorder(5, 5, 5, 5), new BevelBorder(BevelBorder.LOWERED)));
      EmptyBorder layoutBorder = new EmptyBorder(2, 5, 2, 2);
      panel.setBorder(new CompoundBorder(mainBorder, layoutBorder));
      GridBagLayout layout = new GridBagLayout();
      panel.setLayout(layout);

      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.weightx = 1;
      constraints.weighty = 1;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.NORTHWEST;
      groupByActivityBox = new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.groupactivitydata", "Group report by Activity"));
      groupByActivityBox.setSelected(settings.isGroup());
      layout.setConstraints(groupByActivityBox, constraints);
      panel.add(groupByActivityBox);

      return panel;
   }

   /**
    * gridx takes the option's row field and gridy its column field, so those fields must be set
    * with that mapping in mind.
    */
   private void placeOption(CheckBoxOption option, GridBagLayout layout) {
      GridBagConstraints constraints;
      constraints = new GridBagConstraints();
      constraints.gridx = option.row;
      constraints.gridy = option.column;
      constraints.weightx = 1;
      constraints.weighty = 1;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.NORTHWEST;
      layout.setConstraints(option.checkBox, constraints);
   }

   /**
    * Grows the layout's columnWidths array until it reaches index column, copying any existing
    * entries, then sets that column's minimum width. Example: starting from null, column 0 gives
    * {200}; column 1 then finds length 1 < 2, copies into a new int[2] and gives {200, 200}.
    * Entries added by the growth but never set stay 0, which imposes no minimum.
    */
   private static void setColumnWidth(GridBagLayout layout, int column, int width) {
      int[] colWidths = layout.columnWidths;
      if (colWidths == null) {
         colWidths = new int[column + 1];
      } else if (colWidths.length < column + 1) {
         colWidths = new int[column + 1];
         System.arraycopy((layout.columnWidths), 0, colWidths, 0, (layout.columnWidths).length);
      }
      colWidths[column] = width;
      layout.columnWidths = colWidths;
   }

   /**
    * Opens the dialog on its own with default options, relying on AppContextHolder for the frame,
    * texts and images.
    */
   public static void main(String[] args) {
      CompareOptionsDialog dialog = new CompareOptionsDialog(new ComparisonOptions());
      dialog.setVisible(true);
   }

   /**
    * Validates and saves the choices; nothing is written to settings unless at least one project
    * or activity box is checked.
    */
   class OkAction extends AbstractAction {
      public void actionPerformed(ActionEvent event) {
         // The group box is not counted, so checking only that box still fails validation.
         int checked = 0;
         for (int i = 0; i < projectOptions.length; i++) {
            if (projectOptions[i].checkBox.isSelected()) {
               checked++;
            }
         }
         for (int i = 0; i < activityOptions.length; i++) {
            if (activityOptions[i].checkBox.isSelected()) {
               checked++;
            }
         }

         // Returning here keeps the dialog open with settings untouched, so the user can correct
         // the selection.
         if (checked == 0) {
            JOptionPane.showMessageDialog(CompareOptionsDialog.this, AppContextHolder.getInstance().getLocalizer().getLocalString("txt.selectoneoption", "At least one option must be checked."), AppContextHolder.getInstance().getLocalizer().getLocalString("title.options", "Primavera Claim Digger"), JOptionPane.ERROR_MESSAGE);
            return;
         }


         // Every option writes its own box state into settings via applyTo, project options first,
         // then activity options.
         for (int i = 0; i < projectOptions.length; i++) {
            projectOptions[i].applyTo(settings);
         }

         for (int i = 0; i < activityOptions.length; i++) {
            activityOptions[i].applyTo(settings);
         }
         settings.setGroup(groupByActivityBox.isSelected());

         if (checked > 0) {
            CompareOptionsDialog.this.dispose();
         }
      }
   }

   /**
    * Closes without touching settings; the check boxes keep any edits until refreshOptions reloads
    * them.
    */
   class CancelAction extends AbstractAction {
      public void actionPerformed(ActionEvent event) {
         CompareOptionsDialog.this.dispose();
      }
   }

}
