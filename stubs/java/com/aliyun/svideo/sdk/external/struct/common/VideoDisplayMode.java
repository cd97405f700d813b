// Stands in for the Aliyun short-video SDK's VideoDisplayMode: SCALE fits the picture inside the output
// size (bars fill the rest), FILL covers the output size (the overflow is cut off).
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE, FILL
}
