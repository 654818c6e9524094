package com.pelsavia.pr.common.datarec;

public class DrStatus implements com.pelsavia.pr.common.dataif.IDrStatus {
}
