package com.pelsavia.pvapplets.projstat.common;

/**
 * ModelChangedCommand is an interface that should be implemented by a class that want to execute a command after the model has changed inside
 * the ScorecardCheckedProjectsHelper class.
 */

public interface ModelChangedCommand {
    
    /**
     * Called when the model has changed
     */
    void modelChanged();

}
