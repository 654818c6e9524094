/*
 * Tree table model over GridRow whose column count, classes and names are supplied by the caller
 * rather than derived here. The static layout constants place 55 period columns after the
 * user-selected leading columns.
 */
package com.pelsavia.pvapplets.rsrcplanning.model;

import com.jidesoft.grid.TreeTableModel;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;

import java.util.List;

public class RsrcPlanModel extends TreeTableModel<GridRow>
{

  private static final long serialVersionUID = -2128300877517107613L;

  /**
   * Read once, when the class is initialized, so the factory instance must already exist and later
   * changes to the selection are not seen.
   */
  public static final int PER1_COLUMN = RsrcPlanApplicationFactory.getInstance().getSelectedColumnCount();

  public final static int SPREADSTART_CELLINDEX = PER1_COLUMN;

  public final static int[] PER_COLUMNS = new int[55];

  /**
   * For example, 3 selected columns put the first period at index 3 and give 58 columns in all.
   */
  public final static int NO_OF_COLUMNS = 55 + PER1_COLUMN;

  private final int m_columns;
  private final Class<?>[] m_columnClz;
  private final String[] m_columnNames;

  public RsrcPlanModel(int columns, Class<?>[] columnClz, String[] columnNames, List<GridRow> rows)
  {
    super(rows);
    this.m_columns = columns;
    this.m_columnClz = columnClz;
    this.m_columnNames = columnNames;
  }

  @Override
  public int getColumnCount()
  {
    return m_columns;
  }

  @Override
  public Class<?> getColumnClass(int columnIndex)
  {
    // The array needs an entry for every index below the column count.
    return m_columnClz[columnIndex];
  }

  @Override
  public String getColumnName(int column)
  {
    return m_columnNames[column];
  }

}
