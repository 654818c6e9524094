package com.pelsavia.pvapplets.common.columnTypes;

/**
 *  Provide a class to access the fields of a user defined field.
 */
public class UDFType
{

	Object value;
	String icon;
	/**
	 * Never set by the constructor; stays null until setValStr is called.
	 */
	String valStr;
	int logicalFieldType;

    /**
     * Constructor (user defined field object, icon name, logical field type)
     *
     * @param value    user defined field object
     * @param iconName icon Name
     * @param fieldType logical field type
     */
    public UDFType( Object value, String iconName, int fieldType )
    {
        this.value = value;
        this.icon = iconName;
        this.logicalFieldType = fieldType;
    }


    public String getIcon()
    {
        return icon;
    }

    public void setIcon( String icon )
    {
        this.icon = icon;
    }

    public String getValStr()
    {
        return valStr;
    }

    public void setValStr( String valStr )
    {
        this.valStr = valStr;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue( Object value )
    {
        this.value = value;
    }

    public int getLogicalFieldType()
    {
        return logicalFieldType;
    }

    /**
     * Setter for the logical field type; it replaces the value passed to the constructor.
     */
    public void seLogicalFieldType( int fieldType )
    {
        this.logicalFieldType = fieldType;
    }

	/**
	 * Returns null, not the string "null", when no value is held; callers that concatenate or
	 * render must handle that.
	 */
	public String toString(){
		if(value != null) {
			return value.toString();
		} else {
			return null;
		}
	}

}
