// Stand-in for ILOG JViews (not served by any registry): the rows of a table from a first row and column, printed into an area.
package ilog.views.util.print;

import java.awt.Component;
import java.awt.Rectangle;
import javax.swing.JTable;

public class IlvPrintableTable extends IlvPrintableComponent {
    private final JTable table;
    private final int firstColumn, firstRow, lastColumn;
    public IlvPrintableTable(JTable table, IlvUnit.Rectangle area, int firstColumn, int firstRow, int lastColumn) { super(area); this.table = table; this.firstColumn = firstColumn; this.firstRow = firstRow; this.lastColumn = lastColumn; }
    protected Component getComponent() { return table; }
    protected Rectangle getSource() {
        if (table.getRowCount() == 0) return new Rectangle();
        Rectangle r = table.getCellRect(Math.min(firstRow, table.getRowCount() - 1), Math.min(firstColumn, Math.max(0, table.getColumnCount() - 1)), true);
        return new Rectangle(r.x, r.y, table.getWidth() - r.x, (int) Math.round(getArea().getHeight()));
    }
}
