/*
 * Builds localized labels for the statistics columns and group band titles. loadColumnLabels first
 * adds one label per displayable column, in the same order, leaving blanks for project code and
 * UDF columns. It then gathers the type ids that those columns and the group specs reference,
 * loads their type labels into two id-keyed maps, and finally fills the blanks and sets each band
 * title from those maps. Because label i is always added for column i, index-based updates stay
 * aligned.
 */
package com.pelsavia.guisupport.pvapplets.projstat;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.guisupport.AbstractLabelHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StatisticsLabelHelper extends AbstractLabelHelper {

    public static final String PROJWBS_TABLE_NAME = "Projwbs";

    /**
     * matches() needs the whole string to fit, so "ProjectCode:7" and "ProjectCodeId:7" match but
     * "ProjectCodeId:7a" does not.
     */
    public static final String PROJECT_CODE_FIELD_PATTERN = "(ProjectCode)(Id)?:[0-9]+";

    /**
     * Maps a project code type id, as text, to its type label, and is filled by loadTypeLabels.
     */
    protected Map<String, String> projectCodeLabels;

    public StatisticsLabelHelper(PSessionCommands session,
            GroupColumnHelper groupColumnHelper,
            List<String> displayableColumns) {
        super(session, groupColumnHelper, displayableColumns);
        projectCodeLabels = new HashMap<String, String>();

    }

    /**
     * Load the column labels for the columns currently in the display list
     */
    @Override
    public void loadColumnLabels() {

        // With no columns, nothing is loaded and the group band titles are left unchanged.
        if (m_displayableColumns.isEmpty())
            return;
        // build list of UDFTypeIds and ProjectCodeTypeIds to load labels for
        List<String> udfIds = new ArrayList<String>();
        List<String> projectCodes = new ArrayList<String>();
        String columnName;
        for (Iterator<String> it = m_displayableColumns.iterator();
                it.hasNext();) {
            columnName = it.next();
            // project code and UDF labels are filled in after the type labels are loaded
            if (columnName.matches(PROJECT_CODE_FIELD_PATTERN)) {
                String id = columnName.substring(columnName.indexOf(':') + 1);
                projectCodes.add(id);
                // The empty placeholder keeps the label list index-aligned with the columns, so
                // applyColumnLabels can later set the label at the same position.
                m_displayableColumnLabels.add("");
            } else if (columnName.matches("((UDF)|(UDFTypeId)):[0-9]+")) {
                String id = columnName.substring(columnName.indexOf(':') + 1);
                udfIds.add(id);
                m_displayableColumnLabels.add("");
            } else if (columnName.equalsIgnoreCase("Name")) {
                m_displayableColumnLabels.add(m_session.getStringLocalizer()
                        .getLocalString("lbl.name"));
            } else if (columnName.equalsIgnoreCase(ProjwbsDef.FLD_ParentWbsId)) {
                // The parent WBS column is labelled with the parent EPS field key.
                m_displayableColumnLabels.add(m_session.getStringLocalizer()
                        .getLocalString("fld.Projwbs.ParentEpsId"));
            } else {
                // Other columns use a key built from the column name, so column "ProjectId" looks
                // up "fld.Projwbs.ProjectId".
                m_displayableColumnLabels.add(m_session.getStringLocalizer()
                        .getLocalString("fld.Projwbs." + columnName));
            }
        }

        // Group fields may reference types that no column shows. Their ids are added here so band
        // titles can be found, and the contains checks stop an id from being loaded twice.
        GroupSpec[] groupSpecs = m_groupColumnHelper.getGroupSpecs();
        for (int i = 0; i < groupSpecs.length; i++) {
            String groupField = groupSpecs[i].getIdField();
            if (groupField.matches(PROJECT_CODE_FIELD_PATTERN)) {
                String id = groupField.substring(groupField.indexOf(':') + 1);
                if (!projectCodes.contains(id))
                    projectCodes.add(id);
            } else if (groupField.matches("((UDF)|(UDFTypeId)):[0-9]+")) {
                String id = groupField.substring(groupField.indexOf(':') + 1);
                if (!udfIds.contains(id))
                    udfIds.add(id);
            }
        }
        // load UDF types
        loadTypeLabels("UserDefinedFieldType",
                "UDFTypeId",
                "UDFTypeLabel", udfIds, m_udfLabelMap);
        // load Project Code Types
        loadTypeLabels("ProjectCodeType",
                "ProjectCodeTypeId",
                "ProjectCodeType", projectCodes,
                projectCodeLabels);

        // Both steps read the maps, so they must run after the two loadTypeLabels calls.
        applyColumnLabels();
        applyGroupBandTitles();
    }

    private void applyGroupBandTitles() {
        // apply custom labels to group bands
        GroupDisplayInfo[] displayInfo = m_groupColumnHelper.getDisplayInfo();
        for (int i = 0; i < displayInfo.length; i++) {
            String groupField = displayInfo[i].getGroupByField();
            String id = null;
            Map<String, String> labelMap = null;
            if (groupField.matches(PROJECT_CODE_FIELD_PATTERN)) {
                id = groupField.substring(groupField.indexOf(':') + 1);
                labelMap = projectCodeLabels;
            } else if (groupField.matches("((UDF)|(UDFTypeId)):[0-9]+")) {
                id = groupField.substring(groupField.indexOf(':') + 1);
                labelMap = m_udfLabelMap;
            } else if (groupField.matches(ProjwbsDef.FLD_ParentWbsId)) {
                displayInfo[i].m_bandTitle = m_session.getStringLocalizer()
                        .getLocalString("fld.Projwbs.ParentEpsId");
            } else {
                displayInfo[i].m_bandTitle = m_session.getStringLocalizer()
                        .getLocalString("fld.Projwbs." + groupField);
            }
            // id is set only by the project code and UDF branches. A type that is absent from its
            // map gives a null band title.
            if (id != null)
                displayInfo[i].m_bandTitle = labelMap.get(id);
        }

    }

    private void applyColumnLabels() {
        String columnName;
        // Placeholders are replaced by the loaded labels, and a type that was not loaded leaves a
        // null label at that position.
        for (int i = 0; i < m_displayableColumns.size(); i++) {
            columnName = m_displayableColumns.get(i);

            // fill in project code and UDF column labels
            if (columnName.matches(PROJECT_CODE_FIELD_PATTERN)) {
                String id = columnName.substring(columnName.indexOf(':') + 1);
                m_displayableColumnLabels.set(i, projectCodeLabels.get(id));
            } else if (columnName.matches("((UDF)|(UDFTypeId)):[0-9]+")) {
                String id = columnName.substring(columnName.indexOf(':') + 1);
                m_displayableColumnLabels.set(i, m_udfLabelMap.get(id));
            }
        }

    }

}
