/*
 * Keeps a dashboard's user links and its serialized portlet settings in step with the dashboard
 * object. When the Users field has changed, performUpdatesWithinTransaction queues a delete of the
 * dashboard's dashuser rows and then one insert per comma-separated user id, all through
 * addParameterizedSQL. Separately, performBizRule builds a JDOM document whose root is named after
 * the portlet settings data field. It appends one child element per dashboard setting in a fixed
 * group order, then writes the serialized XML back into the dashboard's portlet settings long
 * string. Each child holds the field's current value in a value attribute.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.DashboardDef;
import com.pelsavia.bo.schema.server.Dashboard;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

import java.sql.Types;
import java.util.List;

import org.jdom.Content;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

public class DashboardUE extends UpdateEngineImpl
{
    public DashboardUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo)
        throws PhoenixException
    {
        // The engine is only meant for Dashboard objects; any other BusinessObject fails this cast
        // with ClassCastException.
        Dashboard dashboard = (Dashboard)bo;

        // The user rows are rewritten only when the users field has changed on this update.
        if (dashboard.isFieldChanged(DashboardDef.ID_Users))
        {
            // The delete is queued before the inserts so the old user set is cleared first and the
            // new list fully replaces it rather than adding to it.
            deleteDashboardUsers(dashboard);
            insertDashboardUsers(dashboard);
        }
    }

    // Delete the dashboard users. Will be replaced by the new set
    private void deleteDashboardUsers(Dashboard dashboard)
        throws PhoenixException
    {
        // Removes every dashuser row for this dashboard, whatever user it names; the dashboard id
        // is bound as an INTEGER parameter.
        addParameterizedSQL(
            "delete dashuser where dashboard_id = ?",
            new int[] { Types.INTEGER },
            new Object[] { dashboard.getDashboardId() });
    }

    // Parse the ',' separated string and insert records into dashuser.
    private void insertDashboardUsers(Dashboard dashboard)
        throws PhoenixException
    {
        String userIds = dashboard.getUsers();

        // A null or empty Users string inserts nothing, so after the preceding delete the
        // dashboard is left with no user rows at all.
        if ((userIds == null) || userIds.equals(""))
        {
            return;
        }
        
        ObjectId dashboardId = dashboard.getDashboardId();
        // Splits on commas with no trimming, so "12,34" yields two inserts and "12,34," also
        // yields two, because String.split drops trailing empty strings. A duplicate such as
        // "12,12" produces two identical insert statements.
        String[] userArray = userIds.split(",");

        for (int i=0; i<userArray.length; ++i)
        {
            // Each id is passed as its raw String piece while its parameter type is declared as
            // INTEGER.
            addParameterizedSQL(
                "insert into dashuser(dashboard_id, user_id) values(?,?)",
                new int[] { Types.INTEGER, Types.INTEGER },
                new Object[] { dashboardId, userArray[i] });
        }
    }

    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
        throws PhoenixException
    {
        // Same cast as in the update path; a non-Dashboard argument throws ClassCastException.
        Dashboard dashboard = (Dashboard)bo;

        // Create XML document to store portlet data values
        Document doc = new Document();
        // The root element's name is the portlet settings data field name, and every setting
        // becomes a child of it.
        Element root = new Element(DashboardDef.FLD_PortletSettingsData);

        doc.addContent(root);

        // When getPortletData is false, no XML is serialized and the stored portlet settings long
        // string is left unchanged.
        if (dashboard.getPortletData())
        {
            // The call order fixes the order of children in the XML: performance, workflow,
            // resource, portfolio, main, cost worksheet, then external settings.
            addPerformanceSettings(root, dashboard);
            addWorkflowSettings(root, dashboard);
            addResourceSettings(root, dashboard);
            addPortfolioSettings(root, dashboard);
            addMainSettings(root, dashboard);
            addCostWorksheetSettings(root, dashboard);
            addExternalSettings(root, dashboard);

            String portletSettings = getDocumentAsXML(doc);
            // The serialized XML replaces the portlet settings data long string.
            dashboard.setLongString(DashboardDef.ID_PortletSettingsData, new LongString(portletSettings));
        }

        // Returns null in both branches rather than a list of extra business objects.
        return null;
    }

    /**
     * Most fields go through createFieldElement. The risks and issues column info fields go
     * through createColumnElement, so a value starting with "Default" is expanded into a column
     * list.
     */
    private void addMainSettings(Element root, Dashboard dashboard)
        throws PhoenixException
    {
        root.addContent(createFieldElement(DashboardDef.FLD_MyProjectsIfAccessRights, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyProjectsIfAssignedRes, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyProjectsIfProjOwner, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyProjectsIfInvited, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyWorkgroupsShowWorkflowWorkgroups, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyActivitiesShowNextNDays, dashboard));
        root.addContent(createColumnElement(DashboardDef.FLD_MyRisksColumnInfo, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyRisksDisplay, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyRisksByWbs, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyRisksByResponsibleManager, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyRisksByResource, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyRisksByProjectTeamMember, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyRisksByProjectOwner, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyRisksByProjectInvited, dashboard));
        root.addContent(createColumnElement(DashboardDef.FLD_MyIssuesColumnInfo, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesSortBy, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesSortOrder, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesDisplay, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesFilter, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesFilterDescription, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesHideBandIfEmpty, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesShowChartView, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesColorTheme, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesChartType, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesGroups, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesIfProjAccessRights, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesIfProjOwner, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesIfIssueAccessRights, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesIfIssueOwner, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesIfAssignedRes, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesShowCodeDesc, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesShowCodeValue, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesShowRollups, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyIssuesShowTitle, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CommCenterFilter, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CommCenterIfAssignedRes, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CommCenterIfAccessRights, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CommCenterIfInvited, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyEventsShowProjEvents, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyEventsProjEventsIfAccessRights, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyEventsProjEventsIfAssignedRes, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyEventsProjEventsIfProjOwner, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyEventsProjEventsIfInvited, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyEventsActivityEvents, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyEventsShowPreviousNDays, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyEventsShowNextNDays, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyCalShowProjEvents, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyCalProjEventsIfProjAccessRights, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyCalProjEventsIfAssignedRes, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyCalProjEventsIfProjOwner, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyCalProjEventsIfInvited, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyCalShowActivityEvents, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyCalShowActivities, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_MyReportsView, dashboard));
    }

    /**
     * The project statistics column info here goes through createFieldElement, not
     * createColumnElement, so a "Default;..." value is stored exactly as it stands.
     */
    private void addPerformanceSettings(Element root, Dashboard dashboard)
        throws PhoenixException
    {
        root.addContent(createFieldElement(DashboardDef.FLD_SchedPerfToDateValues, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_SchedPerfForecastAtCompletion, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_EVPerfToDateValues, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_EVPerfForecastAtCompletion, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_IndexPerfSchedule, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_IndexPerfCost, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_IndexPerfToComplete, dashboard));

        root.addContent(createFieldElement(DashboardDef.FLD_ProjStatisticsColumnInfo, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ProjStatisticsGroupingInfo, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ProjStatisticsSortBy, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ProjStatisticsSortOrder, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ProjStatisticsShowFieldTitle, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ProjStatisticsShowFieldRollups, dashboard));
    }

    /**
     * The portfolio group contributes a single element, for the view assignments field.
     */
    private void addPortfolioSettings(Element root, Dashboard dashboard)
        throws PhoenixException
    {
        root.addContent(createFieldElement(DashboardDef.FLD_PortfolioViewAssignments, dashboard));
    }

    /**
     * Resource team, resource request and resource analysis fields, in that order, each written
     * with its plain current value.
     */
    private void addResourceSettings(Element root, Dashboard dashboard)
        throws PhoenixException
    {
        root.addContent(createFieldElement(DashboardDef.FLD_ResTeamSummaryResTeam, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResReqFilter, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResReqOrganizeBy, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResReqRoleTeam, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResReqProjCode, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisChartType, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisShowUnits, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisShowLimit, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisShowAllocationLimit, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisShowNextNWeeks, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisShowPreviousNWeeks, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisColorTheme, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisGroupByType, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisGroupById, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisSelectedResType, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_ResAnalysisSelectedResId, dashboard));
    }

    /**
     * Each workflow filter field becomes one child element holding its current value.
     */
    private void addWorkflowSettings(Element root, Dashboard dashboard)
        throws PhoenixException
    {
        root.addContent(createFieldElement(DashboardDef.FLD_WorkflowIfAccessRights, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_WorkflowIfReviewer, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_WorkflowIfProjInitiator, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_WorkflowIfProjOwner, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_WorkflowIfProjInitiatedBefore, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_WorkflowIfDocsInitiatedBefore, dashboard));
    }

    /**
     * Cost worksheet grouping, column and sort fields, each added with its current value.
     */
    private void addCostWorksheetSettings(Element root, Dashboard dashboard)
        throws PhoenixException
    {
        root.addContent(createFieldElement(DashboardDef.FLD_CostWorksheetDBGroup, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CostWorksheetColumns, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CostWorksheetGroupBandColor, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CostWorksheetGroupBandTitle, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CostWorksheetGroupField, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CostWorksheetGroupOrder, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CostWorksheetGroupTextColor, dashboard));
        root.addContent(createFieldElement(DashboardDef.FLD_CostWorksheetSort, dashboard));
    }
    
    /**
     * External portlet data is kept as one attribute value, copied in whole from the field's
     * current value.
     */
    private void addExternalSettings(Element root, Dashboard dashboard)
        throws PhoenixException
    {
        root.addContent(createFieldElement(DashboardDef.FLD_ExternalPortletData, dashboard));
    }

    /**
     * Serializes the whole document with JDOM's default XMLOutputter format and returns the text;
     * performBizRule stores this string as the long string.
     */
    public String getDocumentAsXML(Document doc)
    {
        XMLOutputter outputter = new XMLOutputter();
        String stringDoc = outputter.outputString(doc);
        return stringDoc;
    }

    /**
     * Builds an element named after the field whose value attribute holds the field's current
     * value. An ObjectId is written as its integer form, and anything else through toString, so
     * the field must have a non-null value.
     */
    private Element createFieldElement(String fieldName, Dashboard bo)
        throws PhoenixException
    {
        Element element = new Element(fieldName);

        Object value = bo.getValue(fieldName);

        // ObjectIds are written as their integer form rather than through toString.
        if (value instanceof ObjectId)
        {
            element.setAttribute("value", String.valueOf(((ObjectId)value).toInteger()));
        }
        else
        {
            element.setAttribute("value", value.toString());
        }

        return element;
    }

    /**
     * Like createFieldElement, but expands a value starting with "Default". The value is split on
     * ";", the first piece is dropped and each remaining piece is wrapped as a column tag. For
     * example, "Default;Name;Status" becomes <column LogicalName="Name" /><column
     * LogicalName="Status" />.
     */
    private Content createColumnElement(String fieldName, Dashboard bo)
        throws PhoenixException
    {
        Element element = new Element(fieldName);
        // Calls toString directly, so the field's value must be non-null.
        String value = bo.getValue(fieldName).toString();
        // Values not starting with "Default" are stored unchanged. A bare "Default" splits into a
        // single piece, the loop adds nothing, and the attribute becomes the empty string.
        if (value.startsWith("Default"))
        {
            String[] values = value.split(";");
            StringBuilder buffer = new StringBuilder();
            for (int i=1; i<values.length; ++i)
            {
                buffer.append("<column LogicalName=\"");
                buffer.append(values[i]);
                buffer.append("\" />");
            }
            
            value = buffer.toString();
        }
        // The built column markup is attribute text, so JDOM escapes its angle brackets and quotes
        // on output instead of nesting real child elements.
        element.setAttribute("value", value);
        
        return element;
    }
}
