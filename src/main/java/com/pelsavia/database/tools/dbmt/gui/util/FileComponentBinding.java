package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.dbmt.xml.util.actions.FileTypeDef;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * A ComponentBinding that contains a swing JTextField and a swing button
 * with an "..." that opens up a JFileChooser.  This is for use with FileTypeDefs.
 */
public class FileComponentBinding extends ComponentBinding {
	private JPanel m_panel = new JPanel();
	private JTextField m_text = new JTextField();
	private JButton m_button;

	public FileComponentBinding(InteractorData ieData, String field) {
		super(ieData, field);
		
		// Initialize the FileDialog System on a separate thread.
		Thread t = new Thread(new Runnable() {
			public void run() {
				FileDialogUtil.inst();
			}
		});
		t.start();

		//Create a button next to the JTextField to access a file chooser
		FileSelectAction action = new FileSelectAction(ieData.getDataPath() + "." + field);
		m_button = new JButton(action);
		//Stack the two components in a BorderLayout
		JPanel editPanel = new JPanel();
		editPanel.setLayout(new java.awt.BorderLayout());
		editPanel.add(m_text, 	BorderLayout.CENTER);
		editPanel.add(m_button, BorderLayout.EAST);
		m_panel.setLayout(new BorderLayout());
		m_panel.add(editPanel, BorderLayout.NORTH);
		//Create a text area listener to select the contents of text when first focused
		m_text.addFocusListener(new SelectAllTextFocusListener(m_text));
		// Pressing Enter in the text field also opens the chooser.
		m_text.setAction(action);
		//Setup the button
		m_button.setBorder((javax.swing.border.Border)UIManager.getDefaults().get("WizardButton.border"));
		m_button.setBackground((java.awt.Color)UIManager.getDefaults().get("WizardButton.background"));
		m_button.setMnemonic(ieData.getMnemonic(field));
	}
	
	public void addChangeListener(ValueChangedListener listener) {
		final ValueChangedListener lListener = listener;
		m_text.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent c) {
				lListener.onValueChanged(getFieldId());
			}
		});
	}
	
	public String getComponentData() {
		return m_text.getText();
	}

	public JComponent[] getComponents() {
		return new JComponent[] { m_panel };
	}

	public void setComponentData(String file) {
		m_text.setText(file);
	}
	
	/**
	 * Overridden because getComponents returns only the panel, and disabling that would not
	 * disable its children.
	 */
	public void setEnabled(boolean enabled) {
		m_text.setEnabled(enabled);
		m_button.setEnabled(enabled);
	}

	public int getFileSelectionMode() {
		FileTypeDef fte = (FileTypeDef)this.getData().getDef().getTypeDef(this.getFieldId());
		// Reads the type def afresh on each call; anything other than FILE or DIRECTORY allows
		// both.
		if(fte.getSelectable() == FileTypeDef.SelectableObject.FILE)
			return JFileChooser.FILES_ONLY;
		
		if(fte.getSelectable() == FileTypeDef.SelectableObject.DIRECTORY)
			return JFileChooser.DIRECTORIES_ONLY;
		
		return JFileChooser.FILES_AND_DIRECTORIES;
	}

	private class FileSelectAction extends AbstractAction {
		private static final long serialVersionUID = 6157856779047724131L;
		private String m_fieldPath;
		
		public FileSelectAction(String path) {
			super("...");
			m_fieldPath = path;
		}

		public void actionPerformed(ActionEvent e) {
			m_panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			try {
				JFileChooser jfc = new JFileChooser();
				//Set selection mode based upon the datatype value in the interactor data
				jfc.setFileSelectionMode(getFileSelectionMode());
				jfc.setMultiSelectionEnabled(false);
				jfc.setCurrentDirectory(FileDialogUtil.getMostRecentDirectory(m_fieldPath));
				
				// After an error message, processing continues to getSelectedFile; cancel and
				// close return without changing the text.
				switch (jfc.showOpenDialog(m_panel)) {
					case JFileChooser.ERROR_OPTION:
						JOptionPane.showMessageDialog(m_panel, "An error occured");
						break;
						
					case JFileChooser.APPROVE_OPTION:
						break;
						
					default:
						return;
				}
				
				//Get the chosen file from the view
				File chosen = jfc.getSelectedFile();
				
				//Ensure the file is valid ... not a dir when only files are selectable, and existant
				if((chosen.isDirectory() && jfc.getFileSelectionMode() == JFileChooser.FILES_ONLY) || !chosen.exists()) {
					JOptionPane.showMessageDialog(m_panel,
						StringLocalizer.get("dbmt.action.error.invalidlicensefile", new String[] {chosen.getPath()}),
						StringLocalizer.get("dbmt.action.error.invalidlicensefile.title"),
						JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				m_panel.setCursor(Cursor.getDefaultCursor());
				m_text.setText(chosen.getAbsolutePath());

				// Records the parent directory of a file, so the next chooser opens there.
				FileDialogUtil.setMostRecentDirectory(m_fieldPath, chosen);				
			} finally {
				// Reset back to normal
				m_panel.setCursor(Cursor.getDefaultCursor());
			}
		}
	}
}
