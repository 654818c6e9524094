/*
 * A table cell editor for note cells that keeps the cell's formatted HTML value but gives the
 * picklist only its raw text. The action listener it hands to the superclass opens a note editor
 * dialog seeded with the row's note and topic, placed so it stays on screen. Because the editor
 * registers itself as the dialog's listener, notebookChanged receives the edited note, stores it
 * and stops editing. m_formattedContents is shared by getTableCellEditorComponent, notebookChanged
 * and getCellEditorValue, so the table gets the HTML back, not the raw text shown.
 */
package com.pelsavia.pvapplets.activities.widgets.table.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.HTMLUtils;
import com.pelsavia.pvapplets.activities.NotebookListener;
import com.pelsavia.pvapplets.activities.dialogs.ActivityNotebookEditor;
import com.pelsavia.pvapplets.activities.model.ActivityNotebookTableModel;
import com.pelsavia.pvapplets.common.widgets.table.editors.PicklistCellEditor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Properties;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class NotebookPicklistEditor extends PicklistCellEditor
    implements
      NotebookListener,
      TableCellEditor
{

  static final long serialVersionUID = -1891539693374130390L;

  ////////// BEGIN PRIVATE DATA MEMBERS ////////////////////////////////////////////////////
  private String m_formattedContents;
  /**
   * Key used both to read the note text from the row's business object and to pick the edited note
   * out of the map passed to notebookChanged.
   */
  private String m_noteFieldName;
  /**
   * Read only when the dialog is opened; the topic is not taken back from notebookChanged.
   */
  private String m_topicFieldName;

  //////////BEGIN CONSTRUCTORS //////////////////////////////////////////////////////////////
  public NotebookPicklistEditor(StringLocalizer localizer,
      Properties properties, String noteFieldName, String topicFieldName)
  {
    super(localizer, properties);
    m_noteFieldName = noteFieldName;
    m_topicFieldName = topicFieldName;
  }

  //////// BEGIN PRIVATE METHODS ////////////////////////////////////////////////////
  protected ActionListener getActionListener(final JTable table,
      final int row, final int column, final JPanel p)
  {
    // A new listener is built per call and captures this table, row, column and panel, so the
    // dialog opens for the cell that was being edited when the listener was made.
    ActionListener al = new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent event)
      {
        // Start the editor
        openEditor(table, row, column, p);
      }
    };
    return al;
  }

  /**
   * Keeps the formatted (HTML) contents and hands only the raw text to the
   * super class editor.
   * 
   */
  @Override
  public Component getTableCellEditorComponent(JTable table, Object value,
      boolean isSelected, int row, int column)
  {
    String raw = ""; //$NON-NLS-1$
    // Reset first so a null value cannot leave the previous cell's HTML behind for
    // getCellEditorValue to return.
    m_formattedContents = "";//$NON-NLS-1$
    if (value != null)
    {
      m_formattedContents = value.toString();
      // Only the stripped text reaches the superclass editor; the HTML is kept aside as the value
      // to hand back.
      raw = HTMLUtils.getRawTextFromHTMLString(m_formattedContents);
    }
    return super.getTableCellEditorComponent(table, raw, isSelected, row,
        column);
  }

  private void openEditor(JTable table, int row, int column, JPanel p)
  {
    // Get the note of the edited row
    ActivityNotebookTableModel model = (ActivityNotebookTableModel) table
        .getModel();

    BusinessObject note = model.getTableRow(row)
        .getBusinessObject();

    String contents;
    String topic;
    try
    {
      contents = note.getRawString(m_noteFieldName);
      topic = note.getRawString(m_topicFieldName);
    }
    catch (PhoenixException pe)
    {
      contents = ""; //$NON-NLS-1$
      topic = ""; //$NON-NLS-1$
    }

    ActivityNotebookEditor editor = new ActivityNotebookEditor(
        m_localizer, contents, topic);

    // Without this registration notebookChanged is never called and the edit would never be
    // stored.
    editor.addNotebookListener(this);

    // Find the ideal start point for the popup window
    Point pt = p.getLocationOnScreen();
    // Bottom-right corner the dialog would have if its top-left sat at the panel's screen
    // position.
    Point botPt = new Point(pt);
    botPt.y += editor.getHeight();
    botPt.x += editor.getWidth();

    Toolkit tk = p.getToolkit();
    Dimension screenDim = tk.getScreenSize();

    // Example: panel at y 700, dialog height 400, screen height 1000 gives bottom 1100, so y
    // becomes 700 - (100 + 30) = 570; the extra 30 is added only vertically.
    if (botPt.y > screenDim.height)
      pt.y -= (botPt.y - screenDim.height) + 30;

    // The horizontal shift has no margin, so an overflowing dialog ends exactly at the screen's
    // right edge.
    if (botPt.x > screenDim.width)
      pt.x -= (botPt.x - screenDim.width);

    editor.setLocation(pt);

    // Display Notebook editor
    editor.setVisible(true);
  }

  //////// BEGIN PUBLIC METHODS ////////////////////////////////////////////////////
  /**
   * Stores the changed notebook contents and stops editing.
   * 
   */
  @Override
  public void notebookChanged(Map<String, Object> data)
  {
    m_formattedContents = (String) data.get(m_noteFieldName);
    // The raw text goes into the superclass edit value while the HTML stays in
    // m_formattedContents.
    m_editorValue = HTMLUtils
        .getRawTextFromHTMLString(m_formattedContents);
    // Stopping editing makes the table read getCellEditorValue, which returns the HTML just
    // stored.
    fireEditingStopped();
  }

  /**
   * Return the editor's current edit value.
   * @return The formatted notebook contents.
   */
  @Override
  public Object getCellEditorValue()
  {
    return m_formattedContents;
  }

}
