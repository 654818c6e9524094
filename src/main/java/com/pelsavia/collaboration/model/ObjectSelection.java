/*
 * Pairs an ObjectType with an array of ids; Preferences holds an array of these selections.
 */
package com.pelsavia.collaboration.model;

public interface ObjectSelection
{
	public abstract ObjectType getObjectType();
	public abstract String[] getIds();
	public abstract void setObjectType(ObjectType type);
	public abstract void setIds(String[] ids);

}
