/*
 * Provides a wizard card where the user picks one of the configurations found or names a new one.
 * populateConfigs fills the combo from a map of configuration names to version strings.
 * processSettings validates the choice when the user moves on. For an existing configuration whose
 * version differs from DefaultCfg.getVersion(), it offers an upgrade that runs on a background
 * thread while a modal progress dialog blocks. getConfigurationName then reports the chosen name,
 * and the two grouped radio buttons decide whether the combo or the name field is enabled.
 */
package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.DefaultCfg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class DBConfigurationCard extends JPanel
{
  private final ResourceBundle messages;
  private final SetupInfoFrame setupFrame;
  private final String appTitle;
  private final boolean showOutput;
  private JRadioButton existingConfigRadio;
  private JRadioButton newConfigRadio;
  private JComboBox configCombo;
  private JTextField configNameField;
  /**
   * Set by processSettings before the upgrade thread starts; InstallUpgrade reads it as the
   * configuration to upgrade, so that order must hold.
   */
  private String selectedConfigName;

  public DBConfigurationCard(ResourceBundle messages, SetupInfoFrame setupFrame, String appTitle, boolean showOutput)
  {
    this.messages = messages;
    this.setupFrame = setupFrame;
    this.appTitle = appTitle;
    this.showOutput = showOutput;
    buildLayout();
  }

  public boolean populateConfigs(Map<String, String> map)
  {
    // Returns false, leaving the combo untouched, when the map is null, empty, or holds only
    // INTERNAL_PLUGINS: size 0 passes both inner tests, size 1 stops only when that single key is
    // INTERNAL_PLUGINS, and size 2 or more always proceeds.
    if ((map == null) || ((map.size() <= 1) && ((map.size() != 1) || (map.containsKey("INTERNAL_PLUGINS")))))
    {
      return false;
    }
    // Old items are cleared so repeated calls don't accumulate names; INTERNAL_PLUGINS is skipped,
    // and each other key becomes a combo item, printed with its version when showOutput is set.
    this.configCombo.removeAllItems();

    String strFound = this.messages.getString("MSG_FOUND_CFG");
    for (Map.Entry pairs : map.entrySet())
    {
      String strKey = (String)pairs.getKey();
      if ("INTERNAL_PLUGINS".equals(strKey)) {
        continue;
      }
      String strValue = (String)pairs.getValue();
      if (this.showOutput) {
        System.out.println(strFound + " \"" + strKey + "\", v" + strValue);
      }
      this.configCombo.addItem(strKey);
    }

    return true;
  }

  /**
   * Returns true when the card's choice may be accepted and false to keep the user on the card;
   * the name-to-version map is consulted only in the existing-configuration branch.
   */
  public boolean processSettings(Map<String, String> map) {
    if (this.existingConfigRadio.isSelected())
    {
      this.selectedConfigName = ((String)this.configCombo.getSelectedItem());
      // A name missing from the map yields null and skips the prompt; any version string not equal
      // to the current one, older or newer, triggers it.
      String strVersion = map.get(this.selectedConfigName);
      if ((strVersion != null) && (strVersion.compareTo(DefaultCfg.getVersion()) != 0))
      {
        int option = JOptionPane.showConfirmDialog(this, 
          MessageFormat.format(this.messages.getString("ERR_OLD_CFG"), new Object[] { DefaultCfg.getVersion(), strVersion }), 
          this.appTitle, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

        if (JOptionPane.YES_OPTION == option)
        {
          try
          {
            UpdateProgressDialog progressDialog = new UpdateProgressDialog(this.messages);
            InstallUpgrade upgrade = new InstallUpgrade(progressDialog);
            // setVisible on the modal dialog blocks this thread until InstallUpgrade's finally
            // block disposes the dialog, so the thread has to be started first; join then waits
            // for run to finish before wasSuccessful is read.
            Thread thread = new Thread(upgrade);
            thread.start();

            progressDialog.setModal(true);
            progressDialog.setLocationRelativeTo(this);
            progressDialog.setVisible(true);

            thread.join();

            // True only when upgradeConfiguration returned true; a false result or a
            // PhoenixException keeps the user on the card.
            if (upgrade.wasSuccessful())
            {
              return true;
            }
            return false;
          }
          catch (InterruptedException ex)
          {
            return true;
          }

        }

        // CANCEL keeps the user on this card. NO falls through to true, keeping the
        // configuration without an upgrade.
        if (JOptionPane.CANCEL_OPTION == option)
          return false;
      }
    }
    else {
      String strConfigName = this.configNameField.getText().trim();
      if (strConfigName.length() == 0) {
        JOptionPane.showMessageDialog(this, this.messages.getString("ERR_BLANK_CFG"), this.appTitle, JOptionPane.ERROR_MESSAGE);

        this.configNameField.requestFocus();
        return false;
      }

      // The duplicate check ignores case against every combo item, so "Main" is rejected when
      // "MAIN" already exists.
      for (int i = 0; i < this.configCombo.getItemCount(); i++)
      {
        if (strConfigName.compareToIgnoreCase((String)this.configCombo.getItemAt(i)) == 0) {
          JOptionPane.showMessageDialog(this, this.messages.getString("ERR_EXISTING_CFG"), this.appTitle, JOptionPane.ERROR_MESSAGE);

          this.configNameField.requestFocus();
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Returns the trimmed name from whichever option is selected, or an empty string when the
   * existing option is selected and the combo has no selection.
   */
  public String getConfigurationName()
  {
    if (this.existingConfigRadio.isSelected())
    {
      Object selItem = this.configCombo.getSelectedItem();
      if (selItem != null) {
        return selItem.toString().trim();
      }
      return "";
    }
    return this.configNameField.getText().trim();
  }

  private void buildLayout()
  {
    setBorder(new EmptyBorder(20, 10, 10, 10));

    setLayout(new BorderLayout());

    JPanel innerConfigPanel = new JPanel();

    innerConfigPanel.setLayout(new BoxLayout(innerConfigPanel, BoxLayout.Y_AXIS));

    JPanel configLabelPanel = new JPanel();

    configLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    configLabelPanel.add(new JLabel(this.messages.getString("LBL_FOUND_CFG")));

    innerConfigPanel.add(configLabelPanel);

    innerConfigPanel.add(Box.createVerticalStrut(15));

    configLabelPanel = new JPanel();

    configLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    configLabelPanel.add(new JLabel(this.messages.getString("LBL_CHOOSE_CFG")));

    innerConfigPanel.add(configLabelPanel);

    innerConfigPanel.add(Box.createVerticalStrut(10));

    ButtonGroup group2 = new ButtonGroup();

    this.existingConfigRadio = new JRadioButton(this.messages.getString("RADIO_EXISTING_CFG"));

    // Existing is the default choice, matching the name field that starts disabled below.
    this.existingConfigRadio.setSelected(true);

    group2.add(this.existingConfigRadio);

    this.newConfigRadio = new JRadioButton(this.messages.getString("RADIO_NEW_CFG"));

    group2.add(this.newConfigRadio);

    this.existingConfigRadio.addActionListener(new SelectExistingConfigActionListener());

    this.newConfigRadio.addActionListener(new CreateNewConfigActionListener());

    JPanel chooseConfigPanel = new JPanel();

    chooseConfigPanel.setBorder(new EmptyBorder(0, 20, 0, 0));

    chooseConfigPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    chooseConfigPanel.add(this.existingConfigRadio);

    innerConfigPanel.add(chooseConfigPanel);

    JPanel configComboPanel = new JPanel();

    configComboPanel.setBorder(new EmptyBorder(0, 55, 0, 215));

    configComboPanel.setLayout(new BorderLayout());

    this.configCombo = new JComboBox<>();

    // One Dimension, with a width of 200 and the combo's own preferred height, sizes both the
    // combo and later the name field, so the two line up.
    Dimension dim = this.configCombo.getPreferredSize();
    dim.setSize(200.0D, dim.getHeight());
    this.configCombo.setMinimumSize(dim);
    this.configCombo.setPreferredSize(dim);

    configComboPanel.add(this.configCombo, "North");

    innerConfigPanel.add(configComboPanel);

    JPanel jpnlChooseConfig2 = new JPanel();

    jpnlChooseConfig2.setBorder(new EmptyBorder(10, 20, 0, 0));

    jpnlChooseConfig2.setLayout(new FlowLayout(FlowLayout.LEFT));

    jpnlChooseConfig2.add(this.newConfigRadio);

    innerConfigPanel.add(jpnlChooseConfig2);

    JPanel configNamePanel = new JPanel();

    configNamePanel.setBorder(new EmptyBorder(0, 55, 0, 215));

    configNamePanel.setLayout(new BorderLayout());

    // The field starts with the localized default name, is backed by MaxLengthDocument(30), and
    // stays disabled until the new-configuration radio is chosen.
    this.configNameField = new JTextField(new MaxLengthDocument(30), this.messages.getString("DEFAULT_CFG"), 0);

    this.configNameField.setEnabled(false);
    this.configNameField.setMinimumSize(dim);
    this.configNameField.setPreferredSize(dim);

    configNamePanel.add(this.configNameField, "North");

    innerConfigPanel.add(configNamePanel);

    add(innerConfigPanel, "North");
    add(new JPanel(), "Center");
  }

  /**
   * Runnable for the upgrade thread: writes the bootstrap file, upgrades the selected
   * configuration through an XmlDocumentEditor carrying a JSQLConnectURLMutator, and records
   * success for processSettings to read after join.
   */
  class InstallUpgrade
    implements Runnable
  {
    private JDialog progressDialog = null;
    private boolean successful = false;

    public InstallUpgrade(JDialog progress) {
      this.progressDialog = progress;
    }

    public boolean wasSuccessful()
    {
      return this.successful;
    }

    @Override
    public void run() {
      ProgressTask task = new ProgressTask(DBConfigurationCard.this.setupFrame, DBConfigurationCard.this.messages, true);
      try
      {
        task.writeBootstrapFile();
        XmlDocumentEditor editor = new XmlDocumentEditor();

        editor.addMutator(new JSQLConnectURLMutator());

        // A false result leaves successful false and returns early; the finally block still
        // disposes the dialog.
        if (!editor.upgradeConfiguration(DBConfigurationCard.this.selectedConfigName))
        {
          DBConfigurationCard.this.configCombo.requestFocus();
          return;
        }
        this.successful = true;
      }
      catch (PhoenixException ex) {
        JOptionPane.showMessageDialog(DBConfigurationCard.this, ex.getMessage(), DBConfigurationCard.this.messages.getString("APP_TITLE"), JOptionPane.ERROR_MESSAGE);

        return;
      }
      finally
      {
        // Disposal is posted to the event thread on every exit path, exceptions included, and that
        // is what releases the modal setVisible call in processSettings.
        SwingUtilities.invokeLater(new Runnable()
        {
          @Override
          public void run() {
            DBConfigurationCard.InstallUpgrade.this.progressDialog.dispose();
          }
        });
      }
    }
  }

  class CreateNewConfigActionListener
    implements ActionListener
  {
    CreateNewConfigActionListener()
    {
    }

    @Override
    public void actionPerformed(ActionEvent ae)
    {
      // Reacts only to the new-configuration radio: it disables the combo and enables the name
      // field, the reverse of SelectExistingConfigActionListener.
      if (ae.getSource() == DBConfigurationCard.this.newConfigRadio)
      {
        DBConfigurationCard.this.configCombo.setEnabled(false);
        DBConfigurationCard.this.configNameField.setEnabled(true);
      }
    }
  }

  class SelectExistingConfigActionListener
    implements ActionListener
  {
    SelectExistingConfigActionListener()
    {
    }

    @Override
    public void actionPerformed(ActionEvent ae)
    {
      // Registered only on the existing-configuration radio, so it doesn't check the event source.
      DBConfigurationCard.this.configCombo.setEnabled(true);
      DBConfigurationCard.this.configNameField.setEnabled(false);
    }
  }
}
