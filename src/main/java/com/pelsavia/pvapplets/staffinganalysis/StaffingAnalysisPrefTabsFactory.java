/*
 * Produces the four preference tabs of the staffing analysis dialog. Its inputs are a session,
 * shared Properties, two timescale validity flags and a formatter, all kept in final fields. Each
 * getTabList call creates new tab objects in the order columns, group, waterline, chart.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;
import com.pelsavia.pvapplets.common.preferences.PreferenceTabFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class StaffingAnalysisPrefTabsFactory implements PreferenceTabFactory {
    /**
     * Positions in the list built by getTabList. Reordering the adds there means changing these,
     * because the preference handler casts the tab at COLUMNS_TAB_INDEX to ColumnsTab.
     */
    public static final int COLUMNS_TAB_INDEX = 0;
    public static final int GROUP_TAB_INDEX = COLUMNS_TAB_INDEX + 1;
    public static final int WATERLINE_TAB_INDEX = GROUP_TAB_INDEX + 1;
    public static final int CHART_TAB_INDEX = WATERLINE_TAB_INDEX + 1;

    private final PSessionCommands m_psession;
    private final Properties m_properties;
    private final boolean m_isFinancialPeriodValid;
    private final boolean m_calendarTimescalesValid;
    private final Formatter m_globalFormatter;

    public
    StaffingAnalysisPrefTabsFactory(PSessionCommands psession,
                                    Properties properties,
                                    boolean isFinanialPeriodValid,
                                    boolean calendarTimescalesValid,
                                    Formatter globalCalendarFormatter) {
        m_psession = psession;
        m_properties = properties;
        m_isFinancialPeriodValid = isFinanialPeriodValid;
        m_calendarTimescalesValid = calendarTimescalesValid;
        m_globalFormatter = globalCalendarFormatter;
    }

    public List<PreferenceTab>
    getTabList(final StringLocalizer a_localizer) {
        // Only the columns tab uses the passed localizer; the chart tab gets the session's own
        // localizer.
        List<PreferenceTab> tabs = new ArrayList<>();
        tabs.add(new ColumnsTab(m_psession, m_properties, a_localizer));
        tabs.add(new GroupTab(m_psession, m_properties));
        tabs.add(new WaterlineTab(m_psession, m_properties, m_globalFormatter));
        tabs.add(new ChartTab(m_globalFormatter,
                              m_psession.getStringLocalizer(),
                              m_properties,
                              m_isFinancialPeriodValid,
                              m_calendarTimescalesValid));
        return tabs;
    }
}
