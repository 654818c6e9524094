/*
 * A base class for preference pages laid out top to bottom. Subclasses add rows and register
 * appliers through addCheck or onApply. apply runs those appliers in the order they were
 * registered, so values reach the settings only when apply is called. bindButton makes Enter,
 * pressed anywhere inside the page, click the given button.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/** A preference page of check boxes (and other rows); each row's value goes to its setting on apply. */
abstract class SettingsTab extends JPanel implements PreferenceTab {
  private final String titleKey;
  /**
   * Appliers run in insertion order and none are ever removed, so calling apply twice writes the
   * same values twice.
   */
  private final List<Runnable> appliers = new ArrayList<Runnable>();

  interface Flag {
    void set(boolean b);
  }

  SettingsTab(String titleKey) {
    this.titleKey = titleKey;
    setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
  }

  /**
   * The box starts at value; the flag gets the box's state as read when apply runs, not on each
   * toggle.
   */
  final void addCheck(String labelKey, boolean value, final Flag flag) {
    final JCheckBox box = new JCheckBox(Messages.getString(labelKey), value);
    add(box);
    onApply(new Runnable() {
      public void run() { flag.set(box.isSelected()); }
    });
  }

  final void onApply(Runnable r) { appliers.add(r); }

  public Component getComponent() { return this; }

  public String getTitle() { return Messages.getString(titleKey); }

  public void bindButton(final JButton ok) {
    getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "pressOk");
    getActionMap().put("pressOk", new AbstractAction() {
      public void actionPerformed(ActionEvent e) { ok.doClick(); }
    });
  }

  public void apply() {
    for (Runnable r : appliers) r.run();
  }
}
