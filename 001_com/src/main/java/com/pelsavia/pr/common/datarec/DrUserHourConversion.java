package com.pelsavia.pr.common.datarec;

public class DrUserHourConversion implements java.io.Serializable {
}
