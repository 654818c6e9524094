/*
 * Installs the Swing look and feel, then overrides several UIManager defaults used by the
 * application's components. A system property may name a look-and-feel class; if it is absent or
 * fails to install, the platform's system look and feel is used, and failures are only printed to
 * stderr. The defaults are written after installation because the button background is derived
 * from the installed look and feel's Panel.background.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class LookAndFeelUtil
{
  public static void setLookAndFeelAndUIDefaults()
  {
    setLookAndFeel();
    

    String lafName = UIManager.getLookAndFeel().getClass().getSimpleName();
    
    UIManager.getDefaults().put("WizardButton.border", getWizardButtonBorder(lafName));
    UIManager.getDefaults().put("WizardButton.background", getWizardButtonBackground(lafName));
    
    // The same etched border is applied to text, password, formatted text, combo box, check box
    // and radio button components.
    UIManager.getDefaults().put("TextField.border", getTextFieldBorder(lafName));
    UIManager.getDefaults().put("PasswordField.border", getTextFieldBorder(lafName));
    UIManager.getDefaults().put("FormattedTextField.border", getTextFieldBorder(lafName));
    UIManager.getDefaults().put("ComboBox.border", getTextFieldBorder(lafName));
    UIManager.getDefaults().put("CheckBox.border", getTextFieldBorder(lafName));
    UIManager.getDefaults().put("RadioButton.border", getTextFieldBorder(lafName));
  }
  
  private static void setLookAndFeel()
  {
    // Names a look-and-feel class, e.g. passed on the command line as
    // -Ddbmt.ui.class.lookandfeel=<class name>.
    String lookandfeel = System.getProperty("dbmt.ui.class.lookandfeel");
    if (lookandfeel != null) {
      try
      {
        UIManager.setLookAndFeel(lookandfeel);
        // Returning here skips the system fallback once the override installs.
        return;
      }
      catch (Throwable e)
      {
        System.err.println("Unable to set look and feel to override (" + lookandfeel + ") : " + e + ", setting to system");
      }
    }
    lookandfeel = UIManager.getSystemLookAndFeelClassName();
    try
    {
      UIManager.setLookAndFeel(lookandfeel);
    }
    catch (Throwable e)
    {
      System.err.println("Unable to set look and feel to system look and feel (" + lookandfeel + ") : " + e);
    }
  }
  
  private static Color getWizardButtonBackground(String lookandfeelCanonicalClassName)
  {
    // Darkens each channel by 10, clamped at 0; e.g. (238,238,238) becomes (228,228,228) and
    // (5,20,30) becomes (0,10,20).
    Color defaultPanelColor = UIManager.getColor("Panel.background");
    return new Color(Math.max(0, defaultPanelColor.getRed() - 10), Math.max(0, defaultPanelColor.getGreen() - 10), Math.max(0, defaultPanelColor.getBlue() - 10));
  }
  
  private static Border getTextFieldBorder(String lookandfeelCanonicalClassName)
  {
    return BorderFactory.createEtchedBorder();
  }
  
  private static Border getWizardButtonBorder(String lookandfeelCanonicalClassName)
  {
    // Etched outline with 2 pixels of padding above and below and 20 on each side.
    return BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(2, 20, 2, 20));
  }
}
