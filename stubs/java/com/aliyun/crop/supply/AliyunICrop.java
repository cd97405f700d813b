// Stands in for the Aliyun crop SDK's com.aliyun.crop.supply.AliyunICrop, the cropper that
// AliyunCropCreator hands out.
package com.aliyun.crop.supply;

import com.aliyun.crop.struct.CropParam;

public interface AliyunICrop {
    /** The input is not a video that can be read. */
    int ERROR_NOT_SUPPORTED_VIDEO = -20004001;
    /** startCrop: no parameters, no output path, or the input file does not exist. */
    int ERROR_INVALID_PARAM = -20003001;
    /** The conversion itself failed. */
    int ERROR_CROP_FAILED = -20005001;

    void setCropCallback(CropCallback callback);

    void setCropParam(CropParam param);

    /** Starts the conversion in the background: 0 when started, else a negative error code. */
    int startCrop();

    /** Stops a running conversion, removes its partial output, then calls onCancelComplete. */
    void cancel();

    /** Stops a running conversion without any callback. */
    void dispose();
}
