package com.pelsavia.pr.common.datarec;

public class DrTaskDepend implements java.io.Serializable {
}
