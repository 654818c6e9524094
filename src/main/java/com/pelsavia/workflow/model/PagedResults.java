/*
 * Holds one page of workflow instances with total size, start offset and fetch size, all fixed at
 * construction.
 */
package com.pelsavia.workflow.model;

import java.util.List;

public class PagedResults {

    private List<WorkflowInstance> results;
    private int totalSize;
    private int startValue;
    private int fetchSize;

    public PagedResults(List<WorkflowInstance> results, int totalSize, int startValue, int fetchSize) {
        this.results = results;
        this.totalSize = totalSize;
        this.startValue = startValue;
        this.fetchSize = fetchSize;
    }

}
