/*
 * Builds the legend table on the left of the spreadsheet from a SpreadsheetHeaderModel over
 * SpreadData. The constructor registers a renderer or editor for each cell class and sets each
 * row's height from its DataCellDef field count. It then measures the text to fix the column
 * widths, stores their total in SpreadData through setLegendWidth, and attaches the listeners that
 * run URL actions. The total height in m_iHeight and the widths in m_columnWidths are computed
 * only in the constructor; setWidths reapplies the widths, and getSpreadHeight and
 * getMinColumnWidths give them to SpreadView.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class SpreadRowHeaderTable extends JTable
    {
	private static final long serialVersionUID = -4601881501597131599L;
	/**
	 * One entry per header column plus a last entry for the cell-label column, filled once by
	 * getMinColumnWidths(SpreadData).
	 */
	private final int[] m_columnWidths;
    /**
     * Sum of all row heights set in the constructor, returned by getSpreadHeight.
     */
    private int m_iHeight;


    public SpreadRowHeaderTable(SpreadData data)
        {
        super( new SpreadsheetHeaderModel(data) );
        
        setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

        setDefaultRenderer( SpreadLabel.class, new SpreadHeaderTableRenderer() );
        setDefaultRenderer( RadioHeaderLabel.class, new RadioButtonRenderer(data) );
        setDefaultEditor( RadioHeaderLabel.class, new RadioButtonEditor(data) );

		setDefaultRenderer( SpreadsheetDataCell.class, new SpreadHeaderFieldTableRenderer() );
        
        setRowSelectionAllowed( false );
        setColumnSelectionAllowed( false );


        DataCellDef[] cellDefIndex = data.getCellDefIndex();
        // A null index is treated as no rows, so no row heights are set and m_iHeight stays 0.
        if ( cellDefIndex == null )
        	cellDefIndex = new DataCellDef[0];
		FontMetrics fontMetrics = getFontMetrics( getFont() );


        // set row preferred heights
		// calculate leading (space between lines)
		m_iHeight = 0;
		int height = fontMetrics.getHeight();				
        for ( int i=0; i<cellDefIndex.length; ++i )
			{
			// Adds 6 pixels of padding, then line height + 2 for each field, minus the trailing 2:
			// two fields with a 15-pixel line give 6 + 2*17 - 2 = 38.
			int rowHeight = 6 + cellDefIndex[i].getFieldCount() * ( height + 2 ) - 2; 
			m_iHeight += rowHeight;
            setRowHeight( i, rowHeight );
			}

        
        // header
        getTableHeader().setReorderingAllowed( false );
        getTableHeader().setDefaultRenderer( new SpreadHeaderTableRenderer( data ) );
        setBackground( data.getLegendBgColor() );

        
        // set widths
        m_columnWidths = getMinColumnWidths( data );
        setWidths();

        
        // establish header size
        int i = 0;
        // The total width becomes the header's preferred width and the legend width stored in
        // SpreadData, which SpreadView uses for the divider position.
        for ( int col=0; col<m_columnWidths.length; ++col )
        	i += m_columnWidths[col];

       	// With a single column, setWidths leaves its width unlocked, and this lets that column
       	// fill the table's width.
       	if ( m_columnWidths.length == 1 )
           	setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );


        getTableHeader().setPreferredSize( new Dimension( i, data.getTimeScaleHeight() ));
        data.setLegendWidth( i );
        setBackground( data.getLegendBgColor() );
		   

		// listeners
		addMouseListener( new SpreadRowHeaderListener( data.getSpreadsheetData() ) );
		addMouseMotionListener( new SpreadRowHeaderMotionListener( data.getSpreadsheetData() ) );
        }


	public int getSpreadHeight()
		{
		return m_iHeight;
		}


	public void setWidths()
		{
        // Widths are pinned only for multi-column tables, by setting the minimum and maximum to
        // the same value.
        if ( m_columnWidths.length > 1 )
            {
            Enumeration<TableColumn> e = getColumnModel().getColumns();
            int i = 0;
            // Columns are matched to widths by position, so the column model must not have more
            // columns than m_columnWidths has entries.
            while ( e.hasMoreElements() )
                {
            	TableColumn c = e.nextElement();
				c.setMaxWidth( m_columnWidths[i] );
				c.setMinWidth( m_columnWidths[i] );
				c.setMaxWidth( m_columnWidths[i] );
				
				 //prevents user from resizing column, which would
				 //cause misalignment between headerTable and dataTable
				c.setResizable( false );
            	++i;
                }
            }
		}   

    
    /**
     * Retrieve the preferred column widths.
     */
    public int[] getMinColumnWidths()
        {
        return m_columnWidths;
        }
    
       
    /**
     * Used by constructor to establish appropriate column widths
     */
    protected int[] getMinColumnWidths ( SpreadData data )
        {
        // The last slot holds the width of the cell-label column, filled after the loop.
        int[] sizes = new int[ data.getHeaderColumnCount() + 1 ];
        int rows = data.getRowCount();
        
        // The header renderer must be a JComponent for this cast; its font sets every measured
        // width.
        JComponent cellRenderer = (JComponent) getTableHeader().getDefaultRenderer();
        FontMetrics fm = cellRenderer.getFontMetrics( cellRenderer.getFont() );
                
        for ( int i = 0;i < data.getHeaderColumnCount(); ++i )
            {
            int max = 0;
            
            for ( int j = 0; j < rows; ++j )
                {
                String hval = data.getHeaderValue( j, i ).getText();
                // A null label is measured as a seven-character placeholder so the column still
                // gets a usable width.
                if (hval == null)
                    hval = "1234567";

                int hlen = fm.stringWidth( hval );
                
                
                // for first column add in IMAGE_MARGIN_SIZE + INDENT_SIZE * indent level
                if ( i == 0 )
                    {
					DataCellDef def = data.lookupCellDef( j );
					if ( def.getIconUrl() != null )
						{
						hlen += ( SpreadHeaderTableRenderer.INDENT_SIZE * def.getIndentLevel() + 
							SpreadHeaderTableRenderer.IMAGE_MARGIN_SIZE );
						}
                    }

                max = Math.max( max, hlen );
                }

            // Check header string
            max = Math.max( max, 30 + fm.stringWidth( data.getHeaderLabel(i) ) );
            
            // add a fixed margin
            sizes[i] = max + 10;
            }
                    

        // Check cell contents
        int cmax = 0;
        // The last column's width is the widest SpreadsheetString in any row plus 10; with no rows
        // it is 10.
        for ( int i = 0; i < rows; ++i)
            {
            SpreadsheetString[] cells = data.getSpreadsheetCellLabels(i);
            for (int j = 0; j < cells.length; ++j)
                {
				String hval = cells[j].toString();
                cmax = Math.max( cmax, fm.stringWidth(hval) );
                }
            }

        // set width of last column
        sizes[ data.getHeaderColumnCount() ] = 10 + cmax;
        
        return sizes;
        }


    @Override
    public void paintComponent ( Graphics g )
    	{
        super.paintComponent( g );
        }       


    public SpreadsheetData getData()
    	{
    	// The model is always the SpreadsheetHeaderModel created in the constructor, so this cast
    	// holds unless setModel is called.
    	SpreadsheetHeaderModel model = (SpreadsheetHeaderModel) getModel();
    	return model.getData();
    	}
    }
