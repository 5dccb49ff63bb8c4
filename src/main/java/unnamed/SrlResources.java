/*
 * Holds two int constants; assigning the second in a static block keeps it from being compile-time
 * inlined.
 */
package unnamed;

public final class SrlResources {

  private SrlResources() {}

  public static final int srl_component_falsify = 2131821061;

  public static final int srl_content_empty;

  static {
      srl_content_empty = 2131821062;
  }
}
