/*
 * Shows a modal dialog for editing one note as HTML, pre-filled with the given contents and titled
 * with the topic. Most of the editor's chrome is hidden and several formatting toolbar controls
 * are removed. Pressing OK sends the editor's HTML to every registered `NotebookListener` in a map
 * keyed by the note field. Both OK and Cancel dispose the dialog. Because the dialog is modal,
 * listeners must be added before it is shown.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.NotebookListener;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import sferyx.administration.editors.HTMLEditor;

public class ActivityNotebookEditor extends JDialog implements ActionListener 
{
	private static final long serialVersionUID = -4310947384459754155L;
	private HTMLEditor m_editor;
	private StringLocalizer m_localizer;
	private PFlatButton m_ok;
	/**
	 * A set, so a listener added twice is notified only once; the order of notification is not
	 * defined.
	 */
	private final Set<NotebookListener> m_listeners = new HashSet<NotebookListener>();
	private PFlatButton m_cancel;
	
	public ActivityNotebookEditor(StringLocalizer localizer, String contents, String topic)
	{
		m_localizer = localizer;
		this.setModal(true);
		this.setLayout(new BorderLayout());
		m_editor = new HTMLEditor();
		m_editor.setContent(contents);
		m_editor.setStatusBarVisible(false);
		m_editor.setMainMenuVisible(false);
		m_editor.setShortcutToolbarVisible(false);
		m_editor.setPreviewVisible(false);
		m_editor.setSourceEditorVisible(false);
		
		getContentPane().add(m_editor, BorderLayout.CENTER);
		initToolbar();
		// Both the preferred size and the actual size are set to 525 by 500.
		this.setPreferredSize(new Dimension(525,500));
		this.setSize(525,500);
		this.setTitle(m_localizer.getFormattedLocalString("notebook.editor.title", new Object[] {topic}));
		initButtons();
	}
	
	/* Private methods */
	private void initButtons()
    {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
        
        m_ok = new PFlatButton(m_localizer.getLocalString("global.ok"));
        m_cancel = new PFlatButton(m_localizer.getLocalString("global.cancel"));
        m_ok.addActionListener(this);
        m_ok.setEnabled(true);
        m_ok.setUI(new PrimaveraButtonUI());
        m_cancel.addActionListener(this);
        m_cancel.setEnabled(true);
        m_cancel.setUI(new PrimaveraButtonUI());

        // Force all buttons to the same size.
        PrmSwingUtils.sizeUniformly(new JComponent[] { m_ok, m_cancel });

        buttonPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        buttonPanel.add(m_ok);
        buttonPanel.add(m_cancel);
        add(buttonPanel, BorderLayout.SOUTH);
    }
	
	private void initToolbar()
	{
		// Remove unwanted controls from the editor's formatting toolbar
		JToolBar formattingBar = m_editor.getFormattingToolBar();
		// Each removal shifts the later components down one place. Three removals at index 2
		// therefore drop three adjacent items, and the indices 5, 9 and 11 count positions after
		// the earlier removals.
		formattingBar.remove(2);
		formattingBar.remove(2);
		formattingBar.remove(2);
		formattingBar.remove(5);
		formattingBar.remove(5);
		formattingBar.remove(5);
		formattingBar.remove(9);
		formattingBar.remove(9);
		formattingBar.remove(9);
		formattingBar.remove(11);
		// Removes whatever component is last at this point, however many remain.
		formattingBar.remove(formattingBar.getComponentCount() - 1);
	}

	@Override
	public void actionPerformed(ActionEvent evt) 
	{
		// Only OK triggers notification; any other source, such as Cancel, just closes the dialog.
		if(evt.getSource().equals(m_ok))
		{
			String text = m_editor.getContent();
			// The map sent to listeners carries a single entry: the editor's HTML under the note
			// field name.
			Map<String, Object> data = new HashMap<String, Object>();
			data.put(ActivityNoteDef.FLD_Note, text);
			for(NotebookListener listener : m_listeners)
			{
				listener.notebookChanged(data);
			}
		}
		
		dispose();	
	}
	
	public void addNotebookListener(NotebookListener listener)
	{
		m_listeners.add(listener);
	}
	
	public void removeNotebookListener(NotebookListener listener)
	{
		m_listeners.remove(listener);
	}
}
