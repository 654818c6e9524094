package com.pelsavia.pvapplets.projstat;

import com.pelsavia.guisupport.pvapplets.pmapp.rules.ScorecardFieldDefinition;
import com.pelsavia.pvapplets.common.pmapp.TreeSorter;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;

import java.util.List;

/**
 * <p>Subclass of the TreeSorter to sort the Statistics on the scorecard
 * display fields.
 */

public class StatsTreeSorter extends TreeSorter {

    /**
     * Creates a new scorecard tree sorter instance.
     * 
     * @param sortGroupFields
     *            The fields that defines the group sort order
     * @param sortByField
     *            Sort by field on which the sorting takes place at the
     *            application level
     * @param sortByLinkedProductField
     *            The linked field to be used for sorting
     */
    public StatsTreeSorter(List<String> sortGroupFields, String sortByField,
        String sortByLinkedProductField) {
        super(sortGroupFields, sortByField, sortByLinkedProductField );
    }


    @Override
    public boolean sort(PmAppTreeNode root, final String column,
        final boolean ascending, boolean groupSort) {
            // Map the column to its scorecard display field before sorting
            final ScorecardFieldDefinition scorecardFieldDefinition = ScorecardFieldDefinition.getInstance();
            // The table column name is converted to its scorecard display field before sorting, so
            // the base sorter compares the displayed values.
            final String displayField = scorecardFieldDefinition.getDisplayField(column);
            
        return super.sort(root, displayField, ascending, groupSort);
    }


}
