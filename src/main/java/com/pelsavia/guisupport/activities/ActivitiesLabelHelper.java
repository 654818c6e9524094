/*
 * Fills the labels for activity columns and sets group band titles. loadColumnLabels adds one
 * entry per displayable column, in order: localized text for ordinary columns and an empty
 * placeholder for activity code and UDF columns. It then collects the ids of those columns and of
 * the group fields and loads their names with two loadTypeLabels calls. Finally it replaces the
 * placeholders and sets a title on each group display entry. Entry i of the label list always
 * belongs to column i.
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.guisupport.AbstractLabelHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitiesLabelHelper extends AbstractLabelHelper
{
	public static final String ACTIVITY_TABLE_NAME = "Projwbs";
	/**
	 * Same text as the loader's ACTIVITY_CODE_FIELD_PATTERN, and it also needs a whole-string
	 * match.
	 */
	private static final String activityCodePattern = "((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?:[0-9]+";

	
	protected Map<String, String> activityCodeLabels = new HashMap<String, String>();

	public ActivitiesLabelHelper(PSessionCommands session, GroupColumnHelper groupColumnHelper, List<String> displayableColumns)
	{
		super(session, groupColumnHelper, displayableColumns);
	}

    @Override
	public void loadColumnLabels()
	{
		// Returning here leaves the label list empty and sets no band titles. The base class will
		// not call this method again.
		if (m_displayableColumns.isEmpty())
			return;

		List<String> udfIds = new ArrayList<String>();
		List<String> projectCodes = new ArrayList<String>();

		for (String columnName : m_displayableColumns) {
			if (columnName.matches(ActivitiesLabelHelper.activityCodePattern)) {
				// The id is the text after the first colon, so "ActivityCodeTypeId:9" gives "9".
				// The empty placeholder keeps the indexes aligned until applyColumnLabels fills it
				// in.
				String id = columnName.substring(columnName.indexOf(':') + 1);
				projectCodes.add(id);
				m_displayableColumnLabels.add("");
			} else if (columnName.matches(UDF_PATTERN)) {
				String id = columnName.substring(columnName.indexOf(':') + 1);
				udfIds.add(id);
				m_displayableColumnLabels.add("");
			} else if (columnName.equalsIgnoreCase("Name")) {
				m_displayableColumnLabels.add(m_session.getStringLocalizer().getLocalString("lbl.name"));
			}
			else {
				m_displayableColumnLabels.add(m_session.getStringLocalizer().getLocalString("fld.Activity." + columnName));
			}
		}
		
		//Group columns may not be present in the displayable columns.
		//Add these ids as well so that we can fetch the labels of all the UDF and project codes.
		GroupSpec groupSpecs[] = m_groupColumnHelper.getGroupSpecs();
		// Ids from group fields are added only when not already listed. This way a field used only
		// for grouping still gets its name loaded.
		for (GroupSpec groupSpec : groupSpecs) {
			String groupField = groupSpec.getIdField();
			if (groupField.matches(ActivitiesLabelHelper.activityCodePattern)) {
				String id = groupField.substring(groupField.indexOf(':') + 1);
				if (!projectCodes.contains(id)) projectCodes.add(id);
			}
			else if (groupField.matches(UDF_PATTERN)) {
				String id = groupField.substring(groupField.indexOf(':') + 1);
				if (!udfIds.contains(id)) udfIds.add(id);
			}
		}

		// Each call skips its query when its id list is empty, and swallows any load failure.
		loadTypeLabels("UserDefinedFieldType", "UDFTypeId", "UDFTypeLabel", udfIds, m_udfLabelMap);
		loadTypeLabels("ActivityCodeType", "ActivityCodeTypeId", "ActivityCodeType", projectCodes, activityCodeLabels);

		//Only after fetching the labels, set them at appropriate places.
		applyColumnLabels();
		applyGroupBandTitles();
	}
		
	/**
	 * Activity code and UDF bands take their title from the loaded maps. The title becomes null
	 * when an id's name was not loaded. All other bands get a localized field label.
	 */
	private void applyGroupBandTitles() {
		GroupDisplayInfo[] displayInfo = m_groupColumnHelper.getDisplayInfo();
		for (GroupDisplayInfo info : displayInfo) {
			String groupField = info.getGroupByField();
			String id = null;
			Map<String, String> labelMap = null; //This map will contain the labels that we retrieved from the database.
			if (groupField.matches(ActivitiesLabelHelper.activityCodePattern)) {
				id = groupField.substring(groupField.indexOf(':') + 1);
				labelMap = activityCodeLabels; //activityCodeLabels map is used for Activity Codes.
			}
			else if (groupField.matches(UDF_PATTERN)) {
				id = groupField.substring(groupField.indexOf(':') + 1);
				labelMap = m_udfLabelMap; //m_udfLabelMap is used for UDFs.
			}
			else
			{
				info.m_bandTitle = m_session.getStringLocalizer().getLocalString("fld.Activity." + groupField);
			}

			//Look for id in the respective map and set the label.
			if (id != null)
				info.m_bandTitle = labelMap.get(id);
		}
	}
	
	/**
	 * Only overwrites the placeholders at the same index. Localized labels stay as they are, and
	 * an id with no loaded name leaves null in its place.
	 */
	private void applyColumnLabels() {
		for (int i = 0; i < m_displayableColumns.size(); i++) {
			String columnName = m_displayableColumns.get(i);
			if (columnName.matches(ActivitiesLabelHelper.activityCodePattern)) {
				String id = columnName.substring(columnName.indexOf(':') + 1);
				m_displayableColumnLabels.set(i, activityCodeLabels.get(id));
			}
			else if (columnName.matches(UDF_PATTERN)) {
				String id = columnName.substring(columnName.indexOf(':') + 1);
				m_displayableColumnLabels.set(i, m_udfLabelMap.get(id));
			}
		}
	}
}
