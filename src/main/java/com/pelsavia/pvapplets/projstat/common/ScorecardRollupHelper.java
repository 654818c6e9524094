package com.pelsavia.pvapplets.projstat.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.pmapp.common.AbstractRollupHelper;
import com.pelsavia.pvapplets.gantt.pmapp.common.RollupCalendarHelper;
import com.pelsavia.pvapplets.gantt.pmapp.common.RollupEngine;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * The <code>ScorecardRollupHelper</code> class provides Scorecard tree node
 * specific functionality for rolling up data information. Unchecked project
 * nodes are not rolled up.
 * 
 */

public class ScorecardRollupHelper extends AbstractRollupHelper {

    /**
     * Creates a new rollup helper for the specified fields of the specified
     * business object.
     * 
     * @param fieldList
     *            List of field names, as a List of String objects.
     * @param boDef
     *            Business object definition.
     * @param engine
     *            The rollup engine.
     */
    public ScorecardRollupHelper(List<String> fieldList,
            BusinessObjectDef boDef, RollupEngine engine) {

        super(fieldList, boDef, engine);
    }


    /**
     * Rolls up the data for one row.
     * 
     * @param parent
     *            The parent node. May be null for the root node.
     * @param node
     *            The tree node to roll up data into.
     */
    public void rollupOneRow(PmAppTreeNode parent, PmAppTreeNode node)
            throws PhoenixException {

        // Non-project nodes such as groups always roll up normally. Only project nodes are
        // filtered by their check state.
        if (! (node instanceof ScorecardGanttTreeNode)
                || ! ((ScorecardGanttTreeNode) node).isProject()) {
            // No checked nodes to worry about on this node. Just call the
            // default implementation of this method.
            super.rollupOneRow(parent, node);
            return;
        }

        ScorecardGanttTreeNode selNode = (ScorecardGanttTreeNode) node;
        // An unchecked project contributes nothing to its ancestors' totals.
        if (! selNode.isChecked()) {
            // Project node isn't checked, so don't roll its data up the tree.
            return;
        }

        super.rollupOneRow(parent, node);
    }


    /**
     * This method determines if this node should contribute to an averaging
     * field's calculation. It is called when the average for a single field is
     * being calculated. Overridden method.
     * 
     * @param parent
     *            The parent node. May be null for the root node.
     * @param node
     *            The tree node to roll up data into.
     * @return this should include the node when calculating averages.
     */
    protected boolean includeInAverage(PmAppTreeNode parent, PmAppTreeNode node) {

        //If this is not a project, just return as normal
        if (! (node instanceof ScorecardGanttTreeNode)
                    || ! ((ScorecardGanttTreeNode) node).isProject()) {
            return super.includeInAverage(parent, node);
        }
        ScorecardGanttTreeNode projNode = (ScorecardGanttTreeNode) node;

        
           // This is only reached for project nodes, so the check reduces to: unchecked projects
           // are left out of averages.
           if (!projNode.isProject() || 
                   (projNode.isProject() && !projNode.isChecked())) {
                   return false;
           }
        
        return super.includeInAverage(parent, node);
    }

           
    /**
     * Initializes a parent node's data.
     * 
     * We need to override this method, because we need to initialize the
     * indicator flags if the field is a UDF field type.
     * 
     * @param parent
     *            Parent tree node to be initialized.
     */
    @SuppressWarnings("unchecked")
    public void initializeParent(PmAppTreeNode parent) throws PhoenixException {
        // Each indicator column, named like "Cost-IND" for field "Cost", is reset to null on the
        // parent before the base class initializes the parent.
        Iterator<FieldDef> uit = ((Set<FieldDef>) (Set) m_udfFields).iterator();

        while (uit.hasNext()) {
            FieldDef fd = uit.next();
            if (fd.getDisplayIndicatorFlag()) {
                String indColumn = fd.getName() + "-IND";
                // This requires every parent business object to be a UdfBO. Otherwise the cast
                // throws ClassCastException.
                UdfBO udfbo = (UdfBO) (Object) parent.getBO();
                udfbo.setUDFIndicatorRawValue(indColumn, null);
            }
        }
        super.initializeParent(parent);
    }


    /**
     * Gets the calendar helper for the specified node.
     * 
     * @param node
     *            The base tree node.
     */

    protected RollupCalendarHelper getRollupCalendarHelper(PmAppTreeNode node) {
        // No calendar helper is returned for any scorecard node.
        return null;
    }

}
