package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

import java.util.List;

/**
 * Leaf-level default implementation; child and UDF-title queries throw MatchRuleException unless a
 * subclass overrides them.
 */
public class ElementImpl
	implements Element
{
	private final ElementType elementType;
	private final String fieldName;

	/**
	 * Constructs an Element object.
	 * 
	 * @param elementType The element type
	 * @param fieldName The object field name
	 */
	protected ElementImpl(ElementType elementType, String fieldName)
	{
		this.elementType = elementType;
		this.fieldName = fieldName;
	}

	/**
	 * Returns the element type.
	 * 
	 * @return The element type.
	 */
	public ElementType getElementType()
	{
		return elementType;
	}

	/**
	 * Returns the object field name.
	 * 
	 * @return The field name.
	 */
	public String getFieldName()
	{
		return fieldName;
	}

	/**
	 * Returns a list of child Elements.
	 * (Not supported.)
	 */
	public List<Element>  getChildElements()
		throws MatchRuleException
	{
		throw new MatchRuleException("Not supported.");
	}
	
	public String getUDFTypeTitle()
		throws MatchRuleException
	{
		throw new MatchRuleException("Not supported.");
	}
	
	/**
	 * Combines this element with the specified field using AND.
	 * Returns the resulting element.
	 */
	public Element and(String field)
	{
		return and(new FieldElement(field));
	}

	/**
	 * Combines this element with a supplied element using AND.
	 * Returns this element if it is already an AND element, otherwise a new AndElement.
	 */
	public  Element and(Element e)
	{
		// Flattens chains: a.and(b).and(c) gives one AND with three children rather than nested
		// ANDs.
		if (getElementType() == ElementType.And)
		{
			((CompoundElement) (this)).addChildElement(e);
			return this;
		}
		
		// Combining with a non-AND element (including an OR) wraps both in a new AND, keeping this
		// element first.
		AndElement and = new AndElement();
		
		and.addChildElement(this);
		and.addChildElement(e);
		return and;
	}
	
	/**
	 * Combines this element with the specified field using OR.
	 * Returns the resulting element.
	 */
	public  Element or(String field)
	{
		return or(new FieldElement(field));
	}

	/**
	 * Combines this element with a supplied element using OR.
	 * Returns this element if it is already an OR element, otherwise a new OrElement.
	 */
	public  Element or(Element e)
	{
		// Same flattening as and(): repeated or() calls extend the existing OR node.
		if (getElementType() == ElementType.Or)
		{
			((CompoundElement) (this)).addChildElement(e);
			return this;
		}
		
		// An AND combined with or() becomes the first child of a new OR, so precedence follows
		// call order.
		OrElement or = new OrElement();
		
		or.addChildElement(this);
		or.addChildElement(e);
		return or;
	}

}
