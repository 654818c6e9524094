package com.pelsavia.pr.common.beans;

public class IndexedSettingsDynaProperty implements java.io.Serializable {
}
