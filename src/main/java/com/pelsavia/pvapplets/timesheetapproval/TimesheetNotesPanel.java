/*
 * Shows a dialog for reading a timesheet's notes history and adding new notes to the top of it.
 * showTimesheetNoteDialog builds the dialog and its text areas on first use, reloads the history
 * from the timesheet each time, and disables the timesheet list's custom tooltip while the dialog
 * is open. The add button runs doAdd, which stamps the text with the date and user through
 * getNewNoteText, shows the result, queues the store update on the container and writes the note
 * back to the timesheet. Closing by the button or by the window re-enables the tooltip.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.DialogSectionHeaderPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * TimesheetNotesPanel
 * 
 * Provides the view which displays the timesheet notes from the 
 * TimeSheet.TimeSheetNotes field. 
 */
public class TimesheetNotesPanel {

	private static final long serialVersionUID = -2771423073250505472L;
	private static final String MESSAGE_SEPARATOR = "\n\n";

	private JPanel m_panel;
	private JDialog m_dialog;
	/**
	 * Both text areas are created by createNoteArea, so they stay null until the dialog has been
	 * shown once.
	 */
	protected JTextArea m_noteText;
	protected JTextArea m_addNoteText;
	private final Timesheet m_timesheet;
	private final StringLocalizer m_localizer;
	private final TimesheetApprovalContext m_context;

	public TimesheetNotesPanel(TimesheetApprovalContext context, Timesheet timesheet) {
		m_timesheet = timesheet;
		m_localizer = context.getLocalizer();
		m_context = context;
	}

	/**
	 * Stacks the add-note section above a ten-pixel gap and the read-only history section, and
	 * wires the add button to doAdd.
	 */
	private JPanel createNoteArea() {
		JPanel notePanel = new JPanel();
		JPanel addNotePanel = new JPanel(new BorderLayout());
		JPanel addNoteSubPanel = new JPanel(new BorderLayout());
		JPanel noteHistoryPanel = new JPanel(new BorderLayout());

		JPanel addNoteButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		m_noteText = new JTextArea();
		m_noteText.setEditable(false);
		m_noteText.setWrapStyleWord(true);
		m_addNoteText = new JTextArea();

		JScrollPane textScrollPane = new JScrollPane(m_noteText);
		JScrollPane addTextScrollPane = new JScrollPane(m_addNoteText);
		AbstractButton addNoteButton = ButtonFactory.getPrimaveraButton();

		Border textAreaBorder = BorderFactory.createLineBorder(Color.BLACK, 1);

		textScrollPane.setPreferredSize(new Dimension(500, 200));
		addTextScrollPane.setPreferredSize(new Dimension(500, 75));

		addTextScrollPane.setBorder(textAreaBorder);
		textScrollPane.setBorder(textAreaBorder);

		notePanel.setLayout(new BoxLayout(notePanel, BoxLayout.Y_AXIS));		
		notePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED),
				BorderFactory.createEmptyBorder(10, 10, 10, 10)));

		addNoteButton.setText(m_localizer.getLocalString("tsa.notes.addnote"));
		addNoteButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doAdd();
			}
		});
		m_addNoteText.setWrapStyleWord(true);

		addNoteButtonPanel.add(addNoteButton);

		addNotePanel.add(new DialogSectionHeaderPanel(m_localizer.getLocalString("tsa.notes.add.header")), BorderLayout.NORTH);
		addNoteSubPanel.add(addTextScrollPane, BorderLayout.CENTER);
		addNoteSubPanel.add(addNoteButtonPanel, BorderLayout.SOUTH);

		addNotePanel.add(addNoteSubPanel, BorderLayout.CENTER);

		notePanel.add(addNotePanel);

		notePanel.add(Box.createVerticalStrut(10));

		noteHistoryPanel.add(new DialogSectionHeaderPanel(m_localizer.getLocalString("tsa.notes.exisiting.header")), BorderLayout.NORTH);
		noteHistoryPanel.add(textScrollPane, BorderLayout.CENTER);

		notePanel.add(noteHistoryPanel);

		return notePanel;
	}

	public void showTimesheetNoteDialog(JComponent parentComponent) {

		try {

			String title = m_localizer.getFormattedLocalString("tsa.notes.title", new Object[]{m_timesheet.getResourceName()});
			// The dialog is built only while m_dialog is null. The close button clears it, so the
			// next call rebuilds every component, while closing by the window frame keeps the
			// disposed dialog for reuse.
			if (m_dialog == null) {

				m_panel = new JPanel(new BorderLayout(5, 5));
				JPanel closeButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

				// The option pane only creates the dialog; its content pane is replaced by m_panel
				// below.
				JOptionPane pane = new JOptionPane(title);

				m_dialog = pane.createDialog(parentComponent, title);

				// make sure we set the table tooltip to enabled if the window is closed
				m_dialog.addWindowListener(new WindowAdapter() {					
					public void windowClosing(WindowEvent e) {
						m_context.getContainer().m_timesheetList.m_customToolTip.setDisabled(false);
					}
				});

				AbstractButton closeButton = ButtonFactory.getPrimaveraButton();
				closeButton.setText(m_localizer.getLocalString("tsa.notes.close"));
				closeButtonPanel.add(closeButton);
				closeButton.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						m_dialog.dispose();
						// Clearing the reference makes the next showTimesheetNoteDialog build a
						// fresh dialog and fresh text areas.
						m_dialog = null;
						m_context.getContainer().m_timesheetList.m_customToolTip.setDisabled(false);
					}

				});

				m_panel.add(createNoteArea(), BorderLayout.CENTER);
				m_panel.add(closeButtonPanel, BorderLayout.SOUTH);
			}

			// disable the table tooltip
			m_context.getContainer().m_timesheetList.m_customToolTip.setDisabled(true);

			// The history is reloaded from the timesheet on every show, so notes added earlier
			// appear because doAdd wrote them back.
			m_noteText.setText(m_timesheet.getTimeSheetNotes());
			m_noteText.setCaretPosition(0);
			m_dialog.setResizable(true);

			m_dialog.setContentPane(m_panel);

			m_dialog.pack();

			m_dialog.setLocationRelativeTo(m_dialog.getParent());

			m_dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

			m_dialog.setVisible(true);

			m_addNoteText.grabFocus();

		} catch (Exception e) {
			// Any exception while building or showing the dialog is printed and not rethrown.
			e.printStackTrace();
		}

	}

	private void doAdd() {
		try {
			// Input is trimmed, and whitespace-only text is ignored without touching the history.
			String s = m_addNoteText.getText().trim();

			if (s.length() > 0) {
				// The note's author is the first User business object in the container's data
				// store.
				User user = m_context.getContainer().m_dataStore.getBusinessObjects(User.class).iterator().next();
				String dateFormatString = m_context.getSession().getFormatter().getDateAndTimeFormatString();
				String userName = user.getUserName();
				String newNote = getNewNoteText(s, m_noteText.getText(), new Date(), dateFormatString, userName);
				m_noteText.setText(newNote);
				// The store update is queued on the container, which tells the user if it fails;
				// the text area and the local timesheet copy show the new note at once.
				m_context.getContainer().updateTimesheetNotes(m_timesheet.getResourceId(), m_timesheet.getTimeSheetId(), newNote);

				// reset so that we can add another note
				m_noteText.setCaretPosition(0);
				m_addNoteText.setText("");

				// Writing the note back to the timesheet lets the next showTimesheetNoteDialog
				// reload it.
				m_timesheet.setTimeSheetNotes(newNote);

			}
		} catch (PhoenixException e) {
			e.printStackTrace();
		}
	}	
	
	
	/**
	 * Builds a header from the date, formatted with the given SimpleDateFormat pattern, and the
	 * user name, then adds the new text, a blank line and the existing history, so the newest note
	 * always comes first. Example: text Fix hours, existing old and user approver give the
	 * formatted date, then ': approver' and a newline, then Fix hours, two newlines and old. Empty
	 * existing text leaves the note ending in the separator.
	 */
	protected String getNewNoteText(String newText, String existingText, Date date, String dateFormat, String username) {
		StringBuilder newNote = new StringBuilder();

		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		newNote.append(formatter.format(date));
		newNote.append(": ");
		newNote.append(username);
		newNote.append("\n");
		newNote.append(newText);
		newNote.append(MESSAGE_SEPARATOR);		
		newNote.append(existingText);

		return newNote.toString();
	}

}
