package com.pelsavia.syncthisperiod;

public class SyncHandlerFactory {

    /**
     * Creates a chain of sync handler to perform the following operations on
     * the provided input.
     * <ul>
     * <li>Validation of the request</li>
     * <li>Load information from the database</li>
     * <li>Sync the data</li>
     * </ul>
     */
    static SyncHandler create() {
        return new VerificationSyncHandler(new LoadSyncHandler(new AssignmentSyncHandler(new ActivitySyncHandler())));
    }
}
