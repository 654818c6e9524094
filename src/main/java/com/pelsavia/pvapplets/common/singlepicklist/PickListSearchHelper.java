package com.pelsavia.pvapplets.common.singlepicklist;

import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This is used by search based-picklists where a label and column are both shown
 * where the label is user-friendly, the column is the DB name of where to search
 * for the specified value. The map of String values is passed in the constructor,
 * to determine what data comes from which column.
 * <p />
 * When the user presses the 'Search' button under this panel, the selected value
 * is used to search with, and the associated column is obtained to use for the
 * search.
 */
public class PickListSearchHelper
{
	HyperlinkButton clearButton;
	HyperlinkButton searchButton;

	JTextField searchTextField;

	private ActionListener m_listener;
	private JComboBox m_searchField;
	private String m_containsLabel;
	private String m_searchByLabel;
	private String[] m_searchOptions;

	private boolean m_bIsEnabled = true;

	/**
	 * Creates the search panel.
	 *
	 * @param searchLabel The text to display for the 'search' button
	 * @param searchByLabel The text to display for the drop-down
	 * @param containsLabel The text to display next to the search textfield
	 * @param clearLabel The text to display for the 'clear' button
	 * @param searchOptions The search data mapped to labels
	 * @param listener The listener notified by the search and clear buttons
	 */
	public PickListSearchHelper(
			String searchLabel,
			String searchByLabel,
			String containsLabel,
			String clearLabel,
			String[] searchOptions,
			ActionListener listener)
	{
		m_searchByLabel = searchByLabel;
		m_containsLabel = containsLabel;
		m_searchOptions = searchOptions;
		m_listener = listener;
		searchButton = new HyperlinkButton(searchLabel);
		clearButton = new HyperlinkButton(clearLabel);
	} // of class constructor

	/**
	 * Replaces the single listener rather than adding one; null is ignored.
	 */
	public void addActionListener(ActionListener l)
	{
		if (l != null)
			m_listener = l;
	} // of class method addActionListener

	public HyperlinkButton getSearchLabel()
	{
		if (searchButton != null)
			return searchButton;

		return null;
	} // of class method getSearchLabel

	public HyperlinkButton getClearLabel()
	{
		if (clearButton != null)
			return clearButton;

		return null;
	} // of class method getClearLabel

	/**
	 * Layout is a 2-column grid: row 0 holds the "search by" label and field combo, row 1 the
	 * "contains" label and text field, and row 2 the search and clear links spanning both columns.
	 */
	public JPanel showSearchForm()
	{
		GridBagConstraints constraints = new GridBagConstraints();
		GridBagLayout gridbag = new GridBagLayout();
		JPanel jpSearchBy = new JPanel();
		jpSearchBy.setLayout(gridbag);
		constraints.ipady = 0;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weightx = .5;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(5, 5, 0, 0);
		JLabel jlSearchLine = new JLabel(m_searchByLabel);
		jlSearchLine.setForeground(Color.black);
		gridbag.setConstraints(jlSearchLine, constraints);
		jpSearchBy.add(jlSearchLine);

		m_searchField = new JComboBox<>(m_searchOptions);
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(5, 5, 0, 0);
		gridbag.setConstraints(m_searchField, constraints);
		jpSearchBy.add(m_searchField);

		JLabel searchFieldLabel = new JLabel(m_containsLabel);

		searchFieldLabel.setForeground(Color.black);
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.insets = new Insets(5, 5, 0, 0);
		constraints.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(searchFieldLabel, constraints);
		jpSearchBy.add(searchFieldLabel);

		searchTextField = new JTextField(14);
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.insets = new Insets(5, 5, 0, 0);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(searchTextField, constraints);
		jpSearchBy.add(searchTextField);

		Box jpCntrl = Box.createHorizontalBox();
		jpCntrl.add(searchButton);
		jpCntrl.add(Box.createHorizontalStrut(3));
		jpCntrl.add(new JLabel("|"));
		jpCntrl.add(Box.createHorizontalStrut(3));
		jpCntrl.add(clearButton);
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.gridwidth = 2;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(5, 5, 0, 0);
		gridbag.setConstraints(jpCntrl, constraints);
		jpSearchBy.add(jpCntrl);

		// Final copy so the anonymous listeners can change the panel's cursor.
		final JPanel jpSearchByFinal = jpSearchBy;
		// searchButton setup
		MouseListener searchListener = new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (isEnabled() && (m_listener != null))
					try
				{
						// The receiver identifies the search action by comparing the source with
						// getSearchLabel(), so the source must be this same searchButton.
						ActionEvent event = new ActionEvent(searchButton, 2000, "");
						// this is the label passed in the constructor
						m_listener.actionPerformed(event);
				}
				catch (Exception ex)
				{
					// nothing to do.
				}
			}

			@Override
			public void mouseEntered(MouseEvent e)
			{
				// A disabled panel keeps the default cursor, so the links do not look clickable.
				if (isEnabled())
					jpSearchByFinal.setCursor(new Cursor(Cursor.HAND_CURSOR));
			}

			@Override
			public void mouseExited(MouseEvent e)
			{
				if (isEnabled())
					jpSearchByFinal.setCursor(Cursor.getDefaultCursor());
			}
		};
		searchButton.addMouseListener(searchListener);

		// clearButton dependencies
		MouseListener clearListener = new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (isEnabled() && (m_listener != null))
					try
				{
						ActionEvent event = new ActionEvent(clearButton, 2000, "");
						// this is the label passed in the constructor
						m_listener.actionPerformed(event);
				}
				catch (Exception ex)
				{
					// nothing to do
				}
			}

			@Override
			public void mouseEntered(MouseEvent e)
			{
				if (isEnabled())
					jpSearchByFinal.setCursor(new Cursor(Cursor.HAND_CURSOR));
			}

			@Override
			public void mouseExited(MouseEvent e)
			{
				if (isEnabled())
					jpSearchByFinal.setCursor(Cursor.getDefaultCursor());
			}
		};
		clearButton.addMouseListener(clearListener);

		searchTextField.addKeyListener(
				new KeyAdapter()
				{
					@Override
					public void keyPressed(KeyEvent ke)
					{
						// Enter was pressed in the designated text field
						if (ke.getKeyCode() == KeyEvent.VK_ENTER)
						{
							if ((m_listener != null) && isEnabled())
								try
							{
									ActionEvent event = new ActionEvent(searchButton, 2000, "");
									m_listener.actionPerformed(event);
							}
							catch (Exception ex)
							{
								// nothing to do
							}
						}
					} // of class method keyPressed
				});

		return jpSearchBy;
	} // of class method showSearchForm

	/**
	 * Returns "" before showSearchForm has built the combo.
	 */
	public String getSearchField()
	{
		if (m_searchField != null)
			return (String) m_searchField.getSelectedItem();

		return "";
	} // of class method getSearchField

	public JComboBox getSearchFieldComboBox()
	{
		if (m_searchField != null)
			return m_searchField;

		return null;
	} // of class method getSearchFieldComboBox

	public boolean isEnabled()
	{
		return m_bIsEnabled;
	} // of class method isEnabled

	/**
	 * Requires showSearchForm to have run first, since the combo and text field are created there.
	 */
	public void setEnabled(boolean enabled)
	{
		if (enabled)
		{
			clearButton.setForeground(Color.black);
			searchButton.setForeground(Color.black);
			m_searchField.setEnabled(true);
			searchTextField.setEnabled(true);
		}
		else
		{
			clearButton.setForeground(Color.gray);
			searchButton.setForeground(Color.gray);
			m_searchField.setEnabled(false);
			searchTextField.setEnabled(false);
		}

		searchTextField.setEditable(enabled);
		m_bIsEnabled = enabled;
	} // of class method setEnabled

	public String getSearchKey()
	{
		if (searchTextField != null)
			return searchTextField.getText();

		return "";
	} // of class method getSearchKey

	public String getSearchText()
	{
		return searchTextField.getText();
	} // of class method getSearchText

	public void clearSearchText()
	{
		searchTextField.setText("");
	} // of class method clearSearchText

	/**
	 * Requires showSearchForm to have run; the array is not kept, so m_searchOptions still holds
	 * the first list.
	 */
	public void resetSearchOptions(String[] options)
	{
		m_searchField.removeAllItems();

		for (int i = 0; i < options.length; i++)
		{
			String option = options[i];
			m_searchField.addItem(option);
		} // of for

	} // of class method resetSearchOptions
} // of class PickListSearchHelper
