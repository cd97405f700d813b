package video.totalvideoconverter.convert;

import config.ConvertSettings;

import video.totalvideoconverter.materialspinner.MaterialSpinner;

/**
 * Stores only the position, so the meaning of codecIndex follows the order of
 * Fabookconvert.codecNames.
 */
public final class CodecIndexListener implements MaterialSpinner.OnItemSelectedListener<String> {

    @Override
    public void onItemSelected(int spinnerIndex, Object selectedObject) {
        // spinnerIndex = position of item in spinner
        // selectedObject = the actual selected item/object
        ConvertSettings.codecIndex = spinnerIndex;
    }
}
