/*
 * Builds the dates page from three radio buttons in one group, one for each time format key, and
 * preselects the button whose key equals AppSettings.timeFormat. An applier registered with
 * onApply writes the selected key back when apply runs.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.constants.AppSettings;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/** Date preferences: whether and how times follow dates (AppSettings.timeFormat). */
public class ScrollFocusListener extends SettingsTab {
  private static final String[] FORMATS = {"tfDontShowTime", "tf12Hour", "tf24Hour"};

  public ScrollFocusListener() {
    super("TAB_DATES");
    ButtonGroup group = new ButtonGroup();
    final JRadioButton[] buttons = new JRadioButton[FORMATS.length];
    for (int i = 0; i < FORMATS.length; i++) {
      // The label key comes from the format name: for example "tf12Hour" becomes "PREF_TF12HOUR".
      final String key = "PREF_" + FORMATS[i].toUpperCase();
      buttons[i] = new UserPrefDatesTab$AccessibleRadioButton(new PreferenceAction() {
        { putValue(NAME, com.pelsavia.jpeg2k.support.Messages.getString(key)); }

        String getAccessibleName() { return (String) getValue(NAME); }

        public void actionPerformed(ActionEvent e) {
        }
      });
      buttons[i].setSelected(FORMATS[i].equals(AppSettings.timeFormat));
      group.add(buttons[i]);
      add(buttons[i]);
    }
    onApply(() -> {
      // If no button is selected, for example because timeFormat matched none of the keys, the
      // loop assigns nothing and the setting keeps its old value.
      for (int i = 0; i < FORMATS.length; i++) if (buttons[i].isSelected()) AppSettings.timeFormat = FORMATS[i];
    });
  }
}
