/*
 * Builds the grouping columns for the project statistics table. It starts from three default group
 * columns (OBS, resource and parent WBS), then parses the grouping string. isValidGroup decides
 * whether each group field is kept. Project code groups are accepted only when their type loads
 * and the user may see it, and accepted ones are recorded for ScorecardDataLoader to merge into
 * its load columns. UDF groups are dropped once their type no longer exists.
 */
package com.pelsavia.guisupport.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.ProjectCodeType;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.common.groupandsort.GroupColumn;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.List;

public class StatisticsGroupColumnHelper extends GroupColumnHelper {
    private static final long serialVersionUID = -7570639234832338010L;
    PSessionCommands session;
    List<String> projectCodeFields;
    private final static GroupColumn[] defaultGroupColumns = {
            new GroupColumn("ObsId", "ObsName", "ObsName", "ObsName", "ObsName"),
            new GroupColumn("ResourceId", "ResourceName", "ResourceName", "ResourceName", "ResourceName"),
            new GroupColumn("ParentWbsId", "ParentWbsName", "ParentWbsName", "ParentWbsName", "ParentWbsName") };

    public StatisticsGroupColumnHelper(String groups, PSessionCommands session) {
        super();
        this.session = session;
        // The list is created before parseGroups so it is ready if group validation appends
        // project code fields to it.
        projectCodeFields = new ArrayList<String>();
        addColumns(defaultGroupColumns);
        parseGroups(groups);
    }

    @Override
    protected boolean isValidGroup(GroupDisplayInfo groupDisplayInfo) {
        // Fields other than project code and UDF groups are accepted without any lookup.
        String groupField = groupDisplayInfo.m_groupByField;
        if (groupField.startsWith("ProjectCodeId:"))
            return addProjectCodeField(groupField);
        else if (groupField.startsWith("UDF:"))
            return hasUdfType(groupField);
        return true;
    }

    /**
     * Returns false if the UDF type referenced by the group field no longer
     * exists, so that group specs still referencing a deleted type are
     * skipped. Returns true if the type could not be loaded.
     */
    private boolean hasUdfType(String field) {
        // The type id is the text after the first colon, so "UDF:12" gives "12". A non-numeric id
        // makes parseInt throw NumberFormatException, which the catch below does not handle.
        String typeId = field.substring(field.indexOf(":") + 1);
        try {
            UserDefinedFieldType type = (UserDefinedFieldType) (Object) ClientDAOFactory.getInstance().getDAO(
                    UserDefinedFieldType.class).load(session,
                    "UDFTypeId",
                    new ObjectId(Integer.parseInt(typeId)));
            if (type == null) {
                return false;
            }
        } catch (PhoenixException e) {
            // If the load fails, the group is kept rather than dropped.
            e.printStackTrace();
        }
        return true;
    }

    private boolean addProjectCodeField(String field) {
        try {
            String typeId = field.substring(field.indexOf(":") + 1);
            // The global privilege result is only used below for secure code types.
            boolean userHasGlobalPriv = PrivilegeHdlrFactory.getPrivilegeHdlr()
                    .userHasGlobalPriv(
                            session.getRequest(),
                            "106");
            // The type is loaded with its load security check bypassed, so visibility is decided
            // by the SecureCodeFlag test below.
            PRequestOptions opts = new PRequestOptions(
                    PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD,
                    "ProjectCodeType");
            ProjectCodeType pct = (ProjectCodeType) (Object) ClientDAOFactory.getInstance().getDAO(
                    ProjectCodeType.class).load(
                    session,
                    "ProjectCodeTypeId, ProjectCodeType, SecureCodeFlag",
                    new ObjectId(Integer.parseInt(typeId)), opts);
            // Rejected when the type is missing, or when it is flagged secure and the user lacks
            // the global privilege.
            if (pct == null
                    || (!userHasGlobalPriv && pct
                            .getRawBoolean("SecureCodeFlag")))
                return false;
        } catch (PhoenixException e) {
            // On a load error, execution falls through and the field is accepted and recorded.
            e.printStackTrace();
        }
        // Duplicate group fields are recorded once, in first-seen order.
        if (!projectCodeFields.contains(field))
            projectCodeFields.add(field);
        return true;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<String> getProjectCodeFields() {
        return projectCodeFields;
    }
}
