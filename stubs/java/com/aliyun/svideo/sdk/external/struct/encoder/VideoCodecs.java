// Stands in for the Aliyun short-video SDK's VideoCodecs (which H.264 encoder the cropper uses).
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE, H264_SOFT_OPENH264, H264_SOFT_FFMPEG
}
