/*
 * Records the selected codec spinner position in the shared ConvertSettings.codecIndex and ignores
 * the item text; SmartTv seeds this index with 0.
 */
package video.totalvideoconverter.convert;

import config.ConvertSettings;

import video.totalvideoconverter.materialspinner.MaterialSpinner;

public final class CodecSpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {

    @Override
    public final void onItemSelected(int position, Object object) {
        ConvertSettings.codecIndex = position;
    }
}
