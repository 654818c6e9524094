/*
 * Reports each object whose key is in the left map at index 1 of leftObjects but not in the right
 * map at index 1 of rightObjects, adding one report section per such object. For each removed key,
 * it places the object in leftObjects and collects its values under the last key path. It then
 * selects helpers for the first key path and adds a detail or group section according to the
 * chosen group level.
 */
package com.pelsavia.integration.app.schedcomp.compare2;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.exceptions.ComparisonStateException;
import com.pelsavia.integration.app.schedcomp.hierarchy.PropertyMap;
import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class RemovedComparison extends ComparisonBase{
	// operations
	@Override
	public void compare()
				throws PrimaveraException{
		String[] array = getKeyPaths();		
		String root = array[array.length-1];
		Map leftMap = (Map)leftObjects.get(1);
		Map rightMap = (Map)rightObjects.get(1);
		
		// The keys are copied, so removeAll leaves the caller's left map unchanged.
		Set remaining = new LinkedHashSet(leftMap.keySet());
		remaining.removeAll(rightMap.keySet()); // keys only on the left
		
		Iterator allValues = remaining.iterator();
		
		while (allValues.hasNext()){
			currentKey = (PropertyMap)allValues.next();
			// Only leftObjects is replaced; rightObjects is left as it was, which selectHelper
			// reads when the path is Project.
			this.leftObjects = new ArrayList();
			this.leftObjects.add(leftMap.get(currentKey));
					
			// The value maps are not cleared between keys, so each object overwrites the same
			// "root.name" entries.
			collectDetailValues((BusinessObject)leftMap.get(currentKey), root);
			collectGroupValues((BusinessObject)leftMap.get(currentKey), root);
			collectLongValues((BusinessObject)leftMap.get(currentKey), root);			
			selectHelper(getKeyPaths()[0]);
			
			try {				
				String[] levels = getGroupLevels();	
				String groupLevel = levels[0];
				
				// For example, levels {"Detail", "Group"} give Group when grouping is requested
				// and Detail when it is not.
				if(levels.length > 1 && groupingRequested) {
					for(int i=1; i<levels.length; i++){
						if(levels[i].equalsIgnoreCase("Group")){
							groupLevel = levels[i];
							break;
						}
					}
				}
				// A level other than Detail or Group adds no section; a ComparisonStateException
				// is logged and the loop continues.
				if (groupLevel.equalsIgnoreCase("Detail")) {
					createDetailSection(null, null);
				} else if (groupLevel.equalsIgnoreCase("Group")) {
					String groupName = joinGroupValues();
	
					createGroupSection(groupName);
				}				
			} catch (ComparisonStateException e) {
				AppContextHolder.getInstance().log(e);
			}
		}
	}
}
