/*
 * Builds the shared Swing widgets for the applets (toolbars, separators, section headers, tabbed
 * panes and the send-mail panel) so each gets the same colors, borders and painting. Every method
 * is static and returns a new, fully configured component on each call. The private constructor
 * keeps the class from being instantiated.
 */
package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.DefaultMailSender;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.util.PaintHelper;

import java.awt.Graphics;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.plaf.basic.BasicToolBarUI;

public final class JComponentFactory
{

	private JComponentFactory()
	{};

	/**
	 * Returns a non-floatable toolbar with a gradient background.
	 */
	public static JToolBar getToolbar()
	{
		// The anonymous subclass paints the horizontal gradient first and then lets the normal
		// toolbar painting draw on top of it.
		JToolBar toolbar = new JToolBar()
		{
			public void paintComponent(Graphics g)
			{
				PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL);
				super.paintComponent(g);
			}
		};

		toolbar.setBackground(UIConstants.TOOLBAR_GRADIENT_START_COLOR);
		// The toolbar is non-opaque, so the default painting does not fill its background over the
		// gradient drawn in paintComponent.
		toolbar.setOpaque(false);
		toolbar.setFloatable(false);
		toolbar.setFocusable(false);
		toolbar.setRollover(true);
		// On Windows, use the basic toolbar UI instead of the platform one.
		if (System.getProperty("os.name").startsWith("Windows"))
		{
			// Only the UI delegate is replaced; all the settings above stay on the toolbar.
			toolbar.setUI(new BasicToolBarUI());
		}
		return toolbar;
	}

	public static JSeparator getSeparator()
	{
		JSeparator separator = new JSeparator()
		{
			// Unlike the toolbar, this does not call super.paintComponent, so only the gradient is
			// drawn and the standard separator line is not.
			public void paintComponent(Graphics g)
			{
				PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL);
			}
		};

		separator.setBackground(UIConstants.SEPARATOR_BACKGROUND_COLOR);
		return separator;
	}

	public static com.pelsavia.pvapplets.common.widgets.DialogSectionHeaderPanel
		getSectionHeader(String s)
	{
		return new com.pelsavia.pvapplets.common.widgets.DialogSectionHeaderPanel
			(s);
	}

	public static JTabbedPane getJTabbedPane()
	{
		JTabbedPane tabPane = new JTabbedPane();
		tabPane.setUI(new PrimaveraTabbedPaneUI());
		// Adds 2 pixels of empty space on the left and right only.
		tabPane.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
		tabPane.setBackground(UIConstants.BACKGROUND_COLOR);
		return tabPane;
	}

	public static com.pelsavia.pvapplets.common.widgets.SendMailPanel
		getSendMailPanel(Properties properties, StringLocalizer sl)
	{
		com.pelsavia.pvapplets.common.widgets.SendMailPanel sMailPanel =
			new com.pelsavia.pvapplets.common.widgets.SendMailPanel();
		// The six label texts are passed in the order to, cc, bcc, subject, send button and cancel
		// button.
		sMailPanel.setLabelText(
			sl.getLocalString("lbl.mailto"),
			sl.getLocalString("lbl.mailcc"),
			sl.getLocalString("lbl.mailbcc"),
			sl.getLocalString("lbl.mailsubj"),
			sl.getLocalString("lbl.SendEmail"),
			sl.getLocalString("global.cancel"));
		
		Icon icon = ImageIconFactory.getInstance().getImageIcon("AssignIcon.gif");
		sMailPanel.setResourceIcon(icon);
		sMailPanel.setMessageText(sl.getLocalString("gantt.email.specifymailaddress"),
			sl.getLocalString("gantt.email.invaildmailaddress"));
		// The mail sender gets the caller's properties and localizer, so sending depends on those
		// properties.
		sMailPanel.setMailSender(new DefaultMailSender(properties, sl));
		
		return sMailPanel;
	}
	
	
}
