package com.pelsavia.pr.common.dataif;

/** An activity to assign to the current resource. */
public interface IDrTaskRsrc {
    Integer getTaskId();
    /**
     * Integer ids, so either may be null.
     */
    Integer getRoleId();
}
