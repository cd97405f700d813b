// Stands in for the Aliyun crop SDK's com.aliyun.crop.AliyunCropCreator: hands out a cropper that
// converts with Debian's ffmpeg (FfmpegCrop).
package com.aliyun.crop;

import android.content.Context;

import com.aliyun.crop.supply.AliyunICrop;

public final class AliyunCropCreator {
    private AliyunCropCreator() {
    }

    public static AliyunICrop createCropInstance(Context context) {
        return new FfmpegCrop();
    }
}
