/*
 * Shows a project score with a status indicator chosen from the user's high and medium score
 * thresholds. The constructor parses the thresholds once, and the NumberIndicatorRenderer draws
 * the FieldValueInfo that getValue builds.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.ImageUtils;
import com.pelsavia.pvapplets.common.columnTypes.IndicatorType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.renderers.NumberIndicatorRenderer;

import ilog.views.gantt.IlvHierarchyNode;

public class ProjectScoreColumn extends CustomColumn
{
    private int[] m_scoreThresholds;

    public ProjectScoreColumn(StringLocalizer localizer, String displayName, String fieldName, int width, int fieldType,
        User user, GanttContext context)
    {
        super(localizer, displayName, fieldName, width, fieldType, context);

        int highThreshold = 0;

        try
        {
            highThreshold = Integer.parseInt(user.getThresholdProjScoreHigh());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        int medThreshold = 0;

        try
        {
            medThreshold = Integer.parseInt(user.getThresholdProjScoreMedium());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The thresholds, in the order high, medium and then 0, pick the status image. A missing
        // or unparsable setting leaves that threshold at 0, so settings of "80" and "abc" give
        // {80, 0, 0}.
        m_scoreThresholds = new int[] {highThreshold, medThreshold, 0};

        getColumn().setCellRenderer(new NumberIndicatorRenderer(m_context));
    }

    @Override
    public Object getValue(IlvHierarchyNode node)
    {
        // The node is cast without a check, so rows that are not GanttTreeNode throw
        // ClassCastException. The field definition is looked up before the try, so it is available
        // for both FieldValueInfo results.
        GanttTreeNode ganttNode = (GanttTreeNode) node;

        BusinessObject bo = ganttNode.getBO();

        FieldDef fDef = bo.getBODef().findField(m_fieldName);

        try
        {
            if (bo.fieldExists(m_fieldName))
            {
                // Pairs the raw score with the image name chosen for it. A business object without
                // the field gets a null value instead, and a PhoenixException while reading ends
                // in the null returned below.
                IndicatorType indicatorValue = new IndicatorType(bo.getValue(m_fieldName), ImageUtils
                    .getAWCStatusImageName(m_scoreThresholds, bo.getValue(m_fieldName)));
                return new FieldValueInfo(m_fieldName, indicatorValue, fDef);
            }
            else
            {
                return new FieldValueInfo(m_fieldName, null, fDef);
            }
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
