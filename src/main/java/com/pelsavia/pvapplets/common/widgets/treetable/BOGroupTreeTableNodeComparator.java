/*
 * Orders group nodes by their display labels using String.compareTo, with null nodes and null
 * labels sorting first. Group values and colors are never looked at.
 */
package com.pelsavia.pvapplets.common.widgets.treetable;

import java.io.Serializable;
import java.util.Comparator;

public class BOGroupTreeTableNodeComparator implements Serializable,
    Comparator<BOGroupTreeTableNode>
{
    private static final long serialVersionUID = -4060361929118832893L;

    public int compare(BOGroupTreeTableNode group1, BOGroupTreeTableNode group2)
    {
        // The same reference, including two nulls, compares equal. Two distinct groups that both
        // lack a label also fall through to 0, so they tie.
        if (group1 == group2)
        {
            return 0;
        }

        if (group1 == null)
        {
            return -1;
        }

        if (group2 == null)
        {
            return 1;
        }

        if (group1.getGroupDisplayValue() != null)
        {
            if (group2.getGroupDisplayValue() != null)
            {
                return group1.getGroupDisplayValue().compareTo(group2
                    .getGroupDisplayValue());
            }
            else
            {
                // group 1 has a display value and group2 not: group1 greater
                return 1;
            }
        }
        else if (group2.getGroupDisplayValue() != null)
        {
            // group 2 has a display value and group1 not: group1 smaller
            return -1;
        }

        return 0;
    }
}
