/*
 * Uses the selected position to index SmartTv's three parallel resolution tables and stores the
 * size text, width and height in ConvertSettings. For example, position 3 gives "1366x768", 1366
 * and 768.
 */
package video.totalvideoconverter.convert;

import config.ConvertSettings;

import video.totalvideoconverter.materialspinner.MaterialSpinner;

public final class ResolutionSpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {

    @Override
    public final void onItemSelected(int position, Object object) {
        ConvertSettings.outputSize = SmartTv.resolutionValues[position];
        ConvertSettings.outputWidth = SmartTv.widthOptions[position];
        ConvertSettings.outputHeight = SmartTv.heightOptions[position];
    }
}
