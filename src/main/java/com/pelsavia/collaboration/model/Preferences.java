/*
 * Preference record with a title, description, version, object selections, a maximum count, and a
 * detail level from LEVEL_NONE (0) through LEVEL_FULL (2).
 */
package com.pelsavia.collaboration.model;

public interface Preferences
{
	public static final int LEVEL_NONE = 0;
	public static final int LEVEL_BASIC = 1;
	public static final int LEVEL_FULL  = 2;
	
	String getTitle();
	void setTitle(String title);
	void setDescription(String description);
	int getVersion();
	int getMaxCount();
	int getLevel();
	void setLevel(int level);
	void setMaxCount(int maxCount);
	ObjectSelection[] getItems();
	void setItems(ObjectSelection[] items);
	void setVersion(int version);
}
