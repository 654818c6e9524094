package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.guisupport.fieldproviders.ScorecardFieldProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Manages list of available fields as column choices in Scorecard using the {@link ScorecardFieldProvider}.
 */
public class ScorecardFieldList
{
    /**
     * Column groupings
     */
    private List<ItemGroup> m_columnGroups;

    /**
     * Sorting groupings
     */
    private List<ItemGroup> m_sortGroups;

    /**
     * Waterline Filter Limit Grouping
     */
    private List<ItemGroup> m_waterlineLimitGroups;

    /**
     * Localizer
     */
    private StringLocalizer m_localizer;

    /**
     * @see ScorecardFieldProvider
     */
    private ScorecardFieldProvider m_provider;

    /**
     * Creates a new ScorecardFieldList.
     * @param psession
     */
    public ScorecardFieldList(PSessionCommands psession)
    {
        m_localizer = psession.getStringLocalizer();
        m_provider = new ScorecardFieldProvider(psession);
    }

    /**
     * Gets a list of column fields on current project(s) in List
     * of ItemGroup instances.
     * @return List of ItemGroup instances.
     */
    public List<ItemGroup> getColumnGroups()
    {
        if(m_columnGroups == null)
        {
            initColumns();
        }
        return m_columnGroups;
    }

    /**
     * Initialize the column grouping list.
     */
    private void initColumns()
    {
        Map<String, Map<String, FieldDef>> fieldGroups =  m_provider.getColumnFieldGroups();
        m_columnGroups = createGroups(fieldGroups, ScorecardFieldProvider.COLUMN_FIELD_GROUPS);
    }

    /**
     * Figure out column id's for columns that have been selected by user.
     * @return List of column items.
     */
    public List<Item> getSelectedColumns(List<String> columnList)
    {
        List<Item> selectedColumns = new ArrayList<Item>();
        for(String columnId : columnList)
        {
            // Columns without a translation are dropped, so the result can be shorter than
            // columnList, while order is kept.
            String label = m_provider.getFieldTranslationMap().get(columnId);
            if(label == null)
            {
                // skip column ids that have no translation
                continue;
            }
            selectedColumns.add(new ItemImpl(columnId, label));
        }
        return selectedColumns;
    }

    /**
     * Get list of sorting groupings.
     * @return List of ItemGroups.
     */
    public List<ItemGroup> getSortGroups()
    {
        if(m_sortGroups == null)
        {
            initSort();
        }
        return m_sortGroups;
    }

    /**
     * Initialize sorting group list.
     */
    private void initSort()
    {
        Map<String, Map<String, FieldDef>> fieldGroups =  m_provider.getSortFieldGroups();
        m_sortGroups = createGroups(fieldGroups, ScorecardFieldProvider.SORT_FIELD_GROUPS);
    }

    /**
     * @return List of the ItemGroups containing the available Waterline limits.
     */
    public List<ItemGroup> getWaterlineLimitGroups()
    {
        if(m_waterlineLimitGroups == null)
        {
            // Built lazily on first call and then cached, like the column and sort groups; later
            // changes from the provider are not reflected.
            m_waterlineLimitGroups = createGroups(m_provider.getWaterlineLimitGroups(), ScorecardFieldProvider.WATERLINE_LIMIT_FIELD_GROUPS);
        }

        return m_waterlineLimitGroups;
    }

    /**
     * Creates list of column groups from the FieldDef map.
     * @param fieldGroups
     * @param availableGroups
     * @return
     */
    protected List<ItemGroup> createGroups(Map<String, Map<String, FieldDef>> fieldGroups, String[] availableGroups)
    {
        List<ItemGroup> groups = new ArrayList<ItemGroup>();
        for(String availableGroup : availableGroups)
        {
            // One group per name in availableGroups, even if fieldGroups has no entry for it; the
            // list is then sorted by ItemGroup's natural order.
            groups.add(FieldDefMapHelper.loadItemGroupFromFieldDefGroup(availableGroup, fieldGroups, m_localizer));
        }
        Collections.sort(groups);
        return groups;
    }
    /**
     * @return a List of {@link ItemImpl} containing the waterline filter choice Items.
     */
    public List<Item> getWaterlineFilterTypeList()
    {
        List<Item> filters = new ArrayList<Item>();
        Map<String, String> filterTypes = m_provider.getWaterlineFilterTypes();
        for(Map.Entry<String, String> entry : filterTypes.entrySet())
        {
            // Map keys become item ids and values are localization keys; the order follows the
            // map's iteration order.
            filters.add(new ItemImpl(entry.getKey(), m_localizer.getLocalString(entry.getValue())));
        }
        return filters;
    }

    public StringLocalizer getLocalizer()
    {
        return m_localizer;
    }

    public void setLocalizer(StringLocalizer localizer)
    {
        // Groups already cached keep the labels from the earlier localizer.
        m_localizer = localizer;
    }

    /**
     * @return An {@link Item} that represents the default sort field.
     */
    protected Item getDefaultSortItem()
    {
        return new ItemImpl(ProjwbsDef.FLD_Name, m_localizer.getLocalString("lbl.Name"));
    }

    /**
     * Given the fieldName, return an {@link Item} representing the sort field.
     * @param fieldName
     * @return
     */
    public Item getSortField(String fieldName)
    {
        // The label is null when fieldName has no translation; no fallback is applied.
        return new ItemImpl(fieldName, m_provider.getFieldTranslationMap().get(fieldName));
    }

    /**
     * Swapping the provider does not clear groups already cached.
     */
    protected void setProvider(ScorecardFieldProvider provider)
    {
        m_provider = provider;
    }

    /**
     * Method to help get the FieldDef object for the Field object that is
     * passed in.  Falls back to the column and sort field groups when the
     * field is not a project/WBS field.
     * @param field
     * @return
     */
    public FieldDef getFieldDef(Item field)
    {
        // Tries the project/WBS definition by identifier first. The fallback searches by display
        // value, because the group maps are searched by that key, and column groups take
        // precedence over sort groups.
        FieldDef fieldDef = ProjwbsDef.PROJWBS_DEF.findField(field.getIdentifier());
        if (fieldDef == null)
        {
            fieldDef = findFieldDef(m_provider.getColumnFieldGroups(), field.getDisplayValue());
        }

        if(fieldDef == null)
        {
            fieldDef = findFieldDef(m_provider.getSortFieldGroups(), field.getDisplayValue());
        }

        return fieldDef;
    }

    /**
     * Returns the first match in the map's value iteration order, or null if no group holds
     * fieldKey.
     */
    private FieldDef findFieldDef(Map<String, Map<String, FieldDef>> fieldGroups, String fieldKey)
    {
        for(Map<String, FieldDef> group : fieldGroups.values())
        {
            FieldDef fieldDef = group.get(fieldKey);
            if(fieldDef != null)
            {
                return fieldDef;
            }
        }

        return null;
    }
}
