/*
 * Coordinates the panes of a staffing analysis view: a statistics container holding the Gantt
 * chart, a role pane, a chart container, a lower split pane and the applet, all supplied through
 * setters. Each method uses the fields it needs without null checks, so the matching setters have
 * to run first. Divider moves are mirrored between the Gantt pane and the lower split pane, and
 * each move is written into the shared Properties under the vertical separator key. The chart's
 * time scrolling follows the Gantt chart. ganttChartReloaded registers the chart container for
 * scroll events, and scrollChart defers alignment through SyncScrollUtil to the event queue.
 * Clicking a link on a non-group row loads activities for that row's WbsId.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.enm.Timescale;
import com.pelsavia.pvapplets.common.listeners.LinkListener;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.projstat.scorecard.statistics.StatisticsContainer;
import com.pelsavia.pvapplets.staffinganalysis.chart.StaffingAnalysisChart;
import com.pelsavia.pvapplets.staffinganalysis.chart.StaffingAnalysisChartContainer;
import com.pelsavia.pvapplets.staffinganalysis.chart.StaffingAnalysisChartPanel;
import com.pelsavia.pvapplets.staffinganalysis.chart.StaffingAnalysisSpreadsheet;

import ilog.views.gantt.IlvGanttChart;

import java.awt.Dimension;
import java.io.Serializable;
import java.util.Date;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

public class StaffingAnalysisMediator implements LinkListener, Serializable {


    private static final long serialVersionUID = 2710151538520986404L;

    /**
     * Source of the Gantt chart, the divider location and the left-hand table width used by the
     * methods below.
     */
    private StatisticsContainer m_ganttPane = null;
    private JComponent m_rolePane = null;
    private StaffingAnalysisChartContainer m_chartPane = null;
    /**
     * View preferences shared with the caller: the timescale is read from it, and the separator
     * position is written to it on every divider change.
     */
    private Properties m_properties = null;

    private JSplitPane m_lowerPane;

    private PortfolioStaffingAnalysisApplet m_applet;

    private String m_visibleTimescale;

    /**
     * Resets the SyncScrollUtil singleton before scrollChart queues its work. When the container
     * holds a chart panel rather than the spreadsheet, vertical bounds are initialised here. If
     * this runs on the event thread, that happens before the queued scroll.
     */
    public void chartLoaded() {
        SyncScrollUtil.getInstance().reset();
        scrollChart();
        JPanel chartContainer = m_chartPane.getChartPanel();
        if (chartContainer instanceof StaffingAnalysisChartPanel) {
            StaffingAnalysisChartPanel chartPanel = (StaffingAnalysisChartPanel) chartContainer;
            StaffingAnalysisChart chart = (StaffingAnalysisChart) chartPanel
                    .getChart();
            chart.initVerticalBounds();
        }
    }

    /**
     * The Gantt pane's divider is the source here. Saving it and copying it to the lower split
     * pane keeps both left-hand sides the same width.
     */
    public void ganttDividerChanged() {
        int dividerLocation = m_ganttPane.getDividerLocation();
        m_properties.setProperty(
                StaffingAnalysisViewPrefDef.FLD_VerticalSeparatorPosition,
                String.valueOf(dividerLocation));
        this.m_lowerPane.setDividerLocation(dividerLocation);
    }

    /**
     * Call after each Gantt reload so the chart container gets adjustment events from the current
     * time scroll bar and time-scroll events from the current Gantt sheet.
     */
    public void ganttChartReloaded() {
        m_ganttPane.getGanttChart().getTimeScrollBar()
                .addAdjustmentListener(m_chartPane);
        m_ganttPane.getGanttChart().getGanttSheet()
                .addTimeScrollListener(m_chartPane);
    }

    /**
     * The reverse of ganttDividerChanged: the lower pane's position is stored first, then the
     * Gantt pane is asked to reposition its own divider.
     */
    public void bottomDividerChanged(int dividerLocation) {
        m_properties.setProperty(
                StaffingAnalysisViewPrefDef.FLD_VerticalSeparatorPosition,
                String.valueOf(dividerLocation));
        this.m_ganttPane.positionDivider();
    }

    /**
     * Ties the role pane's minimum width to the Gantt left-hand table width; the minimum height of
     * 0 leaves height unconstrained.
     */
    public void syncLeftSideMinimumWidths() {
        m_rolePane.setMinimumSize(new Dimension(m_ganttPane
                .getLeftHandTableWidth(), 0));
    }

    /**
     * The node must be a PmAppTreeNode, or the cast throws. Group rows are ignored.
     */
    public void linkClicked(Object node, int column, JTable table) {
        if (((PmAppTreeNode) node).isGroup() == true) {
            return;
        }
        String wbsId;

        // A PhoenixException from reading WbsId or from loading activities is swallowed, so a bad
        // row makes the click do nothing.
        try {
            wbsId = ((PmAppTreeNode) node).getBO().getValue("WbsId");
            m_applet.loadActivites(wbsId);
        } catch (PhoenixException e) {
            // Data error
        }
    }

    public void scrollChart() {
        // The timescale preference and the panes are read when the runnable runs, not when it is
        // queued. A chart panel passes its chart as the scroll target and itself as the container.
        // A spreadsheet passes itself for both. Any other container type is not scrolled.
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                Timescale timescale = Timescale
                        .getTimescale(m_properties
                                .getProperty(StaffingAnalysisViewPrefDef.FLD_Timescale));

                IlvGanttChart ganttChart = m_ganttPane.getGanttChart();
                JPanel chartContainer = m_chartPane.getChartPanel();

                if (chartContainer instanceof StaffingAnalysisChartPanel) {
                    StaffingAnalysisChartPanel chartPanel = (StaffingAnalysisChartPanel) chartContainer;
                    StaffingAnalysisChart chart = (StaffingAnalysisChart) chartPanel
                            .getChart();
                    SyncScrollUtil.getInstance().scrollChart(timescale,
                            ganttChart, chart, chartContainer);
                } else if (chartContainer instanceof StaffingAnalysisSpreadsheet) {
                    SyncScrollUtil.getInstance().scrollChart(timescale,
                            ganttChart, chartContainer, chartContainer);
                }

            }
        };
        SwingUtilities.invokeLater(runnable);
    }

    public void setChartPane(StaffingAnalysisChartContainer chartPane) {
        m_chartPane = chartPane;
    }

    public void setRolePane(JComponent rolePane) {
        m_rolePane = rolePane;
    }

    public void setGanttPane(StatisticsContainer ganttPane) {
        m_ganttPane = ganttPane;
    }

    public void setProperties(Properties properties) {
        m_properties = properties;
    }

    public void setLowerPane(JSplitPane lowerPane) {
        m_lowerPane = lowerPane;
    }

    public void setApplet(PortfolioStaffingAnalysisApplet applet) {
        m_applet = applet;
    }

    public void forecastDateChanged(String projectId, Date forecastDate) {
        // The chart is refreshed only when respreadAllocation reports true.
        if ( m_chartPane.respreadAllocation(projectId, forecastDate) ){
            m_chartPane.refreshChart(false);
        }
    }

    public String getVisibleTimescale() {
        return m_visibleTimescale;
    }

    public void setVisibleTimescale(String visibleTimescale) {
        m_visibleTimescale = visibleTimescale;
    }

}
