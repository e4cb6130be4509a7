/*
 * Maps the app's layout resources to generated ViewDataBinding classes for androidx data binding.
 * The static block turns each R.layout id into a local id from 1 to 174. getDataBinder looks that
 * id up, requires a tag on the root view, picks one of four creator methods by (id - 1) / 50, and
 * the creator builds the binding only if the tag equals a fixed "layout/<name>_0" string.
 * getLayoutId maps such a tag back to its R.layout id through LayoutIdMap, and convertBrIdToString
 * names a binding variable id through BrIdMap. collectDependencies supplies four library mappers.
 * Constants, table, creator cases and LayoutIdMap must agree entry for entry.
 */
package com.evnevo.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CommentListBinding;
import app.databinding.WebPageBinding;
import app.databinding.ActionBarBinding;
import app.databinding.TabsViewPagerBinding;
import app.databinding.ReadSettingBinding;
import app.databinding.NovelReadListenBinding;
import app.databinding.CommentListBinding2;
import app.databinding.ViewPushOptionBinding;
import app.databinding.BookRankItemBinding;
import app.databinding.CommentItemBinding;
import app.databinding.MineArticleCommentItemBinding;
import app.databinding.AdItemBinding;
import app.databinding.ActivityRefreshListBinding;
import app.databinding.AboutBinding2;
import app.databinding.ActivityBookDetailBinding;
import app.databinding.ActivityRefreshListBinding2;
import app.databinding.FragmentRefreshListBinding;
import app.databinding.ItemOptionBinding;
import app.databinding.ItemSimpleBinding;
import app.databinding.ItemCommentBinding;
import app.databinding.AccountPageBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.ReadHistoryItemBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.ListPageBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.WebViewBrowserBinding;
import app.databinding.WebViewSearchBinding;
import app.databinding.SearchHistoryBinding;
import app.databinding.RefreshListBinding;
import app.databinding.BookShelfItemBinding;
import app.databinding.TwoButtonDialogBinding;
import app.databinding.ItemFileBindingImpl;
import app.databinding.ItemCommentBindingImpl;
import app.databinding.ItemBannerBindingImpl;
import app.databinding.DialogConfirmBinding;
import app.databinding.LoginBinding;
import app.databinding.RefreshListBinding2;
import app.databinding.PostEditBinding;
import app.databinding.BannerGuideBinding;
import app.databinding.CardStackBinding;
import app.databinding.RefreshRecyclerBinding;
import app.databinding.TagItemBinding;
import app.databinding.DialogItemBinding;
import app.databinding.ItemHistoryBinding;
import app.databinding.CommentItemBinding2;
import app.databinding.RecyclerPageBinding;
import app.databinding.BookItemBinding;
import app.databinding.DialogEditBinding;
import app.databinding.LoadingBinding;
import app.databinding.SkipTagBinding;
import app.databinding.WebViewBinding;
import app.databinding.StepBinding;
import app.databinding.SettingsBinding;
import app.databinding.BookSearchBinding;
import app.databinding.BookListBinding;
import app.databinding.BookItemBinding2;
import app.databinding.PopWindowListBinding;
import app.databinding.ItemBookRatingBinding;
import app.databinding.CommentPageBinding;
import app.databinding.BookItemBinding3;
import app.databinding.ConfirmDialogBinding;
import app.databinding.CommentListBinding3;
import app.databinding.NovelReadBinding2;
import app.databinding.AccountBinding;
import app.databinding.EmptyRefreshBinding;
import app.databinding.EmptyRefreshListBinding;
import app.databinding.CoverImageBinding;
import app.databinding.AskBookItemBinding;
import app.databinding.CommentInputBinding;
import app.databinding.AppBarBinding;
import app.databinding.ItemLogoTimeBinding;
import app.databinding.ListPageBinding2;
import app.databinding.BookItemBinding4;
import app.databinding.LoadingBinding2;
import app.databinding.RadioGroupBinding;
import app.databinding.ContainerBinding;
import app.databinding.TitleBarBinding;
import app.databinding.CountDownBinding;
import app.databinding.AccountPageBinding2;
import app.databinding.RefreshListBinding3;
import app.databinding.ArticleDetailBinding2;
import app.databinding.UserCardBinding;
import app.databinding.UserInfoItemBinding;
import app.databinding.ItemBookCommentReplyBinding;
import app.databinding.ActivityBookDetailBinding2;
import app.databinding.ItemBookBinding;
import app.databinding.RecyclerTitleBinding;
import app.databinding.MessageInputBinding;
import app.databinding.SearchBarBinding2;
import app.databinding.UserAgreementBinding;
import app.databinding.RefreshListBinding4;
import app.databinding.TabsPagerBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.BookmarkItemBinding;
import app.databinding.UserItemBinding;
import app.databinding.MessageOptionsBinding;
import app.databinding.BookItemBinding5;
import app.databinding.ChapterListBinding;
import app.databinding.ChapterItemBinding;
import app.databinding.ActionListBinding;
import app.databinding.JoinGroupBinding;
import app.databinding.ContentListBinding;
import app.databinding.EditFormBinding;
import app.databinding.RefreshListBinding5;
import app.databinding.SquareListBinding;
import app.databinding.ArticleDetailBinding3;
import app.databinding.ClockChooseItemBinding;
import app.databinding.EditContentBinding;
import app.databinding.PushDialogBinding;
import app.databinding.AskBookItemBinding3;
import app.databinding.BookItemBinding6;
import app.databinding.BookDetailBinding;
import app.databinding.CoverPointItemBinding;
import app.databinding.DialogContentBinding;
import app.databinding.SearchHistoryBinding2;
import app.databinding.RefreshListBinding6;
import app.databinding.TabsPagerBinding2;
import app.databinding.SearchTabsBinding;
import app.databinding.ArticleItemBinding3;
import app.databinding.ItemLinkBinding;
import app.databinding.ItemviewBookCommentBinding;
import app.databinding.RefreshListBinding7;
import app.databinding.ItemBookCommentBinding;
import app.databinding.FragmentTabsBinding;
import app.databinding.ItemUserBinding;
import app.databinding.ActivityEditContentBinding;
import app.databinding.ViewTopBarBinding;
import app.databinding.FragmentLoginBinding;
import app.databinding.ReadSettingBinding3;
import app.databinding.CountdownNoteBinding;
import app.databinding.RefreshRecyclerBinding2;
import app.databinding.BookDescBinding;
import app.databinding.OptionEditBinding;
import app.databinding.TabViewPagerBinding;
import app.databinding.WelcomeBinding;
import app.databinding.ItemCommentReplyBinding;
import app.databinding.BookReviewBinding;
import app.databinding.LoadingBinding3;
import app.databinding.CardItemBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.MainBinding;
import app.databinding.LoginBinding2;
import app.databinding.WebViewBinding3;
import app.databinding.FragmentShelfBinding2;
import app.databinding.ItemBookBinding3;
import app.databinding.ItemRecommendBookBinding;
import app.databinding.DialogPhotoOptionsBindingImpl;
import app.databinding.ShopListBinding;
import app.databinding.BookItemBinding7;
import app.databinding.BookSourceItemBinding;
import app.databinding.SearchBinding;
import app.databinding.OptionBarBinding;
import app.databinding.ShelfTopBinding;
import app.databinding.RootOnlyBinding;
import app.databinding.RecyclerPagerBinding;
import app.databinding.WebviewListBinding;
import app.databinding.RefreshListBinding8;
import app.databinding.DialogBinding;
import app.databinding.RefreshListBinding9;
import app.databinding.BookItemBinding9;
import app.databinding.ReportItemBinding;
import app.databinding.CommentItemBinding4;
import app.databinding.ItemMessageBinding;
import app.databinding.ActivityCommentEditBinding;
import app.databinding.DialogConfirmBinding2;
import app.databinding.ItemBookCommentBinding2;
import app.databinding.AboutBinding;
import app.databinding.ActivityInputBindingImpl;
import app.databinding.ReadingSquareBinding;
import app.databinding.ItemSearchHistoryBindingImpl;
import app.databinding.ProfileItemBinding;
import app.databinding.ActivityWebLoginBindingImpl;
import app.databinding.ActivityWebViewBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids begin at 1 because getDataBinder reads 0 from layoutIdsByResId as "not registered
   * here". SparseIntArray.get returns 0 for a missing key, so a constant equal to 0 could never be
   * told apart from an unknown layout. Ids 1 to 50 fall in block (id - 1) / 50 = 0 and are built
   * by createBindingForLayouts1To50.
   */
  public static final int ID_ACTIVITY_ABOUT = 1;

  public static final int ID_ACTIVITY_ACCOUNT_HOME = 2;

  public static final int ID_ACTIVITY_ARTICLE_DETAILT = 3;

  public static final int ID_ACTIVITY_ASK_BOOK = 4;

  public static final int ID_ACTIVITY_ASK_BOOK_COMMENT = 5;

  public static final int ID_ACTIVITY_ASK_BOOK_DETAIL = 6;

  public static final int ID_ACTIVITY_AUTHOR_BOOK_LIST = 7;

  public static final int ID_ACTIVITY_BOOK_COMMENT_DETAIL = 8;

  public static final int ID_ACTIVITY_BOOK_DETAIL = 9;

  public static final int ID_ACTIVITY_BOOK_DETAIL2 = 10;

  public static final int ID_ACTIVITY_BOOK_SCORE = 11;

  public static final int ID_ACTIVITY_BOOK_SEARCH_LIST = 12;

  public static final int ID_ACTIVITY_BOOK_SEARCH_LIST2 = 13;

  public static final int ID_ACTIVITY_BOOK_SHORT_COMMENT_DETAIL = 14;

  public static final int ID_ACTIVITY_CATEGORY_BOOK_LIST = 15;

  public static final int ID_ACTIVITY_CHANGE_PASSWORD = 16;

  public static final int ID_ACTIVITY_CHOOSE_TAGT = 17;

  public static final int ID_ACTIVITY_COMMENT_LIST_MORE = 18;

  public static final int ID_ACTIVITY_CONTAINER = 19;

  public static final int ID_ACTIVITY_FEEDBACK = 20;

  public static final int ID_ACTIVITY_FILE = 21;

  public static final int ID_ACTIVITY_HISTORY = 22;

  public static final int ID_ACTIVITY_LOGIN = 23;

  public static final int ID_ACTIVITY_MAIN = 24;

  /**
   * Midway through the first block: integer division gives (25 - 1) / 50 = 0, so this id, like
   * every id from 1 to 50, is handled by the first creator. Its case there accepts only the tag
   * "layout/activity_main_web_0".
   */
  public static final int ID_ACTIVITY_MAIN_WEB = 25;

  public static final int ID_ACTIVITY_MESSAGE_LIST = 26;

  public static final int ID_ACTIVITY_MINE_BOOKING = 27;

  public static final int ID_ACTIVITY_MY_PROFILE = 28;

  public static final int ID_ACTIVITY_MY_PUSH_BOOK_LIST = 29;

  public static final int ID_ACTIVITY_NEWS_DETAIL = 30;

  public static final int ID_ACTIVITY_NOVEL_READ = 31;

  public static final int ID_ACTIVITY_PASS_BOOK = 32;

  public static final int ID_ACTIVITY_PURE_READING = 33;

  public static final int ID_ACTIVITY_PUSH_BOOK = 34;

  public static final int ID_ACTIVITY_PUSH_BOOK2 = 35;

  public static final int ID_ACTIVITY_READ_SETTING = 36;

  public static final int ID_ACTIVITY_REGISTER = 37;

  public static final int ID_ACTIVITY_REPORT = 38;

  public static final int ID_ACTIVITY_SEARCH = 39;

  public static final int ID_ACTIVITY_SEARCH_HOME = 40;

  public static final int ID_ACTIVITY_SEARCH_NO_DIALOG = 41;

  public static final int ID_ACTIVITY_SEND_BOOK_COMMENT = 42;

  public static final int ID_ACTIVITY_SETTING = 43;

  public static final int ID_ACTIVITY_SETTING_BATTERY = 44;

  public static final int ID_ACTIVITY_SPLASH = 45;

  public static final int ID_ACTIVITY_SPLASH_AD = 46;

  public static final int ID_ACTIVITY_TEST = 47;

  public static final int ID_ACTIVITY_TOP_PAGER = 48;

  public static final int ID_ACTIVITY_VIDEO = 49;

  /**
   * Last id of the first block. (50 - 1) / 50 = 0 still sends it to createBindingForLayouts1To50,
   * whose final case handles it; one step higher, (51 - 1) / 50 = 1 already moves to the next
   * creator.
   */
  public static final int ID_ACTIVITY_WEB_VIEW = 50;

  /**
   * First id of the second block. (51 - 1) / 50 = 1, so getDataBinder sends it to
   * createBindingForLayouts51To100. The values run without gaps from 1 to 174, and the block a
   * layout lands in depends only on its number. Changing a value can therefore move a layout to
   * another creator, whose switch must then hold its case, or that creator returns null for it.
   */
  public static final int ID_ACTIVITY_WEBSITE_FAVORITES = 51;

  public static final int ID_ACTIVITY_WEBSITE_HISTORY = 52;

  public static final int ID_ACTIVITY_WEBSITE_PAGE_LIST = 53;

  public static final int ID_ACTIVITY_WEBVIEW_BASE = 54;

  public static final int ID_ACTIVITY_WELCOME = 55;

  /**
   * The first value whose layout name has no activity_ prefix. The mapper treats title bars,
   * dialogs, fragments, list items and views exactly like activities; only the number decides
   * where the layout is handled.
   */
  public static final int ID_CUS_TITLE_BAR = 56;

  public static final int ID_DIALOG_BOOK_COMMENT_REPLY_MENU = 57;

  public static final int ID_DIALOG_EDIT_MENU = 58;

  public static final int ID_DIALOG_INPORT_BOOK = 59;

  public static final int ID_DIALOG_INPUT = 60;

  public static final int ID_DIALOG_PHOTO_OPTION = 61;

  public static final int ID_DIALOG_PROFILE_CHANGE = 62;

  public static final int ID_DIALOG_REPORT_MENU = 63;

  public static final int ID_DIALOG_TEST = 64;

  public static final int ID_FRAGMENT_ACCOUNT = 65;

  public static final int ID_FRAGMENT_ACCOUNT_COLLECTION_LIST = 66;

  public static final int ID_FRAGMENT_ACCOUNT_HOME = 67;

  public static final int ID_FRAGMENT_ASK_BOOK_ANSWER_LIST = 68;

  public static final int ID_FRAGMENT_ASK_BOOK_LIST = 69;

  public static final int ID_FRAGMENT_BOOK_LIST = 70;

  public static final int ID_FRAGMENT_BOOK_PAGER = 71;

  public static final int ID_FRAGMENT_BOOK_RANK_LIST = 72;

  public static final int ID_FRAGMENT_COMMENT_HISTORY_LIST = 73;

  public static final int ID_FRAGMENT_HISTORY_LIST = 74;

  public static final int ID_FRAGMENT_HOME = 75;

  public static final int ID_FRAGMENT_HOME_CARD = 76;

  public static final int ID_FRAGMENT_HOME_CHINA = 77;

  public static final int ID_FRAGMENT_HOME_INTEREST = 78;

  public static final int ID_FRAGMENT_HOME_LIST = 79;

  public static final int ID_FRAGMENT_HOME_PAGER = 80;

  public static final int ID_FRAGMENT_PASS_BOOK = 81;

  public static final int ID_FRAGMENT_RECOMMEND = 82;

  public static final int ID_FRAGMENT_RECOMMEND_LIST = 83;

  public static final int ID_FRAGMENT_SHELF = 84;

  public static final int ID_FRAGMENT_SHOP = 85;

  public static final int ID_FRAGMENT_TAB_4 = 86;

  public static final int ID_FRAGMENT_TOP_LIST = 87;

  public static final int ID_FRAGMENT_USER_ASK_BOOK_LIST = 88;

  public static final int ID_FRAGMENT_USER_RECOMMEND_LIST = 89;

  public static final int ID_FRAGMENT_WATCH_USER_LIST = 90;

  public static final int ID_ITEM_ASK_BOOK_LIST = 91;

  public static final int ID_ITEM_BOOK_DETAIL_RECOMMEND_BOOK = 92;

  public static final int ID_ITEM_BOOK_GRID = 93;

  public static final int ID_ITEM_BOOK_LIST = 94;

  public static final int ID_ITEM_BOOK_RANK_LIST = 95;

  public static final int ID_ITEM_BOOK_TWO_ROW = 96;

  public static final int ID_ITEM_FILE = 97;

  public static final int ID_ITEM_GROUP_WEBSITE_HISTORY = 98;

  public static final int ID_ITEM_HOME_IMAGE = 99;

  /**
   * Last id of the second block. (100 - 1) / 50 = 1 in integer division, so
   * createBindingForLayouts51To100 handles it, not the third creator.
   */
  public static final int ID_ITEM_HOME_LIST = 100;

  /**
   * (101 - 1) / 50 = 2 starts the third block, handled by createBindingForLayouts101To150. The
   * item_home_list layouts are split across two creators as a result: 100 sits in the second, and
   * 101 to 103 in the third.
   */
  public static final int ID_ITEM_HOME_LIST_TYPE_1 = 101;

  public static final int ID_ITEM_HOME_LIST_TYPE_2 = 102;

  public static final int ID_ITEM_HOME_LIST_TYPE_3 = 103;

  public static final int ID_ITEM_RECOMMEND_LIST = 104;

  public static final int ID_ITEM_REPORT = 105;

  public static final int ID_ITEM_SEARCH_HISTORY = 106;

  public static final int ID_ITEM_SHELF_LIST = 107;

  public static final int ID_ITEM_TAG = 108;

  public static final int ID_ITEM_TOP_LIST = 109;

  public static final int ID_ITEM_USER_ASK_BOOK_LIST = 110;

  public static final int ID_ITEM_VIEW_USER = 111;

  public static final int ID_ITEM_WEBSITE_FAVORITES = 112;

  public static final int ID_ITEM_WEBSITE_FOLDER = 113;

  public static final int ID_ITEM_WEBSITE_HISTORY = 114;

  public static final int ID_ITEM_WELCOME = 115;

  public static final int ID_ITEMVIEW_ADD_BOOK = 116;

  public static final int ID_ITEMVIEW_ASK_BOOK_ANSWER_HISTORY = 117;

  public static final int ID_ITEMVIEW_ASK_BOOK_COMMENT_TYPE1 = 118;

  public static final int ID_ITEMVIEW_ASK_BOOK_COMMENT_TYPE2 = 119;

  public static final int ID_ITEMVIEW_BOOK_COMMENT = 120;

  public static final int ID_ITEMVIEW_BOOK_COMMENT_LONG = 121;

  public static final int ID_ITEMVIEW_BOOK_COMMENT_MINE = 122;

  public static final int ID_ITEMVIEW_BOOK_COMMENT_MINE_HEADER = 123;

  public static final int ID_ITEMVIEW_BOOK_COMMENT_REPLY = 124;

  public static final int ID_ITEMVIEW_BOOK_GRID_INTEREST = 125;

  public static final int ID_ITEMVIEW_BOOK_GRID_SIMPLE = 126;

  public static final int ID_ITEMVIEW_BOOK_LONG_COMMENT = 127;

  public static final int ID_ITEMVIEW_BOOK_SHORT_COMMENT_REPLY = 128;

  public static final int ID_ITEMVIEW_BOOK_SOURCE = 129;

  public static final int ID_ITEMVIEW_COMMENT = 130;

  public static final int ID_ITEMVIEW_COMMENT_HISTORY = 131;

  public static final int ID_ITEMVIEW_EMPTY = 132;

  public static final int ID_ITEMVIEW_HOME_BANNER = 133;

  public static final int ID_ITEMVIEW_HOME_BOOK = 134;

  public static final int ID_ITEMVIEW_HOME_CARD = 135;

  public static final int ID_ITEMVIEW_OTHER_BOOK = 136;

  public static final int ID_ITEMVIEW_SEARCH_BOOK = 137;

  public static final int ID_ITEMVIEW_SHOP_PEOPLE = 138;

  public static final int ID_ITEMVIEW_SHOP_PRODUCT = 139;

  public static final int ID_ITEMVIEW_WATCH_USER = 140;

  public static final int ID_LAYOUT_DOWNLOAD = 141;

  public static final int ID_LAYOUT_SETTING = 142;

  public static final int ID_ME_READ_HIS_LIST = 143;

  public static final int ID_POPWINDOW_LAYOUT1 = 144;

  public static final int ID_POPWINDOW_LOADING1 = 145;

  public static final int ID_RLV_ITEM_CATALOGUE = 146;

  public static final int ID_VIEW_AD_INSERT = 147;

  public static final int ID_VIEW_BOOK_LISTEN = 148;

  public static final int ID_VIEW_DIALOG = 149;

  /**
   * (150 - 1) / 50 = 2, so this is the last id handled by createBindingForLayouts101To150.
   */
  public static final int ID_VIEW_DIALOG2 = 150;

  /**
   * (151 - 1) / 50 = 3. This is the first id routed to createBindingForLayouts151To173, the last
   * block for which getDataBinder's switch has a case.
   */
  public static final int ID_VIEW_DIALOG_ADD_WEBSITE = 151;

  public static final int ID_VIEW_DIALOG_CACHE = 152;

  public static final int ID_VIEW_DIALOG_CHOOSE_BOOK_SOURCE = 153;

  public static final int ID_VIEW_DIALOG_CHOOSE_FOLDER = 154;

  public static final int ID_VIEW_DIALOG_INPUT = 155;

  public static final int ID_VIEW_DIALOG_NEW_FOLDER = 156;

  public static final int ID_VIEW_DIALOG_NOTE = 157;

  public static final int ID_VIEW_DIALOG_REPLACE = 158;

  public static final int ID_VIEW_DIALOG_SPLASH = 159;

  public static final int ID_VIEW_DIALOG_SUCCEED = 160;

  public static final int ID_VIEW_DIALOG_WHITE = 161;

  public static final int ID_VIEW_DIALOG_WITH_TITLE = 162;

  public static final int ID_VIEW_HEADER_ACCOUNT = 163;

  public static final int ID_VIEW_HEADER_ACCOUNT_OTHER = 164;

  public static final int ID_VIEW_HEADER_BOOK_COMMENT_DETAIL = 165;

  public static final int ID_VIEW_HEADER_BOOK_HOME = 166;

  public static final int ID_VIEW_HEADER_BOOK_SHORT_COMMENT_DETAIL = 167;

  public static final int ID_VIEW_HEADER_SHOP_MENU = 168;

  public static final int ID_VIEW_LOADING = 169;

  public static final int ID_VIEW_SEARCH_BAR = 170;

  public static final int ID_VIEW_TITLE_BAR = 171;

  public static final int ID_VIEW_TITLE_SEARCH = 172;

  /**
   * Ids 151 to 174 share block 3. With 24 members it is the only block of the four that is not
   * full, so new values 175 to 200 would still route to the fourth creator. A value of 201 gives
   * (201 - 1) / 50 = 4, which getDataBinder has no case for.
   */
  public static final int ID_WEB_VIEW = 173;

  /**
   * The other values follow the alphabetical order of their layout names, from activity_about up
   * to web_view; this one comes after web_view. (174 - 1) / 50 = 3, so
   * createBindingForLayouts151To173 handles it, in the last case of that switch.
   */
  public static final int ID_ACTIVITY_WEB_LOGIN = 174;

  /**
   * Keys are R.layout resource ids, and values are the local ids above. getDataBinder uses it to
   * turn the id it receives into one of 1 to 174, and a missing key reads as 0. It is filled once
   * by the static block below when the class is initialized, and the methods here only read it.
   * The 173 given to the constructor is only an initial capacity; SparseIntArray grows when more
   * keys are put.
   */
  public static final SparseIntArray layoutIdsByResId = new SparseIntArray(173);

  static {
    // Each put links one resource to one constant. For R.layout.activity_about the table yields 1,
    // getDataBinder computes (1 - 1) / 50 = 0, and the first creator accepts the tag
    // "layout/activity_about_0". A second put with the same key would replace this value, since
    // SparseIntArray.put overwrites.
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_about, ID_ACTIVITY_ABOUT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_account_home, ID_ACTIVITY_ACCOUNT_HOME);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_article_detailt, ID_ACTIVITY_ARTICLE_DETAILT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_ask_book, ID_ACTIVITY_ASK_BOOK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_ask_book_comment, ID_ACTIVITY_ASK_BOOK_COMMENT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_ask_book_detail, ID_ACTIVITY_ASK_BOOK_DETAIL);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_author_book_list, ID_ACTIVITY_AUTHOR_BOOK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_book_comment_detail, ID_ACTIVITY_BOOK_COMMENT_DETAIL);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_book_detail, ID_ACTIVITY_BOOK_DETAIL);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_book_detail2, ID_ACTIVITY_BOOK_DETAIL2);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_book_score, ID_ACTIVITY_BOOK_SCORE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_book_search_list, ID_ACTIVITY_BOOK_SEARCH_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_book_search_list2, ID_ACTIVITY_BOOK_SEARCH_LIST2);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_book_short_comment_detail, ID_ACTIVITY_BOOK_SHORT_COMMENT_DETAIL);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_category_book_list, ID_ACTIVITY_CATEGORY_BOOK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_change_password, ID_ACTIVITY_CHANGE_PASSWORD);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_choose_tagt, ID_ACTIVITY_CHOOSE_TAGT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_comment_list_more, ID_ACTIVITY_COMMENT_LIST_MORE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_container, ID_ACTIVITY_CONTAINER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_feedback, ID_ACTIVITY_FEEDBACK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_file, ID_ACTIVITY_FILE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_history, ID_ACTIVITY_HISTORY);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_login, ID_ACTIVITY_LOGIN);
    // R.layout.activity_main is given 24. (24 - 1) / 50 = 0, so its binding is built in the first
    // creator once its root tag equals "layout/activity_main_0".
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_main, ID_ACTIVITY_MAIN);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_main_web, ID_ACTIVITY_MAIN_WEB);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_message_list, ID_ACTIVITY_MESSAGE_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_mine_booking, ID_ACTIVITY_MINE_BOOKING);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_my_profile, ID_ACTIVITY_MY_PROFILE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_my_push_book_list, ID_ACTIVITY_MY_PUSH_BOOK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_news_detail, ID_ACTIVITY_NEWS_DETAIL);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_novel_read, ID_ACTIVITY_NOVEL_READ);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_pass_book, ID_ACTIVITY_PASS_BOOK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_pure_reading, ID_ACTIVITY_PURE_READING);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_push_book, ID_ACTIVITY_PUSH_BOOK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_push_book2, ID_ACTIVITY_PUSH_BOOK2);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_read_setting, ID_ACTIVITY_READ_SETTING);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_register, ID_ACTIVITY_REGISTER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_report, ID_ACTIVITY_REPORT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_search, ID_ACTIVITY_SEARCH);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_search_home, ID_ACTIVITY_SEARCH_HOME);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_search_no_dialog, ID_ACTIVITY_SEARCH_NO_DIALOG);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_send_book_comment, ID_ACTIVITY_SEND_BOOK_COMMENT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_setting, ID_ACTIVITY_SETTING);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_setting_battery, ID_ACTIVITY_SETTING_BATTERY);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_splash, ID_ACTIVITY_SPLASH);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_splash_ad, ID_ACTIVITY_SPLASH_AD);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_test, ID_ACTIVITY_TEST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_top_pager, ID_ACTIVITY_TOP_PAGER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_video, ID_ACTIVITY_VIDEO);
    // R.layout.activity_web_view is given 50, the last value that still lands in block 0.
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_web_view, ID_ACTIVITY_WEB_VIEW);
    // Given 51, so lookups of R.layout.activity_website_favorites reach the second creator rather
    // than the first.
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_website_favorites, ID_ACTIVITY_WEBSITE_FAVORITES);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_website_history, ID_ACTIVITY_WEBSITE_HISTORY);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_website_page_list, ID_ACTIVITY_WEBSITE_PAGE_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_webview_base, ID_ACTIVITY_WEBVIEW_BASE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_welcome, ID_ACTIVITY_WELCOME);
    // Layouts outside the activity_ group are registered in the same way; the table holds no kind
    // of layout apart from its resource id and local id.
    layoutIdsByResId.put(com.evnevo.app.R.layout.cus_title_bar, ID_CUS_TITLE_BAR);
    layoutIdsByResId.put(com.evnevo.app.R.layout.dialog_book_comment_reply_menu, ID_DIALOG_BOOK_COMMENT_REPLY_MENU);
    layoutIdsByResId.put(com.evnevo.app.R.layout.dialog_edit_menu, ID_DIALOG_EDIT_MENU);
    layoutIdsByResId.put(com.evnevo.app.R.layout.dialog_inport_book, ID_DIALOG_INPORT_BOOK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.dialog_input, ID_DIALOG_INPUT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.dialog_photo_option, ID_DIALOG_PHOTO_OPTION);
    layoutIdsByResId.put(com.evnevo.app.R.layout.dialog_profile_change, ID_DIALOG_PROFILE_CHANGE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.dialog_report_menu, ID_DIALOG_REPORT_MENU);
    layoutIdsByResId.put(com.evnevo.app.R.layout.dialog_test, ID_DIALOG_TEST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_account, ID_FRAGMENT_ACCOUNT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_account_collection_list, ID_FRAGMENT_ACCOUNT_COLLECTION_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_account_home, ID_FRAGMENT_ACCOUNT_HOME);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_ask_book_answer_list, ID_FRAGMENT_ASK_BOOK_ANSWER_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_ask_book_list, ID_FRAGMENT_ASK_BOOK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_book_list, ID_FRAGMENT_BOOK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_book_pager, ID_FRAGMENT_BOOK_PAGER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_book_rank_list, ID_FRAGMENT_BOOK_RANK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_comment_history_list, ID_FRAGMENT_COMMENT_HISTORY_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_history_list, ID_FRAGMENT_HISTORY_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_home, ID_FRAGMENT_HOME);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_home_card, ID_FRAGMENT_HOME_CARD);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_home_china, ID_FRAGMENT_HOME_CHINA);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_home_interest, ID_FRAGMENT_HOME_INTEREST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_home_list, ID_FRAGMENT_HOME_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_home_pager, ID_FRAGMENT_HOME_PAGER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_pass_book, ID_FRAGMENT_PASS_BOOK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_recommend, ID_FRAGMENT_RECOMMEND);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_recommend_list, ID_FRAGMENT_RECOMMEND_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_shelf, ID_FRAGMENT_SHELF);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_shop, ID_FRAGMENT_SHOP);
    // R.layout.fragment_tab_4 is given 86. (86 - 1) / 50 = 1, so it is built in
    // createBindingForLayouts51To100; the 4 in its name plays no part in that choice.
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_tab_4, ID_FRAGMENT_TAB_4);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_top_list, ID_FRAGMENT_TOP_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_user_ask_book_list, ID_FRAGMENT_USER_ASK_BOOK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_user_recommend_list, ID_FRAGMENT_USER_RECOMMEND_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.fragment_watch_user_list, ID_FRAGMENT_WATCH_USER_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_ask_book_list, ID_ITEM_ASK_BOOK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_book_detail_recommend_book, ID_ITEM_BOOK_DETAIL_RECOMMEND_BOOK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_book_grid, ID_ITEM_BOOK_GRID);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_book_list, ID_ITEM_BOOK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_book_rank_list, ID_ITEM_BOOK_RANK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_book_two_row, ID_ITEM_BOOK_TWO_ROW);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_file, ID_ITEM_FILE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_group_website_history, ID_ITEM_GROUP_WEBSITE_HISTORY);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_home_image, ID_ITEM_HOME_IMAGE);
    // Given 100, the last value of block 1.
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_home_list, ID_ITEM_HOME_LIST);
    // Given 101, so item_home_list_type_1 is built by the third creator, while item_home_list on
    // the line above is built by the second.
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_home_list_type_1, ID_ITEM_HOME_LIST_TYPE_1);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_home_list_type_2, ID_ITEM_HOME_LIST_TYPE_2);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_home_list_type_3, ID_ITEM_HOME_LIST_TYPE_3);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_recommend_list, ID_ITEM_RECOMMEND_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_report, ID_ITEM_REPORT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_search_history, ID_ITEM_SEARCH_HISTORY);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_shelf_list, ID_ITEM_SHELF_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_tag, ID_ITEM_TAG);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_top_list, ID_ITEM_TOP_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_user_ask_book_list, ID_ITEM_USER_ASK_BOOK_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_view_user, ID_ITEM_VIEW_USER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_website_favorites, ID_ITEM_WEBSITE_FAVORITES);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_website_folder, ID_ITEM_WEBSITE_FOLDER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_website_history, ID_ITEM_WEBSITE_HISTORY);
    layoutIdsByResId.put(com.evnevo.app.R.layout.item_welcome, ID_ITEM_WELCOME);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_add_book, ID_ITEMVIEW_ADD_BOOK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_ask_book_answer_history, ID_ITEMVIEW_ASK_BOOK_ANSWER_HISTORY);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_ask_book_comment_type1, ID_ITEMVIEW_ASK_BOOK_COMMENT_TYPE1);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_ask_book_comment_type2, ID_ITEMVIEW_ASK_BOOK_COMMENT_TYPE2);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_book_comment, ID_ITEMVIEW_BOOK_COMMENT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_book_comment_long, ID_ITEMVIEW_BOOK_COMMENT_LONG);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_book_comment_mine, ID_ITEMVIEW_BOOK_COMMENT_MINE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_book_comment_mine_header, ID_ITEMVIEW_BOOK_COMMENT_MINE_HEADER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_book_comment_reply, ID_ITEMVIEW_BOOK_COMMENT_REPLY);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_book_grid_interest, ID_ITEMVIEW_BOOK_GRID_INTEREST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_book_grid_simple, ID_ITEMVIEW_BOOK_GRID_SIMPLE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_book_long_comment, ID_ITEMVIEW_BOOK_LONG_COMMENT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_book_short_comment_reply, ID_ITEMVIEW_BOOK_SHORT_COMMENT_REPLY);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_book_source, ID_ITEMVIEW_BOOK_SOURCE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_comment, ID_ITEMVIEW_COMMENT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_comment_history, ID_ITEMVIEW_COMMENT_HISTORY);
    // R.layout.itemview_empty is given 132. (132 - 1) / 50 = 2 routes it to
    // createBindingForLayouts101To150.
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_empty, ID_ITEMVIEW_EMPTY);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_home_banner, ID_ITEMVIEW_HOME_BANNER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_home_book, ID_ITEMVIEW_HOME_BOOK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_home_card, ID_ITEMVIEW_HOME_CARD);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_other_book, ID_ITEMVIEW_OTHER_BOOK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_search_book, ID_ITEMVIEW_SEARCH_BOOK);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_shop_people, ID_ITEMVIEW_SHOP_PEOPLE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_shop_product, ID_ITEMVIEW_SHOP_PRODUCT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.itemview_watch_user, ID_ITEMVIEW_WATCH_USER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.layout_download, ID_LAYOUT_DOWNLOAD);
    layoutIdsByResId.put(com.evnevo.app.R.layout.layout_setting, ID_LAYOUT_SETTING);
    layoutIdsByResId.put(com.evnevo.app.R.layout.me_read_his_list, ID_ME_READ_HIS_LIST);
    layoutIdsByResId.put(com.evnevo.app.R.layout.popwindow_layout1, ID_POPWINDOW_LAYOUT1);
    layoutIdsByResId.put(com.evnevo.app.R.layout.popwindow_loading1, ID_POPWINDOW_LOADING1);
    layoutIdsByResId.put(com.evnevo.app.R.layout.rlv_item_catalogue, ID_RLV_ITEM_CATALOGUE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_ad_insert, ID_VIEW_AD_INSERT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_book_listen, ID_VIEW_BOOK_LISTEN);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog, ID_VIEW_DIALOG);
    // Given 150, the last value of block 2.
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog2, ID_VIEW_DIALOG2);
    // Given 151, the first layout handled by the fourth creator.
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_add_website, ID_VIEW_DIALOG_ADD_WEBSITE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_cache, ID_VIEW_DIALOG_CACHE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_choose_book_source, ID_VIEW_DIALOG_CHOOSE_BOOK_SOURCE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_choose_folder, ID_VIEW_DIALOG_CHOOSE_FOLDER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_input, ID_VIEW_DIALOG_INPUT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_new_folder, ID_VIEW_DIALOG_NEW_FOLDER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_note, ID_VIEW_DIALOG_NOTE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_replace, ID_VIEW_DIALOG_REPLACE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_splash, ID_VIEW_DIALOG_SPLASH);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_succeed, ID_VIEW_DIALOG_SUCCEED);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_white, ID_VIEW_DIALOG_WHITE);
    // R.layout.view_dialog_with_title is given 162. (162 - 1) / 50 = 3, so it is built in the
    // fourth creator.
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_dialog_with_title, ID_VIEW_DIALOG_WITH_TITLE);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_header_account, ID_VIEW_HEADER_ACCOUNT);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_header_account_other, ID_VIEW_HEADER_ACCOUNT_OTHER);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_header_book_comment_detail, ID_VIEW_HEADER_BOOK_COMMENT_DETAIL);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_header_book_home, ID_VIEW_HEADER_BOOK_HOME);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_header_book_short_comment_detail, ID_VIEW_HEADER_BOOK_SHORT_COMMENT_DETAIL);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_header_shop_menu, ID_VIEW_HEADER_SHOP_MENU);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_loading, ID_VIEW_LOADING);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_search_bar, ID_VIEW_SEARCH_BAR);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_title_bar, ID_VIEW_TITLE_BAR);
    layoutIdsByResId.put(com.evnevo.app.R.layout.view_title_search, ID_VIEW_TITLE_SEARCH);
    layoutIdsByResId.put(com.evnevo.app.R.layout.web_view, ID_WEB_VIEW);
    // Put last, with value 174. The order of the puts does not affect lookups, because
    // SparseIntArray keeps its keys sorted and searches them; this entry is found like any other.
    layoutIdsByResId.put(com.evnevo.app.R.layout.activity_web_login, ID_ACTIVITY_WEB_LOGIN);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. layoutId is the R.layout id.
   * The result is null when that id is not in layoutIdsByResId; otherwise it is a new binding or
   * an exception. Both exceptions come from the view's tag: a null tag fails here, and a tag of
   * the wrong value fails in the creator.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id this module never registered, such as a layout
    // declared in one of the libraries listed by collectDependencies. 0 fails the > 0 test, and
    // the method returns null without touching the view.
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be registered, so a view from an
      // unregistered layout may carry any tag, or none, without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag cannot be matched against its expected
        // string. It fails here with a plain RuntimeException, not the IllegalArgumentException
        // that the creators throw for a tag of the wrong value.
        throw new RuntimeException("view must have a tag");
      }
      // each creator method covers a block of 50 layout ids
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Passes the local id, not layoutId, because the creators switch on the constants. The
          // tag already read above is passed too, so the creator does not call getTag again.
          return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers local ids 51 to 100.
          return createBindingForLayouts51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers local ids 101 to 150.
          return createBindingForLayouts101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3 covers local ids 151 and above, which among the constants reach 174. A new
          // constant above 200 would need a new case in this switch as well as a creator of its
          // own.
          return createBindingForLayouts151To173(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layouts and for any registered id whose block has no case. When a
    // creator itself returns null, that null is returned from inside the switch, so this line is
    // not involved.
    return null;
  }

  /**
   * Builds bindings for local ids 1 to 50. Every case has the same shape: it compares the tag with
   * the one string for that layout, constructs the binding on a match, and otherwise throws
   * IllegalArgumentException naming the layout and the tag received. The test is written
   * "literal".equals(tag), so a null or non-String tag simply fails to match. A direct caller that
   * passes null gets the exception with "Received: null", not a NullPointerException.
   */
  public final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch expects a local id from layoutIdsByResId. Any value without a case below reaches
    // the final return null, not an exception.
    switch(localizedLayoutId) {
      // Id 1. The expected string is the same one LayoutIdMap keys to R.layout.activity_about.
      // getLayoutId on this view's tag, followed by getDataBinder on the result, therefore lands
      // back in this case.
      case  ID_ACTIVITY_ABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutBinding(component, view);
        }
        // The message names the layout and the tag actually seen. A tag from another layout on
        // this view, such as "layout/activity_main_0", lands here rather than producing a binding
        // of the wrong type.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      // Id 2. A view inflated from activity_account_home whose root tag differs from
      // "layout/activity_account_home_0" gets the exception below, even though the layout itself
      // was found in the table.
      case  ID_ACTIVITY_ACCOUNT_HOME: {
        if ("layout/activity_account_home_0".equals(tag)) {
          return new AccountPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_home is invalid. Received: " + tag);
      }
      // Id 3. The pairing of this layout with the binding class it constructs exists only in this
      // case. Changing which class is built for activity_article_detailt means editing this
      // new-expression and nothing else in the mapper.
      case  ID_ACTIVITY_ARTICLE_DETAILT: {
        if ("layout/activity_article_detailt_0".equals(tag)) {
          return new ActivityInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_detailt is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_ASK_BOOK: {
        if ("layout/activity_ask_book_0".equals(tag)) {
          return new RecyclerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_book is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_ASK_BOOK_COMMENT: {
        if ("layout/activity_ask_book_comment_0".equals(tag)) {
          return new CommentPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_book_comment is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_ASK_BOOK_DETAIL: {
        if ("layout/activity_ask_book_detail_0".equals(tag)) {
          return new ListPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_book_detail is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_AUTHOR_BOOK_LIST: {
        if ("layout/activity_author_book_list_0".equals(tag)) {
          return new ActivityBookDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_book_list is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_BOOK_COMMENT_DETAIL: {
        if ("layout/activity_book_comment_detail_0".equals(tag)) {
          return new ChapterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_comment_detail is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_BOOK_DETAIL: {
        if ("layout/activity_book_detail_0".equals(tag)) {
          return new FragmentTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_detail is invalid. Received: " + tag);
      }
      // Id 10. Its tag differs from id 9's only by the 2, and equals compares the whole string, so
      // a view from one of these two layouts is never accepted by the other's case.
      case  ID_ACTIVITY_BOOK_DETAIL2: {
        if ("layout/activity_book_detail2_0".equals(tag)) {
          return new BookDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_detail2 is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_BOOK_SCORE: {
        if ("layout/activity_book_score_0".equals(tag)) {
          return new BookReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_score is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_BOOK_SEARCH_LIST: {
        if ("layout/activity_book_search_list_0".equals(tag)) {
          return new ActivityCommentEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_search_list is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_BOOK_SEARCH_LIST2: {
        if ("layout/activity_book_search_list2_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_search_list2 is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_BOOK_SHORT_COMMENT_DETAIL: {
        if ("layout/activity_book_short_comment_detail_0".equals(tag)) {
          return new CommentListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_short_comment_detail is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_CATEGORY_BOOK_LIST: {
        if ("layout/activity_category_book_list_0".equals(tag)) {
          return new ListPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_book_list is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_CHANGE_PASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_CHOOSE_TAGT: {
        if ("layout/activity_choose_tagt_0".equals(tag)) {
          return new SkipTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_tagt is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_COMMENT_LIST_MORE: {
        if ("layout/activity_comment_list_more_0".equals(tag)) {
          return new CommentListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_list_more is invalid. Received: " + tag);
      }
      // Id 19. Every case ends in a return or a throw, so control never falls through into the
      // next case, even though no break statements appear.
      case  ID_ACTIVITY_CONTAINER: {
        if ("layout/activity_container_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_FEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new MessageInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_FILE: {
        if ("layout/activity_file_0".equals(tag)) {
          return new JoinGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_HISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          return new SearchHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_LOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new FragmentLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Id 24, reached because (24 - 1) / 50 = 0.
      case  ID_ACTIVITY_MAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        // The concatenation renders a non-String tag through String.valueOf, so an object set on
        // the view with setTag appears here through its toString().
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_MAIN_WEB: {
        if ("layout/activity_main_web_0".equals(tag)) {
          return new RootOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_web is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_MESSAGE_LIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new CommentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_MINE_BOOKING: {
        if ("layout/activity_mine_booking_0".equals(tag)) {
          return new ActivityRefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_booking is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_MY_PROFILE: {
        if ("layout/activity_my_profile_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_MY_PUSH_BOOK_LIST: {
        if ("layout/activity_my_push_book_list_0".equals(tag)) {
          return new RefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_push_book_list is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_NEWS_DETAIL: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_NOVEL_READ: {
        if ("layout/activity_novel_read_0".equals(tag)) {
          return new NovelReadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_novel_read is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_PASS_BOOK: {
        if ("layout/activity_pass_book_0".equals(tag)) {
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pass_book is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_PURE_READING: {
        if ("layout/activity_pure_reading_0".equals(tag)) {
          return new SearchBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pure_reading is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_PUSH_BOOK: {
        if ("layout/activity_push_book_0".equals(tag)) {
          return new RefreshListBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_book is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_PUSH_BOOK2: {
        if ("layout/activity_push_book2_0".equals(tag)) {
          return new ContentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_book2 is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_READ_SETTING: {
        if ("layout/activity_read_setting_0".equals(tag)) {
          return new ReadSettingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_setting is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_REGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_REPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new RecyclerPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_SEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_SEARCH_HOME: {
        if ("layout/activity_search_home_0".equals(tag)) {
          return new AboutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_home is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_SEARCH_NO_DIALOG: {
        if ("layout/activity_search_no_dialog_0".equals(tag)) {
          return new WebViewBrowserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_no_dialog is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_SEND_BOOK_COMMENT: {
        if ("layout/activity_send_book_comment_0".equals(tag)) {
          return new PostEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_book_comment is invalid. Received: " + tag);
      }
      // Id 43. The component passed to getDataBinder goes unchanged into the binding's
      // constructor; nothing in this mapper inspects it.
      case  ID_ACTIVITY_SETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new AccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_SETTING_BATTERY: {
        if ("layout/activity_setting_battery_0".equals(tag)) {
          return new StepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_battery is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_SPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new UserAgreementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_SPLASH_AD: {
        if ("layout/activity_splash_ad_0".equals(tag)) {
          return new CountDownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_TEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new EditFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_TOP_PAGER: {
        if ("layout/activity_top_pager_0".equals(tag)) {
          return new TabsPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_pager is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_VIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new CountdownNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      // Id 50, the last case of this block. Its tag, "layout/activity_web_view_0", is not the tag
      // of the web_view layout (id 173, "layout/web_view_0"), so the two layouts cannot be
      // mistaken for each other.
      case  ID_ACTIVITY_WEB_VIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
    }
    // Reached only for a value with no case above. Through getDataBinder every id from 1 to 50 has
    // a case, so this null shows up when the method is called directly or when a constant in this
    // range is added without a case.
    return null;
  }

  /**
   * Builds bindings for local ids 51 to 100, from the website activities through item_home_list,
   * with the same check-then-construct shape as the first creator. The method is public and final,
   * so a direct caller skips the null-tag check in getDataBinder. A null tag then fails equals and
   * throws IllegalArgumentException instead.
   */
  public final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only the constants from 51 to 100 have cases here. Ids of other blocks, passed in directly,
    // reach the return null at the end.
    switch(localizedLayoutId) {
      // Id 51, the first id for which (id - 1) / 50 reaches 1.
      case  ID_ACTIVITY_WEBSITE_FAVORITES: {
        if ("layout/activity_website_favorites_0".equals(tag)) {
          return new WebviewListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_website_favorites is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_WEBSITE_HISTORY: {
        if ("layout/activity_website_history_0".equals(tag)) {
          return new ActionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_website_history is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_WEBSITE_PAGE_LIST: {
        if ("layout/activity_website_page_list_0".equals(tag)) {
          return new ActivityBookDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_website_page_list is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_WEBVIEW_BASE: {
        if ("layout/activity_webview_base_0".equals(tag)) {
          return new WebViewSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_base is invalid. Received: " + tag);
      }
      case  ID_ACTIVITY_WELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new BannerGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // Id 56. The expected tag has no activity_ prefix, but matching works the same way: the
      // string must equal "layout/cus_title_bar_0" exactly.
      case  ID_CUS_TITLE_BAR: {
        if ("layout/cus_title_bar_0".equals(tag)) {
          return new AppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cus_title_bar is invalid. Received: " + tag);
      }
      case  ID_DIALOG_BOOK_COMMENT_REPLY_MENU: {
        if ("layout/dialog_book_comment_reply_menu_0".equals(tag)) {
          return new MessageOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_book_comment_reply_menu is invalid. Received: " + tag);
      }
      case  ID_DIALOG_EDIT_MENU: {
        if ("layout/dialog_edit_menu_0".equals(tag)) {
          return new PushDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_menu is invalid. Received: " + tag);
      }
      case  ID_DIALOG_INPORT_BOOK: {
        if ("layout/dialog_inport_book_0".equals(tag)) {
          return new ReadingSquareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inport_book is invalid. Received: " + tag);
      }
      // Id 60, dialog_input. It is distinct from view_dialog_input, id 155, whose case is in the
      // fourth creator and whose tag carries a view_ prefix, so neither case accepts the other's
      // view.
      case  ID_DIALOG_INPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new OptionEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      // Id 61. The mapper requires only that the class constructed here accepts
      // (DataBindingComponent, View) and is a ViewDataBinding, which the method's return type
      // enforces. The Impl suffix on the class name makes no difference to the lookup.
      case  ID_DIALOG_PHOTO_OPTION: {
        if ("layout/dialog_photo_option_0".equals(tag)) {
          return new DialogPhotoOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo_option is invalid. Received: " + tag);
      }
      case  ID_DIALOG_PROFILE_CHANGE: {
        if ("layout/dialog_profile_change_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_change is invalid. Received: " + tag);
      }
      case  ID_DIALOG_REPORT_MENU: {
        if ("layout/dialog_report_menu_0".equals(tag)) {
          return new ViewPushOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_menu is invalid. Received: " + tag);
      }
      case  ID_DIALOG_TEST: {
        if ("layout/dialog_test_0".equals(tag)) {
          return new ItemOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_test is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_ACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_ACCOUNT_COLLECTION_LIST: {
        if ("layout/fragment_account_collection_list_0".equals(tag)) {
          return new EmptyRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_collection_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_ACCOUNT_HOME: {
        if ("layout/fragment_account_home_0".equals(tag)) {
          return new AccountPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_home is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_ASK_BOOK_ANSWER_LIST: {
        if ("layout/fragment_ask_book_answer_list_0".equals(tag)) {
          return new RefreshListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask_book_answer_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_ASK_BOOK_LIST: {
        if ("layout/fragment_ask_book_list_0".equals(tag)) {
          return new RefreshListBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask_book_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_BOOK_LIST: {
        if ("layout/fragment_book_list_0".equals(tag)) {
          return new RefreshListBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_BOOK_PAGER: {
        if ("layout/fragment_book_pager_0".equals(tag)) {
          return new TabViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_pager is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_BOOK_RANK_LIST: {
        if ("layout/fragment_book_rank_list_0".equals(tag)) {
          return new ShopListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_rank_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_COMMENT_HISTORY_LIST: {
        if ("layout/fragment_comment_history_list_0".equals(tag)) {
          return new RefreshListBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_history_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_HISTORY_LIST: {
        if ("layout/fragment_history_list_0".equals(tag)) {
          return new ActivityRefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag);
      }
      // Id 75, routed here by (75 - 1) / 50 = 1.
      case  ID_FRAGMENT_HOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new SearchHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_HOME_CARD: {
        if ("layout/fragment_home_card_0".equals(tag)) {
          return new CardStackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_card is invalid. Received: " + tag);
      }
      // Id 77. A view carrying "layout/fragment_home_0" (id 75) on this layout is rejected here,
      // because the two tags share only a prefix.
      case  ID_FRAGMENT_HOME_CHINA: {
        if ("layout/fragment_home_china_0".equals(tag)) {
          return new BookSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_china is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_HOME_INTEREST: {
        if ("layout/fragment_home_interest_0".equals(tag)) {
          return new EmptyRefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_interest is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_HOME_LIST: {
        if ("layout/fragment_home_list_0".equals(tag)) {
          return new RefreshListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_HOME_PAGER: {
        if ("layout/fragment_home_pager_0".equals(tag)) {
          return new TabsPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pager is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_PASS_BOOK: {
        if ("layout/fragment_pass_book_0".equals(tag)) {
          return new SquareListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pass_book is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_RECOMMEND: {
        if ("layout/fragment_recommend_0".equals(tag)) {
          return new SearchTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_RECOMMEND_LIST: {
        if ("layout/fragment_recommend_list_0".equals(tag)) {
          return new RefreshRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_SHELF: {
        if ("layout/fragment_shelf_0".equals(tag)) {
          return new FragmentShelfBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shelf is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_SHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new RefreshListBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      // Id 86, fragment_tab_4. The trailing 4 belongs to the layout name, and the tag still ends
      // in the same _0 as every other tag in the mapper.
      case  ID_FRAGMENT_TAB_4: {
        if ("layout/fragment_tab_4_0".equals(tag)) {
          return new TabsViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_4 is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_TOP_LIST: {
        if ("layout/fragment_top_list_0".equals(tag)) {
          return new FragmentRefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_USER_ASK_BOOK_LIST: {
        if ("layout/fragment_user_ask_book_list_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_ask_book_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_USER_RECOMMEND_LIST: {
        if ("layout/fragment_user_recommend_list_0".equals(tag)) {
          return new RefreshRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_recommend_list is invalid. Received: " + tag);
      }
      case  ID_FRAGMENT_WATCH_USER_LIST: {
        if ("layout/fragment_watch_user_list_0".equals(tag)) {
          return new BookListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch_user_list is invalid. Received: " + tag);
      }
      case  ID_ITEM_ASK_BOOK_LIST: {
        if ("layout/item_ask_book_list_0".equals(tag)) {
          return new AskBookItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_book_list is invalid. Received: " + tag);
      }
      case  ID_ITEM_BOOK_DETAIL_RECOMMEND_BOOK: {
        if ("layout/item_book_detail_recommend_book_0".equals(tag)) {
          return new BookDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_recommend_book is invalid. Received: " + tag);
      }
      // Id 93. The grid and list item layouts, 93 and 94, each have their own tag and case, so an
      // adapter inflating one cannot be given the other's binding.
      case  ID_ITEM_BOOK_GRID: {
        if ("layout/item_book_grid_0".equals(tag)) {
          return new ItemBookBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_grid is invalid. Received: " + tag);
      }
      case  ID_ITEM_BOOK_LIST: {
        if ("layout/item_book_list_0".equals(tag)) {
          return new BookItemBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_list is invalid. Received: " + tag);
      }
      case  ID_ITEM_BOOK_RANK_LIST: {
        if ("layout/item_book_rank_list_0".equals(tag)) {
          return new BookRankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_rank_list is invalid. Received: " + tag);
      }
      case  ID_ITEM_BOOK_TWO_ROW: {
        if ("layout/item_book_two_row_0".equals(tag)) {
          return new ItemSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_two_row is invalid. Received: " + tag);
      }
      // Id 97. As with other Impl-named classes here, only the constructor signature and the
      // ViewDataBinding type matter to this mapper.
      case  ID_ITEM_FILE: {
        if ("layout/item_file_0".equals(tag)) {
          return new ItemFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
      }
      case  ID_ITEM_GROUP_WEBSITE_HISTORY: {
        if ("layout/item_group_website_history_0".equals(tag)) {
          return new ItemHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_website_history is invalid. Received: " + tag);
      }
      case  ID_ITEM_HOME_IMAGE: {
        if ("layout/item_home_image_0".equals(tag)) {
          return new CoverImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_image is invalid. Received: " + tag);
      }
      // Id 100, the last case of block 1. The other item_home_list layouts, 101 to 103, are in the
      // next creator, so a change to all four has to touch two methods.
      case  ID_ITEM_HOME_LIST: {
        if ("layout/item_home_list_0".equals(tag)) {
          return new ArticleDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list is invalid. Received: " + tag);
      }
    }
    // Returns null for any value without a case above. getDataBinder sends only ids 51 to 100
    // here, and each of those has a case.
    return null;
  }

  /**
   * Builds bindings for local ids 101 to 150, which run from the typed home-list items through the
   * itemview layouts to view_dialog and view_dialog2. The tag check and exception follow the same
   * pattern as in the other creators.
   */
  public final ViewDataBinding createBindingForLayouts101To150(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases cover the constants 101 to 150 only; anything else reaches the final return null.
    switch(localizedLayoutId) {
      // Id 101, the first id where (id - 1) / 50 equals 2.
      case  ID_ITEM_HOME_LIST_TYPE_1: {
        if ("layout/item_home_list_type_1_0".equals(tag)) {
          return new ArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_type_1 is invalid. Received: " + tag);
      }
      case  ID_ITEM_HOME_LIST_TYPE_2: {
        if ("layout/item_home_list_type_2_0".equals(tag)) {
          return new ArticleDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_type_2 is invalid. Received: " + tag);
      }
      case  ID_ITEM_HOME_LIST_TYPE_3: {
        if ("layout/item_home_list_type_3_0".equals(tag)) {
          return new ArticleItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_type_3 is invalid. Received: " + tag);
      }
      case  ID_ITEM_RECOMMEND_LIST: {
        if ("layout/item_recommend_list_0".equals(tag)) {
          return new ItemRecommendBookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_list is invalid. Received: " + tag);
      }
      case  ID_ITEM_REPORT: {
        if ("layout/item_report_0".equals(tag)) {
          return new ReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
      }
      // Id 106. A search-history view whose tag was copied from another layout fails here with
      // that other tag quoted in the message, which makes a mix-up visible at once.
      case  ID_ITEM_SEARCH_HISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  ID_ITEM_SHELF_LIST: {
        if ("layout/item_shelf_list_0".equals(tag)) {
          return new BookShelfItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shelf_list is invalid. Received: " + tag);
      }
      case  ID_ITEM_TAG: {
        if ("layout/item_tag_0".equals(tag)) {
          return new TagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case  ID_ITEM_TOP_LIST: {
        if ("layout/item_top_list_0".equals(tag)) {
          return new BookItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_list is invalid. Received: " + tag);
      }
      case  ID_ITEM_USER_ASK_BOOK_LIST: {
        if ("layout/item_user_ask_book_list_0".equals(tag)) {
          return new AskBookItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_ask_book_list is invalid. Received: " + tag);
      }
      case  ID_ITEM_VIEW_USER: {
        if ("layout/item_view_user_0".equals(tag)) {
          return new UserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_user is invalid. Received: " + tag);
      }
      case  ID_ITEM_WEBSITE_FAVORITES: {
        if ("layout/item_website_favorites_0".equals(tag)) {
          return new BookmarkItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_website_favorites is invalid. Received: " + tag);
      }
      case  ID_ITEM_WEBSITE_FOLDER: {
        if ("layout/item_website_folder_0".equals(tag)) {
          return new ClockChooseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_website_folder is invalid. Received: " + tag);
      }
      case  ID_ITEM_WEBSITE_HISTORY: {
        if ("layout/item_website_history_0".equals(tag)) {
          return new ItemLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_website_history is invalid. Received: " + tag);
      }
      case  ID_ITEM_WELCOME: {
        if ("layout/item_welcome_0".equals(tag)) {
          return new WelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welcome is invalid. Received: " + tag);
      }
      // Id 116, the first of the itemview layouts. They sit in this block and the one before only
      // because of their alphabetical place in the numbering.
      case  ID_ITEMVIEW_ADD_BOOK: {
        if ("layout/itemview_add_book_0".equals(tag)) {
          return new BookItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_add_book is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_ASK_BOOK_ANSWER_HISTORY: {
        if ("layout/itemview_ask_book_answer_history_0".equals(tag)) {
          return new CommentItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_ask_book_answer_history is invalid. Received: " + tag);
      }
      // Id 118. The type1 and type2 variants have separate tags ending "_type1_0" and "_type2_0",
      // and each is matched whole, so one never passes for the other.
      case  ID_ITEMVIEW_ASK_BOOK_COMMENT_TYPE1: {
        if ("layout/itemview_ask_book_comment_type1_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_ask_book_comment_type1 is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_ASK_BOOK_COMMENT_TYPE2: {
        if ("layout/itemview_ask_book_comment_type2_0".equals(tag)) {
          return new ItemCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_ask_book_comment_type2 is invalid. Received: " + tag);
      }
      // Id 120. (120 - 1) / 50 = 2 brings it here, and the Impl-named binding is built only when
      // the tag matches "layout/itemview_book_comment_0".
      case  ID_ITEMVIEW_BOOK_COMMENT: {
        if ("layout/itemview_book_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_book_comment is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_BOOK_COMMENT_LONG: {
        if ("layout/itemview_book_comment_long_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_book_comment_long is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_BOOK_COMMENT_MINE: {
        if ("layout/itemview_book_comment_mine_0".equals(tag)) {
          return new ItemBookRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_book_comment_mine is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_BOOK_COMMENT_MINE_HEADER: {
        if ("layout/itemview_book_comment_mine_header_0".equals(tag)) {
          return new ItemLogoTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_book_comment_mine_header is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_BOOK_COMMENT_REPLY: {
        if ("layout/itemview_book_comment_reply_0".equals(tag)) {
          return new ItemBookCommentReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_book_comment_reply is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_BOOK_GRID_INTEREST: {
        if ("layout/itemview_book_grid_interest_0".equals(tag)) {
          return new BookItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_book_grid_interest is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_BOOK_GRID_SIMPLE: {
        if ("layout/itemview_book_grid_simple_0".equals(tag)) {
          return new BookItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_book_grid_simple is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_BOOK_LONG_COMMENT: {
        if ("layout/itemview_book_long_comment_0".equals(tag)) {
          return new ItemBookCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_book_long_comment is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_BOOK_SHORT_COMMENT_REPLY: {
        if ("layout/itemview_book_short_comment_reply_0".equals(tag)) {
          return new ItemCommentReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_book_short_comment_reply is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_BOOK_SOURCE: {
        if ("layout/itemview_book_source_0".equals(tag)) {
          return new BookSourceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_book_source is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_COMMENT: {
        if ("layout/itemview_comment_0".equals(tag)) {
          return new ItemMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_comment is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_COMMENT_HISTORY: {
        if ("layout/itemview_comment_history_0".equals(tag)) {
          return new MineArticleCommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_comment_history is invalid. Received: " + tag);
      }
      // Id 132, itemview_empty. It needs the same exact tag as any other layout; the mapper makes
      // no exception for layouts with little content.
      case  ID_ITEMVIEW_EMPTY: {
        if ("layout/itemview_empty_0".equals(tag)) {
          return new SimpleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_empty is invalid. Received: " + tag);
      }
      // Id 133. Like the other cases, a matching tag always yields a fresh binding object; nothing
      // in this mapper caches or reuses bindings between calls.
      case  ID_ITEMVIEW_HOME_BANNER: {
        if ("layout/itemview_home_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_home_banner is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_HOME_BOOK: {
        if ("layout/itemview_home_book_0".equals(tag)) {
          return new BookItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_home_book is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_HOME_CARD: {
        if ("layout/itemview_home_card_0".equals(tag)) {
          return new BookItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_home_card is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_OTHER_BOOK: {
        if ("layout/itemview_other_book_0".equals(tag)) {
          return new BookItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_other_book is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_SEARCH_BOOK: {
        if ("layout/itemview_search_book_0".equals(tag)) {
          return new ItemBookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_search_book is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_SHOP_PEOPLE: {
        if ("layout/itemview_shop_people_0".equals(tag)) {
          return new ProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_shop_people is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_SHOP_PRODUCT: {
        if ("layout/itemview_shop_product_0".equals(tag)) {
          return new CoverPointItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_shop_product is invalid. Received: " + tag);
      }
      case  ID_ITEMVIEW_WATCH_USER: {
        if ("layout/itemview_watch_user_0".equals(tag)) {
          return new ItemUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_watch_user is invalid. Received: " + tag);
      }
      // Id 141, layout_download. Its tag begins "layout/layout_", because the literal is "layout/"
      // followed by the full layout name.
      case  ID_LAYOUT_DOWNLOAD: {
        if ("layout/layout_download_0".equals(tag)) {
          return new LoadingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_download is invalid. Received: " + tag);
      }
      case  ID_LAYOUT_SETTING: {
        if ("layout/layout_setting_0".equals(tag)) {
          return new ReadSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting is invalid. Received: " + tag);
      }
      case  ID_ME_READ_HIS_LIST: {
        if ("layout/me_read_his_list_0".equals(tag)) {
          return new ReadHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for me_read_his_list is invalid. Received: " + tag);
      }
      // Id 144. The digit in popwindow_layout1 is part of the layout name, and the tag still ends
      // in _0.
      case  ID_POPWINDOW_LAYOUT1: {
        if ("layout/popwindow_layout1_0".equals(tag)) {
          return new PopWindowListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_layout1 is invalid. Received: " + tag);
      }
      case  ID_POPWINDOW_LOADING1: {
        if ("layout/popwindow_loading1_0".equals(tag)) {
          return new LoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_loading1 is invalid. Received: " + tag);
      }
      case  ID_RLV_ITEM_CATALOGUE: {
        if ("layout/rlv_item_catalogue_0".equals(tag)) {
          return new ChapterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rlv_item_catalogue is invalid. Received: " + tag);
      }
      case  ID_VIEW_AD_INSERT: {
        if ("layout/view_ad_insert_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ad_insert is invalid. Received: " + tag);
      }
      case  ID_VIEW_BOOK_LISTEN: {
        if ("layout/view_book_listen_0".equals(tag)) {
          return new NovelReadListenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_listen is invalid. Received: " + tag);
      }
      // Id 149, view_dialog. Its tag "layout/view_dialog_0" is a prefix-like neighbour of many
      // view_dialog_* tags in the fourth creator, but equals needs the full string, so none of
      // them match here.
      case  ID_VIEW_DIALOG: {
        if ("layout/view_dialog_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog is invalid. Received: " + tag);
      }
      // Id 150, view_dialog2, the last case of this creator. The remaining view_dialog_* layouts
      // start at 151 in the fourth creator.
      case  ID_VIEW_DIALOG2: {
        if ("layout/view_dialog2_0".equals(tag)) {
          return new DialogConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog2 is invalid. Received: " + tag);
      }
    }
    // Reached only for values outside 101 to 150; through getDataBinder every id in that range has
    // a case above.
    return null;
  }

  /**
   * Builds bindings for local ids 151 to 174: the remaining dialog views, headers, loading and bar
   * views, web_view, and activity_web_login at the end. It uses the same pattern: an exact tag
   * match constructs the binding, and any other tag throws IllegalArgumentException.
   */
  public final ViewDataBinding createBindingForLayouts151To173(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // All 24 constants from 151 to 174 have a case here. Values 175 to 200 would also be routed
    // here by getDataBinder and would reach return null until a case is added.
    switch(localizedLayoutId) {
      // Id 151, the first id where (id - 1) / 50 equals 3.
      case  ID_VIEW_DIALOG_ADD_WEBSITE: {
        if ("layout/view_dialog_add_website_0".equals(tag)) {
          return new DialogEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_add_website is invalid. Received: " + tag);
      }
      case  ID_VIEW_DIALOG_CACHE: {
        if ("layout/view_dialog_cache_0".equals(tag)) {
          return new RadioGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_cache is invalid. Received: " + tag);
      }
      case  ID_VIEW_DIALOG_CHOOSE_BOOK_SOURCE: {
        if ("layout/view_dialog_choose_book_source_0".equals(tag)) {
          return new RecyclerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_choose_book_source is invalid. Received: " + tag);
      }
      case  ID_VIEW_DIALOG_CHOOSE_FOLDER: {
        if ("layout/view_dialog_choose_folder_0".equals(tag)) {
          return new ActionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_choose_folder is invalid. Received: " + tag);
      }
      // Id 155, view_dialog_input. See id 60 for the similarly named dialog_input, whose tag lacks
      // the view_ prefix and is handled in the second creator.
      case  ID_VIEW_DIALOG_INPUT: {
        if ("layout/view_dialog_input_0".equals(tag)) {
          return new DialogContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_input is invalid. Received: " + tag);
      }
      case  ID_VIEW_DIALOG_NEW_FOLDER: {
        if ("layout/view_dialog_new_folder_0".equals(tag)) {
          return new ActivityEditContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_new_folder is invalid. Received: " + tag);
      }
      case  ID_VIEW_DIALOG_NOTE: {
        if ("layout/view_dialog_note_0".equals(tag)) {
          return new ConfirmDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_note is invalid. Received: " + tag);
      }
      case  ID_VIEW_DIALOG_REPLACE: {
        if ("layout/view_dialog_replace_0".equals(tag)) {
          return new OptionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_replace is invalid. Received: " + tag);
      }
      // Id 159. A binding is created only after the tag check, so a wrong tag leaves nothing
      // half-built to clean up; the exception is thrown before any constructor runs.
      case  ID_VIEW_DIALOG_SPLASH: {
        if ("layout/view_dialog_splash_0".equals(tag)) {
          return new DialogConfirmBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_splash is invalid. Received: " + tag);
      }
      case  ID_VIEW_DIALOG_SUCCEED: {
        if ("layout/view_dialog_succeed_0".equals(tag)) {
          return new AdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_succeed is invalid. Received: " + tag);
      }
      case  ID_VIEW_DIALOG_WHITE: {
        if ("layout/view_dialog_white_0".equals(tag)) {
          return new TwoButtonDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_white is invalid. Received: " + tag);
      }
      case  ID_VIEW_DIALOG_WITH_TITLE: {
        if ("layout/view_dialog_with_title_0".equals(tag)) {
          return new DialogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_with_title is invalid. Received: " + tag);
      }
      // Id 163. The header layouts 163 to 167 each have their own tag and case, so a header from
      // one screen cannot be bound as another's.
      case  ID_VIEW_HEADER_ACCOUNT: {
        if ("layout/view_header_account_0".equals(tag)) {
          return new UserInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_account is invalid. Received: " + tag);
      }
      // Id 164. Its tag extends id 163's with "_other", and since the comparison is whole-string,
      // each header is accepted only by its own case.
      case  ID_VIEW_HEADER_ACCOUNT_OTHER: {
        if ("layout/view_header_account_other_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_account_other is invalid. Received: " + tag);
      }
      case  ID_VIEW_HEADER_BOOK_COMMENT_DETAIL: {
        if ("layout/view_header_book_comment_detail_0".equals(tag)) {
          return new ItemviewBookCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_book_comment_detail is invalid. Received: " + tag);
      }
      case  ID_VIEW_HEADER_BOOK_HOME: {
        if ("layout/view_header_book_home_0".equals(tag)) {
          return new ShelfTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_book_home is invalid. Received: " + tag);
      }
      case  ID_VIEW_HEADER_BOOK_SHORT_COMMENT_DETAIL: {
        if ("layout/view_header_book_short_comment_detail_0".equals(tag)) {
          return new ItemBookCommentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_book_short_comment_detail is invalid. Received: " + tag);
      }
      case  ID_VIEW_HEADER_SHOP_MENU: {
        if ("layout/view_header_shop_menu_0".equals(tag)) {
          return new ProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_shop_menu is invalid. Received: " + tag);
      }
      // Id 169, view_loading. It is distinct from popwindow_loading1 (144) and layout_download
      // (141), which are built in the third creator.
      case  ID_VIEW_LOADING: {
        if ("layout/view_loading_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      // Id 170. Which binding class the search-bar view receives is fixed here alone, as with
      // every other case.
      case  ID_VIEW_SEARCH_BAR: {
        if ("layout/view_search_bar_0".equals(tag)) {
          return new CommentInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_bar is invalid. Received: " + tag);
      }
      case  ID_VIEW_TITLE_BAR: {
        if ("layout/view_title_bar_0".equals(tag)) {
          return new EditContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_bar is invalid. Received: " + tag);
      }
      case  ID_VIEW_TITLE_SEARCH: {
        if ("layout/view_title_search_0".equals(tag)) {
          return new ViewTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_search is invalid. Received: " + tag);
      }
      // Id 173, web_view, routed by (173 - 1) / 50 = 3. Its tag is "layout/web_view_0", not the
      // "layout/activity_web_view_0" of id 50.
      case  ID_WEB_VIEW: {
        if ("layout/web_view_0".equals(tag)) {
          return new ActivityWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
      }
      // Id 174, the value placed after web_view. (174 - 1) / 50 = 3 still lands in this method,
      // and this final case gives it a binding.
      case  ID_ACTIVITY_WEB_LOGIN: {
        if ("layout/activity_web_login_0".equals(tag)) {
          return new ActivityWebLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_login is invalid. Received: " + tag);
      }
    }
    // Reached only for values without a case above, for example 175 to 200 if they were added to
    // the table without a case here.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder, for a layout whose inflation yields several root views.
   * Only views[0] is inspected. For a registered layout it throws when that tag is null, and
   * otherwise it returns null exactly as for unregistered layouts, because no creator is called
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the resource id is not registered in this
    // module.
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Matches the single-view method: a registered layout with an untagged first root fails
        // with a RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method never builds a binding itself.
    return null;
  }

  /**
   * Inverse of the tag checks in the creators: it turns a root-view tag such as
   * "layout/activity_main_0" into R.layout.activity_main through LayoutIdMap. It returns 0 for a
   * null tag or a tag this module does not define, the same 0 that layoutIdsByResId uses for
   * "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 at once. LayoutIdMap never receives a null key, so the lookup would end at
    // 0 as well.
    if (tag == null) {
      return 0;
    }
    // Keys must equal the creators' literals character for character: "layout/web_view_0" finds
    // R.layout.web_view, while "layout/web_view_1" finds nothing.
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id from BrIdMap; for example, 11 gives "vm" and 0
   * gives "_all". For any id outside 0 to 11, SparseArray.get yields null, and that null is
   * returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback name is substituted, so callers receive null for ids this module does not
    // define.
    String tmpVal = BrIdMap.brNamesById.get(localId);
    return tmpVal;
  }

  /**
   * Returns this module's mapper's companions: one binding mapper each from the androidx base
   * adapters, com.chad.library, com.evnevo.android.booster.commons and com.zhpan.bannerview. A
   * caller that merges mappers can then resolve layouts and ids declared in those libraries, which
   * this class returns null or 0 for. A new list with new instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 4 for the four adds below. The adds run in a fixed order, and the returned list keeps
    // that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.evnevo.android.booster.commons.DataBinderMapperImpl());
    result.add(new com.zhpan.bannerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table of binding variable names by id, read only through convertBrIdToString. As a
   * nested class it is initialized on its first use, not when DataBinderMapperImpl loads, so its
   * puts run on the first name lookup.
   */
  public static class BrIdMap {
    /**
     * Capacity 12 matches the twelve puts for ids 0 to 11.
     */
    public static final SparseArray<String> brNamesById = new SparseArray<String>(12);
    static {
      // Id 0 is named "_all". The names for ids 1 to 11 follow alphabetical order, from "bean" to
      // "vm".
      brNamesById.put(0, "_all");
      brNamesById.put(1, "bean");
      brNamesById.put(2, "book");
      brNamesById.put(3, "chapter");
      brNamesById.put(4, "data");
      brNamesById.put(5, "img");
      brNamesById.put(6, "info");
      brNamesById.put(7, "item");
      brNamesById.put(8, "time");
      brNamesById.put(9, "title");
      brNamesById.put(10, "user");
      // Id 11 is the highest, so convertBrIdToString(12) returns null.
      brNamesById.put(11, "vm");
    }
  }

  /**
   * Static table from root-view tag to R.layout id, used only by getLayoutId and initialized on
   * first use of this nested class. Its keys are the same strings the creator methods test, one
   * per local id constant. A layout added to layoutIdsByResId and given a case also needs an entry
   * here, or getLayoutId returns 0 for its tag.
   */
  public static class LayoutIdMap {
    /**
     * 173 is only the initial capacity, and the HashMap resizes as entries are added, so all the
     * puts below are kept.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(173);
    static {
      // Entries follow the same order as the puts into layoutIdsByResId, though insertion order
      // has no effect on HashMap lookups. For example, "layout/activity_about_0" maps to
      // R.layout.activity_about, which layoutIdsByResId then maps to local id 1.
      layoutIdsByTag.put("layout/activity_about_0", com.evnevo.app.R.layout.activity_about);
      layoutIdsByTag.put("layout/activity_account_home_0", com.evnevo.app.R.layout.activity_account_home);
      layoutIdsByTag.put("layout/activity_article_detailt_0", com.evnevo.app.R.layout.activity_article_detailt);
      layoutIdsByTag.put("layout/activity_ask_book_0", com.evnevo.app.R.layout.activity_ask_book);
      layoutIdsByTag.put("layout/activity_ask_book_comment_0", com.evnevo.app.R.layout.activity_ask_book_comment);
      layoutIdsByTag.put("layout/activity_ask_book_detail_0", com.evnevo.app.R.layout.activity_ask_book_detail);
      layoutIdsByTag.put("layout/activity_author_book_list_0", com.evnevo.app.R.layout.activity_author_book_list);
      layoutIdsByTag.put("layout/activity_book_comment_detail_0", com.evnevo.app.R.layout.activity_book_comment_detail);
      layoutIdsByTag.put("layout/activity_book_detail_0", com.evnevo.app.R.layout.activity_book_detail);
      layoutIdsByTag.put("layout/activity_book_detail2_0", com.evnevo.app.R.layout.activity_book_detail2);
      layoutIdsByTag.put("layout/activity_book_score_0", com.evnevo.app.R.layout.activity_book_score);
      layoutIdsByTag.put("layout/activity_book_search_list_0", com.evnevo.app.R.layout.activity_book_search_list);
      layoutIdsByTag.put("layout/activity_book_search_list2_0", com.evnevo.app.R.layout.activity_book_search_list2);
      layoutIdsByTag.put("layout/activity_book_short_comment_detail_0", com.evnevo.app.R.layout.activity_book_short_comment_detail);
      layoutIdsByTag.put("layout/activity_category_book_list_0", com.evnevo.app.R.layout.activity_category_book_list);
      layoutIdsByTag.put("layout/activity_change_password_0", com.evnevo.app.R.layout.activity_change_password);
      layoutIdsByTag.put("layout/activity_choose_tagt_0", com.evnevo.app.R.layout.activity_choose_tagt);
      layoutIdsByTag.put("layout/activity_comment_list_more_0", com.evnevo.app.R.layout.activity_comment_list_more);
      layoutIdsByTag.put("layout/activity_container_0", com.evnevo.app.R.layout.activity_container);
      layoutIdsByTag.put("layout/activity_feedback_0", com.evnevo.app.R.layout.activity_feedback);
      layoutIdsByTag.put("layout/activity_file_0", com.evnevo.app.R.layout.activity_file);
      layoutIdsByTag.put("layout/activity_history_0", com.evnevo.app.R.layout.activity_history);
      layoutIdsByTag.put("layout/activity_login_0", com.evnevo.app.R.layout.activity_login);
      layoutIdsByTag.put("layout/activity_main_0", com.evnevo.app.R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_main_web_0", com.evnevo.app.R.layout.activity_main_web);
      layoutIdsByTag.put("layout/activity_message_list_0", com.evnevo.app.R.layout.activity_message_list);
      layoutIdsByTag.put("layout/activity_mine_booking_0", com.evnevo.app.R.layout.activity_mine_booking);
      layoutIdsByTag.put("layout/activity_my_profile_0", com.evnevo.app.R.layout.activity_my_profile);
      layoutIdsByTag.put("layout/activity_my_push_book_list_0", com.evnevo.app.R.layout.activity_my_push_book_list);
      layoutIdsByTag.put("layout/activity_news_detail_0", com.evnevo.app.R.layout.activity_news_detail);
      layoutIdsByTag.put("layout/activity_novel_read_0", com.evnevo.app.R.layout.activity_novel_read);
      layoutIdsByTag.put("layout/activity_pass_book_0", com.evnevo.app.R.layout.activity_pass_book);
      layoutIdsByTag.put("layout/activity_pure_reading_0", com.evnevo.app.R.layout.activity_pure_reading);
      layoutIdsByTag.put("layout/activity_push_book_0", com.evnevo.app.R.layout.activity_push_book);
      layoutIdsByTag.put("layout/activity_push_book2_0", com.evnevo.app.R.layout.activity_push_book2);
      layoutIdsByTag.put("layout/activity_read_setting_0", com.evnevo.app.R.layout.activity_read_setting);
      layoutIdsByTag.put("layout/activity_register_0", com.evnevo.app.R.layout.activity_register);
      layoutIdsByTag.put("layout/activity_report_0", com.evnevo.app.R.layout.activity_report);
      layoutIdsByTag.put("layout/activity_search_0", com.evnevo.app.R.layout.activity_search);
      layoutIdsByTag.put("layout/activity_search_home_0", com.evnevo.app.R.layout.activity_search_home);
      layoutIdsByTag.put("layout/activity_search_no_dialog_0", com.evnevo.app.R.layout.activity_search_no_dialog);
      layoutIdsByTag.put("layout/activity_send_book_comment_0", com.evnevo.app.R.layout.activity_send_book_comment);
      layoutIdsByTag.put("layout/activity_setting_0", com.evnevo.app.R.layout.activity_setting);
      layoutIdsByTag.put("layout/activity_setting_battery_0", com.evnevo.app.R.layout.activity_setting_battery);
      layoutIdsByTag.put("layout/activity_splash_0", com.evnevo.app.R.layout.activity_splash);
      layoutIdsByTag.put("layout/activity_splash_ad_0", com.evnevo.app.R.layout.activity_splash_ad);
      layoutIdsByTag.put("layout/activity_test_0", com.evnevo.app.R.layout.activity_test);
      layoutIdsByTag.put("layout/activity_top_pager_0", com.evnevo.app.R.layout.activity_top_pager);
      layoutIdsByTag.put("layout/activity_video_0", com.evnevo.app.R.layout.activity_video);
      // "layout/activity_web_view_0" maps to R.layout.activity_web_view, local id 50, which is
      // unrelated to the "layout/web_view_0" key near the end.
      layoutIdsByTag.put("layout/activity_web_view_0", com.evnevo.app.R.layout.activity_web_view);
      layoutIdsByTag.put("layout/activity_website_favorites_0", com.evnevo.app.R.layout.activity_website_favorites);
      layoutIdsByTag.put("layout/activity_website_history_0", com.evnevo.app.R.layout.activity_website_history);
      layoutIdsByTag.put("layout/activity_website_page_list_0", com.evnevo.app.R.layout.activity_website_page_list);
      layoutIdsByTag.put("layout/activity_webview_base_0", com.evnevo.app.R.layout.activity_webview_base);
      layoutIdsByTag.put("layout/activity_welcome_0", com.evnevo.app.R.layout.activity_welcome);
      layoutIdsByTag.put("layout/cus_title_bar_0", com.evnevo.app.R.layout.cus_title_bar);
      layoutIdsByTag.put("layout/dialog_book_comment_reply_menu_0", com.evnevo.app.R.layout.dialog_book_comment_reply_menu);
      layoutIdsByTag.put("layout/dialog_edit_menu_0", com.evnevo.app.R.layout.dialog_edit_menu);
      layoutIdsByTag.put("layout/dialog_inport_book_0", com.evnevo.app.R.layout.dialog_inport_book);
      layoutIdsByTag.put("layout/dialog_input_0", com.evnevo.app.R.layout.dialog_input);
      layoutIdsByTag.put("layout/dialog_photo_option_0", com.evnevo.app.R.layout.dialog_photo_option);
      layoutIdsByTag.put("layout/dialog_profile_change_0", com.evnevo.app.R.layout.dialog_profile_change);
      layoutIdsByTag.put("layout/dialog_report_menu_0", com.evnevo.app.R.layout.dialog_report_menu);
      layoutIdsByTag.put("layout/dialog_test_0", com.evnevo.app.R.layout.dialog_test);
      layoutIdsByTag.put("layout/fragment_account_0", com.evnevo.app.R.layout.fragment_account);
      layoutIdsByTag.put("layout/fragment_account_collection_list_0", com.evnevo.app.R.layout.fragment_account_collection_list);
      layoutIdsByTag.put("layout/fragment_account_home_0", com.evnevo.app.R.layout.fragment_account_home);
      layoutIdsByTag.put("layout/fragment_ask_book_answer_list_0", com.evnevo.app.R.layout.fragment_ask_book_answer_list);
      layoutIdsByTag.put("layout/fragment_ask_book_list_0", com.evnevo.app.R.layout.fragment_ask_book_list);
      layoutIdsByTag.put("layout/fragment_book_list_0", com.evnevo.app.R.layout.fragment_book_list);
      layoutIdsByTag.put("layout/fragment_book_pager_0", com.evnevo.app.R.layout.fragment_book_pager);
      layoutIdsByTag.put("layout/fragment_book_rank_list_0", com.evnevo.app.R.layout.fragment_book_rank_list);
      layoutIdsByTag.put("layout/fragment_comment_history_list_0", com.evnevo.app.R.layout.fragment_comment_history_list);
      layoutIdsByTag.put("layout/fragment_history_list_0", com.evnevo.app.R.layout.fragment_history_list);
      layoutIdsByTag.put("layout/fragment_home_0", com.evnevo.app.R.layout.fragment_home);
      layoutIdsByTag.put("layout/fragment_home_card_0", com.evnevo.app.R.layout.fragment_home_card);
      layoutIdsByTag.put("layout/fragment_home_china_0", com.evnevo.app.R.layout.fragment_home_china);
      layoutIdsByTag.put("layout/fragment_home_interest_0", com.evnevo.app.R.layout.fragment_home_interest);
      layoutIdsByTag.put("layout/fragment_home_list_0", com.evnevo.app.R.layout.fragment_home_list);
      layoutIdsByTag.put("layout/fragment_home_pager_0", com.evnevo.app.R.layout.fragment_home_pager);
      layoutIdsByTag.put("layout/fragment_pass_book_0", com.evnevo.app.R.layout.fragment_pass_book);
      layoutIdsByTag.put("layout/fragment_recommend_0", com.evnevo.app.R.layout.fragment_recommend);
      layoutIdsByTag.put("layout/fragment_recommend_list_0", com.evnevo.app.R.layout.fragment_recommend_list);
      layoutIdsByTag.put("layout/fragment_shelf_0", com.evnevo.app.R.layout.fragment_shelf);
      layoutIdsByTag.put("layout/fragment_shop_0", com.evnevo.app.R.layout.fragment_shop);
      layoutIdsByTag.put("layout/fragment_tab_4_0", com.evnevo.app.R.layout.fragment_tab_4);
      layoutIdsByTag.put("layout/fragment_top_list_0", com.evnevo.app.R.layout.fragment_top_list);
      layoutIdsByTag.put("layout/fragment_user_ask_book_list_0", com.evnevo.app.R.layout.fragment_user_ask_book_list);
      layoutIdsByTag.put("layout/fragment_user_recommend_list_0", com.evnevo.app.R.layout.fragment_user_recommend_list);
      layoutIdsByTag.put("layout/fragment_watch_user_list_0", com.evnevo.app.R.layout.fragment_watch_user_list);
      layoutIdsByTag.put("layout/item_ask_book_list_0", com.evnevo.app.R.layout.item_ask_book_list);
      layoutIdsByTag.put("layout/item_book_detail_recommend_book_0", com.evnevo.app.R.layout.item_book_detail_recommend_book);
      layoutIdsByTag.put("layout/item_book_grid_0", com.evnevo.app.R.layout.item_book_grid);
      layoutIdsByTag.put("layout/item_book_list_0", com.evnevo.app.R.layout.item_book_list);
      layoutIdsByTag.put("layout/item_book_rank_list_0", com.evnevo.app.R.layout.item_book_rank_list);
      layoutIdsByTag.put("layout/item_book_two_row_0", com.evnevo.app.R.layout.item_book_two_row);
      layoutIdsByTag.put("layout/item_file_0", com.evnevo.app.R.layout.item_file);
      layoutIdsByTag.put("layout/item_group_website_history_0", com.evnevo.app.R.layout.item_group_website_history);
      layoutIdsByTag.put("layout/item_home_image_0", com.evnevo.app.R.layout.item_home_image);
      layoutIdsByTag.put("layout/item_home_list_0", com.evnevo.app.R.layout.item_home_list);
      layoutIdsByTag.put("layout/item_home_list_type_1_0", com.evnevo.app.R.layout.item_home_list_type_1);
      layoutIdsByTag.put("layout/item_home_list_type_2_0", com.evnevo.app.R.layout.item_home_list_type_2);
      layoutIdsByTag.put("layout/item_home_list_type_3_0", com.evnevo.app.R.layout.item_home_list_type_3);
      layoutIdsByTag.put("layout/item_recommend_list_0", com.evnevo.app.R.layout.item_recommend_list);
      layoutIdsByTag.put("layout/item_report_0", com.evnevo.app.R.layout.item_report);
      layoutIdsByTag.put("layout/item_search_history_0", com.evnevo.app.R.layout.item_search_history);
      layoutIdsByTag.put("layout/item_shelf_list_0", com.evnevo.app.R.layout.item_shelf_list);
      layoutIdsByTag.put("layout/item_tag_0", com.evnevo.app.R.layout.item_tag);
      layoutIdsByTag.put("layout/item_top_list_0", com.evnevo.app.R.layout.item_top_list);
      layoutIdsByTag.put("layout/item_user_ask_book_list_0", com.evnevo.app.R.layout.item_user_ask_book_list);
      layoutIdsByTag.put("layout/item_view_user_0", com.evnevo.app.R.layout.item_view_user);
      layoutIdsByTag.put("layout/item_website_favorites_0", com.evnevo.app.R.layout.item_website_favorites);
      layoutIdsByTag.put("layout/item_website_folder_0", com.evnevo.app.R.layout.item_website_folder);
      layoutIdsByTag.put("layout/item_website_history_0", com.evnevo.app.R.layout.item_website_history);
      layoutIdsByTag.put("layout/item_welcome_0", com.evnevo.app.R.layout.item_welcome);
      layoutIdsByTag.put("layout/itemview_add_book_0", com.evnevo.app.R.layout.itemview_add_book);
      layoutIdsByTag.put("layout/itemview_ask_book_answer_history_0", com.evnevo.app.R.layout.itemview_ask_book_answer_history);
      layoutIdsByTag.put("layout/itemview_ask_book_comment_type1_0", com.evnevo.app.R.layout.itemview_ask_book_comment_type1);
      layoutIdsByTag.put("layout/itemview_ask_book_comment_type2_0", com.evnevo.app.R.layout.itemview_ask_book_comment_type2);
      layoutIdsByTag.put("layout/itemview_book_comment_0", com.evnevo.app.R.layout.itemview_book_comment);
      layoutIdsByTag.put("layout/itemview_book_comment_long_0", com.evnevo.app.R.layout.itemview_book_comment_long);
      layoutIdsByTag.put("layout/itemview_book_comment_mine_0", com.evnevo.app.R.layout.itemview_book_comment_mine);
      layoutIdsByTag.put("layout/itemview_book_comment_mine_header_0", com.evnevo.app.R.layout.itemview_book_comment_mine_header);
      layoutIdsByTag.put("layout/itemview_book_comment_reply_0", com.evnevo.app.R.layout.itemview_book_comment_reply);
      layoutIdsByTag.put("layout/itemview_book_grid_interest_0", com.evnevo.app.R.layout.itemview_book_grid_interest);
      layoutIdsByTag.put("layout/itemview_book_grid_simple_0", com.evnevo.app.R.layout.itemview_book_grid_simple);
      layoutIdsByTag.put("layout/itemview_book_long_comment_0", com.evnevo.app.R.layout.itemview_book_long_comment);
      layoutIdsByTag.put("layout/itemview_book_short_comment_reply_0", com.evnevo.app.R.layout.itemview_book_short_comment_reply);
      layoutIdsByTag.put("layout/itemview_book_source_0", com.evnevo.app.R.layout.itemview_book_source);
      layoutIdsByTag.put("layout/itemview_comment_0", com.evnevo.app.R.layout.itemview_comment);
      layoutIdsByTag.put("layout/itemview_comment_history_0", com.evnevo.app.R.layout.itemview_comment_history);
      layoutIdsByTag.put("layout/itemview_empty_0", com.evnevo.app.R.layout.itemview_empty);
      layoutIdsByTag.put("layout/itemview_home_banner_0", com.evnevo.app.R.layout.itemview_home_banner);
      layoutIdsByTag.put("layout/itemview_home_book_0", com.evnevo.app.R.layout.itemview_home_book);
      layoutIdsByTag.put("layout/itemview_home_card_0", com.evnevo.app.R.layout.itemview_home_card);
      layoutIdsByTag.put("layout/itemview_other_book_0", com.evnevo.app.R.layout.itemview_other_book);
      layoutIdsByTag.put("layout/itemview_search_book_0", com.evnevo.app.R.layout.itemview_search_book);
      layoutIdsByTag.put("layout/itemview_shop_people_0", com.evnevo.app.R.layout.itemview_shop_people);
      layoutIdsByTag.put("layout/itemview_shop_product_0", com.evnevo.app.R.layout.itemview_shop_product);
      layoutIdsByTag.put("layout/itemview_watch_user_0", com.evnevo.app.R.layout.itemview_watch_user);
      layoutIdsByTag.put("layout/layout_download_0", com.evnevo.app.R.layout.layout_download);
      layoutIdsByTag.put("layout/layout_setting_0", com.evnevo.app.R.layout.layout_setting);
      layoutIdsByTag.put("layout/me_read_his_list_0", com.evnevo.app.R.layout.me_read_his_list);
      layoutIdsByTag.put("layout/popwindow_layout1_0", com.evnevo.app.R.layout.popwindow_layout1);
      layoutIdsByTag.put("layout/popwindow_loading1_0", com.evnevo.app.R.layout.popwindow_loading1);
      layoutIdsByTag.put("layout/rlv_item_catalogue_0", com.evnevo.app.R.layout.rlv_item_catalogue);
      layoutIdsByTag.put("layout/view_ad_insert_0", com.evnevo.app.R.layout.view_ad_insert);
      layoutIdsByTag.put("layout/view_book_listen_0", com.evnevo.app.R.layout.view_book_listen);
      layoutIdsByTag.put("layout/view_dialog_0", com.evnevo.app.R.layout.view_dialog);
      layoutIdsByTag.put("layout/view_dialog2_0", com.evnevo.app.R.layout.view_dialog2);
      layoutIdsByTag.put("layout/view_dialog_add_website_0", com.evnevo.app.R.layout.view_dialog_add_website);
      layoutIdsByTag.put("layout/view_dialog_cache_0", com.evnevo.app.R.layout.view_dialog_cache);
      layoutIdsByTag.put("layout/view_dialog_choose_book_source_0", com.evnevo.app.R.layout.view_dialog_choose_book_source);
      layoutIdsByTag.put("layout/view_dialog_choose_folder_0", com.evnevo.app.R.layout.view_dialog_choose_folder);
      layoutIdsByTag.put("layout/view_dialog_input_0", com.evnevo.app.R.layout.view_dialog_input);
      layoutIdsByTag.put("layout/view_dialog_new_folder_0", com.evnevo.app.R.layout.view_dialog_new_folder);
      layoutIdsByTag.put("layout/view_dialog_note_0", com.evnevo.app.R.layout.view_dialog_note);
      layoutIdsByTag.put("layout/view_dialog_replace_0", com.evnevo.app.R.layout.view_dialog_replace);
      layoutIdsByTag.put("layout/view_dialog_splash_0", com.evnevo.app.R.layout.view_dialog_splash);
      layoutIdsByTag.put("layout/view_dialog_succeed_0", com.evnevo.app.R.layout.view_dialog_succeed);
      layoutIdsByTag.put("layout/view_dialog_white_0", com.evnevo.app.R.layout.view_dialog_white);
      layoutIdsByTag.put("layout/view_dialog_with_title_0", com.evnevo.app.R.layout.view_dialog_with_title);
      layoutIdsByTag.put("layout/view_header_account_0", com.evnevo.app.R.layout.view_header_account);
      layoutIdsByTag.put("layout/view_header_account_other_0", com.evnevo.app.R.layout.view_header_account_other);
      layoutIdsByTag.put("layout/view_header_book_comment_detail_0", com.evnevo.app.R.layout.view_header_book_comment_detail);
      layoutIdsByTag.put("layout/view_header_book_home_0", com.evnevo.app.R.layout.view_header_book_home);
      layoutIdsByTag.put("layout/view_header_book_short_comment_detail_0", com.evnevo.app.R.layout.view_header_book_short_comment_detail);
      layoutIdsByTag.put("layout/view_header_shop_menu_0", com.evnevo.app.R.layout.view_header_shop_menu);
      layoutIdsByTag.put("layout/view_loading_0", com.evnevo.app.R.layout.view_loading);
      layoutIdsByTag.put("layout/view_search_bar_0", com.evnevo.app.R.layout.view_search_bar);
      layoutIdsByTag.put("layout/view_title_bar_0", com.evnevo.app.R.layout.view_title_bar);
      layoutIdsByTag.put("layout/view_title_search_0", com.evnevo.app.R.layout.view_title_search);
      // "layout/web_view_0" maps to R.layout.web_view, local id 173, whose case is in the fourth
      // creator.
      layoutIdsByTag.put("layout/web_view_0", com.evnevo.app.R.layout.web_view);
      // Last entry. It is the counterpart of the last put into layoutIdsByResId (value 174) and of
      // the final case in createBindingForLayouts151To173, so a tag read from that layout's root
      // round-trips through getLayoutId and getDataBinder.
      layoutIdsByTag.put("layout/activity_web_login_0", com.evnevo.app.R.layout.activity_web_login);
    }
  }
}
