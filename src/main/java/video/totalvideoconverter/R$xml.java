/*
 * Holds two uninstantiable int constants, consecutive from 0x7f120000, naming xml entries.
 */
package video.totalvideoconverter;

public final class R$xml {
  public static final int image_share_filepaths = 0x7f120000;

  public static final int provider_paths = 0x7f120001;

  private R$xml() {}
}
