package com.pelsavia.pr.common.datarec;

public class DrUserCol implements java.io.Serializable {
}
