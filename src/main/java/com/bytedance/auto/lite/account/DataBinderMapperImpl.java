/*
 * Connects this module's data-binding layouts to their binding classes. A layout resource id is
 * first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 11. getDataBinder then
 * switches on that index and chooses a binding class by matching the root view's tag string, whose
 * prefix names the layout folder variant such as "layout" or "layout-port". getLayoutId works in
 * the opposite direction, from a tag string to a resource id, and convertBrIdToString turns a
 * numeric binding variable id into its name. collectDependencies returns the mappers of other
 * modules, which the data binding runtime can also consult for layouts and ids this class does not
 * know.
 */
package com.bytedance.auto.lite.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.account.databinding.AcBindScanBindingImpl;
import com.bytedance.auto.lite.account.databinding.AcBindScanBindingPortImpl;
import com.bytedance.auto.lite.account.databinding.AcBindSystemBindingImpl;
import com.bytedance.auto.lite.account.databinding.AcLoginBindingImpl;
import com.bytedance.auto.lite.account.databinding.AcLoginBindingPortImpl;
import com.bytedance.auto.lite.account.databinding.AcLoginResultBindingImpl;
import com.bytedance.auto.lite.account.databinding.AcLoginSelectBindingImpl;
import com.bytedance.auto.lite.account.databinding.AcLogoffBindingImpl;
import com.bytedance.auto.lite.account.databinding.AcMobileInputBindingImpl;
import com.bytedance.auto.lite.account.databinding.AcScannedBindingImpl;
import com.bytedance.auto.lite.account.databinding.AcSubBindThirdLogoBindingImpl;
import com.bytedance.auto.lite.account.databinding.AcSubTitleBindingImpl;
import com.bytedance.auto.lite.account.databinding.AcUnbindSystemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * treats only values above 0 as layouts of this module, so no index here may be 0.
   */
  private static final int LAYOUT_ACBINDSCAN = 1;

  private static final int LAYOUT_ACBINDSYSTEM = 2;

  private static final int LAYOUT_ACLOGIN = 3;

  private static final int LAYOUT_ACLOGINRESULT = 4;

  private static final int LAYOUT_ACLOGINSELECT = 5;

  private static final int LAYOUT_ACLOGOFF = 6;

  private static final int LAYOUT_ACMOBILEINPUT = 7;

  private static final int LAYOUT_ACSCANNED = 8;

  private static final int LAYOUT_ACSUBBINDTHIRDLOGO = 9;

  private static final int LAYOUT_ACSUBTITLE = 10;

  private static final int LAYOUT_ACUNBINDSYSTEM = 11;

  /**
   * Maps R.layout ids to the local indices above. The capacity 11 matches the eleven entries added
   * in the static block, so adding a layout needs a new constant, a put here and a case in
   * getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_bind_scan, LAYOUT_ACBINDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_bind_system, LAYOUT_ACBINDSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_login, LAYOUT_ACLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_login_result, LAYOUT_ACLOGINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_login_select, LAYOUT_ACLOGINSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_logoff, LAYOUT_ACLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_mobile_input, LAYOUT_ACMOBILEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_scanned, LAYOUT_ACSCANNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_sub_bind_third_logo, LAYOUT_ACSUBBINDTHIRDLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_sub_title, LAYOUT_ACSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_unbind_system, LAYOUT_ACUNBINDSYSTEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 7 equals the number of mappers added below. A new dependency module needs its
    // own line here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.uishell.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup is backed by InnerBrLookup, so an id outside 0 to 12 returns null rather than
    // throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent, so it maps to 0, skips the switch and reaches the
    // null return at the end. That null lets a dependency mapper handle the layout instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error and throws, rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // ac_bind_scan has two variants. The tag "layout/ac_bind_scan_0" gives
        // AcBindScanBindingImpl, "layout-port/ac_bind_scan_0" gives the Port class, and any other
        // tag throws IllegalArgumentException with the tag in the message.
        case  LAYOUT_ACBINDSCAN: {
          if("layout/ac_bind_scan_0".equals(tag)) {
            return new AcBindScanBindingImpl(component, view);
          }
          if("layout-port/ac_bind_scan_0".equals(tag)) {
            return new AcBindScanBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_bind_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBINDSYSTEM: {
          if("layout/ac_bind_system_0".equals(tag)) {
            return new AcBindSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_bind_system is invalid. Received: " + tag);
        }
        // ac_login follows the same two-variant rule as ac_bind_scan, choosing the Port binding
        // when the tag carries the "layout-port" prefix.
        case  LAYOUT_ACLOGIN: {
          if("layout/ac_login_0".equals(tag)) {
            return new AcLoginBindingImpl(component, view);
          }
          if("layout-port/ac_login_0".equals(tag)) {
            return new AcLoginBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLOGINRESULT: {
          if("layout/ac_login_result_0".equals(tag)) {
            return new AcLoginResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_login_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLOGINSELECT: {
          if("layout/ac_login_select_0".equals(tag)) {
            return new AcLoginSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_login_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLOGOFF: {
          if("layout/ac_logoff_0".equals(tag)) {
            return new AcLogoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_logoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMOBILEINPUT: {
          if("layout/ac_mobile_input_0".equals(tag)) {
            return new AcMobileInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_mobile_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSCANNED: {
          if("layout/ac_scanned_0".equals(tag)) {
            return new AcScannedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_scanned is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSUBBINDTHIRDLOGO: {
          if("layout/ac_sub_bind_third_logo_0".equals(tag)) {
            return new AcSubBindThirdLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sub_bind_third_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSUBTITLE: {
          if("layout/ac_sub_title_0".equals(tag)) {
            return new AcSubTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sub_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACUNBINDSYSTEM: {
          if("layout/ac_unbind_system_0".equals(tag)) {
            return new AcUnbindSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_unbind_system is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's eleven layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout with a non-null tag, the switch
      // below matches no case, so this overload returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result an unknown tag gets from the lookup below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds 13 keys: one per layout plus the two "layout-port" variants. Both port keys map to the
     * same R.layout id as their default variants, so getLayoutId cannot tell the orientation
     * apart.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/ac_bind_scan_0", R.layout.ac_bind_scan);
      sKeys.put("layout-port/ac_bind_scan_0", R.layout.ac_bind_scan);
      sKeys.put("layout/ac_bind_system_0", R.layout.ac_bind_system);
      sKeys.put("layout/ac_login_0", R.layout.ac_login);
      sKeys.put("layout-port/ac_login_0", R.layout.ac_login);
      sKeys.put("layout/ac_login_result_0", R.layout.ac_login_result);
      sKeys.put("layout/ac_login_select_0", R.layout.ac_login_select);
      sKeys.put("layout/ac_logoff_0", R.layout.ac_logoff);
      sKeys.put("layout/ac_mobile_input_0", R.layout.ac_mobile_input);
      sKeys.put("layout/ac_scanned_0", R.layout.ac_scanned);
      sKeys.put("layout/ac_sub_bind_third_logo_0", R.layout.ac_sub_bind_third_logo);
      sKeys.put("layout/ac_sub_title_0", R.layout.ac_sub_title);
      sKeys.put("layout/ac_unbind_system_0", R.layout.ac_unbind_system);
    }
  }

  private static class InnerBrLookup {
    /**
     * Binding variable ids run from 0 to 12, and id 0 is the "_all" entry. The names must stay in
     * step with the ids used by the binding classes.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "albumName");
      sKeys.put(2, "click");
      sKeys.put(3, "isMobileLogin");
      sKeys.put(4, "isVip");
      sKeys.put(5, "item");
      sKeys.put(6, "itemId");
      sKeys.put(7, "layout83");
      sKeys.put(8, "position");
      sKeys.put(9, "type");
      sKeys.put(10, "uiState");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "vm");
    }
  }
}
