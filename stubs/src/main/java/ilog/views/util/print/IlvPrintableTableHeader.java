// Stand-in for ILOG JViews (not served by any registry): a table header printed into an area.
package ilog.views.util.print;

import java.awt.Component;
import java.awt.Rectangle;
import javax.swing.table.JTableHeader;

public class IlvPrintableTableHeader extends IlvPrintableComponent {
    private final JTableHeader header;
    private final int firstColumn, lastColumn;
    public IlvPrintableTableHeader(JTableHeader header, IlvUnit.Rectangle area, int firstColumn, int lastColumn) { super(area); this.header = header; this.firstColumn = firstColumn; this.lastColumn = lastColumn; }
    protected Component getComponent() { return header; }
    protected Rectangle getSource() { return new Rectangle(0, 0, header.getWidth(), header.getHeight()); }
}
