package com.pelsavia.pvapplets.common.print;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Helpers shared by the print preview and printable documents.
 */
public class PrintUtil
{
    /** Escapes text for an HTML label; line breaks become <br>. */
    public static String convertToHTML(String text)
    {
        if (text == null)
            return "";
        // The "&" is replaced first so the ampersands in the entities added after it are not
        // escaped again. "\r\n" goes before "\n" so a CRLF gives one <br>, not a carriage return
        // followed by <br>.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /** Header or footer text as an HTML label, with each [name] replaced by that field's value. */
    public static String calcHeaderFooterText(String text, Map<String, PredefinedField> predefinedFieldMap)
    {
        String html = convertToHTML(text);
        if (predefinedFieldMap != null)
        {
            for (PredefinedField field : predefinedFieldMap.values())
            {
                // Field values are escaped like the text around them, so their characters print
                // literally and are not read as markup.
                html = html.replace("[" + field.getName() + "]", convertToHTML(field.getValue()));
            }
        }
        return "<html>" + html + "</html>";
    }

    /**
     * Gives the left and right sections a third of the panel's width each, so the centre section
     * stays centred whatever the text lengths.
     */
    public static void adjustHeaderFooterPreviewPanel(JComponent panel, JLabel left, JLabel center, JLabel right)
    {
        Insets insets = panel.getInsets();
        // Four units are kept back before the width is split in three. For example, a 304 wide
        // panel without insets gives 100 per section. A panel not yet laid out gives 0 rather than
        // a negative width.
        int third = Math.max(0, (panel.getWidth() - insets.left - insets.right - 4) / 3);
        int height = 0;
        for (JLabel label : new JLabel[] { left, center, right })
        {
            // Clearing the preferred size makes getPreferredSize measure the text again instead of
            // returning the size set on an earlier call.
            label.setPreferredSize(null);
            height = Math.max(height, label.getPreferredSize().height);
        }
        left.setPreferredSize(new Dimension(third, height));
        center.setPreferredSize(new Dimension(third, height));
        right.setPreferredSize(new Dimension(third, height));
        panel.revalidate();
        panel.doLayout();
    }

    /** Fits the page's imageable area to what the default printer can print. */
    public static void adjustPageMargins(PageFormat pf)
    {
        // Only the paper is copied back, so pf stays the same object that its holders compare by
        // reference.
        pf.setPaper(PrinterJob.getPrinterJob().validatePage(pf).getPaper());
    }

    /** The area of the header cells fromCol to toCol (inclusive). */
    public static Rectangle calcTableHeaderRect(JTableHeader tableHeader, int fromCol, int toCol)
    {
        return tableHeader.getHeaderRect(fromCol).union(tableHeader.getHeaderRect(toCol));
    }

    /** The area of the cells from (fromRow, fromCol) to (toRow, toCol) (inclusive). */
    public static Rectangle calcTableRect(JTable table, int fromRow, int fromCol, int toRow, int toCol)
    {
        return table.getCellRect(fromRow, fromCol, true).union(table.getCellRect(toRow, toCol, true));
    }

    public static int getTableWidth(JTable table)
    {
        // A table without columns gives a toCol of -1, so the sum is 0.
        return getTableWidth(table, 0, table.getColumnCount() - 1);
    }

    /** Total width of the columns fromCol to toCol (inclusive). */
    public static int getTableWidth(JTable table, int fromCol, int toCol)
    {
        TableColumnModel columns = table.getColumnModel();
        int width = 0;
        // Both ends are inclusive, and a fromCol past toCol gives 0.
        for (int i = fromCol; i <= toCol; i++)
            width += columns.getColumn(i).getWidth();
        return width;
    }
}
