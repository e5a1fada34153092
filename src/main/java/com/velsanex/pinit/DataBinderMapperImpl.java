/*
 * Picks the data binding class for this app's layouts and converts between root tags, layout
 * resource ids and property names. getDataBinder turns an R.layout id into a small internal id
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and switches on that internal id.
 * getLayoutId uses InnerLayoutIdLookup to map a tag string back to its resource id, and
 * convertBrIdToString uses InnerBrLookup to turn a numeric binding id into a property name. Adding
 * a layout means adding a constant, an entry in both layout tables and a switch case, because each
 * method reads only its own table. For a registered layout, the root view's tag must be exactly
 * "layout/<layout name>_0", or the binder lookup throws.
 */
package com.velsanex.pinit;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.velsanex.pinit.databinding.ActivityHomeBindingImpl;
import com.velsanex.pinit.databinding.FragmentAccountSettingsBindingImpl;
import com.velsanex.pinit.databinding.FragmentAddProductToCategoryBindingImpl;
import com.velsanex.pinit.databinding.FragmentCameraBindingImpl;
import com.velsanex.pinit.databinding.FragmentChangePasswordFirstBindingImpl;
import com.velsanex.pinit.databinding.FragmentChangePasswordSecondBindingImpl;
import com.velsanex.pinit.databinding.FragmentChangePasswordSuccessBindingImpl;
import com.velsanex.pinit.databinding.FragmentDeviceDetailBindingImpl;
import com.velsanex.pinit.databinding.FragmentEditPersonalInfoBindingImpl;
import com.velsanex.pinit.databinding.FragmentEditProductBindingImpl;
import com.velsanex.pinit.databinding.FragmentHomeBindingImpl;
import com.velsanex.pinit.databinding.FragmentHomeBottomBindingImpl;
import com.velsanex.pinit.databinding.FragmentHomeManageBottomBindingImpl;
import com.velsanex.pinit.databinding.FragmentHomeManageTopBindingImpl;
import com.velsanex.pinit.databinding.FragmentLoginBindingImpl;
import com.velsanex.pinit.databinding.FragmentPersonalBindingImpl;
import com.velsanex.pinit.databinding.FragmentPreviewBindingImpl;
import com.velsanex.pinit.databinding.FragmentProductInCategoryBindingImpl;
import com.velsanex.pinit.databinding.FragmentRemoteControlBindingImpl;
import com.velsanex.pinit.databinding.FragmentShowProductBindingImpl;
import com.velsanex.pinit.databinding.LayoutCameraFragmentAdjustBindingImpl;
import com.velsanex.pinit.databinding.LayoutCameraFragmentBottomBindingImpl;
import com.velsanex.pinit.databinding.LayoutCameraFragmentFunctionBindingImpl;
import com.velsanex.pinit.databinding.LayoutCameraFragmentSettingBindingImpl;
import com.velsanex.pinit.databinding.LayoutCameraFragmentTopBindingImpl;
import com.velsanex.pinit.databinding.LayoutCaneraFragmentTrialTurnBindingImpl;
import com.velsanex.pinit.databinding.LayoutDialogCategoryFunctionBindingImpl;
import com.velsanex.pinit.databinding.LayoutDialogProductFunctionBindingImpl;
import com.velsanex.pinit.databinding.LayoutDialogRecoveryBindingImpl;
import com.velsanex.pinit.databinding.LayoutFragmentPreviewAdjustBindingImpl;
import com.velsanex.pinit.databinding.LayoutFragmentPreviewBottomBindingImpl;
import com.velsanex.pinit.databinding.LayoutFragmentPreviewCropBindingImpl;
import com.velsanex.pinit.databinding.LayoutItemAddToCategoryProductBindingImpl;
import com.velsanex.pinit.databinding.LayoutItemCategoryBindingImpl;
import com.velsanex.pinit.databinding.LayoutItemCategoryListBindingImpl;
import com.velsanex.pinit.databinding.LayoutItemDeviceBindingImpl;
import com.velsanex.pinit.databinding.LayoutItemProductBigBindingImpl;
import com.velsanex.pinit.databinding.LayoutItemProductSmallBindingImpl;
import com.velsanex.pinit.databinding.LayoutItemProductTitleBindingImpl;
import com.velsanex.pinit.databinding.LayoutItemTrabsferBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 through 40 with no gaps, one per layout, in the order of the layout
   * names. They are private keys for the switch in getDataBinder and are unrelated to the R.layout
   * values. None may be 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of this mapper's layouts". Values must also stay distinct,
   * since duplicate case labels would not compile.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 2;

  private static final int LAYOUT_FRAGMENTADDPRODUCTTOCATEGORY = 3;

  private static final int LAYOUT_FRAGMENTCAMERA = 4;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORDFIRST = 5;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORDSECOND = 6;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORDSUCCESS = 7;

  private static final int LAYOUT_FRAGMENTDEVICEDETAIL = 8;

  private static final int LAYOUT_FRAGMENTEDITPERSONALINFO = 9;

  private static final int LAYOUT_FRAGMENTEDITPRODUCT = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTHOMEBOTTOM = 12;

  private static final int LAYOUT_FRAGMENTHOMEMANAGEBOTTOM = 13;

  private static final int LAYOUT_FRAGMENTHOMEMANAGETOP = 14;

  private static final int LAYOUT_FRAGMENTLOGIN = 15;

  private static final int LAYOUT_FRAGMENTPERSONAL = 16;

  private static final int LAYOUT_FRAGMENTPREVIEW = 17;

  private static final int LAYOUT_FRAGMENTPRODUCTINCATEGORY = 18;

  private static final int LAYOUT_FRAGMENTREMOTECONTROL = 19;

  private static final int LAYOUT_FRAGMENTSHOWPRODUCT = 20;

  /**
   * Ids from 21 onward belong to the layout_* resources. Inserting a new name in the middle of
   * this order would mean renumbering the ones after it. Appending 41 works as long as both layout
   * tables and the switch get the matching entry.
   */
  private static final int LAYOUT_LAYOUTCAMERAFRAGMENTADJUST = 21;

  private static final int LAYOUT_LAYOUTCAMERAFRAGMENTBOTTOM = 22;

  private static final int LAYOUT_LAYOUTCAMERAFRAGMENTFUNCTION = 23;

  private static final int LAYOUT_LAYOUTCAMERAFRAGMENTSETTING = 24;

  private static final int LAYOUT_LAYOUTCAMERAFRAGMENTTOP = 25;

  private static final int LAYOUT_LAYOUTCANERAFRAGMENTTRIALTURN = 26;

  private static final int LAYOUT_LAYOUTDIALOGCATEGORYFUNCTION = 27;

  private static final int LAYOUT_LAYOUTDIALOGPRODUCTFUNCTION = 28;

  private static final int LAYOUT_LAYOUTDIALOGRECOVERY = 29;

  private static final int LAYOUT_LAYOUTFRAGMENTPREVIEWADJUST = 30;

  private static final int LAYOUT_LAYOUTFRAGMENTPREVIEWBOTTOM = 31;

  private static final int LAYOUT_LAYOUTFRAGMENTPREVIEWCROP = 32;

  private static final int LAYOUT_LAYOUTITEMADDTOCATEGORYPRODUCT = 33;

  private static final int LAYOUT_LAYOUTITEMCATEGORY = 34;

  private static final int LAYOUT_LAYOUTITEMCATEGORYLIST = 35;

  private static final int LAYOUT_LAYOUTITEMDEVICE = 36;

  private static final int LAYOUT_LAYOUTITEMPRODUCTBIG = 37;

  private static final int LAYOUT_LAYOUTITEMPRODUCTSMALL = 38;

  private static final int LAYOUT_LAYOUTITEMPRODUCTTITLE = 39;

  /**
   * This is the highest internal id. The capacity hints of 40 on INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup are only starting sizes and grow on demand, so a 41st layout does not
   * require changing them.
   */
  private static final int LAYOUT_LAYOUTITEMTRABSFER = 40;

  /**
   * Maps an R.layout resource id to the internal id above. The static block below fills it once
   * when the class is initialized, and afterwards it is only read. Java class initialization
   * finishes before any static member is used, so later reads see the filled table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each of the 40 puts registers one resource id, and every constant from 1 to 40 is used
    // exactly once. A second put with the same resource id would replace the first and send that
    // layout to the later internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_product_to_category, LAYOUT_FRAGMENTADDPRODUCTTOCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password_first, LAYOUT_FRAGMENTCHANGEPASSWORDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password_second, LAYOUT_FRAGMENTCHANGEPASSWORDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password_success, LAYOUT_FRAGMENTCHANGEPASSWORDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_detail, LAYOUT_FRAGMENTDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_personal_info, LAYOUT_FRAGMENTEDITPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_product, LAYOUT_FRAGMENTEDITPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_bottom, LAYOUT_FRAGMENTHOMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_manage_bottom, LAYOUT_FRAGMENTHOMEMANAGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_manage_top, LAYOUT_FRAGMENTHOMEMANAGETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_in_category, LAYOUT_FRAGMENTPRODUCTINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_control, LAYOUT_FRAGMENTREMOTECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_product, LAYOUT_FRAGMENTSHOWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_fragment_adjust, LAYOUT_LAYOUTCAMERAFRAGMENTADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_fragment_bottom, LAYOUT_LAYOUTCAMERAFRAGMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_fragment_function, LAYOUT_LAYOUTCAMERAFRAGMENTFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_fragment_setting, LAYOUT_LAYOUTCAMERAFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_fragment_top, LAYOUT_LAYOUTCAMERAFRAGMENTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_canera_fragment_trial_turn, LAYOUT_LAYOUTCANERAFRAGMENTTRIALTURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_category_function, LAYOUT_LAYOUTDIALOGCATEGORYFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_product_function, LAYOUT_LAYOUTDIALOGPRODUCTFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_recovery, LAYOUT_LAYOUTDIALOGRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_preview_adjust, LAYOUT_LAYOUTFRAGMENTPREVIEWADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_preview_bottom, LAYOUT_LAYOUTFRAGMENTPREVIEWBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_preview_crop, LAYOUT_LAYOUTFRAGMENTPREVIEWCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_add_to_category_product, LAYOUT_LAYOUTITEMADDTOCATEGORYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_category, LAYOUT_LAYOUTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_category_list, LAYOUT_LAYOUTITEMCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_device, LAYOUT_LAYOUTITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_product_big, LAYOUT_LAYOUTITEMPRODUCTBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_product_small, LAYOUT_LAYOUTITEMPRODUCTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_product_title, LAYOUT_LAYOUTITEMPRODUCTTITLE);
    // This is the last registration. After it, any resource id not listed above reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_trabsfer, LAYOUT_LAYOUTITEMTRABSFER);
  }

  /**
   * Builds the binding for one inflated root view. An id missing from INTERNAL_LAYOUT_ID_LOOKUP
   * yields null without touching the view. For a registered id, a missing or wrong tag throws
   * instead of returning null. Example: R.layout.fragment_login gives internal id 15. A tag of
   * "layout/fragment_login_0" then returns a new FragmentLoginBindingImpl. A tag of
   * "layout/fragment_home_0" throws IllegalArgumentException naming fragment_login and the
   * received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Without a default argument, SparseIntArray.get returns 0 on a miss, so unregistered ids
    // arrive here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids 1 to 40 pass this test. A miss gives 0 and falls through to the final return
    // null, so a layout this mapper does not know never reaches the tag check.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view that was passed in, not from any child. A null view
      // would throw NullPointerException here, but only for a registered layout id.
      final Object tag = view.getTag();
      // A missing tag is a different failure from a wrong tag. It raises a plain RuntimeException,
      // while a tag that is present but does not match raises IllegalArgumentException in the
      // matching case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal. A tag that is not a String therefore makes
      // equals return false and is reported as invalid. Only the exact literal with the _0 suffix
      // is accepted; any other suffix or extra text is rejected.
      switch(localizedLayoutId) {
        // Every case has the same shape. It either matches its one accepted tag and returns a new
        // binding built from the given component and root view, or it throws. This method keeps no
        // cache, so each successful call constructs a fresh binding object.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          // The message names the layout that was expected for this id. The received tag is
          // appended by string concatenation, which uses its toString form even when it is not a
          // String.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
          if ("layout/fragment_account_settings_0".equals(tag)) {
            return new FragmentAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPRODUCTTOCATEGORY: {
          if ("layout/fragment_add_product_to_category_0".equals(tag)) {
            return new FragmentAddProductToCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_product_to_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        // The three change-password layouts have separate cases and tags. Suppose a view inflated
        // from fragment_change_password_second is passed with the id of
        // fragment_change_password_first. It lands in this case, and its tag
        // "layout/fragment_change_password_second_0" fails the comparison, so it throws.
        case  LAYOUT_FRAGMENTCHANGEPASSWORDFIRST: {
          if ("layout/fragment_change_password_first_0".equals(tag)) {
            return new FragmentChangePasswordFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORDSECOND: {
          if ("layout/fragment_change_password_second_0".equals(tag)) {
            return new FragmentChangePasswordSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORDSUCCESS: {
          if ("layout/fragment_change_password_success_0".equals(tag)) {
            return new FragmentChangePasswordSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEDETAIL: {
          if ("layout/fragment_device_detail_0".equals(tag)) {
            return new FragmentDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPERSONALINFO: {
          if ("layout/fragment_edit_personal_info_0".equals(tag)) {
            return new FragmentEditPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPRODUCT: {
          if ("layout/fragment_edit_product_0".equals(tag)) {
            return new FragmentEditProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_product is invalid. Received: " + tag);
        }
        // fragment_home and the three fragment_home_* layouts are told apart only by the full tag.
        // "layout/fragment_home_bottom_0" does not satisfy this case even though it begins with
        // the same words, because equals compares the whole string.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEBOTTOM: {
          if ("layout/fragment_home_bottom_0".equals(tag)) {
            return new FragmentHomeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMANAGEBOTTOM: {
          if ("layout/fragment_home_manage_bottom_0".equals(tag)) {
            return new FragmentHomeManageBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_manage_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMANAGETOP: {
          if ("layout/fragment_home_manage_top_0".equals(tag)) {
            return new FragmentHomeManageTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_manage_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        // fragment_preview is distinct from the layout_fragment_preview_* layouts further down. It
        // has internal id 17, while those have 30 to 32, and each has its own tag.
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new FragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTINCATEGORY: {
          if ("layout/fragment_product_in_category_0".equals(tag)) {
            return new FragmentProductInCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_in_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTECONTROL: {
          if ("layout/fragment_remote_control_0".equals(tag)) {
            return new FragmentRemoteControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWPRODUCT: {
          if ("layout/fragment_show_product_0".equals(tag)) {
            return new FragmentShowProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERAFRAGMENTADJUST: {
          if ("layout/layout_camera_fragment_adjust_0".equals(tag)) {
            return new LayoutCameraFragmentAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_fragment_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERAFRAGMENTBOTTOM: {
          if ("layout/layout_camera_fragment_bottom_0".equals(tag)) {
            return new LayoutCameraFragmentBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_fragment_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERAFRAGMENTFUNCTION: {
          if ("layout/layout_camera_fragment_function_0".equals(tag)) {
            return new LayoutCameraFragmentFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_fragment_function is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERAFRAGMENTSETTING: {
          if ("layout/layout_camera_fragment_setting_0".equals(tag)) {
            return new LayoutCameraFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERAFRAGMENTTOP: {
          if ("layout/layout_camera_fragment_top_0".equals(tag)) {
            return new LayoutCameraFragmentTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_fragment_top is invalid. Received: " + tag);
        }
        // Here the resource name, the constant, the binding class and the tag string all use the
        // same spelling as written. Renaming any one of them without the others breaks this case.
        case  LAYOUT_LAYOUTCANERAFRAGMENTTRIALTURN: {
          if ("layout/layout_canera_fragment_trial_turn_0".equals(tag)) {
            return new LayoutCaneraFragmentTrialTurnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_canera_fragment_trial_turn is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGCATEGORYFUNCTION: {
          if ("layout/layout_dialog_category_function_0".equals(tag)) {
            return new LayoutDialogCategoryFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_category_function is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGPRODUCTFUNCTION: {
          if ("layout/layout_dialog_product_function_0".equals(tag)) {
            return new LayoutDialogProductFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_product_function is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGRECOVERY: {
          if ("layout/layout_dialog_recovery_0".equals(tag)) {
            return new LayoutDialogRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTPREVIEWADJUST: {
          if ("layout/layout_fragment_preview_adjust_0".equals(tag)) {
            return new LayoutFragmentPreviewAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_preview_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTPREVIEWBOTTOM: {
          if ("layout/layout_fragment_preview_bottom_0".equals(tag)) {
            return new LayoutFragmentPreviewBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_preview_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTPREVIEWCROP: {
          if ("layout/layout_fragment_preview_crop_0".equals(tag)) {
            return new LayoutFragmentPreviewCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_preview_crop is invalid. Received: " + tag);
        }
        // The item layouts, internal ids 33 to 40, are checked the same way as the screens. A
        // mismatched tag throws rather than returning null.
        case  LAYOUT_LAYOUTITEMADDTOCATEGORYPRODUCT: {
          if ("layout/layout_item_add_to_category_product_0".equals(tag)) {
            return new LayoutItemAddToCategoryProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_add_to_category_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCATEGORY: {
          if ("layout/layout_item_category_0".equals(tag)) {
            return new LayoutItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCATEGORYLIST: {
          if ("layout/layout_item_category_list_0".equals(tag)) {
            return new LayoutItemCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMDEVICE: {
          if ("layout/layout_item_device_0".equals(tag)) {
            return new LayoutItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPRODUCTBIG: {
          if ("layout/layout_item_product_big_0".equals(tag)) {
            return new LayoutItemProductBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_product_big is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPRODUCTSMALL: {
          if ("layout/layout_item_product_small_0".equals(tag)) {
            return new LayoutItemProductSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_product_small is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPRODUCTTITLE: {
          if ("layout/layout_item_product_title_0".equals(tag)) {
            return new LayoutItemProductTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_product_title is invalid. Received: " + tag);
        }
        // This is the last case. The switch has no default and needs none: every positive value
        // the lookup can return has a case that either returns or throws. The closing return is
        // therefore reached only when the lookup missed.
        case  LAYOUT_LAYOUTITEMTRABSFER: {
          if ("layout/layout_item_trabsfer_0".equals(tag)) {
            return new LayoutItemTrabsferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_trabsfer is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the
    // caller that this mapper has no binding for that id.
    return null;
  }

  /**
   * Counterpart for a layout inflated as several root views. A null or empty array returns null at
   * once. For a registered layout, a missing tag on the first view throws. No case follows the
   * check, so for every layout listed here this overload returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard protects the views[0] read below. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same 0-on-miss lookup as the single-view overload; only a positive id leads to
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id through InnerLayoutIdLookup. Null and
   * unknown tags both give 0. Example: "layout/fragment_login_0" returns R.layout.fragment_login.
   * "layout/fragment_login_1" returns 0, because only the _0 tags are registered.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would only miss here, so the result would be the same 0. Returning early
    // also avoids initializing InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here runs its static block. The 40-entry map is
    // therefore built on the first non-null call, not when this class is initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because converting a null Integer to int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding id into its property name through InnerBrLookup. Ids 0 through 80 are
   * filled, so 7 returns "productName" and 0 returns "_all". Any other id, such as 81 or a
   * negative number, returns null, because SparseArray.get returns null on a miss. The first call
   * builds the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: a single DataBinderMapperImpl from the
   * com.android.databinding.library.baseAdapters package. Each call creates a new list and a new
   * mapper instance, with the list sized for exactly that one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The binding-id table lives in its own nested class. Under Java's class initialization rules,
   * it is therefore filled only the first time convertBrIdToString reads it, not when the outer
   * mapper is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Holds 81 entries under the contiguous keys 0 through 80. The constructor argument of 82 is
     * only a starting capacity, not a limit on keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(82);

    static {
      // Key 0 holds "_all". The remaining names are not in alphabetical order, so a name's number
      // has to be looked up in this table rather than inferred from its position.
      sKeys.put(0, "_all");
      sKeys.put(1, "functionControl");
      sKeys.put(2, "inTakePhotoMode");
      sKeys.put(3, "prefix");
      sKeys.put(4, "uploadStatus");
      sKeys.put(5, "forthThumb");
      sKeys.put(6, "deviceName");
      sKeys.put(7, "productName");
      sKeys.put(8, "path");
      sKeys.put(9, "lights5");
      sKeys.put(10, "productCategoryWithComma");
      sKeys.put(11, "lights0");
      sKeys.put(12, "tip");
      sKeys.put(13, "chooseNumber");
      sKeys.put(14, "currentNumber");
      sKeys.put(15, "lights3");
      sKeys.put(16, "hdrOn");
      sKeys.put(17, "lights4");
      sKeys.put(18, "lights1");
      sKeys.put(19, "productDescription");
      sKeys.put(20, "lights2");
      sKeys.put(21, "selectedTip");
      sKeys.put(22, "trialTurnOn");
      sKeys.put(23, "selectedNumber");
      sKeys.put(24, "pause");
      sKeys.put(25, "lightType");
      sKeys.put(26, "productCountWithSuffix");
      sKeys.put(27, "displayAllProduct");
      sKeys.put(28, "productCreateDate");
      sKeys.put(29, "displayType");
      sKeys.put(30, "selectAll");
      sKeys.put(31, "gravitySensorOn");
      sKeys.put(32, "task");
      sKeys.put(33, "editMode");
      sKeys.put(34, "firstPicPath");
      sKeys.put(35, "cropType");
      sKeys.put(36, "device");
      sKeys.put(37, "thirdThumb");
      sKeys.put(38, "isLast");
      sKeys.put(39, "previewBrightnessOn");
      sKeys.put(40, "deviceAlias");
      sKeys.put(41, "lightLayoutShow");
      sKeys.put(42, "colorTemperatureChanged");
      sKeys.put(43, "title");
      sKeys.put(44, "firstThumb");
      sKeys.put(45, "deviceOnline");
      sKeys.put(46, "auxiliaryLineOn");
      sKeys.put(47, "categoryName");
      sKeys.put(48, "btnTip");
      sKeys.put(49, "uploadNumber");
      sKeys.put(50, "deviceStatus");
      sKeys.put(51, "productCategory");
      sKeys.put(52, "largeMode");
      sKeys.put(53, "dialog");
      sKeys.put(54, "brightnessOn");
      sKeys.put(55, "numberLayoutShow");
      sKeys.put(56, "nickname");
      sKeys.put(57, "angle");
      sKeys.put(58, "picNumber");
      sKeys.put(59, "product");
      sKeys.put(60, "colorTemperatureOn");
      sKeys.put(61, "cropOn");
      sKeys.put(62, "shotLineOn");
      sKeys.put(63, "autoShoot");
      sKeys.put(64, "mobile");
      sKeys.put(65, "productFrontPath");
      sKeys.put(66, "avatar");
      sKeys.put(67, "message");
      sKeys.put(68, "productSelected");
      sKeys.put(69, "secondThumb");
      sKeys.put(70, "previewColorTemperatureOn");
      sKeys.put(71, "brightnessChanged");
      sKeys.put(72, "categorySelected");
      sKeys.put(73, "filterOn");
      sKeys.put(74, "fifthThumb");
      sKeys.put(75, "delayTime");
      sKeys.put(76, "category");
      sKeys.put(77, "flashOn");
      sKeys.put(78, "user");
      sKeys.put(79, "currentItem");
      sKeys.put(80, "picPos");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId and is built on that method's
   * first non-null call. Its 40 keys must match the tags tested in getDataBinder's switch
   * character for character. Otherwise a tag resolved here would be rejected there with
   * IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Every key carries the _0 suffix that getDataBinder expects. Putting the same key twice
      // would keep only the later resource id, and a layout listed in only one of the two layout
      // tables would work in one method but not the other.
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_add_product_to_category_0", R.layout.fragment_add_product_to_category);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_change_password_first_0", R.layout.fragment_change_password_first);
      sKeys.put("layout/fragment_change_password_second_0", R.layout.fragment_change_password_second);
      sKeys.put("layout/fragment_change_password_success_0", R.layout.fragment_change_password_success);
      sKeys.put("layout/fragment_device_detail_0", R.layout.fragment_device_detail);
      sKeys.put("layout/fragment_edit_personal_info_0", R.layout.fragment_edit_personal_info);
      sKeys.put("layout/fragment_edit_product_0", R.layout.fragment_edit_product);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_bottom_0", R.layout.fragment_home_bottom);
      sKeys.put("layout/fragment_home_manage_bottom_0", R.layout.fragment_home_manage_bottom);
      sKeys.put("layout/fragment_home_manage_top_0", R.layout.fragment_home_manage_top);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_preview_0", R.layout.fragment_preview);
      sKeys.put("layout/fragment_product_in_category_0", R.layout.fragment_product_in_category);
      sKeys.put("layout/fragment_remote_control_0", R.layout.fragment_remote_control);
      sKeys.put("layout/fragment_show_product_0", R.layout.fragment_show_product);
      sKeys.put("layout/layout_camera_fragment_adjust_0", R.layout.layout_camera_fragment_adjust);
      sKeys.put("layout/layout_camera_fragment_bottom_0", R.layout.layout_camera_fragment_bottom);
      sKeys.put("layout/layout_camera_fragment_function_0", R.layout.layout_camera_fragment_function);
      sKeys.put("layout/layout_camera_fragment_setting_0", R.layout.layout_camera_fragment_setting);
      sKeys.put("layout/layout_camera_fragment_top_0", R.layout.layout_camera_fragment_top);
      sKeys.put("layout/layout_canera_fragment_trial_turn_0", R.layout.layout_canera_fragment_trial_turn);
      sKeys.put("layout/layout_dialog_category_function_0", R.layout.layout_dialog_category_function);
      sKeys.put("layout/layout_dialog_product_function_0", R.layout.layout_dialog_product_function);
      sKeys.put("layout/layout_dialog_recovery_0", R.layout.layout_dialog_recovery);
      sKeys.put("layout/layout_fragment_preview_adjust_0", R.layout.layout_fragment_preview_adjust);
      sKeys.put("layout/layout_fragment_preview_bottom_0", R.layout.layout_fragment_preview_bottom);
      sKeys.put("layout/layout_fragment_preview_crop_0", R.layout.layout_fragment_preview_crop);
      sKeys.put("layout/layout_item_add_to_category_product_0", R.layout.layout_item_add_to_category_product);
      sKeys.put("layout/layout_item_category_0", R.layout.layout_item_category);
      sKeys.put("layout/layout_item_category_list_0", R.layout.layout_item_category_list);
      sKeys.put("layout/layout_item_device_0", R.layout.layout_item_device);
      sKeys.put("layout/layout_item_product_big_0", R.layout.layout_item_product_big);
      sKeys.put("layout/layout_item_product_small_0", R.layout.layout_item_product_small);
      sKeys.put("layout/layout_item_product_title_0", R.layout.layout_item_product_title);
      // This is the last of the 40 tags. Its resource is also the last one registered in
      // INTERNAL_LAYOUT_ID_LOOKUP, under internal id 40.
      sKeys.put("layout/layout_item_trabsfer_0", R.layout.layout_item_trabsfer);
    }
  }
}
