/*
 * Builds a two-column grid with one label and one colour button per setting. A colour picked in
 * the chooser is shown on its button and recorded in chosen. Only those recorded picks are written
 * to AppSettings, and only when the tab's apply callback runs; colours that were not picked stay
 * as they are.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.gui.ColorChooserPanel;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Colour preferences of the timesheet: each colour's button shows it and opens the colour chooser. */
public class ColorUtils extends SettingsTab {
  /**
   * Index i pairs each key with current[i] in the constructor, so both arrays must keep the same
   * order and length.
   */
  private static final String[] KEYS = {"COLOR_BACKGROUND", "COLOR_OVERHEAD", "COLOR_READONLY", "COLOR_NONWORK_DAY",
      "COLOR_NONWORK_RSRC", "COLOR_OVER_LIMIT"};
  /**
   * Keeps only colours picked in this tab; a later pick for the same key replaces the earlier one.
   */
  private final Map<String, Color> chosen = new LinkedHashMap<String, Color>();

  public ColorUtils() {
    super("TAB_COLORS");
    AppSettings a = AppSettings.getInstance();
    Color[] current = {a.getBackgroundColor(), a.getOverheadColor(), a.getReadOnlyColor(), a.getNonworkDayColor(),
        a.getNonworkRsrcColor(), a.getOverLimitColor()};
    // One row per key, with label and button columns, an 8-pixel horizontal gap and a 4-pixel
    // vertical gap.
    JPanel grid = new JPanel(new GridLayout(KEYS.length, 2, 8, 4));
    for (int i = 0; i < KEYS.length; i++) {
      final String key = KEYS[i];
      final JButton b = new JButton(" ");
      b.setBackground(current[i]);
      b.getAccessibleContext().setAccessibleName(Messages.getString(key));
      b.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          TabEditor editor = new TabEditor(new TabEditor.ColorTarget() {
            public void applyColor(Color c) {
              // A null colour changes neither the map nor the button.
              if (c == null) return;
              chosen.put(key, c);
              b.setBackground(c);
            }
          }, ColorUtils.this);
          // The chooser starts at the button's current colour, which is the last pick if there was
          // one.
          new ColorChooserPanel(ColorUtils.this, editor, Messages.getString(key), b.getBackground()).showDialog();
        }
      });
      JLabel l = new JLabel(Messages.getString(key));
      l.setLabelFor(b);
      grid.add(l);
      grid.add(b);
    }
    add(grid);
    onApply(() -> {
      for (Map.Entry<String, Color> e : chosen.entrySet()) AppSettings.getInstance().setColor(e.getKey(), e.getValue());
    });
  }

  /** Shows a tab again after one of its colours changed. */
  public static void refreshTab(Component tab) {
    // Does nothing for null; invalidate followed by validate forces a new layout before the
    // repaint.
    if (tab == null) return;
    tab.invalidate();
    tab.validate();
    tab.repaint();
  }
}
