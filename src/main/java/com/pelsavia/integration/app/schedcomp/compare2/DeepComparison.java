package com.pelsavia.integration.app.schedcomp.compare2;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is a two-level match like NestedComparison, but the per-key pass is
 * AddedComparison.compare(), so it reports child entries present only on the right.
 */
public abstract class DeepComparison extends AddedComparison {
	@Override
	public void compare()
	throws PrimaveraException{
	      		//	 	store the left and right object lists
		List doubleLeft = leftObjects;
		List doubleRight = rightObjects;

		Map leftMap = (Map) leftObjects.get(1);
		Map rightMap = (Map) rightObjects.get(1);
		
		// collect labels and values for both the left and right object under a root				
		collectFieldValues((BusinessObject) leftObjects.get(0),
				(BusinessObject) rightObjects.get(0), getKeyPaths()[0]);
		collectDetailValues((BusinessObject) leftObjects.get(0),
				getKeyPaths()[0]);
		collectGroupValues((BusinessObject) leftObjects.get(0),
				getKeyPaths()[0]);
		collectLongValues((BusinessObject) leftObjects.get(0),
				getKeyPaths()[0]);

		// This narrows the caller's left map in place to the shared keys.
		leftMap.keySet().retainAll(rightMap.keySet());
		Iterator iterr = leftMap.keySet().iterator();

		while (iterr.hasNext()) {
	     	
			Object code = iterr.next();

			// The lists are restored at the end of the loop body, so index 2 is valid again on
			// every iteration.
			Map leftListMap = ((Map) leftObjects.get(2));
			Map rightListMap = ((Map) rightObjects.get(2));

			Map leftVal = (Map) leftListMap.get(code);
			Map rightVal = (Map) rightListMap.get(code);

			//	replace the lists with the matched pair
			//	and its child maps
			this.leftObjects = new ArrayList();
			this.rightObjects = new ArrayList();
			this.leftObjects.add(leftMap.get(code));
			this.rightObjects.add(rightMap.get(code));

			this.leftObjects.add(leftVal);
			this.rightObjects.add(rightVal);

			// collect labels and values for both the left and right object under each property of this code				
			collectFieldValues((BusinessObject) leftMap.get(code),
					(BusinessObject) rightMap.get(code), getKeyPaths()[1]);
			collectDetailValues((BusinessObject) leftMap.get(code),
					getKeyPaths()[1]);
			collectGroupValues((BusinessObject) leftMap.get(code),
					getKeyPaths()[1]);
			collectLongValues((BusinessObject) leftMap.get(code),
					getKeyPaths()[1]);
			

			// This lists the right-only entries of the matched child maps at index 1.
			super.compare();
			leftObjects = doubleLeft;
			rightObjects = doubleRight;
		}
	}
}
