package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.ObjectId;

/**
 *  ProjectRoleSpread wrappers the SpreadData to provide access to the
 * project role spread data.
 * <p>
 * See {com.pelsavia.common.value.spread.BaseSpread} for details on how to use
 * this.
 * 
 * @see WBSSpreadPeriod
 * @see ProjectSpreadPeriod
 * @see ProjectResourceRoleSpreadPeriod
 */
public class ProjectRoleSpread extends ProjectResourceRoleSpread {
	/**
	 * This UID is shared with ProjectResourceSpread.
	 */
	private static final long serialVersionUID = -6786867111323950L;

	/**
	 * the Role id for this spread
	 */
	protected ObjectId m_roleObjectId;

	/**
	 * The role id is not set here. It stays null until setRoleObjectId is called.
	 */
	public ProjectRoleSpread(SpreadData spreadData) {
		super(spreadData);
	}

	/**
	 * Returns the Role Object Id for this spread
	 * 
	 * @return the Role Object Id for this spread
	 */
	public ObjectId getRoleObjectId() {
		return m_roleObjectId;
	}

	/**
	 * Set the Role Object Id for this spread
	 * 
	 * @param roleObjectId
	 *            the Role Object Id for this spread
	 */
	public void setRoleObjectId(ObjectId roleObjectId){
		m_roleObjectId = roleObjectId;
	}
}
