package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.fieldproviders.ProjectGroupingFieldProvider;
import com.pelsavia.pvapplets.common.widgets.HierarchyItemFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Provides items for grouping fields list, using the {@link ProjectGroupingFieldProvider}.
 *
 */
public class ScorecardGroupingFieldList
{
    /**
     * Column grouping names
     */
    private List<ItemGroup> m_groupingFields;

    /**
     * PSession
     */
    private PSessionCommands m_psession;

    /**
     * Field Provider
     */
    private ProjectGroupingFieldProvider m_provider;

    /**
     * Hierarchy finder.
     */
    private HierarchyItemFinder m_finder;

    /**
     * Creates a new ScorecardGroupingFieldList.
     * @param psession
     */
    public ScorecardGroupingFieldList(PSessionCommands psession)
    {
        m_psession = psession;
        m_provider = new ProjectGroupingFieldProvider(m_psession);
    }

    /**
     * Get list of grouping field for column body grouping.
     * @return List of ItemGroups for grouping.
     */
    public List<ItemGroup> getGroupingFields()
    {
        // Built once and cached; the groups come from the fixed AVAILABLE_FIELD_GROUPS list and
        // are sorted by ItemGroup's natural order.
        if(m_groupingFields == null)
        {
            m_groupingFields = new ArrayList<ItemGroup>();
            Map<String, Map<String, FieldDef>> fieldGroups =  m_provider.getGroupingFieldGroups();
            for(int i = 0; i < ProjectGroupingFieldProvider.AVAILABLE_FIELD_GROUPS.length; i++)
            {
                m_groupingFields.add(FieldDefMapHelper.loadItemGroupFromFieldDefGroup(ProjectGroupingFieldProvider.AVAILABLE_FIELD_GROUPS[i],
                                                                                      fieldGroups,
                                                                                      m_psession.getStringLocalizer()));
            }
            Collections.sort(m_groupingFields);
        }
        return m_groupingFields;
    }

    /**
     * @return a {@link HierarchyItemFinder} for use with {@link Item}s to help
     * identify if they are hierarchical or not.
     */
    public HierarchyItemFinder getHierarchyFinder()
    {
        if(m_finder == null)
        {
            m_finder = new HierarchyItemFinder()
            {
                // Any identifier prefixed "ProjectCode" counts as hierarchical; no grouping field
                // is ever treated as a date.
                public boolean isHierarchyItem(Item item)
                {
                    return item.getIdentifier().startsWith("ProjectCode");
                }

                public boolean isDateItem(Item item)
                {
                    return false;
                }
            };
        }

        return m_finder;
    }

    protected ProjectGroupingFieldProvider getProvider()
    {
        return m_provider;
    }

    /**
     * Does not reset m_groupingFields, so groups built from the previous provider remain in place.
     */
    protected void setProvider(ProjectGroupingFieldProvider provider)
    {
        m_provider = provider;
    }
}
