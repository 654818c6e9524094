/*
 * Runs the field comparison once for each key found in both maps at index 1. retainAll on the left
 * key set removes the unmatched entries from the left map itself. For each shared key, both lists
 * become single-element lists holding the matched pair, and currentKey is set before
 * FieldComparison compares them.
 */
package com.pelsavia.integration.app.schedcomp.compare2;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.schedcomp.hierarchy.PropertyMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class MapComparison extends FieldComparison {

	@Override
	public void compare() throws PrimaveraException {
		List doubleRight = rightObjects;
		List doubleLeft = leftObjects;

		Map leftMap = (Map) leftObjects.get(1);
		Map rightMap = (Map) rightObjects.get(1);

		leftMap.keySet().retainAll(rightMap.keySet());

		Iterator allValues = leftMap.keySet().iterator();
				
		while (allValues.hasNext()) {
			this.currentKey = (PropertyMap)allValues.next();
			
			leftObjects = new ArrayList();
			
			leftObjects.add(leftMap.get(currentKey));
			
			rightObjects = new ArrayList();
			
			rightObjects.add(rightMap.get(currentKey));

			super.compare();
		}
	}
}
