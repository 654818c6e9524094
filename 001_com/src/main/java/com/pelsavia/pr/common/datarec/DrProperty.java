package com.pelsavia.pr.common.datarec;

public class DrProperty implements java.io.Serializable {
}
