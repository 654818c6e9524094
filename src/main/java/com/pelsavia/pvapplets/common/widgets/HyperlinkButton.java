package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * A work-alike for JButton that looks like a hypertext link and has hover-over
 * effects.
 * 
 */
public class HyperlinkButton extends JLabel implements ActionListener, FocusListener, KeyListener, MouseListener
{

	/**
	 * Create the button with only a text label.
	 * 
	 */
	public HyperlinkButton(String labelText)
	{
		this(labelText, null, null);
	}

	/**
	 * Create the button with an icon image and an image to show mouse position
	 * hover-over.
	 * 
	 * @param labelText
	 *            Text.
	 * @param imageIcon
	 *            Image that is used when the mouse is not positioned over the
	 *            button.
	 * @param hoverIcon
	 *            Image that is displayed when the mouse is positioned over the
	 *            button.
	 */
	public HyperlinkButton(String labelText, Icon imageIcon, Icon hoverIcon)
	{
		setFont(getFont().deriveFont(Font.BOLD));
		setForeground(UIConstants.HOVER_COLOR);
		setFocusable(true);
		m_labelValue = labelText;
		m_imageIcon = imageIcon;
		m_hoverIcon = hoverIcon;
		setIconTextGap(5);
		super.setIcon(imageIcon);
		m_defaultBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
		setBorder(m_defaultBorder);
		m_focusBorder = UIConstants.DASHED_FOCUS_BORDER4;
		addFocusListener(this);
		addMouseListener(this);
		addKeyListener(this);
		// A null label is shown as empty text, but m_labelValue keeps the null.
		super.setText((labelText == null) ? "" : labelText);
	}

	/**
	 * Create the button with an icon image and an image to show mouse position
	 * hover-over.
	 * 
	 * @param labelText
	 *            Text.
	 * @param imageIcon
	 *            Image that is used when the mouse is not positioned over the
	 *            button.
	 * @param hoverIcon
	 *            Image that is displayed when the mouse is positioned over the
	 *            button.
	 */
	public HyperlinkButton(String labelText, Icon imageIcon, Icon hoverIcon, Color backgroundColor)
	{
		this(labelText, imageIcon, hoverIcon);
		setBackground(backgroundColor);
	}

	/**
	 * Create the button with an Action so that the button will assume the text,
	 * icon and actionlistener of the action.
	 * 
	 * @param action
	 *            Action to wrap around.
	 */
	public HyperlinkButton(Action action)
	{
		// The Action's small icon serves as the normal image and no hover icon is set, so hovering
		// keeps the same image.
		this(action, (Icon) action.getValue(Action.SMALL_ICON), null);
	}

	/**
	 * Create the button with an Action so that the button will assume the text,
	 * the specified icon and actionlistener of the action.
	 * 
	 * @param action
	 *            Action to wrap around.
	 * @param imageIcon
	 *            Image that is used when the mouse is not positioned over the
	 *            button.
	 */
	public HyperlinkButton(Action action, Icon imageIcon)
	{
		this(action, imageIcon, imageIcon);
	}

	/**
	 * Create the button with an Action so that the button will assume the text,
	 * the specified icon and actionlistener of the action.
	 * 
	 * @param action
	 *            Action to wrap around.
	 * @param imageIcon
	 *            Image that is used when the mouse is not positioned over the
	 *            button.
	 * @param hoverIcon
	 *            Image that is displayed when the mouse is positioned over the
	 *            button.
	 */
	public HyperlinkButton(Action action, Icon imageIcon, Icon hoverIcon)
	{
		this((String) action.getValue(Action.NAME), imageIcon, hoverIcon);
		m_action = action;
		setToolTipText((String) action.getValue(Action.LONG_DESCRIPTION));
	}

	/**
	 * Sets the action to the action associated with this Hyperlink.
	 * 
	 * @param action
	 */
	public void setAction(Action action)
	{
		m_action = action;
	}

	/**
	 * Add an action listener for this HyperlinkButton.
	 * 
	 * @param listener
	 *            ActionListener.
	 */
	public void addActionListener(ActionListener listener)
	{
		m_listeners.add(listener);
	}

	/**
	 * Override JComponent.
	 */
	public Dimension getPreferredSize()
	{
		// Computed once and never recomputed, so later text, icon or font changes do not alter the
		// reported size.
		if (m_prefSize == null)
			m_prefSize = super.getPreferredSize();
		return m_prefSize;
	}

	/**
	 * Get the image size.
	 */
	public Dimension getImageSize()
	{
		if (m_imageIcon != null)
		{
			Border border = super.getBorder();
			// Icon size plus border insets, e.g. a 16x16 icon with the 5-pixel empty border gives
			// 26x26; null when there is no icon.
			Dimension result = new Dimension(m_imageIcon.getIconWidth(), m_imageIcon.getIconHeight());
			if (border != null)
			{
				Insets insets = border.getBorderInsets(this);
				result.width += insets.left + insets.right;
				result.height += insets.top + insets.bottom;
			}
			return result;
		}
		return null;
	}

	/**
	 * Perform the action.
	 */
	public void actionPerformed(ActionEvent event)
	{
		// A disabled button ignores clicks and keys; the wrapped Action runs before the added
		// listeners, which run in no fixed order because they sit in a HashSet.
		if (!isEnabled())
			return;
		if (m_action != null)
			m_action.actionPerformed(event);
		for (ActionListener listener : m_listeners)
			listener.actionPerformed(event);
	}

	public void actionPerformed()
	{
		actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, m_labelValue));
	}

	/**
	 * Override JLabel.
	 */
	public void setIcon(Icon icon)
	{
		m_imageIcon = icon;
		super.setIcon(icon);
	}

	/**
	 * Set the rollover icon.
	 */
	public void setHoverIcon(Icon icon)
	{
		m_hoverIcon = icon;
	}

	/**
	 * FocusListener implementation.
	 */
	public void focusGained(FocusEvent e)
	{
		// The current border is saved on every focus gain so focusLost can restore whatever border
		// was set, not only the initial empty one.
		m_defaultBorder = getBorder();
		setBorder(m_focusBorder);
	}

	/**
	 * FocusListener implementation.
	 */
	public void focusLost(FocusEvent e)
	{
		setBorder(m_defaultBorder);
	}

	/**
	 * MouseListener implementation.
	 */
	public void mouseClicked(MouseEvent e)
	{}

	/**
	 * MouseListener implementation.
	 */
	public void mouseEntered(MouseEvent e)
	{
		if (isEnabled())
		{
			setCursor(new Cursor(Cursor.HAND_CURSOR));
			// The hover text wraps the raw label in HTML; a null label becomes the literal text
			// "null" here.
			super.setText(HTML_BEGIN_HOVER_TAGS + m_labelValue + HTML_END_HOVER_TAGS);
			if (m_hoverIcon != null)
				super.setIcon(m_hoverIcon);
			// The preferred size is cached on first call, so pinning it keeps the label from
			// resizing when the HTML hover text or hover icon replaces the plain one.
			setPreferredSize(getPreferredSize()); // Lock size
			setMaximumSize(getPreferredSize()); // Lock size
		}
	}

	/**
	 * MouseListener implementation.
	 */
	public void mouseExited(MouseEvent e)
	{
		disableLink();
	}

	protected void disableLink()
	{
		setCursor(Cursor.getDefaultCursor());
		super.setText(m_labelValue);
		super.setIcon(m_imageIcon);
		setPreferredSize(getPreferredSize()); // Lock size
		setMaximumSize(getPreferredSize()); // Lock size
	}

	/**
	 * Override JComponent; a disabled link drops its hover look.
	 */
	public void setEnabled(boolean enable)
	{
		// Disabling also drops the hover text, icon and hand cursor, since no exit event may
		// follow.
		super.setEnabled(enable);
		if (!enable)
		{
			disableLink();
		}
	}

	/**
	 * MouseListener implementation.
	 */
	public void mousePressed(MouseEvent e)
	{
		// The action fires on press, not on click, so a press that is dragged off the label still
		// triggers it.
		actionPerformed();
	}

	/**
	 * MouseListener implementation.
	 */
	public void mouseReleased(MouseEvent e)
	{}

	/**
	 * KeyListener implementation. (to pick up <CR> & <space> keys).
	 */
	public void keyPressed(KeyEvent e)
	{}

	/**
	 * KeyListener implementation. (to pick up <CR> & <space> keys).
	 */
	public void keyReleased(KeyEvent e)
	{}

	/**
	 * KeyListener implementation. (to pick up <CR> & <space> keys).
	 */
	public void keyTyped(KeyEvent e)
	{
		// Only unmodified Enter or Space fires the action, so shortcuts such as Ctrl+Space pass
		// through.
		if (e.getModifiers() == 0)
		{
			char key = e.getKeyChar();
			if (key == '\n' || key == ' ')
				actionPerformed();
		}
	}

	/**
	 * Override JLabel.
	 */
	@Override
	public void setText(String text)
	{
		super.setText(text);
		// Keeps the plain label used to build and undo the hover text in step with the displayed
		// text.
		m_labelValue = text;
	}

	// HTML wrapping that underlines the label text on hover.
	private static final String HTML_BEGIN_HOVER_TAGS = "<html><table cellpadding=0 cellspacing=0 border=0><tr><td nowrap><u>";
	private static final String HTML_END_HOVER_TAGS = "</u></td></tr></table></html>";

	private Set<ActionListener> m_listeners = new HashSet<ActionListener>();
	private String m_labelValue;
	private Icon m_imageIcon;
	private Icon m_hoverIcon;
	private Action m_action;
	private Dimension m_prefSize;
	private Border m_defaultBorder = null;
	private Border m_focusBorder = null;
}
