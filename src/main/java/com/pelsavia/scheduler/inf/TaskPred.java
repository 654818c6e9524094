package com.pelsavia.scheduler.inf;

/**
 * A predecessor link between two tasks, possibly in different projects.
 */
public interface TaskPred {

	boolean isEnabled();

	Integer getTaskPredId();

	Integer getPredTaskId();

	Integer getTaskId();

	Integer getPredProjId();

	Integer getProjId();

	String getPredType();

	/**
	 * Lag is held in hours.
	 */
	Double getLagHours();

	void setLagHours(Double lagHours);

	// The successor end and the lag under the names the engine uses
	default Integer getSuccTaskId() { return getTaskId(); }
	default Integer getSuccProjId() { return getProjId(); }
	default Double getLag() { return getLagHours(); }
}
