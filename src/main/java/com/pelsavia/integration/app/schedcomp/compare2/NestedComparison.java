/*
 * Compares two levels of keyed objects. It first collects values for the root objects at index 0
 * under the first key path. Then, for each key shared by the maps at index 1, it collects the
 * matched pair's values under the second key path. Each pair and its child maps from index 2 are
 * handed to MapComparison, which compares matching children field by field.
 */
package com.pelsavia.integration.app.schedcomp.compare2;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class NestedComparison extends MapComparison {
	@Override
	public void compare() throws PrimaveraException {
		List doubleRight = rightObjects;
		List doubleLeft = leftObjects;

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

		// This removes the unmatched entries from the left map itself, not from a copy.
		leftMap.keySet().retainAll(rightMap.keySet());

		// keys present on both sides
		Iterator iterr = leftMap.keySet().iterator();

		while (iterr.hasNext()) {
			Object key = iterr.next();

			Map leftListMap = ((Map) leftObjects.get(2));
			Map rightListMap = ((Map) rightObjects.get(2));

			Map leftVal = (Map) leftListMap.get(key);
			Map rightVal = (Map) rightListMap.get(key);

			// These are two-element lists, [object, child map], so the parent compare reads the
			// child map at index 1.
			this.leftObjects = new ArrayList();
			this.rightObjects = new ArrayList();

			this.leftObjects.add(leftMap.get(key));
			this.rightObjects.add(rightMap.get(key));

			this.leftObjects.add(leftVal);
			this.rightObjects.add(rightVal);

			// collect labels and values for both the left and right object under each property of this key				
			collectFieldValues((BusinessObject) leftMap.get(key),
					(BusinessObject) rightMap.get(key), getKeyPaths()[1]);
			collectDetailValues((BusinessObject) leftMap.get(key),
					getKeyPaths()[1]);
			collectGroupValues((BusinessObject) leftMap.get(key),
					getKeyPaths()[1]);
			collectLongValues((BusinessObject) leftMap.get(key),
					getKeyPaths()[1]);

			// The parent compare keeps only the child keys present on both sides, and then
			// replaces the lists again.
			super.compare();

			// This restore must happen before the next key is processed; without it, get(2) at the
			// top of the loop would run on a two-element list.
			leftObjects = doubleLeft;
			rightObjects = doubleRight;
		}
	}
}
