/*
 * Closed set of three named object types. The private constructor means only PROJECT, CONTAINER
 * and DOCUMENT exist, so comparing with == works.
 */
package com.pelsavia.collaboration.model;

public class ObjectType
{
	public static final ObjectType PROJECT = new ObjectType("Project");
	public static final ObjectType CONTAINER = new ObjectType("Container");
	public static final ObjectType DOCUMENT = new ObjectType("Document");

	private String name;
	private ObjectType(String n)
	{
		name = n;
	}

	public String getName()
	{
		return name;
	}

}
