package com.pelsavia.integration.app.schedcomp.compare2;

import com.pelsavia.PrimaveraException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Starts at index 1 and compares only the maps at index size-2. For a 4-element list, that is
 * index 2.
 */
public abstract class RecursiveComparison extends MapComparison {
	/**
	 * Compares the entries of the property maps found two levels
	 * above the end of the object lists.
	 * 
	 * @exception PrimaveraException
	 * 		Thrown if an error occurs while comparing.
	 */
	@Override
	public void compare() throws PrimaveraException {
		List doubleRight = rightObjects;
		List doubleLeft = leftObjects;

		int dDepth = doubleLeft.size();

		// With fewer than 4 elements, i never equals dDepth-2, so the loop runs past the end and
		// get() throws.
		for (int i = 1;; i++) {
			Map leftMap = (Map) leftObjects.get(i);
			Map rightMap = (Map) rightObjects.get(i);

			if (i == dDepth - 2)
				compareEntries(leftMap, rightMap);
			else
				continue;

			break;
		}
	}

	/**
	 * Compares the entries whose keys occur in both maps.
	 * 
	 * @param leftMap
	 * 			The property map from the left objects.
	 * @param rightMap
	 * 			The property map from the right objects.
	 * @exception PrimaveraException
	 * 			Thrown if an error occurs while comparing.
	 */
	private void compareEntries(Map leftMap, Map rightMap)
	throws PrimaveraException {
		Iterator iterr = leftMap.keySet().iterator();
		List origLeft = leftObjects;
		List origRight = rightObjects;

		while (iterr.hasNext()) {
			Object key = iterr.next();

			if (rightMap.containsKey(key)) {
				// The list maps are read from the original lists, since leftObjects and
				// rightObjects are replaced on each match.
				Map leftListMap = ((Map) origLeft.get(2));
				Map rightListMap = ((Map) origRight.get(2));

				Map leftVal = (Map) leftListMap.get(key);
				Map rightVal = (Map) rightListMap.get(key);

				leftObjects = new ArrayList();
				rightObjects = new ArrayList();

				leftObjects.add(leftMap.get(key));
				rightObjects.add(rightMap.get(key));
				
				leftObjects.add(leftVal);
				rightObjects.add(rightVal);

				super.compare();
			}
		}
	}
}
