/*
 * Holds one legend entry: its text, id, URL, checked flag and the row it belongs to. Its
 * DataCellDef is looked up lazily by row from SpreadData in resolveCellDef and stays null until
 * that call. The header renderer reads the cell def, text and URL, and toString returns the text
 * so that default rendering shows it.
 */
package com.pelsavia.pvapplets.hogs;

/**
 * Label information to include with field label
 */
class SpreadLabel
    {
    /**
     * Set only through resolveCellDef; getCellDef returns null before that call.
     */
    DataCellDef cellDef;
    String id;
    String text;
    String url;

    boolean checked;
    int row;
    
    
    public SpreadLabel ( int r )
        {
        row = r;
        }
    
    
    /**
     * Leaves row at 0, so a later resolveCellDef looks up row 0 unless row is assigned directly.
     */
    protected SpreadLabel()
        {
        }

        
    public void resolveCellDef ( SpreadData d )
        {
    	// The lookup happens only once; later calls keep the first def even when passed different
    	// SpreadData.
    	if ( cellDef == null )
    		cellDef = d.lookupCellDef( row );
        }
    
    
    public String getText()
        {
        return text;
        }
       
        
    public void setText ( String s )
        {
        text = s;
        }


    public String getId()
        {
        return id;
        }
        
        
    public void setId ( String s )
        {
        id = s;
        }


	public boolean isCheckbox()
		{
		// checkbox only for labels with an id and no URL
	   	return ( id != null ) && ( url == null );
		}
		
	
    public boolean isChecked()
        {
        return checked;
        }
        

    public void setChecked ( boolean b )
        {
        checked = b;
        }
       
       
    public String getURL()
        {
        return url;
        }
        
        
    public void setURL ( String s )
        {
        url = s;
        }
	
	
	public DataCellDef getCellDef()
		{
		return cellDef;
		}
  
    
    @Override
    public String toString()
        {
        return getText();
        }
    }
