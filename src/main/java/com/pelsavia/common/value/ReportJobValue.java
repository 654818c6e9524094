package com.pelsavia.common.value;

/**
 * The report job of a project report, under the name the report business objects use; see
 * ProjectReportJobRef.
 */
public class ReportJobValue extends ProjectReportJobRef
{
    /**
     * Declares nothing but its own serial version ID.
     */
    private static final long serialVersionUID = -2661508231937218306L;
}
