// Stands in for the Aliyun short-video SDK's com.aliyun.svideo.sdk.external.struct.MediaType (kind of
// media a CropParam takes).
package com.aliyun.svideo.sdk.external.struct;

public enum MediaType {
    ANY_VIDEO_TYPE
}
