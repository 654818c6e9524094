package com.pelsavia.pr.common.datarec;

public class DrAppPrefer implements com.pelsavia.pr.common.dataif.IDrAppPrefer {
}
