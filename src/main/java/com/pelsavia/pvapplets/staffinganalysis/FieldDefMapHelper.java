package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Helper class to turn FieldDefs into Items and ItemGroups
 *
 */
public class FieldDefMapHelper
{
    /**
     * Creates an ItemGroup from a group in a FieldDefMap
     *
     * @param groupId the group identifier
     * @param fieldGroups the map with the groups in it
     * @param localizer the string localizer
     * @return ItemGroup the ItemGroup representing the given field grouping
     */
    public static ItemGroup loadItemGroupFromFieldDefGroup(
            String groupId,
            Map<String, Map<String, FieldDef>> fieldGroups,
            StringLocalizer localizer)
    {
        MutableItemGroup group = new MutableItemGroup();
        
        // The field groups are keyed by the localized group name.
        String localizedGroupName = localizer.getLocalString("grouplbl.Projwbs." + groupId);
        group.setId(groupId);
        group.setDisplayValue(localizedGroupName);

        // Add children
        Map<String, FieldDef> children = fieldGroups.get(localizedGroupName);
        // A group with no entry still comes back as an empty group instead of null.
        if (children != null)
        {
            Entry<String, FieldDef> entry = null;
            for (Iterator<Entry<String, FieldDef>> it = children.entrySet().iterator(); it.hasNext();)
            {
                entry = it.next();
                // Each item takes the FieldDef name as its identifier and the map key, the display
                // label, as its text.
                ItemImpl item = new ItemImpl(entry.getValue().getName(), entry.getKey());
                group.addChildItem(item);
            }
            // Children are sorted in place after they are added, so the map's iteration order does
            // not matter.
            Collections.sort(group.loadChildren());
        }

        return group;
    }
}
