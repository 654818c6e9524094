package com.pelsavia.pr.common.datarec;

public class DrTaskMemo implements com.pelsavia.pr.common.dataif.IDrTaskMemo {
}
