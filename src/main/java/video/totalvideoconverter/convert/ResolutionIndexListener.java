package video.totalvideoconverter.convert;

import config.ConvertSettings;

import video.totalvideoconverter.materialspinner.MaterialSpinner;

/**
 * Stores only the position, so the meaning of qualityIndex follows the order of
 * Fabookconvert.qualityLabels.
 */
public final class ResolutionIndexListener implements MaterialSpinner.OnItemSelectedListener<String> {

    @Override
    public void onItemSelected(int spinnerIndex, Object selectedObject) {
        // spinnerIndex = position of item in spinner
        // selectedObject = actual selected item/value
        ConvertSettings.qualityIndex = spinnerIndex;
    }
}
