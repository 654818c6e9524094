package com.pelsavia.pr.common.beans;

public class MappedSettingsDynaProperty implements java.io.Serializable {
}
