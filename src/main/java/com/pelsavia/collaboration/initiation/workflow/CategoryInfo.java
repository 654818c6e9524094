/*
 * Holds a category's id and name plus its enabled and read-only settings, each kept both as a
 * boolean and as a bit in flags (ENABLED_FLAG is 1, READ_ONLY_FLAG is 2). The four-argument
 * constructor and each boolean setter update both forms, and setFlags works the other way by
 * deriving both booleans from the mask. The no-argument constructor leaves flags at 0 and both
 * booleans false.
 */
package com.pelsavia.collaboration.initiation.workflow;

public class CategoryInfo {

    public static final int ENABLED_FLAG = 1;
    public static final int READ_ONLY_FLAG = 2;
    public static final String NO_CATEGORY = "__No_Category__";

    protected String name;
	protected String id;
    protected boolean readOnly;
    protected boolean enabled;
    protected int flags;


    public CategoryInfo()
    {

    }

    public CategoryInfo(String id,String name,boolean enabled,boolean readOnly)
    {
		this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.readOnly = readOnly;
        // Flags starts at 0, so enabled and readOnly both true gives 1 | 2 = 3.
        flags |= enabled ? ENABLED_FLAG : 0;
        flags |= readOnly ? READ_ONLY_FLAG : 0;

    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            flags|=ENABLED_FLAG;
        } else {
            // Clearing with the complement keeps the read-only bit, so flags 3 becomes 2.
            flags&=~ENABLED_FLAG;
        }
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        if (readOnly) {
            flags|=READ_ONLY_FLAG;
        } else {
            flags&=~READ_ONLY_FLAG;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
        // Other bits stay in flags but are ignored here; setFlags(6) gives readOnly true and
        // enabled false.
        readOnly = (this.flags&READ_ONLY_FLAG)==READ_ONLY_FLAG;
        enabled = (this.flags&ENABLED_FLAG)==ENABLED_FLAG;
    }

	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id The id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}
}
