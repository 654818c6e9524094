/*
 * Combo box that lists fields under group headings, built from a map of group names to maps of
 * display names and FieldDef objects. The model puts an empty string first, then each group as a
 * header followed by its fields. The renderer shows headers in bold italic and never highlights
 * them, and setSelectedItem uses the last recorded key event to step past a header during keyboard
 * navigation. The box listens to its own key events, so that event is kept up to date.
 */
package com.pelsavia.pvapplets.common.formula;

import com.pelsavia.bo.defs.FieldDef;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Combo box used for selecting the field represented by a FieldDef object
 */
public class FieldComboBox extends JComboBox implements KeyListener {

  private static final long serialVersionUID = -5829676600865587541L;

  //----------------------------------------------------------------------------
  // CONSTRUCTORS
  //----------------------------------------------------------------------------

  /**
   * Construct an empty combo box.
   */
  public FieldComboBox () {
    super ();
    setRenderer (new FieldComboBoxRenderer ());
    // Up to 30 rows show before the popup list scrolls.
    setMaximumRowCount (30);

    // The box is its own key listener, which is how m_lastInputEvent gets set.
    addKeyListener (this);
  }

  //----------------------------------------------------------------------------
  // ATTRIBUTES
  //----------------------------------------------------------------------------

  private InputEvent m_lastInputEvent; // key type, press, or release

  //----------------------------------------------------------------------------
  // BEAN UTILS
  //----------------------------------------------------------------------------

  @Override
  public void setSelectedItem (Object item) {
    // When a header is chosen by keyboard, the selection moves to its neighbour in the direction
    // of travel: with index 0 selected and a header at index 1, moving down selects index 2. When
    // no key event has been seen, a header is ignored and the selection stays as it was.
    // m_lastInputEvent is never cleared, so after the first key event every header choice takes
    // this path.
    if (item instanceof GroupItem) {
      if (m_lastInputEvent instanceof KeyEvent) {

        int oldIndex = getSelectedIndex ();
        for (int i = 0; i < getItemCount (); i++) {
          if (getItemAt (i) == item) {
            if (oldIndex < i) {
              item = getItemAt (i + 1);
            }
            if (oldIndex > i) {
              item = getItemAt (i - 1);
            }
            break;
          }
        }
        super.setSelectedItem (item);
      }
    }
    else {
      super.setSelectedItem (item);
    }
  }

  /**
   * Load the combo box with the given field groups
   */
  public void loadFieldsForDataType (
      Map<String, Map<String, FieldDef>> fieldGroupMap) {
    // Swapping in a new model drops the previous items and selection.
    setModel (new FieldComboBoxModel (fieldGroupMap));
  }

  //----------------------------------------------------------------------------
  // HELPER CLASSES
  //----------------------------------------------------------------------------

  private static class FieldComboBoxModel extends DefaultComboBoxModel {

    private static final long serialVersionUID = -3707106285873405666L;

    public FieldComboBoxModel (Map<String, Map<String, FieldDef>> fieldGroupMap) {
      // Add as first item empty String
      addElement ("");

      addFieldGroups (fieldGroupMap);
    }

    private void addFieldGroups (
        Map<String, Map<String, FieldDef>> fieldGroupMap) {
      // Groups and fields appear in the iteration order of the maps supplied.
      Set<Map.Entry<String, Map<String, FieldDef>>> entries = fieldGroupMap.entrySet ();
      Iterator<Map.Entry<String, Map<String, FieldDef>>> it = entries.iterator ();
      while (it.hasNext ()) {
        Map.Entry<String, Map<String, FieldDef>> entry = it.next ();
        addFields (entry.getKey (), entry.getValue ());
      }
    }

    private void addFields (String groupName, Map<String, FieldDef> fieldMap) {
      // Each group's header is added just before its own fields, so a header's neighbours are the
      // end of the previous group and the start of its own.
      addElement (new GroupItem (groupName));

      Set<Map.Entry<String, FieldDef>> entries = fieldMap.entrySet ();
      Iterator<Map.Entry<String, FieldDef>> it = entries.iterator ();
      while (it.hasNext ()) {
        Map.Entry<String, FieldDef> entry = it.next ();
        addElement (new FieldItem (entry.getKey (), entry.getValue ()));
      }
    }
  }

  private static class FieldComboBoxRenderer extends JLabel implements
      ListCellRenderer {

    private static final long serialVersionUID = -8861754939025713082L;

    private final Border m_groupBorder = new EmptyBorder (0, 0, 0, 0);
    /**
     * Fields are indented 11 pixels relative to the flush-left headers.
     */
    private final Border m_itemBorder = new EmptyBorder (0, 11, 0, 0);

    public FieldComboBoxRenderer () {
      setOpaque (true);
      setHorizontalAlignment (LEFT);
      setVerticalAlignment (CENTER);
    }

    public Component getListCellRendererComponent (JList list, Object obj,
        int index, boolean isSelected, boolean cellHasFocus) {
      // A null value, such as when nothing is selected, reuses the component exactly as it was
      // last configured.
      if (obj == null) {
        return this;
      }

      setText (obj.toString ());
      setForeground (Color.BLACK);

      boolean selectable = true;

      if (obj instanceof GroupItem) {
        // The renderer is one shared label, so the font, border and background must be set again
        // for every cell.
        setFont (getFont ().deriveFont (Font.BOLD | Font.ITALIC));
        setBorder (m_groupBorder);
        selectable = false;
      }
      else {
        setFont (getFont ().deriveFont (Font.PLAIN));
        setBorder (m_itemBorder);
      }

      // Headers always get a white background, even when they are under the cursor.
      if (isSelected && selectable) {
        setBackground (Color.LIGHT_GRAY);
      }
      else {
        setBackground (Color.WHITE);
      }

      return this;

    }
  }

  /**
   * setSelectedItem finds headers by reference, so each header is a distinct object, not compared
   * by name.
   */
  private static class GroupItem {
    private String m_name;

    public GroupItem (String name) {
      m_name = name;
    }

    public String getName () {
      return m_name;
    }

    public String toString () {
      return m_name;
    }
  }

  /**
   * The display name comes from the map key, while identity, id and data type come from the
   * FieldDef.
   */
  public static class FieldItem {
    private String m_name;
    private FieldDef m_fieldDef;

    public FieldItem (String translatedName, FieldDef fieldDef) {
      m_fieldDef = fieldDef;
      m_name = translatedName;
    }

    public String getId () {
      return m_fieldDef.getPhysicalName ();
    }

    public int getDataType () {
      return m_fieldDef.getLogicalType ();
    }

    public String getName () {
      return m_name;
    }

    public String getInternalName () {
      return m_fieldDef.getName ();
    }

    /**
     * Two items are equal when their internal FieldDef names match, whatever their display names,
     * and hashCode uses the same name so the two agree.
     */
    public boolean equals (Object item) {
      if (item instanceof FieldItem)
        return getInternalName ()
            .equals ( ( (FieldItem) item).getInternalName ());
      else
        return false;
    }

    public int hashCode () {
      return getInternalName ().hashCode ();
    }

    public String toString () {
      return m_name;
    }
  }

  //----------------------------------------------------------------------------
  // Implementation of KeyListener Interface
  //----------------------------------------------------------------------------
  public void keyTyped (KeyEvent e) {
    // Typed, pressed and released events all replace the stored event, so only the latest one
    // counts.
    m_lastInputEvent = e;
  }

  public void keyPressed (KeyEvent e) {
    m_lastInputEvent = e;
  }

  public void keyReleased (KeyEvent e) {
    m_lastInputEvent = e;
  }

}
