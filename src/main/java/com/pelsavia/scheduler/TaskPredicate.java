/*
 * Package-private single-method check on a TaskLogic, so a lambda can implement it.
 */
package com.pelsavia.scheduler;

interface TaskPredicate {
    boolean test (TaskLogic task);
}
