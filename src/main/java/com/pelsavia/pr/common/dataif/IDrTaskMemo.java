/*
 * Read-only record of getProcId, a complete flag and a completion percentage.
 */
package com.pelsavia.pr.common.dataif;

public interface IDrTaskMemo {
    int getProcId();
    boolean getCompleteFlag();
    double getCompletePct();
}
