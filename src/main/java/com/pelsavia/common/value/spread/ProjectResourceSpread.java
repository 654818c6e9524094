package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.ObjectId;

/**
 *  ProjectResourceSpread wrappers the SpreadData to provide access to the
 * project resource spread data.
 * <p>
 * See {com.pelsavia.common.value.spread.BaseSpread} for details on how to use
 * this.
 * 
 * @see WBSSpreadPeriod
 * @see ProjectSpreadPeriod
 * @see ProjectResourceRoleSpreadPeriod
 */
public class ProjectResourceSpread extends ProjectResourceRoleSpread {
	/**
	 * This UID is the same as the one in ProjectRoleSpread. They are different classes, so
	 * serialization keeps them apart.
	 */
	private static final long serialVersionUID = -6786867111323950L;

	/**
	 * the resource id for this spread
	 */
	protected ObjectId m_resourceObjectId;

	/**
	 * The resource id is not set here. It stays null until setResourceObjectId is called.
	 */
	public ProjectResourceSpread(SpreadData spreadData) {
		super(spreadData);
	}

	/**
	 * Returns the Resource Object Id for this spread
	 * 
	 * @return the Resource Object Id for this spread
	 */
	public ObjectId getResourceObjectId() {
		return m_resourceObjectId;
	}

	/**
	 * Set the Resource Object Id for this spread
	 * 
	 * @param resourceObjectId
	 *            the Resource Object Id for this spread
	 */
	public void setResourceObjectId(ObjectId resourceObjectId){
		m_resourceObjectId = resourceObjectId;
	}
}
