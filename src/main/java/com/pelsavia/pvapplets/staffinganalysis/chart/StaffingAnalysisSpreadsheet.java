/*
 * Builds the staffing analysis spreadsheet: allocations are grouped into rows, rolled up into
 * timescale buckets against financial periods padded by a buffer of 10, and converted into one
 * date-to-value map per row. If any rows result, a JTable inside a scroll pane is built; otherwise
 * a localized no-data label is shown. Role limits and allocation limits are kept only when
 * preferences enable them. When the chart scrolls, scrollSpreadsheet reuses the timescale, date
 * format, converter, limits and period helper to rebuild the table's buckets and limit rows for
 * the new date range.
 */
package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.allocation.AbstractAllocationGrouper;
import com.pelsavia.guisupport.allocation.BucketRollupHelper;
import com.pelsavia.guisupport.allocation.SpreadsheetDataConverter;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.guisupport.util.TimescaleHelper;
import com.pelsavia.guisupport.util.TimescaleHelperFactory;
import com.pelsavia.pvapplets.staffinganalysis.SyncScrollUtil;
import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.AllocationDataTO;
import com.pelsavia.to.allocation.Limit;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The Spreadsheet for the Staffing Analysis View.
 *
 */
public class StaffingAnalysisSpreadsheet extends JPanel
{
    /**
     * Minimum width applied to column 0, the group-by column, each time setColumnWidths runs.
     */
    public static final int GROUP_BY_COLUMN_WIDTH = 175;

    private static final long serialVersionUID = 8494618893053178066L;

    private StaffingAnalysisSpreadsheetTableModel m_tableModel;

    // Spreadsheet table
    private JTable m_table;
    
    /**
     * Built from the timescale helper, the user's locale and the user's date format string;
     * scrollSpreadsheet passes it to SyncScrollUtil to build bucket lists.
     */
    private DateFormat m_dateFormat;

    private Timescale m_timescale;

    private SpreadsheetDataConverter m_converter;

    /**
     * Stays null unless the show-limit preference is true and the data has role limits;
     * scrollSpreadsheet then skips the limit row.
     */
    private Collection<Limit> m_roleLimits;

    /**
     * Stays null unless the show-allocation-limit preference is true and the data has allocation
     * limits.
     */
    private Collection<Limit> m_roleAllocationLimits;

    /**
     * The same padded helper is used for the rollup, the spreadsheet data, the table model and the
     * limit data, so all of them bucket by the same periods.
     */
    private FinancialPeriodHelper m_financialPeriodHelper;
    
    // For using view positions to scroll spreadsheet
    private JScrollPane m_scrollPane;


    /**
     * Constructor  
     */
    public StaffingAnalysisSpreadsheet(AllocationDataTO dataTO, AbstractAllocationGrouper grouper, PSessionCommands psession,
            Map<String,String> preferences)
    {
        // Financial periods with some buffer added, used for the rollup
        m_financialPeriodHelper = new FinancialPeriodHelper(dataTO.getFinancialPeriods());
        m_financialPeriodHelper.addFinancialPeriodBuffer(10);

        // This changes the shared ToolTipManager, so it affects every tooltip that uses it, not
        // just those in this table.
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);	// Use heavyweight tool tips

        this.setLayout(new BorderLayout());
        
        // Get Data
        List<Allocation> dataPoints = grouper.groupAllocations(dataTO.getProjects().values());
                
        // Ensure we have at least a display timescale
        m_timescale = Timescale.getTimescale(preferences.get(StaffingAnalysisViewPrefDef.FLD_Timescale));

        //If the timescale is set to period, some rollups are needed.
        dataPoints = new BucketRollupHelper().rollupBuckets(dataPoints, m_timescale, m_financialPeriodHelper);
        
        // The object doing the values conversion
        m_converter = new SpreadsheetDataConverter(psession);

        TimescaleHelper tsHelper = TimescaleHelperFactory.getInstance().createTimescaleHelper(m_timescale);
        // A PhoenixException from building the date format or converting the data is printed and
        // rethrown unchecked, so construction fails instead of producing a half-built panel.
        try
        {
            m_dateFormat = tsHelper.getDateFormat(
                            psession.getStringLocalizer().getLocale(), psession.getFormatter().getDateFormatString());
            
            List<Map<Date,Double>> spreadsheetData = getSpreadsheetData(dataTO, dataPoints);

            // With no rows, the limits are never loaded and m_table and m_tableModel stay null, so
            // scrollSpreadsheet and setLastColumnWidth do nothing later.
            if (spreadsheetData.size() > 0)
            {
                initLimits(dataTO, preferences);
                
                // Init table
                boolean showUnits = Boolean.parseBoolean(preferences.get(StaffingAnalysisViewPrefDef.FLD_DisplayUnits));
                initTable(psession, showUnits, dataPoints, spreadsheetData);
            }
            else
            {
                String message = psession.getStringLocalizer().getLocalString("global.nodata");
                JLabel noDataMsg = new JLabel(message);
                noDataMsg.setFont(noDataMsg.getFont().deriveFont(Font.PLAIN));
                this.add(noDataMsg, BorderLayout.CENTER);
            }
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    private void initLimits(AllocationDataTO dataTO, Map<String, String> preferences)
    {
        if (Boolean.parseBoolean(preferences.get(StaffingAnalysisViewPrefDef.FLD_ShowLimit)) &&
            dataTO.getRoleLimits() != null)
        {
            m_roleLimits = dataTO.getRoleLimits().values();
        }

        if (Boolean.parseBoolean(preferences.get(StaffingAnalysisViewPrefDef.FLD_ShowAllocLimit)) &&
            dataTO.getRoleAllocationLimits() != null)
        {
            m_roleAllocationLimits = dataTO.getRoleAllocationLimits().values();
        }
    }


    /**
     * Chooses the date range for the conversion; only the year-period timescale narrows it, and
     * other timescales use the earliest and latest allocation dates unchanged.
     */
    private List<Map<Date,Double>> getSpreadsheetData(AllocationDataTO dataTO, List<Allocation> dataPoints)
            throws PhoenixException
    {
        Date startDate = dataTO.getEarliestAllocationDate();
        Date endDate = dataTO.getLatestAllocationDate();
        
        if (m_timescale == Timescale.YEAR_PERIOD)
        {
            // In period, clip the earliest/latest dates to the range of the
            // financial periods.

            if (startDate != null)
            {
                // Math.max keeps the later of the two instants. For example, if allocations start
                // in March but the first buffered period starts in May, the start becomes the
                // start of May.
                startDate.setTime(Math.max(startDate.getTime(), m_financialPeriodHelper.getFirstFinancialPeriod()
                        .getStartDate().getTime()));
            }
            if (endDate != null)
            {   
                // Math.min keeps the earlier instant, so an end date past the last buffered
                // period's finish is pulled back to that finish.
                endDate.setTime(Math.min(endDate.getTime(), m_financialPeriodHelper.getLastFinancialPeriod()
                        .getFinishDate().getTime()));
            }
        }
        
        return m_converter.getSpreadsheetData(dataPoints, m_timescale, startDate, endDate, m_financialPeriodHelper);
    }


    /**
     * Create the table.  
     */
    private void initTable(PSessionCommands psession, boolean showUnits, List<Allocation> dataPoints, List<Map<Date,Double>> spreadsheetData)
    {
        // The model gets the same timescale and period helper as the converter, so its columns
        // line up with the buckets in spreadsheetData.
        m_tableModel = new StaffingAnalysisSpreadsheetTableModel(psession, dataPoints, spreadsheetData, showUnits, m_timescale, m_financialPeriodHelper); 
 
        m_table = new StaffingAnalysisSpreadsheetJTable(m_tableModel);

        // Format and renderer
        m_table.getTableHeader().setPreferredSize(new Dimension(0, 20));                    
        // Resizing and reordering are turned off so that column 0 stays the group-by column and
        // the last column stays last, which setColumnWidths and setLastColumnWidth both rely on.
        m_table.getTableHeader().setDefaultRenderer(new StaffingAnalysisHeaderRenderer());
        m_table.getTableHeader().setResizingAllowed(false);
        m_table.getTableHeader().setReorderingAllowed(false);

        m_table.setRowHeight(20);
        
        // Renderer for string types
        DefaultTableCellRenderer renderer = new StaffingAnalysisSpreadsheetRenderer();
        // JTable picks a renderer by the model's column class: String columns are left aligned and
        // Number columns are right aligned.
        renderer.setHorizontalAlignment(JLabel.LEFT);
        m_table.setDefaultRenderer(String.class, renderer);
        
        // Renderer for the number types
        renderer = new StaffingAnalysisSpreadsheetRenderer();
        renderer.setHorizontalAlignment(JLabel.RIGHT);
        m_table.setDefaultRenderer(Number.class, renderer);
        
        // Add to a scroll pane and then to the panel
        m_scrollPane = new JScrollPane(m_table);
        // There is never a horizontal scrollbar; the visible date range changes only through
        // scrollSpreadsheet.
        m_scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        this.add(m_scrollPane, BorderLayout.CENTER);
    }


    /**
     * Size the spreadsheet columns
     */
    private void setColumnWidths()
    {
        // Size for Groupby column
        TableColumn groupByColumn = m_table.getColumnModel().getColumn(0);
        groupByColumn.setMinWidth(GROUP_BY_COLUMN_WIDTH);
    }


    /**
     * Enables horizontal scrolling from the charts. Create a new bucketlist
     * and reset it on the table model.
     */
    public void scrollSpreadsheet(Calendar startCal, Calendar endCal)
    {
        // A null model means the no-data label was shown, or the no-argument constructor was used
        // without setTableModel.
        if (m_tableModel != null)
        {
            // The new bucket list replaces the model's date columns for the range from startCal to
            // endCal.
            List<Date> buckets = SyncScrollUtil.getInstance().getBucketListForRange(m_timescale, m_dateFormat, startCal,
                    endCal);
            m_tableModel.setBuckets(buckets);

            // Set the limit and allocation data
            Date startDate = startCal.getTime();
            Date endDate = endCal.getTime();
            // Limit rows are recomputed for the same range only when they were loaded at
            // construction.
            if (m_roleLimits != null)
            {
                m_tableModel.setLimits(m_converter.getLimitData(m_roleLimits, m_timescale, startDate, endDate,
                        m_financialPeriodHelper));
            }
            if (m_roleAllocationLimits != null)
            {
                m_tableModel.setAllocationLimits(m_converter.getLimitData(m_roleAllocationLimits, m_timescale,
                        startDate, endDate, m_financialPeriodHelper));
            }

            // Reset the column widths
            m_tableModel.fireTableStructureChanged();
            // fireTableStructureChanged makes the JTable recreate its columns from the model,
            // which drops the earlier minimum width, so it has to be applied again afterwards.
            setColumnWidths();
        }
    }
    
    /**
     * Only the maximum width of the last column is capped; its minimum and the other columns are
     * left to the table layout.
     */
    public void setLastColumnWidth(int width)
    {
        // Never go wider than the last value (that erases/flickers a white area)
        if (m_table != null)
        {
            TableColumn groupByColumn = m_table.getColumnModel().getColumn(m_tableModel.getColumnCount() - 1);
            groupByColumn.setMaxWidth(width);
        }
    }
    

    public JScrollPane getScrollPane()
    {
        return m_scrollPane;
    }
    
    public void setTableModel(StaffingAnalysisSpreadsheetTableModel tableModel)
    {
        m_tableModel = tableModel;
    }
    
    /**
     * Leaves every field null; no table is built and nothing is added to the panel.
     */
    public StaffingAnalysisSpreadsheet()
    {
    }
    
    // ======================================================================================
    // Renderers
    // ======================================================================================  
    private class StaffingAnalysisSpreadsheetRenderer
            extends DefaultTableCellRenderer
    {
        private static final long serialVersionUID = 7902903039008959584L;
        
        // Make bold for first row
        // Style the limit rows italics
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column)
        {
            // The superclass sets the text, colours and focus border; the steps below only add
            // padding, font style and a tooltip.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            Border border = super.getBorder();

            // add some space between the columns
            super.setBorder(BorderFactory.createCompoundBorder(border, new EmptyBorder(5, 5, 5, 5)));

            // Row 0 is bold. The limit rows are then made italic, and because deriveFont replaces
            // the whole style, a row that is both row 0 and a limit row ends up italic only, not
            // bold.
            if (row == 0) // top
            {
                setFont(getFont().deriveFont(Font.BOLD));
            }

            StaffingAnalysisSpreadsheetTableModel model = (StaffingAnalysisSpreadsheetTableModel) table.getModel();
            // The model reports which rows hold the role limit and the allocation limit, so their
            // indexes are not fixed.
            if (row == model.getLimitRowNum() || row == model.getAllocationLimitRowNum())
            {
                setFont(getFont().deriveFont(Font.ITALIC));
            }
            
            // Tool tip shows the cell value
            setToolTipText(value.toString());

            // Returns this same renderer for every cell, which is why the font is derived again on
            // each call.
            return this;
        }
    }
}
