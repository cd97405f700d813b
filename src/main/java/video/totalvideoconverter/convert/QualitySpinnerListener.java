/*
 * Copies the chosen quality spinner position (0 to 5 for SmartTv.qualities) into the shared
 * ConvertSettings.qualityIndex and ignores the item text.
 */
package video.totalvideoconverter.convert;

import config.ConvertSettings;

import video.totalvideoconverter.materialspinner.MaterialSpinner;

public final class QualitySpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {

    @Override
    public final void onItemSelected(int position, Object object) {
        ConvertSettings.qualityIndex = position;
    }
}
