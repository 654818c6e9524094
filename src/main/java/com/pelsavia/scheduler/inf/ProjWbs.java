/*
 * Read-only view of a WBS row: its own id, parent id and project id.
 */
package com.pelsavia.scheduler.inf;

public interface ProjWbs {

	public boolean isTopLevel();

	public Integer getWbsId();

	public Integer getParentWbsId();

	public Integer getProjId();
}
