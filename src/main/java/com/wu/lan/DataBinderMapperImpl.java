/*
 * Resolves Android data binding objects for this module's layouts. A layout resource id is first
 * turned into a dense local number from 1 to 53. The root view's tag is then checked against the
 * one tag string expected for that layout, and the matching binding class is built over the view.
 * The single-view getDataBinder does the translation and the null-tag check, then passes the local
 * number to one of two helper switches chosen by blocks of 50. Two nested static tables serve the
 * reverse lookups, from a tag string to a layout resource id and from a variable index to its
 * name, so each layout must appear consistently in the constants, the id lookup, a helper case and
 * the tag table.
 */
package com.wu.lan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AccountCancellationBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ActivityWelcomeBindingImpl;
import app.binding.AudiogramItemLayoutBindingImpl;
import app.binding.AudiogramLayoutBindingImpl;
import app.binding.CheckRegisterBindingImpl;
import app.binding.ChildTitleBarBinding;
import app.binding.CommonTextLayoutBinding;
import app.binding.WebAgreeLayoutBinding;
import app.binding.ConfirmDialogLayoutBindingImpl;
import app.binding.ContentRecyclerBindingImpl;
import app.binding.DeviceStatusBindingImpl;
import app.binding.DialogLayoutBindingImpl;
import app.binding.DialogPermissionsBindingImpl;
import app.binding.DownloadAppDialogBindingImpl;
import app.binding.EmptyLayoutBindingImpl;
import app.binding.ForgetLoginPwBindingImpl;
import app.binding.FragmentAboutUsBindingImpl;
import app.binding.FragmentBindMobileBindingImpl;
import app.binding.FragmentConnectDeviceBindingImpl;
import app.binding.FragmentEnvVolumeBindingImpl;
import app.binding.FragmentFittingBindingImpl;
import app.binding.FragmentFittingRecordsBindingImpl;
import app.binding.FragmentFrDetailsBindingImpl;
import app.binding.FragmentFrResultBindingImpl;
import app.binding.FragmentLoginBindingImpl;
import app.binding.FragmentMineDeviceListBindingImpl;
import app.binding.FragmentPersonalInfoBindingImpl;
import app.binding.ActivityUserAgreementBindingImpl;
import app.binding.FragmentPureToneTestBindingImpl;
import app.binding.FragmentScenesBindingImpl;
import app.binding.FragmentSearchDeviceBindingImpl;
import app.binding.FragmentSetBindingImpl;
import app.binding.FragmentTab2BindingImpl;
import app.binding.FragmentUnbindWechatBindingImpl;
import app.binding.FragmentUserAgreementBindingImpl;
import app.binding.UserInfoBindingImpl;
import app.binding.GetPermissionsLayoutBindingImpl;
import app.binding.TipImageDialogBindingImpl;
import app.binding.HearingReportBindingImpl;
import app.binding.HearingTestFragmentBindingImpl;
import app.binding.IncludeToolbarBindingImpl;
import app.binding.InputAudiogramBindingImpl;
import app.binding.MainBindingImpl;
import app.binding.PermissionsLayoutBindingImpl;
import app.binding.PermissionsTipsDialogBindingImpl;
import app.binding.PureToneTestResultBindingImpl;
import app.binding.RecyclerTitleBinding;
import app.binding.RegisterBindingImpl;
import app.binding.SceneItemBindingImpl;
import app.binding.SetPermissionsDialogLayoutBindingImpl;
import app.binding.SmsPermissionsLayoutBindingImpl;
import app.binding.TipConfirmDialogBinding;

/**
 * Subclass of the androidx DataBinderMapper with no instance state, so every instance reads the
 * same static tables and all instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 53, in the alphabetical order of the
   * layout names. 0 is kept out because SparseIntArray.get answers 0 for a missing key, and
   * getDataBinder treats only values above 0 as known.
   */
  public static final int LAYOUT_ACTIVITYCHILD = 1;

  public static final int LAYOUT_ACTIVITYMAIN = 2;

  public static final int LAYOUT_ACTIVITYWELCOME = 3;

  public static final int LAYOUT_AUDIOGRAMITEMLAYOUT = 4;

  public static final int LAYOUT_AUDIOGRAMLAYOUT = 5;

  public static final int LAYOUT_BOTTOMLAYOUT = 6;

  public static final int LAYOUT_COMMONLAYOUT = 7;

  public static final int LAYOUT_COMMONWEBLAYOUT = 8;

  public static final int LAYOUT_CONFIRMCANCLEDIALOGLAYOUT = 9;

  public static final int LAYOUT_CONFIRMDIALOGLAYOUT = 10;

  public static final int LAYOUT_DIALOGLAYOUT = 11;

  public static final int LAYOUT_DOWNLOADAPPDIALOG = 12;

  public static final int LAYOUT_EMPTYLAYOUT = 13;

  public static final int LAYOUT_FRAGMENTABOUTUS = 14;

  public static final int LAYOUT_FRAGMENTACCOUNTCANCELLATION = 15;

  public static final int LAYOUT_FRAGMENTBINDMOBILE = 16;

  public static final int LAYOUT_FRAGMENTCHECKREGISTER = 17;

  public static final int LAYOUT_FRAGMENTCONNECTDEVICE = 18;

  public static final int LAYOUT_FRAGMENTENVVOLUME = 19;

  public static final int LAYOUT_FRAGMENTFITTING = 20;

  public static final int LAYOUT_FRAGMENTFITTINGRECORDS = 21;

  public static final int LAYOUT_FRAGMENTFORGETLOGINPW = 22;

  public static final int LAYOUT_FRAGMENTFRDETAILS = 23;

  public static final int LAYOUT_FRAGMENTFRRESULT = 24;

  public static final int LAYOUT_FRAGMENTHEARINGREPORT = 25;

  public static final int LAYOUT_FRAGMENTHEARINGTEST = 26;

  public static final int LAYOUT_FRAGMENTINPUTAUDIOGRAM = 27;

  public static final int LAYOUT_FRAGMENTLOGIN = 28;

  public static final int LAYOUT_FRAGMENTMAIN = 29;

  public static final int LAYOUT_FRAGMENTMINEDEVICELIST = 30;

  public static final int LAYOUT_FRAGMENTPERSONALINFO = 31;

  public static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 32;

  public static final int LAYOUT_FRAGMENTPURETONETEST = 33;

  public static final int LAYOUT_FRAGMENTPURETONETESTRESULT = 34;

  public static final int LAYOUT_FRAGMENTREGISTER = 35;

  public static final int LAYOUT_FRAGMENTSCENES = 36;

  public static final int LAYOUT_FRAGMENTSEARCHDEVICE = 37;

  public static final int LAYOUT_FRAGMENTSET = 38;

  public static final int LAYOUT_FRAGMENTSETLANGUAGE = 39;

  public static final int LAYOUT_FRAGMENTTAB1 = 40;

  public static final int LAYOUT_FRAGMENTTAB2 = 41;

  public static final int LAYOUT_FRAGMENTUNBINDWECHAT = 42;

  public static final int LAYOUT_FRAGMENTUSERAGREEMENT = 43;

  public static final int LAYOUT_FRAGMENTUSERINFO = 44;

  public static final int LAYOUT_GETPERMISSIONSDIALOGLAYOUT = 45;

  public static final int LAYOUT_GETPERMISSIONSLAYOUT = 46;

  public static final int LAYOUT_GPSSWITCHLAYOUT = 47;

  public static final int LAYOUT_INCLUDETOOLBAR = 48;

  public static final int LAYOUT_PERMISSIONSLAYOUT = 49;

  public static final int LAYOUT_PERMISSIONSTIPSDIALOG = 50;

  public static final int LAYOUT_SCENEITEMLAYOUT = 51;

  public static final int LAYOUT_SETPERMISSIONSDIALOGLAYOUT = 52;

  /**
   * Highest local number. It decides how many helper blocks are needed: 51 to 53 fall into the
   * second block of 50 and are served by internalGetViewDataBinder1.
   */
  public static final int LAYOUT_SMSPERMISSIONSLAYOUT = 53;

  /**
   * Maps R.layout resource ids to the local numbers above. The 53 passed to the constructor is
   * only an initial capacity equal to the entry count, so adding an entry still works and simply
   * grows the array.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // R is this package's R class, since it is not imported. A layout missing from this block is
    // treated as unknown by getDataBinder, which returns null for it even if a helper has a case
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child, LAYOUT_ACTIVITYCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audiogram_item_layout, LAYOUT_AUDIOGRAMITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audiogram_layout, LAYOUT_AUDIOGRAMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_layout, LAYOUT_BOTTOMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout, LAYOUT_COMMONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_web_layout, LAYOUT_COMMONWEBLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_cancle_dialog_layout, LAYOUT_CONFIRMCANCLEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog_layout, LAYOUT_CONFIRMDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout, LAYOUT_DIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_app_dialog, LAYOUT_DOWNLOADAPPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_cancellation, LAYOUT_FRAGMENTACCOUNTCANCELLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_mobile, LAYOUT_FRAGMENTBINDMOBILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_register, LAYOUT_FRAGMENTCHECKREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_device, LAYOUT_FRAGMENTCONNECTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_env_volume, LAYOUT_FRAGMENTENVVOLUME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fitting, LAYOUT_FRAGMENTFITTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fitting_records, LAYOUT_FRAGMENTFITTINGRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_login_pw, LAYOUT_FRAGMENTFORGETLOGINPW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fr_details, LAYOUT_FRAGMENTFRDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fr_result, LAYOUT_FRAGMENTFRRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hearing_report, LAYOUT_FRAGMENTHEARINGREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hearing_test, LAYOUT_FRAGMENTHEARINGTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_audiogram, LAYOUT_FRAGMENTINPUTAUDIOGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_device_list, LAYOUT_FRAGMENTMINEDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pure_tone_test, LAYOUT_FRAGMENTPURETONETEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pure_tone_test_result, LAYOUT_FRAGMENTPURETONETESTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenes, LAYOUT_FRAGMENTSCENES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_device, LAYOUT_FRAGMENTSEARCHDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set, LAYOUT_FRAGMENTSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_language, LAYOUT_FRAGMENTSETLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab1, LAYOUT_FRAGMENTTAB1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab2, LAYOUT_FRAGMENTTAB2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unbind_wechat, LAYOUT_FRAGMENTUNBINDWECHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_agreement, LAYOUT_FRAGMENTUSERAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_permissions_dialog_layout, LAYOUT_GETPERMISSIONSDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_permissions_layout, LAYOUT_GETPERMISSIONSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gps_switch_layout, LAYOUT_GPSSWITCHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permissions_layout, LAYOUT_PERMISSIONSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permissions_tips_dialog, LAYOUT_PERMISSIONSTIPSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_item_layout, LAYOUT_SCENEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_permissions_dialog_layout, LAYOUT_SETPERMISSIONSDIALOGLAYOUT);
        // Final entry: sms_permissions_layout gets 53, the highest local number, which places it
        // in the second helper block.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sms_permissions_layout, LAYOUT_SMSPERMISSIONSLAYOUT);
      }

  /**
   * Returns a new list on each call holding three other mappers, so a caller changing it does not
   * affect later calls. Nothing in this class reads these mappers inside getDataBinder.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper from the data binding base adapters library; the next two come from other packages
    // and are added after it in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.normerex.library.DataBinderMapperImpl());
    result.add(new com.muxin.mx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. Unknown layout ids give null without reading the view;
   * known ids require a non-null tag, and a tag that is not the expected string makes the helper
   * throw IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so 0 here means the layout has no
    // entry in this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in and is later compared against a string such
      // as layout/fragment_login_0.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here, before any helper runs, so the helpers never receive a
        // null tag from this method.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50, one helper method per block.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: fragment_scenes has local number 36, and (36 - 1) / 50 = 0, so the first
      // helper handles it. scene_item_layout has 51, and (51 - 1) / 50 = 1, so the second helper
      // does. A number of 101 or more would match neither branch and fall through to null.
      if(methodIndex == 0) {
        return internalGetViewDataBinder0(component, view, localizedLayoutId, tag);
      }
      // Second block, numbers 51 to 100; of these only 51, 52 and 53 have cases.
      if(methodIndex == 1) {
        return internalGetViewDataBinder1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layout ids and for any methodIndex other than 0 or 1.
    return null;
  }

  /**
   * Variant for a layout whose content spans several root views. It returns null for a null or
   * empty array and for unknown ids. For a known id it only checks that the first view carries a
   * tag; no helper is called, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant; 0 marks an id this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layout the tag is never read and the method returns null straight away.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root-view tag string back to its R.layout resource id through InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart by the result.
    if (tag == null) {
      return 0;
    }
    // Keys must match exactly, including the layout/ prefix and the _0 suffix. For example,
    // layout/fragment_login_0 gives R.layout.fragment_login, while plain fragment_login gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, because unboxing a missing value would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Serves local numbers 1 to 50. For each known number it accepts exactly one tag string and
   * builds that layout's binding class over the view. A number outside 1 to 50 matches no case and
   * yields null.
   */
  public final ViewDataBinding internalGetViewDataBinder0(DataBindingComponent component, View view, int internalId, Object tag) {
    // internalId is the local number, not the resource id; passing an R.layout value here would
    // not reach the intended case.
    switch(internalId) {
      // Each case has the same shape: compare the expected tag, build the binding on a match,
      // otherwise throw with the received tag in the message. The binding class is chosen per case
      // and need not share the layout's name, as with activity_child here.
      case  LAYOUT_ACTIVITYCHILD: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, just fails the comparison. That leads to the exception below rather than a
        // ClassCastException.
        if("layout/activity_child_0".equals(tag)) {
          return new ChildTitleBarBinding(component, view);
        }
        // String concatenation prints the tag through its toString, so the message shows whatever
        // object the view carried.
        throw new IllegalArgumentException("The tag for activity_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOGRAMITEMLAYOUT: {
        if("layout/audiogram_item_layout_0".equals(tag)) {
          return new AudiogramItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audiogram_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOGRAMLAYOUT: {
        if("layout/audiogram_layout_0".equals(tag)) {
          return new AudiogramLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audiogram_layout is invalid. Received: " + tag);
      }
      // bottom_layout is bound by RecyclerTitleBinding. The pairing of layout and class exists
      // only in this case, so renaming that binding class means editing this line too.
      case  LAYOUT_BOTTOMLAYOUT: {
        if("layout/bottom_layout_0".equals(tag)) {
          return new RecyclerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLAYOUT: {
        if("layout/common_layout_0".equals(tag)) {
          return new CommonTextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONWEBLAYOUT: {
        if("layout/common_web_layout_0".equals(tag)) {
          return new WebAgreeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_web_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMCANCLEDIALOGLAYOUT: {
        if("layout/confirm_cancle_dialog_layout_0".equals(tag)) {
          return new TipConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_cancle_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMDIALOGLAYOUT: {
        if("layout/confirm_dialog_layout_0".equals(tag)) {
          return new ConfirmDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUT: {
        if("layout/dialog_layout_0".equals(tag)) {
          return new DialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DOWNLOADAPPDIALOG: {
        if("layout/download_app_dialog_0".equals(tag)) {
          return new DownloadAppDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_app_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLAYOUT: {
        if("layout/empty_layout_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTCANCELLATION: {
        if("layout/fragment_account_cancellation_0".equals(tag)) {
          return new AccountCancellationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_cancellation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDMOBILE: {
        if("layout/fragment_bind_mobile_0".equals(tag)) {
          return new FragmentBindMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKREGISTER: {
        if("layout/fragment_check_register_0".equals(tag)) {
          return new CheckRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTDEVICE: {
        if("layout/fragment_connect_device_0".equals(tag)) {
          return new FragmentConnectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENVVOLUME: {
        if("layout/fragment_env_volume_0".equals(tag)) {
          return new FragmentEnvVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_env_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFITTING: {
        if("layout/fragment_fitting_0".equals(tag)) {
          return new FragmentFittingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fitting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFITTINGRECORDS: {
        if("layout/fragment_fitting_records_0".equals(tag)) {
          return new FragmentFittingRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fitting_records is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETLOGINPW: {
        if("layout/fragment_forget_login_pw_0".equals(tag)) {
          return new ForgetLoginPwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_login_pw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRDETAILS: {
        if("layout/fragment_fr_details_0".equals(tag)) {
          return new FragmentFrDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fr_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRRESULT: {
        if("layout/fragment_fr_result_0".equals(tag)) {
          return new FragmentFrResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fr_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARINGREPORT: {
        if("layout/fragment_hearing_report_0".equals(tag)) {
          return new HearingReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hearing_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARINGTEST: {
        if("layout/fragment_hearing_test_0".equals(tag)) {
          return new HearingTestFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hearing_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTAUDIOGRAM: {
        if("layout/fragment_input_audiogram_0".equals(tag)) {
          return new InputAudiogramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_audiogram is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // fragment_main is bound by MainBindingImpl, and fragment_tab1 further down by
      // DeviceStatusBindingImpl; as elsewhere, only the case fixes which class a layout gets.
      case  LAYOUT_FRAGMENTMAIN: {
        if("layout/fragment_main_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEDEVICELIST: {
        if("layout/fragment_mine_device_list_0".equals(tag)) {
          return new FragmentMineDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINFO: {
        if("layout/fragment_personal_info_0".equals(tag)) {
          return new FragmentPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
      }
      // fragment_privacy_policy is bound by ActivityUserAgreementBindingImpl, while
      // fragment_user_agreement below gets FragmentUserAgreementBindingImpl, so the two layouts
      // produce different binding classes.
      case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
        if("layout/fragment_privacy_policy_0".equals(tag)) {
          return new ActivityUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURETONETEST: {
        if("layout/fragment_pure_tone_test_0".equals(tag)) {
          return new FragmentPureToneTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pure_tone_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURETONETESTRESULT: {
        if("layout/fragment_pure_tone_test_result_0".equals(tag)) {
          return new PureToneTestResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pure_tone_test_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if("layout/fragment_register_0".equals(tag)) {
          return new RegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENES: {
        if("layout/fragment_scenes_0".equals(tag)) {
          return new FragmentScenesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scenes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHDEVICE: {
        if("layout/fragment_search_device_0".equals(tag)) {
          return new FragmentSearchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSET: {
        if("layout/fragment_set_0".equals(tag)) {
          return new FragmentSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETLANGUAGE: {
        if("layout/fragment_set_language_0".equals(tag)) {
          return new ContentRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAB1: {
        if("layout/fragment_tab1_0".equals(tag)) {
          return new DeviceStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAB2: {
        if("layout/fragment_tab2_0".equals(tag)) {
          return new FragmentTab2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNBINDWECHAT: {
        if("layout/fragment_unbind_wechat_0".equals(tag)) {
          return new FragmentUnbindWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unbind_wechat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERAGREEMENT: {
        if("layout/fragment_user_agreement_0".equals(tag)) {
          return new FragmentUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if("layout/fragment_user_info_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_GETPERMISSIONSDIALOGLAYOUT: {
        if("layout/get_permissions_dialog_layout_0".equals(tag)) {
          return new DialogPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for get_permissions_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GETPERMISSIONSLAYOUT: {
        if("layout/get_permissions_layout_0".equals(tag)) {
          return new GetPermissionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for get_permissions_layout is invalid. Received: " + tag);
      }
      // gps_switch_layout is bound by TipImageDialogBindingImpl; the class name is fixed here, not
      // derived from the layout name.
      case  LAYOUT_GPSSWITCHLAYOUT: {
        if("layout/gps_switch_layout_0".equals(tag)) {
          return new TipImageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gps_switch_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBAR: {
        if("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONSLAYOUT: {
        if("layout/permissions_layout_0".equals(tag)) {
          return new PermissionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permissions_layout is invalid. Received: " + tag);
      }
      // Local number 50, the last one this helper serves; the next number, 51, belongs to
      // internalGetViewDataBinder1.
      case  LAYOUT_PERMISSIONSTIPSDIALOG: {
        if("layout/permissions_tips_dialog_0".equals(tag)) {
          return new PermissionsTipsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permissions_tips_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here, for instance 51 passed to this helper. A
    // known number with a wrong tag throws instead of reaching this line.
    return null;
  }

  /**
   * Serves local numbers 51 to 53, the second block of 50 picked in getDataBinder, with the same
   * tag check and exception as the first helper.
   */
  public final ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Same contract as the first helper's switch: internalId is the local number taken from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId) {
      // Local number 51, the first number of the second block.
      case  LAYOUT_SCENEITEMLAYOUT: {
        if("layout/scene_item_layout_0".equals(tag)) {
          return new SceneItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETPERMISSIONSDIALOGLAYOUT: {
        if("layout/set_permissions_dialog_layout_0".equals(tag)) {
          return new SetPermissionsDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_permissions_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSPERMISSIONSLAYOUT: {
        if("layout/sms_permissions_layout_0".equals(tag)) {
          return new SmsPermissionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_permissions_layout is invalid. Received: " + tag);
      }
    }
    // Null for any number outside 51 to 53, including every number handled by the first helper.
    return null;
  }

  /**
   * Converts a variable index to its name through InnerBrLookup. SparseArray.get returns null for
   * an index with no entry, so any index other than 0 and 1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Tag-to-resource-id table read by getLayoutId. Its key strings must equal the literals tested
   * in the helper switches for a tag to resolve the same way in both directions.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 53 for the 53 tags. The static block runs when the nested class is first
     * used, which is the first getLayoutId call, not when the outer class loads.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key is layout/ followed by the layout name and _0, the same form the helpers compare
      // against.
      sKeys.put("layout/activity_child_0", R.layout.activity_child);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
            sKeys.put("layout/audiogram_item_layout_0", R.layout.audiogram_item_layout);
            sKeys.put("layout/audiogram_layout_0", R.layout.audiogram_layout);
            sKeys.put("layout/bottom_layout_0", R.layout.bottom_layout);
            sKeys.put("layout/common_layout_0", R.layout.common_layout);
            sKeys.put("layout/common_web_layout_0", R.layout.common_web_layout);
            sKeys.put("layout/confirm_cancle_dialog_layout_0", R.layout.confirm_cancle_dialog_layout);
            sKeys.put("layout/confirm_dialog_layout_0", R.layout.confirm_dialog_layout);
            sKeys.put("layout/dialog_layout_0", R.layout.dialog_layout);
            sKeys.put("layout/download_app_dialog_0", R.layout.download_app_dialog);
            sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
            sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
            sKeys.put("layout/fragment_account_cancellation_0", R.layout.fragment_account_cancellation);
            sKeys.put("layout/fragment_bind_mobile_0", R.layout.fragment_bind_mobile);
            sKeys.put("layout/fragment_check_register_0", R.layout.fragment_check_register);
            sKeys.put("layout/fragment_connect_device_0", R.layout.fragment_connect_device);
            sKeys.put("layout/fragment_env_volume_0", R.layout.fragment_env_volume);
            sKeys.put("layout/fragment_fitting_0", R.layout.fragment_fitting);
            sKeys.put("layout/fragment_fitting_records_0", R.layout.fragment_fitting_records);
            sKeys.put("layout/fragment_forget_login_pw_0", R.layout.fragment_forget_login_pw);
            sKeys.put("layout/fragment_fr_details_0", R.layout.fragment_fr_details);
            sKeys.put("layout/fragment_fr_result_0", R.layout.fragment_fr_result);
            sKeys.put("layout/fragment_hearing_report_0", R.layout.fragment_hearing_report);
            sKeys.put("layout/fragment_hearing_test_0", R.layout.fragment_hearing_test);
            sKeys.put("layout/fragment_input_audiogram_0", R.layout.fragment_input_audiogram);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_mine_device_list_0", R.layout.fragment_mine_device_list);
            sKeys.put("layout/fragment_personal_info_0", R.layout.fragment_personal_info);
            sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
            sKeys.put("layout/fragment_pure_tone_test_0", R.layout.fragment_pure_tone_test);
            sKeys.put("layout/fragment_pure_tone_test_result_0", R.layout.fragment_pure_tone_test_result);
            sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
            sKeys.put("layout/fragment_scenes_0", R.layout.fragment_scenes);
            sKeys.put("layout/fragment_search_device_0", R.layout.fragment_search_device);
            sKeys.put("layout/fragment_set_0", R.layout.fragment_set);
            sKeys.put("layout/fragment_set_language_0", R.layout.fragment_set_language);
            sKeys.put("layout/fragment_tab1_0", R.layout.fragment_tab1);
            sKeys.put("layout/fragment_tab2_0", R.layout.fragment_tab2);
            sKeys.put("layout/fragment_unbind_wechat_0", R.layout.fragment_unbind_wechat);
            sKeys.put("layout/fragment_user_agreement_0", R.layout.fragment_user_agreement);
            sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
            sKeys.put("layout/get_permissions_dialog_layout_0", R.layout.get_permissions_dialog_layout);
            sKeys.put("layout/get_permissions_layout_0", R.layout.get_permissions_layout);
            sKeys.put("layout/gps_switch_layout_0", R.layout.gps_switch_layout);
            sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
            sKeys.put("layout/permissions_layout_0", R.layout.permissions_layout);
            sKeys.put("layout/permissions_tips_dialog_0", R.layout.permissions_tips_dialog);
            sKeys.put("layout/scene_item_layout_0", R.layout.scene_item_layout);
            sKeys.put("layout/set_permissions_dialog_layout_0", R.layout.set_permissions_dialog_layout);
            sKeys.put("layout/sms_permissions_layout_0", R.layout.sms_permissions_layout);
          }
  }

  /**
   * Index-to-name table read by convertBrIdToString; like InnerLayoutIdLookup, it is initialized
   * on first use.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 2 for the two entries below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Index 0 maps to _all and index 1 to click; the index is only the key in this SparseArray,
      // so these two pairs are the whole range convertBrIdToString can resolve.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
    }
  }
}
