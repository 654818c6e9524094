/*
 * Rolls two leaf spreads under WBS 1 up to its parent 2 and checks that each lands under its own
 * parent key as the same object.
 */
package com.pelsavia.summarizer.p7;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.pelsavia.common.util.MultiIndexKey;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;

public class P7SummarizerAssignmentEntityDAOTest {
    @Test
    public void rollupKeepsOneParentEntryPerResource() throws Exception {
        BaseSpread first = new ResourceAssignmentSpread(SpreadBucketType.SBT_MONTH);
        BaseSpread second = new ResourceAssignmentSpread(SpreadBucketType.SBT_MONTH);
        Map<MultiIndexKey<Integer>, BaseSpread> leaf = new HashMap<MultiIndexKey<Integer>, BaseSpread>();
        // The two entries differ only in their last key part, 10 and 11.
        leaf.put(new MultiIndexKey<Integer>(1, 0, 10), first);
        leaf.put(new MultiIndexKey<Integer>(1, 0, 11), second);
        Map<Integer, Integer> childToParent = new HashMap<Integer, Integer>();
        childToParent.put(1, 2);
        Map<MultiIndexKey<Integer>, BaseSpread> parent = new HashMap<MultiIndexKey<Integer>, BaseSpread>();
        // The DAO is built with null; rollupLeafSpreads works on the maps and hierarchy passed to
        // it.
        new P7SummarizerAssignmentEntityDAO(null).rollupLeafSpreads(leaf, parent, new P7SummarizerWbsHierarchy(childToParent));
        // The first key part changes from 1 to 2 and the rest stays the same; assertSame requires
        // the original spread object, not a copy.
        assertSame(first, parent.get(new MultiIndexKey<Integer>(2, 0, 10)));
        assertSame(second, parent.get(new MultiIndexKey<Integer>(2, 0, 11)));
    }
}
