package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

/**
 * Enumerates the type of xml elements required for the matching rule.
 */
public enum ElementType
{
	/**
	 * Implies a general field
	 */
	Field,
	
	/**
	 * Implies a User-Defined Field (UDF)
	 */
	UDF,
	
	/**
	 * Implies the logical AND operator that is used for combining and performing operations on multiple matching conditions.
	 */
	And,
	
	/**
	 * Implies the logical OR operator that is used for combining and performing operations on multiple matching conditions.
	 */
	Or
}
