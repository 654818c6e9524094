/*
 * Compares one left object with one right object field by field, and adds a report section only
 * for fields whose formatted values differ. It selects helpers for the last key path and fills the
 * shared value maps from index 0 of both lists. It then reads each label key on both sides and
 * builds a detail, nested or field section for each changed field. Read and section errors are
 * logged per field, so one failing field does not stop the rest.
 */
package com.pelsavia.integration.app.schedcomp.compare2;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.exceptions.ComparisonStateException;
import com.pelsavia.integration.app.schedcomp.diff.DiffTableMap;
import com.pelsavia.integration.app.schedcomp.diff.DiffTable.Section.Row;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

public abstract class FieldComparison extends ComparisonBase{

	@Override
	public void compare()
	throws PrimaveraException {
		Row fieldRow;

		String[] pathKeys = getKeyPaths();
		// The last key path names the object type being compared.
		String selectedPath = pathKeys[pathKeys.length-1];

		selectHelper(selectedPath);

		String[] fields1 = getLabelKeys();

		collectFieldValues((BusinessObject) leftObjects.get(0),
				(BusinessObject) rightObjects.get(0), selectedPath);
		collectDetailValues((BusinessObject) leftObjects.get(0), selectedPath);
		collectGroupValues((BusinessObject) leftObjects.get(0), selectedPath);
		collectLongValues((BusinessObject) leftObjects.get(0), selectedPath);

		for (int i = 0; i < fields1.length; i++) {
			String fieldName = fields1[i];
			try {
				String leftValue = formatValue(leftHelper.getValueAsObject((BusinessObject)leftObjects.get(0),
				fieldName));
				String rightValue = formatValue(rightHelper.getValueAsObject((BusinessObject)rightObjects.get(0),
				fieldName));

				// Fields that sameNullableString judges equal are skipped, so only changed fields
				// reach the report.
				if (DiffTableMap.sameNullableString(leftValue, rightValue))
					continue;

				try {
					String nameKey = joinPath(selectedPath, fieldName);

					String newValue = AppContextHolder.getInstance().
									  getLocalizer().
									  getLocalString("report.newvalue", "New");
					String oldValue = AppContextHolder.getInstance().
									  getLocalizer().
									  getLocalString("report.oldvalue", "Old");

					// For example, this gives "New " plus the localized "Activity.Name". These two
					// names serve both as extra headers and as the row's column names.
					String labelName = new StringBuffer(newValue).
															  append(" ").
															  append(localize(nameKey, nameKey)).
															  toString();
					String valueName = new StringBuffer(oldValue).
															  append(" ").
															  append(localize(nameKey, nameKey)).
															  toString();

					String[] valueNames = {labelName, valueName};

					String[] groupLevels = getGroupLevels();
					String level = groupLevels[0];

					// Same level choice as in the added and removed comparisons: a later "Group"
					// entry wins only when grouping is requested.
					if (groupLevels.length > 1 && groupingRequested){
						for(int j = 1; j<groupLevels.length; j++) // prefer the Group level
						{	
							if(groupLevels[j].equalsIgnoreCase("Group")){
								level = groupLevels[j];
								break;
							}
						}
					}

					// Detail adds a table per changed field, Group adds a section to a table named
					// by the joined group values, and Field adds a three-column section. Any other
					// level adds nothing.
					if (level.equalsIgnoreCase("Detail")) {
						fieldRow = createDetailSection(nameKey, valueNames);
						fieldRow.setValue(valueNames[0], leftValue);
						fieldRow.setValue(valueNames[1], rightValue);

					} else if (level.equalsIgnoreCase("Group")) {

						String groupName = joinGroupValues();
						fieldRow = createNestedSection(groupName, groupName, nameKey, valueNames);
						fieldRow.setValue(valueNames[0], leftValue);
						fieldRow.setValue(valueNames[1], rightValue);
					} else if (level.equalsIgnoreCase("Field")) {
						fieldRow = createFieldSection(nameKey, leftValue, rightValue);
					}
				} catch (ComparisonStateException e) {
					AppContextHolder.getInstance().log(e);
				}

			} catch (BusinessObjectException e) {
				// A failed read of either value is logged, and the loop moves on to the next
				// field.
				AppContextHolder.getInstance().log(e);
			}
		}
	}
}
