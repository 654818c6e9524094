/*
 * Provides the shared parts of a table cell editor for dates: a panel with a read-only text field
 * and a "..." button, plus a configured PDateTimePopup. Subclasses supply the editor component and
 * the action handling. Callers set the localizer, time format and minute flag before calling
 * initDatePopup, which builds and labels the popup and wires the button and key listeners. Editing
 * starts on a double click or on any non-mouse event, and the space key clicks the button.
 * Stopping or cancelling an edit first returns focus to the panel's parent.
 */
package com.pelsavia.pvapplets.common.celleditor;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.DateTimeFormatType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.editors.PDateTimePopup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public abstract class BaseDateEditor extends AbstractCellEditor implements ActionListener, KeyListener, TableCellEditor {
    private static final long serialVersionUID = 6333837751138995434L;

    /**
     * Mouse events must reach this click count before isCellEditable lets editing start.
     */
    public static final int EDIT_CLICK_COUNT = 2;
    protected static final String EDIT = "edit";
    private Date m_currentValue;
    private PDateTimePopup m_dateTimePopup = null;
    private StringLocalizer m_localizer = null;

    private String m_timeFormat = null;
    private boolean m_showMinutes = true;

    /**
     * Holds the value returned by getCellEditorValue. It is separate from m_currentValue, and
     * neither setter updates the other.
     */
    protected Object m_value;
    protected JPanel m_panel = new JPanel(new BorderLayout());
    protected JTextField m_textfield = new JTextField();
    protected JButton m_button = new JButton("...");
    private Locale m_requestorLocale = null;

    public BaseDateEditor(Locale requestorLocale) {
        m_requestorLocale = requestorLocale;
    }

    /**
     * Initiate the popup dialog.
     */
    public void initDatePopup() {

        // The popup must exist before initDateTimePopup runs, because that method configures it
        // through getDateTimePopup.
        this.setDateTimePopup(createDateTimePopup());
        initDateTimePopup();
        // Not editable, so the date changes only through the button and the popup, not by typing.
        m_textfield.setEditable(false);
        // The button reports to this editor's actionPerformed, which this abstract class leaves to
        // subclasses. keyPressed reaches the same handler through doClick.
        m_button.addActionListener(this);
        m_textfield.addKeyListener(this);
        m_panel.addKeyListener(this);

        m_button.setMargin(new Insets(2, 4, 2, 2));

        m_panel.add(m_textfield, BorderLayout.CENTER);
        m_panel.add(m_button, BorderLayout.EAST);
    }

    // getters setters
    public Date getCurrentValue() {
        return m_currentValue;
    }

    public void setCurrentValue(Date value) {
        this.m_currentValue = value;
    }

    public StringLocalizer getLocalizer() {
        return m_localizer;
    }

    public void setLocalizer(StringLocalizer localizer) {
        this.m_localizer = localizer;
    }

    public Locale getRequestorLocale() {
        return m_requestorLocale;
    }

    public boolean isShowMinutes() {
        return m_showMinutes;
    }

    public void setShowMinutes(boolean minutes) {
        this.m_showMinutes = minutes;
    }

    public String getTimeFormat() {
        return m_timeFormat;
    }

    public void setTimeFormat(String format) {
        this.m_timeFormat = format;
    }

    public void setDateTimePopup(PDateTimePopup dateTimePopup) {
        this.m_dateTimePopup = dateTimePopup;
    }

    public PDateTimePopup getDateTimePopup() {
        return m_dateTimePopup;
    }

    public Object getValue() {
        return m_value;
    }

    public void setValue(Object value) {
        this.m_value = value;
    }

    /**
     * Create the PDateTimePopup control.
     *
     * @return The new control.
     */
    public PDateTimePopup createDateTimePopup() {
        return new PDateTimePopup(getRequestorLocale());
    }

    /**
     * Initialize the data/time popup.
     *
     * @return An instance of PDateTimePopup that can be used to display the date/time controls.
     */
    public PDateTimePopup initDateTimePopup() {
        // Clear the button labels.
        getDateTimePopup().setLabel(PDateTimePopup.SELECT_LABEL_TEXT, "");
        getDateTimePopup().setLabel(PDateTimePopup.CANCEL_LABEL_TEXT, "");
        // Requires setLocalizer to have been called first; with no localizer this call throws a
        // NullPointerException.
        getDateTimePopup().setLabel(PDateTimePopup.TIME_LABEL_TEXT, m_localizer.getLocalString("dateselecter.time"));

        Icon icon = ImageIconFactory.getInstance().getImageIcon("ok_icon.gif");
        getDateTimePopup().setIcon(PDateTimePopup.SELECT_LABEL_TEXT, icon);
        icon = ImageIconFactory.getInstance().getImageIcon("cancel_icon.gif");
        getDateTimePopup().setIcon(PDateTimePopup.CANCEL_LABEL_TEXT, icon);

        boolean use24Hours = true;
        // The stored format string selects the popup mode. The two named formats show time, with
        // minutes per m_showMinutes, and any other result hides the time controls.
        DateTimeFormatType dateTimeFormat = DateTimeFormatType.getDateTimeFormatType(m_timeFormat);

        switch (dateTimeFormat) {
            case TWENTY_FOUR_HOUR:
                getDateTimePopup().setTimeFormat(true, m_showMinutes, !use24Hours);
                break;
            case TWELVE_HOUR:
                getDateTimePopup().setTimeFormat(true, m_showMinutes, use24Hours);
                break;
            default:
                getDateTimePopup().setShowTime(false);
                break;
        }

        return getDateTimePopup();
    }

    @Override
    public Object getCellEditorValue() {
        return m_value;
    }

    @Override
    public abstract Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column);

    @Override
    public boolean isCellEditable(EventObject event) {
        if (event instanceof MouseEvent) {
            // Example: a single click gives a count of 1 and returns false, while a double click
            // gives 2 and returns true.
            return ((MouseEvent) event).getClickCount() >= EDIT_CLICK_COUNT;
        }
        return true;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Space clicks the button, so the keyboard fires the same action as a mouse press.
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            m_button.doClick();
        }
    }

    @Override
    public void keyTyped(KeyEvent e) {
        //
        // Empty Implementation
        //
    }

    @Override
    public void keyReleased(KeyEvent e) {
        //
        // Empty Implementation
        //
    }

    @Override
    protected void fireEditingCanceled() {
        // Focus moves to the container holding the editor panel before listeners are notified. The
        // null check covers a panel that is not in any container.
        if (m_panel.getParent() != null) {
            m_panel.getParent().requestFocusInWindow();
        }
        super.fireEditingCanceled();
    }

    @Override
    protected void fireEditingStopped() {
        // Same focus handoff as on cancel, done before the editing-stopped listeners run.
        if (m_panel.getParent() != null) {
            m_panel.getParent().requestFocusInWindow();
        }
        super.fireEditingStopped();
    }
}
