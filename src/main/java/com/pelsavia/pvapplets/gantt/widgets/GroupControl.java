/*
 * Builds a Swing panel of grouping rows, one per level up to a configurable maximum. Each row has
 * a field picker, a to-level picker that shares its cell with a date-interval picker, band and
 * text color pickers, and a sort order picker. The constructor reads properties first, because
 * they size the rows and shape the pickers; it then lays out the grid, fills every model, applies
 * the given Group list and only then registers listeners. Choosing a hierarchy field with a
 * to-level of n locks the next n-1 rows to the same field and sort order, and two maps remember
 * each row's previous field index and level so such spans can be cleared or restored. Selections
 * made by code go through helpers that raise m_ignoreEvent so the listeners skip them, while user
 * changes notify the registered ActionListeners and getGroups reads the state back out.
 */
package com.pelsavia.pvapplets.gantt.widgets;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.GroupSortOrder;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.picklist.ComboBoxItemRenderer;
import com.pelsavia.pvapplets.common.picklist.GroupComboBoxUtil;
import com.pelsavia.pvapplets.common.widgets.ColorRenderer;
import com.pelsavia.pvapplets.common.widgets.Group;
import com.pelsavia.pvapplets.common.widgets.HierarchyItemFinder;
import com.pelsavia.pvapplets.gantt.pmapp.common.GroupingHelper;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.MutableComboBoxModel;

/**
 * A control that allows specification of grouping options; allows the
 * user to set up grouping by field, to what level grouping should be
 * performed on, the color of the group, and the sort order.
 */
public class GroupControl extends JPanel
{
  private static final long serialVersionUID = -8363088705909253912L;

  /**
   * Keys read from the optional Properties by parseProperties: the maximum is parsed as an int and
   * the others as booleans.
   */
  public static final String MAX_GROUPS = "max_groups";
  public static final String ALL_LEVELS_SUPPORT = "all_levels_support";
  public static final String HIERARCHY_SORT_ENABLED = "hierarchy_sort_enabled";
  /**
   * Number of rows used when no maximum is given.
   */
  public static final int GROUP_COUNT = 10;
  /**
   * Indexes into the color combo models, which hold one entry per color number; row i starts with
   * entry i modulo five, so row 7 gets 23.
   */
  public static final int[] DEFAULT_BGCOLORS = {6, 15, 23, 8, 26};
  /**
   * Index into the color combo model used as every row's default text color.
   */
  public static final int DEFAULT_FGCOLOR = 28;
  public static final String HIDE_FINANCIAL_PERIODS = "hide_financial_periods";

  private static final Integer INTEGER_ZERO = 0;
  
  /**
   * Parallel arrays with one combo per row and m_maxGroups entries each; each combo's name is its
   * row number as a string, which the listeners parse back to find the row.
   */
  protected JComboBox[] m_groupFields;
  protected JComboBox[] m_toLevels;
  protected JComboBox[] m_bgColors;
  protected JComboBox[] m_textColors;
  protected JComboBox[] m_sortOrders;
  /**
   * These combos are not added in createOneGroupRow; swapToLevelComboBox puts one into the
   * to-level cell only for date fields.
   */
  protected JComboBox[] m_groupIntervals;

  /**
   * Layout column shared by the to-level header, the to-level combos and the interval combos that
   * replace them.
   */
  private int m_toLevelColumn = 6;

  private StringLocalizer m_localizer;
  private List<ItemGroup> m_itemGroups;
  private List<Group> m_groups;
  /**
   * Every field combo model is built from this one list, so a given model index names the same
   * field on every row.
   */
  private List<Item> m_allItems;
  /**
   * Previous model index of each field combo, which is restored when validation rejects a change.
   */
  private final Map<JComboBox, Integer> m_lastFieldIndices = new HashMap<JComboBox, Integer>();
  /**
   * Despite the name, holds each to-level combo's level count (0 when blank, All expanded to the
   * rows remaining) rather than its model index; handleToLevelChange reads it as the old span to
   * clear.
   */
  private final Map<JComboBox, Integer> m_lastToLevelIndices = new HashMap<JComboBox, Integer>();
  private final Set<ActionListener> m_listeners = new HashSet<ActionListener>();
  private HierarchyItemFinder m_hierarchyFinder;
  /**
   * Raised by safeSetSelectedIndex and safeSetSelectedItem so the listeners return at once for
   * selections made by code.
   */
  private boolean m_ignoreEvent;
  private int m_maxGroups = GROUP_COUNT;
  private boolean m_allLevelsSupport;
  private boolean m_hierarchySortEnabled;
  private boolean m_hideFinancialPeriods = true;

  /**
   * Model positions: ALL_LEVEL_INDEX is where "All" sits in row 0's to-level list, and
   * HIERARCHY_INDEX is where the hierarchy entry sits in a sort order list, which exists only when
   * hierarchy sorting is enabled.
   */
  protected final static int ALL_LEVEL_INDEX = 1;
  protected final static int HIERARCHY_INDEX = 2;

  /**
   * Creates a GroupControl object and initializes the GUI elements.
   *
   * @param groupFields   A list of ItemGroup objects that contains
   *                      information on the fields to group by.
   * @param groups        A list of Group objects which contain grouping
   *                      information, including field, sort order
   *                      and colors.
   * @param hierarchyFinder This is called to determine what fields
   *                      represent the one or more hierarchies used
   *                      to group by.
   * @param localizer     StringLocalizer for localizing strings.
   * @param properties    customization properties
   */
  public GroupControl(final List<ItemGroup> groupFields, final List<Group> groups,
                      final HierarchyItemFinder hierarchyFinder, final StringLocalizer localizer,
                      final Properties properties)
  {
    // Must run before initGUI, because m_maxGroups sets the number of rows and the flags decide
    // which entries the models get.
    parseProperties(properties);

    m_groups = new ArrayList<Group>(groups);
    m_itemGroups = groupFields;
    m_localizer = localizer;
    // createAllItemList reads m_itemGroups, so that field has to be set first.
    m_allItems = createAllItemList();
    m_hierarchyFinder = hierarchyFinder;
    // Models are filled and the saved groups applied before any listener is registered, so setup
    // changes reach no listener.
    initGUI();
    populateGUI();
    initListeners();
  }

  public GroupControl(final List<ItemGroup> groupFields, final List<Group> groups,
                      final HierarchyItemFinder hierarchyFinder, final StringLocalizer localizer)
  {
    // A null Properties keeps every default: ten rows, no All entry, no hierarchy sort, financial
    // periods hidden.
    this(groupFields, groups, hierarchyFinder, localizer, null);
  }

  /**
   * Builds nothing; the combo arrays and lists stay null.
   */
  protected GroupControl()
  {
  }

  private void parseProperties(final Properties properties)
  {
    if (properties == null)
    {
      return;
    }

    String value;
    if ((value = properties.getProperty(MAX_GROUPS)) != null)
    {
      // A non-numeric value throws NumberFormatException out of the constructor.
      m_maxGroups = Integer.parseInt(value);
    }

    if ((value = properties.getProperty(ALL_LEVELS_SUPPORT)) != null)
    {
      // Boolean.parseBoolean gives true only for "true" in any case, so any other value sets the
      // flag false.
      m_allLevelsSupport = Boolean.parseBoolean(value);
    }

    if ((value = properties.getProperty(HIERARCHY_SORT_ENABLED)) != null)
    {
      m_hierarchySortEnabled = Boolean.parseBoolean(value);
    }

    if ((value = properties.getProperty(HIDE_FINANCIAL_PERIODS)) != null)
    {
      m_hideFinancialPeriods = Boolean.parseBoolean(value);
    }
 }

  /**
   * Adds ActionListener
   *
   * @param al the ActionListener
   */
  public void addActionListener(final ActionListener al)
  {
    // Listeners are kept in a HashSet, so adding one twice has no effect and notification order is
    // unspecified.
    m_listeners.add(al);
  }

  /**
   * Removes ActionListener
   *
   * @param al the ActionListener
   */
  public void removeActionListener(final ActionListener al)
  {
    m_listeners.remove(al);
  }

  private void fireActionEvent()
  {
    // Every event carries id 0 and this command, so a listener learns only that something changed
    // and must call getGroups for details.
    final ActionEvent ae = new ActionEvent(this, 0, "GroupControl Changed");

    for (final ActionListener listener : m_listeners)
    {
      listener.actionPerformed(ae);
    }
  }


  /**
   * Initializes the listeners for combox boxes.
   */
  private void initListeners()
  {
    final ActionListener groupFieldListener = new ActionListener()
    {
      public void actionPerformed(final ActionEvent e)
      {
        if (m_ignoreEvent)
        {
          return;
        }

        final JComboBox comboBox = (JComboBox)e.getSource();
        final Item item = (Item)comboBox.getSelectedItem();
        // Read before selectItem runs, because selectItem overwrites this entry with the new
        // index; this is the value a rollback restores.
        final Integer lastIndex = m_lastFieldIndices.get(comboBox);

        // A heading entry is handed to GroupComboBoxUtil.adjustGroupItem with the previous index,
        // and it skips validation and row updates.
        if (item instanceof ItemGroup)
        {
          GroupComboBoxUtil.adjustGroupItem(comboBox, lastIndex);
          m_lastFieldIndices.put(comboBox, comboBox.getSelectedIndex());
          fireActionEvent();
        }
        else
        {
          // selectItem reshapes this row and the rows below it for the new field before the whole
          // set is validated.
          selectItem(comboBox, item);
          final String errorMessage = GroupingHelper.validateGroups(getGroups());
          if (errorMessage != null)
          {
            // The helper returns a message key, or null when the groups are valid; after the
            // dialog, the old selection is restored and selectItem is run again for it so the
            // dependent rows match it.
            JOptionPane.showMessageDialog(GroupControl.this.getRootPane(), m_localizer.getLocalString(errorMessage));
            safeSetSelectedIndex(comboBox, lastIndex);
            selectItem(comboBox, (Item)comboBox.getItemAt(lastIndex));
          }
          else
          {
            fireActionEvent();
          }
        }
      }
    };

    final ActionListener toLevelListener = new ActionListener()
    {
      public void actionPerformed(final ActionEvent e)
      {
        if (m_ignoreEvent)
        {
          return;
        }

        final JComboBox toLevel = (JComboBox)e.getSource();
        // The row number comes from the combo name set in fillToLevel.
        final int index = Integer.parseInt(toLevel.getName());
        final String toLevelId = ((Item)toLevel.getSelectedItem()).getIdentifier();
        final int value = getToLevelValue(toLevelId, index);
        // Must run before the map update below, since handleToLevelChange reads the old level from
        // the map to know which rows to clear.
        handleToLevelChange(value, index);
        m_lastToLevelIndices.put(toLevel, value);
        fireActionEvent();
      }
    };

    final ActionListener sortOrderListener = new ActionListener()
    {
      public void actionPerformed(final ActionEvent e)
      {
        if (m_ignoreEvent)
        {
          return;
        }

        final JComboBox sortOrder = (JComboBox)e.getSource();
        sortOrder.setToolTipText(((Item)sortOrder.getSelectedItem()).getDisplayValue());
        final int index = Integer.parseInt(sortOrder.getName());

        // Hierarchy sort is kept only on a row that starts a span; otherwise the choice falls back
        // to the first entry, ascending, and listeners are still notified.
        if ((!m_toLevels[index].isEnabled() || m_toLevels[index].getSelectedIndex() == 0) &&
             sortOrder.getSelectedIndex() == HIERARCHY_INDEX)
        {
          safeSetSelectedIndex(sortOrder, 0);
          fireActionEvent();
          return;
        }

        if (m_toLevels[index].isEnabled())
        {
          final String toLevelId = ((Item)m_toLevels[index].getSelectedItem()).getIdentifier();
          final int level = getToLevelValue(toLevelId, index);
          if (level > 0)
          {
            // Copies the order to rows index+1 through index+level-1; the to-level model offers at
            // most m_maxGroups-index, so the loop stays inside the arrays.
            for (int i = index + 1; i < (index + level); ++i)
            {
              safeSetSelectedIndex(m_sortOrders[i], sortOrder.getSelectedIndex());
            }
          }
        }

        fireActionEvent();
      }
    };

    // Color and interval combos get no listener here, so changing them notifies no ActionListener.
    for (int i = 0; i < m_maxGroups; i++)
    {
      m_groupFields[i].addActionListener(groupFieldListener);
      m_toLevels[i].addActionListener(toLevelListener);
      m_sortOrders[i].addActionListener(sortOrderListener);
    }
  }

  /**
   * Turns a to-level identifier into a row count: blank gives 0, the All value gives the rows left
   * from this row, and any other value is parsed; with ten rows, All on row 0 gives 10.
   */
  private int getToLevelValue(final String toLevel, final int index)
  {
    final int result = (toLevel.length() == 0 ? 0 : Integer.parseInt(toLevel));
    return (result == GroupingHelper.ALL_LEVEL ? m_maxGroups - index : result);
  }

  private void selectItem(final JComboBox comboBox, final Item item)
  {
    final int index = Integer.parseInt(comboBox.getName());
    m_lastFieldIndices.put(comboBox, comboBox.getSelectedIndex());

    if (m_hierarchyFinder.isHierarchyItem(item))
    {
      m_toLevels[index].setEnabled(true);
      m_groupIntervals[index].setEnabled(false);
      swapToLevelComboBox(index, m_toLevels[index], m_groupIntervals[index]);

      // The default span is the widest one: All on row 0 when supported, otherwise the last entry,
      // level m_maxGroups-index. Both equal the count passed to handleToLevelChange, so the new
      // field fills every row below.
      final int defaultToLevel = m_allLevelsSupport && index == 0 ? ALL_LEVEL_INDEX :
        m_toLevels[index].getModel().getSize() - 1;
      safeSetSelectedIndex(m_toLevels[index], defaultToLevel);
      handleToLevelChange(m_maxGroups - index, index);
      m_lastToLevelIndices.put(m_toLevels[index], getToLevelValue(((Item)m_toLevels[index].getSelectedItem()).getIdentifier(), index));

      if (m_hierarchySortEnabled)
      {
        // This is a plain setSelectedIndex, so the sort order listener also runs and copies the
        // order down the span.
        m_sortOrders[index].setSelectedIndex(HIERARCHY_INDEX);
      }
    }
    else
    {
      if (m_hierarchyFinder.isDateItem(item))
      {
        // A date field shows its interval combo in the to-level cell.
        m_groupIntervals[index].setEnabled(true);
        swapToLevelComboBox(index, m_groupIntervals[index], m_toLevels[index]);
      }
      else
      {
        m_groupIntervals[index].setEnabled(false);
      }

      // A non-hierarchy field spans only its own row; level 0 clears any rows that an earlier
      // hierarchy choice had locked and resets the sort order.
      m_toLevels[index].setEnabled(false);
      safeSetSelectedIndex(m_toLevels[index], 0);
      safeSetSelectedIndex(m_groupIntervals[index], 0);
      handleToLevelChange(0, index);
      m_lastToLevelIndices.put(m_toLevels[index], Integer.valueOf(0));

      if (m_hierarchySortEnabled)
      {
        m_sortOrders[index].setSelectedIndex(0);
      }
    }
  }

  private void swapToLevelComboBox(final int index, final JComboBox newCombo, final JComboBox oldCombo)
  {
    // Swap two items with different widths in the same cell
    int startRow = 4;
    CellConstraints cc = new CellConstraints();
    oldCombo.setVisible(false);
    remove(oldCombo);
    // Group rows sit at layout rows 4, 6, 8 and so on, matching getRowConstraints, so row 2 goes
    // to layout row 8.
    add(newCombo, cc.xy(m_toLevelColumn, startRow + 2 * index));
    newCombo.setVisible(true);
    validate();
  }

  private void handleToLevelChange(final int level, final int toLevelIndex)
  {
    // The lookup unboxes, so every to-level combo needs an entry in the map; fillToLevel provides
    // one.
    final int oldLevel = m_lastToLevelIndices.get(m_toLevels[toLevelIndex]);

    if (level > 0)
    {
      if (m_hierarchySortEnabled)
      {
        safeSetSelectedIndex(m_sortOrders[toLevelIndex], HIERARCHY_INDEX);
      }

      final int groupFieldIndex = m_groupFields[toLevelIndex].getSelectedIndex();
      final int sortOrderIndex = m_sortOrders[toLevelIndex].getSelectedIndex();

      // Up to level-1 rows after this one take this row's field and sort order and are locked.
      for (int i = toLevelIndex + 1; i < (toLevelIndex + level) && i < m_maxGroups;
           ++i)
      {
        safeSetSelectedIndex(m_groupFields[i], groupFieldIndex);
        m_lastFieldIndices.put(m_groupFields[i], groupFieldIndex);

        m_groupFields[i].setEnabled(false);
        safeSetSelectedIndex(m_toLevels[i], 0);
        m_lastToLevelIndices.put(m_toLevels[i], Integer.valueOf(0));
        m_toLevels[i].setEnabled(false);
        m_bgColors[i].setEnabled(true);
        m_textColors[i].setEnabled(true);
        safeSetSelectedIndex(m_sortOrders[i], sortOrderIndex);
        m_sortOrders[i].setEnabled(false);
      }
      // Clears rows past the new span but inside the old one: on row 2, going from level 4 to 2
      // keeps row 3 locked and resets rows 4 and 5. Growing the span clears nothing, because that
      // range is empty.
      clearFields(toLevelIndex + level, toLevelIndex + oldLevel);
    }
    else
    {
      // With no span, every row the old span covered is cleared; row 2 with old level 4 clears
      // rows 3 to 5. The sort order resets only when level is exactly 0.
      if (level == 0)
      {
        safeSetSelectedIndex(m_sortOrders[toLevelIndex], 0);
      }
      clearFields(toLevelIndex + 1, toLevelIndex + oldLevel);
    }
  }

  // Selects the element at the given index while the combo box listeners
  // ignore the resulting events.
  private void safeSetSelectedIndex(final JComboBox combo, final int index)
  {
    m_ignoreEvent = true;
    // DefaultComboBoxModel returns null for an index outside its range, and selecting null clears
    // the selection.
    final Object obj = combo.getModel().getElementAt(index);
    combo.getModel().setSelectedItem(obj);
    m_ignoreEvent = false;
  }

  // Same as safeSetSelectedIndex(index) but looks for an object with the
  // same identifier.
  private void safeSetSelectedItem(final JComboBox combo, final String identifier)
  {
    m_ignoreEvent = true;
    final int size = combo.getModel().getSize();
    // If no element has the identifier, the selection stays as it was.
    for (int i=0; i<size; i++)
    {
      final Object obj = combo.getModel().getElementAt(i);
      if (((Item)obj).getIdentifier().equals(identifier))
      {
        combo.getModel().setSelectedItem(obj);
        break;
      }
    }
    m_ignoreEvent = false;
  }

  /**
   * Clear fields beginning at index start and ending at end
   *
   * @param start the starting index
   * @param end   the ending index (exclusive)
   */
  public void clearFields(final int start, final int end)
  {
    // Rows at or beyond m_maxGroups are ignored, and start >= end does nothing; each cleared row
    // gets a blank field, a disabled blank to-level, its default colors and the first sort order.
    for (int i = start; i < end && i < m_maxGroups; i++)
    {
      safeSetSelectedIndex(m_groupFields[i], 0);
      m_lastFieldIndices.put(m_groupFields[i], INTEGER_ZERO);
      m_groupFields[i].setEnabled(true);
      safeSetSelectedIndex(m_toLevels[i], 0);
      m_lastToLevelIndices.put(m_toLevels[i], INTEGER_ZERO);
      m_toLevels[i].setEnabled(false);
      safeSetSelectedIndex(m_bgColors[i], DEFAULT_BGCOLORS[i % DEFAULT_BGCOLORS.length]);
      m_bgColors[i].setEnabled(true);
      safeSetSelectedIndex(m_textColors[i], DEFAULT_FGCOLOR);
      m_textColors[i].setEnabled(true);
      safeSetSelectedIndex(m_sortOrders[i], 0);
      m_sortOrders[i].setEnabled(true);
    }
  }

  private void populateGUI()
  {
    // Applying selects entries by model index, so the models must be filled first.
    setInitialDefaults();
    applyGroups();
  }

  private void setInitialDefaults()
  {
    int bgColor;

    // Each fill call replaces the combo's model, so this also rebuilds rows from scratch when
    // applyGroups calls it again.
    for (int i = 0; i < m_maxGroups; i++)
    {
      fillGroupFields(m_groupFields[i], i);
      fillToLevel(m_toLevels[i], i);
      fillColors(m_bgColors[i], i);
      fillGroupInterval(m_groupIntervals[i], i);
      bgColor = DEFAULT_BGCOLORS[i % DEFAULT_BGCOLORS.length];
      safeSetSelectedIndex(m_bgColors[i], bgColor);
      fillColors(m_textColors[i], i);
      safeSetSelectedIndex(m_textColors[i], DEFAULT_FGCOLOR);
      fillSortOrder(m_sortOrders[i], i);
    }
  }

  private void applyGroups()
  {
    Group group;
    int toLevel;
    int toLevelIndex;
    int fieldIndex;
    // level counts the rows still covered by the current hierarchy span, and inHierarchy stops a
    // hierarchy field inside a span from starting a new one.
    int level = 0;
    boolean inHierarchy = false;

    for (int i = 0; i < m_groups.size() && i < m_maxGroups; i++)
    {
      group = m_groups.get(i);

      // A covered row takes the field index of the row above instead of looking up its saved name,
      // and is locked.
      if (level > 0)
      {
        level--;
        fieldIndex = m_groupFields[i - 1].getSelectedIndex();
        m_groupFields[i].setEnabled(false);
        m_toLevels[i].setEnabled(false);
        m_sortOrders[i].setEnabled(false);
      }
      else
      {
        inHierarchy = false;
        fieldIndex = getFieldIndex(group.getFieldName());
      }

      // Index 0 means a blank or unknown field; then every row is reset to its defaults and the
      // rest of the list is dropped.
      if (fieldIndex != 0)
      {
        safeSetSelectedIndex(m_groupFields[i], fieldIndex);
        m_lastFieldIndices.put(m_groupFields[i], fieldIndex);
        // The saved to-level must parse as an int, the saved colors are used directly as model
        // indexes, and All is stored as m_maxGroups, the full count from row 0.
        toLevel = Integer.parseInt(group.getToLevel());
        toLevelIndex = getToLevelIndex(toLevel, i);
        toLevel = (toLevel == GroupingHelper.ALL_LEVEL) ? m_maxGroups : toLevel;
        safeSetSelectedIndex(m_toLevels[i], toLevelIndex);
        m_lastToLevelIndices.put(m_toLevels[i], toLevel);
        safeSetSelectedIndex(m_bgColors[i], Integer.parseInt(group.getBgColor()));
        safeSetSelectedIndex(m_textColors[i], Integer.parseInt(group.getTextColor()));
        safeSetSelectedIndex(m_sortOrders[i], getSortOrderIndex(group.getSortOrder()));

        if (m_hierarchyFinder.isDateItem(new ItemImpl(group.getFieldName(), "")))
        {
          swapToLevelComboBox(i, m_groupIntervals[i], m_toLevels[i]);
          m_groupIntervals[i].setEnabled(true);
          safeSetSelectedItem(m_groupIntervals[i], group.getGroupInterval());
        }

        if (m_sortOrders[i].isEnabled())
        {
          m_sortOrders[i].setToolTipText(((Item)m_sortOrders[i].getSelectedItem()).getDisplayValue());
        }

        // Starts a span: a saved to-level of 3 on row 0 sets level to 2, so rows 1 and 2 copy row
        // 0's field and row 3 is looked up by name again. A hierarchy field with to-level 0 gives
        // level -1, which the next row treats as no span.
        if (toLevel > 0 || (!inHierarchy && m_hierarchyFinder.isHierarchyItem((Item)m_groupFields[i].getSelectedItem())))
        {
          inHierarchy = true;
          m_toLevels[i].setEnabled(true);
          level = toLevel - 1;
        }
      }
      else
      {
        setInitialDefaults();
        return;
      }
    }
  }

  private int getSortOrderIndex(final String sortOrder)
  {
    // Ascending maps to 0, hierarchy to 2 and any other string to 1, matching the order in which
    // fillSortOrder adds entries.
    return sortOrder.equals(GroupSortOrder.ASCENDING.toString()) ? 0 :
      sortOrder.equals(GroupSortOrder.HIERARCHY.toString()) ? 2 : 1;
  }

  /**
   * In the to-level model, index 0 is blank, so level n is at index n. Only on row 0 with "All"
   * support, the "All" entry takes index 1 and shifts levels by one: level 3 is at index 4.
   * ALL_LEVEL always maps to index 1.
   */
  private int getToLevelIndex(final int toLevel, final int index)
  {
    return (toLevel == GroupingHelper.ALL_LEVEL ? ALL_LEVEL_INDEX :
      (m_allLevelsSupport && index == 0 && toLevel > 0 ? toLevel + ALL_LEVEL_INDEX : toLevel));
  }

  /**
   * Returns the index in the list that matches the field name.
   *
   * @return index in the list of the field that matches the group name, 0
   *         otherwise
   */
  private int getFieldIndex(final String fieldName)
  {
    Item item;

    for (int i = 0; i < m_allItems.size(); i++)
    {
      item = m_allItems.get(i);

      if (item.getIdentifier().equals(fieldName))
      {
        return i;
      }
    }

    // Index 0 is the blank entry from createAllItemList, so a miss reads as no grouping.
    return 0;
  }

  /**
   * Populates combobox using list of all available Items (and headings).
   *
   * @param groupField combobox for group setup
   * @param index      index of the combobox
   */
  private void fillGroupFields(final JComboBox groupField, final int index)
  {
    // Each row gets its own model over the same items, which lets handleToLevelChange and
    // applyGroups copy field indexes between rows.
    final DefaultComboBoxModel model = new DefaultComboBoxModel(m_allItems.toArray());
    groupField.setModel(model);
    groupField.setRenderer(new ComboBoxItemRenderer());

    // widen the combobox by the width of four spaces
    final FontMetrics fm = groupField.getFontMetrics(groupField.getFont());
    final int width = fm.charWidth(' ');
    // Read after the model is set, so the widening is based on the filled list.
    final Dimension size = groupField.getPreferredSize();
    groupField.setPreferredSize(new Dimension(size.width + (4 * width), size.height));
    safeSetSelectedIndex(groupField, 0);
    // This is the row number that the listeners parse back.
    groupField.setName(String.valueOf(index));
    m_lastFieldIndices.put(groupField, INTEGER_ZERO);
  }

  /**
   * Compose full list of items to populate combobox.
   */
  private List<Item> createAllItemList()
  {
    final List<Item> fields = new ArrayList<Item>();
    fields.add(new ItemImpl("", ""));  // empty item for no grouping
    for (ItemGroup field : m_itemGroups)
    {
      List<Item> children = field.loadChildren();
      // An ItemGroup with no children is left out entirely, heading included; otherwise the
      // heading comes just before its children.
      if (children.size() > 0)
      {
        ((List)fields).add(field);
        fields.addAll(children);
      }
    }
    return fields;
  }

  /**
   * Allows setting grouping information
   *
   * @param groups A list of Group objects; each group object consists of
   *               information for a group row, including field name, sort order
   *               and colors.
   */
  public void setGroups(final List<Group> groups)
  {
    // Fires no event; rows are cleared and any interval combo currently in the panel is swapped
    // back out before applying, so date setups from earlier groups do not carry over.
    m_groups = new ArrayList<Group>(groups);
    clearFields(0, m_maxGroups);
    for (int i = 0; i < m_maxGroups; i++)
    {
      if (m_groupIntervals[i].getParent() == this)
      {
        swapToLevelComboBox(i, m_toLevels[i], m_groupIntervals[i]);
      }
      safeSetSelectedIndex(m_groupIntervals[i], 0);
      m_groupIntervals[i].setEnabled(false);
    }
    applyGroups();
  }

  /**
   * Initializes the combox box, setting the text to the specified value
   *
   * @param comboBox The color combox box object to initialize
   * @param index    The index of the group
   */
  private void fillColors(final JComboBox comboBox, final int index)
  {
    comboBox.setRenderer(new ColorRenderer());
    final DefaultComboBoxModel model = new DefaultComboBoxModel();

    for (int i = 0; i < GroupColorManager.getColorCount(); i++)
    {
      // Entries are the strings "0" to count-1, so a model index equals the color number, and
      // getGroups stores that string.
      model.addElement(String.valueOf(i));
    }
    comboBox.setModel(model);
    comboBox.setName(String.valueOf(index));
  }

  /**
   * Initializes the combo box for sort order choice, setting the text to the
   * specified value.
   *
   * @param sortOrder the JComboBox sort order box to initialize
   * @param index     the index of the group
   */
  private void fillSortOrder(final JComboBox sortOrder, final int index)
  {
    final MutableComboBoxModel model = new DefaultComboBoxModel();
    // This order fixes the indexes used elsewhere: ascending 0, descending 1, and hierarchy 2 when
    // enabled.
    model.addElement(new ItemImpl(GroupSortOrder.ASCENDING.toString(), GroupSortOrder.ASCENDING.getDescription(m_localizer)));
    model.addElement(new ItemImpl(GroupSortOrder.DESCENDING.toString(), GroupSortOrder.DESCENDING.getDescription(m_localizer)));
    if (m_hierarchySortEnabled)
    {
      model.addElement(new ItemImpl(GroupSortOrder.HIERARCHY.toString(), GroupSortOrder.HIERARCHY.getDescription(m_localizer)));
    }
    sortOrder.setModel(model);
    sortOrder.setRenderer(new ComboBoxItemRenderer(false));
    safeSetSelectedIndex(sortOrder, 0);
    sortOrder.setName(String.valueOf(index));
  }

  /**
   * Initializes the To Level combox box, setting the text to the
   * specified value
   *
   * @param toLevel The To Level combox box object to initialize
   * @param index   The index of the group
   */
  private void fillToLevel(final JComboBox toLevel, final int index)
  {
    final DefaultComboBoxModel model = new DefaultComboBoxModel();

    // The blank entry at index 0 means no span.
    model.addElement(new ItemImpl("", ""));

    // Allow "ALL" selection
    if (m_allLevelsSupport && index == 0)
    {
      model.addElement(new ItemImpl(String.valueOf(GroupingHelper.ALL_LEVEL), m_localizer.getLocalString("lbl.all")));
    }

    // Levels run from 1 to the rows left from this row; with ten rows, row 3 gets blank plus 1 to
    // 7, and row 0 with All support gets blank, All, then 1 to 10.
    for (int i = ALL_LEVEL_INDEX; i <= (m_maxGroups - index); i++)
    {
      model.addElement(new ItemImpl(String.valueOf(i), String.valueOf(i)));
    }

    toLevel.setModel(model);
    safeSetSelectedIndex(toLevel, 0);
    toLevel.setName(String.valueOf(index));
    // Starts disabled with stored level 0; selectItem or applyGroups enables it for hierarchy
    // fields.
    toLevel.setEnabled(false);
    m_lastToLevelIndices.put(toLevel, INTEGER_ZERO);
  }

  /**
   *
   * @param groupInterval the JCombobox interval for date grouping
   * @param index the index of the JCombobox
   */
  private void fillGroupInterval(final JComboBox groupInterval, final int index)
  {
    final DefaultComboBoxModel model = new DefaultComboBoxModel();
    // getGroups stores the identifiers rather than the display text, and safeSetSelectedItem
    // matches them when loading.
    model.addElement(new ItemImpl("", ""));
    model.addElement(new ItemImpl("day", m_localizer.getLocalString("enm.SpreadPeriodType.Day")));
    model.addElement(new ItemImpl("week", m_localizer.getLocalString("enm.SpreadPeriodType.Week")));
    model.addElement(new ItemImpl("weekOfYear", m_localizer.getLocalString("gantt.group.weekofyear")));
    model.addElement(new ItemImpl("month", m_localizer.getLocalString("enm.SpreadPeriodType.Month")));
    model.addElement(new ItemImpl("quarter", m_localizer.getLocalString("enm.SpreadPeriodType.Quarter")));
    // The financial period entry is added only when the property turns hiding off.
    if (!m_hideFinancialPeriods)
    {
      model.addElement(new ItemImpl("financialPeriod", m_localizer.getLocalString("enm.Timescale.TS_YP")));
    }
    model.addElement(new ItemImpl("year", m_localizer.getLocalString("enm.SpreadPeriodType.Year")));

    groupInterval.setModel(model);
    groupInterval.setName(String.valueOf(index));
    groupInterval.setEnabled(false);
    safeSetSelectedIndex(groupInterval, 0);
  }

  /**
   * Initializes the GUI elements for the group control panel.
   */
  private void initGUI()
  {
    // Columns 2, 4, 6, 8, 10 and 12 hold the row label, field, to-level, band color, text color
    // and sort order; the odd columns are gaps.
    FormLayout layout = new FormLayout("3dlu, pref, 3dlu, pref:grow, 5dlu, " +
      "pref, 5dlu, pref:grow, 5dlu, pref:grow, 5dlu, pref:grow, 5dlu, pref, 2dlu",
      getRowConstraints());

    setLayout(layout);

    CellConstraints cc = new CellConstraints();

    JLabel cAllGroups;
    JLabel cField;
    JLabel cToLevel;
    JLabel cBackgroundColor;
    JLabel cTextColor;
    JLabel cSortOrder;

    cAllGroups = new JLabel();

    cField = new JLabel(m_localizer.getLocalString("lbl.field"));
    cToLevel = new JLabel("<html><p>" + m_localizer.getLocalString("lbl.tolevel") +
      "</p></html>");
    cBackgroundColor = new JLabel(m_localizer.getLocalString("lbl.band_color"));
    cTextColor = new JLabel(m_localizer.getLocalString("lbl.fgcolor"));
    cSortOrder = new JLabel(m_localizer.getLocalString("lbl.sort_order"));

    add(cAllGroups, cc.xy(2, 2));
    add(cField, cc.xy(4, 2));
    add(cToLevel, cc.xy(m_toLevelColumn, 2));
    add(cBackgroundColor, cc.xy(8, 2));
    add(cTextColor, cc.xy(10, 2));
    add(cSortOrder, cc.xy(12, 2));

    // Group rows start at layout row 4 and are two apart, matching getRowConstraints.
    createOneGroupRow(m_maxGroups, 4, cc);
  }

  private String getRowConstraints()
  {
    // Row 2 is the header, and each group adds a pref row with 2dlu gaps between; three groups
    // give "3dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref,4dlu".
    StringBuilder result = new StringBuilder("3dlu, pref, 2dlu, ");
    for (int i = 0; i < m_maxGroups; i++)
    {
      if (i > 0)
      {
        result.append(", 2dlu, ");
      }
      result.append("pref");
    }
    result.append(",4dlu");
    return result.toString();
  }

  private void createOneGroupRow(final int count, int startRow, final CellConstraints cc)
  {
    JLabel[] labels = new JLabel[count];

    // Replaces all six arrays with count fresh combos; the row labels show 1-based level numbers.
    m_groupFields = new JComboBox[count];
    m_toLevels = new JComboBox[count];
    m_bgColors = new JComboBox[count];
    m_textColors = new JComboBox[count];
    m_sortOrders = new JComboBox[count];
    m_groupIntervals = new JComboBox[count];

    for (int i = 0; i < count; i++)
    {
      labels[i] = new JLabel(m_localizer.getFormattedLocalString("lbl.level",
                                new Object[] {i + 1}));
      m_groupFields[i] = new JComboBox();
      m_groupFields[i].setMaximumRowCount(15);
      m_toLevels[i] = new JComboBox();
      // Created but not added; it enters the layout only through swapToLevelComboBox.
      m_groupIntervals[i] = new JComboBox();
      m_bgColors[i] = new JComboBox();
      m_textColors[i] = new JComboBox();
      m_sortOrders[i] = new JComboBox();
      add(labels[i], cc.xy(2, startRow));
      add(m_groupFields[i], cc.xy(4, startRow));
      add(m_toLevels[i], cc.xy(m_toLevelColumn, startRow));
      add(m_bgColors[i], cc.xy(8, startRow));
      add(m_textColors[i], cc.xy(10, startRow));
      add(m_sortOrders[i], cc.xy(12, startRow));
      startRow += 2;
    }
  }

  /**
   * Allows disable/enable all rows per givem flag
   *
   * @param enable if true enable all rows, disable rows otherwise
   */
  public void enableAll(final boolean enable)
  {
    // Applies the flag to every combo regardless of the row's span; setEnabled instead takes spans
    // into account.
    for (int i = 0; i < m_maxGroups; i++)
    {
      m_toLevels[i].setEnabled(enable);
      m_groupFields[i].setEnabled(enable);
      m_bgColors[i].setEnabled(enable);
      m_textColors[i].setEnabled(enable);
      m_sortOrders[i].setEnabled(enable);
      m_groupIntervals[i].setEnabled(enable);
    }
  }

  /**
   * Allows disable all controls except background and text color,
   * which are always enabled.
   */
  public void enableOnlyColors()
  {
    for (int i = 0; i < m_maxGroups; i++)
    {
      m_groupFields[i].setEnabled(false);
      m_toLevels[i].setEnabled(false);
      m_bgColors[i].setEnabled(true);
      m_textColors[i].setEnabled(true);
      m_sortOrders[i].setEnabled(false);
      m_groupIntervals[i].setEnabled(false);
    }
  }

  /**
   * Returns a list of grouping information that was set by calling the
   * <code>setGroups</code> command or set by selection changes with these GUI
   * elements.
   *
   * @return A list of Group objects that contain grouping information for a
   *         group row.
   */
  public List<Group> getGroups()
  {
    final List<Group> groups = new ArrayList<Group>();

    for (int i = 0; i < m_maxGroups; i++)
    {
      final Item item = (Item)m_groupFields[i].getSelectedItem();

      // Blank rows are skipped, so the list holds only chosen rows in row order; the locked rows
      // of a span appear with the span's field and a to-level of "0".
      if (item.getIdentifier().length() != 0)
      {
        final Group group = new Group();

        groups.add(group);
        group.setFieldName(item.getIdentifier());
        final Object selectedItem = m_toLevels[i].getSelectedItem();
        // A null selection is read as blank.
        final String toLevel =  selectedItem != null ? ((Item)selectedItem).getIdentifier() : "";
        group.setToLevel(toLevel.length() == 0 ? "0" : toLevel);
        group.setBgColor(m_bgColors[i].getSelectedItem().toString());
        group.setTextColor(m_textColors[i].getSelectedItem().toString());
        group.setSortOrder(((Item)m_sortOrders[i].getSelectedItem()).getIdentifier());
        // Non-date rows store the blank interval identifier.
        group.setGroupInterval(((Item)m_groupIntervals[i].getSelectedItem()).getIdentifier());
      }
    }
    return groups;
  }

  public void setEnabled(final boolean b)
  {
    super.setEnabled(b);
    // level counts the rows still covered by a span started above and is decremented before use;
    // with to-level 3 on row 0, rows 1 and 2 see 2 and 1 and stay locked, and row 3 sees 0.
    int level = 0;

    for (int i = 0; i < m_maxGroups; i++)
    {
      if (level > 0)
      {
        level--;
      }

      enableGroupRowControls(b, i, level);

      // The selected to-level value is used as the level count.
      if (m_toLevels[i].getSelectedIndex() > 0)
      {
        level = Integer.parseInt(((Item)m_toLevels[i].getSelectedItem()).getIdentifier());
        // All covers every row.
        level = (level == GroupingHelper.ALL_LEVEL ? m_maxGroups : level);
      }
    }
  }

  /**
   * Enables group line controls according to specified states.
   *
   * @param b true to enable, false to disable
   * @param i the index of group row
   * @param level hierarchy level
   */
  protected void enableGroupRowControls(final boolean b, final int i, final int level)
  {
    // Field and sort order stay locked inside a span, the to-level is enabled only with a
    // non-blank choice, and colors and interval follow the flag alone.
    m_groupFields[i].setEnabled(b && level == 0);
    m_sortOrders[i].setEnabled(b && level == 0);
    m_toLevels[i].setEnabled(b && m_toLevels[i].getSelectedIndex() > 0);
    m_bgColors[i].setEnabled(b);
    m_textColors[i].setEnabled(b);
    m_groupIntervals[i].setEnabled(b);
  }
}
