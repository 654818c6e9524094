package com.pelsavia.summarizer.p7;

import com.pelsavia.summarizer.inf.SummarizerWbsHierarchy;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class P7SummarizerWbsHierarchy implements SummarizerWbsHierarchy
{
    Map<Integer, Integer> childToParentWbs;
    Map<Integer, Set<Integer>> subTreeIdsByWbsId;

    /**
     * For each WBS, collects the ids of itself and every descendant by walking each child up to
     * the top of the tree.
     */
    public P7SummarizerWbsHierarchy(Map<Integer, Integer> childToParentWbs)
    {
        this.childToParentWbs = childToParentWbs;

        subTreeIdsByWbsId = new HashMap<Integer, Set<Integer>>();
        for(Map.Entry<Integer, Integer> entry : childToParentWbs.entrySet())
        {
            Integer childWbsId = entry.getKey();
            Integer parentWbsId = entry.getValue();

            Set<Integer> wbsSubTree = subTreeIdsByWbsId.get(parentWbsId);
            if(wbsSubTree == null)
            {
                wbsSubTree = new HashSet<Integer>();
                // The parent is added to its own set when the set is created, here or in the
                // upward walk.
                wbsSubTree.add(parentWbsId);
                subTreeIdsByWbsId.put(parentWbsId, wbsSubTree);
            }

            wbsSubTree.add(childWbsId);

            // now go up the tree from the parent to the top adding the child to every root of sub tree
            parentWbsId = childToParentWbs.get(parentWbsId);
            // The walk ends at a WBS with no parent entry; a cycle in childToParentWbs would make
            // it loop forever.
            while(parentWbsId != null)
            {
                wbsSubTree = subTreeIdsByWbsId.get(parentWbsId);
                if(wbsSubTree == null)
                {
                    wbsSubTree = new HashSet<Integer>();
                    wbsSubTree.add(parentWbsId);
                    subTreeIdsByWbsId.put(parentWbsId, wbsSubTree);
                }

                wbsSubTree.add(childWbsId);
                parentWbsId = childToParentWbs.get(parentWbsId);
            }
        }
    }


	@Override
	public Iterator<Set<Integer>> getLeafWbsIdIterator()
	{
		return new P7WbsHierarchyIterator();
	}

	@Override
	public Set<Integer> getWbsSubTreeIds(Integer wbsId)
	{
		// if no entry create a sub tree list with itself
		Set<Integer> wbsSubTree = subTreeIdsByWbsId.get(wbsId);
		// A WBS with no children gets a fresh set holding only itself; it is not cached.
		if(wbsSubTree == null)
		{
			wbsSubTree = new HashSet<Integer>();
			wbsSubTree.add(wbsId);
		}
		return Collections.unmodifiableSet(wbsSubTree);
	}

	/**
	 * Yields leaf levels bottom up; a top WBS appears only as a value, so it is never returned and
	 * iteration ends once all children are consumed.
	 */
	public class P7WbsHierarchyIterator implements Iterator<Set<Integer>>
    {
        Map<Integer, Integer> remainingChildToParent = new HashMap<Integer, Integer>(childToParentWbs);

        @Override
        public boolean hasNext()
        {
            return !remainingChildToParent.isEmpty();
        }

        @Override
        public Set<Integer> next()
        {
            // Each call returns the current leaves, ids that are no one's parent, and removes
            // them, so parents become leaves in later calls.
            Set<Integer> leafWbses = new HashSet<Integer>(remainingChildToParent.keySet());
            // remove the parents - the rest is leaves
            leafWbses.removeAll(remainingChildToParent.values());
            // remove the leaves from the remainingChildToParent
            remainingChildToParent.keySet().removeAll(leafWbses);

            return leafWbses;
        }

        @Override
        public void remove()
        {
            // not implemented
        }
    }

	@Override
	public Integer getParentWbs(Integer wbsId)
	{
		return childToParentWbs.get(wbsId);
	}
}
