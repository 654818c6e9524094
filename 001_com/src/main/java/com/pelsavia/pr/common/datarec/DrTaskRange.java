package com.pelsavia.pr.common.datarec;

public class DrTaskRange implements com.pelsavia.pr.common.dataif.IDrTaskRange {
}
