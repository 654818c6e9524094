/*
 * Walks matched parent objects and reports children that were removed from each. It collects root
 * values under the first key path, keeps only the parent keys present on both sides, and collects
 * each matched pair's values under the second key path. It then hands the pair's child maps from
 * index 2 to RemovedComparison. That comparison adds a section for each child key found on the
 * left but not on the right.
 */
package com.pelsavia.integration.app.schedcomp.compare2;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class NestedRemovedComparison extends RemovedComparison {	
	@Override
	public void compare()
	throws PrimaveraException {
		List doubleRight = rightObjects;
		List doubleLeft = leftObjects;

		Map leftMap = (Map) leftObjects.get(1);
		Map rightMap = (Map) rightObjects.get(1);
		
		// collect labels and values for both the left and right object under a root				
		collectFieldValues((BusinessObject)leftObjects.get(0),
				           (BusinessObject)rightObjects.get(0), 
				            getKeyPaths()[0]);
		collectDetailValues((BusinessObject)leftObjects.get(0), 
							getKeyPaths()[0]);
		collectGroupValues((BusinessObject)leftObjects.get(0), 
						   getKeyPaths()[0]);		
		collectLongValues((BusinessObject)leftObjects.get(0), 
						  getKeyPaths()[0]);

		// This removes the unmatched entries from the left map itself, so only parents present on
		// both sides are walked.
		leftMap.keySet().retainAll(rightMap.keySet());

		Iterator iterr = leftMap.keySet().iterator();

		while (iterr.hasNext()) {
			Object key = iterr.next();

			Map leftListMap = ((Map) leftObjects.get(2));
			Map rightListMap = ((Map) rightObjects.get(2));

			Map leftVal = (Map) leftListMap.get(key);
			Map rightVal = (Map) rightListMap.get(key);

			// These are two-element lists, [object, child map], so RemovedComparison reads each
			// child map at index 1.
			this.leftObjects = new ArrayList();
			this.rightObjects = new ArrayList();
			
			this.leftObjects.add(leftMap.get(key));
			this.rightObjects.add(rightMap.get(key));

			this.leftObjects.add(leftVal);
			this.rightObjects.add(rightVal);

			// collect labels and values for both the left and right object under each property of this key				
			collectFieldValues((BusinessObject) 
							   leftMap.get(key),
							   (BusinessObject)
							   rightMap.get(key),
						       getKeyPaths()[1]);
			collectDetailValues((BusinessObject) 
					 leftMap.get(key),
					 getKeyPaths()[1]);
			collectGroupValues((BusinessObject) 
					leftMap.get(key),
					getKeyPaths()[1]);
			collectLongValues((BusinessObject) 
					leftMap.get(key),
					getKeyPaths()[1]);

			// RemovedComparison replaces leftObjects again with a single removed child on each
			// pass.
			super.compare();

			// The original lists must be restored before the next key, because the loop reads
			// index 2 from them.
			leftObjects = doubleLeft;
			rightObjects = doubleRight;
		}
	}
}
