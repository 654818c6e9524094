package com.pelsavia.pr.common.datarec;

public class DrDocumentSummary implements java.io.Serializable {
}
