package com.pelsavia.pr.common.datarec;

public class DrTaskSearchResult implements java.io.Serializable {
}
