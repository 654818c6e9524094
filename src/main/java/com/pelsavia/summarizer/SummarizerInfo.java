/*
 * Plain data holder that SummarizerInfoFactory fills from one jobsvc row and its job_data, and
 * that Summarizer reads to decide whether to run and which projects to summarize.
 */
package com.pelsavia.summarizer;

import java.sql.Date;
import java.util.List;

/**
 * Holds the information to run the summarizer
 */
public class SummarizerInfo {
    /**
     * False by default; the factory sets it true only after the project list has been parsed.
     */
    private boolean valid;
    private int jobId;
    private int userId;
    private Date lastRunDate;
    private String recurType;
    private List<Integer> projects;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Date getLastRunDate() {
        return lastRunDate;
    }

    public void setLastRunDate(Date lastRunDate) {
        this.lastRunDate = lastRunDate;
    }

    public String getRecurType() {
        return recurType;
    }

    public void setRecurType(String recurType) {
        this.recurType = recurType;
    }

    public List<Integer> getProjects() {
        return projects;
    }

    /**
     * Stores the given list itself, so the caller and this object share one list.
     */
    public void setProjects(List<Integer> ids) {
        this.projects = ids;
    }
}
