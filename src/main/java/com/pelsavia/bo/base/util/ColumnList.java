package com.pelsavia.bo.base.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;

import java.io.Serializable;
import java.io.StringReader;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Ordered list of ColumnData; add and set reject any entry whose isValid() is false.
 */
public class ColumnList implements Serializable
{
	/**
	 * Interface for ColumnList objects to fix field logical names.
	 */
	static public interface ColumnDataTransformer
	{
		/**
		 * @param colData Piece of column data to transform
		 */
		void transform(ColumnData colData);
	}

	static final long serialVersionUID = 3432651010609273668L;
	private List<ColumnData> columns;

	public ColumnList()
	{
		columns = new LinkedList<ColumnData>();
	}

	public static ColumnList fromXMLString(String xmlString, String fieldName, PSessionCommands sessionCmds) throws PhoenixException
	{
		ColumnList columnList = new ColumnList();
		try
		{
			// Build the final xml string, return it parsed via a dom object.
			if( xmlString != null && xmlString.trim().length() > 0 )
			{
				// One wrapping root lets the input hold several sibling column elements, which a
				// parser rejects at top level.
				String finalXML = "<columnList>" + xmlString + "</columnList>";
				// Parse the xml string, build a document object
				DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = domFactory.newDocumentBuilder();
				InputSource is = new InputSource( new StringReader( finalXML ) );
				Document document = docBuilder.parse( is );

				// Process the elements in the document;
		      Node root = document.getFirstChild();
		      Node child = root.getFirstChild();

		      while( child != null )
		      {
		      	// Every child of the root is cast to Element, so text or whitespace between
		      	// columns fails the cast and is reported as "Error creating Column List".
		      	Element column = (Element)child;
		      	ColumnData colData = new ColumnData(column, fieldName, sessionCmds);
					columnList.add(colData);
		        child = child.getNextSibling();
		      }
		    }
		}
		catch( PhoenixException e )
		{
			// Rethrown unchanged so errors from ColumnData are not wrapped again by the general
			// catch below.
			throw e;
		}
		catch( SAXException e )
		{
			throw new PhoenixException( "Error parsing XML input", e );
		}
		catch( Exception e )
		{
			throw new PhoenixException( "Error creating Column List", e );
		}

		return columnList;
	}

	/**
	 * Builds a column list from the fields in the field list string.
	 * @param  fieldList		The field list for a display.
	 * @param  delimiter		The regular expression separating fields
	 *						in the field list.
	 * @param  bunchName		Name of the field that this column list is for.
	 */
	public static ColumnList fromFieldListString(String fieldList, String delimiter, String bunchName, PSessionCommands sessionCmds) throws PhoenixException
	{
		ColumnList columnList = new ColumnList();
		// delimiter is a regular expression, and trailing empty pieces are dropped: "a;b;" split
		// on ";" gives two columns.
		String[] fldNames = fieldList.split(delimiter);
		for (String fName : fldNames)
		{
			columnList.add( new ColumnData(fName, bunchName, sessionCmds) );
		}
		return columnList;
	}
	
	public static ColumnList fromFieldListString(String fieldList, String delimiters) throws PhoenixException
	{
		ColumnList result = new ColumnList();
		// Here delimiters is a set of single characters, not a regular expression, and empty
		// tokens are skipped: "name|120;;code" with ";" gives name with width 120, then code with
		// no width.
		StringTokenizer tkn = new StringTokenizer(fieldList, delimiters);
		while (tkn.hasMoreTokens())
		{
			// Splits at the first '|' only, so any later '|' stays in the width part.
			String[] parts = tkn.nextToken().split("\\|", 2);
			if (parts.length == 1)
				result.add(new ColumnData(parts[0],parts[0], null, null));
			else
				result.add(new ColumnData(parts[0], parts[0], null, parts[1]));
		}
		return result;
	}

	/**
	 * Constructs a ColumnList from a list of strings.  Each string is in the
	 * form of <logical field name> or <logical field name>|<width>.
	 */
	public static ColumnList fromFieldList(List<String> fieldList)	throws PhoenixException
	{
		ColumnList result = new ColumnList();
		for (String fld : fieldList)
		{
			// Same "name" or "name|width" form as the tokenized variant above.
			String[] parts = fld.split("\\|", 2);
			if (parts.length == 1)
				result.add(new ColumnData(parts[0],parts[0], null, null));
			else
				result.add(new ColumnData(parts[0], parts[0], null, parts[1]));
		}
		return result;
	}

	public void add(ColumnData colData) throws PhoenixException
	{
		if (!colData.isValid())
			throw new PhoenixException("Trying to add an invalid ColumnData to a ColumnList" + colData);

	   columns.add(colData);
	}
	
	public void add(int index, ColumnData colData) throws PhoenixException
	{
		if (!colData.isValid())
			throw new PhoenixException("Trying to add an invalid ColumnData to a ColumnList" + colData);

	   columns.add(index, colData);
	}

	public void remove(ColumnData colData) throws PhoenixException
	{
		if (!colData.isValid())
			throw new PhoenixException("Trying to add an invalid ColumnData to a ColumnList" + colData);

	   columns.remove(colData);
	}

	/**
	 * Removes all ColumnData objects from the ColumnList that have a <code>null</code>
	 * logical name.  This method does not alter the underlying data of this list but returns
	 * a new ColumnList object with the offending columns removed.
	 */
	public ColumnList removeColumnsWithNullLogicalNames() throws PhoenixException
	{
		// The new list holds the same ColumnData objects, not copies.
		ColumnList newList = new ColumnList();
		ColumnListIterator iter = this.columnListIterator();
		while (iter.hasNext())
		{
			ColumnData colData = iter.next();
			if (colData.getLogicalName() != null)
				newList.add(colData);
		}
		return newList;
	}
	
	public int size()
	{
		return columns.size();
	}

	public ColumnData getAt(int index)
	{
		return columns.get(index);
	}

	public Object set(int index, ColumnData colData) throws PhoenixException
	{
		if (!colData.isValid())
			throw new PhoenixException("Trying to set an invalid ColumnData to a ColumnList" + colData);

		return columns.set(index, colData);
	}

	public ColumnListIterator columnListIterator()
	{
		return new ColumnListIterator(this);
	}

	/**
	 * Removes all of the entities that exist in the given collection of fields
	 * from the list.
	 * @return	True if this list was modified by the remove operation.
	 */
	public boolean removeAll(Collection<ColumnData> colData)  throws PhoenixException
	{
		int oldSize = this.size();
		// Removes the first matching occurrence for each element of colData; the result only
		// reports whether the size changed.
		for (ColumnData col : colData)
			this.remove(col);
		return this.size() != oldSize;
	}
	
	/** Applies the transformer to every column to fix its logical field. */
	public void fixLogicalFields(ColumnDataTransformer transformer)
	{
		for (ColumnData col : columns)
			transformer.transform(col);
	}
	
	public boolean contains(Object columnData)
	{
		// A non-ColumnData argument throws ClassCastException rather than returning false.
		ColumnData col = (ColumnData) columnData;
		return(columns.contains(col));
	}
	
	public int indexOf(Object columnData)
	{
		return(columns.indexOf(columnData));				
	}
	
	public void replace(ColumnData colData, ColumnData replacementData)
	{
		// If colData is absent, indexOf gives -1 and set throws IndexOutOfBoundsException.
		int position = columns.indexOf(colData);
		columns.set(position, replacementData);
	}

	public String toString()
	{
		StringBuilder buf = new StringBuilder(50);
		ColumnListIterator iter = columnListIterator();
		while (iter.hasNext())
		{
			buf.append(iter.next().toString());
			buf.append(';');
		}
		return buf.toString();
	}

	public String toXML()
	{
		StringBuilder buf = new StringBuilder(50);
		ColumnListIterator iter = columnListIterator();
		while (iter.hasNext())
			buf.append(iter.next().toXML());

		return buf.toString();
	}

	/**
	 * Writes "name|width;" per column, e.g. "code|80;desc;", the form fromFieldListString(list,
	 * ";") reads back.
	 */
	public String toFieldListString()
	{
		StringBuilder buf = new StringBuilder(50);
		ColumnListIterator iter = columnListIterator();
		while (iter.hasNext())
		{
			ColumnData colData = iter.next();
			buf.append(colData.getLogicalName());
			if (colData.getWidth() != null)
				buf.append('|').append(colData.getWidth());
			buf.append(';');
		}
		return buf.toString();
	}

	/**
	 * widths[i] goes to column i; more widths than columns throws IndexOutOfBoundsException, fewer
	 * leaves the remaining columns unchanged.
	 */
	public void setColWidths(int widths[])
	{
		for (int i = 0; i < widths.length; i++)
			columns.get(i).setWidth(String.valueOf(widths[i]));
	}
}
