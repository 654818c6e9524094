package com.pelsavia.pr.common.datarec;

public class DrTaskSearchCriteria implements java.io.Serializable {
}
