package com.pelsavia.pvapplets.common.calendar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * <code>JPanel</code> that contains a scrollbar on the right, and a
 * <code>TimeTextField</code> in the Center.
 *
 */
public class TimeSpinField
	extends JPanel
	implements AdjustmentListener
{

    /**
     * The serial version UUID. You can use the serialver tool that comes with
     * the JDK to generate this number
     */
    private static final long serialVersionUID = -6484310476742180771L;

	public static final String TIME_SEPARATOR = ":";
	public static final String SHOW_MINUTES_PROPERTY = "MINUTES";
	public static final String SHOW_HOUR_PROPERTY = "HOUR";
	public static final String SHOW_AMPM_PROPERTY = "AMPM";

	/**
	* changes control type to military time
	*/
	public static final int MILITARY_TIME = 1;
	// AMPM_TIME controls which have AM/PM next to the time
	public static final int AMPM_TIME = 0;

	private boolean m_bMinutesPresent;

	int m_timeFormat;
	protected JScrollBar m_scrollBar;
	protected TimeTextField m_textField;
	private int m_minMin = -1;
	private int m_minMax = 60;
	private int m_hourMin = 0;
	int m_hourMax = 13;
	public boolean m_update = false;

	/**
	 * Constructs a <code>JPanel</code> that contains a scrollbar on the
	 * right, and a <code>TimeTextField</code> in the Center.
	 * (<code>TimeSpinField</code> will use whatever
	 * <code>LookAndFeel</code> is set when the object is instantiated.)
	 * 
	 * @param minutes the number of minutes to display after the time
	 */
	public TimeSpinField(int hourOfTheDay, int minutes, int timeFormat, boolean bShowMinutes)
	{
		m_bMinutesPresent = bShowMinutes;
		
        setLayout(new BorderLayout());
        m_timeFormat = AMPM_TIME;
        int hour;
        String AMPM = "";
        if (timeFormat == MILITARY_TIME)
        {
            m_timeFormat = MILITARY_TIME;
            // The military range -1..24 leaves one step beyond each end so that validateNewHour
            // can wrap 24 to 0 and -1 to 23.
            m_hourMax = 24;
            m_hourMin = -1;
            hour = hourOfTheDay;
        }
        else
        {
            // Hour 0 and hour 12 both give 0 here; validateNewHour then turns 0 into 12 because 0
            // is at or below the 12-hour minimum of 0.
            hour = hourOfTheDay%12;
        }    
        if (m_timeFormat == AMPM_TIME)
        {
        	// AM/PM comes from the full 0-23 hour, so it has to be worked out before the hour is
        	// folded to 12-hour form.
        	AMPM = calculateAMPM(hourOfTheDay);
        }
        hour = validateNewHour(hour);
        minutes = validateNewMinutes(minutes);
        String timeString = buildDisplayString(hour, minutes, AMPM);
        // The text field gets the caller's timeFormat and not m_timeFormat. Any value other than
        // MILITARY_TIME is treated as AM/PM here, but the text field only sets a document for the
        // two named constants.
        m_textField = new TimeTextField(timeString, timeFormat, bShowMinutes);
        m_textField.setHighlighter(null);
        add(m_textField,BorderLayout.CENTER);
        m_scrollBar = getScrollBar(hour);
        add(m_scrollBar,BorderLayout.EAST);
        m_textField.addKeyListener(new KeyAdapter() {
          boolean consumeTyped = false;
          public void keyPressed(KeyEvent event)
          {
              int keyCode = event.getKeyCode();
              if (keyCode == KeyEvent.VK_DELETE || keyCode == KeyEvent.VK_BACK_SPACE)
              {
                  // Delete and backspace are consumed on press and their typed event is swallowed
                  // as well, so the fixed-width time text cannot get shorter.
                  consumeTyped = true;
                  event.consume();
              }
              else if (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN)
              {
                  // In AM/PM mode the up and down arrows flip AM/PM wherever the caret is. The
                  // scrollbar then handles the digits through keyReleased.
                  if (m_timeFormat == AMPM_TIME)
                  {
                  	  String oldValue = m_textField.getAMPM();
                  	  m_textField.swapAMPM();
	                  firePropertyChange(SHOW_AMPM_PROPERTY, oldValue, m_textField.getAMPM());
                  }
                  consumeTyped = true;
              }
              else
              {
                  consumeTyped = false;
              }
          }/* keyPressed */

          public void keyTyped(KeyEvent event)
          {
              if (consumeTyped)
              {
                  event.consume();
              }
          }/* keyTyped */
                
          public void keyReleased(KeyEvent event)
       	  {
               int curPos = m_textField.getCaretPosition();
              // The scrollbar range and value follow the part of the text the caret is in, so they
              // have to be recalculated after every key and mouse release.
              resetScrollBar(curPos);
          }/* keyReleased */
        });//addKeyListener

        m_textField.addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent event)
            {
                int curPos = m_textField.getCaretPosition();
                resetScrollBar(curPos);
            }/* mouseReleased */
        });

        m_textField.addMouseMotionListener(new MouseMotionAdapter(){
            public void mouseDragged(MouseEvent event)
            {// disable the mouse dragging to highlight text
                // Dragging puts the caret back at 0, so no selection can form. A selection could
                // let typed text replace several characters at once.
                m_textField.setCaretPosition(0);
            }/* mouseDragged */
        });
        
	}
	
	/**
	 * Method buildDisplayString.
	 * @param hourOfTheDay
	 * @param minutes
	 * @param AMPM
	 * @return String
	 */
	private String buildDisplayString(int hourOfTheDay, int minutes, String AMPM)
	{
		StringBuilder out = new StringBuilder();
		if (hourOfTheDay < 10)
		{
			out.append("0");
		}
		out.append(hourOfTheDay);
		out.append(TIME_SEPARATOR);
		if (minutes < 10)
		{// single digit add a leading zero
			out.append("0");
		}
		out.append(minutes);
		// A separator and AM/PM are appended in every format; TimeTextField cuts the string down
		// for formats that do not use them. Example: 9, 5, "AM" gives "09:05:AM".
		out.append(TIME_SEPARATOR);
		out.append(AMPM);
		
		return out.toString();
	}

	/**
	 * Method getScrollBar.
	 * @param hourOfTheDay
	 * @return JScrollBar
	 */
	private JScrollBar getScrollBar(int hourOfTheDay)
	{
		// The initial 0..59 range is replaced straight away by the hour range; a visible amount of
		// 0 lets the thumb reach the maximum itself.
		JScrollBar scrollBar = new JScrollBar(JScrollBar.VERTICAL, 0, 0, 0, 59);
		//make the scrollBar the same height as the textfield
		scrollBar.setPreferredSize(new Dimension(
			scrollBar.getPreferredSize().width,
			m_textField.getPreferredSize().height));
		scrollBar.setMinimum(m_hourMin);
		scrollBar.setMaximum(m_hourMax);
		// The scrollbar runs inverted so pressing the up arrow raises the hour: value = max + min
		// - hour. With the 12-hour range 0..13, hour 3 maps to 10; with 24-hour range -1..24, hour
		// 3 maps to 20.
		scrollBar.setValue(m_hourMax + m_hourMin - hourOfTheDay);
		scrollBar.setVisibleAmount(0);
		scrollBar.addAdjustmentListener(this);
		return scrollBar;
	}

	/**
	 * Method calculateAMPM.
	 * @param hourOfTheDay
	 * @return String
	 */
	private String calculateAMPM(int hourOfTheDay)
	{
		if (hourOfTheDay < 12)
		{
			return "AM";
		}		
		else
		{
			return "PM";
		}
	}
	/**
	 * Resets the scrollBar everytime a key is typed or released...or if the 
	 * mouse is clicked or released to account for change to the cursor position
	 */
	public void resetScrollBar(int curPos)
	{
		// m_update stays false while the range and value are set, so adjustmentValueChanged
		// ignores the events that these changes fire.
		m_update = false;
		// Caret positions 0-2 cover "hh" and the colon after it.
		if (curPos < 3)//Cursor in the hour section
		{
			// The hour range is set again because the minute or AM/PM handlers may have changed
			// the scrollbar range.
			setHourMaximum(m_hourMax);
			m_scrollBar.setValue(
				m_hourMax + m_hourMin - Integer
					.parseInt(m_textField.getHours()));
			setHourMinimum(m_hourMin);
		}
		else if(m_bMinutesPresent)
		{
			setMinMaximum(m_minMax);
			// The minute range -1..60 is also inverted and leaves room to wrap. Example: minute 15
			// maps to 60 + (-1) - 15 = 44.
			m_scrollBar.setValue(
				m_minMax + m_minMin - Integer
					.parseInt(m_textField.getMinutes()));
			setMinMinimum(m_minMin);
		}
		m_update = true;
	}
	
	/**
	 * Method getAMPM.
	 * @return String
	 */
	public String getAMPM()
	{
		return m_textField.getAMPM();
	}

	/**
	 * Method setAMPM.
	 * @param newSetting String
	 */
	public void setAMPM(String newSetting)
	{
		m_textField.setAMPM(newSetting);
	}

	/**
	 * Sets the maximum hour value for the <code>JScrollBar</code>.
	 * @param newMaximum the desired maximum value
	 */
	public void setHourMaximum(int newMaximum)
	{
		m_hourMax = newMaximum;
		m_scrollBar.setMaximum(m_hourMax);
	}/*setHourMaximum*/

	/**
	 * Sets the minimum hour value for the <code>JScrollBar</code>.
	 * @param newMinimum the desired minimum value
	 */
	public void setHourMinimum(int newMinimum)
	{
		m_hourMin = newMinimum;
		m_scrollBar.setMinimum(m_hourMin);
	}/*setHourMinimum*/

	/**
	 * Method getDisplayHours.
	 * @return String
	 */
	public String getDisplayHours()
	{
		return m_textField.getHours();
	}

	/**
	 * Method getInternalHours.
	 * @return int
	 */
	public int getInternalHours()
	{
		int hours = Integer.parseInt(m_textField.getHours());
		if (m_timeFormat == AMPM_TIME)
		{
			// This converts the 12-hour display to 0-23. Examples: 12 AM gives 0, 12 PM stays 12,
			// 3 PM gives 15.
			if (hours == 12 && getAMPM().equals("AM"))//need to handle the 12am = 0 case 
			{
				hours = 0;
			} else if (hours < 12 && getAMPM().equals("PM"))
			{
				hours += 12;
			}
		}
		return hours;
	}
	/**
	 * Updates the current hour in the TextField and adjusts the
	 * scrollbar accordingly.
	 *
	 * @param newValue the new hour value
	 */
	public void updateHours(int newValue)
	{
		int hourValue = validateNewHour(newValue);
		String fullString = m_textField.getText();
		String toSet = Integer.toString(hourValue);
		if (hourValue < 10)
		{
			toSet = "0" + toSet;
		}
		if (fullString != null && fullString.length() > 0)
		{
			// Everything after the first two characters is kept, so the separator and AM/PM stay
			// as they were.
			toSet =
				toSet + fullString.substring(2, fullString.length());
		}

		// Updating is switched off while the scrollbar is moved, so this call does not run again
		// through adjustmentValueChanged.
		int oldHour = Integer.parseInt(m_textField.getHours());
		m_update = false;
		m_textField.setText(toSet);
		m_scrollBar.setValue(m_hourMax + m_hourMin - hourValue);
		if (m_timeFormat == AMPM_TIME)
		{
			// AM/PM flips when the hour moves between 11 and 12, as on a clock: 11 AM goes to
			// 12 PM and 12 AM goes to 1 AM.
			if ((oldHour == 11 && hourValue == 12) || (oldHour == 12 && hourValue == 11))
			{
				m_textField.swapAMPM();
			}
			
		}

		m_update = true;
	}/*updateHours*/

	private int validateNewHour(int newValue)
	{
		// A value at or beyond either end wraps around to the opposite end. Example: in 12-hour
		// mode, 13 becomes 1 and 0 becomes 12.
		if (newValue <= m_hourMin)
		{
			newValue = m_hourMax - 1;
		}
		else if (newValue >= m_hourMax)
		{
			newValue = m_hourMin + 1;
		}
		return newValue;
	}
	
	/**
	 * Sets the maximum minute value for the <code>JScrollBar</code>.
	 * @param newMaximum the desired maximum value
	 */
	public void setMinMaximum(int newMaximum)
	{
		m_minMax = newMaximum;
		m_scrollBar.setMaximum(m_minMax);
	}/*setMinMaximum*/

	/**
	 * Sets the minimum minute value for the <code>JScrollBar</code>.
	 * @param newMinimum the desired minimum value
	 */
	public void setMinMinimum(int newMinimum)
	{
		m_minMin = newMinimum;
		m_scrollBar.setMinimum(m_minMin);
	}/*setMinMinimum*/

	/**
	 * Method getMinutes.
	 * @return String
	 */
	public String getMinutes()
	{
		return m_textField.getMinutes();
	}
	
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		if (m_update)
		{
			int oldValue, newValue;
			int curPos = m_textField.getCaretPosition();
			
			if (curPos < 3)//Cursor in the hour section
			{
				oldValue = Integer.parseInt(m_textField.getHours());
				// The scrollbar value is converted back to a real hour using the same inverted
				// mapping that getScrollBar uses.
				newValue = m_hourMax + m_hourMin - e.getValue();
				updateHours(newValue );
				firePropertyChange(SHOW_HOUR_PROPERTY, oldValue, newValue );		
			}
			else if (curPos >= 3 && curPos < 6)//Cursor in the minutes section
			{
				if(m_bMinutesPresent)
				{
					String oldMinutes = m_textField.getMinutes();
					newValue = m_minMax + m_minMin - e.getValue();
					updateMinutes(newValue);
					firePropertyChange(SHOW_MINUTES_PROPERTY, Integer.parseInt(oldMinutes), newValue);
				}
				else
				{
					String oldAMPM = m_textField.getAMPM();
					m_update = false;
					// The scrollbar is given a wide range of 0..1000 and a centred value, so any
					// scroll step still produces a new event. Each event only flips AM/PM, so the
					// exact value does not matter.
					m_scrollBar.setMaximum(500*2);
					m_scrollBar.setMinimum(0);//fix the range of the minutes scrollbar at 0--1000 instead of -1-60
					m_scrollBar.setValue(500 - e.getValue());
					m_update = true;
					m_textField.swapAMPM();
					firePropertyChange(SHOW_AMPM_PROPERTY, oldAMPM , m_textField.getAMPM());
				}
			}
			else if (curPos >= 6)//Cursor in the AM/PM section
			{
				String oldAMPM = m_textField.getAMPM();
				m_update = false;
				m_scrollBar.setMaximum(500*2);
				m_scrollBar.setMinimum(0);//fix the range of the minutes scrollbar at 0--1000 instead of -1-60
				m_scrollBar.setValue(500 - e.getValue());
				m_update = true;
				m_textField.swapAMPM();
				firePropertyChange(SHOW_AMPM_PROPERTY, oldAMPM , m_textField.getAMPM());				
			}
			// Rewriting the text with setText moves the caret, so the caret is put back to keep
			// the same part of the time selected for the next scroll.
			m_textField.setCaretPosition(curPos);

		}
	}/*adjustmentValueChanged*/

	/**
	 * Updates the current minutes in the TextField and adjusts the
	 * scrollbar accordingly.
	 *
	 * @param newValue the new minutes value
	 */
	public void updateMinutes(int newValue)
	{
		int newMinutes = validateNewMinutes(newValue);
		String fullString = m_textField.getText();
		String toSet = Integer.toString(newMinutes);
		if (newMinutes < 10)
		{
			toSet = "0" + toSet;
		}
		if (fullString != null && fullString.length() > 0)
		{
			// The new minutes go into positions 3-4, and the hours and suffix are kept as they
			// were. The text must be at least five characters long.
			toSet =
				fullString.substring(0, 3)
					+ toSet
					+  fullString.substring(5, fullString.length());
		}

		m_update = false;
		m_textField.setText(toSet);
		m_scrollBar.setValue(m_minMax + m_minMin - newMinutes);
		m_update = true;
	}/*updateMinutes*/
	
	private int validateNewMinutes(int newValue)
	{
		int newMinutes=newValue;
		// Minutes wrap in the same way as hours: 60 becomes 0 and -1 becomes 59.
		if (newValue <= m_minMin)
		{
			newMinutes = m_minMax - 1;
		}
		else if (newValue >= m_minMax)
		{
			newMinutes = m_minMin + 1;
		}
		return newMinutes;
	}

	/**
	 * @return the m_timeFormat
	 */
	public int getTimeFormat() {
		return m_timeFormat;
	}
	
	public void setCaretPosition(int i)
	{
		m_textField.setCaretPosition(i);
	}

	/**
	 * Indicates whether or not minutes are to be displayed/changeable
	 *  
	 * @return boolean
	 */
	public boolean isMinutesPresent()
	{
		return m_bMinutesPresent;
	}

    public void setIsUpdating(boolean updating)
    {
        m_update = updating;
    }
    public int getIntMinutes()
    {
    	return Integer.parseInt(m_textField.getMinutes()); 
    }
}/*TimeSpinField*/
