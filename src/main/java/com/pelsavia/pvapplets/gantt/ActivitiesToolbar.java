/*
 * Toolbar for the activities tab that remembers which inner toolbars the user has switched off.
 * The user's choices sit in the inherited m_toolbarList. initToolbar loads them from the first
 * User in the data store, and each setToolbarVisible call writes them back as CSV and marks the
 * gantt container dirty. Toolbars hidden by code through hideToolbar or hideToolbars go into
 * m_hiddenToolbars, and showToolbar leaves them alone until resetHiddenToolbars empties that set.
 * Older saved lists of numeric indices are converted to string keys on load.
 */
package com.pelsavia.pvapplets.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ColumnCheckBoxItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivitiesToolbar extends CompositeToolbar
{
    private static final long serialVersionUID = 1511111584211189726L;

    /**
     * Keys that name each inner toolbar in the toolbar map, in the saved CSV and in the localizer
     * entry toolbar.<key>.name.
     */
    public static final String STANDARD_KEY = "standard";
    public static final String ASSIGN_KEY = "assign";
    public static final String EDIT_KEY = "edit";
    public static final String TOOLS_KEY = "tools";
    public static final String FIND_KEY = "find";
    public static final String MOVE_KEY = "move";
    public static final String DISPLAY_KEY = "display";
    public static final String GANTT_KEY = "gantt";
    public static final String ACTION_KEY = "action";
    public static final String DICTIONARY_KEY = "dictionary";
    public static final String PRINT_KEY = "print";
    public static final String VIEWS_KEY = "views";
    public static final String CHART_KEY = "chart";
    public static final String DETAILS_KEY = "details";

    public static final Set<String> ACTIVITIES_ONLY_TOOLBARS = new HashSet<String>();

    static
    {
        ACTIVITIES_ONLY_TOOLBARS.add(EDIT_KEY);
        ACTIVITIES_ONLY_TOOLBARS.add(FIND_KEY);
        ACTIVITIES_ONLY_TOOLBARS.add(MOVE_KEY);
        ACTIVITIES_ONLY_TOOLBARS.add(GANTT_KEY);
    }

    // Older settings stored toolbars by index; this maps those indices to their string keys
    // so previously saved values can be migrated.
    private static final Map<String, String> m_toolbarMigrationMap = new HashMap<String, String>();
    static
    {
        // Only indices 0 to 11 exist; the chart and details keys have no index form.
        m_toolbarMigrationMap.put("0", STANDARD_KEY);
        m_toolbarMigrationMap.put("1", ASSIGN_KEY);
        m_toolbarMigrationMap.put("2", EDIT_KEY);
        m_toolbarMigrationMap.put("3", TOOLS_KEY);
        m_toolbarMigrationMap.put("4", FIND_KEY);
        m_toolbarMigrationMap.put("5", MOVE_KEY);
        m_toolbarMigrationMap.put("6", DISPLAY_KEY);
        m_toolbarMigrationMap.put("7", GANTT_KEY);
        m_toolbarMigrationMap.put("8", ACTION_KEY);
        m_toolbarMigrationMap.put("9", DICTIONARY_KEY);
        m_toolbarMigrationMap.put("10", PRINT_KEY);
        m_toolbarMigrationMap.put("11", VIEWS_KEY);
    }

    public GanttContext m_context;
    /**
     * Toolbars hidden by code, kept apart from the user's choices so they are not written to the
     * User by updateToolbarSettings.
     */
    protected Set<String> m_hiddenToolbars = new HashSet<String>();

    public ActivitiesToolbar(GanttContext context)
    {
        super(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);

        m_context = context;
        m_context.setActivitiesToolbar(this);
    }

    public void initToolbar()
    {
        // Call this before toolbars are added: addToolbar checks m_toolbarList only when a toolbar
        // is added, so toolbars added earlier are not hidden by the saved settings.
        loadSavedToolbarSettings();
    }

    protected void updateToolbarSettings()
    {
        User u = getUser();

        try
        {
            // Only the user's choices in m_toolbarList are saved, not m_hiddenToolbars. On failure
            // the stack trace is printed and the change stays in memory only.
            u.setHiddenToolbarItemsActivities(StrUtil.collectionToCSV(m_toolbarList));
            m_context.getGanttContainer().setDirty(true);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Hide the given toolbar
     * 
     * @param toolbarToHide The toolbar to hide
     */
    public void hideToolbar(String toolbarToHide)
    {
        // The key is recorded before hiding so that later showToolbar calls keep this toolbar
        // hidden.
        m_hiddenToolbars.add(toolbarToHide);
        super.hideToolbar(toolbarToHide);
    }

    /**
     * Hide the given toolbars.
     * 
     * @param toolbarsToHide A set of the toolbars to hide
     */
    public void hideToolbars(Set<String> toolbarsToHide)
    {
        m_hiddenToolbars.addAll(toolbarsToHide);
        super.hideToolbars(toolbarsToHide);
    }

    protected void loadSavedToolbarSettings()
    {
        User user = getUser();

        try
        {
            // A null value means nothing was saved and the list is left as is; loaded keys are
            // added to the current list rather than replacing it.
            String csvString = user.getRawString(UserDef.FLD_HiddenToolbarItemsActivities);

            if (csvString != null)
            {
                m_toolbarList.addAll(migrateOldToolbarSettings(csvString));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * @see com.pelsavia.pvapplets.gantt.CompositeToolbar#showToolbar(java.lang.String, boolean)
     */
    protected void showToolbar(String key, boolean visible)
    {
        // Toolbars hidden by code ignore show and hide requests, but setToolbarVisible still
        // records the user's choice in m_toolbarList and saves it.
        if (!m_hiddenToolbars.contains(key))
        {
            super.showToolbar(key, visible);
        }
    }

    /**
     * Clear the set of toolbars that have been hidden.
     */
    public void resetHiddenToolbars()
    {
        m_hiddenToolbars.clear();
    }

    /**
     * Only the first entry decides the format. For example, "3,7" parses, so each entry maps to
     * tools and gantt, and an unknown index such as "12" is dropped. "edit,find" fails to parse
     * and comes back as a list unchanged.
     */
    protected List<String> migrateOldToolbarSettings(String csvString)
    {
        String[] toolbars = csvString.split(",");

        List<String> migratedList = new ArrayList<String>();

        if (toolbars != null && toolbars.length > 0)
        {
            try
            {
                // Is an Integer
                Integer.parseInt(toolbars[0]);

                for (String s : toolbars)
                {
                    String toolbarKey = m_toolbarMigrationMap.get(s);

                    if (toolbarKey != null)
                    {
                        migratedList.add(toolbarKey);
                    }
                }
            }
            catch (NumberFormatException nfe)
            {
                // Not an Integer, already migrated
                return StrUtil.csvToList(csvString);
            }

            return migratedList;
        }
        else
        {
            return migratedList;
        }
    }

    /**
     * Return the user for this action.
     * 
     * @return The user the action is targeting
     */
    protected User getUser()
    {
        // Takes the first User the data store yields; the saved toolbar settings are read from and
        // written to that object.
        return m_context.getGanttContainer().getDataStore().getBusinessObjects(User.class).iterator().next();
    }

    /**
     * @see com.pelsavia.pvapplets.gantt.CompositeToolbar#createJMenuItem(java.lang.String, java.util.Set)
     */
    public ColumnCheckBoxItem createJMenuItem(String key, Set<String> hiddenItems)
    {
        ColumnCheckBoxItem item = super.createJMenuItem(key, hiddenItems);

        // The standard toolbar's menu item is disabled, so the user cannot toggle it from the
        // popup, though its checked state still follows hiddenItems.
        if (key.equals(STANDARD_KEY))
        {
            item.setEnabled(false);
        }

        return item;
    }
    
    /**
     * @see com.pelsavia.pvapplets.gantt.CompositeToolbar#getLocalizer()
     */
    protected StringLocalizer getLocalizer()
    {
        return m_context.getLocalizer();
    }
}
