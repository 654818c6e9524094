package com.pelsavia.pr.common.datarec;

public class DrRtcLogon implements java.io.Serializable {
}
