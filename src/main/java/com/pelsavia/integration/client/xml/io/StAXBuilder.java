package com.pelsavia.integration.client.xml.io;

import com.pelsavia.integration.client.xml.XMLProcessingException;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Document parser based on Stax.
 *
 */
public class StAXBuilder
{
	XMLStreamReader reader;

	Node documentNode = null;

	Node currentNode = null;

	int eventType = 0;

	boolean ignoreEmptyText = false;

	/**
	 * Constructor
	 *
	 * @param parser parser for raw xml
	 * @throws XMLProcessingException if a error occurs during parsing
	 */
	public StAXBuilder( XMLStreamReader parser ) throws XMLProcessingException
	{
		reader = parser;
		parse();
	}

	/**
	 * Gets the document node.
	 *
	 * @return nodes associated with parsed xml
	 * @throws XMLProcessingException if an error occurs while getting the
	 * document
	 */
	public Node getDocumentNode() throws XMLProcessingException
	{
		return documentNode;
	}

	/**
	 * Parses raw xml and builds a complete document.
	 *
	 * @throws XMLProcessingException for any parsing error
	 */
	private void parse() throws XMLProcessingException
	{
		try
		{
			Node child;
			while( this.reader.hasNext() )
			{
				this.eventType = reader.next();
				switch ( this.eventType )
				{
				case XMLStreamConstants.END_ELEMENT:    // 2
					// Relies on addChildNode having set the parent; the end of the document
					// element sets currentNode back to null.
					currentNode = currentNode.getParent();
					break;
				case XMLStreamConstants.START_ELEMENT:  // 1
					child = new NodeImpl( this.reader.getLocalName() );
					// A null current node means no element is open, so this start element is at
					// the top level.
					if ( currentNode == null )
					{
						if ( documentNode != null )
						{
							// XML allows only one root element; a second top-level element is
							// rejected here.
							throw new XMLProcessingException( "Multiple document element found." );
						}

						// The first element is a document element
						documentNode = child;
						currentNode = documentNode;
					}
					else
					{
						currentNode.addChildNode( child );
						currentNode = child;
					}
					break;
				// Text becomes a child node whose name is the text itself; the parser does not set
				// it as text content.
				case XMLStreamConstants.CDATA:          // 12
				case XMLStreamConstants.CHARACTERS:     // 4
					String str = this.reader.getText();
					/*
					 * Whitespace-only text is skipped when ignoreEmptyText is set
					 */
					if ( str != null && str.trim().length() != 0 || !ignoreEmptyText )
					{
						child = new NodeImpl( str );
						// Text before the document element would leave currentNode null here and
						// throw a NullPointerException.
						currentNode.addChildNode( child );
					}
					break;
				case XMLStreamConstants.COMMENT:        // 5
				case XMLStreamConstants.PROCESSING_INSTRUCTION: // 6
					break;
				case XMLStreamConstants.END_DOCUMENT:   // 8
					return;
				default:
					// Event types not handled above, such as DTD or entity reference events, stop
					// the parse.
					throw new XMLProcessingException( "Unexpected event " + this.eventType + "." );
				}
			}
		}
		catch ( XMLStreamException e )
		{
			throw new XMLProcessingException( e.getMessage(), e );
		}
	}

	/**
	 * Gets the flag indicating whether to ignore empty text.
	 *
	 * @return <code>true</code> to ignore empty text or <code>false</code>
	 * otherwise
	 */
	public boolean isIgnoreEmptyText()
	{
		return ignoreEmptyText;
	}

	/**
	 * Sets the flag indicating whether to ignore empty text.
	 *
	 * @param ignoreEmptyText <code>true</code> to ignore empty text or
	 * <code>false</code> otherwise
	 */
	public void setIgnoreEmptyText( boolean ignoreEmptyText )
	{
		// Takes effect only for parsing done after it is called, but the constructor has already
		// finished parsing, so this does not change the document built.
		this.ignoreEmptyText = ignoreEmptyText;
	}

}
