/*
 * Shows a read-only summary of one resource in a fixed-size dialog: name, office phone, e-mail,
 * role, and two disabled check boxes for primary assignment and labor type. The four-argument
 * constructor first runs the no-argument one, which builds labels, fields, layout and listeners
 * through initComponents. It then sets up the dialog, copies the DrRsrcSummary values into the
 * fields, and sizes the panel to its preferred size. A null summary blanks every text field and
 * clears both boxes. The private helpers addListeners, configureLabels and fillFields repeat steps
 * that initComponents and the constructor already perform inline.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.gui.model.RsrcSummaryModel;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.HelpSupport;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.jpeg2k.support.UnitFormatter;
import com.pelsavia.pr.common.datarec.DrRsrcSummary;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Builds on PMDialogPanel, whose initDialog, setResizable and setDefaultButton the four-argument
 * constructor calls after the components are built.
 */
public final class RsrcDetailsPanel extends PMDialogPanel {
      private static final long serialVersionUID = -1554390494992200441L;
      private final JLabel resNameLabel = new JLabel();
      private final JTextField resNameField = new JTextField();
      private final JLabel officePhoneLabel = new JLabel();
      private final JTextField officePhoneField = new JTextField();
      private final JLabel emailLabel = new JLabel();
      private final JTextField emailField = new JTextField();
      private final JTextField roleField = new JTextField();
      private final JLabel roleLabel = new JLabel();
      private final JLabel unitsPerHourLabel = new JLabel();
      private final JTextField qtyPerHourField = new JTextField();
      private final JCheckBox primaryCheckBox = new JCheckBox();
      private final JCheckBox laborCheckBox = new JCheckBox();
      /**
       * Left at package access, unlike the other components, so code in the same package can reach
       * the Close button.
       */
      final JButton closeButton = new JButton();
      private final JButton helpButton = new JButton();

      /**
       * isPrimaryAssignment comes from the caller rather than from the summary, and it only takes
       * effect when summary is non-null; with a null summary the primary box is cleared whatever
       * the flag says.
       */
      public RsrcDetailsPanel(Component parentComp, String title, DrRsrcSummary summary, boolean isPrimaryAssignment) {
                        // Chaining to this() builds and lays out every component before initDialog
                        // runs, so the fields already exist when they are filled below.
                        this();
                        initDialog(parentComp, title, true);
                        setResizable(false);

                        if (summary == null) {
                          resNameField.setText("");
                          officePhoneField.setText("");
                          emailField.setText("");
                          roleField.setText("");
                          qtyPerHourField.setText("");
                          primaryCheckBox.setSelected(false);
                          laborCheckBox.setSelected(false);
                        }
                        else {
                          // These set the text fields straight from the record's getters,
                          // and a null string goes through to setText as it stands.
                          resNameField.setText(summary.getRsrcName());
                          officePhoneField.setText(summary.getOfficePhone());
                          emailField.setText(summary.getEmailAddr());
                          roleField.setText(summary.getRoleName());
                          // remaining quantity per hour, formatted with the display settings
                          qtyPerHourField.setText(UnitFormatter.format(new RsrcSummaryModel(summary), AppSettings.unitsFormat, AppSettings.timeUnit, Double.valueOf(summary.getRemainQtyPerHr()), true, true));
                          primaryCheckBox.setSelected(isPrimaryAssignment);
                          // Selected only when the type string is exactly RT_Labor, case included;
                          // a null type makes the equals call throw NullPointerException here.
                          laborCheckBox.setSelected(summary.getRsrcType().equals("RT_Labor"));
                        }
                        setDefaultButton(closeButton);
                        // Sizing comes last so the preferred size reflects the filled text:
                        // resNameField has no column count, so its preferred width follows its
                        // text, while the phone, e-mail and role fields are fixed at 16, 25 and 20
                        // columns.
                        setSize(getPreferredSize());

            } 

      /**
       * Builds the components with no data in them; the four-argument constructor depends on it
       * through this().
       */
      public RsrcDetailsPanel() {
                  initComponents();
            } 

      /**
       * This applies the resource-bundle text and mnemonics, then overrides them. Help's text is
       * set again to a literal "Help", and the mnemonics are set again to KeyEvent.VK_C and
       * VK_H. The literal values are the ones that stick.
       */
      private void initComponents() {
                  ImageIcon closeIcon = Messages.images.getIcon("CCLOSE");
                  ImageIcon helpIcon = Messages.images.getIcon("CHELP");
                  closeButton.setText(Messages.getString("CMD_CLOSE"));
                  closeButton.setMnemonic(Messages.getMnemonic("CMD_CLOSE_MNEMONIC"));
                  helpButton.setText(Messages.getString("CMD_HELP"));
                  helpButton.setMnemonic(Messages.getMnemonic("CMD_HELP_MNEMONIC"));
                  resNameLabel.setText(Messages.getString("LBL_RES_NAME"));
                  officePhoneLabel.setText(Messages.getString("LBL_OFFICE_PHONE"));
                  emailLabel.setText(Messages.getString("LBL_E_MAIL"));
                  roleLabel.setText(Messages.getString("LBL_ROLE"));
                  unitsPerHourLabel.setText(Messages.getString("LBL_UPT"));
                  primaryCheckBox.setText(Messages.getString("1030"));
                  laborCheckBox.setText(Messages.getString("LBL_RSRC_TYPE"));
                  resNameLabel.setLabelFor(resNameField);
                  officePhoneLabel.setLabelFor(officePhoneField);
                  emailLabel.setLabelFor(emailField);
                  roleLabel.setLabelFor(roleField);
                  // Both check boxes are disabled, so they show the record's state but cannot be
                  // toggled by the user.
                  primaryCheckBox.setActionCommand("Primary");
                  primaryCheckBox.setEnabled(false);
                  laborCheckBox.setActionCommand("Labor");
                  laborCheckBox.setEnabled(false);
                  closeButton.setActionCommand("Close");
                  closeButton.setMnemonic(KeyEvent.VK_C);
                  helpButton.setText("Help");
                  helpButton.setActionCommand("jbutton");
                  helpButton.setMnemonic(KeyEvent.VK_H);
                  closeButton.setIcon(closeIcon);
                  helpButton.setIcon(helpIcon);
                  // The four text fields that are laid out are all read-only; resNameField gets no
                  // column count, so its width comes from its text and the grid.
                  resNameField.setEditable(false);
                  officePhoneField.setColumns(16);
                  officePhoneField.setEditable(false);
                  emailField.setColumns(25);
                  emailField.setEditable(false);
                  roleField.setColumns(20);
                  roleField.setEditable(false);
                  setLayout(new BorderLayout());
                  // Four rows, one column, 5 horizontal and 10 vertical gap; GridLayout gives
                  // every row the same height, so the tallest row sets them all. The rows in order
                  // are name, phone and e-mail, role, then the check boxes.
                  JPanel fieldsPanel = new JPanel(new GridLayout(4, 1, 5, 10));
                  fieldsPanel.add(labeledRow(resNameLabel, resNameField));
                  // West keeps the phone row at its preferred width, while Center gives the e-mail
                  // row whatever width is left, with 10 pixels between them.
                  JPanel contactPanel = new JPanel(new BorderLayout(10, 0));
                  fieldsPanel.add(contactPanel);
                  contactPanel.add(labeledRow(officePhoneLabel, officePhoneField), "West");
                  contactPanel.add(labeledRow(emailLabel, emailField), "Center");
                  fieldsPanel.add(labeledRow(roleLabel, roleField));
                  // The gaps are 20 horizontal and 0 vertical.
                  JPanel checkBoxPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 0));
                  checkBoxPanel.add(primaryCheckBox);
                  checkBoxPanel.add(laborCheckBox);
                  fieldsPanel.add(checkBoxPanel);
                  add(fieldsPanel, "Center");
                  // Help and Close sit together at the right edge.
                  JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
                  // LEFT sets how the icon and text align inside the button.
                  helpButton.setHorizontalAlignment(SwingConstants.LEFT);
                  helpButton.setAlignmentY(0.5F);
                  buttonPanel.add(helpButton);
                  closeButton.setHorizontalAlignment(SwingConstants.LEFT);
                  closeButton.setAlignmentY(0.5F);
                  buttonPanel.add(closeButton);
                  add(buttonPanel, "South");
                  // Ten-pixel empty margin on every side of the panel.
                  setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
                  CloseButtonListener closeListener = new CloseButtonListener(this);
                  closeButton.addActionListener(closeListener);
                  new HelpSupport();
                  // Binds the Help button to the help topic at this relative path through the
                  // static registerHelp call.
                  HelpSupport.registerHelp(helpButton, "activities/window_rsrc_details.htm");
                  // A single FieldFocusListener instance is shared by all four text fields.
                  FieldFocusListener fieldfocuslistener = new FieldFocusListener();
                  resNameField.addFocusListener(fieldfocuslistener);
                  officePhoneField.addFocusListener(fieldfocuslistener);
                  emailField.addFocusListener(fieldfocuslistener);
                  roleField.addFocusListener(fieldfocuslistener);
            } 

      // label above, component filling the rest
      private static JPanel labeledRow(JComponent label, JComponent field) {
                  // BorderLayout's Center stretches the field across the row's width, while North
                  // keeps the label at its preferred height above it, 2 pixels apart.
                  JPanel j = new JPanel(new BorderLayout(2, 2));
                  j.add(field, "Center");
                  j.add(label, "North");
                  return j;
      } 

      /**
       * Repeats the listener wiring done at the end of initComponents. Swing keeps duplicate
       * listeners, so running this on a panel already built by initComponents would give the Close
       * button two CloseButtonListeners, both run on each click, and each field two focus
       * listeners.
       */
      private void addListeners() {
                  CloseButtonListener closeListener = new CloseButtonListener(this);
                  closeButton.addActionListener(closeListener);
                  new HelpSupport();
                  HelpSupport.registerHelp(helpButton, "activities/window_rsrc_details.htm");
                  FieldFocusListener fieldfocuslistener = new FieldFocusListener();
                  resNameField.addFocusListener(fieldfocuslistener);
                  officePhoneField.addFocusListener(fieldfocuslistener);
                  emailField.addFocusListener(fieldfocuslistener);
                  roleField.addFocusListener(fieldfocuslistener);
      }

      /**
       * Repeats the text, mnemonic, icon and editability setup from the start of initComponents in
       * the same order, so the literal Help text and the VK_C and VK_H mnemonics again win over
       * the bundle values. It touches neither layout nor listeners.
       */
      private void configureLabels() {
                  ImageIcon closeIcon = Messages.images.getIcon("CCLOSE");
                  ImageIcon helpIcon = Messages.images.getIcon("CHELP");
                  closeButton.setText(Messages.getString("CMD_CLOSE"));
                  closeButton.setMnemonic(Messages.getMnemonic("CMD_CLOSE_MNEMONIC"));
                  helpButton.setText(Messages.getString("CMD_HELP"));
                  helpButton.setMnemonic(Messages.getMnemonic("CMD_HELP_MNEMONIC"));
                  resNameLabel.setText(Messages.getString("LBL_RES_NAME"));
                  officePhoneLabel.setText(Messages.getString("LBL_OFFICE_PHONE"));
                  emailLabel.setText(Messages.getString("LBL_E_MAIL"));
                  roleLabel.setText(Messages.getString("LBL_ROLE"));
                  unitsPerHourLabel.setText(Messages.getString("LBL_UPT"));
                  primaryCheckBox.setText(Messages.getString("1030"));
                  laborCheckBox.setText(Messages.getString("LBL_RSRC_TYPE"));
                  resNameLabel.setLabelFor(resNameField);
                  officePhoneLabel.setLabelFor(officePhoneField);
                  emailLabel.setLabelFor(emailField);
                  roleLabel.setLabelFor(roleField);
                  primaryCheckBox.setActionCommand("Primary");
                  primaryCheckBox.setEnabled(false);
                  laborCheckBox.setActionCommand("Labor");
                  laborCheckBox.setEnabled(false);
                  closeButton.setActionCommand("Close");
                  closeButton.setMnemonic(KeyEvent.VK_C);
                  helpButton.setText("Help");
                  helpButton.setActionCommand("jbutton");
                  helpButton.setMnemonic(KeyEvent.VK_H);
                  closeButton.setIcon(closeIcon);
                  helpButton.setIcon(helpIcon);
                  resNameField.setEditable(false);
                  officePhoneField.setColumns(16);
                  officePhoneField.setEditable(false);
                  emailField.setColumns(25);
                  emailField.setEditable(false);
                  roleField.setColumns(20);
                  roleField.setEditable(false);
      }

      /**
       * Copies a summary into the fields by the same rules as the four-argument constructor: null
       * clears all five text fields and both boxes, and otherwise each getter's value goes
       * straight to setText.
       */
      private void fillFields(DrRsrcSummary resourceSummary, boolean isPrimaryAssignment) {
                  if (resourceSummary == null) {
                        resNameField.setText("");
                        officePhoneField.setText("");
                        emailField.setText("");
                        roleField.setText("");
                        qtyPerHourField.setText("");
                        primaryCheckBox.setSelected(false);
                        laborCheckBox.setSelected(false);
                  }
                  else {
                        resNameField.setText(resourceSummary.getRsrcName());
                        officePhoneField.setText(resourceSummary.getOfficePhone());
                        emailField.setText(resourceSummary.getEmailAddr());
                        roleField.setText(resourceSummary.getRoleName());
                        // The remaining quantity per hour goes through UnitFormatter with the
                        // current AppSettings unit format and time unit, so the text shown follows
                        // those settings as they stand at the time of the call.
                        qtyPerHourField.setText(UnitFormatter.format(new RsrcSummaryModel(resourceSummary), AppSettings.unitsFormat, AppSettings.timeUnit, Double.valueOf(resourceSummary.getRemainQtyPerHr()), true, true));
                        primaryCheckBox.setSelected(isPrimaryAssignment);
                        // Exact, case-sensitive match on RT_Labor: any other string, including
                        // rt_labor, leaves the box clear, and a null type throws
                        // NullPointerException.
                        laborCheckBox.setSelected(resourceSummary.getRsrcType().equals("RT_Labor"));
                  } 
            }  
}
