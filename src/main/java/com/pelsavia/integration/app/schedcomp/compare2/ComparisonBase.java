/*
 * Holds the shared state and section builders for the comparison classes that extend it. A
 * subclass's compare method sets leftObjects and rightObjects, calls selectHelper and the collect
 * methods to fill the value maps from business objects, and then calls a create*Section method.
 * That method turns the maps into a table, a section and a row in reportBuilder. The abstract
 * getters supply the key paths, property names and group levels that drive both collection and
 * headers. The value maps belong to the instance and persist across every compare call on it.
 */
package com.pelsavia.integration.app.schedcomp.compare2;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.exceptions.ComparisonStateException;
import com.pelsavia.integration.app.schedcomp.hierarchy.PropertyMap;
import com.pelsavia.integration.app.schedcomp.diff.DiffTableMap;
import com.pelsavia.integration.app.schedcomp.diff.DiffTable.Section;
import com.pelsavia.integration.app.schedcomp.diff.DiffTable.Section.Row;
import com.pelsavia.integration.app.schedcomp.diff.DiffTable.SectionKind;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.BaselineProject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ComparisonBase {
	/**
	 * Only the create*Section methods set this, and only to true; nothing here resets it.
	 */
	private boolean groupActive = false;
	//	switched on once any table
	//	has been generated.

	protected List leftObjects;

	/**
	 * Shaped like leftObjects. selectHelper checks whether index 0 is a BaselineProject, so this
	 * list must be set and non-empty before selectHelper runs for Project.
	 */
	protected List rightObjects;

	/**
	 * Set by selectHelper from the key path; the collect methods read values through it.
	 */
	protected InternalBOHelper leftHelper;

	/**
	 * The same helper as leftHelper, except for Project, where it may be the BaselineProject
	 * helper.
	 */
	protected InternalBOHelper rightHelper;

	/**
	 * Maps "path.property" to a formatted value. createDetailSection writes these into its row.
	 */
	protected Map detailValues = new HashMap();

	/**
	 * leftValues and rightValues are filled by collectFieldValues and joined into column headers
	 * by createFieldSection.
	 */
	protected Map leftValues = new HashMap();

	protected Map rightValues = new HashMap();

	/**
	 * Filled from getChildNames; joinGroupValues turns it into a table or section name.
	 */
	protected Map groupValues = new HashMap();
	
	/**
	 * Filled from getDetailKeys; group and nested sections write these into their row.
	 */
	protected Map longValues = new HashMap();

	/**
	 * Holds the map key of the object being processed in the keyed loops of subclasses.
	 */
	protected PropertyMap currentKey;

	/**
	 * Every section built here is added to this builder, which getReportBuilder exposes.
	 */
	protected DiffTableMap reportBuilder = new DiffTableMap();

	/**
	 * When true, a "Group" entry after the first in getGroupLevels overrides the first level.
	 */
	protected boolean groupingRequested = false;

	//	operations
	public abstract void compare() throws PrimaveraException;

	public abstract String[] getKeyPaths();

	public abstract String getObjectName();

	public abstract String getTitleKey();

	public abstract String[] getGroupLevels();

	public abstract boolean isGroupingRequested();

	public abstract String getDetailKey();
	
	public abstract String[] getFieldsFor(String keyPath);

	public abstract String[] getRelatedFields(String keyPath);
	
	public abstract String[] getLabelKeys();
	
	public abstract String[] getPropertyNames(String keyPath);

	public abstract String[] getValueNames(String keyPath);

	public abstract String[] getChildNames(String keyPath);

	public abstract String[] getDetailKeys(String keyPath);

	public boolean isGroupActive() {
		return groupActive;
	}

	public void setGroupingRequested(boolean groupingOn) {
		this.groupingRequested = groupingOn;
	}

	/**
	 * Reads every value name of root from both objects with helpers chosen for root and stores
	 * them under joined keys. For example, root "Activity" and name "Id" give the key
	 * "Activity.Id" in both leftValues and rightValues.
	 */
	protected void collectFieldValues(BusinessObject left, 
										  BusinessObject right, 
										  String root) throws PrimaveraException{
		selectHelper(root);
				
		String[] valueKeys = getValueNames(root);
		for (int i = 0; i < valueKeys.length; i++) {
			String leftString = formatValue(leftHelper.getValueAsObject(left, valueKeys[i]));
			leftValues.put(joinPath(root, valueKeys[i]), leftString);
		}

		valueKeys = getValueNames(root);
		for (int i = 0; i < valueKeys.length; i++) {
			String rightString = formatValue(rightHelper.getValueAsObject(right, valueKeys[i]));
			rightValues.put(joinPath(root, valueKeys[i]), rightString);
		}
	}

	/**
	 * Reads only the given object, through leftHelper, for each property name of keyPath.
	 */
	protected void collectDetailValues(BusinessObject leftObject, String keyPath)
	throws PrimaveraException {
		selectHelper(keyPath);
		String[] names = getPropertyNames(keyPath);

		for (int i = 0; i < names.length; i++) {
			String leftString = formatValue(leftHelper.getValueAsObject(leftObject, names[i]));
			detailValues.put(joinPath(keyPath, names[i]), leftString);
		}
	}

	/**
	 * Same pattern as collectDetailValues, using child names and filling groupValues.
	 */
	protected void collectGroupValues(BusinessObject leftObject, String keyPath)
	throws PrimaveraException {
		selectHelper(keyPath);
		String[] names = getChildNames(keyPath);

		for (int i = 0; i < names.length; i++) {
			String leftString = formatValue(leftHelper.getValueAsObject(leftObject, names[i]));
			groupValues.put(joinPath(keyPath, names[i]), leftString);
		}
	}

	/**
	 * Same pattern, using detail keys and filling longValues.
	 */
	protected void collectLongValues(BusinessObject leftObject, String keyPath)
	throws PrimaveraException {
		selectHelper(keyPath);
		String[] names = getDetailKeys(keyPath);

		for (int i = 0; i < names.length; i++) {
			String leftString = formatValue(leftHelper.getValueAsObject(leftObject, names[i]));
			longValues.put(joinPath(keyPath, names[i]), leftString);
		}
	}

	protected void selectHelper(String keyPath) throws PrimaveraException {		
		// Both relationship directions share the Relationship helper.
		if(keyPath.equalsIgnoreCase("PredecessorRelationship") || keyPath.equalsIgnoreCase("SuccessorRelationship")){
			keyPath = "Relationship";
		}
		
		leftHelper = (InternalBOHelper) BOHelperMap.getBOHelper(keyPath);

		// Only Project can get a different right helper, chosen by the type of rightObjects index
		// 0.
		if(keyPath.equalsIgnoreCase("Project")){ // get the baseline project helper for right object
			if(rightObjects.get(0)instanceof BaselineProject)
				rightHelper = (InternalBOHelper) BOHelperMap.getBOHelper("BaselineProject");
			else
				rightHelper = (InternalBOHelper) BOHelperMap.getBOHelper("Project");
		}
		else 
			rightHelper = leftHelper;

		// Thrown when BOHelperMap returns no helper for the path.
		if(leftHelper == null || rightHelper == null)
			throw new PrimaveraException("Invalid Business Object Name Specified");
	}

	public void setLeftObjects(List leftObjects) {
		this.leftObjects = leftObjects;
	}

	public void setRightObjects(List rightObjects) {
		this.rightObjects = rightObjects;
	}

	protected String localize(String key, String value) {
		return AppContextHolder.getInstance().getLocalizer().getLocalString(key, value);
	}

	/**
	 * Adds a new table named by the title key, holding a TITLED section named by sectionKey, or by
	 * the object name when sectionKey is null or empty. Headers are the localized "path.property"
	 * labels for every key path, followed by any valueKeys. It returns the single row, filled from
	 * detailValues, so callers can set more columns.
	 */
	protected Row createDetailSection(String sectionKey, String[] valueKeys)
	throws ComparisonStateException {
		Row dataRow;

		groupActive = true;

		String tableKey = getTitleKey();

		if (sectionKey == null || sectionKey.length() == 0)
			sectionKey = getObjectName();

		Section section = reportBuilder.addTable(localize(tableKey, tableKey), 
				                           		 localize(tableKey, tableKey)).
										 		 addSection(localize(sectionKey, sectionKey), 
										 		 SectionKind.TITLED);

		String[] detailKeys = getKeyPaths();

		for(int i=0; i< detailKeys.length; i++){
			String path = detailKeys[i];
			String[] subKeys = getPropertyNames(path);

			//	--Label Section--
			for (int j = 0; j < subKeys.length; j++) {
				String labelKey = joinPath(path, subKeys[j]);
				section.addHeader(localize(labelKey, labelKey));
			}
		}
		//	--Value Section--
		if(valueKeys != null){
			for(int i=0; i<valueKeys.length; i++)
				section.addHeader(valueKeys[i]);
		}
		//	--Values Section
		dataRow = section.addRow();

		// HashMap iteration order is unspecified, so values are set in no fixed order.
		Iterator iter = detailValues.keySet().iterator();

		while (iter.hasNext()) {
			String key = (String) iter.next();

			dataRow.setValue(localize(key, key), (String) detailValues.get(key));
		}
		return dataRow;
	}

	/**
	 * Headers are built from the joined left and right values, e.g. " [ A1 ]  [ Alpha ] ". If both
	 * sides join to the same text, the right header gets a trailing space so both values are
	 * kept.
	 */
	protected Row createFieldSection(String key, 
										 String leftValue, 
										 String rightValue)
	throws ComparisonStateException {
		groupActive = true;
		Row dataRow;

		String tableKey = getTitleKey();
		String objectName = getObjectName();

		Section section = reportBuilder.addTable(localize(tableKey, tableKey), 
				                           		 localize(tableKey, tableKey)).
										 		 addSection(localize(objectName, objectName), 
										 		 SectionKind.PLAIN);

		// The joined order follows HashMap iteration over the collected values.
		String rightName = joinValues(rightValues);
		String leftName = joinValues(leftValues);
		if (rightName.equals(leftName))
			rightName = rightName + " ";

		//	--Labels Section--
		section.addHeader(localize("rep.fieldName", "Field Name"));
		section.addHeader(leftName);
		section.addHeader(rightName);

		//	--Values Section--
		dataRow = section.addRow();

			dataRow.setValue(localize("rep.fieldName", "Field Name"), localize(key, key));
		dataRow.setValue(leftName, leftValue);
		dataRow.setValue(rightName, rightValue);

		return dataRow;
	}

	/**
	 * The table is named by the raw groupKey, not localized. Headers come from getDetailKeys for
	 * each key path, and the single row is filled from longValues.
	 */
	protected Row createGroupSection(String groupKey)
	throws ComparisonStateException {
		groupActive = true;
		Row dataRow;
		String headerKey = getObjectName();

		Section section = reportBuilder.addTable(groupKey, groupKey).addSection(localize(headerKey, headerKey), 
									SectionKind.FOOTED);

		String[] valueKeys = getKeyPaths();
		for(int i=0; i< valueKeys.length; i++){
			String path =  valueKeys[i];
			String[] subKeys = getDetailKeys(path);

			//	--Labels--
			for (int j = 0; j < subKeys.length; j++) {
				String labelKey = joinPath(path, subKeys[j]);
				section.addHeader(localize(labelKey, labelKey));
			}
		}
		//	--Values--
		dataRow = section.addRow();

		Iterator iter = longValues.keySet().iterator();

		while (iter.hasNext()) {
			String key = (String) iter.next();

			dataRow.setValue(localize(key, key), (String) longValues.get(key));
		}
		return dataRow;
	}

	/**
	 * Like createDetailSection, but the section is GROUPED and named by the raw headerKey, and the
	 * labels and row come from detail keys and longValues.
	 */
	protected Row createNestedSection(String key, 
										  String label, 
										  String headerKey, 
										  String[] valueKeys) 
	throws ComparisonStateException {
		Row dataRow;

		groupActive = true;
		
		Section section = reportBuilder.
						  addTable(localize(key, key), 
								 	   localize(label, label)).
						addSection(headerKey, SectionKind.GROUPED);

		String[] allKeys = getKeyPaths();

		for(int i=0; i< allKeys.length; i++){
			String path = allKeys[i];
			String[] subKeys = getDetailKeys(path);

			//	--Labels Section--
			for (int j = 0; j < subKeys.length; j++) {
				String labelKey = joinPath(path, subKeys[j]);
				section.addHeader(localize(labelKey, labelKey));
			}
		}
		//	--Value Section--
		if(valueKeys != null){
			for(int i=0; i<valueKeys.length; i++)
				section.addHeader(valueKeys[i]);
		}
		//	--Values Section
		dataRow = section.addRow();

		Iterator iter = longValues.keySet().iterator();

		while (iter.hasNext()) {
			String longKey = (String) iter.next();

			dataRow.setValue(localize(longKey, longKey), (String) longValues.get(longKey));
		}
		return dataRow;
	}

	/**
	 * For example, the values "A1" and "Alpha" give " [ A1 ]  [ Alpha ] ". An empty map gives "",
	 * and a null value is appended as "null".
	 */
	private String joinValues(Map values) {
		StringBuffer sb = new StringBuffer();

		Iterator iter = values.values().iterator();

		while (iter.hasNext()) {
			sb.append(" [ ");
			sb.append((String) iter.next());
			sb.append(" ] ");
		}

		return sb.toString();
	}

	/**
	 * A null value stays null, so callers must accept null. The "HH" pattern gives a 24-hour clock,
	 * so 09:00 and 21:00 print differently.
	 */
	public String formatValue(Object value) {
		if (value == null)
			return null;
		else if (value instanceof Date)
			return new SimpleDateFormat("yyyy/MM/dd HH:mm").format((Date) value);
		else if (value instanceof EnumType)
			return ((EnumType) value).getDescription();
		else
			return value.toString();
	}

	/**
	 * Uses the same " [ v ] " format as joinValues over groupValues; an empty map gives "".
	 */
	public String joinGroupValues() {
		StringBuffer sb = new StringBuffer();

		Iterator iter = groupValues.values().iterator();

		while (iter.hasNext())
			sb.append(" [ ").append(iter.next()).append(" ] ");

		return sb.toString();
	}

	/**
	 * For example, ("Activity", "Name") gives "Activity.Name"; the collect and create methods all
	 * key their maps and labels this way.
	 */
	protected String joinPath(String parent, String label) {
		StringBuffer sb = new StringBuffer(parent);

		sb.append(".").append(label);

		return sb.toString();
	}

	public DiffTableMap getReportBuilder() {
		return reportBuilder;
	}
}
