package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

import java.util.List;

/**
 * Represents an object field.
 */
public interface Element
{

	/**
	 * Returns the element type.
	 * 
	 * @return The element type.
	 */
	public ElementType getElementType();

	/**
	 * Returns the object field name.
	 * 
	 * @return The field name.
	 */
	public String getFieldName();

	/**
	 * Returns the title of the UDF type.
	 * 
	 * @return The UDF title.
	 */
	public String getUDFTypeTitle()
		throws MatchRuleException;

	/**
	 * Returns a list of child Elements.
	 * 
	 * @return The child Elements.
	 */
	public List<Element> getChildElements()
		throws MatchRuleException;
	
	
	/**
	 * Combines this element with the specified field using AND.
	 * Returns the resulting element.
	 */
	public Element and(String field);

	/**
	 * Combines this element with a supplied element using AND.
	 * Returns the resulting element.
	 */
	public Element and(Element e);
	
	/**
	 * Combines this element with the specified field using OR.
	 * Returns the resulting element.
	 */
	public Element or(String field);

	/**
	 * Combines this element with a supplied element using OR.
	 * Returns the resulting element.
	 */
	public Element or(Element e);

}
