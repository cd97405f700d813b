package video.totalvideoconverter.convert;

import config.ConvertSettings;

import video.totalvideoconverter.materialspinner.MaterialSpinner;

/**
 * Stores the item text itself, e.g. ".mkv" with its dot. ConvertSettings.formatIndex is left
 * unchanged.
 */
public final class FormatSpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {

    @Override
    public final void onItemSelected(int position, Object object) {
        ConvertSettings.outputFormat = (String) object;
    }
}
