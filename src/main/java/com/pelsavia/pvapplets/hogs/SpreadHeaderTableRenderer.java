/*
 * Renders the spreadsheet's header cells: the column header above the legend and the rows of the
 * left legend. One instance serves every cell it is registered for. getTableCellRendererComponent
 * stores which kind of cell is being drawn, plus its text or label, and sets the colours;
 * paintComponent then reads that stored state to draw. A column header cell gets centred text
 * framed by highlight and shadow gridlines. A legend cell draws its SpreadLabel text, indented in
 * the first column and after an optional icon, and underlines it in blue when the label has a URL.
 */
package com.pelsavia.pvapplets.hogs;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.font.TextAttribute;
import java.text.AttributedString;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Cell renderer used for drawing the Header in the spreadsheet.
 * Used for the left side header/legend as well as the
 * calendar Header at the top of the spreadsheet.
 */
public class SpreadHeaderTableRenderer extends JPanel implements TableCellRenderer
    {
	private static final long serialVersionUID = 6352955286170708453L;
	/**
	 * Pixels per indent level; SpreadRowHeaderTable uses the same value to size the first column,
	 * so the two stay in step when it changes.
	 */
	public static final int INDENT_SIZE = 20;
    public static final int MARGIN_SIZE = 5;
    /**
     * Extra shift applied to the text when an icon is present: 20 + 10 = 30 pixels.
     */
    public static final int IMAGE_MARGIN_SIZE = INDENT_SIZE+10;
    /**
     * Null when the no-argument constructor is used, in which case column header cells keep
     * whatever background they already have.
     */
    private SpreadData m_data;
    private SpreadLabel m_label;
    private String header;
    private boolean m_bFirstColumn;
    private boolean m_bFirstRow;


    /**
     * Registered in SpreadRowHeaderTable for SpreadLabel cells, so m_data is never needed here.
     */
    public SpreadHeaderTableRenderer()
        {
        super();
        setOpaque( true );
        }
        
        
    /**
     * Registered as the table header renderer, so header cells can take the timescale background
     * from the data.
     */
    public SpreadHeaderTableRenderer ( SpreadData d )
        {
        super();
        m_data = d;
        setOpaque( true );
        }


    @Override
    public Component getTableCellRendererComponent ( JTable table, 
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row, int column )
        {
        // The header passes row -1 for its cells, which is how column header drawing is told apart
        // from legend rows.
        m_bFirstColumn = ( column == 0 );
        m_bFirstRow = ( row == -1 );

        // calendar header
        if ( m_bFirstRow )
            {
            // The header value must be a String; any other type throws ClassCastException here.
            header = (String) value;
            if ( m_data != null )
                setBackground( m_data.getTimescaleBackground() );
            
            setFont( table.getFont() );
            return this;
            }


        // label
        m_label = (SpreadLabel) value;
		// The label's cell def must already be resolved through SpreadLabel.resolveCellDef,
		// because getCellDef returns null until then and the colour calls below would fail.
		DataCellDef def = m_label.getCellDef();
        
        setBackground( def.getBgColor() );
        setForeground( def.getFgColor() );

        return this;
        }

    
    @Override
    public void paintComponent ( Graphics g )
        {
        // The component is opaque, so this fills the background with the colour chosen in
        // getTableCellRendererComponent before any text is drawn.
        super.paintComponent( g );

        // determine baseline
		FontMetrics fm = getFontMetrics( UIManager.getDefaults().getFont("TableHeader.font") );
        // The metrics come from the look-and-feel TableHeader.font rather than the component's own
        // font, so text in every cell is placed with that one font's measures.
        int fontHeight = fm.getHeight();
        // Centres the text vertically: with a cell height of 20, a font height of 14 and a max
        // ascent of 11, the baseline is (20-14)/2 + 11 = 14.
        int stringY = (( getHeight() - fontHeight)/2 ) + fm.getMaxAscent();

        if ( m_bFirstRow )
            {
            // A null header is drawn as an empty string instead of failing in trim.
            if ( header == null )
                header = "";
            int stringWidth = fm.stringWidth( header.trim() );
            // Centres horizontally using the trimmed width: a 100-pixel cell with 40-pixel text
            // starts at x = 30.
            int leftEdge = ( ( getWidth() - stringWidth ) / 2 );

			int height = getHeight();
			int width = getWidth();
			
			// Top and left edges are drawn in the highlight colour and bottom and right in the
			// shadow colour; the -1 offsets keep the shadow lines inside the cell.
			g.setColor( UIConstants.HEADER_GRIDLINE_HIGHLIGHT_COLOR );
			g.drawLine( 0, 0, 0, height );
			g.drawLine( 0, 0, width, 0 );
			
			g.setColor( UIConstants.HEADER_GRIDLINE_SHADOW_COLOR );
			g.drawLine( 0, height-1, width, height-1 );
			g.drawLine( width-1, 0, width-1, height );

			
			// ensure that the text is drawn after the lines
			g.setColor( UIManager.getDefaults().getColor("TableHeader.foreground") );
			g.setFont( UIManager.getDefaults().getFont("TableHeader.font") );
            g.drawString( header, leftEdge, stringY );
            return;
            }

		if ( m_bFirstColumn )
		    {
            // Text starts one INDENT_SIZE step per indent level, so level 2 starts at x = 40.
            int drawX = m_label.getCellDef().getIndentLevel() * INDENT_SIZE;
            int drawY = stringY;


            // icon (arbitrary image)
            Image icon = m_label.getCellDef().getIcon();
            // With an icon, the icon goes at 5 + indent and the text moves a further 30 pixels: at
            // level 2 the icon is at x = 45 and the text at x = 70.
            if ( icon != null )
                drawX += IMAGE_MARGIN_SIZE;
			if ( icon != null )
		    	g.drawImage( icon, MARGIN_SIZE + (m_label.getCellDef().getIndentLevel() * INDENT_SIZE),
				(getHeight() - icon.getHeight( this )) / 2, this );

	
            // label text
			if ( m_label.getURL() != null )
                drawULChars( g, m_label.getText(), drawX, drawY );
            else
                g.drawString( m_label.getText(), drawX, drawY );

		    }
        else
            {
            // Columns other than the first use a fixed 5-pixel margin and ignore the indent level
            // and the icon.
            int drawX = MARGIN_SIZE;
            int drawY = stringY;


            // label text
			if ( m_label.getURL() != null )
				drawULChars( g, m_label.getText(), drawX, drawY );
			else
                g.drawString( m_label.getText(), drawX, drawY );
			}
		}


	/**
	 * Draws the text in blue with an underline over its full length, overriding the foreground
	 * colour set for the cell. It builds an AttributedString that carries the graphics' current
	 * font so the underlined text matches the plain labels.
	 */
	protected void drawULChars ( Graphics g, String text, int atX, int atY )
		{
		Graphics g2d = g;
		g.setColor( Color.blue );

		AttributedString aString = new AttributedString( text );
		aString.addAttribute( TextAttribute.FONT, g.getFont() );
		aString.addAttribute( TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, 0, text.length() );

		g2d.drawString( aString.getIterator(), atX, atY );
		}

    }
