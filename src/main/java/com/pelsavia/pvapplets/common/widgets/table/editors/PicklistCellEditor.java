/*
 * Edits a cell through a label showing its current value and a "..." button that opens a modal
 * pick dialog for the column's field; a pick becomes the editor value and stops editing, while
 * closing without one cancels. Delete or Backspace on the panel clears the value to an empty
 * string. The table's model has to be a BOTableModel and the picked value an ObjectIdType, since
 * the listener and setCellValue cast to them.
 */
package com.pelsavia.pvapplets.common.widgets.table.editors;

import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Properties;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class PicklistCellEditor extends AbstractCellEditor implements TableCellEditor
{

	private static final long serialVersionUID = -3874060570909573285L;
	protected Object m_editorValue;
	protected JLabel m_label;
	protected final StringLocalizer m_localizer;
	protected final Properties m_properties;

	public PicklistCellEditor(StringLocalizer localizer, Properties properties)
	{
		this.m_properties = properties;
		this.m_localizer = localizer;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Component getTableCellEditorComponent(final JTable table, 
			                                    Object value,
			                                    boolean isSelected,
			                                    final int row, 
			                                    final int column)
	{
		// A fresh panel, label and button are built on every call, so m_label always belongs to
		// the latest edit; the shown text is HTML-decoded.
		m_editorValue = value;
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		
		String editorValue = m_editorValue == null ? "" : m_editorValue.toString();
		editorValue = EncodingUtil.decodeHTML(editorValue);
		
		m_label = new JLabel(editorValue);
		p.add(m_label, BorderLayout.CENTER);	
		
		JButton edit = new JButton("...");
		p.add(edit, BorderLayout.EAST);	
		
		// Set up the listener.
		ActionListener al = getActionListener(table, row, column, p);
		edit.addActionListener(al);
		
		// Allow the delete and backspace keys to clear out the cell.
		p.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				int keyCode = e.getKeyCode();
				if(keyCode == KeyEvent.VK_DELETE || keyCode == KeyEvent.VK_BACK_SPACE) {
					// Consuming the key keeps it from other listeners, and the empty string, not
					// null, becomes the editor value.
					e.consume();
					m_editorValue = "";
					m_label.setText("");
					fireEditingStopped();					
				}
			}			
		});
		
		p.setEnabled(true);
		return p;

	}

	@Override
	public Object getCellEditorValue()
	{
		// Returns the original cell value, an empty string after Delete or Backspace, or the
		// picked object.
		return this.m_editorValue;
	}

	/**
	 * A remote data store to be used for the picklist.  Override to implement custom behavior.
	 * @return
	 */
	@SuppressWarnings("unused")
	protected RemoteDataStore getRemoteDataStore(final JTable table, final int row, final int column) 
	{
		// Each call builds a new DefaultRemoteDataStore; overrides get the table and cell
		// position.
		return new DefaultRemoteDataStore();
	}
	
	/**
	 * Returns an action listener for to listen for when the user hits the edit button.
	 * @return
	 */
	protected ActionListener getActionListener(final JTable table, final int row, final int column, final JPanel p)
	{
		ActionListener al = new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				BOTableModel model = (BOTableModel) table.getModel();
				// column is a view index and is converted to the model index, while row is passed
				// on unchanged; the model gives the same field for every row.
				int modelColIndex = table.convertColumnIndexToModel(column);
				String fieldName = model.getColumnFieldName(modelColIndex, row);
				RemoteDataStore rds = getRemoteDataStore(table, row, column);

				PickDialog pd = PickDialogFactory.getDialogForType(table, 
																   fieldName, 
																   fieldName, 
																   m_properties, 
																   rds, 
																   m_localizer, 
																   p);
				pd.setModal(true);
				pd.setDisposeOnOk(true);
				Point pt = p.getLocationOnScreen();

				// Set up the location.
				Point botPt = new Point(pt);
				botPt.y += pd.getHeight();
				botPt.x += pd.getWidth();

				// Keep the dialog on screen
				Toolkit tk = p.getToolkit();
				Dimension screenDim = tk.getScreenSize();
				// The dialog starts at the panel's top-left on screen and shifts to keep its far
				// corner on screen: at y 900 with height 300 on a 1080-pixel screen, the overflow
				// of 120 plus a margin of 30 moves it up to 750; at x 1700 with width 400 on a
				// 1920-pixel screen, it moves left by 180 to 1520.
				if(botPt.y > screenDim.height) {
					pt.y -= (botPt.y - screenDim.height) + 30;
				}
				if(botPt.x > screenDim.width) {
					pt.x -= (botPt.x - screenDim.width);
				}

				pd.setLocation(pt);
				// The dialog is modal, so setVisible blocks until it closes and getValue then
				// reads the choice; null means nothing was picked.
				pd.setVisible(true);
				m_editorValue = pd.getValue();
				if(m_editorValue != null) {
					setCellValue(table, row, modelColIndex);
				} else {
					fireEditingCanceled();
				}
			}			
		};
		return al;
	}

	/**
	 * Shows the picked value in the label and fires editing stopped.
	 */
	protected void setCellValue(JTable table, final int row, final int column) 
	{		
		// The cast needs the picked value to be an ObjectIdType; its getValue text, HTML-decoded,
		// is shown.
		String text = EncodingUtil.decodeHTML(((ObjectIdType) m_editorValue).getValue());
		m_label.setText(text);
		fireEditingStopped();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean isCellEditable(EventObject e) {
        if (e instanceof MouseEvent) {
            // Mouse edits start only on exactly two clicks; keyboard and other events start
            // editing at once.
            return ((MouseEvent)e).getClickCount() == 2;
        }
        return true;
    }
}
