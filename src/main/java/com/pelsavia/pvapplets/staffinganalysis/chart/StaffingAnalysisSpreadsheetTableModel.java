/*
 * Presents staffing analysis values as a Swing table: column 0 holds row labels and each later
 * column is one date bucket, so setBuckets must be called before cells or headers past column 0
 * are read. Rows run as a total row, then one row per entry of the data-point list (labelled from
 * the allocation at the same index), then a limit row and an allocation-limit row that exist only
 * while their maps are set. Each cell is looked up by bucket date, with a missing value shown as
 * zero, and formatted as units or cost according to the showUnits flag.
 */
package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.common.formatter.QuarterDateFormat;
import com.pelsavia.common.value.Cost;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.to.allocation.Allocation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class StaffingAnalysisSpreadsheetTableModel extends AbstractTableModel
{
  /**
   * Counts only the label column; getNumericText and getColumnName use the literal offset 1 for
   * the bucket index, so this constant and those offsets must change together.
   */
  private final static int INITIAL_COLUMN_COUNT = 1;
  private static final long serialVersionUID = 4147207658955680424L;

  private PSessionCommands m_psession;
  /**
   * Parallel to m_dataPoints: the allocation at index i names data row i + 1, so both lists must
   * share order and length.
   */
  private List<Allocation> m_allocations;
  /**
   * One map per allocation from bucket date to value; its size fixes where the limit rows start.
   */
  private List<Map<Date,Double>> m_dataPoints;

  /**
   * Column dates in display order; null until setBuckets is called, and while null only the label
   * column exists.
   */
  private List<Date> m_buckets;
  /**
   * Optional per-bucket limits; a non-null map adds a row right after the data rows.
   */
  private Map<Date,Double> m_limits;
  /**
   * Optional per-bucket allocation limits; a non-null map adds the last row.
   */
  private Map<Date,Double> m_allocationLimits;

  /**
   * Chooses unit or cost formatting for every cell and the wording of the total row label.
   */
  private boolean m_showUnits;
  private Timescale m_timescale;
  private FinancialPeriodHelper m_financialPeriodHelper;

  public StaffingAnalysisSpreadsheetTableModel(PSessionCommands psession,
    List<Allocation> allocations, List<Map<Date,Double>> dataPoints,
    boolean showUnits, Timescale timescale,
    FinancialPeriodHelper financialPeriodHelper)
  {
    m_psession = psession;
    m_allocations = allocations;
    m_dataPoints = dataPoints;
    m_showUnits = showUnits;
    m_timescale = timescale;
    m_financialPeriodHelper = financialPeriodHelper;
  }

  @Override
  public int getColumnCount()
  {
    // Example: 12 buckets give 13 columns.
    if(m_buckets != null)
      return m_buckets.size() + INITIAL_COLUMN_COUNT;
    else
      return INITIAL_COLUMN_COUNT;
  }

  @Override
  public int getRowCount()
  {
    // Example: 3 data rows with both limit maps set give 3 + 1 + 1 + 1 = 6 rows.
    int count = m_dataPoints.size();
    if(m_limits != null)
      count ++;
    if(m_allocationLimits != null)
      count ++;
    // Adds the total row shown at index 0.
    count ++;
    return count;
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    if (columnIndex == 0)
      return getGroupByText(rowIndex);
    else
      return getNumericText(rowIndex, columnIndex);
  }

  // Row 0 holds the column total, then one row per allocation, then the optional limit rows.
  private Object getNumericText(int rowIndex, int columnIndex)
  {  
    // Column 1 maps to bucket 0 because column 0 is the label column.
    Date bucket = m_buckets.get(columnIndex - 1);
    try
    {
      if (rowIndex == 0)
      {
        // The total sums this bucket across the data rows only, skipping rows with no entry; the
        // limit rows are not added in.
        double columnTotal = 0.0;
        for (Map<Date, Double> dataPoint : m_dataPoints)
        {
          Double value = dataPoint.get(bucket);
          if (value != null)
            columnTotal += value;
        }
        return formatValue(columnTotal);
      }
      else if (rowIndex - 1 < m_dataPoints.size())
      {
        // Data row i is stored at index i - 1 because row 0 is the total.
        Map<Date, Double> rowData = m_dataPoints.get(rowIndex - 1); 
          Double cellValue = rowData.get(bucket);
        if (cellValue == null)
          return formatValue(0.0);
        else
          return formatValue(cellValue);

      }
      else if (rowIndex == getLimitRowNum())
      {
        // getLimitRowNum returns -1 when no limits are set, so this branch is taken only while
        // m_limits is present.
        Double limitValue = m_limits.get(bucket);
        if (limitValue != null)
          return formatValue(limitValue);
        else
          return formatValue(0.0);
      }
      else
      {
        // Any remaining row is the allocation-limit row, which getRowCount creates only when
        // m_allocationLimits is set.
        Double limitValue = m_allocationLimits.get(bucket);
        if (limitValue != null)
        {
          return formatValue(limitValue);
        }
        else 
          return formatValue(0.0);
      }
    }
    catch (PhoenixException e)
    {
      // A formatting failure is printed and the cell is returned as null.
      e.printStackTrace();
      return null;
    }
  }

  private Object getGroupByText(int rowIndex)
  {
    if (rowIndex == 0)
    {
      // The total row's label follows the same units-or-cost choice as formatValue.
      if(m_showUnits)
        return m_psession.getStringLocalizer().getLocalString("staffinganalysis.totalAtCompletionUnits");
      else
        return m_psession.getStringLocalizer().getLocalString("staffinganalysis.totalAtCompetionCost");
    }
    else if (rowIndex - 1 < m_dataPoints.size())
    {
      // Uses the same index as the data row, relying on the two lists being parallel.
      Allocation alloc = m_allocations.get(rowIndex - 1);
      return alloc.getName();
    }
    else if (rowIndex == getLimitRowNum())
      return m_psession.getStringLocalizer().getLocalString(
        "txt.Resource.limit");
    else
      return m_psession.getStringLocalizer().getLocalString(
        "txt.spread.planning_limit_value");
  }

  /**
   * Units go through the number formatter; otherwise the value is wrapped in Cost and rendered by
   * the cost formatter, and either path may throw PhoenixException.
   */
  private String formatValue(double value) throws PhoenixException
  {
    if(m_showUnits)
      return m_psession.getFormatter().formatDoubleToString(value, 2, null, false, 1);
    else
      return m_psession.getFormatter().costToString(new Cost(value));
  }
  
  /**
   * Changes the column count, but this method fires no model event, so a table sees the new
   * columns only once the caller notifies it.
   */
  public void setBuckets(List<Date> buckets)
  {
    m_buckets = buckets;
  }

  @Override
  public String getColumnName(int column)
  {
    if (column == 0)
    {
      return "";
    }

    try
    {
      // Column 1 shows bucket 0.
      Date date = m_buckets.get(column-1);
      
      // The financial-period timescale skips the date pattern and uses the helper's period label.
      if(Timescale.YEAR_PERIOD == m_timescale)
        return m_financialPeriodHelper.getFinancialPeriodLabel(date);      
            
      // Other timescales build a format from the session's date pattern and locale.
      String pattern = m_psession.getFormatter().getDateFormatString();
      Locale locale = m_psession.getStringLocalizer().getLocale();
      
      return getDateFormat(locale, pattern, m_timescale).format(date);
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
      return "";
    }
  }

  protected static DateFormat getDateFormat(Locale locale, String pattern,
    Timescale timescale)
  {
    // MONTH_WEEK keeps the user's pattern minus the year, the quarter and year-month timescales
    // use fixed patterns, and any other timescale yields null.
    if (timescale == Timescale.MONTH_WEEK)
      return new SimpleDateFormat(removeYearFromDateFormat(pattern), locale);
    else if (timescale == Timescale.QUARTER_MONTH)
      return new QuarterDateFormat("'Q?'-MMM", locale);
    else if (timescale == Timescale.YEAR_MONTH)
      return new SimpleDateFormat("MMM", locale);
    else if (timescale == Timescale.YEAR_QUARTER)
      return new QuarterDateFormat("'Q?'", locale);

    return null;
  }

  /**
   * Strips every 'y', then trims one non-letter character from each end. Example: 'dd/MM/yyyy'
   * becomes 'dd/MM/' and then 'dd/MM'; 'yyyy-MM-dd' becomes '-MM-dd' and then 'MM-dd'. Only one
   * character is trimmed per end.
   */
  protected static String removeYearFromDateFormat(String pattern)
  {
    String patternNoYear = pattern.replace("y", "");
    if (!Character.isLetter(patternNoYear.charAt(patternNoYear.length() - 1)))
    {
      patternNoYear = patternNoYear
        .substring(0, patternNoYear.length() - 1);
    }

    if (!Character.isLetter(patternNoYear.charAt(0)))
    {
      patternNoYear = patternNoYear.substring(1, patternNoYear.length());
    }
    return patternNoYear;
  }

  @Override
  public Class<?> getColumnClass(int column)
  {
    if(column == 0)
      return String.class;
    else
      return Number.class;
  }
  
  public void setAllocationLimits(Map<Date,Double> allocationLimits)
  {
    m_allocationLimits = allocationLimits;
  }

  public void setLimits(Map<Date,Double> limits)
  {
    m_limits = limits;
  }

  /**
   * Returns the row just after the data rows, or -1 when no limits are set; -1 never matches a
   * real row index.
   */
  public int getLimitRowNum()
  {
    if(m_limits != null)
      return m_dataPoints.size() + 1;
    else
      return -1;
  }

  /**
   * The allocation-limit row comes after the limit row when both maps are set, and otherwise takes
   * its place right after the data rows. Example: with 3 data rows it is row 5 or row 4, and -1
   * without allocation limits.
   */
  public int getAllocationLimitRowNum()
  {
    if(m_allocationLimits != null)
    {
      if (m_limits != null)
      {
        return m_dataPoints.size() + 2;
      }
      else
      {
      return m_dataPoints.size() + 1;
      }
    }
    else
      return -1;

  }
}
