/*
 * Groups fixed integer id constants under the fragment package.
 */
package androidx.fragment;

public final class R$id {
  public static final int fragment_container_view_tag = 2131362441;
  
  public static final int special_effects_controller_view_tag = 2131363302;
  
  public static final int visible_removing_fragment_view_tag = 2131363688;

  /**
   * Private, so no instances exist.
   */
  private R$id() {}
}
