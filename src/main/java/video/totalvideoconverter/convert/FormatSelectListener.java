package video.totalvideoconverter.convert;

import config.ConvertSettings;

import video.totalvideoconverter.materialspinner.MaterialSpinner;

/**
 * Stores the chosen extension string itself, such as ".mkv", not its index, so formatIndex is left
 * unchanged.
 */
public final class FormatSelectListener implements MaterialSpinner.OnItemSelectedListener<String> {

    @Override
    public void onItemSelected(int selectedItemIndex, Object extraData) {
        // selectedItemIndex represents the position of the selected item in the spinner.
        // extraData is the selected item itself.
        ConvertSettings.outputFormat = (String) extraData;
    }
}
