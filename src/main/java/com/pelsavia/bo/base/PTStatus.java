package com.pelsavia.bo.base;

/**
 * State of a PTransaction: none begun, begun, committed or rolled back.
 */
public enum PTStatus
{
    /**
     * A new PTransactionImpl starts in this state.
     */
    STATUS_NO_TRANSACTION,
    STATUS_ACTIVE,
    STATUS_COMMITED,
    STATUS_ROLLEDBACK
}
