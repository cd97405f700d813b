// Stands in for the Aliyun crop SDK's com.aliyun.crop.supply.CropCallback. The cropper calls it from
// its own worker thread, except onCancelComplete, which comes from the thread that called cancel().
package com.aliyun.crop.supply;

public interface CropCallback {
    /** Percent done, 0..100; the last report is 100. */
    void onProgress(int percent);

    /** The conversion failed; the code says why (see AliyunICrop). */
    void onError(int code);

    /** The output file is written; the argument is how long the conversion took, in ms. */
    void onComplete(long elapsedMs);

    void onCancelComplete();
}
