/*
 * Maps Android layout resources to the ViewDataBinding classes that bind them, and translates
 * between layout tags, layout ids and binding-variable ids for the androidx data binding runtime.
 * getDataBinder first turns a layout resource id into a compact internal id (1 to 252) through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then splits that id into blocks of fifty and either switches
 * inline or hands off to one of three static helpers. Each case checks the root view's tag against
 * one fixed string before constructing the binding. InnerLayoutIdLookup and InnerBrLookup answer
 * the reverse lookups, and every table is filled once in a static initializer.
 */
package com.wechat.ulbs;

import app.generated.resources.R;

import router.ArouterUtils;

import app.databinding.ActivityRegisterPhoneCodeBinding;
import app.databinding.ActivityUserQrCodeBinding;
import app.databinding.ActivityUserSafetyChangePasswordBinding;
import app.databinding.AitMemberBinding;
import app.databinding.AnnouncementBinding;
import app.databinding.BillItemBinding;
import app.databinding.BlankUserBinding2;
import app.databinding.ChangeUserSignBinding2;
import app.databinding.ChatBinding;
import app.databinding.ChatRoomSearchBinding;
import app.databinding.ChatRoomItemBinding;
import app.databinding.ChatSearchItemBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.ClientHistoryBinding;
import app.databinding.ClientHistoryItemBinding;
import app.databinding.CommSettingBinding;
import app.databinding.ContactItemBinding4;
import app.databinding.ContactListBinding;
import app.databinding.CreateGroupBinding2;
import app.databinding.CustomEmotionBinding;
import app.databinding.DiscoverBinding2;
import app.databinding.DiscoverItemBinding;
import app.databinding.EditItemBinding;
import app.databinding.EmptyItemBinding;
import app.databinding.EnableServiceBinding;
import app.databinding.FriendCardBinding;
import app.databinding.FriendCardBinding2;
import app.databinding.FriendGroupBinding;
import app.databinding.FriendGroupFriendsBindingImpl;
import app.databinding.FriendGroupFriendsItemBinding;
import app.databinding.FriendGroupItemBinding;
import app.databinding.FriendGroupItemBinding2;
import app.databinding.FriendGroupListBindingImpl;
import app.databinding.FriendGroupSetBinding2;
import app.databinding.FriendItemBinding;
import app.databinding.FriendItemBinding2;
import app.databinding.FriendItemBinding3;
import app.databinding.FriendItemBinding4;
import app.databinding.FriendItemBinding5;
import app.databinding.FriendItemBindingImpl;
import app.databinding.FriendListBinding;
import app.databinding.FriendRequestBinding2;
import app.databinding.FriendRequestItemBinding;
import app.databinding.FriendSelectBinding;
import app.databinding.FriendSingleChooseBinding2;
import app.databinding.ForgetPasswordBinding;
import app.databinding.ForgetPasswordInputAnswerBindingImpl;
import app.databinding.ForgetPasswordSetNewPasswordBindingImpl;
import app.databinding.ForwardFriendMessageBinding;
import app.databinding.ForwardGroupMessageBinding;
import app.databinding.GroupChangeNameBinding2;
import app.databinding.GroupChatBinding;
import app.databinding.GroupExtraItemBinding;
import app.databinding.GroupInviteFriendBinding2;
import app.databinding.GroupItemBinding;
import app.databinding.GroupItemBinding2;
import app.databinding.GroupKickMemberBinding;
import app.databinding.GroupKickMemberBinding2;
import app.databinding.GroupListBinding2;
import app.databinding.GroupMemberAvatarBinding;
import app.databinding.GroupMemberBannedListBinding2;
import app.databinding.GroupMemberItemBinding;
import app.databinding.GroupMemberItemBinding2;
import app.databinding.GroupMemberItemBinding3;
import app.databinding.GroupMemberItemBinding4;
import app.databinding.GroupMemberItemBinding5;
import app.databinding.GroupMemberItemBinding6;
import app.databinding.GroupMemberItemBindingImpl;
import app.databinding.GroupMemberRequestBindingImpl;
import app.databinding.GroupMemberRequestItemBinding;
import app.databinding.GroupMessageBinding;
import app.databinding.GroupMessageItemBinding;
import app.databinding.GroupMessageItemBinding2;
import app.databinding.GroupProfileBinding2;
import app.databinding.GroupQrCodeBinding2;
import app.databinding.TransferRecordBinding;
import app.databinding.GroupRedPackFixedBinding;
import app.databinding.GroupRequestJoinDescBinding2;
import app.databinding.GroupSettingsBinding;
import app.databinding.GroupTranslateOwnerBinding2;
import app.databinding.HomeActivityBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ImagePreviewBindingImpl;
import app.databinding.ImageTextItemBinding4;
import app.databinding.ImageViewerBinding;
import app.databinding.ItemClickableBinding;
import app.databinding.ItemCountBindingImpl;
import app.databinding.KitCustomWebViewBinding;
import app.databinding.KitFileBinding2;
import app.databinding.KitGalleryBinding;
import app.databinding.KitInputBinding;
import app.databinding.KitUserContactsBinding;
import app.databinding.KitWaiverBinding2;
import app.databinding.KitWebViewBinding2;
import app.databinding.LoginBinding;
import app.databinding.LoginByAccountBinding2;
import app.databinding.LoginByPhoneBinding2;
import app.databinding.LuckyRedPackBinding;
import app.databinding.MatissePreviewBinding;
import app.databinding.MeBindingImpl;
import app.databinding.MessageAudioRecordBinding;
import app.databinding.MessageAvatarBindingImpl;
import app.databinding.MessageContentItemBinding;
import app.databinding.MessageCustomBinding2;
import app.databinding.MessageEmotionBinding;
import app.databinding.MessageExtraBinding2;
import app.databinding.MessageExtraBinding3;
import app.databinding.MessageGroupFileBinding;
import app.databinding.MessageGroupItemBinding;
import app.databinding.MessageGroupItemBinding2;
import app.databinding.MessageGroupItemBinding3;
import app.databinding.MessageGroupItemBinding4;
import app.databinding.MessageGroupItemBinding5;
import app.databinding.MessageGroupItemBinding6;
import app.databinding.MessageGroupItemBindingImpl;
import app.databinding.MessageGroupItemBindingImpl2;
import app.databinding.MessageGroupItemCardBinding;
import app.databinding.MessageGroupItemFrameBinding;
import app.databinding.MessageImageBinding;
import app.databinding.MessageImageItemBinding;
import app.databinding.MessageImagePagerBinding;
import app.databinding.MessageInputBinding;
import app.databinding.MessageItemBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.MessageItemBinding3;
import app.databinding.MessageItemBinding4;
import app.databinding.MessageItemBinding5;
import app.databinding.MessageItemBindingImpl;
import app.databinding.MessageMassAdapterItemErrorTypeBinding;
import app.databinding.MessageMultiItemBinding;
import app.databinding.MessageMultiItemBinding2;
import app.databinding.MessageTimeBinding3;
import app.databinding.MessageProgressItemBinding;
import app.databinding.MessageRecallBinding;
import app.databinding.MessageSingleItemBinding;
import app.databinding.MessageTimeBinding;
import app.databinding.MessageTimeBinding2;
import app.databinding.MessageTimeItemBinding;
import app.databinding.MessageTipBinding;
import app.databinding.MessageUserImageItemBinding;
import app.databinding.MessageUserItemAltBinding;
import app.databinding.MessageUserItemBinding;
import app.databinding.MessageUserItemBinding10;
import app.databinding.MessageUserItemBinding11;
import app.databinding.MessageUserItemBinding12;
import app.databinding.MessageUserItemBinding13;
import app.databinding.MessageUserItemBinding14;
import app.databinding.MessageUserItemBinding15;
import app.databinding.MessageUserItemBinding16;
import app.databinding.MessageUserItemBinding2;
import app.databinding.MessageUserItemBinding3;
import app.databinding.MessageUserItemBinding4;
import app.databinding.MessageUserItemBinding5;
import app.databinding.MessageUserItemBinding6;
import app.databinding.MessageUserItemBinding7;
import app.databinding.MessageUserItemBinding8;
import app.databinding.MessageUserItemBinding9;
import app.databinding.MessageUserItemBindingImpl;
import app.databinding.MessageUserMapItemBinding;
import app.databinding.MessageUserSelfItemBinding;
import app.databinding.MessageUserSendingItemBinding;
import app.databinding.MessageZipDetailItemBinding2;
import app.databinding.ZipMessageDetailBinding3;
import app.databinding.MessageZipDetailItemBinding;
import app.databinding.MessageZipItemBinding2;
import app.databinding.MessageZipItemBinding;
import app.databinding.MessageZipReplyBinding;
import app.databinding.MineProfileBinding;
import app.databinding.MobileContactCardBinding;
import app.databinding.MomentMainBinding2;
import app.databinding.MomentDetailBinding;
import app.databinding.MomentInfoBinding;
import app.databinding.MomentInfoBinding2;
import app.databinding.MomentInfoImageBinding4;
import app.databinding.MomentInfoImageBinding;
import app.databinding.MomentInfoImageBinding2;
import app.databinding.MomentInfoImageBinding3;
import app.databinding.MomentInfoImageBindingImpl;
import app.databinding.MomentItemBinding;
import app.databinding.MomentItemBinding3;
import app.databinding.MomentItemBinding4;
import app.databinding.MomentItemBinding6;
import app.databinding.MomentItemBinding7;
import app.databinding.MomentItemBinding8;
import app.databinding.MomentItemBinding9;
import app.databinding.MomentItemBinding11;
import app.databinding.MomentItemBinding12;
import app.databinding.MomentItemBindingImpl;
import app.databinding.MomentMainItemBinding;
import app.databinding.MomentMainItemBinding2;
import app.databinding.MomentItemBinding15;
import app.databinding.MomentItemBinding14;
import app.databinding.MomentPostBinding2;
import app.databinding.NewFriendListBinding;
import app.databinding.NormalRedPackBinding2;
import app.databinding.PayPasswordSetAgainBinding;
import app.databinding.PayPasswordSetBinding;
import app.databinding.QRScanBinding2;
import app.databinding.RecentChatItemBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.RedPackActivityBinding;
import app.databinding.RegisterAccountBindingImpl;
import app.databinding.RegisterInviteBinding2;
import app.databinding.RegisterPhoneBinding2;
import app.databinding.RegisterUserInfoBinding2;
import app.databinding.ReportBinding2;
import app.databinding.RevokedMessageBinding;
import app.databinding.SafetyFindPayPasswordBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchCountItemBinding;
import app.databinding.SearchFriendBinding2;
import app.databinding.SearchHistoryMessageBinding2;
import app.databinding.SearchMoreBinding;
import app.databinding.SearchUserBinding2;
import app.databinding.SelectAvatarBinding;
import app.databinding.ShareBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.SingleMessageBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SplashBinding;
import app.databinding.SystemEmotionBinding;
import app.databinding.SystemMessageBinding;
import app.databinding.SystemMessageItemBinding;
import app.databinding.TextItemBinding2;
import app.databinding.TextItemBinding4;
import app.databinding.TitleItemBinding;
import app.databinding.WithdrawMoneyInputBinding;
import app.databinding.UserAliasChangeBindingImpl;
import app.databinding.UserBillFragmentBinding;
import app.databinding.UserBillTabBinding2;
import app.databinding.UserFriendGroupSelectBindingImpl;
import app.databinding.UserMessageItemBinding;
import app.databinding.UserProfileBindingImpl;
import app.databinding.UserProfileSettingBinding;
import app.databinding.UserProfileSettingBinding3;
import app.databinding.UserProfileSettingBinding4;
import app.databinding.UserRedPackBinding2;
import app.databinding.UserRedPackBinding4;
import app.databinding.UserSafetyBinding2;
import app.databinding.UserSafetyChangePayPasswordBinding;
import app.databinding.UserSafetyOldBinding2;
import app.databinding.UserSafetyQuestionBindingImpl;
import app.databinding.UserTransferBinding2;
import app.databinding.UserTransferInfoBinding;
import app.databinding.UserWalletBinding;
import app.databinding.VideoBinding;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.WithdrawalMoneyBinding;
import app.databinding.ZipMessageDetailBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A DataBinderMapper whose lookups are all static tables, so every instance answers the same way
 * and holds no state of its own. Three tables must stay in step: the LAYOUT_ constants with
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases that test tags, and InnerLayoutIdLookup's tag map.
 * If a layout is present in one of them but not the others, getDataBinder either returns null or
 * throws IllegalArgumentException, depending on which table lacks it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 upward with no gaps, and their values decide routing: getDataBinder
   * computes (id - 1) / 50, so ids 1 to 50 are handled by the inline case 0 switch. For this first
   * constant that gives 0 / 50 = 0. Zero is never used as an id, because SparseIntArray.get
   * reports an absent key as 0, and getDataBinder reads 0 as a layout it does not bind.
   */
  private static final int LAYOUT_ACTIVITYCHANGEUSERSIGN = 1;

  /**
   * Values follow the alphabetical order of the layout file names: activity_change_user_sign,
   * activity_comm_setting, activity_endisable_service and so on. A layout whose name sorts into
   * the middle therefore cannot take a new id there without renumbering every later constant.
   * Renumbering can carry a layout across a multiple of 50 and so into a different switch block,
   * and its case must then be moved with it.
   */
  private static final int LAYOUT_ACTIVITYCOMMSETTING = 2;

  private static final int LAYOUT_ACTIVITYENDISABLESERVICE = 3;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORDINPUTACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORDINPUTANSWER = 5;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORDSETPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYFORWARDFRIENDMESSAGE = 7;

  private static final int LAYOUT_ACTIVITYFORWARDGROUPMESSAGE = 8;

  private static final int LAYOUT_ACTIVITYFRIENDGROUPFRIENDS = 9;

  private static final int LAYOUT_ACTIVITYFRIENDGROUPSET = 10;

  private static final int LAYOUT_ACTIVITYFRIENDREQUEST = 11;

  private static final int LAYOUT_ACTIVITYFRIENDSINGLECHOOSE = 12;

  private static final int LAYOUT_ACTIVITYFRIENDVERIFY = 13;

  private static final int LAYOUT_ACTIVITYGROUPREDPACKFIXEDDETAIL = 14;

  /**
   * Worked routing example: R.layout.activity_home maps to 15 in INTERNAL_LAYOUT_ID_LOOKUP, and
   * (15 - 1) / 50 = 0. The inline block 0 switch therefore handles it, checks the tag
   * "layout/activity_home_0" and builds HomeActivityBinding.
   */
  private static final int LAYOUT_ACTIVITYHOME = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  /**
   * The binding class for each id is written out in its case and is not derived from the
   * constant's name; activity_main, for example, is bound by SplashBinding. Renaming a constant
   * changes nothing at runtime as long as the table entry and the case still refer to it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMEDIAPREVIEW = 18;

  private static final int LAYOUT_ACTIVITYMESSAGEIMAGEPAGER = 19;

  private static final int LAYOUT_ACTIVITYMESSAGEMOBILECONTACTCARD = 20;

  private static final int LAYOUT_ACTIVITYMINEPROFILE = 21;

  private static final int LAYOUT_ACTIVITYNEWFRIEND = 22;

  private static final int LAYOUT_ACTIVITYNOLOGINBACKGROUNDVIDEO = 23;

  private static final int LAYOUT_ACTIVITYPLAY = 24;

  private static final int LAYOUT_ACTIVITYREGISTERACCOUNT = 25;

  private static final int LAYOUT_ACTIVITYREGISTERINVITE = 26;

  private static final int LAYOUT_ACTIVITYREGISTERPHONE = 27;

  private static final int LAYOUT_ACTIVITYREGISTERPHONECODE = 28;

  private static final int LAYOUT_ACTIVITYREGISTERUSERINFO = 29;

  private static final int LAYOUT_ACTIVITYREGISTERUSERINFOSELECTAVATAR = 30;

  private static final int LAYOUT_ACTIVITYREPORT = 31;

  private static final int LAYOUT_ACTIVITYSEARCHFRIEND = 32;

  private static final int LAYOUT_ACTIVITYSEARCHUSER = 33;

  private static final int LAYOUT_ACTIVITYUSERALIASCHANGE = 34;

  private static final int LAYOUT_ACTIVITYUSERBLANKUSERLIST = 35;

  private static final int LAYOUT_ACTIVITYUSERCLIENTHISTORY = 36;

  private static final int LAYOUT_ACTIVITYUSERFRIENDGROUPSELECT = 37;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 38;

  private static final int LAYOUT_ACTIVITYUSERPROFILESETTING = 39;

  private static final int LAYOUT_ACTIVITYUSERPROFILESETTINGALIASGROUP = 40;

  private static final int LAYOUT_ACTIVITYUSERQRCODE = 41;

  private static final int LAYOUT_ACTIVITYUSERREDPACKDETAIL = 42;

  private static final int LAYOUT_ACTIVITYUSERSAFETY = 43;

  private static final int LAYOUT_ACTIVITYUSERSAFETYCHANGEPASSWORD = 44;

  private static final int LAYOUT_ACTIVITYUSERSAFETYPAYPASSWORDFIND1 = 45;

  private static final int LAYOUT_ACTIVITYUSERSAFTEYOLDQUESTION = 46;

  private static final int LAYOUT_ACTIVITYUSERSAFTEYQUESTION = 47;

  private static final int LAYOUT_ACTIVITYUSERTRANSFERINFO = 48;

  private static final int LAYOUT_ACTIVITYUSERWITHDRAWALMONEY = 49;

  /**
   * Last id of block 0: (50 - 1) / 50 = 0, so its case sits in the inline case 0 switch of
   * getDataBinder. If this value became 51 it would be routed to case 1, whose switch has no entry
   * for it, and the lookup would end at that block's break and return null.
   */
  private static final int LAYOUT_ADAPTERAVATARSELECT = 50;

  /**
   * First id of block 1: (51 - 1) / 50 = 1, so ids 51 to 100 are tested in the second inline
   * switch of getDataBinder, not in case 0.
   */
  private static final int LAYOUT_ADAPTERFORWARDFRIENDMESSAGE = 51;

  private static final int LAYOUT_ADAPTERFORWARDGROUPMESSAGE = 52;

  private static final int LAYOUT_ADAPTERFRIENDCHOOSEITEM = 53;

  private static final int LAYOUT_ADAPTERFRIENDGROUPFRIENDSITEM = 54;

  private static final int LAYOUT_ADAPTERFRIENDGROUPSETITEM = 55;

  private static final int LAYOUT_ADAPTERFRIENDGROUPSITEM = 56;

  private static final int LAYOUT_ADAPTERITEMCHATROOM = 57;

  private static final int LAYOUT_ADAPTERITEMCONTACTS = 58;

  private static final int LAYOUT_ADAPTERITEMCONTACTSNUM = 59;

  private static final int LAYOUT_ADAPTERITEMCUSTOMEMOTIONITEM = 60;

  private static final int LAYOUT_ADAPTERITEMDISCOVER = 61;

  private static final int LAYOUT_ADAPTERITEMGROUPREDPACKDETAIL = 62;

  private static final int LAYOUT_ADAPTERITEMGROUPREDPACKHEAD = 63;

  private static final int LAYOUT_ADAPTERITEMGROUPREDPACKINFO = 64;

  private static final int LAYOUT_ADAPTERITEMMESSAGEEXTRA = 65;

  private static final int LAYOUT_ADAPTERITEMNEWFRIEND = 66;

  private static final int LAYOUT_ADAPTERITEMSEARCHFRIEND = 67;

  private static final int LAYOUT_ADAPTERITEMUSERFRIENDGROUPSELECT = 68;

  private static final int LAYOUT_ADAPTERITEMUSERREDPACKDETAIL = 69;

  private static final int LAYOUT_ADAPTERITEMUSERREDPACKHEAD = 70;

  private static final int LAYOUT_ADAPTERITEMUSERREDPACKINFO = 71;

  private static final int LAYOUT_ADAPTERMESSAGEMOBILECONTACTCARDITEM = 72;

  private static final int LAYOUT_ADAPTERUSERBILLTABITEM = 73;

  private static final int LAYOUT_ADAPTERUSERCLIENTHISTORYITEM = 74;

  private static final int LAYOUT_ADAPTERUSERITEMBLANKUSER = 75;

  private static final int LAYOUT_ADAPTERUSERWITHDRAWALMONEYITEMBOTTOM = 76;

  private static final int LAYOUT_ADAPTERUSERWITHDRAWALMONEYITEMEXTRA = 77;

  /**
   * comm_activity_shared_app sorts before the common_ names because '_' precedes 'o' in character
   * order, which is why 78 comes before the common_ series starting at 79.
   */
  private static final int LAYOUT_COMMACTIVITYSHAREDAPP = 78;

  /**
   * The common_ ids 79 to 93 all fall in block 1, since (79 - 1) / 50 = 1 and (93 - 1) / 50 = 1,
   * so each of their cases is in getDataBinder's case 1 switch.
   */
  private static final int LAYOUT_COMMONACTIVITYSEARCH = 79;

  private static final int LAYOUT_COMMONACTIVITYSEARCHHISTORYMESSAGE = 80;

  private static final int LAYOUT_COMMONACTIVITYSEARCHMORE = 81;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHBLANK = 82;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHEMPTY = 83;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHFRIEND = 84;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHGROUP = 85;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHHEAD = 86;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHMESSAGE = 87;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHMESSAGEHISTORY = 88;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHMORE = 89;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHMOREFRIEND = 90;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHMOREGROUP = 91;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHMOREHEAD = 92;

  private static final int LAYOUT_COMMONADAPTERITEMSEARCHMOREMESSAGE = 93;

  /**
   * The fragment_ ids 94 to 102 straddle a block boundary: 94 to 100 are matched in
   * getDataBinder's case 1 switch, while 101 and 102 give (id - 1) / 50 = 2 and are matched in
   * bindingFor101To150.
   */
  private static final int LAYOUT_FRAGMENTCONTACTS = 94;

  private static final int LAYOUT_FRAGMENTDISCOVER = 95;

  private static final int LAYOUT_FRAGMENTFRIENDGROUPS = 96;

  private static final int LAYOUT_FRAGMENTFRIENDS = 97;

  private static final int LAYOUT_FRAGMENTLUCKYREDPACK = 98;

  private static final int LAYOUT_FRAGMENTME = 99;

  /**
   * Last id of block 1: (100 - 1) / 50 = 1, so fragment_media_selection is still matched inline in
   * getDataBinder, while the next constant goes to a helper.
   */
  private static final int LAYOUT_FRAGMENTMEDIASELECTION = 100;

  /**
   * First id handled outside getDataBinder: (101 - 1) / 50 = 2 routes it to bindingFor101To150,
   * which holds ids 101 to 150.
   */
  private static final int LAYOUT_FRAGMENTNORMALREDPACK = 101;

  private static final int LAYOUT_FRAGMENTPREVIEWITEM = 102;

  /**
   * home_fragment_custom_web sits between fragment_ and kit_ in name order, so its id follows
   * fragment_preview_item directly.
   */
  private static final int LAYOUT_HOMEFRAGMENTCUSTOMWEB = 103;

  /**
   * The kit_ ids run from 104 to 159 and are split between two helpers: 104 to 150 in
   * bindingFor101To150 and 151 to 159 in bindingFor151To200.
   */
  private static final int LAYOUT_KITACTIVITYCUTSOMWEBVIEW = 104;

  private static final int LAYOUT_KITACTIVITYGROUPAITCHOOSE = 105;

  private static final int LAYOUT_KITACTIVITYGROUPANNOUNCEMENT = 106;

  private static final int LAYOUT_KITACTIVITYGROUPCHANGENAME = 107;

  private static final int LAYOUT_KITACTIVITYGROUPCREATEGROUP = 108;

  private static final int LAYOUT_KITACTIVITYGROUPINVITEFRIEND = 109;

  private static final int LAYOUT_KITACTIVITYGROUPKICKMEMBER = 110;

  private static final int LAYOUT_KITACTIVITYGROUPMANAGER = 111;

  private static final int LAYOUT_KITACTIVITYGROUPMEMBERBANNEDLIST = 112;

  private static final int LAYOUT_KITACTIVITYGROUPMEMBERREQUEST = 113;

  private static final int LAYOUT_KITACTIVITYGROUPMEMBERSLIST = 114;

  private static final int LAYOUT_KITACTIVITYGROUPPROFILE = 115;

  private static final int LAYOUT_KITACTIVITYGROUPQRCODE = 116;

  private static final int LAYOUT_KITACTIVITYGROUPREQUESTJOIN = 117;

  private static final int LAYOUT_KITACTIVITYGROUPTRANSLATEOWNER = 118;

  private static final int LAYOUT_KITACTIVITYINPUTCOMM = 119;

  private static final int LAYOUT_KITACTIVITYQRSCAN = 120;

  private static final int LAYOUT_KITACTIVITYWAIVER = 121;

  private static final int LAYOUT_KITACTIVITYWEBVIEW = 122;

  private static final int LAYOUT_KITADAPTERGROUPMEMBERREQUESTITEM = 123;

  private static final int LAYOUT_KITADAPTERITEMGROUPINVITEFRIEND = 124;

  private static final int LAYOUT_KITADAPTERITEMGROUPKICKMEMBER = 125;

  private static final int LAYOUT_KITADAPTERITEMGROUPMEMBER = 126;

  private static final int LAYOUT_KITADAPTERITEMGROUPMEMBERAIT = 127;

  private static final int LAYOUT_KITADAPTERITEMGROUPMEMBERBANNED = 128;

  private static final int LAYOUT_KITADAPTERITEMGROUPPROFILEMEMBER = 129;

  private static final int LAYOUT_KITADAPTERITEMGROUPTRANSLATEMEMBER = 130;

  private static final int LAYOUT_KITFILEOPENACTIVITY = 131;

  private static final int LAYOUT_KITFRAGMENTMEDIASELECTION = 132;

  private static final int LAYOUT_KITGROUPFRAGMENTLIST = 133;

  private static final int LAYOUT_KITMESSAGEFRAGMENTCHATROOM = 134;

  private static final int LAYOUT_KITMOMENTACTIVITYINFO = 135;

  private static final int LAYOUT_KITMOMENTACTIVITYMAIN = 136;

  private static final int LAYOUT_KITMOMENTACTIVITYPOST = 137;

  /**
   * Ten ids, 138 to 147, one for each of kit_moment_info_image_0 to kit_moment_info_image_9. The
   * digit at the end of the name is part of the layout name and does not equal the id: image 0 is
   * 138, image 9 is 147.
   */
  private static final int LAYOUT_KITMOMENTINFOIMAGE0 = 138;

  private static final int LAYOUT_KITMOMENTINFOIMAGE1 = 139;

  private static final int LAYOUT_KITMOMENTINFOIMAGE2 = 140;

  private static final int LAYOUT_KITMOMENTINFOIMAGE3 = 141;

  private static final int LAYOUT_KITMOMENTINFOIMAGE4 = 142;

  private static final int LAYOUT_KITMOMENTINFOIMAGE5 = 143;

  private static final int LAYOUT_KITMOMENTINFOIMAGE6 = 144;

  private static final int LAYOUT_KITMOMENTINFOIMAGE7 = 145;

  private static final int LAYOUT_KITMOMENTINFOIMAGE8 = 146;

  private static final int LAYOUT_KITMOMENTINFOIMAGE9 = 147;

  /**
   * kit_moment_main_item (148) sorts before kit_moment_main_item_image_1 because it is a prefix of
   * it, so the plain item takes the lower id.
   */
  private static final int LAYOUT_KITMOMENTMAINITEM = 148;

  /**
   * The main-item image series is split between helpers: image_1 (149) and image_2 (150) are in
   * bindingFor101To150, while image_3 (151) onward is in bindingFor151To200. Code that handles the
   * whole series must look in both methods.
   */
  private static final int LAYOUT_KITMOMENTMAINITEMIMAGE1 = 149;

  /**
   * Last id of block 2: (150 - 1) / 50 = 2, so its case is the last one in bindingFor101To150.
   */
  private static final int LAYOUT_KITMOMENTMAINITEMIMAGE2 = 150;

  /**
   * First id of block 3: (151 - 1) / 50 = 3, so getDataBinder's case 3 hands it to
   * bindingFor151To200.
   */
  private static final int LAYOUT_KITMOMENTMAINITEMIMAGE3 = 151;

  private static final int LAYOUT_KITMOMENTMAINITEMIMAGE4 = 152;

  private static final int LAYOUT_KITMOMENTMAINITEMIMAGE5 = 153;

  private static final int LAYOUT_KITMOMENTMAINITEMIMAGE6 = 154;

  private static final int LAYOUT_KITMOMENTMAINITEMIMAGE7 = 155;

  private static final int LAYOUT_KITMOMENTMAINITEMIMAGE8 = 156;

  private static final int LAYOUT_KITMOMENTMAINITEMIMAGE9 = 157;

  private static final int LAYOUT_KITMOMENTMAINITEMVIDEO1 = 158;

  private static final int LAYOUT_KITMOMENTPOSTITEM = 159;

  /**
   * Two login fragment layouts, 160 and 161, both matched in bindingFor151To200.
   */
  private static final int LAYOUT_LOGINFRAGMENTLOGINBYACCOUNT = 160;

  private static final int LAYOUT_LOGINFRAGMENTLOGINBYPHONE = 161;

  /**
   * The message_ ids run from 162 to 243 and cover three helpers' worth of ranges: 162 to 200 in
   * bindingFor151To200 and 201 to 243 in bindingFor201To250.
   */
  private static final int LAYOUT_MESSAGEACTIVITYZIPMESSAGEDETAIL = 162;

  private static final int LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMAUDIO = 163;

  private static final int LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMCARD = 164;

  private static final int LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMFILE = 165;

  private static final int LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMIMAGE = 166;

  private static final int LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMMAP = 167;

  private static final int LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMTEXT = 168;

  private static final int LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMTEXTREPLY = 169;

  private static final int LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMTIME = 170;

  private static final int LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMVIDEO = 171;

  private static final int LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMZIPMESSAGE = 172;

  private static final int LAYOUT_MESSAGEAUDIORECORDFRAGMENT = 173;

  private static final int LAYOUT_MESSAGEEXTRAVIEWFRAGMENT = 174;

  private static final int LAYOUT_MESSAGEFRAGMENTCUSTOMEMOTION = 175;

  private static final int LAYOUT_MESSAGEFRAGMENTEMOTION = 176;

  private static final int LAYOUT_MESSAGEFRAGMENTSYSTEMEMOTION = 177;

  private static final int LAYOUT_MESSAGEFRAGMENTZIPMESSAGEDETAIL = 178;

  /**
   * message_group_activity (179) precedes its adapter items 180 to 205 in name order; that series
   * crosses the 200/201 boundary, so text_reply (200) and video (201) are handled by different
   * helpers.
   */
  private static final int LAYOUT_MESSAGEGROUPACTIVITY = 179;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMAUDIO = 180;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMAUDIORECEIVE = 181;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMCARD = 182;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMCARDRECEIVE = 183;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMERRORTYPE = 184;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMFILE = 185;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMFILERECEIVE = 186;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMIMAGE = 187;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMIMAGERECEIVE = 188;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMMAP = 189;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMMAPRECEIVE = 190;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMNOTICE = 191;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMREDPACK = 192;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKGET = 193;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKGETFINISH = 194;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKGETOUTTIME = 195;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKRECEIVE = 196;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMTEXT = 197;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMTEXTRECEIVE = 198;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMTEXTRECEIVEREPLY = 199;

  /**
   * Last id of block 3: (200 - 1) / 50 = 3, so its case closes bindingFor151To200.
   */
  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMTEXTREPLY = 200;

  /**
   * First id of block 4: (201 - 1) / 50 = 4, so getDataBinder's case 4 passes it to
   * bindingFor201To250.
   */
  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMVIDEO = 201;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMVIDEORECEIVE = 202;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMWITHDRAW = 203;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMZIP = 204;

  private static final int LAYOUT_MESSAGEGROUPADAPTERITEMZIPRECEIVE = 205;

  /**
   * The message_mass_ ids 206 to 215 are all in block 4, since (206 - 1) / 50 = 4 and (215 - 1) /
   * 50 = 4.
   */
  private static final int LAYOUT_MESSAGEMASSADAPTERITEMAUDIO = 206;

  private static final int LAYOUT_MESSAGEMASSADAPTERITEMCARD = 207;

  private static final int LAYOUT_MESSAGEMASSADAPTERITEMERRORTYPE = 208;

  private static final int LAYOUT_MESSAGEMASSADAPTERITEMFILE = 209;

  private static final int LAYOUT_MESSAGEMASSADAPTERITEMIMAGE = 210;

  private static final int LAYOUT_MESSAGEMASSADAPTERITEMMAP = 211;

  private static final int LAYOUT_MESSAGEMASSADAPTERITEMNOTICE = 212;

  private static final int LAYOUT_MESSAGEMASSADAPTERITEMTEXT = 213;

  private static final int LAYOUT_MESSAGEMASSADAPTERITEMVIDEO = 214;

  private static final int LAYOUT_MESSAGEMASSSENDACTIVITY = 215;

  /**
   * message_user_activity (216) precedes its adapter items 217 to 243, all of which fall in block
   * 4.
   */
  private static final int LAYOUT_MESSAGEUSERACTIVITY = 216;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMAUDIO = 217;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMAUDIORECEIVE = 218;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMCARD = 219;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMCARDRECEIVE = 220;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMERRORTYPE = 221;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMFILE = 222;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMFILERECEIVE = 223;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMIMAGE = 224;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMIMAGERECEIVE = 225;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMMAP = 226;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMMAPRECEIVE = 227;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMNOTICE = 228;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMREDPACKGET = 229;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMREDPACKTIMEOUT = 230;

  /**
   * redpack sorts after red_pack_get and red_pack_time_out because '_' precedes 'p' in character
   * order, so this layout takes 231 after the timeout layout's 230.
   */
  private static final int LAYOUT_MESSAGEUSERADAPTERITEMREDPACK = 231;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMREDPACKRECEIVE = 232;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMTEXT = 233;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMTEXTRECEIVE = 234;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMTEXTRECEIVEREPLY = 235;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMTEXTREPLY = 236;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMTRANSFER = 237;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMTRANSFERRECEIVE = 238;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMVIDEO = 239;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMVIDEORECEIVE = 240;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMWITHDRAW = 241;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMZIP = 242;

  private static final int LAYOUT_MESSAGEUSERADAPTERITEMZIPRECEIVE = 243;

  /**
   * The user_ ids 244 to 252 straddle the end of block 4: 244 to 250 are matched in
   * bindingFor201To250, and 251 and 252 inline in getDataBinder's case 5.
   */
  private static final int LAYOUT_USERACTIVITYWALLET = 244;

  private static final int LAYOUT_USERPAYACTIVITYBILL = 245;

  private static final int LAYOUT_USERPAYACTIVITYCHANGEPAYPASSWORD = 246;

  private static final int LAYOUT_USERPAYACTIVITYREDPACK = 247;

  private static final int LAYOUT_USERPAYACTIVITYSETPASSWORD = 248;

  private static final int LAYOUT_USERPAYACTIVITYSETPASSWORDAGAIN = 249;

  /**
   * Last id of block 4: (250 - 1) / 50 = 4, so its case is the last one in bindingFor201To250.
   */
  private static final int LAYOUT_USERPAYACTIVITYTRANSFER = 250;

  /**
   * First id of block 5: (251 - 1) / 50 = 5, which routes it to the small inline switch in
   * getDataBinder's case 5.
   */
  private static final int LAYOUT_USERPAYACTIVITYUSERREDPACK = 251;

  /**
   * Highest id: (252 - 1) / 50 = 5. An id from 253 to 300 would also land in case 5 and need a
   * case there; 301 would give 6, which no case handles, so it would end in return null.
   */
  private static final int LAYOUT_USERPAYFRAGMENTBILLTAB = 252;

  /**
   * Keys are R.layout resource ids and values the compact internal ids above. SparseIntArray keeps
   * its keys sorted and answers get with a binary search, returning 0 for an absent key; that is
   * why internal ids start at 1. The initial capacity equals the 252 puts made in the static block
   * below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(252);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs one layout resource with its constant. If the same resource id were put
    // twice, the later put would replace the earlier one, because SparseIntArray keeps one value
    // per key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_user_sign, LAYOUT_ACTIVITYCHANGEUSERSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm_setting, LAYOUT_ACTIVITYCOMMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_endisable_service, LAYOUT_ACTIVITYENDISABLESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password_input_account, LAYOUT_ACTIVITYFORGETPASSWORDINPUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password_input_answer, LAYOUT_ACTIVITYFORGETPASSWORDINPUTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password_set_password, LAYOUT_ACTIVITYFORGETPASSWORDSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forward_friend_message, LAYOUT_ACTIVITYFORWARDFRIENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forward_group_message, LAYOUT_ACTIVITYFORWARDGROUPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_group_friends, LAYOUT_ACTIVITYFRIENDGROUPFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_group_set, LAYOUT_ACTIVITYFRIENDGROUPSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_request, LAYOUT_ACTIVITYFRIENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_single_choose, LAYOUT_ACTIVITYFRIENDSINGLECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_verify, LAYOUT_ACTIVITYFRIENDVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_red_pack_fixed_detail, LAYOUT_ACTIVITYGROUPREDPACKFIXEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_preview, LAYOUT_ACTIVITYMEDIAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_image_pager, LAYOUT_ACTIVITYMESSAGEIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_mobile_contact_card, LAYOUT_ACTIVITYMESSAGEMOBILECONTACTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_profile, LAYOUT_ACTIVITYMINEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_friend, LAYOUT_ACTIVITYNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nologin_background_video, LAYOUT_ACTIVITYNOLOGINBACKGROUNDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_account, LAYOUT_ACTIVITYREGISTERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_invite, LAYOUT_ACTIVITYREGISTERINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_phone, LAYOUT_ACTIVITYREGISTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_phone_code, LAYOUT_ACTIVITYREGISTERPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_user_info, LAYOUT_ACTIVITYREGISTERUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_user_info_select_avatar, LAYOUT_ACTIVITYREGISTERUSERINFOSELECTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_friend, LAYOUT_ACTIVITYSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_user, LAYOUT_ACTIVITYSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_alias_change, LAYOUT_ACTIVITYUSERALIASCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_blank_user_list, LAYOUT_ACTIVITYUSERBLANKUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_client_history, LAYOUT_ACTIVITYUSERCLIENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_friend_group_select, LAYOUT_ACTIVITYUSERFRIENDGROUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_setting, LAYOUT_ACTIVITYUSERPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_setting_alias_group, LAYOUT_ACTIVITYUSERPROFILESETTINGALIASGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_qr_code, LAYOUT_ACTIVITYUSERQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_red_pack_detail, LAYOUT_ACTIVITYUSERREDPACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_safety, LAYOUT_ACTIVITYUSERSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_safety_change_password, LAYOUT_ACTIVITYUSERSAFETYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_safety_pay_password_find_1, LAYOUT_ACTIVITYUSERSAFETYPAYPASSWORDFIND1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_saftey_old_question, LAYOUT_ACTIVITYUSERSAFTEYOLDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_saftey_question, LAYOUT_ACTIVITYUSERSAFTEYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_transfer_info, LAYOUT_ACTIVITYUSERTRANSFERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_withdrawal_money, LAYOUT_ACTIVITYUSERWITHDRAWALMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_avatar_select, LAYOUT_ADAPTERAVATARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_forward_friend_message, LAYOUT_ADAPTERFORWARDFRIENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_forward_group_message, LAYOUT_ADAPTERFORWARDGROUPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_friend_choose_item, LAYOUT_ADAPTERFRIENDCHOOSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_friend_group_friends_item, LAYOUT_ADAPTERFRIENDGROUPFRIENDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_friend_group_set_item, LAYOUT_ADAPTERFRIENDGROUPSETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_friend_groups_item, LAYOUT_ADAPTERFRIENDGROUPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_chat_room, LAYOUT_ADAPTERITEMCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_contacts, LAYOUT_ADAPTERITEMCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_contacts_num, LAYOUT_ADAPTERITEMCONTACTSNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_custom_emotion_item, LAYOUT_ADAPTERITEMCUSTOMEMOTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_discover, LAYOUT_ADAPTERITEMDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_group_red_pack_detail, LAYOUT_ADAPTERITEMGROUPREDPACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_group_red_pack_head, LAYOUT_ADAPTERITEMGROUPREDPACKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_group_red_pack_info, LAYOUT_ADAPTERITEMGROUPREDPACKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_message_extra, LAYOUT_ADAPTERITEMMESSAGEEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_new_friend, LAYOUT_ADAPTERITEMNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_search_friend, LAYOUT_ADAPTERITEMSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_user_friend_group_select, LAYOUT_ADAPTERITEMUSERFRIENDGROUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_user_red_pack_detail, LAYOUT_ADAPTERITEMUSERREDPACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_user_red_pack_head, LAYOUT_ADAPTERITEMUSERREDPACKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_user_red_pack_info, LAYOUT_ADAPTERITEMUSERREDPACKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_message_mobile_contact_card_item, LAYOUT_ADAPTERMESSAGEMOBILECONTACTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_bill_tab_item, LAYOUT_ADAPTERUSERBILLTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_client_history_item, LAYOUT_ADAPTERUSERCLIENTHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_item_blank_user, LAYOUT_ADAPTERUSERITEMBLANKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_withdrawal_money_item_bottom, LAYOUT_ADAPTERUSERWITHDRAWALMONEYITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_withdrawal_money_item_extra, LAYOUT_ADAPTERUSERWITHDRAWALMONEYITEMEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_activity_shared_app, LAYOUT_COMMACTIVITYSHAREDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_search, LAYOUT_COMMONACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_search_history_message, LAYOUT_COMMONACTIVITYSEARCHHISTORYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_search_more, LAYOUT_COMMONACTIVITYSEARCHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_blank, LAYOUT_COMMONADAPTERITEMSEARCHBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_empty, LAYOUT_COMMONADAPTERITEMSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_friend, LAYOUT_COMMONADAPTERITEMSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_group, LAYOUT_COMMONADAPTERITEMSEARCHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_head, LAYOUT_COMMONADAPTERITEMSEARCHHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_message, LAYOUT_COMMONADAPTERITEMSEARCHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_message_history, LAYOUT_COMMONADAPTERITEMSEARCHMESSAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_more, LAYOUT_COMMONADAPTERITEMSEARCHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_more_friend, LAYOUT_COMMONADAPTERITEMSEARCHMOREFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_more_group, LAYOUT_COMMONADAPTERITEMSEARCHMOREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_more_head, LAYOUT_COMMONADAPTERITEMSEARCHMOREHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_item_search_more_message, LAYOUT_COMMONADAPTERITEMSEARCHMOREMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_groups, LAYOUT_FRAGMENTFRIENDGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky_red_pack, LAYOUT_FRAGMENTLUCKYREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_selection, LAYOUT_FRAGMENTMEDIASELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_normal_red_pack, LAYOUT_FRAGMENTNORMALREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_item, LAYOUT_FRAGMENTPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_custom_web, LAYOUT_HOMEFRAGMENTCUSTOMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_cutsom_webview, LAYOUT_KITACTIVITYCUTSOMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_ait_choose, LAYOUT_KITACTIVITYGROUPAITCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_announcement, LAYOUT_KITACTIVITYGROUPANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_change_name, LAYOUT_KITACTIVITYGROUPCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_create_group, LAYOUT_KITACTIVITYGROUPCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_invite_friend, LAYOUT_KITACTIVITYGROUPINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_kick_member, LAYOUT_KITACTIVITYGROUPKICKMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_manager, LAYOUT_KITACTIVITYGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_member_banned_list, LAYOUT_KITACTIVITYGROUPMEMBERBANNEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_member_request, LAYOUT_KITACTIVITYGROUPMEMBERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_members_list, LAYOUT_KITACTIVITYGROUPMEMBERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_profile, LAYOUT_KITACTIVITYGROUPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_qr_code, LAYOUT_KITACTIVITYGROUPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_request_join, LAYOUT_KITACTIVITYGROUPREQUESTJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_group_translate_owner, LAYOUT_KITACTIVITYGROUPTRANSLATEOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_input_comm, LAYOUT_KITACTIVITYINPUTCOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_qr_scan, LAYOUT_KITACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_waiver, LAYOUT_KITACTIVITYWAIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_activity_webview, LAYOUT_KITACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_adapter_group_member_request_item, LAYOUT_KITADAPTERGROUPMEMBERREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_adapter_item_group_invite_friend, LAYOUT_KITADAPTERITEMGROUPINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_adapter_item_group_kick_member, LAYOUT_KITADAPTERITEMGROUPKICKMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_adapter_item_group_member, LAYOUT_KITADAPTERITEMGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_adapter_item_group_member_ait, LAYOUT_KITADAPTERITEMGROUPMEMBERAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_adapter_item_group_member_banned, LAYOUT_KITADAPTERITEMGROUPMEMBERBANNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_adapter_item_group_profile_member, LAYOUT_KITADAPTERITEMGROUPPROFILEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_adapter_item_group_translate_member, LAYOUT_KITADAPTERITEMGROUPTRANSLATEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_file_open_activity, LAYOUT_KITFILEOPENACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_fragment_media_selection, LAYOUT_KITFRAGMENTMEDIASELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_group_fragment_list, LAYOUT_KITGROUPFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_message_fragment_chat_room, LAYOUT_KITMESSAGEFRAGMENTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_activity_info, LAYOUT_KITMOMENTACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_activity_main, LAYOUT_KITMOMENTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_activity_post, LAYOUT_KITMOMENTACTIVITYPOST);
    // Each numbered image layout is its own resource with its own id, so all ten must be
    // registered here; any layout left out would map to 0, and getDataBinder would return null for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_info_image_0, LAYOUT_KITMOMENTINFOIMAGE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_info_image_1, LAYOUT_KITMOMENTINFOIMAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_info_image_2, LAYOUT_KITMOMENTINFOIMAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_info_image_3, LAYOUT_KITMOMENTINFOIMAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_info_image_4, LAYOUT_KITMOMENTINFOIMAGE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_info_image_5, LAYOUT_KITMOMENTINFOIMAGE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_info_image_6, LAYOUT_KITMOMENTINFOIMAGE6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_info_image_7, LAYOUT_KITMOMENTINFOIMAGE7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_info_image_8, LAYOUT_KITMOMENTINFOIMAGE8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_info_image_9, LAYOUT_KITMOMENTINFOIMAGE9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item, LAYOUT_KITMOMENTMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item_image_1, LAYOUT_KITMOMENTMAINITEMIMAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item_image_2, LAYOUT_KITMOMENTMAINITEMIMAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item_image_3, LAYOUT_KITMOMENTMAINITEMIMAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item_image_4, LAYOUT_KITMOMENTMAINITEMIMAGE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item_image_5, LAYOUT_KITMOMENTMAINITEMIMAGE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item_image_6, LAYOUT_KITMOMENTMAINITEMIMAGE6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item_image_7, LAYOUT_KITMOMENTMAINITEMIMAGE7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item_image_8, LAYOUT_KITMOMENTMAINITEMIMAGE8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item_image_9, LAYOUT_KITMOMENTMAINITEMIMAGE9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_main_item_video_1, LAYOUT_KITMOMENTMAINITEMVIDEO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kit_moment_post_item, LAYOUT_KITMOMENTPOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_login_by_account, LAYOUT_LOGINFRAGMENTLOGINBYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_login_by_phone, LAYOUT_LOGINFRAGMENTLOGINBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_activity_zip_message_detail, LAYOUT_MESSAGEACTIVITYZIPMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_adapter_zip_message_detail_item_audio, LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_adapter_zip_message_detail_item_card, LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_adapter_zip_message_detail_item_file, LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_adapter_zip_message_detail_item_image, LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_adapter_zip_message_detail_item_map, LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_adapter_zip_message_detail_item_text, LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_adapter_zip_message_detail_item_text_reply, LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMTEXTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_adapter_zip_message_detail_item_time, LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_adapter_zip_message_detail_item_video, LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_adapter_zip_message_detail_item_zip_message, LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMZIPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_audio_record_fragment, LAYOUT_MESSAGEAUDIORECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_extra_view_fragment, LAYOUT_MESSAGEEXTRAVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_custom_emotion, LAYOUT_MESSAGEFRAGMENTCUSTOMEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_emotion, LAYOUT_MESSAGEFRAGMENTEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_system_emotion, LAYOUT_MESSAGEFRAGMENTSYSTEMEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_zip_message_detail, LAYOUT_MESSAGEFRAGMENTZIPMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_activity, LAYOUT_MESSAGEGROUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_audio, LAYOUT_MESSAGEGROUPADAPTERITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_audio_receive, LAYOUT_MESSAGEGROUPADAPTERITEMAUDIORECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_card, LAYOUT_MESSAGEGROUPADAPTERITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_card_receive, LAYOUT_MESSAGEGROUPADAPTERITEMCARDRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_error_type, LAYOUT_MESSAGEGROUPADAPTERITEMERRORTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_file, LAYOUT_MESSAGEGROUPADAPTERITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_file_receive, LAYOUT_MESSAGEGROUPADAPTERITEMFILERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_image, LAYOUT_MESSAGEGROUPADAPTERITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_image_receive, LAYOUT_MESSAGEGROUPADAPTERITEMIMAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_map, LAYOUT_MESSAGEGROUPADAPTERITEMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_map_receive, LAYOUT_MESSAGEGROUPADAPTERITEMMAPRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_notice, LAYOUT_MESSAGEGROUPADAPTERITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_red_pack, LAYOUT_MESSAGEGROUPADAPTERITEMREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_red_pack_get, LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_red_pack_get_finish, LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKGETFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_red_pack_get_out_time, LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKGETOUTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_red_pack_receive, LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_text, LAYOUT_MESSAGEGROUPADAPTERITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_text_receive, LAYOUT_MESSAGEGROUPADAPTERITEMTEXTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_text_receive_reply, LAYOUT_MESSAGEGROUPADAPTERITEMTEXTRECEIVEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_text_reply, LAYOUT_MESSAGEGROUPADAPTERITEMTEXTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_video, LAYOUT_MESSAGEGROUPADAPTERITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_video_receive, LAYOUT_MESSAGEGROUPADAPTERITEMVIDEORECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_withdraw, LAYOUT_MESSAGEGROUPADAPTERITEMWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_zip, LAYOUT_MESSAGEGROUPADAPTERITEMZIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_group_adapter_item_zip_receive, LAYOUT_MESSAGEGROUPADAPTERITEMZIPRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_mass_adapter_item_audio, LAYOUT_MESSAGEMASSADAPTERITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_mass_adapter_item_card, LAYOUT_MESSAGEMASSADAPTERITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_mass_adapter_item_error_type, LAYOUT_MESSAGEMASSADAPTERITEMERRORTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_mass_adapter_item_file, LAYOUT_MESSAGEMASSADAPTERITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_mass_adapter_item_image, LAYOUT_MESSAGEMASSADAPTERITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_mass_adapter_item_map, LAYOUT_MESSAGEMASSADAPTERITEMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_mass_adapter_item_notice, LAYOUT_MESSAGEMASSADAPTERITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_mass_adapter_item_text, LAYOUT_MESSAGEMASSADAPTERITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_mass_adapter_item_video, LAYOUT_MESSAGEMASSADAPTERITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_mass_send_activity, LAYOUT_MESSAGEMASSSENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_activity, LAYOUT_MESSAGEUSERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_audio, LAYOUT_MESSAGEUSERADAPTERITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_audio_receive, LAYOUT_MESSAGEUSERADAPTERITEMAUDIORECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_card, LAYOUT_MESSAGEUSERADAPTERITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_card_receive, LAYOUT_MESSAGEUSERADAPTERITEMCARDRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_error_type, LAYOUT_MESSAGEUSERADAPTERITEMERRORTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_file, LAYOUT_MESSAGEUSERADAPTERITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_file_receive, LAYOUT_MESSAGEUSERADAPTERITEMFILERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_image, LAYOUT_MESSAGEUSERADAPTERITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_image_receive, LAYOUT_MESSAGEUSERADAPTERITEMIMAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_map, LAYOUT_MESSAGEUSERADAPTERITEMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_map_receive, LAYOUT_MESSAGEUSERADAPTERITEMMAPRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_notice, LAYOUT_MESSAGEUSERADAPTERITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_red_pack_get, LAYOUT_MESSAGEUSERADAPTERITEMREDPACKGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_red_pack_time_out, LAYOUT_MESSAGEUSERADAPTERITEMREDPACKTIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_redpack, LAYOUT_MESSAGEUSERADAPTERITEMREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_redpack_receive, LAYOUT_MESSAGEUSERADAPTERITEMREDPACKRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_text, LAYOUT_MESSAGEUSERADAPTERITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_text_receive, LAYOUT_MESSAGEUSERADAPTERITEMTEXTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_text_receive_reply, LAYOUT_MESSAGEUSERADAPTERITEMTEXTRECEIVEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_text_reply, LAYOUT_MESSAGEUSERADAPTERITEMTEXTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_transfer, LAYOUT_MESSAGEUSERADAPTERITEMTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_transfer_receive, LAYOUT_MESSAGEUSERADAPTERITEMTRANSFERRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_video, LAYOUT_MESSAGEUSERADAPTERITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_video_receive, LAYOUT_MESSAGEUSERADAPTERITEMVIDEORECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_withdraw, LAYOUT_MESSAGEUSERADAPTERITEMWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_zip, LAYOUT_MESSAGEUSERADAPTERITEMZIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_adapter_item_zip_receive, LAYOUT_MESSAGEUSERADAPTERITEMZIPRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_wallet, LAYOUT_USERACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pay_activity_bill, LAYOUT_USERPAYACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pay_activity_change_pay_password, LAYOUT_USERPAYACTIVITYCHANGEPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pay_activity_redpack, LAYOUT_USERPAYACTIVITYREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pay_activity_set_password, LAYOUT_USERPAYACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pay_activity_set_password_again, LAYOUT_USERPAYACTIVITYSETPASSWORDAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pay_activity_transfer, LAYOUT_USERPAYACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pay_activity_user_red_pack, LAYOUT_USERPAYACTIVITYUSERREDPACK);
    // Last of the 252 entries. The order of puts does not affect lookups, since SparseIntArray
    // sorts its keys, but keeping the constants' order makes gaps easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pay_fragment_bill_tab, LAYOUT_USERPAYFRAGMENTBILLTAB);
  }

  /**
   * Serves getDataBinder's case 2 block, ids 101 to 150. For a matching id it compares tag with
   * the one expected string and returns a new binding built from view and component; any other tag
   * throws IllegalArgumentException. An id outside 101 to 150 matches no case and yields null. tag
   * is not null-checked here: a null tag fails equals and throws the layout-specific exception, so
   * the "view must have a tag" error comes only from getDataBinder's own check.
   */
  public static ViewDataBinding bindingFor101To150(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Worked example: LAYOUT_KITMOMENTACTIVITYPOST is 137, and (137 - 1) / 50 = 2, so
    // getDataBinder sends it here, where its case requires the tag
    // "layout/kit_moment_activity_post_0".
    switch(internalId) {
      // Id 101 is the lowest this method serves and the first constant after the block 1 boundary
      // at 100.
      case  LAYOUT_FRAGMENTNORMALREDPACK: {
        // equals is called on the literal, so a tag that is not a String simply fails the
        // comparison instead of raising ClassCastException. The literal must be the exact string
        // InnerLayoutIdLookup stores for R.layout.fragment_normal_red_pack, so that getLayoutId
        // and this check agree on the same tag.
        if ("layout/fragment_normal_red_pack_0".equals(tag)) {
          // The binding receives the root view first and the component second, the reverse of this
          // method's parameter order. A new object is built on every call; nothing is cached, so
          // binding the same view twice yields two separate instances.
          return new NormalRedPackBinding2(view, component);
        }
        // Reached when the id is known but the tag differs, e.g. a tag of
        // "layout/fragment_normal_red_pack_1" or any non-String object. The fixed text names the
        // layout, and the received tag is passed with it to ArouterUtils.concat to form the
        // message.
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for fragment_normal_red_pack is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPREVIEWITEM: {
        if ("layout/fragment_preview_item_0".equals(tag)) {
          return new ImageViewerBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for fragment_preview_item is invalid. Received: ", tag));
      }
      case  LAYOUT_HOMEFRAGMENTCUSTOMWEB: {
        if ("layout/home_fragment_custom_web_0".equals(tag)) {
          return new WebViewBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for home_fragment_custom_web is invalid. Received: ", tag));
      }
      // Id 104, the first kit_ layout; its routing is (104 - 1) / 50 = 2.
      case  LAYOUT_KITACTIVITYCUTSOMWEBVIEW: {
        // The literal has to match the resource name character for character, including "cutsom".
        // If it is changed here but not in InnerLayoutIdLookup and R.layout, the comparison fails
        // and every inflation of this layout throws.
        if ("layout/kit_activity_cutsom_webview_0".equals(tag)) {
          return new KitCustomWebViewBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_cutsom_webview is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPAITCHOOSE: {
        if ("layout/kit_activity_group_ait_choose_0".equals(tag)) {
          return new AitMemberBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_ait_choose is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPANNOUNCEMENT: {
        if ("layout/kit_activity_group_announcement_0".equals(tag)) {
          return new AnnouncementBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_announcement is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPCHANGENAME: {
        if ("layout/kit_activity_group_change_name_0".equals(tag)) {
          return new GroupChangeNameBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_change_name is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPCREATEGROUP: {
        if ("layout/kit_activity_group_create_group_0".equals(tag)) {
          return new CreateGroupBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_create_group is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPINVITEFRIEND: {
        if ("layout/kit_activity_group_invite_friend_0".equals(tag)) {
          return new GroupInviteFriendBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_invite_friend is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPKICKMEMBER: {
        if ("layout/kit_activity_group_kick_member_0".equals(tag)) {
          return new GroupKickMemberBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_kick_member is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPMANAGER: {
        if ("layout/kit_activity_group_manager_0".equals(tag)) {
          return new GroupSettingsBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_manager is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPMEMBERBANNEDLIST: {
        if ("layout/kit_activity_group_member_banned_list_0".equals(tag)) {
          return new GroupMemberBannedListBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_member_banned_list is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPMEMBERREQUEST: {
        if ("layout/kit_activity_group_member_request_0".equals(tag)) {
          return new GroupMemberRequestBindingImpl(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_member_request is invalid. Received: ", tag));
      }
      // kit_activity_group_members_list (114) and kit_activity_group_kick_member (110) have
      // similar names and are bound by different classes, GroupKickMemberBinding2 and
      // GroupKickMemberBinding. Each case names its class explicitly, so swapping the two
      // constructors would go unnoticed until the layouts are bound.
      case  LAYOUT_KITACTIVITYGROUPMEMBERSLIST: {
        if ("layout/kit_activity_group_members_list_0".equals(tag)) {
          return new GroupKickMemberBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_members_list is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPPROFILE: {
        if ("layout/kit_activity_group_profile_0".equals(tag)) {
          return new GroupProfileBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_profile is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPQRCODE: {
        if ("layout/kit_activity_group_qr_code_0".equals(tag)) {
          return new GroupQrCodeBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_qr_code is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPREQUESTJOIN: {
        if ("layout/kit_activity_group_request_join_0".equals(tag)) {
          return new GroupRequestJoinDescBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_request_join is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYGROUPTRANSLATEOWNER: {
        if ("layout/kit_activity_group_translate_owner_0".equals(tag)) {
          return new GroupTranslateOwnerBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_group_translate_owner is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYINPUTCOMM: {
        if ("layout/kit_activity_input_comm_0".equals(tag)) {
          return new KitInputBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_input_comm is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYQRSCAN: {
        if ("layout/kit_activity_qr_scan_0".equals(tag)) {
          return new QRScanBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_qr_scan is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYWAIVER: {
        if ("layout/kit_activity_waiver_0".equals(tag)) {
          return new KitWaiverBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_waiver is invalid. Received: ", tag));
      }
      case  LAYOUT_KITACTIVITYWEBVIEW: {
        if ("layout/kit_activity_webview_0".equals(tag)) {
          return new KitWebViewBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_activity_webview is invalid. Received: ", tag));
      }
      case  LAYOUT_KITADAPTERGROUPMEMBERREQUESTITEM: {
        if ("layout/kit_adapter_group_member_request_item_0".equals(tag)) {
          return new GroupMemberRequestItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_adapter_group_member_request_item is invalid. Received: ", tag));
      }
      // The group-invite list item (124) is bound by FriendItemBinding, while other friend rows
      // elsewhere use FriendItemBinding2 to FriendItemBinding5 and FriendItemBindingImpl. Find a
      // layout's binding through its tag string here, not by guessing from the class name.
      case  LAYOUT_KITADAPTERITEMGROUPINVITEFRIEND: {
        if ("layout/kit_adapter_item_group_invite_friend_0".equals(tag)) {
          return new FriendItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_adapter_item_group_invite_friend is invalid. Received: ", tag));
      }
      case  LAYOUT_KITADAPTERITEMGROUPKICKMEMBER: {
        if ("layout/kit_adapter_item_group_kick_member_0".equals(tag)) {
          return new GroupMemberItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_adapter_item_group_kick_member is invalid. Received: ", tag));
      }
      case  LAYOUT_KITADAPTERITEMGROUPMEMBER: {
        if ("layout/kit_adapter_item_group_member_0".equals(tag)) {
          return new GroupMemberItemBinding4(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_adapter_item_group_member is invalid. Received: ", tag));
      }
      case  LAYOUT_KITADAPTERITEMGROUPMEMBERAIT: {
        if ("layout/kit_adapter_item_group_member_ait_0".equals(tag)) {
          return new GroupMemberItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_adapter_item_group_member_ait is invalid. Received: ", tag));
      }
      case  LAYOUT_KITADAPTERITEMGROUPMEMBERBANNED: {
        if ("layout/kit_adapter_item_group_member_banned_0".equals(tag)) {
          return new GroupMemberItemBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_adapter_item_group_member_banned is invalid. Received: ", tag));
      }
      case  LAYOUT_KITADAPTERITEMGROUPPROFILEMEMBER: {
        if ("layout/kit_adapter_item_group_profile_member_0".equals(tag)) {
          return new GroupMemberAvatarBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_adapter_item_group_profile_member is invalid. Received: ", tag));
      }
      case  LAYOUT_KITADAPTERITEMGROUPTRANSLATEMEMBER: {
        if ("layout/kit_adapter_item_group_translate_member_0".equals(tag)) {
          return new GroupMemberItemBinding5(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_adapter_item_group_translate_member is invalid. Received: ", tag));
      }
      case  LAYOUT_KITFILEOPENACTIVITY: {
        if ("layout/kit_file_open_activity_0".equals(tag)) {
          return new KitFileBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_file_open_activity is invalid. Received: ", tag));
      }
      case  LAYOUT_KITFRAGMENTMEDIASELECTION: {
        if ("layout/kit_fragment_media_selection_0".equals(tag)) {
          return new KitGalleryBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_fragment_media_selection is invalid. Received: ", tag));
      }
      case  LAYOUT_KITGROUPFRAGMENTLIST: {
        if ("layout/kit_group_fragment_list_0".equals(tag)) {
          return new GroupListBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_group_fragment_list is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMESSAGEFRAGMENTCHATROOM: {
        if ("layout/kit_message_fragment_chat_room_0".equals(tag)) {
          return new ChatRoomSearchBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_message_fragment_chat_room is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTACTIVITYINFO: {
        if ("layout/kit_moment_activity_info_0".equals(tag)) {
          return new MomentInfoBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_activity_info is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTACTIVITYMAIN: {
        if ("layout/kit_moment_activity_main_0".equals(tag)) {
          return new MomentMainBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_activity_main is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTACTIVITYPOST: {
        if ("layout/kit_moment_activity_post_0".equals(tag)) {
          return new MomentPostBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_activity_post is invalid. Received: ", tag));
      }
      // Worked tag form: the layout name already ends in "_0", and the tag adds another "_0",
      // giving "layout/kit_moment_info_image_0_0". Every tag in this file is "layout/" + layout
      // name + "_0", whatever digits the name itself ends with.
      case  LAYOUT_KITMOMENTINFOIMAGE0: {
        if ("layout/kit_moment_info_image_0_0".equals(tag)) {
          return new MomentInfoBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_info_image_0 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTINFOIMAGE1: {
        if ("layout/kit_moment_info_image_1_0".equals(tag)) {
          return new MomentInfoImageBinding4(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_info_image_1 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTINFOIMAGE2: {
        if ("layout/kit_moment_info_image_2_0".equals(tag)) {
          return new MomentInfoImageBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_info_image_2 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTINFOIMAGE3: {
        if ("layout/kit_moment_info_image_3_0".equals(tag)) {
          return new MomentInfoImageBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_info_image_3 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTINFOIMAGE4: {
        if ("layout/kit_moment_info_image_4_0".equals(tag)) {
          return new MomentInfoImageBindingImpl(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_info_image_4 is invalid. Received: ", tag));
      }
      // From image_5 on, the info-image layouts are bound by MomentItemBinding6,
      // MomentItemBinding7 and MomentItemBinding8, then MomentMainItemBinding and
      // MomentInfoImageBinding3. The class numbers do not follow the layout digits, so each
      // pairing has to be read from its case.
      case  LAYOUT_KITMOMENTINFOIMAGE5: {
        if ("layout/kit_moment_info_image_5_0".equals(tag)) {
          return new MomentItemBinding6(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_info_image_5 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTINFOIMAGE6: {
        if ("layout/kit_moment_info_image_6_0".equals(tag)) {
          return new MomentItemBinding7(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_info_image_6 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTINFOIMAGE7: {
        if ("layout/kit_moment_info_image_7_0".equals(tag)) {
          return new MomentItemBinding8(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_info_image_7 is invalid. Received: ", tag));
      }
      // kit_moment_info_image_8 (146) is bound by MomentMainItemBinding even though it belongs to
      // the info-image series; the case, not the name, decides the class.
      case  LAYOUT_KITMOMENTINFOIMAGE8: {
        if ("layout/kit_moment_info_image_8_0".equals(tag)) {
          return new MomentMainItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_info_image_8 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTINFOIMAGE9: {
        if ("layout/kit_moment_info_image_9_0".equals(tag)) {
          return new MomentInfoImageBinding3(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_info_image_9 is invalid. Received: ", tag));
      }
      // kit_moment_main_item (148) is bound by MomentItemBinding9, and the first main-item image
      // layout (149) by MomentItemBinding11.
      case  LAYOUT_KITMOMENTMAINITEM: {
        if ("layout/kit_moment_main_item_0".equals(tag)) {
          return new MomentItemBinding9(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTMAINITEMIMAGE1: {
        if ("layout/kit_moment_main_item_image_1_0".equals(tag)) {
          return new MomentItemBinding11(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item_image_1 is invalid. Received: ", tag));
      }
      // Id 150 is the last case here; kit_moment_main_item_image_3 (151) continues in
      // bindingFor151To200.
      case  LAYOUT_KITMOMENTMAINITEMIMAGE2: {
        if ("layout/kit_moment_main_item_image_2_0".equals(tag)) {
          return new MomentMainItemBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item_image_2 is invalid. Received: ", tag));
      }
    }
    // Reached only for an id outside 101 to 150, e.g. 42. getDataBinder never passes such an id,
    // but this method is public static, so a direct caller gets null rather than an exception.
    return null;
  }

  /**
   * Serves getDataBinder's case 3 block, ids 151 to 200, in the same way as bindingFor101To150:
   * one tag literal per id, a new binding on a match, IllegalArgumentException on any other tag
   * including null, and null for an id outside the range.
   */
  public static ViewDataBinding bindingFor151To200(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Worked example: LAYOUT_MESSAGEGROUPACTIVITY is 179, and (179 - 1) / 50 = 3, so the case
    // below checks "layout/message_group_activity_0" and builds GroupChatBinding.
    switch(internalId) {
      // Id 151, the lowest this method serves; ids 149 and 150 of the same main-item image series
      // are in bindingFor101To150.
      case  LAYOUT_KITMOMENTMAINITEMIMAGE3: {
        if ("layout/kit_moment_main_item_image_3_0".equals(tag)) {
          return new MomentItemBinding12(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item_image_3 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTMAINITEMIMAGE4: {
        if ("layout/kit_moment_main_item_image_4_0".equals(tag)) {
          return new MomentItemBinding15(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item_image_4 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTMAINITEMIMAGE5: {
        if ("layout/kit_moment_main_item_image_5_0".equals(tag)) {
          return new MomentItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item_image_5 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTMAINITEMIMAGE6: {
        if ("layout/kit_moment_main_item_image_6_0".equals(tag)) {
          return new MomentItemBinding14(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item_image_6 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTMAINITEMIMAGE7: {
        if ("layout/kit_moment_main_item_image_7_0".equals(tag)) {
          return new MomentItemBinding3(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item_image_7 is invalid. Received: ", tag));
      }
      case  LAYOUT_KITMOMENTMAINITEMIMAGE8: {
        if ("layout/kit_moment_main_item_image_8_0".equals(tag)) {
          return new MomentItemBinding4(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item_image_8 is invalid. Received: ", tag));
      }
      // The last main-item image layout (157) is bound by MomentDetailBinding, a class whose name
      // differs from the layout's; the tag literal is what ties the two together.
      case  LAYOUT_KITMOMENTMAINITEMIMAGE9: {
        if ("layout/kit_moment_main_item_image_9_0".equals(tag)) {
          return new MomentDetailBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item_image_9 is invalid. Received: ", tag));
      }
      // The one video variant of the main item (158) follows the nine image variants in name order
      // and is bound by MomentItemBindingImpl.
      case  LAYOUT_KITMOMENTMAINITEMVIDEO1: {
        if ("layout/kit_moment_main_item_video_1_0".equals(tag)) {
          return new MomentItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_main_item_video_1 is invalid. Received: ", tag));
      }
      // kit_moment_post_item (159) is the last kit_ layout and is bound by ImageItemBinding.
      case  LAYOUT_KITMOMENTPOSTITEM: {
        if ("layout/kit_moment_post_item_0".equals(tag)) {
          return new ImageItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for kit_moment_post_item is invalid. Received: ", tag));
      }
      // The two login fragments differ only in their tags and binding classes
      // (LoginByAccountBinding2 and LoginByPhoneBinding2); a tag from one layout never matches the
      // other's case.
      case  LAYOUT_LOGINFRAGMENTLOGINBYACCOUNT: {
        if ("layout/login_fragment_login_by_account_0".equals(tag)) {
          return new LoginByAccountBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for login_fragment_login_by_account is invalid. Received: ", tag));
      }
      case  LAYOUT_LOGINFRAGMENTLOGINBYPHONE: {
        if ("layout/login_fragment_login_by_phone_0".equals(tag)) {
          return new LoginByPhoneBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for login_fragment_login_by_phone is invalid. Received: ", tag));
      }
      // The zip-message detail activity (162) and the zip-message detail fragment (178) are bound
      // by two different classes, ZipMessageDetailBinding and ZipMessageDetailBinding3.
      case  LAYOUT_MESSAGEACTIVITYZIPMESSAGEDETAIL: {
        if ("layout/message_activity_zip_message_detail_0".equals(tag)) {
          return new ZipMessageDetailBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_activity_zip_message_detail is invalid. Received: ", tag));
      }
      // The ten zip-detail item layouts, ids 163 to 172, each have their own case and binding
      // class; audio, for instance, uses MessageZipDetailItemBinding and file uses
      // MessageZipDetailItemBinding2.
      case  LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMAUDIO: {
        if ("layout/message_adapter_zip_message_detail_item_audio_0".equals(tag)) {
          return new MessageZipDetailItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_adapter_zip_message_detail_item_audio is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMCARD: {
        if ("layout/message_adapter_zip_message_detail_item_card_0".equals(tag)) {
          return new MessageZipItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_adapter_zip_message_detail_item_card is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMFILE: {
        if ("layout/message_adapter_zip_message_detail_item_file_0".equals(tag)) {
          return new MessageZipDetailItemBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_adapter_zip_message_detail_item_file is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMIMAGE: {
        if ("layout/message_adapter_zip_message_detail_item_image_0".equals(tag)) {
          return new MessageItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_adapter_zip_message_detail_item_image is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMMAP: {
        if ("layout/message_adapter_zip_message_detail_item_map_0".equals(tag)) {
          return new MessageZipItemBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_adapter_zip_message_detail_item_map is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMTEXT: {
        if ("layout/message_adapter_zip_message_detail_item_text_0".equals(tag)) {
          return new SingleMessageBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_adapter_zip_message_detail_item_text is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMTEXTREPLY: {
        if ("layout/message_adapter_zip_message_detail_item_text_reply_0".equals(tag)) {
          return new MessageZipReplyBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_adapter_zip_message_detail_item_text_reply is invalid. Received: ", tag));
      }
      // The time row of the zip detail list (170) is bound by MessageTimeBinding2;
      // MessageTimeBinding and MessageTimeBinding3 belong to other layouts (ids 194 and 191).
      case  LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMTIME: {
        if ("layout/message_adapter_zip_message_detail_item_time_0".equals(tag)) {
          return new MessageTimeBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_adapter_zip_message_detail_item_time is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMVIDEO: {
        if ("layout/message_adapter_zip_message_detail_item_video_0".equals(tag)) {
          return new MessageAvatarBindingImpl(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_adapter_zip_message_detail_item_video is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEADAPTERZIPMESSAGEDETAILITEMZIPMESSAGE: {
        if ("layout/message_adapter_zip_message_detail_item_zip_message_0".equals(tag)) {
          return new MessageItemBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_adapter_zip_message_detail_item_zip_message is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEAUDIORECORDFRAGMENT: {
        if ("layout/message_audio_record_fragment_0".equals(tag)) {
          return new MessageAudioRecordBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_audio_record_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEEXTRAVIEWFRAGMENT: {
        if ("layout/message_extra_view_fragment_0".equals(tag)) {
          return new MessageExtraBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_extra_view_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEFRAGMENTCUSTOMEMOTION: {
        if ("layout/message_fragment_custom_emotion_0".equals(tag)) {
          return new MessageCustomBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_fragment_custom_emotion is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEFRAGMENTEMOTION: {
        if ("layout/message_fragment_emotion_0".equals(tag)) {
          return new MessageEmotionBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_fragment_emotion is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEFRAGMENTSYSTEMEMOTION: {
        if ("layout/message_fragment_system_emotion_0".equals(tag)) {
          return new SystemEmotionBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_fragment_system_emotion is invalid. Received: ", tag));
      }
      // Id 178 is bound by ZipMessageDetailBinding3, not ZipMessageDetailBinding, which the
      // activity layout at 162 uses.
      case  LAYOUT_MESSAGEFRAGMENTZIPMESSAGEDETAIL: {
        if ("layout/message_fragment_zip_message_detail_0".equals(tag)) {
          return new ZipMessageDetailBinding3(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_fragment_zip_message_detail is invalid. Received: ", tag));
      }
      // The group chat screen (179) is bound by GroupChatBinding; its list items follow from 180
      // and are spread over this method and bindingFor201To250.
      case  LAYOUT_MESSAGEGROUPACTIVITY: {
        if ("layout/message_group_activity_0".equals(tag)) {
          return new GroupChatBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_activity is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMAUDIO: {
        if ("layout/message_group_adapter_item_audio_0".equals(tag)) {
          return new MessageMultiItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_audio is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMAUDIORECEIVE: {
        if ("layout/message_group_adapter_item_audio_receive_0".equals(tag)) {
          return new GroupMessageBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_audio_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMCARD: {
        if ("layout/message_group_adapter_item_card_0".equals(tag)) {
          return new MessageGroupItemBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_card is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMCARDRECEIVE: {
        if ("layout/message_group_adapter_item_card_receive_0".equals(tag)) {
          return new MessageGroupItemCardBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_card_receive is invalid. Received: ", tag));
      }
      // The group error-type item (184) is bound by ItemCountBindingImpl; the user and mass
      // error-type items use ItemClickableBinding and MessageMassAdapterItemErrorTypeBinding in
      // bindingFor201To250.
      case  LAYOUT_MESSAGEGROUPADAPTERITEMERRORTYPE: {
        if ("layout/message_group_adapter_item_error_type_0".equals(tag)) {
          return new ItemCountBindingImpl(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_error_type is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMFILE: {
        if ("layout/message_group_adapter_item_file_0".equals(tag)) {
          return new MessageItemBinding3(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_file is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMFILERECEIVE: {
        if ("layout/message_group_adapter_item_file_receive_0".equals(tag)) {
          return new MessageUserItemBinding10(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_file_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMIMAGE: {
        if ("layout/message_group_adapter_item_image_0".equals(tag)) {
          return new MessageGroupItemBinding3(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_image is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMIMAGERECEIVE: {
        if ("layout/message_group_adapter_item_image_receive_0".equals(tag)) {
          return new MessageGroupItemBinding5(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_image_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMMAP: {
        if ("layout/message_group_adapter_item_map_0".equals(tag)) {
          return new MessageItemBinding5(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_map is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMMAPRECEIVE: {
        if ("layout/message_group_adapter_item_map_receive_0".equals(tag)) {
          return new MessageGroupItemBinding6(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_map_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMNOTICE: {
        if ("layout/message_group_adapter_item_notice_0".equals(tag)) {
          return new MessageTimeBinding3(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_notice is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMREDPACK: {
        if ("layout/message_group_adapter_item_red_pack_0".equals(tag)) {
          return new GroupMessageItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_red_pack is invalid. Received: ", tag));
      }
      // The four group red-pack state layouts, ids 193 to 196, each use a separate class:
      // MessageTipBinding, MessageTimeBinding, SimpleItemBinding and MessageGroupItemFrameBinding.
      case  LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKGET: {
        if ("layout/message_group_adapter_item_red_pack_get_0".equals(tag)) {
          return new MessageTipBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_red_pack_get is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKGETFINISH: {
        if ("layout/message_group_adapter_item_red_pack_get_finish_0".equals(tag)) {
          return new MessageTimeBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_red_pack_get_finish is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKGETOUTTIME: {
        if ("layout/message_group_adapter_item_red_pack_get_out_time_0".equals(tag)) {
          return new SimpleItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_red_pack_get_out_time is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMREDPACKRECEIVE: {
        if ("layout/message_group_adapter_item_red_pack_receive_0".equals(tag)) {
          return new MessageGroupItemFrameBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_red_pack_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMTEXT: {
        if ("layout/message_group_adapter_item_text_0".equals(tag)) {
          return new MessageGroupItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_text is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMTEXTRECEIVE: {
        if ("layout/message_group_adapter_item_text_receive_0".equals(tag)) {
          return new GroupMemberItemBinding3(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_text_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMTEXTRECEIVEREPLY: {
        if ("layout/message_group_adapter_item_text_receive_reply_0".equals(tag)) {
          return new GroupMessageItemBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_text_receive_reply is invalid. Received: ", tag));
      }
      // Id 200, the last case here; the group video item (201) continues in bindingFor201To250.
      case  LAYOUT_MESSAGEGROUPADAPTERITEMTEXTREPLY: {
        if ("layout/message_group_adapter_item_text_reply_0".equals(tag)) {
          return new MessageGroupItemBinding4(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_text_reply is invalid. Received: ", tag));
      }
    }
    // Reached only for an id outside 151 to 200; a direct call with, for example, 250 returns null
    // here even though bindingFor201To250 handles that id.
    return null;
  }

  /**
   * Serves getDataBinder's case 4 block, ids 201 to 250. As in the other helpers, each id has one
   * accepted tag and yields a new binding built from view and component; any other tag, including
   * null, throws IllegalArgumentException, and an id outside the range yields null.
   */
  public static ViewDataBinding bindingFor201To250(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Worked example: LAYOUT_MESSAGEUSERADAPTERITEMTEXT is 233, and (233 - 1) / 50 = 4, so the
    // case below accepts only "layout/message_user_adapter_item_text_0" and builds
    // MessageUserSendingItemBinding.
    switch(internalId) {
      // Id 201, the lowest here; the preceding group text_reply item (200) is in
      // bindingFor151To200.
      case  LAYOUT_MESSAGEGROUPADAPTERITEMVIDEO: {
        if ("layout/message_group_adapter_item_video_0".equals(tag)) {
          return new MessageGroupItemBindingImpl2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_video is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMVIDEORECEIVE: {
        if ("layout/message_group_adapter_item_video_receive_0".equals(tag)) {
          return new GroupMemberItemBinding6(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_video_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMWITHDRAW: {
        if ("layout/message_group_adapter_item_withdraw_0".equals(tag)) {
          return new MessageRecallBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_withdraw is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMZIP: {
        if ("layout/message_group_adapter_item_zip_0".equals(tag)) {
          return new MessageMultiItemBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_zip is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEGROUPADAPTERITEMZIPRECEIVE: {
        if ("layout/message_group_adapter_item_zip_receive_0".equals(tag)) {
          return new MessageGroupItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_group_adapter_item_zip_receive is invalid. Received: ", tag));
      }
      // The mass-send items, ids 206 to 214, are bound by classes from several families, starting
      // with MessageSingleItemBinding for audio, so the tag literal is the only reliable link
      // between layout and class.
      case  LAYOUT_MESSAGEMASSADAPTERITEMAUDIO: {
        if ("layout/message_mass_adapter_item_audio_0".equals(tag)) {
          return new MessageSingleItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_mass_adapter_item_audio is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEMASSADAPTERITEMCARD: {
        if ("layout/message_mass_adapter_item_card_0".equals(tag)) {
          return new MessageImageBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_mass_adapter_item_card is invalid. Received: ", tag));
      }
      // The one case whose binding class name mirrors its layout name exactly; the other
      // error-type layouts (184 and 221) use ItemCountBindingImpl and ItemClickableBinding.
      case  LAYOUT_MESSAGEMASSADAPTERITEMERRORTYPE: {
        if ("layout/message_mass_adapter_item_error_type_0".equals(tag)) {
          return new MessageMassAdapterItemErrorTypeBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_mass_adapter_item_error_type is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEMASSADAPTERITEMFILE: {
        if ("layout/message_mass_adapter_item_file_0".equals(tag)) {
          return new MessageGroupFileBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_mass_adapter_item_file is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEMASSADAPTERITEMIMAGE: {
        if ("layout/message_mass_adapter_item_image_0".equals(tag)) {
          return new MessageImageItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_mass_adapter_item_image is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEMASSADAPTERITEMMAP: {
        if ("layout/message_mass_adapter_item_map_0".equals(tag)) {
          return new MessageUserMapItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_mass_adapter_item_map is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEMASSADAPTERITEMNOTICE: {
        if ("layout/message_mass_adapter_item_notice_0".equals(tag)) {
          return new SystemMessageItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_mass_adapter_item_notice is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEMASSADAPTERITEMTEXT: {
        if ("layout/message_mass_adapter_item_text_0".equals(tag)) {
          return new MessageProgressItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_mass_adapter_item_text is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEMASSADAPTERITEMVIDEO: {
        if ("layout/message_mass_adapter_item_video_0".equals(tag)) {
          return new MessageItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_mass_adapter_item_video is invalid. Received: ", tag));
      }
      // The mass-send screen (215) is bound by MessageInputBinding, and the one-to-one chat screen
      // (216) by ChatBinding.
      case  LAYOUT_MESSAGEMASSSENDACTIVITY: {
        if ("layout/message_mass_send_activity_0".equals(tag)) {
          return new MessageInputBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_mass_send_activity is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERACTIVITY: {
        if ("layout/message_user_activity_0".equals(tag)) {
          return new ChatBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_activity is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMAUDIO: {
        if ("layout/message_user_adapter_item_audio_0".equals(tag)) {
          return new MessageUserItemBinding15(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_audio is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMAUDIORECEIVE: {
        if ("layout/message_user_adapter_item_audio_receive_0".equals(tag)) {
          return new MessageUserItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_audio_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMCARD: {
        if ("layout/message_user_adapter_item_card_0".equals(tag)) {
          return new MessageUserItemBinding3(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_card is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMCARDRECEIVE: {
        if ("layout/message_user_adapter_item_card_receive_0".equals(tag)) {
          return new MessageUserItemBinding4(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_card_receive is invalid. Received: ", tag));
      }
      // The user error-type item (221) is bound by ItemClickableBinding.
      case  LAYOUT_MESSAGEUSERADAPTERITEMERRORTYPE: {
        if ("layout/message_user_adapter_item_error_type_0".equals(tag)) {
          return new ItemClickableBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_error_type is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMFILE: {
        if ("layout/message_user_adapter_item_file_0".equals(tag)) {
          return new MessageUserItemBinding6(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_file is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMFILERECEIVE: {
        if ("layout/message_user_adapter_item_file_receive_0".equals(tag)) {
          return new MessageContentItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_file_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMIMAGE: {
        if ("layout/message_user_adapter_item_image_0".equals(tag)) {
          return new MessageUserImageItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_image is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMIMAGERECEIVE: {
        if ("layout/message_user_adapter_item_image_receive_0".equals(tag)) {
          return new UserMessageItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_image_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMMAP: {
        if ("layout/message_user_adapter_item_map_0".equals(tag)) {
          return new MessageUserItemBinding12(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_map is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMMAPRECEIVE: {
        if ("layout/message_user_adapter_item_map_receive_0".equals(tag)) {
          return new MessageUserItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_map_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMNOTICE: {
        if ("layout/message_user_adapter_item_notice_0".equals(tag)) {
          return new MessageExtraBinding3(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_notice is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMREDPACKGET: {
        if ("layout/message_user_adapter_item_red_pack_get_0".equals(tag)) {
          return new SystemMessageBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_red_pack_get is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMREDPACKTIMEOUT: {
        if ("layout/message_user_adapter_item_red_pack_time_out_0".equals(tag)) {
          return new MessageTimeItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_red_pack_time_out is invalid. Received: ", tag));
      }
      // The sent red-pack item (231) uses MessageUserItemBinding2 and its receive variant (232)
      // uses MessageUserItemAltBinding; the get and timeout layouts before them (229, 230) use
      // SystemMessageBinding and MessageTimeItemBinding.
      case  LAYOUT_MESSAGEUSERADAPTERITEMREDPACK: {
        if ("layout/message_user_adapter_item_redpack_0".equals(tag)) {
          return new MessageUserItemBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_redpack is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMREDPACKRECEIVE: {
        if ("layout/message_user_adapter_item_redpack_receive_0".equals(tag)) {
          return new MessageUserItemAltBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_redpack_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMTEXT: {
        if ("layout/message_user_adapter_item_text_0".equals(tag)) {
          return new MessageUserSendingItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_text is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMTEXTRECEIVE: {
        if ("layout/message_user_adapter_item_text_receive_0".equals(tag)) {
          return new MessageUserItemBinding5(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_text_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMTEXTRECEIVEREPLY: {
        if ("layout/message_user_adapter_item_text_receive_reply_0".equals(tag)) {
          return new MessageUserItemBinding7(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_text_receive_reply is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMTEXTREPLY: {
        if ("layout/message_user_adapter_item_text_reply_0".equals(tag)) {
          return new MessageUserItemBinding8(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_text_reply is invalid. Received: ", tag));
      }
      // The transfer items (237, 238) are bound by MessageUserItemBinding9 and
      // MessageUserItemBinding11; MessageUserItemBinding10 belongs to the group file-receive
      // layout at 186.
      case  LAYOUT_MESSAGEUSERADAPTERITEMTRANSFER: {
        if ("layout/message_user_adapter_item_transfer_0".equals(tag)) {
          return new MessageUserItemBinding9(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_transfer is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMTRANSFERRECEIVE: {
        if ("layout/message_user_adapter_item_transfer_receive_0".equals(tag)) {
          return new MessageUserItemBinding11(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_transfer_receive is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMVIDEO: {
        if ("layout/message_user_adapter_item_video_0".equals(tag)) {
          return new MessageUserSelfItemBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_video is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMVIDEORECEIVE: {
        if ("layout/message_user_adapter_item_video_receive_0".equals(tag)) {
          return new MessageUserItemBinding13(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_video_receive is invalid. Received: ", tag));
      }
      // The user withdraw item (241) is bound by RevokedMessageBinding, and the group withdraw
      // item (203) by MessageRecallBinding.
      case  LAYOUT_MESSAGEUSERADAPTERITEMWITHDRAW: {
        if ("layout/message_user_adapter_item_withdraw_0".equals(tag)) {
          return new RevokedMessageBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_withdraw is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMZIP: {
        if ("layout/message_user_adapter_item_zip_0".equals(tag)) {
          return new MessageUserItemBinding14(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_zip is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEUSERADAPTERITEMZIPRECEIVE: {
        if ("layout/message_user_adapter_item_zip_receive_0".equals(tag)) {
          return new MessageUserItemBinding16(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for message_user_adapter_item_zip_receive is invalid. Received: ", tag));
      }
      // Id 244 starts the user_ layouts; 244 to 250 are matched here, and the last two, 251 and
      // 252, inline in getDataBinder.
      case  LAYOUT_USERACTIVITYWALLET: {
        if ("layout/user_activity_wallet_0".equals(tag)) {
          return new UserWalletBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for user_activity_wallet is invalid. Received: ", tag));
      }
      case  LAYOUT_USERPAYACTIVITYBILL: {
        if ("layout/user_pay_activity_bill_0".equals(tag)) {
          return new UserBillFragmentBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for user_pay_activity_bill is invalid. Received: ", tag));
      }
      case  LAYOUT_USERPAYACTIVITYCHANGEPAYPASSWORD: {
        if ("layout/user_pay_activity_change_pay_password_0".equals(tag)) {
          return new UserSafetyChangePayPasswordBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for user_pay_activity_change_pay_password is invalid. Received: ", tag));
      }
      case  LAYOUT_USERPAYACTIVITYREDPACK: {
        if ("layout/user_pay_activity_redpack_0".equals(tag)) {
          return new RedPackActivityBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for user_pay_activity_redpack is invalid. Received: ", tag));
      }
      case  LAYOUT_USERPAYACTIVITYSETPASSWORD: {
        if ("layout/user_pay_activity_set_password_0".equals(tag)) {
          return new PayPasswordSetBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for user_pay_activity_set_password is invalid. Received: ", tag));
      }
      case  LAYOUT_USERPAYACTIVITYSETPASSWORDAGAIN: {
        if ("layout/user_pay_activity_set_password_again_0".equals(tag)) {
          return new PayPasswordSetAgainBinding(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for user_pay_activity_set_password_again is invalid. Received: ", tag));
      }
      // Id 250, the last case here; anything higher goes to getDataBinder's case 5.
      case  LAYOUT_USERPAYACTIVITYTRANSFER: {
        if ("layout/user_pay_activity_transfer_0".equals(tag)) {
          return new UserTransferBinding2(view, component);
        }
        throw new IllegalArgumentException(ArouterUtils.concat("The tag for user_pay_activity_transfer is invalid. Received: ", tag));
      }
    }
    // Reached only for an id outside 201 to 250.
    return null;
  }

  /**
   * Builds the binding for a single root view. layoutId must be an R.layout id registered in
   * INTERNAL_LAYOUT_ID_LOOKUP, and the view must carry the tag the matching case expects. An
   * unregistered layoutId returns null, so callers must be ready for null; a registered one with
   * no tag throws RuntimeException, and one with a different tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.activity_home yields 15; a resource id not put in the static block
    // yields 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Filters out the 0 that SparseIntArray.get returns for an unknown layout, so such a layout
    // skips the tag check entirely and ends in return null.
    if (internalId > 0) {
      // Only the tag of the view passed in is read; the tags of its child views play no part in
      // choosing the binding.
      Object tag = view.getTag();
      // The null check comes before any block is chosen, so this path always hands the helpers a
      // non-null tag and reports a missing tag with one generic message, not a layout-specific
      // one.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are dispatched in blocks of 50.
      switch ((internalId - 1) / 50) {
        // Block 0 holds ids 1 to 50; e.g. LAYOUT_ACTIVITYUSERWITHDRAWALMONEY = 49 gives 48 / 50 =
        // 0. Blocks 0, 1 and 5 are matched inline here, and blocks 2 to 4 by the static helpers.
        case 0: {
          // Switches on the full internal id, not on the offset within the block, so each case
          // label is the constant itself.
          switch(internalId) {
            // Id 1, the lowest; its layout name sorts first among all the layouts.
            case  LAYOUT_ACTIVITYCHANGEUSERSIGN: {
              // Only the exact tag is accepted; the same literal is stored for
              // R.layout.activity_change_user_sign in InnerLayoutIdLookup, so getLayoutId turns
              // this tag back into the layoutId that led here.
              if ("layout/activity_change_user_sign_0".equals(tag)) {
                // A fresh ChangeUserSignBinding2 is built on every call; the mapper keeps no
                // reference to it.
                return new ChangeUserSignBinding2(view, component);
              }
              // Thrown for a known layout whose view carries any other tag; the layout name in the
              // fixed text identifies which case rejected it.
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_change_user_sign is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYCOMMSETTING: {
              if ("layout/activity_comm_setting_0".equals(tag)) {
                return new CommSettingBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_comm_setting is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYENDISABLESERVICE: {
              if ("layout/activity_endisable_service_0".equals(tag)) {
                return new EnableServiceBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_endisable_service is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFORGETPASSWORDINPUTACCOUNT: {
              if ("layout/activity_forget_password_input_account_0".equals(tag)) {
                return new ForgetPasswordBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_forget_password_input_account is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFORGETPASSWORDINPUTANSWER: {
              if ("layout/activity_forget_password_input_answer_0".equals(tag)) {
                return new ForgetPasswordInputAnswerBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_forget_password_input_answer is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFORGETPASSWORDSETPASSWORD: {
              if ("layout/activity_forget_password_set_password_0".equals(tag)) {
                return new ForgetPasswordSetNewPasswordBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_forget_password_set_password is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFORWARDFRIENDMESSAGE: {
              if ("layout/activity_forward_friend_message_0".equals(tag)) {
                return new ForwardFriendMessageBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_forward_friend_message is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFORWARDGROUPMESSAGE: {
              if ("layout/activity_forward_group_message_0".equals(tag)) {
                return new ForwardGroupMessageBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_forward_group_message is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFRIENDGROUPFRIENDS: {
              if ("layout/activity_friend_group_friends_0".equals(tag)) {
                return new FriendGroupFriendsBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_friend_group_friends is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFRIENDGROUPSET: {
              if ("layout/activity_friend_group_set_0".equals(tag)) {
                return new FriendGroupSetBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_friend_group_set is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFRIENDREQUEST: {
              if ("layout/activity_friend_request_0".equals(tag)) {
                return new FriendRequestBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_friend_request is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFRIENDSINGLECHOOSE: {
              if ("layout/activity_friend_single_choose_0".equals(tag)) {
                return new FriendSingleChooseBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_friend_single_choose is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFRIENDVERIFY: {
              if ("layout/activity_friend_verify_0".equals(tag)) {
                // activity_friend_verify is bound by UserProfileSettingBinding4, while
                // activity_user_profile_setting (39) uses UserProfileSettingBinding3 and the
                // alias-group layout (40) uses UserProfileSettingBinding.
                return new UserProfileSettingBinding4(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_friend_verify is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYGROUPREDPACKFIXEDDETAIL: {
              if ("layout/activity_group_red_pack_fixed_detail_0".equals(tag)) {
                return new GroupRedPackFixedBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_group_red_pack_fixed_detail is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYHOME: {
              if ("layout/activity_home_0".equals(tag)) {
                return new HomeActivityBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_home is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYLOGIN: {
              if ("layout/activity_login_0".equals(tag)) {
                return new LoginBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_login is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYMAIN: {
              if ("layout/activity_main_0".equals(tag)) {
                // activity_main (17) is bound by SplashBinding.
                return new SplashBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_main is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYMEDIAPREVIEW: {
              if ("layout/activity_media_preview_0".equals(tag)) {
                return new MatissePreviewBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_media_preview is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYMESSAGEIMAGEPAGER: {
              if ("layout/activity_message_image_pager_0".equals(tag)) {
                return new MessageImagePagerBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_message_image_pager is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYMESSAGEMOBILECONTACTCARD: {
              if ("layout/activity_message_mobile_contact_card_0".equals(tag)) {
                return new ContactListBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_message_mobile_contact_card is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYMINEPROFILE: {
              if ("layout/activity_mine_profile_0".equals(tag)) {
                return new MineProfileBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_mine_profile is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYNEWFRIEND: {
              if ("layout/activity_new_friend_0".equals(tag)) {
                return new NewFriendListBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_new_friend is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYNOLOGINBACKGROUNDVIDEO: {
              if ("layout/activity_nologin_background_video_0".equals(tag)) {
                return new VideoBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_nologin_background_video is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYPLAY: {
              if ("layout/activity_play_0".equals(tag)) {
                return new VideoPlayerBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_play is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYREGISTERACCOUNT: {
              if ("layout/activity_register_account_0".equals(tag)) {
                return new RegisterAccountBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_register_account is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYREGISTERINVITE: {
              if ("layout/activity_register_invite_0".equals(tag)) {
                return new RegisterInviteBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_register_invite is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYREGISTERPHONE: {
              if ("layout/activity_register_phone_0".equals(tag)) {
                return new RegisterPhoneBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_register_phone is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYREGISTERPHONECODE: {
              if ("layout/activity_register_phone_code_0".equals(tag)) {
                return new ActivityRegisterPhoneCodeBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_register_phone_code is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYREGISTERUSERINFO: {
              if ("layout/activity_register_user_info_0".equals(tag)) {
                return new RegisterUserInfoBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_register_user_info is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYREGISTERUSERINFOSELECTAVATAR: {
              if ("layout/activity_register_user_info_select_avatar_0".equals(tag)) {
                return new SelectAvatarBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_register_user_info_select_avatar is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYREPORT: {
              if ("layout/activity_report_0".equals(tag)) {
                return new ReportBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_report is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYSEARCHFRIEND: {
              if ("layout/activity_search_friend_0".equals(tag)) {
                return new SearchFriendBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_search_friend is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYSEARCHUSER: {
              if ("layout/activity_search_user_0".equals(tag)) {
                return new SearchUserBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_search_user is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERALIASCHANGE: {
              if ("layout/activity_user_alias_change_0".equals(tag)) {
                return new UserAliasChangeBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_alias_change is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERBLANKUSERLIST: {
              if ("layout/activity_user_blank_user_list_0".equals(tag)) {
                return new BlankUserBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_blank_user_list is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERCLIENTHISTORY: {
              if ("layout/activity_user_client_history_0".equals(tag)) {
                return new ClientHistoryBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_client_history is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERFRIENDGROUPSELECT: {
              if ("layout/activity_user_friend_group_select_0".equals(tag)) {
                return new UserFriendGroupSelectBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_friend_group_select is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERPROFILE: {
              if ("layout/activity_user_profile_0".equals(tag)) {
                return new UserProfileBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_profile is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERPROFILESETTING: {
              if ("layout/activity_user_profile_setting_0".equals(tag)) {
                return new UserProfileSettingBinding3(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_profile_setting is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERPROFILESETTINGALIASGROUP: {
              if ("layout/activity_user_profile_setting_alias_group_0".equals(tag)) {
                return new UserProfileSettingBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_profile_setting_alias_group is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERQRCODE: {
              if ("layout/activity_user_qr_code_0".equals(tag)) {
                return new ActivityUserQrCodeBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_qr_code is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERREDPACKDETAIL: {
              if ("layout/activity_user_red_pack_detail_0".equals(tag)) {
                return new UserRedPackBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_red_pack_detail is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERSAFETY: {
              if ("layout/activity_user_safety_0".equals(tag)) {
                return new UserSafetyBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_safety is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERSAFETYCHANGEPASSWORD: {
              if ("layout/activity_user_safety_change_password_0".equals(tag)) {
                return new ActivityUserSafetyChangePasswordBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_safety_change_password is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERSAFETYPAYPASSWORDFIND1: {
              if ("layout/activity_user_safety_pay_password_find_1_0".equals(tag)) {
                // The name already ends in "_1", so the tag reads "..._find_1_0"; the suffix "_0"
                // is appended after the name's own digit, as in every tag here.
                return new SafetyFindPayPasswordBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_safety_pay_password_find_1 is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERSAFTEYOLDQUESTION: {
              // The tag must keep the resource name's spelling "saftey" exactly; ids 46 and 47
              // both use it, while the preceding safety layouts spell it "safety".
              if ("layout/activity_user_saftey_old_question_0".equals(tag)) {
                return new UserSafetyOldBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_saftey_old_question is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERSAFTEYQUESTION: {
              if ("layout/activity_user_saftey_question_0".equals(tag)) {
                return new UserSafetyQuestionBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_saftey_question is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERTRANSFERINFO: {
              if ("layout/activity_user_transfer_info_0".equals(tag)) {
                return new UserTransferInfoBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_transfer_info is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYUSERWITHDRAWALMONEY: {
              if ("layout/activity_user_withdrawal_money_0".equals(tag)) {
                return new WithdrawalMoneyBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for activity_user_withdrawal_money is invalid. Received: ", tag));
            }
            // Id 50, the last case in block 0; adapter_avatar_select is bound by
            // ImagePreviewBindingImpl.
            case  LAYOUT_ADAPTERAVATARSELECT: {
              if ("layout/adapter_avatar_select_0".equals(tag)) {
                return new ImagePreviewBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_avatar_select is invalid. Received: ", tag));
            }
          }
          // Reached only for an id from 1 to 50 with no case above. Every constant from 1 to 50
          // currently has one, so control reaches this break only if a constant and its case drift
          // apart, and getDataBinder then returns null.
          break;
        }
        // Block 1 holds ids 51 to 100; e.g. LAYOUT_FRAGMENTME = 99 gives 98 / 50 = 1.
        case 1: {
          switch(internalId) {
            // Id 51, the first case of block 1; adapter_forward_friend_message is bound by
            // FriendItemBindingImpl.
            case  LAYOUT_ADAPTERFORWARDFRIENDMESSAGE: {
              if ("layout/adapter_forward_friend_message_0".equals(tag)) {
                return new FriendItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_forward_friend_message is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERFORWARDGROUPMESSAGE: {
              if ("layout/adapter_forward_group_message_0".equals(tag)) {
                return new GroupExtraItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_forward_group_message is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERFRIENDCHOOSEITEM: {
              if ("layout/adapter_friend_choose_item_0".equals(tag)) {
                return new ContactItemBinding4(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_friend_choose_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERFRIENDGROUPFRIENDSITEM: {
              if ("layout/adapter_friend_group_friends_item_0".equals(tag)) {
                return new FriendGroupFriendsItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_friend_group_friends_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERFRIENDGROUPSETITEM: {
              if ("layout/adapter_friend_group_set_item_0".equals(tag)) {
                return new FriendGroupItemBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_friend_group_set_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERFRIENDGROUPSITEM: {
              if ("layout/adapter_friend_groups_item_0".equals(tag)) {
                return new FriendGroupBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_friend_groups_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMCHATROOM: {
              if ("layout/adapter_item_chat_room_0".equals(tag)) {
                return new ChatRoomItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_chat_room is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMCONTACTS: {
              if ("layout/adapter_item_contacts_0".equals(tag)) {
                return new FriendItemBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_contacts is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMCONTACTSNUM: {
              if ("layout/adapter_item_contacts_num_0".equals(tag)) {
                return new SingleLayoutBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_contacts_num is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMCUSTOMEMOTIONITEM: {
              if ("layout/adapter_item_custom_emotion_item_0".equals(tag)) {
                return new CustomEmotionBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_custom_emotion_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMDISCOVER: {
              if ("layout/adapter_item_discover_0".equals(tag)) {
                return new DiscoverItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_discover is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMGROUPREDPACKDETAIL: {
              if ("layout/adapter_item_group_red_pack_detail_0".equals(tag)) {
                // The group red-pack detail row (62) is bound by TransferRecordBinding, and the
                // user red-pack detail row (69) by RecentChatItemBinding, so the class name is no
                // guide to the layout.
                return new TransferRecordBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_group_red_pack_detail is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMGROUPREDPACKHEAD: {
              if ("layout/adapter_item_group_red_pack_head_0".equals(tag)) {
                return new FriendItemBinding4(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_group_red_pack_head is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMGROUPREDPACKINFO: {
              if ("layout/adapter_item_group_red_pack_info_0".equals(tag)) {
                return new TitleItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_group_red_pack_info is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMMESSAGEEXTRA: {
              if ("layout/adapter_item_message_extra_0".equals(tag)) {
                return new ImageTextItemBinding4(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_message_extra is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMNEWFRIEND: {
              if ("layout/adapter_item_new_friend_0".equals(tag)) {
                return new FriendRequestItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_new_friend is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMSEARCHFRIEND: {
              if ("layout/adapter_item_search_friend_0".equals(tag)) {
                return new FriendItemBinding5(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_search_friend is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMUSERFRIENDGROUPSELECT: {
              if ("layout/adapter_item_user_friend_group_select_0".equals(tag)) {
                return new FriendGroupItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_user_friend_group_select is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMUSERREDPACKDETAIL: {
              if ("layout/adapter_item_user_red_pack_detail_0".equals(tag)) {
                return new RecentChatItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_user_red_pack_detail is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMUSERREDPACKHEAD: {
              if ("layout/adapter_item_user_red_pack_head_0".equals(tag)) {
                return new FriendCardBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_user_red_pack_head is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERITEMUSERREDPACKINFO: {
              if ("layout/adapter_item_user_red_pack_info_0".equals(tag)) {
                return new TextItemBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_item_user_red_pack_info is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERMESSAGEMOBILECONTACTCARDITEM: {
              if ("layout/adapter_message_mobile_contact_card_item_0".equals(tag)) {
                return new MobileContactCardBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_message_mobile_contact_card_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERUSERBILLTABITEM: {
              if ("layout/adapter_user_bill_tab_item_0".equals(tag)) {
                return new BillItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_user_bill_tab_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERUSERCLIENTHISTORYITEM: {
              if ("layout/adapter_user_client_history_item_0".equals(tag)) {
                return new ClientHistoryItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_user_client_history_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERUSERITEMBLANKUSER: {
              if ("layout/adapter_user_item_blank_user_0".equals(tag)) {
                return new FriendItemBinding3(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_user_item_blank_user is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERUSERWITHDRAWALMONEYITEMBOTTOM: {
              if ("layout/adapter_user_withdrawal_money_item_bottom_0".equals(tag)) {
                return new WithdrawMoneyInputBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_user_withdrawal_money_item_bottom is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERUSERWITHDRAWALMONEYITEMEXTRA: {
              if ("layout/adapter_user_withdrawal_money_item_extra_0".equals(tag)) {
                return new EditItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for adapter_user_withdrawal_money_item_extra is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMACTIVITYSHAREDAPP: {
              if ("layout/comm_activity_shared_app_0".equals(tag)) {
                return new ShareBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for comm_activity_shared_app is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONACTIVITYSEARCH: {
              if ("layout/common_activity_search_0".equals(tag)) {
                return new SearchBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_activity_search is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONACTIVITYSEARCHHISTORYMESSAGE: {
              if ("layout/common_activity_search_history_message_0".equals(tag)) {
                return new SearchHistoryMessageBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_activity_search_history_message is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONACTIVITYSEARCHMORE: {
              if ("layout/common_activity_search_more_0".equals(tag)) {
                return new SearchMoreBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_activity_search_more is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHBLANK: {
              if ("layout/common_adapter_item_search_blank_0".equals(tag)) {
                // The search blank item (82) and search empty item (83) are separate layouts with
                // separate classes, EmptyItemBinding and SimpleLayoutBinding.
                return new EmptyItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_blank is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHEMPTY: {
              if ("layout/common_adapter_item_search_empty_0".equals(tag)) {
                return new SimpleLayoutBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_empty is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHFRIEND: {
              if ("layout/common_adapter_item_search_friend_0".equals(tag)) {
                return new FriendSelectBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_friend is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHGROUP: {
              if ("layout/common_adapter_item_search_group_0".equals(tag)) {
                return new GroupItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_group is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHHEAD: {
              if ("layout/common_adapter_item_search_head_0".equals(tag)) {
                return new SingleTextBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_head is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHMESSAGE: {
              if ("layout/common_adapter_item_search_message_0".equals(tag)) {
                return new SearchCountItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_message is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHMESSAGEHISTORY: {
              if ("layout/common_adapter_item_search_message_history_0".equals(tag)) {
                return new MessageItemBinding4(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_message_history is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHMORE: {
              if ("layout/common_adapter_item_search_more_0".equals(tag)) {
                return new ClickableTextBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_more is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHMOREFRIEND: {
              if ("layout/common_adapter_item_search_more_friend_0".equals(tag)) {
                return new FriendCardBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_more_friend is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHMOREGROUP: {
              if ("layout/common_adapter_item_search_more_group_0".equals(tag)) {
                return new GroupItemBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_more_group is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHMOREHEAD: {
              if ("layout/common_adapter_item_search_more_head_0".equals(tag)) {
                return new TextItemBinding4(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_more_head is invalid. Received: ", tag));
            }
            case  LAYOUT_COMMONADAPTERITEMSEARCHMOREMESSAGE: {
              if ("layout/common_adapter_item_search_more_message_0".equals(tag)) {
                return new ChatSearchItemBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for common_adapter_item_search_more_message is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCONTACTS: {
              if ("layout/fragment_contacts_0".equals(tag)) {
                return new KitUserContactsBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for fragment_contacts is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTDISCOVER: {
              if ("layout/fragment_discover_0".equals(tag)) {
                return new DiscoverBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for fragment_discover is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTFRIENDGROUPS: {
              if ("layout/fragment_friend_groups_0".equals(tag)) {
                return new FriendGroupListBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for fragment_friend_groups is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTFRIENDS: {
              if ("layout/fragment_friends_0".equals(tag)) {
                return new FriendListBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for fragment_friends is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTLUCKYREDPACK: {
              if ("layout/fragment_lucky_red_pack_0".equals(tag)) {
                return new LuckyRedPackBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for fragment_lucky_red_pack is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTME: {
              if ("layout/fragment_me_0".equals(tag)) {
                return new MeBindingImpl(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for fragment_me is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTMEDIASELECTION: {
              // Id 100, the last case of block 1; the next id, 101, is matched in
              // bindingFor101To150.
              if ("layout/fragment_media_selection_0".equals(tag)) {
                return new RecyclerPageBinding(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for fragment_media_selection is invalid. Received: ", tag));
            }
          }
          // As in block 0, control reaches this break only if an id from 51 to 100 has no case,
          // and getDataBinder then returns null.
          break;
        }
        // Ids 101 to 150, e.g. 101 gives 100 / 50 = 2 and 150 gives 149 / 50 = 2; the helper's
        // result, whether a binding or null, is returned directly.
        case 2: {
          return bindingFor101To150(component, view, internalId, tag);
        }
        // Ids 151 to 200: 151 gives 150 / 50 = 3 and 200 gives 199 / 50 = 3.
        case 3: {
          return bindingFor151To200(component, view, internalId, tag);
        }
        // Ids 201 to 250: 201 gives 200 / 50 = 4 and 250 gives 249 / 50 = 4.
        case 4: {
          return bindingFor201To250(component, view, internalId, tag);
        }
        // Block 5 holds only ids 251 and 252, so it is matched inline; (251 - 1) / 50 and (252 -
        // 1) / 50 both give 5.
        case 5: {
          switch(internalId) {
            // Id 251, the user red-pack screen, is bound by UserRedPackBinding4.
            case LAYOUT_USERPAYACTIVITYUSERREDPACK: {
              if ("layout/user_pay_activity_user_red_pack_0".equals(tag)) {
                return new UserRedPackBinding4(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for user_pay_activity_user_red_pack is invalid. Received: ", tag));
            }
            // Id 252, the highest internal id, is bound by UserBillTabBinding2.
            case LAYOUT_USERPAYFRAGMENTBILLTAB: {
              if ("layout/user_pay_fragment_bill_tab_0".equals(tag)) {
                return new UserBillTabBinding2(view, component);
              }
              throw new IllegalArgumentException(ArouterUtils.concat("The tag for user_pay_fragment_bill_tab is invalid. Received: ", tag));
            }
          }
        }
      }
    }
    // Reached for an unregistered layoutId, or for a registered id that no case handles.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for a layoutId not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a registered layout it throws RuntimeException if the first
   * view has no tag, and otherwise returns null as well; no path constructs a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method: an unknown layout yields 0 and skips the tag
    // check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are not
      // examined.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned on every path that does not throw.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as "layout/activity_home_0" into
   * R.layout.activity_home. A null tag and an unknown tag both give 0, the same value
   * SparseIntArray uses for "absent", so 0 is never a valid result.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returns before the map lookup, so a null tag never reaches HashMap.get.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys triggers InnerLayoutIdLookup's static initializer on first use, so the map is
    // filled before the first lookup completes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test avoids unboxing a null Integer, which would throw NullPointerException for an
    // unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id in InnerBrLookup; e.g. 128 gives "viewModel" and 0
   * gives "_all". An id outside 0 to 129 gives null, since SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Reading sKeys here runs InnerBrLookup's static initializer on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one mapper, androidx's baseAdapters
   * DataBinderMapperImpl, through which the data binding runtime can also reach that library's
   * bindings. The initial capacity of 4 only sizes the backing array; the list has one element.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // A new instance is created on each call; the list holds no shared mapper object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids to their names. Its sKeys is filled in its own static initializer
   * the first time the class is used, which happens on the first convertBrIdToString call.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 130 matches the entries below, ids 0 to 129 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(130);

    static {
      // Id 0 holds "_all". The remaining ids, 1 to 129, follow the ASCII order of their names,
      // which puts every capitalised name before every lower-case one.
      sKeys.put(0, "_all");
      // Id 1 is the first name in that order, "BlankUserItemViewModel"; adding a name that sorts
      // earlier while keeping the order would shift every later id by one.
      sKeys.put(1, "BlankUserItemViewModel");
      sKeys.put(2, "BlankUserVM");
      sKeys.put(3, "ChangGroupNameVM");
      sKeys.put(4, "ChangePayPasswordVM");
      sKeys.put(5, "ChangeUserSignVM");
      sKeys.put(6, "ChatRoom");
      sKeys.put(7, "ClientHistoryItemVM");
      sKeys.put(8, "CommInputVM");
      sKeys.put(9, "CommSetVM");
      sKeys.put(10, "CustomEmotionItemVM");
      sKeys.put(11, "CustomEmotionVM");
      sKeys.put(12, "CustomWebVM");
      sKeys.put(13, "Discover");
      sKeys.put(14, "DiscoverItem");
      sKeys.put(15, "EmotionVM");
      sKeys.put(16, "FileVM");
      sKeys.put(17, "FindPayPassword1VM");
      sKeys.put(18, "ForgetPassword");
      sKeys.put(19, "ForgetPasswordInputAnswer");
      sKeys.put(20, "ForgetPasswordSetNewPasswordVM");
      sKeys.put(21, "ForwardFriendMessageItemVM");
      sKeys.put(22, "ForwardFriendMessageVM");
      sKeys.put(23, "ForwardGroupMessageItemVM");
      sKeys.put(24, "ForwardGroupMessageVM");
      sKeys.put(25, "FriendGroupFriendsItemVM");
      sKeys.put(26, "FriendGroupFriendsVM");
      sKeys.put(27, "FriendGroupSetItemVM");
      sKeys.put(28, "FriendGroupSetVM");
      sKeys.put(29, "FriendGroupsItemVM");
      sKeys.put(30, "FriendGroupsVM");
      sKeys.put(31, "FriendRequestVM");
      sKeys.put(32, "FriendSingleChooseItemVM");
      sKeys.put(33, "FriendSingleChooseVM");
      sKeys.put(34, "FriendVM");
      sKeys.put(35, "FriendVerifyVM");
      sKeys.put(36, "GMessageItemVM");
      sKeys.put(37, "GMessageVM");
      sKeys.put(38, "GroupAitMemberChooseVM");
      sKeys.put(39, "GroupAnnouncementVM");
      sKeys.put(40, "GroupInviteFriendVM");
      sKeys.put(41, "GroupInviteItemVM");
      sKeys.put(42, "GroupKickItemVM");
      sKeys.put(43, "GroupKickUserVM");
      sKeys.put(44, "GroupManagerVM");
      sKeys.put(45, "GroupMemberAitItemVM");
      sKeys.put(46, "GroupMemberBannedItemVM");
      sKeys.put(47, "GroupMemberBannedListVM");
      sKeys.put(48, "GroupMemberItemVM");
      sKeys.put(49, "GroupMemberListVM");
      sKeys.put(50, "GroupMemberRequestItemVM");
      sKeys.put(51, "GroupMemberRequestVM");
      sKeys.put(52, "GroupProfileMemberItemVM");
      sKeys.put(53, "GroupProfileVM");
      sKeys.put(54, "GroupQRCodeVM");
      sKeys.put(55, "GroupRedPackFixedItemVM");
      sKeys.put(56, "GroupRedPackFixedVM");
      sKeys.put(57, "GroupRequestJoinDescVM");
      sKeys.put(58, "GroupTranslateItemVM");
      sKeys.put(59, "GroupTranslateOwnerVM");
      sKeys.put(60, "HomeView");
      sKeys.put(61, "Login");
      sKeys.put(62, "LoginByAccount");
      sKeys.put(63, "LoginByPhone");
      sKeys.put(64, "LuckRedPackVM");
      sKeys.put(65, "MassMessageItemVM");
      sKeys.put(66, "MassSendMessageVM");
      sKeys.put(67, "Me");
      sKeys.put(68, "MessageImagePagerVM");
      sKeys.put(69, "MessageMobileContactCardVM");
      sKeys.put(70, "MessageMobileContactCardViewItemVM");
      sKeys.put(71, "MomentInfoItemVM");
      sKeys.put(72, "MomentInfoVM");
      sKeys.put(73, "MomentMainItemVM");
      sKeys.put(74, "MomentMainVM");
      sKeys.put(75, "MomentPostItemVM");
      sKeys.put(76, "MomentPostVM");
      sKeys.put(77, "NormalRedPackVM");
      sKeys.put(78, "PayPasswordSetAgainVM");
      sKeys.put(79, "PayPasswordSetVM");
      sKeys.put(80, "RedPackVM");
      sKeys.put(81, "RegisterInvite");
      sKeys.put(82, "RegisterUserInfo");
      sKeys.put(83, "ReportVM");
      sKeys.put(84, "SearchFriendVM");
      sKeys.put(85, "SearchHistoryMessageVM");
      sKeys.put(86, "SearchItemVM");
      sKeys.put(87, "SearchMessageItemVM");
      sKeys.put(88, "SearchMoreItemVM");
      sKeys.put(89, "SearchMoreVM");
      sKeys.put(90, "SearchVM");
      sKeys.put(91, "SharedAppVM");
      sKeys.put(92, "SystemEmotionVM");
      sKeys.put(93, "UserAliasChangeVM");
      sKeys.put(94, "UserBillTabItemVM");
      sKeys.put(95, "UserBillTabVM");
      sKeys.put(96, "UserBillVM");
      sKeys.put(97, "UserClientHistoryVM");
      sKeys.put(98, "UserFriendGroupSelectItemVM");
      sKeys.put(99, "UserFriendGroupSelectVM");
      sKeys.put(100, "UserMessageItemVM");
      sKeys.put(101, "UserMessageVM");
      sKeys.put(102, "UserProfileSettingAliasGroupVM");
      sKeys.put(103, "UserProfileSettingVM");
      sKeys.put(104, "UserRedPackFixedVM");
      sKeys.put(105, "UserRedPackItemVM");
      sKeys.put(106, "UserRedPackVM");
      sKeys.put(107, "UserSafetyChangePasswordVM");
      sKeys.put(108, "UserSafetyQuestionVM");
      sKeys.put(109, "UserSafetyVM");
      sKeys.put(110, "UserTransferVM");
      sKeys.put(111, "UserTransferViewVM");
      sKeys.put(112, "UserWithdrawalMoneyItemVM");
      sKeys.put(113, "UserWithdrawalMoneyVM");
      sKeys.put(114, "WaiverVM");
      sKeys.put(115, "WalletVM");
      sKeys.put(116, "WebViewVM");
      sKeys.put(117, "ZipMessageDetailActivityVM");
      sKeys.put(118, "ZipMessageDetailItemVM");
      sKeys.put(119, "ZipMessageDetailVM");
      // The lower-case names start at 120, after all the capitalised ones, because upper-case
      // letters precede lower-case ones in ASCII.
      sKeys.put(120, "adapterItemContact");
      sKeys.put(121, "adapterNewFriendItem");
      sKeys.put(122, "adapterSearchFriendItem");
      sKeys.put(123, "audioRecordVM");
      sKeys.put(124, "extraItemVM");
      sKeys.put(125, "extraVM");
      sKeys.put(126, "groupListModel");
      sKeys.put(127, "mineVM");
      // "viewModel" (128) sorts before "vm" (129) because 'i' precedes 'm'.
      sKeys.put(128, "viewModel");
      // 129 is the highest id; convertBrIdToString(130) returns null.
      sKeys.put(129, "vm");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. It holds the same 252 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, in the same order, and each key is exactly the literal that
   * layout's case compares against in getDataBinder. Its static initializer runs on the first
   * getLayoutId call.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The capacity 252 equals the number of entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(252);

    static {
      // 63 calls of four pairs each give the 252 entries. In every call the map is the second
      // argument, between the first layout and the first tag; after that, layouts and tags
      // alternate.
      putLayoutTags(R.layout.activity_change_user_sign, sKeys, "layout/activity_change_user_sign_0",
          R.layout.activity_comm_setting, "layout/activity_comm_setting_0",
          R.layout.activity_endisable_service, "layout/activity_endisable_service_0",
          R.layout.activity_forget_password_input_account, "layout/activity_forget_password_input_account_0");
      putLayoutTags(R.layout.activity_forget_password_input_answer, sKeys, "layout/activity_forget_password_input_answer_0",
          R.layout.activity_forget_password_set_password, "layout/activity_forget_password_set_password_0",
          R.layout.activity_forward_friend_message, "layout/activity_forward_friend_message_0",
          R.layout.activity_forward_group_message, "layout/activity_forward_group_message_0");
      putLayoutTags(R.layout.activity_friend_group_friends, sKeys, "layout/activity_friend_group_friends_0",
          R.layout.activity_friend_group_set, "layout/activity_friend_group_set_0",
          R.layout.activity_friend_request, "layout/activity_friend_request_0",
          R.layout.activity_friend_single_choose, "layout/activity_friend_single_choose_0");
      // Line wrapping varies between calls, but the pairing does not: each layout is followed by
      // its own tag, e.g. R.layout.activity_login with "layout/activity_login_0".
      putLayoutTags(R.layout.activity_friend_verify, sKeys, "layout/activity_friend_verify_0",
          R.layout.activity_group_red_pack_fixed_detail, "layout/activity_group_red_pack_fixed_detail_0",
          R.layout.activity_home, "layout/activity_home_0", R.layout.activity_login,
          "layout/activity_login_0");
      putLayoutTags(R.layout.activity_main, sKeys, "layout/activity_main_0", R.layout.activity_media_preview,
          "layout/activity_media_preview_0", R.layout.activity_message_image_pager,
          "layout/activity_message_image_pager_0", R.layout.activity_message_mobile_contact_card,
          "layout/activity_message_mobile_contact_card_0");
      putLayoutTags(R.layout.activity_mine_profile, sKeys, "layout/activity_mine_profile_0", R.layout.activity_new_friend,
          "layout/activity_new_friend_0", R.layout.activity_nologin_background_video,
          "layout/activity_nologin_background_video_0", R.layout.activity_play, "layout/activity_play_0");
      putLayoutTags(R.layout.activity_register_account, sKeys, "layout/activity_register_account_0",
          R.layout.activity_register_invite, "layout/activity_register_invite_0",
          R.layout.activity_register_phone, "layout/activity_register_phone_0",
          R.layout.activity_register_phone_code, "layout/activity_register_phone_code_0");
      putLayoutTags(R.layout.activity_register_user_info, sKeys, "layout/activity_register_user_info_0",
          R.layout.activity_register_user_info_select_avatar,
          "layout/activity_register_user_info_select_avatar_0", R.layout.activity_report,
          "layout/activity_report_0", R.layout.activity_search_friend, "layout/activity_search_friend_0");
      putLayoutTags(R.layout.activity_search_user, sKeys, "layout/activity_search_user_0",
          R.layout.activity_user_alias_change, "layout/activity_user_alias_change_0",
          R.layout.activity_user_blank_user_list, "layout/activity_user_blank_user_list_0",
          R.layout.activity_user_client_history, "layout/activity_user_client_history_0");
      putLayoutTags(R.layout.activity_user_friend_group_select, sKeys, "layout/activity_user_friend_group_select_0",
          R.layout.activity_user_profile, "layout/activity_user_profile_0",
          R.layout.activity_user_profile_setting, "layout/activity_user_profile_setting_0",
          R.layout.activity_user_profile_setting_alias_group,
          "layout/activity_user_profile_setting_alias_group_0");
      putLayoutTags(R.layout.activity_user_qr_code, sKeys, "layout/activity_user_qr_code_0",
          R.layout.activity_user_red_pack_detail, "layout/activity_user_red_pack_detail_0",
          R.layout.activity_user_safety, "layout/activity_user_safety_0",
          R.layout.activity_user_safety_change_password, "layout/activity_user_safety_change_password_0");
      // Here the first tag is on the next line after the map; it still belongs to the first
      // layout, activity_user_safety_pay_password_find_1.
      putLayoutTags(R.layout.activity_user_safety_pay_password_find_1, sKeys,
          "layout/activity_user_safety_pay_password_find_1_0", R.layout.activity_user_saftey_old_question,
          "layout/activity_user_saftey_old_question_0", R.layout.activity_user_saftey_question,
          "layout/activity_user_saftey_question_0", R.layout.activity_user_transfer_info,
          "layout/activity_user_transfer_info_0");
      putLayoutTags(R.layout.activity_user_withdrawal_money, sKeys, "layout/activity_user_withdrawal_money_0",
          R.layout.adapter_avatar_select, "layout/adapter_avatar_select_0",
          R.layout.adapter_forward_friend_message, "layout/adapter_forward_friend_message_0",
          R.layout.adapter_forward_group_message, "layout/adapter_forward_group_message_0");
      putLayoutTags(R.layout.adapter_friend_choose_item, sKeys, "layout/adapter_friend_choose_item_0",
          R.layout.adapter_friend_group_friends_item, "layout/adapter_friend_group_friends_item_0",
          R.layout.adapter_friend_group_set_item, "layout/adapter_friend_group_set_item_0",
          R.layout.adapter_friend_groups_item, "layout/adapter_friend_groups_item_0");
      putLayoutTags(R.layout.adapter_item_chat_room, sKeys, "layout/adapter_item_chat_room_0", R.layout.adapter_item_contacts,
          "layout/adapter_item_contacts_0", R.layout.adapter_item_contacts_num,
          "layout/adapter_item_contacts_num_0", R.layout.adapter_item_custom_emotion_item,
          "layout/adapter_item_custom_emotion_item_0");
      putLayoutTags(R.layout.adapter_item_discover, sKeys, "layout/adapter_item_discover_0",
          R.layout.adapter_item_group_red_pack_detail, "layout/adapter_item_group_red_pack_detail_0",
          R.layout.adapter_item_group_red_pack_head, "layout/adapter_item_group_red_pack_head_0",
          R.layout.adapter_item_group_red_pack_info, "layout/adapter_item_group_red_pack_info_0");
      putLayoutTags(R.layout.adapter_item_message_extra, sKeys, "layout/adapter_item_message_extra_0",
          R.layout.adapter_item_new_friend, "layout/adapter_item_new_friend_0",
          R.layout.adapter_item_search_friend, "layout/adapter_item_search_friend_0",
          R.layout.adapter_item_user_friend_group_select, "layout/adapter_item_user_friend_group_select_0");
      putLayoutTags(R.layout.adapter_item_user_red_pack_detail, sKeys, "layout/adapter_item_user_red_pack_detail_0",
          R.layout.adapter_item_user_red_pack_head, "layout/adapter_item_user_red_pack_head_0",
          R.layout.adapter_item_user_red_pack_info, "layout/adapter_item_user_red_pack_info_0",
          R.layout.adapter_message_mobile_contact_card_item,
          "layout/adapter_message_mobile_contact_card_item_0");
      putLayoutTags(R.layout.adapter_user_bill_tab_item, sKeys, "layout/adapter_user_bill_tab_item_0",
          R.layout.adapter_user_client_history_item, "layout/adapter_user_client_history_item_0",
          R.layout.adapter_user_item_blank_user, "layout/adapter_user_item_blank_user_0",
          R.layout.adapter_user_withdrawal_money_item_bottom,
          "layout/adapter_user_withdrawal_money_item_bottom_0");
      putLayoutTags(R.layout.adapter_user_withdrawal_money_item_extra, sKeys,
          "layout/adapter_user_withdrawal_money_item_extra_0", R.layout.comm_activity_shared_app,
          "layout/comm_activity_shared_app_0", R.layout.common_activity_search,
          "layout/common_activity_search_0", R.layout.common_activity_search_history_message,
          "layout/common_activity_search_history_message_0");
      putLayoutTags(R.layout.common_activity_search_more, sKeys, "layout/common_activity_search_more_0",
          R.layout.common_adapter_item_search_blank, "layout/common_adapter_item_search_blank_0",
          R.layout.common_adapter_item_search_empty, "layout/common_adapter_item_search_empty_0",
          R.layout.common_adapter_item_search_friend, "layout/common_adapter_item_search_friend_0");
      putLayoutTags(R.layout.common_adapter_item_search_group, sKeys, "layout/common_adapter_item_search_group_0",
          R.layout.common_adapter_item_search_head, "layout/common_adapter_item_search_head_0",
          R.layout.common_adapter_item_search_message, "layout/common_adapter_item_search_message_0",
          R.layout.common_adapter_item_search_message_history,
          "layout/common_adapter_item_search_message_history_0");
      putLayoutTags(R.layout.common_adapter_item_search_more, sKeys, "layout/common_adapter_item_search_more_0",
          R.layout.common_adapter_item_search_more_friend, "layout/common_adapter_item_search_more_friend_0",
          R.layout.common_adapter_item_search_more_group, "layout/common_adapter_item_search_more_group_0",
          R.layout.common_adapter_item_search_more_head, "layout/common_adapter_item_search_more_head_0");
      putLayoutTags(R.layout.common_adapter_item_search_more_message, sKeys,
          "layout/common_adapter_item_search_more_message_0", R.layout.fragment_contacts,
          "layout/fragment_contacts_0", R.layout.fragment_discover, "layout/fragment_discover_0",
          R.layout.fragment_friend_groups, "layout/fragment_friend_groups_0");
      putLayoutTags(R.layout.fragment_friends, sKeys, "layout/fragment_friends_0", R.layout.fragment_lucky_red_pack,
          "layout/fragment_lucky_red_pack_0", R.layout.fragment_me, "layout/fragment_me_0",
          R.layout.fragment_media_selection, "layout/fragment_media_selection_0");
      putLayoutTags(R.layout.fragment_normal_red_pack, sKeys, "layout/fragment_normal_red_pack_0",
          R.layout.fragment_preview_item, "layout/fragment_preview_item_0", R.layout.home_fragment_custom_web,
          "layout/home_fragment_custom_web_0", R.layout.kit_activity_cutsom_webview,
          "layout/kit_activity_cutsom_webview_0");
      putLayoutTags(R.layout.kit_activity_group_ait_choose, sKeys, "layout/kit_activity_group_ait_choose_0",
          R.layout.kit_activity_group_announcement, "layout/kit_activity_group_announcement_0",
          R.layout.kit_activity_group_change_name, "layout/kit_activity_group_change_name_0",
          R.layout.kit_activity_group_create_group, "layout/kit_activity_group_create_group_0");
      putLayoutTags(R.layout.kit_activity_group_invite_friend, sKeys, "layout/kit_activity_group_invite_friend_0",
          R.layout.kit_activity_group_kick_member, "layout/kit_activity_group_kick_member_0",
          R.layout.kit_activity_group_manager, "layout/kit_activity_group_manager_0",
          R.layout.kit_activity_group_member_banned_list, "layout/kit_activity_group_member_banned_list_0");
      putLayoutTags(R.layout.kit_activity_group_member_request, sKeys, "layout/kit_activity_group_member_request_0",
          R.layout.kit_activity_group_members_list, "layout/kit_activity_group_members_list_0",
          R.layout.kit_activity_group_profile, "layout/kit_activity_group_profile_0",
          R.layout.kit_activity_group_qr_code, "layout/kit_activity_group_qr_code_0");
      putLayoutTags(R.layout.kit_activity_group_request_join, sKeys, "layout/kit_activity_group_request_join_0",
          R.layout.kit_activity_group_translate_owner, "layout/kit_activity_group_translate_owner_0",
          R.layout.kit_activity_input_comm, "layout/kit_activity_input_comm_0", R.layout.kit_activity_qr_scan,
          "layout/kit_activity_qr_scan_0");
      putLayoutTags(R.layout.kit_activity_waiver, sKeys, "layout/kit_activity_waiver_0", R.layout.kit_activity_webview,
          "layout/kit_activity_webview_0", R.layout.kit_adapter_group_member_request_item,
          "layout/kit_adapter_group_member_request_item_0", R.layout.kit_adapter_item_group_invite_friend,
          "layout/kit_adapter_item_group_invite_friend_0");
      putLayoutTags(R.layout.kit_adapter_item_group_kick_member, sKeys, "layout/kit_adapter_item_group_kick_member_0",
          R.layout.kit_adapter_item_group_member, "layout/kit_adapter_item_group_member_0",
          R.layout.kit_adapter_item_group_member_ait, "layout/kit_adapter_item_group_member_ait_0",
          R.layout.kit_adapter_item_group_member_banned, "layout/kit_adapter_item_group_member_banned_0");
      putLayoutTags(R.layout.kit_adapter_item_group_profile_member, sKeys, "layout/kit_adapter_item_group_profile_member_0",
          R.layout.kit_adapter_item_group_translate_member,
          "layout/kit_adapter_item_group_translate_member_0", R.layout.kit_file_open_activity,
          "layout/kit_file_open_activity_0", R.layout.kit_fragment_media_selection,
          "layout/kit_fragment_media_selection_0");
      putLayoutTags(R.layout.kit_group_fragment_list, sKeys, "layout/kit_group_fragment_list_0",
          R.layout.kit_message_fragment_chat_room, "layout/kit_message_fragment_chat_room_0",
          R.layout.kit_moment_activity_info, "layout/kit_moment_activity_info_0",
          R.layout.kit_moment_activity_main, "layout/kit_moment_activity_main_0");
      putLayoutTags(R.layout.kit_moment_activity_post, sKeys, "layout/kit_moment_activity_post_0",
          R.layout.kit_moment_info_image_0, "layout/kit_moment_info_image_0_0",
          R.layout.kit_moment_info_image_1, "layout/kit_moment_info_image_1_0",
          R.layout.kit_moment_info_image_2, "layout/kit_moment_info_image_2_0");
      putLayoutTags(R.layout.kit_moment_info_image_3, sKeys, "layout/kit_moment_info_image_3_0",
          R.layout.kit_moment_info_image_4, "layout/kit_moment_info_image_4_0",
          R.layout.kit_moment_info_image_5, "layout/kit_moment_info_image_5_0",
          R.layout.kit_moment_info_image_6, "layout/kit_moment_info_image_6_0");
      putLayoutTags(R.layout.kit_moment_info_image_7, sKeys, "layout/kit_moment_info_image_7_0",
          R.layout.kit_moment_info_image_8, "layout/kit_moment_info_image_8_0",
          R.layout.kit_moment_info_image_9, "layout/kit_moment_info_image_9_0", R.layout.kit_moment_main_item,
          "layout/kit_moment_main_item_0");
      putLayoutTags(R.layout.kit_moment_main_item_image_1, sKeys, "layout/kit_moment_main_item_image_1_0",
          R.layout.kit_moment_main_item_image_2, "layout/kit_moment_main_item_image_2_0",
          R.layout.kit_moment_main_item_image_3, "layout/kit_moment_main_item_image_3_0",
          R.layout.kit_moment_main_item_image_4, "layout/kit_moment_main_item_image_4_0");
      putLayoutTags(R.layout.kit_moment_main_item_image_5, sKeys, "layout/kit_moment_main_item_image_5_0",
          R.layout.kit_moment_main_item_image_6, "layout/kit_moment_main_item_image_6_0",
          R.layout.kit_moment_main_item_image_7, "layout/kit_moment_main_item_image_7_0",
          R.layout.kit_moment_main_item_image_8, "layout/kit_moment_main_item_image_8_0");
      putLayoutTags(R.layout.kit_moment_main_item_image_9, sKeys, "layout/kit_moment_main_item_image_9_0",
          R.layout.kit_moment_main_item_video_1, "layout/kit_moment_main_item_video_1_0",
          R.layout.kit_moment_post_item, "layout/kit_moment_post_item_0",
          R.layout.login_fragment_login_by_account, "layout/login_fragment_login_by_account_0");
      putLayoutTags(R.layout.login_fragment_login_by_phone, sKeys, "layout/login_fragment_login_by_phone_0",
          R.layout.message_activity_zip_message_detail, "layout/message_activity_zip_message_detail_0",
          R.layout.message_adapter_zip_message_detail_item_audio,
          "layout/message_adapter_zip_message_detail_item_audio_0",
          R.layout.message_adapter_zip_message_detail_item_card,
          "layout/message_adapter_zip_message_detail_item_card_0");
      // Even with every layout and tag on its own line, the call takes exactly four pairs; a group
      // with fewer than four would not compile against putLayoutTags's signature.
      putLayoutTags(R.layout.message_adapter_zip_message_detail_item_file, sKeys,
          "layout/message_adapter_zip_message_detail_item_file_0",
          R.layout.message_adapter_zip_message_detail_item_image,
          "layout/message_adapter_zip_message_detail_item_image_0",
          R.layout.message_adapter_zip_message_detail_item_map,
          "layout/message_adapter_zip_message_detail_item_map_0",
          R.layout.message_adapter_zip_message_detail_item_text,
          "layout/message_adapter_zip_message_detail_item_text_0");
      putLayoutTags(R.layout.message_adapter_zip_message_detail_item_text_reply, sKeys,
          "layout/message_adapter_zip_message_detail_item_text_reply_0",
          R.layout.message_adapter_zip_message_detail_item_time,
          "layout/message_adapter_zip_message_detail_item_time_0",
          R.layout.message_adapter_zip_message_detail_item_video,
          "layout/message_adapter_zip_message_detail_item_video_0",
          R.layout.message_adapter_zip_message_detail_item_zip_message,
          "layout/message_adapter_zip_message_detail_item_zip_message_0");
      putLayoutTags(R.layout.message_audio_record_fragment, sKeys, "layout/message_audio_record_fragment_0",
          R.layout.message_extra_view_fragment, "layout/message_extra_view_fragment_0",
          R.layout.message_fragment_custom_emotion, "layout/message_fragment_custom_emotion_0",
          R.layout.message_fragment_emotion, "layout/message_fragment_emotion_0");
      putLayoutTags(R.layout.message_fragment_system_emotion, sKeys, "layout/message_fragment_system_emotion_0",
          R.layout.message_fragment_zip_message_detail, "layout/message_fragment_zip_message_detail_0",
          R.layout.message_group_activity, "layout/message_group_activity_0",
          R.layout.message_group_adapter_item_audio, "layout/message_group_adapter_item_audio_0");
      putLayoutTags(R.layout.message_group_adapter_item_audio_receive, sKeys,
          "layout/message_group_adapter_item_audio_receive_0", R.layout.message_group_adapter_item_card,
          "layout/message_group_adapter_item_card_0", R.layout.message_group_adapter_item_card_receive,
          "layout/message_group_adapter_item_card_receive_0", R.layout.message_group_adapter_item_error_type,
          "layout/message_group_adapter_item_error_type_0");
      putLayoutTags(R.layout.message_group_adapter_item_file, sKeys, "layout/message_group_adapter_item_file_0",
          R.layout.message_group_adapter_item_file_receive,
          "layout/message_group_adapter_item_file_receive_0", R.layout.message_group_adapter_item_image,
          "layout/message_group_adapter_item_image_0", R.layout.message_group_adapter_item_image_receive,
          "layout/message_group_adapter_item_image_receive_0");
      putLayoutTags(R.layout.message_group_adapter_item_map, sKeys, "layout/message_group_adapter_item_map_0",
          R.layout.message_group_adapter_item_map_receive, "layout/message_group_adapter_item_map_receive_0",
          R.layout.message_group_adapter_item_notice, "layout/message_group_adapter_item_notice_0",
          R.layout.message_group_adapter_item_red_pack, "layout/message_group_adapter_item_red_pack_0");
      putLayoutTags(R.layout.message_group_adapter_item_red_pack_get, sKeys,
          "layout/message_group_adapter_item_red_pack_get_0",
          R.layout.message_group_adapter_item_red_pack_get_finish,
          "layout/message_group_adapter_item_red_pack_get_finish_0",
          R.layout.message_group_adapter_item_red_pack_get_out_time,
          "layout/message_group_adapter_item_red_pack_get_out_time_0",
          R.layout.message_group_adapter_item_red_pack_receive,
          "layout/message_group_adapter_item_red_pack_receive_0");
      putLayoutTags(R.layout.message_group_adapter_item_text, sKeys, "layout/message_group_adapter_item_text_0",
          R.layout.message_group_adapter_item_text_receive,
          "layout/message_group_adapter_item_text_receive_0",
          R.layout.message_group_adapter_item_text_receive_reply,
          "layout/message_group_adapter_item_text_receive_reply_0",
          R.layout.message_group_adapter_item_text_reply, "layout/message_group_adapter_item_text_reply_0");
      putLayoutTags(R.layout.message_group_adapter_item_video, sKeys, "layout/message_group_adapter_item_video_0",
          R.layout.message_group_adapter_item_video_receive,
          "layout/message_group_adapter_item_video_receive_0", R.layout.message_group_adapter_item_withdraw,
          "layout/message_group_adapter_item_withdraw_0", R.layout.message_group_adapter_item_zip,
          "layout/message_group_adapter_item_zip_0");
      putLayoutTags(R.layout.message_group_adapter_item_zip_receive, sKeys, "layout/message_group_adapter_item_zip_receive_0",
          R.layout.message_mass_adapter_item_audio, "layout/message_mass_adapter_item_audio_0",
          R.layout.message_mass_adapter_item_card, "layout/message_mass_adapter_item_card_0",
          R.layout.message_mass_adapter_item_error_type, "layout/message_mass_adapter_item_error_type_0");
      putLayoutTags(R.layout.message_mass_adapter_item_file, sKeys, "layout/message_mass_adapter_item_file_0",
          R.layout.message_mass_adapter_item_image, "layout/message_mass_adapter_item_image_0",
          R.layout.message_mass_adapter_item_map, "layout/message_mass_adapter_item_map_0",
          R.layout.message_mass_adapter_item_notice, "layout/message_mass_adapter_item_notice_0");
      putLayoutTags(R.layout.message_mass_adapter_item_text, sKeys, "layout/message_mass_adapter_item_text_0",
          R.layout.message_mass_adapter_item_video, "layout/message_mass_adapter_item_video_0",
          R.layout.message_mass_send_activity, "layout/message_mass_send_activity_0",
          R.layout.message_user_activity, "layout/message_user_activity_0");
      putLayoutTags(R.layout.message_user_adapter_item_audio, sKeys, "layout/message_user_adapter_item_audio_0",
          R.layout.message_user_adapter_item_audio_receive,
          "layout/message_user_adapter_item_audio_receive_0", R.layout.message_user_adapter_item_card,
          "layout/message_user_adapter_item_card_0", R.layout.message_user_adapter_item_card_receive,
          "layout/message_user_adapter_item_card_receive_0");
      putLayoutTags(R.layout.message_user_adapter_item_error_type, sKeys, "layout/message_user_adapter_item_error_type_0",
          R.layout.message_user_adapter_item_file, "layout/message_user_adapter_item_file_0",
          R.layout.message_user_adapter_item_file_receive, "layout/message_user_adapter_item_file_receive_0",
          R.layout.message_user_adapter_item_image, "layout/message_user_adapter_item_image_0");
      putLayoutTags(R.layout.message_user_adapter_item_image_receive, sKeys,
          "layout/message_user_adapter_item_image_receive_0", R.layout.message_user_adapter_item_map,
          "layout/message_user_adapter_item_map_0", R.layout.message_user_adapter_item_map_receive,
          "layout/message_user_adapter_item_map_receive_0", R.layout.message_user_adapter_item_notice,
          "layout/message_user_adapter_item_notice_0");
      putLayoutTags(R.layout.message_user_adapter_item_red_pack_get, sKeys, "layout/message_user_adapter_item_red_pack_get_0",
          R.layout.message_user_adapter_item_red_pack_time_out,
          "layout/message_user_adapter_item_red_pack_time_out_0", R.layout.message_user_adapter_item_redpack,
          "layout/message_user_adapter_item_redpack_0", R.layout.message_user_adapter_item_redpack_receive,
          "layout/message_user_adapter_item_redpack_receive_0");
      putLayoutTags(R.layout.message_user_adapter_item_text, sKeys, "layout/message_user_adapter_item_text_0",
          R.layout.message_user_adapter_item_text_receive, "layout/message_user_adapter_item_text_receive_0",
          R.layout.message_user_adapter_item_text_receive_reply,
          "layout/message_user_adapter_item_text_receive_reply_0",
          R.layout.message_user_adapter_item_text_reply, "layout/message_user_adapter_item_text_reply_0");
      putLayoutTags(R.layout.message_user_adapter_item_transfer, sKeys, "layout/message_user_adapter_item_transfer_0",
          R.layout.message_user_adapter_item_transfer_receive,
          "layout/message_user_adapter_item_transfer_receive_0", R.layout.message_user_adapter_item_video,
          "layout/message_user_adapter_item_video_0", R.layout.message_user_adapter_item_video_receive,
          "layout/message_user_adapter_item_video_receive_0");
      putLayoutTags(R.layout.message_user_adapter_item_withdraw, sKeys, "layout/message_user_adapter_item_withdraw_0",
          R.layout.message_user_adapter_item_zip, "layout/message_user_adapter_item_zip_0",
          R.layout.message_user_adapter_item_zip_receive, "layout/message_user_adapter_item_zip_receive_0",
          R.layout.user_activity_wallet, "layout/user_activity_wallet_0");
      putLayoutTags(R.layout.user_pay_activity_bill, sKeys, "layout/user_pay_activity_bill_0",
          R.layout.user_pay_activity_change_pay_password, "layout/user_pay_activity_change_pay_password_0",
          R.layout.user_pay_activity_redpack, "layout/user_pay_activity_redpack_0",
          R.layout.user_pay_activity_set_password, "layout/user_pay_activity_set_password_0");
      // The last call covers ids 249 to 252, ending with user_pay_fragment_bill_tab, so the map
      // ends with the same layout as INTERNAL_LAYOUT_ID_LOOKUP.
      putLayoutTags(R.layout.user_pay_activity_set_password_again, sKeys, "layout/user_pay_activity_set_password_again_0",
          R.layout.user_pay_activity_transfer, "layout/user_pay_activity_transfer_0",
          R.layout.user_pay_activity_user_red_pack, "layout/user_pay_activity_user_red_pack_0",
          R.layout.user_pay_fragment_bill_tab, "layout/user_pay_fragment_bill_tab_0");
    }

    /** Puts tag1 -> layout1 ... tag4 -> layout4 into tags. */
    private static void putLayoutTags(int layout1, Map<String, Integer> tags, String tag1, int layout2, String tag2,
        int layout3, String tag3, int layout4, String tag4) {
      // Each put uses the tag as key and the layout as value. If a tag were repeated across calls,
      // the later put would overwrite the earlier layout; a null tag would be stored under
      // HashMap's null key, which getLayoutId never queries because it returns early for null.
      tags.put(tag1, layout1);
      tags.put(tag2, layout2);
      tags.put(tag3, layout3);
      // Exactly four entries are written per call; the int layouts are autoboxed to Integer on
      // put.
      tags.put(tag4, layout4);
    }
  }
}
