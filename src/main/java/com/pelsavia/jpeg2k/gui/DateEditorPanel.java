/*
 * Edits one date as text in a right-aligned field beside a button that opens a calendar, and can
 * serve as a table cell editor. The two-argument constructor first runs the no-argument one for
 * layout and listeners, then stores the host and cell editor and binds Ctrl+F2 and Ctrl+Delete to
 * launch and delete actions. setDate stores a date and shows it formatted. getDate parses the
 * current text, and on failure puts the stored date back in the field. notifyHost passes the
 * stored date to the host's editor.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.support.DateFormatter;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableCellEditor;

/**
 *  This class implements a simple date editor.
 *
 */


public class DateEditorPanel extends JPanel
{ 
    private static final long serialVersionUID = 6989159122047952102L;
    
    /**
     * Receives the stored date through notifyHost; stays null after the no-argument constructor,
     * in which case notifyHost does nothing.
     */
    DateEditorHost host;
    
    /**
     * Last value given to setDate; getDate never changes it, but restores the field from it when
     * the typed text is rejected.
     */
    Date date;
    
    /**
     * Set only by the two-argument constructor, null otherwise.
     */
    TableCellEditor cellEditor;
    
    private final JTextField textField = new JTextField();
    /**
     * The button's action is built from this panel during field initialization, so it exists
     * before either constructor body runs.
     */
    final JButton launchButton = new JButton(new LaunchCalendarAction(this));
    
    boolean modified;
    
    public DateEditorPanel(final DateEditorHost host,  final TableCellEditor cellEditor)
    {
        // Runs the no-argument constructor first, so the layout and listeners exist before fonts,
        // names and key bindings are applied.
        this();    
        LaunchDateAction launchDateAction;
        this.cellEditor = cellEditor;
        this.host = host;
        
        textField.setHorizontalAlignment(JTextField.RIGHT);
        textField.setFont(UIManager.getFont("Table.font"));
        
        launchButton.getAccessibleContext().setAccessibleName(Messages.getString("ACCNAME_SELECT_DATE"));
        textField.getAccessibleContext().setAccessibleName(Messages.getString("ACCNAME_SELECT_DATE"));
        
        launchButton.setBorder(BorderFactory.createCompoundBorder
                               (BorderFactory.createEtchedBorder(EtchedBorder.RAISED),
                                BorderFactory.createEmptyBorder(2,4,2,4)));

        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+F2 fire while focus is anywhere in the window, not
        // only on this panel.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.CTRL_MASK), "launchDate");
        launchDateAction = new LaunchDateAction(this);
        getActionMap().put("launchDate",launchDateAction);
        
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, InputEvent.CTRL_MASK), "deleteDate");
        getActionMap().put("deleteDate", new DeleteDateAction(this));
    }
    
    public DateEditorPanel()
    {
        setLayout(new BorderLayout());
        
        textField.setEditable(true);        
        add(textField, BorderLayout.CENTER);
        add(launchButton, BorderLayout.EAST);
       
        // Keeps the button from taking keyboard focus, so clicking it leaves focus with the text
        // field.
        launchButton.setFocusable(false);
        
        textField.addKeyListener(new DateKeyListener(this));
        textField.addFocusListener(new DateFieldFocusListener(this));
        
        final ButtonFocusListener buttonFocusListener;
        buttonFocusListener = new ButtonFocusListener(this);
        launchButton.addFocusListener(buttonFocusListener);
        
    }
    
    public void setFocusOnTextField()
    {
        textField.requestFocus();
        // Selecting all text means the next keystroke replaces the whole date instead of appending
        // to it.
        textField.selectAll();
        textField.repaint();
        launchButton.repaint();
    }
    
    private AbstractAction createLaunchAction()
    {
        return (new LaunchCalendarAction(this));
    }
    
    @Override
	public void setEnabled( final boolean enabled )
    {
        super.setEnabled( enabled );
        textField.setEnabled( enabled );
        launchButton.setEnabled( enabled );
    }
    
    public void setEditable( final boolean flag )
    {
        // Only the text field changes; the calendar button stays usable, unlike setEnabled, which
        // switches both.
        textField.setEditable( flag );
    }
    
    // Earliest date the editor accepts
    private static final Calendar minCalendar = Calendar.getInstance();
    
    static
    {
        try
        {
            // Runs once at class load; if parsing fails, minCalendar keeps the time at which the
            // class was loaded.
            minCalendar.setTime
                (new SimpleDateFormat("mm/dd/yyyy").parse("1/1/1800"));
        }
        catch (ParseException ex)
        {
            Messages.logError("Can't Get Here");
            ex.printStackTrace();
        }
    }

    public Date getDate() throws DateValidationException
    {
        try
        {
        
            final String s = textField.getText().trim();
            
            // Blank or all-whitespace text means no date and is reported as null rather than as an
            // error.
            if (s == null || s.length() == 0)
                return null;
            
            final DateFormat dateFormat = new SimpleDateFormat(AppSettings.getDateFormatPattern());
            // Non-lenient parsing rejects out-of-range fields, such as a month of 13, instead of
            // rolling them into the next year.
            dateFormat.setLenient( false );
            
            final Date date = dateFormat.parse( s );
            
            final Calendar entered = Calendar.getInstance();
            entered.setTime( date );
            
            // Dates strictly earlier than minCalendar are refused; a date equal to it passes.
            if (entered.before(minCalendar))
                throw new DateTooEarlyException(this);
            
            
            return date;         
            
        }
        catch (final ParseException e)
        {
            // The parsed local is out of scope here, so date is the field: the text reverts to the
            // last setDate value before the ParseException is rethrown wrapped in a
            // DateParseException.
            displayDate( date );
            throw new DateParseException( this, e );
        }
        catch (final DateValidationException dve)
        {
            // Does the same revert for a DateValidationException raised in the try block, then
            // rethrows it unchanged.
            displayDate( date );
            
            throw dve;
        } 
        
    }
    
    public void setDate(final Date date)
    {
        this.date = date;
        displayDate( date );
    }
    
    @Override
	public void setFont( final Font font )
    {
        super.setFont( font );
        // The JPanel constructor can call setFont before this class's field initializers run,
        // while textField is still null.
        if ( textField != null )
        {
            textField.setFont( font );
        }
    }
    
    /**
     * Applies the same checks as getDate, but lets ParseException through unwrapped and leaves the
     * field text untouched on failure.
     */
    @SuppressWarnings("unused")
    private Date parseDate(final JTextField field) 
        throws ParseException, DateValidationException 
    {
        final String s = field.getText().trim();

        if (s == null || s.length() == 0)
            return null;

        final DateFormat dateFormat = new SimpleDateFormat(AppSettings.getDateFormatPattern());
        dateFormat.setLenient( false );

        final Date date = dateFormat.parse( s );

        final Calendar entered = Calendar.getInstance();
        entered.setTime( date );

        if (entered.before(minCalendar))
            throw new DateTooEarlyException(this);

        return date;
    }
    
    private static void setFieldText(final Date date, final JTextField field)
    {
        String text = "";
        
        if ( date != null )
        {
            final DateFormatter dateFormatter = new DateFormatter(date);
            text = dateFormatter.format();
        }
        
        field.setText(text);
        // Clears any selection and puts the caret at the start, so the shown text is not
        // highlighted.
        field.select(0,0);
    }
    
    private void displayDate(final Date date)
    {
        setFieldText(date,textField);
    }
    
    void notifyHost()
    {
        // Sends the stored date, not the current text, so typed text reaches the host only after
        // setDate has stored it.
        if (host != null)
            host.editor.dateChanged(date);
    }
}
