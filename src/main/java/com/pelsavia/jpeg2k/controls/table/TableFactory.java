package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.controls.IconProvider;
import com.pelsavia.jpeg2k.controls.SortableTable;

import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/** Creates and sets up the sortable tables of the client. */
public final class TableFactory {
  private TableFactory() {
  }

  /** handler: an IconProvider gives the first column its icons, a MouseListener gets the table's mouse events. */
  public static SortableTable createTable(TableModel model, Object handler, TabId id) {
    // The handler may be an IconProvider, a MouseListener, both or neither. A null handler matches
    // neither check, so the table gets only the common setup from configure.
    SortableTable t = new SortableTable(model, id);
    configure(t);
    if (handler instanceof IconProvider) t.getColumnModel().getColumn(0).setCellRenderer(new FirstColumnRenderer((IconProvider) handler));
    if (handler instanceof MouseListener) t.addMouseListener((MouseListener) handler);
    return t;
  }

  /** Gives the first column the icons of another provider. */
  public static void updateIconProvider(JTable t, IconProvider icons) {
    // A table with no columns is left as it is, since column 0 does not exist.
    if (t.getColumnCount() > 0) t.getColumnModel().getColumn(0).setCellRenderer(new FirstColumnRenderer(icons));
  }

  /**
   * Common setup: one row selected at a time and a fixed column order. Resizing a column takes
   * width from the columns after it, and Tab leaves the table.
   */
  public static void configure(JTable t) {
    t.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    t.getTableHeader().setReorderingAllowed(false);
    t.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    TableHelper.install(t);
  }

  /** Puts the renderers on the columns after the first, and the header renderer on the first. */
  public static void prepare(JTable t, List renderers, TableCellRenderer header) {
    // Renderer i goes on column i + 1, and renderers without a matching column are ignored. For
    // example, 3 columns and 5 renderers set columns 1 and 2 only.
    for (int i = 0; i < renderers.size() && i + 1 < t.getColumnCount(); i++)
      t.getColumnModel().getColumn(i + 1).setCellRenderer((TableCellRenderer) renderers.get(i));
    if (header != null && t.getColumnCount() > 0) t.getColumnModel().getColumn(0).setHeaderRenderer(header);
  }

  /** Puts the renderers on the columns in order; the icon provider, if any, goes on the first. */
  public static void installRenderers(JTable t, List renderers, IconProvider icons) {
    for (int i = 0; renderers != null && i < renderers.size() && i < t.getColumnCount(); i++)
      t.getColumnModel().getColumn(i).setCellRenderer((TableCellRenderer) renderers.get(i));
    // This runs after the loop, so the icon renderer replaces whatever the list put on column 0.
    if (icons != null && t.getColumnCount() > 0) t.getColumnModel().getColumn(0).setCellRenderer(new FirstColumnRenderer(icons));
  }
}
