package com.pelsavia.pvapplets.projstat.common;

import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ThreeLineBorder;
import com.pelsavia.pvapplets.common.widgets.TristateCheckBox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The CheckboxHeader is a custom header renderer used to handle the Selection column
 * in the tree table display. The main difference between this renderer
 * and the TristateCheckBox is that this one is also a MouseListener (and therefore is tied
 * to a table header column) and can thus control the selection of each checkbox
 */
public class CheckboxHeaderRenderer extends TristateCheckBox implements MouseListener, TableCellRenderer {
    private static final long serialVersionUID = -1503623855800671227L;

    /**
     * Creates an instance of the CheckboxHeaderRenderer
     */
    public CheckboxHeaderRenderer() {

        // Set the renderer for the header cell
        setForeground(UIManager.getColor("TableHeader.foreground"));
        setHorizontalAlignment(SwingConstants.CENTER);
        // Width 0 leaves the column model to decide the width. Only the 40-pixel header height is
        // imposed.
        setPreferredSize(new Dimension(0, 40));
        setOpaque(true);
        setFocusable(true);
        setBorderPainted(true);
        setBorderPaintedFlat( true );
        
    }

    /**
     * Creates an instance of the CheckboxHeaderRenderer
     * @param scorecardCheckedProjectsHelper model for this header
     */
    public CheckboxHeaderRenderer(ScorecardCheckedProjectsHelper scorecardCheckedProjectsHelper) {

        this();
        
        m_checkedProjectsHelper = scorecardCheckedProjectsHelper;
        
    }


    /** 
     * Called to get an instance of our checkbox
     * @return a Component    
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, 
            boolean hasFocus, int row, int column)     
    {
        
        // add the mouselistener here, since we are now in a valid
        // JTableHeader instance
        if ( table != null )
        {
            JTableHeader header = table.getTableHeader();
            
            if( header != null)        
            {
                setBackground( UIManager.getColor("TableHeader.background") );
                
                if ( isEnabled() )
                {
                    // The renderer is asked to render on every header repaint, so this adds it
                    // again each time. JTableHeader keeps duplicate listeners, yet one click
                    // toggles only once because mouseClicked clears m_mousePressed.
                    header.addMouseListener( this );
                }
            }
        }
        
        if ( value == null ) 
        {
            // If the value is null then return in the indeterminite state
            setSelected(null);
            
        }
        else
        {
            if ( value instanceof Boolean )
            {
                setSelected( (Boolean) value );
            }
        }

        // The column index is recorded here so that mouseClicked reacts only to clicks on the
        // column this renderer last painted.
        m_column = column;
        
        setBorder( new ThreeLineBorder( UIConstants.HEADER_GRIDLINE_COLOR ) );

        return ( this );

    }

    // Implementation for MouseListener
    public void mouseClicked(MouseEvent e) 
    { 
        // only handle the event if our mousePressed method was called
        if ( m_mousePressed ) 
        {
            // The flag is cleared first, so a click counts only when it follows a press that
            // happened while the renderer was enabled.
            m_mousePressed = false;
            JTableHeader header = (JTableHeader)(e.getSource());
            JTable tableView = header.getTable();
            TableColumnModel columnModel = tableView.getColumnModel();
            // getColumnIndexAtX returns -1 past the last column, and -1 never matches m_column.
            int viewColumn = columnModel.getColumnIndexAtX(e.getX());
            
            // Handle the event if the user has clicked on this column
            if ( viewColumn == m_column ) 
            {
                // Double clicks are ignored so that the selection does not toggle twice.
                if ( e.getClickCount() == 1 ) 
                {
                   // An indeterminate (null) or unchecked header becomes checked and
                   // selects all projects; a checked header deselects all projects.
                   TableColumn headerColumn = columnModel.getColumn(viewColumn);
                   // This cast assumes the header value is always a Boolean or null, as set by
                   // setHeaderCheckValue and by this method.
                   Boolean currentVal = (Boolean) headerColumn.getHeaderValue();
                   if ( currentVal == null || currentVal == false ) 
                   {
                       headerColumn.setHeaderValue( true );
                       // selectAllProjects ends by calling modelChanged on the helper's command,
                       // so a header created without a helper throws here.
                       m_checkedProjectsHelper.selectAllProjects();
                   }
                   else
                   {
                       headerColumn.setHeaderValue( false );
                       m_checkedProjectsHelper.deselectAllProjects();
                   }
                   this.repaint();
                }
            }
        }
    }

    public void mousePressed(MouseEvent e) 
    { 
        // A disabled header ignores presses, which blocks the select-all toggle.
        if ( this.isEnabled() )
        {
            m_mousePressed = true; 
        }
    }
    
    public void mouseReleased(MouseEvent e) { }

    public void mouseEntered(MouseEvent e) { }

    public void mouseExited(MouseEvent e) { }

    // protected accessor method to get mousePressed
    protected boolean isMousePressed( ) { return m_mousePressed; }
    
    /**
     * Determines whether the mouse was pressed in the table header
     */
    private boolean m_mousePressed = false;

    /**
     * The column that this mouse is in
     */
    private int m_column;
    
    /**
     * Project selection helper
     */
    private ScorecardCheckedProjectsHelper m_checkedProjectsHelper;

    /**
     * Sets the checked projects helper for this table
     * @param checkedProjsHelper projects helper instance
     */
    public void setCheckedProjectsHelper(ScorecardCheckedProjectsHelper checkedProjsHelper) {
        m_checkedProjectsHelper = checkedProjsHelper;
        
    }

}
