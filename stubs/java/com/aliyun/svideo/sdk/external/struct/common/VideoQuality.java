// Stands in for the Aliyun short-video SDK's VideoQuality, from extremely poor (EPD) to super (SSD).
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    EPD, PD, LD, SD, HD, SSD
}
