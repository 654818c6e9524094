/*
 * Panel showing the data date in a read-only field, next to a button that opens the context's
 * shared date-time popup. Picking a date notifies listeners twice. First an about-to-change event
 * goes out, which any listener may veto. Only if none vetoes is the stored date and text updated
 * and an after-change event sent. setDataDateControl swaps the date and formatter without
 * notifying anyone.
 */
package com.pelsavia.pvapplets.gantt.controls;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.editors.PDateTimePopup;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DataDateControl extends JPanel
{
	private final JTextField m_dateField;
	private final GanttContext m_context;
	private Date m_dataDate;
	/**
	 * Being a HashSet, a listener added twice is called once per round, and the call order is not
	 * defined.
	 */
	private final Set<DateChangedListener> m_listeners = new HashSet<DateChangedListener>();
	private Formatter m_formatter = null;
	private JButton m_popupButton = null;

	public DataDateControl(Date originalDataDate, Formatter formatter, StringLocalizer localizer, GanttContext context)
	{		
		m_context = context;
		m_dataDate = originalDataDate;
		m_formatter = formatter;
        // use BoxLayout to line things up horizontally
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        // Date label
        JLabel label = new JLabel(localizer.getLocalString("gantt.control.datadate.name"));
        m_dateField = new JTextField(14);
        label.setLabelFor(m_dateField);

        // set the date
        m_dateField.setText(getDateString(m_dataDate));
        
		// turn off editing for text field
		m_dateField.setEditable(false);
		// With editing and focus both off, the date changes only through the popup or
		// setDataDateControl.
		m_dateField.setFocusable(false);

		// construct the ellipse button
		m_popupButton = new JButton(localizer.getLocalString("gantt.control.datadate.ellipse"));
		m_popupButton.setFocusable(false);
		
		// now reduce margin (so ellipse button's height will fit
		// within text field)
		m_popupButton.setMargin(new Insets(2, 4, 2, 4));
		

		// align the ellipse button with the text field
		Dimension prefSize = m_dateField.getPreferredSize();
		// The maximum width is pinned to the preferred width so BoxLayout does not stretch the
		// field. The height is two pixels under the button's, so the two line up.
		Dimension maxSize = m_dateField.getMaximumSize();
		maxSize.width = prefSize.width;
		maxSize.height = m_popupButton.getPreferredSize().height - 2;
		m_dateField.setMaximumSize(maxSize);
		
		// This one listener handles both the button click and the popup's selection, since it
		// registers itself on the popup; the event source tells the two apart.
		m_popupButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				Object src = ae.getSource();
				if (src instanceof PDateTimePopup)
				{
					Date newDataDate = ((PDateTimePopup) src).getDate();
					// A popup event carrying no date is ignored, and no listener is told.
					if ( newDataDate != null ) {
						// The event source is this anonymous listener, not the panel.
						DateChangedEvent dce = new DateChangedEvent(this, newDataDate, true);
						// send out dataDateAboutToBeChanged
						for (DateChangedListener listener : m_listeners) {
							listener.dateChanged(dce);
						}
						// The veto is read once, after every listener has seen the about-to-change
						// event.
						if ( !dce.isVetoed() ) {
							m_dataDate = newDataDate;
							m_dateField.setText(getDateString(newDataDate));

							// A new event is built for the second round, so a veto during that
							// round changes nothing.
							dce = new DateChangedEvent(this, newDataDate, false);
							for (DateChangedListener listener : m_listeners) {
								listener.dateChanged(dce);
							}
						}
					}
				}
				else
				{
					PDateTimePopup datePicker = m_context.getPDateTimePopup();
					datePicker.setDate(m_dataDate);
					// The popup is shared through the context, so this listener is attached to it
					// each time it opens, letting the chosen date return to this method.
					datePicker.addActionListener(this);
					datePicker.showPopup(m_popupButton);
				}
			}
		});

		label.setOpaque(false);
		m_dateField.setOpaque(true);
		m_popupButton.setOpaque(false);
		
		// assemble the components
		add(label);
		add(m_dateField);
		add(m_popupButton);
	}
	
    public void setDataDateControl( Date originalDataDate, Formatter formatter ) {
        m_dataDate = originalDataDate;
        m_formatter = formatter;
        m_dateField.setText(getDateString( m_dataDate ));
    }
    
    /**
     * Enabling or disabling the panel also applies to the button and the field.
     */
    public void setEnabled( boolean enabled ) {
        super.setEnabled(enabled);
        m_popupButton.setEnabled(enabled);
        m_dateField.setEnabled(enabled);
    }

	public void addDateChangedListener(DateChangedListener listener) {
		m_listeners.add(listener);
	}
	
	/**
	 * If the formatter throws a PhoenixException, the date is shown with a fixed
	 * month/day/four-digit-year pattern instead.
	 */
	private String getDateString( Date date ) {
		try {
		    return m_formatter.dateToString(date);
		} catch( PhoenixException pe ) {
			DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
			return df.format(date);
		}
	}
	
	/**
	 * The veto flag is mutable, and all listeners in one round share it.
	 */
	public static class DateChangedEvent extends EventObject {

		private final Date m_newDate;
		private final boolean m_aboutToChange;
		private boolean m_vetoed;

		/**
		 * aboutToChange is stored so listeners can tell the two notifications apart from this
		 * event.
		 */
		public DateChangedEvent(Object source, Date newDate, boolean aboutToChange) {
			super(source);
			m_newDate = newDate;
			m_aboutToChange = aboutToChange;
			m_vetoed = false;
		}

		public boolean isAboutToChange() {
			return m_aboutToChange;
		}

		public Date getNewDate() {
			return m_newDate;
		}
		
		/**
		 * Only a veto during the about-to-change round stops the update, because the control
		 * checks the flag only after that round.
		 */
		public void veto() {
			m_vetoed = true;
		}
		
		public boolean isVetoed() {
			return m_vetoed;
		}
		
	}
	
	/**
	 * Implementations receive both rounds and can tell them apart with isAboutToChange.
	 */
	public static interface DateChangedListener extends EventListener {

		public void dateChanged(DateChangedEvent dce);
	}
}
