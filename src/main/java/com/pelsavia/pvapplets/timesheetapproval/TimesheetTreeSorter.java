/*
 * Sorts a tree table's nodes level by level: sort orders a parent's children with
 * TimesheetComparator, then recurses into each child that is a group. The comparator puts
 * non-group nodes ahead of group nodes whatever the sort direction. Nodes of the same kind are
 * ordered by the sortBy field's comparable value. On a tie, it falls back to m_tieBreakerField in
 * ascending order when that field is set.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.pvapplets.common.pmapp.TreeSorter;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TimesheetTreeSorter extends TreeSorter
{
    /**
     * constructor
     * @param fields list of fields for sorting
     */
    public TimesheetTreeSorter(List<String> fields)
    {
        // The fields list goes to TreeSorter, with null for its other two arguments.
        super(fields, null, null);
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean sort(final BOTreeTableNode parent, final String sortBy, final boolean ascending)
    {
        // Returns false for a null parent or a leaf, since there are no children to order; the
        // results of the recursive calls below are ignored.
        if (parent == null || parent.isLeaf())
            return false;
        
        List<BOTreeTableNode> children = parent.getChildren();
        
        // Sorts the list returned by getChildren with a new comparator built from the same field
        // and direction at each level.
        Collections.sort(children, new TimesheetComparator(sortBy, ascending));
        
        for (BOTreeTableNode node : children)
        {
            // if the node is a group, we recursively move down its subtree
            if (node.isGroup())
                sort(node, sortBy, ascending);
        }

        return true;
    }
    
    /**
     * inner class for comparable interface.
     */
    protected class TimesheetComparator implements Comparator<BOTreeTableNode>
    {
        protected String m_sortBy;
        protected boolean m_ascending;

        /**
         * constructor
         */
        TimesheetComparator(String sortBy, boolean ascending)
        {
            m_sortBy = sortBy;
            m_ascending = ascending;
        }
        
        /**
         * Compare two nodes in subtree
         */
        @SuppressWarnings("unchecked")
        private int compareNodes(String sortBy, boolean ascending, BOTreeTableNode first, BOTreeTableNode second)
        {
            int result;
            
            Comparable firstValue = first.getComparableValue(sortBy);
            Comparable secondValue = second.getComparableValue(sortBy);

            try
            {
                // Nulls rank lowest: in ascending order null against 5 gives -1, so null comes
                // first, and the descending negation sends it last; an exception from compareTo,
                // such as from values of incompatible types, counts as equal.
                if (firstValue == null)
                    result = (secondValue == null) ? 0 : -1;
                else if (secondValue == null)
                    result = 1;
                else
                    result = firstValue.compareTo(secondValue);
            }
            catch (Exception ex)
            {
                result = 0;
            }

            // The negation applies to the whole result, including the null ordering above.
            return (ascending == false) ? -result : result;

        }
        /**
         * {@inheritDoc}
         * it places non-group nodes first, then the group nodes
         */
        public int compare(BOTreeTableNode first, BOTreeTableNode second)
        {
            // The group-versus-leaf check ignores m_ascending, so leaves come before groups even
            // in a descending sort.
            if (first.isGroup() && !second.isGroup())
                return 1;
            else if (first.isGroup() == second.isGroup())
            {                
                // Our initial primary sorting
                int primarySortResult = compareNodes(m_sortBy, m_ascending, first, second);
                
                // Fall back to the ascending tie-breaker field when the primary values are equal
                if (primarySortResult == 0 && m_tieBreakerField != null)
                    primarySortResult = compareNodes(m_tieBreakerField, true, first, second);
                
                return primarySortResult;
            }
            else
                return -1;
        }

    }
}
