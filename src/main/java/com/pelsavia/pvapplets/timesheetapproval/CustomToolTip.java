package com.pelsavia.pvapplets.timesheetapproval;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.border.Border;

/**
 * The timesheet calendar and each day in the calendar has a tooltip associated with it. 
 * The tooltip is populated with reasons why an action is required. The reason text can
 * be large for some days. Showing a tooltip in the calendar that  crosses the page boundary
 * would make the tooltip span over navigation buttons. Hence rather than using 
 * javax.swing.tooltip, a custom tooltip implementation is used. The tooltip text is 
 * displayed in a JWindow (thus the tooltip can go beyond the boundaries of the calendar
 * component). The JWindow also has a show more link added to it. 
 * 
 * This tool tip has a limitation of providing only mouse move support. If the tooltip needs to 
 * move with the mouse as the mouse moves, then the moues move method has to be invoked, 
 * which in turn would show the tooltip. implementing showToolTip() on mouse move will 
 * cause flicker for the screen. Also if you want to get the cursor location and abstract 
 * this tooltip to give it the mouse location, there is no uniform hovering component thats
 * provided by java (ie the component that would listen for mouse events and request for show tooltip)
 * 
 * Hence this tooltip needs to be informed of :
 * 1. location to show the tooltip
 * 2. text to show in the tooltip
 * 3. Preferably when to show the tooltip. 
 */
public class CustomToolTip implements ActionListener
{
    
    // the location at which the tooltip is to be placed.
    private int m_xLocation, m_yLocation;
    // the tooltip text. This has to be fitted into the 
    // text area of the tooltip and wherever necessary a
    // show more link has to be added to the tooltip. 
    private String m_toolTipText;
    // whether the tooltip is disabled. This serves as a handshake between 
    // tooltip and the class that is dependent on tooltip
    // ie provides it with tooltip data. 
    private boolean m_isVisible, m_isDisabled;
    // the java window that holds all the info
    private JWindow m_frame;
    // the tooltip text is shown in m_toolTipTextArea
    private JTextArea m_toolTipTextArea;
    // the border to be applied to the tooltip say 
    // thin black lines
    private Border m_toolTipBorder;
    // the font of the tooltip
    private Font m_toolTipFont;
    // label for show more link
    private JLabel m_showMoreLabel;
    // the handler for show more action
    private ShowMoreListener m_showMoreListener;
    // the timer that controls tooltip disappearance.
    // the tooltip will be hidden once the timer goes off 
    private Timer m_toolTipTimer;
    /**
     * Set by getToolTipString on each show; it decides whether the show more label gets text and
     * whether a click fires the listener.
     */
    private boolean m_hasMoreText;
    private Border m_showMoreInnerBorder, m_showMoreBorder, m_emptyBorder;
    private String m_showMoreText = "DEFAULT_TEXT";

    /**
     * Constructor that initializes the tooltip resources
     */
    public CustomToolTip()
    {
        // Starts empty, so showToolTip does nothing until text is supplied.
        m_toolTipText = "";

        // create a compound border with black line and some empty space
        // as padding between text and border
        Border innerBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        Border outerBorder = BorderFactory.createLineBorder(Color.BLACK, 1);
        m_showMoreInnerBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);
        m_showMoreBorder = BorderFactory.createMatteBorder(0, 1, 1, 1, Color.BLACK);
        m_emptyBorder = BorderFactory.createEmptyBorder();

        // add the borders to the tooltip label
        m_toolTipBorder = BorderFactory.createCompoundBorder(outerBorder, innerBorder);

        // create a show more link and its associated handler
        m_showMoreLabel = new JLabel(m_showMoreText);
        // A release on the label and a release on the glass pane both fire the listener;
        // fireShowMoreListeners still ignores them unless text was left out.
        m_showMoreLabel.addMouseListener(new MouseAdapter()
            {
                public void mouseReleased(MouseEvent e)
                {
                    fireShowMoreListeners();
                }
            });
        // set a compound border with lines on the sides and bottom of the label
        m_showMoreLabel.setBorder(BorderFactory.createCompoundBorder(m_showMoreBorder, m_showMoreInnerBorder));
        // Only the label's font size changes; the rest of the font stays as it was.
        m_showMoreLabel.setFont(m_showMoreLabel.getFont().deriveFont(9.0f));

        // create the tooltip timer. The hide delay
        // is kept at 500 ms
        m_toolTipTimer = new Timer(500, this);
    }

    /**
     * Constructor that initializes the tooltip resources passing in x,y and text
     * To be used by classes if they want a single method call to set all the
     * values and show the tool tip.
     * 
     * @param xLocation - the x coordinate location of the tooltip in the screen
     * @param yLocation - the y coordinate location of the tooltip in the screen
     * @param toolTipText - the tooltip text to be shown
     */
    public CustomToolTip(int xLocation, int yLocation, String toolTipText)
    {
        // Runs the default constructor first so that the borders, label and timer exist before the
        // values are stored.
        this();

        // set the info
        m_xLocation = xLocation;
        m_yLocation = yLocation;
        m_toolTipText = toolTipText;
    }

    /**
     * Show the tooltip to the user.
     */
    public void showToolTip()
    {
        // Whitespace-only or null text, or a disabled tooltip, shows nothing and leaves the hide
        // timer alone.
        if (!m_isDisabled && m_toolTipText != null && m_toolTipText.trim().length() > 0)
        {
            if (m_frame == null)
            {
                // if its not already present
                createToolTipFrame();
            }

            
            // update the location and text in the tooltip
            m_frame.setLocation(m_xLocation, m_yLocation);
            // This must come before the label update, because it recomputes m_hasMoreText.
            m_toolTipTextArea.setText(getToolTipString());
            m_showMoreLabel.setText(m_hasMoreText ? m_showMoreText : "");
            if (!m_hasMoreText)
            {
                // With no extra text the label keeps no border, so the blank label draws no empty
                // boxed strip under the text.
                m_showMoreLabel.setBorder(m_emptyBorder);
            }
            else
            {
                m_showMoreLabel.setBorder(BorderFactory.createCompoundBorder(m_showMoreBorder, 
                                                                            m_showMoreInnerBorder));
            }

            // pack the frame and show
            m_frame.pack();
            m_frame.setVisible(true);
            // The glass pane covers the content and receives the mouse events for
            // ToolTipMouseAdapter; unless it is visible, enter, exit and click on the tooltip are
            // not seen.
            m_frame.getGlassPane().setVisible(true);
            m_isVisible = true;
            // Stopping the timer cancels a pending hide, so a show that follows quickly on
            // hideTooltip keeps the window open.
            m_isDisabled = false;

            // if timer is already running, stop it
            if (m_toolTipTimer.isRunning())
            {
                m_toolTipTimer.stop();
            }
        }
    }

    /**
     * Hide the tooltip
     */
    public void hideTooltip()
    {
        // Hiding is delayed by the timer rather than done at once, so the mouse can move onto the
        // tooltip and stop the timer before the window goes.
        m_toolTipTimer.start();
    }

    /**
     * create the frame and all other artifacts necessary for tooltip
     */
    private void createToolTipFrame()
    {
        // create components to be added
        m_frame = new JWindow();
        m_toolTipTextArea = new JTextArea();
        m_toolTipTextArea.setEditable(false);
        m_toolTipTextArea.setBorder(m_toolTipBorder);
        m_toolTipTextArea.setText(m_toolTipText);

        // register a mouselistener for glass pane
        // to show and hide the tooltip correctly
        m_frame.getGlassPane().addMouseListener(new ToolTipMouseAdapter());
        // m_hasMoreText here is left from the last show, so the hand cursor reflects the earlier
        // text, not the text being shown now.
        if (m_hasMoreText)
        {
            // set to hand cursor for the show more link
            m_frame.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }

        // set font only once, ie once a font is set, the GUI has to honour it
        if (m_toolTipFont == null)
        {
            // Keeps a font set on an earlier frame, so every recreated frame uses the same plain
            // 10 point font.
            m_toolTipFont = m_toolTipTextArea.getFont().deriveFont(Font.PLAIN);
            m_toolTipFont = m_toolTipFont.deriveFont(10.0f);
        }
        m_toolTipTextArea.setFont(m_toolTipFont);

        // get the container to the frame and set layout
        Container container = m_frame.getContentPane();
        container.setLayout(new BorderLayout(0, 0));
        container.add(m_toolTipTextArea, BorderLayout.CENTER);
        container.add(m_showMoreLabel, BorderLayout.SOUTH);
        m_frame.setLocation(m_xLocation, m_yLocation);
        // Keeps the window above the calendar page so it can extend past the page edge.
        m_frame.setAlwaysOnTop(true);
        m_frame.pack();
    }

    /**
     * Get the string to be displayed in the tooltip. This
     * strips out anything beyond the first blank line, cuts lines
     * longer than 75 characters and sets the hasMoreText to true
     * if any text was left out. This "more text" will be populated as 
     * a new frame when show more link is clicked.
     * 
     * @return  String that is to be shown in the tooltip 
     */
    private String getToolTipString()
    {
        StringBuilder textBuilder = new StringBuilder();
        // strip out anything beyond the first blank line and
        // save it in a new info frame that will open upon "show more"
        int separatorLocation = m_toolTipText.indexOf("\n\n");

        if (separatorLocation >= 0)
        {
            textBuilder.append(m_toolTipText.substring(0, separatorLocation));
        }
        else
        {
            textBuilder.append(m_toolTipText);
        }
        // The +2 stands for the "\n\n" separator itself. For example, "ab\n\ncd" (6 chars) keeps
        // "ab" (2), and 2+2 < 6 gives more text, while "ab\n\n" alone (4) does not.
        m_hasMoreText = ((textBuilder.length() + 2) < m_toolTipText.length());

        // create a string tokenizer and start iterating through the lines
        // to limit their length 
        StringTokenizer returnTokenizer = new StringTokenizer(textBuilder.toString(), "\n");
        StringBuilder returnBuilder = new StringBuilder();
        while (returnTokenizer.hasMoreElements())
        {
            String nextString = returnTokenizer.nextToken();
            // not more than 75 chars per line 
            if (nextString.length() > 75)
            {
                // A line of 80 characters keeps the first 75 and marks the tooltip as having more
                // text.
                returnBuilder.append(nextString.substring(0, 75));
                m_hasMoreText = true;
            }
            else
            {
                returnBuilder.append(nextString);
            }
            returnBuilder.append("\n");
        }

        return returnBuilder.toString();
    }

    /**
     * This notifies the listeners that the show more link was clicked.
     */
    private void fireShowMoreListeners()
    {
        if (m_hasMoreText && m_showMoreListener != null)
        {
            m_showMoreListener.handleShowMore();
        }
    }

    /**
     * Set the handler for the show more link. This handler is invoked when the show more
     * is clicked
     * 
     * @param showMore an instance of class implementing ShowMoreListener
     */
    public void addShowMoreListener(ShowMoreListener showMore)
    {
        // Only one listener is kept; a new call replaces the previous one.
        this.m_showMoreListener = showMore;
    }

    /**
     * Set up the tooltip info for the location and text to be displayed in the tool tip
     * 
     * @param xLocation the x coordinate location of the tooltip in the screen
     * @param yLocation the y coordinate location of the tooltip in the screen
     * @param text the tooltip text to be shown
     */
    public void setToolTipInfo(int xLocation, int yLocation, String text)
    {
        this.m_xLocation = xLocation;
        this.m_yLocation = yLocation;
        this.m_toolTipText = text;
    }

    /**
     * Set the tooltip text to be displayed. The actual tooltip display is dependent on 
     * initiating the showToolTip() method call
     * 
     * @param text the tooltip text to be shown 
     */
    public void setToolTipText(String text)
    {
        this.m_toolTipText = text;
    }

    /**
     * Set the tooltip location. The actual tooltip display is dependent on 
     * initiating the showToolTip() method call
     * 
     * @param x the x coordinate location of the tooltip in the screen
     * @param y the y coordinate location of the tooltip in the screen
     */
    public void setToolTipLocation(int x, int y)
    {
        this.m_xLocation = x;
        this.m_yLocation = y;
    }

    /**
     * Is the tooltip visible ?. Use this method to check if tooltip is visible 
     * before requesting the showTooltip() to execute
     * 
     * @return boolean - whether the tooltip is visible or not.
     */
    public boolean isVisible()
    {
        return this.m_isVisible;
    }

    /**
     * Is the tooltip disabled ?. A tooltip that has been resolved (eg a sundry reason that has already 
     * requested timesheet details) or one that has not yet been set (eg when a user clicks on a 
     * different day) is considered disabled and hence needs no showing of tooltip. i.e even on mouse 
     * event this would not show a tooltip. Use this method to check before requesting for showing tooltip
     * 
     * @return boolean - whether the tooltip is disabled or not
     */
    public boolean isDisabled()
    {
        return this.m_isDisabled;
    }

    /**
     * Set the tooltip to be disabled. This is mostly used when a question is resolved (eg: time sundry reason questions
     * that have answered all the questions), hence tooltip not required. Once this is done, showtoolTip 
     * would not work.
     * 
     * @param isDisabled
     */
    public void setDisabled(boolean isDisabled)
    {
        // this will allow the tooltip action to be gone thru first and then 
        // switched off
        hideTooltip();
        this.m_isDisabled = isDisabled;
    }

    /**
     * Set the text for the show more link
     * 
     * @param newText
     */
    public void setShowMoreLinkText(String newText)
    {
        // Takes effect on the next showToolTip; the label text is not changed now.
        this.m_showMoreText = newText;
    }


    /**
     * This is the action that is invoked once the hide timer goes off. It hides and
     * disposes the tooltip window. 
     *  
     * @param e the action event from the timer
     */
    public void actionPerformed(ActionEvent e)
    {
        // hide and release the tooltip window
        if (m_frame != null)
        {
            // The window is disposed and set to null, so the next showToolTip builds a new one.
            m_frame.setVisible(false);
            m_frame.dispose();
            m_frame = null;
        }
        m_isVisible = false;
    }

    private class ToolTipMouseAdapter extends MouseAdapter
    {
        public void mouseEntered(MouseEvent e)
        {
            // stop the hide tool tip
            // ie dont hide the tooltip completely
            // when the mouse is transiting between the 
            // underlying component and the tooltip
            m_toolTipTimer.stop();
        }

        public void mouseExited(MouseEvent e)
        {
            // start the hide tool tip
            // ie even if the mouse goes out of the tooltip boundary
            // the tooltip should be sill shown for a predefined (ie 500ms) amount of time
            m_toolTipTimer.start();
        }

        public void mouseReleased(MouseEvent e)
        {
            fireShowMoreListeners();
        }
    }

    interface ShowMoreListener
    {
        public void handleShowMore();
    }
}
