/*
 * Wizard navigation buttons, each resolving its localized name, description, mnemonic and icon
 * once, when the enum constant is created.
 */
package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.locale.StringLocalizer;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public enum WizardNavigationAction {
  PREV("prev", "com/pelsavia/database/tools/dbmt/gui/WizardButtons_Backwards.png"),
  CANCEL("cancel", "com/pelsavia/database/tools/dbmt/gui/WizardButtons_Cancel.png"),
  FINISH("finish", "com/pelsavia/database/tools/dbmt/gui/WizardButtons_Finish.png"),
  /**
   * The install, upgrade, create and next actions share the forward icon and differ only in their
   * localized text.
   */
  INSTALL("install", "com/pelsavia/database/tools/dbmt/gui/WizardButtons_Forward.png"),
  UPGRADE("upgrade", "com/pelsavia/database/tools/dbmt/gui/WizardButtons_Forward.png"),
  CREATE("create", "com/pelsavia/database/tools/dbmt/gui/WizardButtons_Forward.png"),
  NEXT("next", "com/pelsavia/database/tools/dbmt/gui/WizardButtons_Forward.png");
  
  private WizardNavigationAction(String buttonId, String iconPath) {
    // Locale keys follow dbmt.standard.buttons.<id>.name, .desc and .mnemonic, so PREV reads
    // dbmt.standard.buttons.prev.name.
    m_nameText = StringLocalizer.get("dbmt.standard.buttons." + buttonId
                                     + ".name");
    m_descText = StringLocalizer.get("dbmt.standard.buttons." + buttonId
                                     + ".desc");
    // Zero means no mnemonic. Only a leading letter is used, upper-cased, so the text "next" gives
    // 'N' and "1st" gives 0.
    char mnemonic = 0;
    String mnemonicString =  StringLocalizer
                             .get("dbmt.standard.buttons." + buttonId
                                  + ".mnemonic");
    if (Character.isLetter(mnemonicString.charAt(0))) {
      mnemonic = Character.toUpperCase(mnemonicString.charAt(0));
    }
    m_mnemonic = mnemonic;
    
    m_icon = getIcon(iconPath);
  }
  
  /**
   * Loads the image through the system class loader; if the resource is not found, the button gets
   * a null icon instead of failing.
   */
  private ImageIcon getIcon(String iconPath) {
    URL iconUrl = ClassLoader.getSystemResource(iconPath);
    if (iconUrl == null) {
      return null;
    }
    return new ImageIcon(iconUrl);
  }
  
  public String getName() {
    return m_nameText;
  }
  
  public String getDesc() {
    return m_descText;
  }
  
  public Icon getIcon() {
    return m_icon;
  }
  
  public final char getMnemonic() {
    return m_mnemonic;
  }
  
  private final String m_nameText;
  
  private final String m_descText;
  
  private final char m_mnemonic;
  
  private final ImageIcon m_icon;
}
