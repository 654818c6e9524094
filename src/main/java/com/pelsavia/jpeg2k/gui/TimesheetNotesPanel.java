/*
 * Shows a timesheet's notes history in a read-only HTML pane above an editable area where a new
 * note is typed, inside a dialog with Help, Add and Close buttons. Construction builds the layout,
 * and applyMessages localizes the controls and may fetch the notes through ServiceLocator.
 * setTimeSheetNotes and refreshNotes then pass the stored text to setHistoryText, which renders it
 * as HTML or as escaped plain text. Adding a note puts a stamped entry at the top of notesText,
 * sets dirty and calls saveNotes, which writes through the service and reports to the
 * NotesCallback. Closing through confirmAndClose offers to add any typed text first, and history
 * hyperlinks either open a URL or ask the callback for high-bandwidth mode.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.WindowId;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.gui.actions.NotesCallback;
import com.pelsavia.jpeg2k.gui.model.FocusKeys;
import com.pelsavia.jpeg2k.support.DateFormatter;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.pr.common.ProgressReporterService;
import com.pelsavia.pr.common.dataif.IDrTimesheetNotes;
import com.pelsavia.pr.common.dataif.IDrTimesheetPeriod;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;

public final class TimesheetNotesPanel extends PMDialogPanel
{
	private static final long	serialVersionUID	= 8550291212319500885L;
	/**
	 * Full history as last shown or saved; addNote builds on it and saveNotes sends it, so it must
	 * stay trimmed and never null.
	 */
	private String						notesText			= "";
	/**
	 * Set only by addNote and cleared by saveNotes, so a save happens at most once per added note.
	 */
	private boolean					dirty					= false;
	String										title;
	/**
	 * Receives onNotesEmpty, onNotesSaved and onHighBandwidthRequested; the code calls it without
	 * a null check.
	 */
	NotesCallback							callback				= null;
	/**
	 * Stays null until setTimeSheetNotes runs or applyMessages loads it for the current period;
	 * refreshNotes and saveNotes both branch on it.
	 */
	private IDrTimesheetNotes	timesheetNotes		= null;
	private JSplitPane				splitPane				= new JSplitPane();
	private JPanel						topPanel				= new JPanel();
	private JLabel						historyLabel		= new JLabel();
	private JScrollPane				historyScroll		= new JScrollPane();
	JEditorPane								historyPane			= new JEditorPane();
	// setContentType("text/html") is called below.
	private JPanel						newNotesPanel		= new JPanel();
	private JLabel						newNotesLabel		= new JLabel();
	private JScrollPane				newNotesScroll	= new JScrollPane();
	JTextPane									newNotesArea		= new JTextPane();
	private JPanel						buttonPanel			= new JPanel();
	private JButton						helpButton			= new JButton();
	private JButton						addButton			= new JButton(new AddNoteAction(this));
	private JButton						closeButton			= new JButton(new CloseAction(this));

	/**
	 * Setup order matters: setupButtons sets fixed English button text first, and applyMessages
	 * then replaces it with localized text and icons.
	 */
	public TimesheetNotesPanel()
	{
		setLayout(new BorderLayout());
		splitPane.setDividerSize(3);
		splitPane.setOpaque(true);
		splitPane.setResizeWeight(0.5);
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		add(splitPane, BorderLayout.CENTER);
		// Size the split pane from the current font.
		Font f = getFont();
		FontMetrics fm = getFontMetrics(f);
		int fontHeight = fm.getHeight();
		int charWidth = fm.charWidth('W');
		// Set default size
		splitPane.setPreferredSize(new Dimension(35 * charWidth, 20 * fontHeight));

		topPanel.setLayout(new BorderLayout(0, 0));
		topPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		splitPane.setTopComponent(topPanel);
		topPanel.add(historyLabel, BorderLayout.NORTH);
		historyScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		historyScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		historyScroll.setOpaque(true);
		topPanel.add(historyScroll, BorderLayout.CENTER);
		historyScroll.setViewportView(historyPane);
		historyPane.setEditable(false);
		// The history starts as HTML so that the hyperlink listener added below receives link
		// events.
		historyPane.setContentType("text/html");
		newNotesPanel.setLayout(new BorderLayout(0, 0));
		splitPane.setBottomComponent(newNotesPanel);
		newNotesPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		newNotesPanel.add(BorderLayout.CENTER, newNotesScroll);
		newNotesPanel.add(newNotesLabel, BorderLayout.NORTH);
		newNotesScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		newNotesScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		newNotesScroll.setOpaque(true);
		newNotesScroll.setViewportView(newNotesArea);

		add(buttonPanel, BorderLayout.SOUTH);
		// The buttons must exist before applyMessages, which sets their text, mnemonics and icons.
		setupButtons();

		applyMessages();

		new HelpLinks();
		HelpLinks.attach(helpButton, "timesheets/window_ts_notes.htm");

		// Attached to the history pane with its scroll pane, so focus changes in the read-only
		// history can act on the scroller.
		final FieldFocusListener fieldFocusListener = new FieldFocusListener(historyScroll);
		historyPane.addFocusListener(fieldFocusListener);

		final HyperlinkHandler hyperlinkHandler = new HyperlinkHandler(this);
		historyPane.addHyperlinkListener(hyperlinkHandler);

		// Uses the split pane size set above plus the button row.
		setSize(getPreferredSize());

		applyFocusTraversalKeys();
	}

	/**
	 * The timesheet notes panel.
	 * @param parentComponent the parent component of the dialog.
	 * @param callback interface implemented by caller of panel.
	 * @param timesheetNotes the notes to show.
	 * @param title the dialog title.
	 * @param modal whether the dialog is modal.
	 */
	public TimesheetNotesPanel(final Component parentComponent,
			final NotesCallback callback,
			final IDrTimesheetNotes timesheetNotes,
			final String title,
			final boolean modal)
	{
		// this() builds the layout and may already load the current period's notes, so notes
		// passed in here replace those.
		this();
		this.title = title;
		if (timesheetNotes != null)
		{
			setTimeSheetNotes(timesheetNotes);
		}
		this.callback = callback;
		// resetDefaultButton and the window listener both run after initDialog and work on
		// getAppDialog().
		initDialog(parentComponent, title, modal);
		resetDefaultButton();
		// A close listener is added only when the parent is a Frame; other parents get none.
		if (parentComponent instanceof Frame)
		{
			final WindowCloseListener listener = new WindowCloseListener(this);
			getAppDialog().addWindowListener(listener);
		}
	}

	@Override
	public final WindowId getWindowId()
	{
		return WindowId.WID_NOTES;
	}

	/**
	 * Builds the controls of the panel.
	 */
	private void buildLayout()
	{
		setLayout(new BorderLayout());
		splitPane.setDividerSize(3);
		splitPane.setOpaque(true);
		splitPane.setResizeWeight(0.5);
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		add(splitPane, BorderLayout.CENTER);
		// Size the split pane from the current font.
		Font f = getFont();
		FontMetrics fm = getFontMetrics(f);
		int fontHeight = fm.getHeight();
		int charWidth = fm.charWidth('W');
		// Set default size
		splitPane.setPreferredSize(new Dimension(35 * charWidth, 20 * fontHeight));

		topPanel.setLayout(new BorderLayout(0, 0));
		topPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		splitPane.setTopComponent(topPanel);
		topPanel.add(historyLabel, BorderLayout.NORTH);
		historyScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		historyScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		historyScroll.setOpaque(true);
		topPanel.add(historyScroll, BorderLayout.CENTER);
		historyScroll.setViewportView(historyPane);
		historyPane.setEditable(false);
		historyPane.setContentType("text/html");
		newNotesPanel.setLayout(new BorderLayout(0, 0));
		splitPane.setBottomComponent(newNotesPanel);
		newNotesPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		newNotesPanel.add(BorderLayout.CENTER, newNotesScroll);
		newNotesPanel.add(newNotesLabel, BorderLayout.NORTH);
		newNotesScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		newNotesScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		newNotesScroll.setOpaque(true);
		newNotesScroll.setViewportView(newNotesArea);

		add(buttonPanel, BorderLayout.SOUTH);
		setupButtons();

		applyMessages();

		new HelpLinks();
		HelpLinks.attach(helpButton, "timesheets/window_ts_notes.htm");

		final FieldFocusListener fieldFocusListener = new FieldFocusListener(historyScroll);
		historyPane.addFocusListener(fieldFocusListener);

		final HyperlinkHandler hyperlinkHandler = new HyperlinkHandler(this);
		historyPane.addHyperlinkListener(hyperlinkHandler);

		setSize(getPreferredSize());

		applyFocusTraversalKeys();
	}

	private void setupButtons()
	{
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		helpButton.setHorizontalAlignment(SwingConstants.LEFT);
		helpButton.getAccessibleContext().setAccessibleName(Messages.getString("CMD_HELP"));
		helpButton.setAlignmentY((float) 0.5);
		// This text and mnemonic remain only when applyMessages returns early because
		// Messages.images is null.
		helpButton.setText("Help");
		helpButton.setActionCommand("jbutton");
		helpButton.setMnemonic(KeyEvent.VK_H);
		buttonPanel.add(helpButton);

		addButton.setHorizontalAlignment(SwingConstants.LEFT);
		addButton.getAccessibleContext().setAccessibleName(Messages.getString("CMD_ADD"));
		addButton.setText("Add");
		addButton.setActionCommand("Cancel");
		addButton.setMnemonic(KeyEvent.VK_A);
		buttonPanel.add(addButton);

		closeButton.setHorizontalAlignment(SwingConstants.LEFT);
		closeButton.getAccessibleContext().setAccessibleName(Messages.getString("CMD_CLOSE"));
		closeButton.setAlignmentY((float) 0.5);
		closeButton.setText("Close");
		closeButton.setActionCommand("Ok");
		closeButton.setMnemonic(KeyEvent.VK_C);
		buttonPanel.add(closeButton);
	}

	/**
	 * Replaces the shown history and clears any unsaved typed text, since refreshNotes empties the
	 * new-notes area.
	 */
	public final void setTimeSheetNotes(final IDrTimesheetNotes timesheetNotes)
	{
		this.timesheetNotes = timesheetNotes;
		refreshNotes();
	}

	/**
	 * Sets the state of this control based on the object's data.
	 */
	private void refreshNotes()
	{
		if (timesheetNotes != null)
		{
			// Simulated notes make the panel read-only: Add is disabled and the new-notes area is
			// not editable, and nothing in this class enables them again.
			if (timesheetNotes.getSimulatedNotes())
			{
				addButton.setEnabled(false);
				newNotesArea.setEditable(false);
			}
			notesText = timesheetNotes.getTsNotes() != null ? timesheetNotes.getTsNotes() : "";
			notesText = notesText.trim();
		}
		else
		{
			// Without a notes object the history shows an empty HTML body.
			notesText = "<HTML><BODY> <P> </BODY></HTML>";
		}		
		setHistoryText(notesText);
		// Any text typed but not added is dropped here.
		newNotesArea.setText("");
	}

	/**
	 * Apply localized text from Messages to the panel.
	 */
	private void applyMessages()
	{
		// Have the images been loaded yet?
		if (Messages.images == null)
		{
			// Returning here skips the localized labels and icons and also the loading of notes
			// below.
			return;
		}
		historyLabel.setLabelFor(historyPane);
		newNotesLabel.setLabelFor(newNotesArea);

		final Image assignIm = Messages.images.getImage("CASSIGN");
		final Image closeIm = Messages.images.getImage("CCLOSE");
		final Image helpIm = Messages.images.getImage("CHELP");
		closeButton.setText(Messages.getString("CMD_CLOSE"));
		closeButton.setMnemonic(Messages.getMnemonic("CMD_CLOSE_MNEMONIC"));
		addButton.setText(Messages.getString("CMD_ADD"));
		addButton.setMnemonic(Messages.getMnemonic("CMD_ADD_MNEMONIC"));
		helpButton.setText(Messages.getString("CMD_HELP"));
		helpButton.setMnemonic(Messages.getMnemonic("CMD_HELP_MNEMONIC"));
		historyLabel.setText(Messages.getString("LBL_NOTES_HISTORY"));
		newNotesLabel.setText(Messages.getString("LBL_NEW_NOTES"));
		closeButton.setIcon(new ImageIcon(closeIm));
		addButton.setIcon(new ImageIcon(assignIm));
		helpButton.setIcon(new ImageIcon(helpIm));

		historyPane.setBackground(AppSettings.getInstance().getBackgroundColor());
		// A proportional location, so each half gets half of the split pane's height.
		splitPane.setDividerLocation(0.5);

		// Get the timesheet notes if not already set.
		try
		{
			final IDrTimesheetPeriod timesheetPeriod = Messages.getTimesheetManager().getCurrentTimesheetPeriod();
			// With no current period nothing is loaded and the history stays as it is.
			if (timesheetPeriod == null)
			{
				return;
			}
			if (timesheetNotes == null)
			{
				// During construction this field is still null, so the notes are fetched whenever
				// a current period exists.
				timesheetNotes = ServiceLocator.getService().getTimesheetNotes(timesheetPeriod.getTsId());
			}
			refreshNotes();
		}
		catch (final Exception e)
		{
			Messages.handleException(e);
		}
	}

	/**
	 * Sets the text of the history panel.
	 */
	public final void setHistoryText(final String text)
	{
		try
		{
			// Empty text also takes the HTML branch and shows an empty body.
			if (MessageFormatter.isHtml(text) || text.equals(""))
			{
				historyPane.setContentType("text/html");
				String newText = "<HTML><BODY> <P> </BODY></HTML>";
				if (!text.equals(""))
				{
					newText = MessageFormatter.formatHtml(text, Messages.textColor, Messages.backgroundColor);
				}
				historyPane.setText(newText);
			}
			else
			{
				// Plain text is shown preformatted in a smaller font.
				String newText = "<FONT COLOR=#000000 SIZE=-1 >";
				// Plain text is escaped so stored characters such as '<' appear literally instead
				// of being read as markup.
				newText += escapeHtml(text);
				newText = MessageFormatter.wrapHtml("<TT><PRE>" + newText + "</TT></PRE>", Messages.backgroundColor);
				historyPane.setText(newText);
			}
			// Make sure the text box starts displaying at the top.
			historyPane.setCaretPosition(0);
			historyScroll.getVerticalScrollBar().repaint();
		}
		catch (final Exception e)
		{
			// Any failure while rendering leaves an error page in place of the history; the stack
			// trace prints only in debug mode.
			historyPane.setContentType("text/html");
			String newText = "<HTML><BODY BGCOLOR=" + Messages.backgroundColor + ">";
			newText += "Error: Unable to load this HTML page. ";
			newText += "</BODY></HTML>";
			historyPane.setText(newText);
			historyPane.repaint();
			if (Messages.debug)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Encodes plain text for display inside an HTML document.
	 */
	private static String escapeHtml(final String text)
	{
		// Five characters are replaced by entities and all others are copied; for example "a<b &
		// c" becomes "a&lt;b &amp; c".
		final StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			final char c = text.charAt(i);
			switch (c)
			{
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '\'':
					sb.append("&#39;");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Saves the notes history if it has changed.
	 */
	private void saveNotes()
	{
		// A non-dirty panel does nothing, and dirty is cleared afterwards even when no notes
		// object exists and nothing is sent.
		if (dirty)
		{
			if (timesheetNotes != null)
			{
				final NotesCallback target = callback;
				final String notes = notesText;
				// Check for empty.
				if (notes == null || notes.trim().length() <= 0)
				{
					target.onNotesEmpty();
				}
				else
				{
					final IDrTimesheetPeriod tsp = Messages.main.getCurrentTimesheetPeriod();
					try
					{
						final ProgressReporterService srvc = ServiceLocator.getService();
						// The period id comes from Messages.main, not from the timesheetNotes
						// object held by this panel.
						srvc.saveTimesheetNotes(tsp.getTsId(), notes);
					}
					catch (final Exception e)
					{
						Messages.handleException(e);
					}
					// onNotesSaved is called even when the service call threw, because the
					// exception is handled above.
					target.onNotesSaved();
				}
			}
			dirty = false;
		}
	}

	@Override
	protected final Component getInitialFocusComponent()
	{
		return newNotesArea;
	}

	/**
	 * Adds the new note when the answer is yes.
	 */
	public final void resultSelected(final int selection)
	{
		if (selection == JOptionPane.YES_OPTION)
		{
			addNote();
		}
	}

	void confirmAndClose()
	{
		// A confirmation is asked for only when unsaved text is typed. CANCEL keeps the dialog
		// open; otherwise it is disposed, and only YES adds the note first.
		if (newNotesArea.getText().trim().length() > 0)
		{
			final String mesg = MessageFormatter.formatMessage(Messages.getString("MSG_NOTES_ADD_CONFIRM"));
			// Closing the confirmation window returns CLOSED_OPTION, not CANCEL_OPTION, so the
			// dialog is disposed without adding the note.
			final int answer = JOptionPane.showConfirmDialog(null, mesg, title, JOptionPane.YES_NO_CANCEL_OPTION);
			if (answer == JOptionPane.CANCEL_OPTION)
			{
				return;
			}
			// On YES, addNote saves through saveNotes before dispose runs.
			resultSelected(answer);
		}
		dispose();
	}

	/**
	 * Called when Add button pressed - adds new notes to history.
	 */
	void addNote()
	{
		// Trimmed before use, so an entry made only of whitespace adds nothing.
		String newNote = newNotesArea.getText().trim();
		if (newNote.equals(""))
		{
			return;
		}
		// Insert a space between each pair of consecutive newlines.
		// This will make paragraphs appear with a blank line between them.
		int index = newNote.indexOf("\n\n");
		while (index >= 0)
		{
			// Example: "a\n\nb" becomes "a\n \nb"; the search resumes three characters on, past
			// the inserted space.
			newNote = newNote.substring(0, index + 1) + " " + newNote.substring(index + 1);
			index = newNote.indexOf("\n\n", index + 3);
		}
		// Create time string to timestamp note.
		final StringBuffer b1 = new StringBuffer(DateFormatter.getDateFormat());
		// Choose a format for the time stamp of the message.
		if (AppSettings.timeFormat.equals("tfDontShowTime"))
		{
			b1.append(" h:mm a");
		}
		final String dateString = DateFormatter.format(new Date(System.currentTimeMillis()), b1.toString());

		// Newest entry first, as "stamp: resource name", a newline and the note; example: history
		// "old" and note "hi" give "<stamp>: <name>\nhi\n\nold", and an empty history gets no
		// trailing blank line.
		newNote = dateString + ": " + Messages.getCurrentResource().getRsrcName() + "\n" + newNote + (notesText.length() != 0 ? "\n\n" : "");

		// Add new note at the top of history
		newNote += notesText.trim();

		// Limit the size of the history.
		if (newNote.length() > 1024 * 20)
		{
			Messages.showMessage(Messages.getString("MSG_CANNOT_SAVE_MEMO"));
			return;
		}
		notesText = newNote;
		setHistoryText(notesText);
		newNotesArea.setText("");
		// Each add is saved immediately, so the history on screen matches what was sent to the
		// service.
		dirty = true;
		saveNotes();
	}

	private static void showHelp(ActionEvent e)
	{
		Messages.main.showHelp("timesheets/window_ts_notes.htm", e);
	}

	final void handleHyperlink(final HyperlinkEvent e)
	{
		// Only ACTIVATED events act; hover enter and exit events are ignored.
		final HyperlinkEvent.EventType type = e.getEventType();
		if (type == HyperlinkEvent.EventType.ACTIVATED)
		{
			final String desc = e.getDescription();
			if (!desc.equals(""))
			{
				// The marker in the link description hides the panel and hands control to the
				// callback with Messages.highBandwidth forced to true.
				if (desc.indexOf("##HIGHBANDWIDTH##") >= 0)
				{
					final NotesCallback target = callback;
					final TimesheetNotesPanel notesPanel = this;
					final boolean oldHighBand = Messages.highBandwidth;
					try
					{
						Messages.highBandwidth = true;
						notesPanel.setVisible(false);
						target.onHighBandwidthRequested();
					}
					finally
					{
						// The previous flag value is restored even if the callback throws.
						Messages.highBandwidth = oldHighBand;
					}
				}
			}
			// This runs after the marker check, so a marked link that also carries a URL opens
			// that URL too.
			if (e.getURL() != null)
			{
				final String url = e.getURL().toString();
				if (url.length() != 0)
				{
					Messages.openUrl(url);
				}
			}
		}
	}

	public final void resetDefaultButton()
	{
		// Tab order runs history, new note, Help, Add, Close, and Add is the default button, so
		// Enter in the dialog adds the note.
		final ComponentFocusPolicy pol = new ComponentFocusPolicy(new Component[] { historyPane, newNotesArea, helpButton,
				addButton, closeButton });
		getAppDialog().setFocusTraversalPolicy(pol);
		setDefaultButton(addButton);
	}

	private void applyFocusTraversalKeys()
	{
		// Only the three buttons get the shared traversal key sets; the two text panes keep their
		// own key handling.
		helpButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, FocusKeys.forwardKeys);
		helpButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, FocusKeys.backwardKeys);

		addButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, FocusKeys.forwardKeys);
		addButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, FocusKeys.backwardKeys);

		closeButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, FocusKeys.forwardKeys);
		closeButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, FocusKeys.backwardKeys);
	}
} // end class
