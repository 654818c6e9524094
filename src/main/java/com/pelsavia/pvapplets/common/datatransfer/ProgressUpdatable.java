package com.pelsavia.pvapplets.common.datatransfer;

/**
 * Description:
 * ------------
 * This simple interface is provided to allow any implementing class to
 * provide a new Progress Bar % (0-100) and an associated message.
 * This interface provides a single method "updateProgress".
 *
 */

public interface ProgressUpdatable
{
    /**
     * progress is a percentage in the range 0 to 100.
     */
    public void updateProgress(int progress, String message);
}
