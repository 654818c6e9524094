package com.pelsavia.pvapplets.projstat.common;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.pvapplets.gantt.pmapp.common.GroupingHelper;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A Grouping helper which allows user to choose non-wbs hierarchy fields 
 * such as OBS. A hierarchy field spans consecutive group specs, one per
 * level up to the group spec's "to level".
 */
public class StatisticsGroupingHelper extends GroupingHelper
{
    /**
     * Ctor.
     * @param session        Session.
     * @param def            GroupSortDef.
     * @param firstColumnId  First column id.
     * @param needTotalNode  Whether a total node is needed.
     * @param udfFieldDefs   The udf field defs.
     * @param hprDef         The hpr
     */
    public StatisticsGroupingHelper(
        PSessionCommands session, GroupSortDef def,
        String firstColumnId, boolean needTotalNode,
        UDFFieldDefs udfFieldDefs, HoursPerPeriod hprDef)
    {
        super(session, def, firstColumnId, needTotalNode, udfFieldDefs,
            hprDef);
    }


    /**
     * Drops group specs that the objects cannot support and writes the survivors back to both the
     * group-sort definition and m_groupSpecs. Only bos[0] is inspected, so all objects are assumed
     * to carry the same fields.
     */
    protected void validateObjects(BusinessObject[] bos)
    {
        // With no objects or no group specs there is nothing to filter, and the existing specs are
        // left untouched.
        if (bos == null || bos.length == 0 || m_groupSpecs == null || 
            m_groupSpecs.length == 0)
        {
            return;
        }

        Collection<GroupSpec> filteredGroupSpecList 
            = new ArrayList<GroupSpec>(m_groupSpecs.length);

        for (int i = 0; i < m_groupSpecs.length; i++)
        {
            GroupSpec thisGroupSpec = m_groupSpecs[i];
            String idField = thisGroupSpec.getIdField();
            // An id field containing a colon marks a hierarchy field. Any other field is always
            // kept.
            boolean isHierarchyField = 
                (idField.indexOf(':') != -1) ? true : false;

            if (isHierarchyField)
            {
                // A positive "to level" means this spec starts a run of toLevel consecutive specs,
                // one per hierarchy level.
                if (thisGroupSpec.getToLevel() > 0)
                {
                    // If non-wbs hierarchy field is used for grouping,
                    // the object should contain HIERARCHY_ORDER_IDS_FIELD
                    // and HIERARCHY_ORDER_BY_FIELD.
                    if (!bos[0].fieldExists(HIERARCHY_ORDER_IDS_FIELD) ||
                        !bos[0].fieldExists(HIERARCHY_ORDER_BY_FIELD))
                    {
                        // Skipping here advances only past the first spec of the run. The
                        // following level specs are then examined on their own in later
                        // iterations.
                        continue;
                    }
                    filteredGroupSpecList.add(thisGroupSpec);
                    // This copies the remaining toLevel-1 specs and advances i past them, so the
                    // outer loop does not revisit them. For example, with toLevel 3 at index 2,
                    // specs 2, 3 and 4 are kept and the loop resumes at 5. It assumes m_groupSpecs
                    // really holds that many specs after i.
                    for (int j=0; j<thisGroupSpec.getToLevel()-1; j++)
                    {
                        filteredGroupSpecList.add(m_groupSpecs[++i]);
                    }
                }
                else
                {
                    // A hierarchy-style id with no levels is checked as an ordinary field on the
                    // first object.
                    boolean valid 
                        = validateNonHierarchyField(bos[0], idField);

                    if (valid)
                    {
                        filteredGroupSpecList.add(thisGroupSpec);
                    }
                }
            }
            else
            {
                filteredGroupSpecList.add(thisGroupSpec);
            }
        }

        // Convert the Collection to Array.
        GroupSpec[] newGroupFields = 
            new GroupSpec[filteredGroupSpecList.size()];
        newGroupFields = filteredGroupSpecList.toArray(newGroupFields);
        // The definition and the cached array must stay in step, because later grouping reads
        // m_groupSpecs.
        m_groupSortDef.setGroupFields(newGroupFields);
        m_groupSpecs = newGroupFields;
    }


    /**
     * Get the displayInfo array that puts a totals in front of all other 
     * displays.
     * @param ugModel The model.
     * @return the new version of the model with a totals node
     */
    public static GroupDisplayInfo[] getDisplayInfoForTotalNode(
        GroupDisplayInfo[] ugModel)
    {
        // A null model is treated as empty, so the result then holds only the totals node.
        if (ugModel == null)
        {
            ugModel = new GroupDisplayInfo[0];
        }

        // The result is one slot longer. Existing entries shift right by one so that the totals
        // node sits at index 0. For example, 3 entries become 4, and the old entry 0 ends up at
        // index 1.
        GroupDisplayInfo[] backupModel = new GroupDisplayInfo[ugModel.length + 1];
        
        // Add the new node
        System.arraycopy(ugModel, 0, backupModel, 1, ugModel.length);
        backupModel[0] = new GroupDisplayInfo();
        backupModel[0].setBandColor("12"); // default
        backupModel[0].setBandTextColor("28"); // default
        backupModel[0].setBandTitle("");
        // The totals band groups by Name and has an empty title.
        backupModel[0].setGroupByField("Name");
        
        return backupModel;
    }

}
