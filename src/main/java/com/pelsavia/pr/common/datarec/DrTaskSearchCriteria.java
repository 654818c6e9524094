/*
 * Serializable set of search inputs: a projId, the searchField and searchMode strings and a
 * taskCodePattern, all passed through plain accessors.
 */
package com.pelsavia.pr.common.datarec;

public class DrTaskSearchCriteria implements java.io.Serializable {
    /**
     * projId is a primitive and reads 0 until set, so it cannot signal an absent project.
     */
    private int projId;
    private String searchField;
    private String searchMode;
    private String taskCodePattern;
    public int getProjId() { return projId; }
    public void setProjId(int v) { projId = v; }
    public String getSearchField() { return searchField; }
    public void setSearchField(String v) { searchField = v; }
    public String getSearchMode() { return searchMode; }
    public void setSearchMode(String v) { searchMode = v; }
    public String getTaskCodePattern() { return taskCodePattern; }
    public void setTaskCodePattern(String v) { taskCodePattern = v; }
}
