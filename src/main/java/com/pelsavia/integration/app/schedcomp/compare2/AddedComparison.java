/*
 * Reports each object whose key is in the right map at index 1 of rightObjects but not in the left
 * map at index 1 of leftObjects, adding one report section per such object. For each added key, it
 * places the right-side object in leftObjects, collects its values under the last key path, and
 * selects helpers for the first key path. It then adds a detail or group section, depending on the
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
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AddedComparison extends ComparisonBase{
	// operations
	@Override
	public void compare()
				throws PrimaveraException{
		String[] array = getKeyPaths();		
		// The last key path names the object type whose values are collected.
		String root = array[array.length-1];
		List leftData = leftObjects;
		List rightData = rightObjects;
		Map leftMap = (Map)leftObjects.get(1);
		Map rightMap = (Map)rightObjects.get(1);
		
		// The keys are copied, so removeAll leaves the caller's right map unchanged.
		Set remaining = new LinkedHashSet(rightMap.keySet());
		remaining.removeAll(leftMap.keySet());
		
		Iterator allValues = remaining.iterator();
		
		while (allValues.hasNext()){
			currentKey = (PropertyMap)allValues.next();
			// The added object goes into leftObjects at index 0, while rightObjects is left as it
			// was, which selectHelper reads when the path is Project.
			this.leftObjects = new ArrayList();
			this.leftObjects.add(rightMap.get(currentKey));
					
			// The value maps are not cleared between keys, so each object overwrites the same
			// "root.name" entries.
			collectDetailValues((BusinessObject)rightMap.get(currentKey), root);
			collectGroupValues((BusinessObject)rightMap.get(currentKey), root);			
			collectLongValues((BusinessObject)rightMap.get(currentKey), root);
			selectHelper(getKeyPaths()[0]);
					
			try {				
				String[] levels = getGroupLevels();	
				String groupLevel = levels[0];
				// For example, levels {"Detail", "Group"} give Group when grouping is requested
				// and Detail when it is not; other levels add no section.
				if(levels.length > 1 && groupingRequested)
				{
					for(int i=1; i<levels.length; i++){
						if(levels[i].equalsIgnoreCase("Group")){
							groupLevel = levels[i];
							break;
						}
					}
				}
				if (groupLevel.equalsIgnoreCase("Detail")) {
					createDetailSection(null, null);					
				} else if (groupLevel.equalsIgnoreCase("Group")) {
					String groupName = joinGroupValues();
	
					createGroupSection(groupName);
				}				
			} catch (ComparisonStateException e) {
				// The error is logged and the loop goes on with the next added key.
				AppContextHolder.getInstance().log(e);
			}
		}
	}
}
