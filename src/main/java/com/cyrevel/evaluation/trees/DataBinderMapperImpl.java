/*
 * Turns a layout id plus an inflated root view into the matching ViewDataBinding subclass, and
 * answers the other lookups that the androidx data binding library asks a DataBinderMapper for.
 * getDataBinder first translates the layoutId through INTERNAL_LAYOUT_ID_LOOKUP into a dense
 * number from 1 to 84. It then checks the root view's tag string against the expected "layout/..."
 * or "layout-v23/..." name before building a binding, and hands numbers above 50 to
 * internalGetViewDataBinding1. getLayoutId goes the other way, from tag string to layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All three
 * tables are static, filled once in static initializers and only read afterwards, and
 * collectDependencies returns two further mappers.
 */
package com.cyrevel.evaluation.trees;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.databinding.ItemActiveDetailSubBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemActiveMainBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemActiveMainInDetailBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemAttachBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemClassListBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemClassListTitleBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemEvaBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemEvaClassDailyBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemEvaIconBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemEvaRecordDailyBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemEvaRecordPyBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemExchangeBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemExchangeMyOrderBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemExchangeOrderBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemExchangeOrderStudentBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemExchangeTeacherBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemExchangeTool1BindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemExchangeToolBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemFileManageListBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemGroupTitleBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemGrowupActiveAddAttachBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemGrowupActiveContentBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemGrowupActiveListBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemGrowupActiveListDescBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemGrowupActiveSubList1BindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemGrowupActiveSubList2BindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemGrowupActiveTitleBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageChatAudioBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageChatAudioRBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageChatFileBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageChatFileRBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageChatImageBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageChatImageRBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageChatIndexBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageChatIndexTeacherBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageChatTextBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageChatTextRBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageClassCalendarBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageClockListBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageContentSelectClassBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageContentStudentClockBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageContentStudentUnclockBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageContentStudentWorkUnBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageCorrectStudentWorkBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageCorrectTeacherContentBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageCreateClassBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageCreateSubjectSingleBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageCreateTypeBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageHcStatisticsClassTitleBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageHcStatisticsTitleBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageListBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageResultSingleOptionBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageScreemTypeNameBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageScreemTypeTimeBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageScreemTypeTitleBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSelectUser1BindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSelectUser2BindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSelectUserClassBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSingleOptionBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageStuHcInfoBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSubjectAttachBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSubjectAttachShowBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSubjectCityBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSubjectFillupBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSubjectLongfillupBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSubjectSingleBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSubjectTextShowBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemMessageSurveyAddOptionBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemOptionMenuBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemParCourseIndexBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemParManageChildBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemParScreemTypeTitleBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemParScreemTypeTitleBindingV23Impl;
import com.cyrevel.evaluation.trees.databinding.ItemParSingleOptionBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemParSingleOptionBindingV23Impl;
import com.cyrevel.evaluation.trees.databinding.ItemParSubjectSingleBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemParSubjectSingleBindingV23Impl;
import com.cyrevel.evaluation.trees.databinding.ItemParTagBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemParTaskIndexBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemParTeacherTaskInfoBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemPhotoCollectForTeacherBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemScanListBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemSelectTeacherClassListBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemStudentPingYuBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemStudentStudyBindingImpl;
import com.cyrevel.evaluation.trees.databinding.ItemTeacherExchangeOrderBindingImpl;
import com.cyrevel.evaluation.trees.databinding.LayoutItemUserInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables, so all instances behave the
 * same. The numbers declared below are the switch labels in both getDataBinder and
 * internalGetViewDataBinding1. Adding a layout therefore needs a new constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP and in InnerLayoutIdLookup, and a case in whichever method's range
 * covers the new number.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any result that is not above 0 as a layout it does not handle. The values
   * run without gaps in the alphabetical order of the layout names, which keeps them inside the
   * blocks that the (n - 1) / 50 test in getDataBinder splits them into.
   */
  private static final int LAYOUT_ITEMACTIVEDETAILSUB = 1;

  private static final int LAYOUT_ITEMACTIVEMAIN = 2;

  private static final int LAYOUT_ITEMACTIVEMAININDETAIL = 3;

  private static final int LAYOUT_ITEMATTACH = 4;

  private static final int LAYOUT_ITEMCLASSLIST = 5;

  private static final int LAYOUT_ITEMCLASSLISTTITLE = 6;

  private static final int LAYOUT_ITEMEVA = 7;

  private static final int LAYOUT_ITEMEVACLASSDAILY = 8;

  private static final int LAYOUT_ITEMEVAICON = 9;

  private static final int LAYOUT_ITEMEVARECORDDAILY = 10;

  private static final int LAYOUT_ITEMEVARECORDPY = 11;

  private static final int LAYOUT_ITEMEXCHANGE = 12;

  private static final int LAYOUT_ITEMEXCHANGEMYORDER = 13;

  private static final int LAYOUT_ITEMEXCHANGEORDER = 14;

  private static final int LAYOUT_ITEMEXCHANGEORDERSTUDENT = 15;

  private static final int LAYOUT_ITEMEXCHANGETEACHER = 16;

  private static final int LAYOUT_ITEMEXCHANGETOOL = 17;

  /**
   * Value 18, right after LAYOUT_ITEMEXCHANGETOOL at 17. The two are separate layouts with
   * separate binding classes, and their tags differ only by the "1" before "_0". A view tagged
   * "layout/item_exchange_tool_0" passed with the tool1 layout id is therefore rejected with an
   * exception rather than bound as the other type.
   */
  private static final int LAYOUT_ITEMEXCHANGETOOL1 = 18;

  /**
   * Value 19. Unlike its neighbours, this layout is matched only by a "layout-v23/" tag, both in
   * getDataBinder and in InnerLayoutIdLookup. A root view carrying a plain
   * "layout/item_file_manage_list_0" tag makes getDataBinder throw.
   */
  private static final int LAYOUT_ITEMFILEMANAGELIST = 19;

  /**
   * Value 20. The growup entries that follow, 21 to 27, sort after it because the numbering
   * follows the alphabetical order of the layout names.
   */
  private static final int LAYOUT_ITEMGROUPTITLE = 20;

  private static final int LAYOUT_ITEMGROWUPACTIVEADDATTACH = 21;

  private static final int LAYOUT_ITEMGROWUPACTIVECONTENT = 22;

  private static final int LAYOUT_ITEMGROWUPACTIVELIST = 23;

  private static final int LAYOUT_ITEMGROWUPACTIVELISTDESC = 24;

  private static final int LAYOUT_ITEMGROWUPACTIVESUBLIST1 = 25;

  private static final int LAYOUT_ITEMGROWUPACTIVESUBLIST2 = 26;

  private static final int LAYOUT_ITEMGROWUPACTIVETITLE = 27;

  /**
   * Value 28. The chat entries from here to 37 come in pairs, each plain layout followed by an
   * "_r" layout. Each member of a pair has its own binding class and its own tag, so the two sides
   * of a pair are not interchangeable.
   */
  private static final int LAYOUT_ITEMMESSAGECHATAUDIO = 28;

  private static final int LAYOUT_ITEMMESSAGECHATAUDIOR = 29;

  private static final int LAYOUT_ITEMMESSAGECHATFILE = 30;

  private static final int LAYOUT_ITEMMESSAGECHATFILER = 31;

  private static final int LAYOUT_ITEMMESSAGECHATIMAGE = 32;

  private static final int LAYOUT_ITEMMESSAGECHATIMAGER = 33;

  private static final int LAYOUT_ITEMMESSAGECHATINDEX = 34;

  private static final int LAYOUT_ITEMMESSAGECHATINDEXTEACHER = 35;

  private static final int LAYOUT_ITEMMESSAGECHATTEXT = 36;

  private static final int LAYOUT_ITEMMESSAGECHATTEXTR = 37;

  private static final int LAYOUT_ITEMMESSAGECLASSCALENDAR = 38;

  private static final int LAYOUT_ITEMMESSAGECLOCKLIST = 39;

  private static final int LAYOUT_ITEMMESSAGECONTENTSELECTCLASS = 40;

  private static final int LAYOUT_ITEMMESSAGECONTENTSTUDENTCLOCK = 41;

  private static final int LAYOUT_ITEMMESSAGECONTENTSTUDENTUNCLOCK = 42;

  private static final int LAYOUT_ITEMMESSAGECONTENTSTUDENTWORKUN = 43;

  private static final int LAYOUT_ITEMMESSAGECORRECTSTUDENTWORK = 44;

  private static final int LAYOUT_ITEMMESSAGECORRECTTEACHERCONTENT = 45;

  private static final int LAYOUT_ITEMMESSAGECREATECLASS = 46;

  private static final int LAYOUT_ITEMMESSAGECREATESUBJECTSINGLE = 47;

  private static final int LAYOUT_ITEMMESSAGECREATETYPE = 48;

  /**
   * Values 49 and 50 differ only by "class_" in the layout name. Each has its own tag and binding
   * class, so a view from one passed under the other's id throws.
   */
  private static final int LAYOUT_ITEMMESSAGEHCSTATISTICSCLASSTITLE = 49;

  /**
   * Value 50, the highest number handled by the switch inside getDataBinder itself. Everything
   * from 51 upward is resolved by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMMESSAGEHCSTATISTICSTITLE = 50;

  /**
   * Value 51, the first number handled by internalGetViewDataBinding1: (51 - 1) / 50 evaluates to
   * 1, the block that helper serves.
   */
  private static final int LAYOUT_ITEMMESSAGELIST = 51;

  private static final int LAYOUT_ITEMMESSAGERESULTSINGLEOPTION = 52;

  private static final int LAYOUT_ITEMMESSAGESCREEMTYPENAME = 53;

  private static final int LAYOUT_ITEMMESSAGESCREEMTYPETIME = 54;

  private static final int LAYOUT_ITEMMESSAGESCREEMTYPETITLE = 55;

  private static final int LAYOUT_ITEMMESSAGESELECTUSER1 = 56;

  private static final int LAYOUT_ITEMMESSAGESELECTUSER2 = 57;

  private static final int LAYOUT_ITEMMESSAGESELECTUSERCLASS = 58;

  private static final int LAYOUT_ITEMMESSAGESINGLEOPTION = 59;

  private static final int LAYOUT_ITEMMESSAGESTUHCINFO = 60;

  private static final int LAYOUT_ITEMMESSAGESUBJECTATTACH = 61;

  private static final int LAYOUT_ITEMMESSAGESUBJECTATTACHSHOW = 62;

  private static final int LAYOUT_ITEMMESSAGESUBJECTCITY = 63;

  private static final int LAYOUT_ITEMMESSAGESUBJECTFILLUP = 64;

  private static final int LAYOUT_ITEMMESSAGESUBJECTLONGFILLUP = 65;

  private static final int LAYOUT_ITEMMESSAGESUBJECTSINGLE = 66;

  private static final int LAYOUT_ITEMMESSAGESUBJECTTEXTSHOW = 67;

  private static final int LAYOUT_ITEMMESSAGESURVEYADDOPTION = 68;

  /**
   * Value 69, the only layout numbered between the "item_message_" group ending at 68 and the
   * "item_par_" group starting at 70.
   */
  private static final int LAYOUT_ITEMOPTIONMENU = 69;

  private static final int LAYOUT_ITEMPARCOURSEINDEX = 70;

  private static final int LAYOUT_ITEMPARMANAGECHILD = 71;

  /**
   * Value 72. This layout accepts two tags, "layout-v23/..." and "layout/...", and each builds a
   * different binding class. Both tags map to the same layout id in InnerLayoutIdLookup, so the
   * tag alone decides which class is used. The same holds for 73 and 74 below.
   */
  private static final int LAYOUT_ITEMPARSCREEMTYPETITLE = 72;

  private static final int LAYOUT_ITEMPARSINGLEOPTION = 73;

  private static final int LAYOUT_ITEMPARSUBJECTSINGLE = 74;

  private static final int LAYOUT_ITEMPARTAG = 75;

  private static final int LAYOUT_ITEMPARTASKINDEX = 76;

  private static final int LAYOUT_ITEMPARTEACHERTASKINFO = 77;

  private static final int LAYOUT_ITEMPHOTOCOLLECTFORTEACHER = 78;

  private static final int LAYOUT_ITEMSCANLIST = 79;

  private static final int LAYOUT_ITEMSELECTTEACHERCLASSLIST = 80;

  private static final int LAYOUT_ITEMSTUDENTPINGYU = 81;

  private static final int LAYOUT_ITEMSTUDENTSTUDY = 82;

  private static final int LAYOUT_ITEMTEACHEREXCHANGEORDER = 83;

  /**
   * Value 84, the last number. It equals the number of entries in INTERNAL_LAYOUT_ID_LOOKUP and is
   * the upper end of the 51-to-84 block.
   */
  private static final int LAYOUT_LAYOUTITEMUSERINFO = 84;

  /**
   * Keys are the layout ids passed into getDataBinder and values are the internal numbers 1 to 84.
   * The initial capacity of 84 equals the number of puts in the static block, so the array need
   * not grow while being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs one layout id with its internal number. A layout with two tag variants still
    // gets a single entry here, because the variant is told apart later by the tag, not by the id;
    // for example, the id for item_active_detail_sub maps to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_detail_sub, LAYOUT_ITEMACTIVEDETAILSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_main, LAYOUT_ITEMACTIVEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_main_in_detail, LAYOUT_ITEMACTIVEMAININDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attach, LAYOUT_ITEMATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_list, LAYOUT_ITEMCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_list_title, LAYOUT_ITEMCLASSLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eva, LAYOUT_ITEMEVA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eva_class_daily, LAYOUT_ITEMEVACLASSDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eva_icon, LAYOUT_ITEMEVAICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eva_record_daily, LAYOUT_ITEMEVARECORDDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eva_record_py, LAYOUT_ITEMEVARECORDPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange, LAYOUT_ITEMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_my_order, LAYOUT_ITEMEXCHANGEMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_order, LAYOUT_ITEMEXCHANGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_order_student, LAYOUT_ITEMEXCHANGEORDERSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_teacher, LAYOUT_ITEMEXCHANGETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_tool, LAYOUT_ITEMEXCHANGETOOL);
    // tool1 sorts after tool, giving 18 after 17. Both entries must stay distinct keys, or one
    // layout id would reach the other's case and always fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_tool1, LAYOUT_ITEMEXCHANGETOOL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_manage_list, LAYOUT_ITEMFILEMANAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_title, LAYOUT_ITEMGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growup_active_add_attach, LAYOUT_ITEMGROWUPACTIVEADDATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growup_active_content, LAYOUT_ITEMGROWUPACTIVECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growup_active_list, LAYOUT_ITEMGROWUPACTIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growup_active_list_desc, LAYOUT_ITEMGROWUPACTIVELISTDESC);
    // sub_list_1 and sub_list_2 map to 25 and 26. The digit is part of the layout name, and the
    // matching tags read "..._sub_list_1_0" and "..._sub_list_2_0", with the trailing "_0" after
    // the name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growup_active_sub_list_1, LAYOUT_ITEMGROWUPACTIVESUBLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growup_active_sub_list_2, LAYOUT_ITEMGROWUPACTIVESUBLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growup_active_title, LAYOUT_ITEMGROWUPACTIVETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_chat_audio, LAYOUT_ITEMMESSAGECHATAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_chat_audio_r, LAYOUT_ITEMMESSAGECHATAUDIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_chat_file, LAYOUT_ITEMMESSAGECHATFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_chat_file_r, LAYOUT_ITEMMESSAGECHATFILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_chat_image, LAYOUT_ITEMMESSAGECHATIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_chat_image_r, LAYOUT_ITEMMESSAGECHATIMAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_chat_index, LAYOUT_ITEMMESSAGECHATINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_chat_index_teacher, LAYOUT_ITEMMESSAGECHATINDEXTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_chat_text, LAYOUT_ITEMMESSAGECHATTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_chat_text_r, LAYOUT_ITEMMESSAGECHATTEXTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_class_calendar, LAYOUT_ITEMMESSAGECLASSCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_clock_list, LAYOUT_ITEMMESSAGECLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_content_select_class, LAYOUT_ITEMMESSAGECONTENTSELECTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_content_student_clock, LAYOUT_ITEMMESSAGECONTENTSTUDENTCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_content_student_unclock, LAYOUT_ITEMMESSAGECONTENTSTUDENTUNCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_content_student_work_un, LAYOUT_ITEMMESSAGECONTENTSTUDENTWORKUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_correct_student_work, LAYOUT_ITEMMESSAGECORRECTSTUDENTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_correct_teacher_content, LAYOUT_ITEMMESSAGECORRECTTEACHERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_create_class, LAYOUT_ITEMMESSAGECREATECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_create_subject_single, LAYOUT_ITEMMESSAGECREATESUBJECTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_create_type, LAYOUT_ITEMMESSAGECREATETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_hc_statistics_class_title, LAYOUT_ITEMMESSAGEHCSTATISTICSCLASSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_hc_statistics_title, LAYOUT_ITEMMESSAGEHCSTATISTICSTITLE);
    // The put for 51 is the first whose number is served by the second switch block. The table
    // itself is not split; only getDataBinder divides the numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_result_single_option, LAYOUT_ITEMMESSAGERESULTSINGLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_screem_type_name, LAYOUT_ITEMMESSAGESCREEMTYPENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_screem_type_time, LAYOUT_ITEMMESSAGESCREEMTYPETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_screem_type_title, LAYOUT_ITEMMESSAGESCREEMTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_select_user_1, LAYOUT_ITEMMESSAGESELECTUSER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_select_user_2, LAYOUT_ITEMMESSAGESELECTUSER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_select_user_class, LAYOUT_ITEMMESSAGESELECTUSERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_single_option, LAYOUT_ITEMMESSAGESINGLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_stu_hc_info, LAYOUT_ITEMMESSAGESTUHCINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_subject_attach, LAYOUT_ITEMMESSAGESUBJECTATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_subject_attach_show, LAYOUT_ITEMMESSAGESUBJECTATTACHSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_subject_city, LAYOUT_ITEMMESSAGESUBJECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_subject_fillup, LAYOUT_ITEMMESSAGESUBJECTFILLUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_subject_longfillup, LAYOUT_ITEMMESSAGESUBJECTLONGFILLUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_subject_single, LAYOUT_ITEMMESSAGESUBJECTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_subject_text_show, LAYOUT_ITEMMESSAGESUBJECTTEXTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_survey_add_option, LAYOUT_ITEMMESSAGESURVEYADDOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_menu, LAYOUT_ITEMOPTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_par_course_index, LAYOUT_ITEMPARCOURSEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_par_manage_child, LAYOUT_ITEMPARMANAGECHILD);
    // The three layouts at 72, 73 and 74 have two tags each but one entry here, so the lookup
    // returns the same internal number whichever folder variant was inflated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_par_screem_type_title, LAYOUT_ITEMPARSCREEMTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_par_single_option, LAYOUT_ITEMPARSINGLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_par_subject_single, LAYOUT_ITEMPARSUBJECTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_par_tag, LAYOUT_ITEMPARTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_par_task_index, LAYOUT_ITEMPARTASKINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_par_teacher_task_info, LAYOUT_ITEMPARTEACHERTASKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_collect_for_teacher, LAYOUT_ITEMPHOTOCOLLECTFORTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_list, LAYOUT_ITEMSCANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_teacher_class_list, LAYOUT_ITEMSELECTTEACHERCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_ping_yu, LAYOUT_ITEMSTUDENTPINGYU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_study, LAYOUT_ITEMSTUDENTSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_exchange_order, LAYOUT_ITEMTEACHEREXCHANGEORDER);
    // The last put, 84; after this block the table is only read, never modified.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_user_info, LAYOUT_LAYOUTITEMUSERINFO);
  }

  /**
   * Resolves the binding for a single root view. If the layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, the lookup yields 0 and the method returns null without touching
   * the view. For a known id the view must carry a tag equal to one of the strings listed for that
   * layout. A missing tag throws RuntimeException and a non-matching tag throws
   * IllegalArgumentException, so the method returns a new binding, returns null, or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: passing the layout id of item_eva gives 7; passing an id that was never put
    // gives the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero, meaning an unknown id, skips all tag checks, so a view that belongs to another mapper
    // and has no tag at all does not cause an exception here.
    if(localizedLayoutId > 0) {
      // The tag is read only from the root view passed in, and is held as an Object. A tag that is
      // not a String never equals any literal and ends in the IllegalArgumentException of its
      // case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected once here, so every case below can compare it and include it in
        // its message without further checks.
        throw new RuntimeException("view must have a tag");
      }
      // Each case body either returns a new binding or throws, so no case falls through to the
      // next. Only numbers 51 to 84 leave this switch normally.
      switch(localizedLayoutId) {
        // Every case follows this shape. Tag "layout/item_active_detail_sub_0" gives
        // ItemActiveDetailSubBindingImpl built from the component and the view, and any other tag,
        // including one belonging to another layout, throws with the received tag in the message.
        case  LAYOUT_ITEMACTIVEDETAILSUB: {
          if ("layout/item_active_detail_sub_0".equals(tag)) {
            return new ItemActiveDetailSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_detail_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVEMAIN: {
          if ("layout/item_active_main_0".equals(tag)) {
            return new ItemActiveMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVEMAININDETAIL: {
          if ("layout/item_active_main_in_detail_0".equals(tag)) {
            return new ItemActiveMainInDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_main_in_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACH: {
          if ("layout/item_attach_0".equals(tag)) {
            return new ItemAttachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attach is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSLIST: {
          if ("layout/item_class_list_0".equals(tag)) {
            return new ItemClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSLISTTITLE: {
          if ("layout/item_class_list_title_0".equals(tag)) {
            return new ItemClassListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_list_title is invalid. Received: " + tag);
        }
        // Value 7. A view inflated from item_eva_icon but passed with the item_eva id carries
        // "layout/item_eva_icon_0" and is rejected, because each case compares the whole tag
        // string, not a prefix.
        case  LAYOUT_ITEMEVA: {
          if ("layout/item_eva_0".equals(tag)) {
            return new ItemEvaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eva is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVACLASSDAILY: {
          if ("layout/item_eva_class_daily_0".equals(tag)) {
            return new ItemEvaClassDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eva_class_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVAICON: {
          if ("layout/item_eva_icon_0".equals(tag)) {
            return new ItemEvaIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eva_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVARECORDDAILY: {
          if ("layout/item_eva_record_daily_0".equals(tag)) {
            return new ItemEvaRecordDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eva_record_daily is invalid. Received: " + tag);
        }
        // Value 11. The tag includes "_py", so a view inflated from item_eva_record_daily fails
        // here even though both names start with "item_eva_record_".
        case  LAYOUT_ITEMEVARECORDPY: {
          if ("layout/item_eva_record_py_0".equals(tag)) {
            return new ItemEvaRecordPyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eva_record_py is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGE: {
          if ("layout/item_exchange_0".equals(tag)) {
            return new ItemExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGEMYORDER: {
          if ("layout/item_exchange_my_order_0".equals(tag)) {
            return new ItemExchangeMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGEORDER: {
          if ("layout/item_exchange_order_0".equals(tag)) {
            return new ItemExchangeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGEORDERSTUDENT: {
          if ("layout/item_exchange_order_student_0".equals(tag)) {
            return new ItemExchangeOrderStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_order_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGETEACHER: {
          if ("layout/item_exchange_teacher_0".equals(tag)) {
            return new ItemExchangeTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGETOOL: {
          if ("layout/item_exchange_tool_0".equals(tag)) {
            return new ItemExchangeToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGETOOL1: {
          if ("layout/item_exchange_tool1_0".equals(tag)) {
            return new ItemExchangeTool1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_tool1 is invalid. Received: " + tag);
        }
        // Value 19. This case has no "layout/" branch, so only the v23 folder tag is accepted.
        case  LAYOUT_ITEMFILEMANAGELIST: {
          if ("layout-v23/item_file_manage_list_0".equals(tag)) {
            return new ItemFileManageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_manage_list is invalid. Received: " + tag);
        }
        // Value 20, handled like every single-variant case: exactly one tag string and one binding
        // class.
        case  LAYOUT_ITEMGROUPTITLE: {
          if ("layout/item_group_title_0".equals(tag)) {
            return new ItemGroupTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROWUPACTIVEADDATTACH: {
          if ("layout/item_growup_active_add_attach_0".equals(tag)) {
            return new ItemGrowupActiveAddAttachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_growup_active_add_attach is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROWUPACTIVECONTENT: {
          if ("layout/item_growup_active_content_0".equals(tag)) {
            return new ItemGrowupActiveContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_growup_active_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROWUPACTIVELIST: {
          if ("layout/item_growup_active_list_0".equals(tag)) {
            return new ItemGrowupActiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_growup_active_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROWUPACTIVELISTDESC: {
          if ("layout/item_growup_active_list_desc_0".equals(tag)) {
            return new ItemGrowupActiveListDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_growup_active_list_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROWUPACTIVESUBLIST1: {
          if ("layout/item_growup_active_sub_list_1_0".equals(tag)) {
            return new ItemGrowupActiveSubList1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_growup_active_sub_list_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROWUPACTIVESUBLIST2: {
          if ("layout/item_growup_active_sub_list_2_0".equals(tag)) {
            return new ItemGrowupActiveSubList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_growup_active_sub_list_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROWUPACTIVETITLE: {
          if ("layout/item_growup_active_title_0".equals(tag)) {
            return new ItemGrowupActiveTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_growup_active_title is invalid. Received: " + tag);
        }
        // Audio, file, image and text chat items each come as a plain and an "_r" layout. These
        // cases differ only in the tag suffix and the class name, so each pairing of tag and class
        // must stay one-to-one.
        case  LAYOUT_ITEMMESSAGECHATAUDIO: {
          if ("layout/item_message_chat_audio_0".equals(tag)) {
            return new ItemMessageChatAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_chat_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECHATAUDIOR: {
          if ("layout/item_message_chat_audio_r_0".equals(tag)) {
            return new ItemMessageChatAudioRBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_chat_audio_r is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECHATFILE: {
          if ("layout/item_message_chat_file_0".equals(tag)) {
            return new ItemMessageChatFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_chat_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECHATFILER: {
          if ("layout/item_message_chat_file_r_0".equals(tag)) {
            return new ItemMessageChatFileRBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_chat_file_r is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECHATIMAGE: {
          if ("layout/item_message_chat_image_0".equals(tag)) {
            return new ItemMessageChatImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_chat_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECHATIMAGER: {
          if ("layout/item_message_chat_image_r_0".equals(tag)) {
            return new ItemMessageChatImageRBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_chat_image_r is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECHATINDEX: {
          if ("layout/item_message_chat_index_0".equals(tag)) {
            return new ItemMessageChatIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_chat_index is invalid. Received: " + tag);
        }
        // The teacher variant of the chat index has its own number, 35, and its own class. Because
        // matching uses the full tag, passing the id of item_message_chat_index with a
        // teacher-layout view throws.
        case  LAYOUT_ITEMMESSAGECHATINDEXTEACHER: {
          if ("layout/item_message_chat_index_teacher_0".equals(tag)) {
            return new ItemMessageChatIndexTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_chat_index_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECHATTEXT: {
          if ("layout/item_message_chat_text_0".equals(tag)) {
            return new ItemMessageChatTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_chat_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECHATTEXTR: {
          if ("layout/item_message_chat_text_r_0".equals(tag)) {
            return new ItemMessageChatTextRBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_chat_text_r is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECLASSCALENDAR: {
          if ("layout/item_message_class_calendar_0".equals(tag)) {
            return new ItemMessageClassCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_class_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECLOCKLIST: {
          if ("layout/item_message_clock_list_0".equals(tag)) {
            return new ItemMessageClockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_clock_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECONTENTSELECTCLASS: {
          if ("layout/item_message_content_select_class_0".equals(tag)) {
            return new ItemMessageContentSelectClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_content_select_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECONTENTSTUDENTCLOCK: {
          if ("layout/item_message_content_student_clock_0".equals(tag)) {
            return new ItemMessageContentStudentClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_content_student_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECONTENTSTUDENTUNCLOCK: {
          if ("layout/item_message_content_student_unclock_0".equals(tag)) {
            return new ItemMessageContentStudentUnclockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_content_student_unclock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECONTENTSTUDENTWORKUN: {
          if ("layout/item_message_content_student_work_un_0".equals(tag)) {
            return new ItemMessageContentStudentWorkUnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_content_student_work_un is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECORRECTSTUDENTWORK: {
          if ("layout/item_message_correct_student_work_0".equals(tag)) {
            return new ItemMessageCorrectStudentWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_correct_student_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECORRECTTEACHERCONTENT: {
          if ("layout/item_message_correct_teacher_content_0".equals(tag)) {
            return new ItemMessageCorrectTeacherContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_correct_teacher_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECREATECLASS: {
          if ("layout/item_message_create_class_0".equals(tag)) {
            return new ItemMessageCreateClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_create_class is invalid. Received: " + tag);
        }
        // Value 47. item_message_subject_single (66, second block) and item_par_subject_single
        // (74, two variants) also contain "subject_single". Each of the three has its own tag and
        // class.
        case  LAYOUT_ITEMMESSAGECREATESUBJECTSINGLE: {
          if ("layout/item_message_create_subject_single_0".equals(tag)) {
            return new ItemMessageCreateSubjectSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_create_subject_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECREATETYPE: {
          if ("layout/item_message_create_type_0".equals(tag)) {
            return new ItemMessageCreateTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_create_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEHCSTATISTICSCLASSTITLE: {
          if ("layout/item_message_hc_statistics_class_title_0".equals(tag)) {
            return new ItemMessageHcStatisticsClassTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_hc_statistics_class_title is invalid. Received: " + tag);
        }
        // Case 50, the last one in this switch. Higher numbers match no case and continue below.
        case  LAYOUT_ITEMMESSAGEHCSTATISTICSTITLE: {
          if ("layout/item_message_hc_statistics_title_0".equals(tag)) {
            return new ItemMessageHcStatisticsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_hc_statistics_title is invalid. Received: " + tag);
        }
      }
      // Layout ids 51 to 100 are resolved by the second lookup method
      if ((localizedLayoutId - 1) / 50 == 1) {
        // Reached only by numbers 51 to 84, because every case from 1 to 50 above has already
        // returned or thrown. Integer division groups the numbers in fifties: for 51, (51 - 1) /
        // 50 = 1, and for 84, 83 / 50 = 1.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, in which case the view and its tag
    // are never examined.
    return null;
  }

  /**
   * Second half of the single-view lookup, covering internal numbers 51 to 84. It expects the
   * caller to have already rejected a null tag, since it compares the tag straight away and puts
   * it into messages. Called with any other number it matches no case and returns null.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // As in getDataBinder, every case returns or throws, so exactly one branch runs for a matching
    // number.
    switch(internalId) {
      // Number 51, the first of this block.
      case  LAYOUT_ITEMMESSAGELIST: {
        if ("layout/item_message_list_0".equals(tag)) {
          return new ItemMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGERESULTSINGLEOPTION: {
        if ("layout/item_message_result_single_option_0".equals(tag)) {
          return new ItemMessageResultSingleOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_result_single_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESCREEMTYPENAME: {
        if ("layout/item_message_screem_type_name_0".equals(tag)) {
          return new ItemMessageScreemTypeNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_screem_type_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESCREEMTYPETIME: {
        if ("layout/item_message_screem_type_time_0".equals(tag)) {
          return new ItemMessageScreemTypeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_screem_type_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESCREEMTYPETITLE: {
        if ("layout/item_message_screem_type_title_0".equals(tag)) {
          return new ItemMessageScreemTypeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_screem_type_title is invalid. Received: " + tag);
      }
      // Numbers 56 and 57 belong to item_message_select_user_1 and _2. The digit sits before the
      // "_0" suffix in the tag, giving "..._user_1_0" and "..._user_2_0".
      case  LAYOUT_ITEMMESSAGESELECTUSER1: {
        if ("layout/item_message_select_user_1_0".equals(tag)) {
          return new ItemMessageSelectUser1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_select_user_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESELECTUSER2: {
        if ("layout/item_message_select_user_2_0".equals(tag)) {
          return new ItemMessageSelectUser2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_select_user_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESELECTUSERCLASS: {
        if ("layout/item_message_select_user_class_0".equals(tag)) {
          return new ItemMessageSelectUserClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_select_user_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESINGLEOPTION: {
        if ("layout/item_message_single_option_0".equals(tag)) {
          return new ItemMessageSingleOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_single_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESTUHCINFO: {
        if ("layout/item_message_stu_hc_info_0".equals(tag)) {
          return new ItemMessageStuHcInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_stu_hc_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESUBJECTATTACH: {
        if ("layout/item_message_subject_attach_0".equals(tag)) {
          return new ItemMessageSubjectAttachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_subject_attach is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESUBJECTATTACHSHOW: {
        if ("layout/item_message_subject_attach_show_0".equals(tag)) {
          return new ItemMessageSubjectAttachShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_subject_attach_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESUBJECTCITY: {
        if ("layout/item_message_subject_city_0".equals(tag)) {
          return new ItemMessageSubjectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_subject_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESUBJECTFILLUP: {
        if ("layout/item_message_subject_fillup_0".equals(tag)) {
          return new ItemMessageSubjectFillupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_subject_fillup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESUBJECTLONGFILLUP: {
        if ("layout/item_message_subject_longfillup_0".equals(tag)) {
          return new ItemMessageSubjectLongfillupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_subject_longfillup is invalid. Received: " + tag);
      }
      // Number 66. This single-variant case stands in contrast to case 74, which accepts two tags.
      case  LAYOUT_ITEMMESSAGESUBJECTSINGLE: {
        if ("layout/item_message_subject_single_0".equals(tag)) {
          return new ItemMessageSubjectSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_subject_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESUBJECTTEXTSHOW: {
        if ("layout/item_message_subject_text_show_0".equals(tag)) {
          return new ItemMessageSubjectTextShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_subject_text_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESURVEYADDOPTION: {
        if ("layout/item_message_survey_add_option_0".equals(tag)) {
          return new ItemMessageSurveyAddOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_survey_add_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONMENU: {
        if ("layout/item_option_menu_0".equals(tag)) {
          return new ItemOptionMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARCOURSEINDEX: {
        if ("layout/item_par_course_index_0".equals(tag)) {
          return new ItemParCourseIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_par_course_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARMANAGECHILD: {
        if ("layout/item_par_manage_child_0".equals(tag)) {
          return new ItemParManageChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_par_manage_child is invalid. Received: " + tag);
      }
      // Two tags are tried in turn: the v23 tag yields ItemParScreemTypeTitleBindingV23Impl and
      // the plain tag yields ItemParScreemTypeTitleBindingImpl. The strings differ in their folder
      // prefix, so at most one can match, and the order of the checks does not change the result.
      case  LAYOUT_ITEMPARSCREEMTYPETITLE: {
        if ("layout-v23/item_par_screem_type_title_0".equals(tag)) {
          return new ItemParScreemTypeTitleBindingV23Impl(component, view);
        }
        if ("layout/item_par_screem_type_title_0".equals(tag)) {
          return new ItemParScreemTypeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_par_screem_type_title is invalid. Received: " + tag);
      }
      // Same two-variant shape as case 72: the tag decides between the V23 class and the plain
      // class.
      case  LAYOUT_ITEMPARSINGLEOPTION: {
        if ("layout-v23/item_par_single_option_0".equals(tag)) {
          return new ItemParSingleOptionBindingV23Impl(component, view);
        }
        if ("layout/item_par_single_option_0".equals(tag)) {
          return new ItemParSingleOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_par_single_option is invalid. Received: " + tag);
      }
      // Here the plain tag is checked before the v23 tag, the reverse of cases 72 and 73. The two
      // strings never match the same tag, so either order gives the same binding.
      case  LAYOUT_ITEMPARSUBJECTSINGLE: {
        if ("layout/item_par_subject_single_0".equals(tag)) {
          return new ItemParSubjectSingleBindingImpl(component, view);
        }
        if ("layout-v23/item_par_subject_single_0".equals(tag)) {
          return new ItemParSubjectSingleBindingV23Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_par_subject_single is invalid. Received: " + tag);
      }
      // Number 75, back to a single accepted tag after the three two-variant cases.
      case  LAYOUT_ITEMPARTAG: {
        if ("layout/item_par_tag_0".equals(tag)) {
          return new ItemParTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_par_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTASKINDEX: {
        if ("layout/item_par_task_index_0".equals(tag)) {
          return new ItemParTaskIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_par_task_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTEACHERTASKINFO: {
        if ("layout/item_par_teacher_task_info_0".equals(tag)) {
          return new ItemParTeacherTaskInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_par_teacher_task_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOCOLLECTFORTEACHER: {
        if ("layout/item_photo_collect_for_teacher_0".equals(tag)) {
          return new ItemPhotoCollectForTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_collect_for_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANLIST: {
        if ("layout/item_scan_list_0".equals(tag)) {
          return new ItemScanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTTEACHERCLASSLIST: {
        if ("layout/item_select_teacher_class_list_0".equals(tag)) {
          return new ItemSelectTeacherClassListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_teacher_class_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDENTPINGYU: {
        if ("layout/item_student_ping_yu_0".equals(tag)) {
          return new ItemStudentPingYuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_student_ping_yu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDENTSTUDY: {
        if ("layout/item_student_study_0".equals(tag)) {
          return new ItemStudentStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_student_study is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEACHEREXCHANGEORDER: {
        if ("layout/item_teacher_exchange_order_0".equals(tag)) {
          return new ItemTeacherExchangeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teacher_exchange_order is invalid. Received: " + tag);
      }
      // Number 84, the last case. Its layout name itself begins with "layout_", so its tag reads
      // "layout/layout_item_user_info_0": the folder prefix followed by the name.
      case  LAYOUT_LAYOUTITEMUSERINFO: {
        if ("layout/layout_item_user_info_0".equals(tag)) {
          return new LayoutItemUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_user_info is invalid. Received: " + tag);
      }
    }
    // Only reached when internalId has no case, which does not happen for the 51-to-84 numbers
    // that getDataBinder passes in.
    return null;
  }

  /**
   * Overload taking an array of root views. A null or empty array returns null before any lookup,
   * and an id not in INTERNAL_LAYOUT_ID_LOOKUP also returns null. For a known id the first view
   * must have a tag, or a RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty-array guard comes before views[0] is read, so an empty array cannot cause an index
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an unrecognised id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout number has a case here, so every call that gets this far leaves the switch and
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Converts a tag string such as "layout/item_eva_0" into the layout id recorded for it in
   * InnerLayoutIdLookup. A null tag and an unrecorded tag both give 0, so callers cannot tell
   * those two cases apart from the return value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer, so
    // the map is filled on the first call rather than when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException. Worked example: "layout-v23/item_par_single_option_0" and
    // "layout/item_par_single_option_0" both return the same id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric variable id to its name through InnerBrLookup. Ids 0 to 10 are recorded, so 5
   * gives "itemBean" and 0 gives "_all". Any other id, including a negative one, gets null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, with no default, so callers must handle null.
    return tmpVal;
  }

  /**
   * Lists two further mappers: the base-adapters mapper from androidx.databinding.library and a
   * second mapper from another package. A new list is built on every call, and each call creates
   * fresh mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the name table. As a static nested class its initializer runs on the first read of
   * sKeys, which only convertBrIdToString performs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 11 for the eleven keys 0 to 10 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Key 0 is "_all", set apart from the named entries 1 to 10, which follow in alphabetical
      // order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "check");
      sKeys.put(2, "faceTime");
      sKeys.put(3, "faceUrl");
      sKeys.put(4, "isPraise");
      sKeys.put(5, "itemBean");
      sKeys.put(6, "lookNum");
      sKeys.put(7, "replyNumStr");
      sKeys.put(8, "replyTimeAndPraise");
      sKeys.put(9, "score");
      // Key 10 is the last. The keys have no gap, so every id from 0 to 10 resolves to a name.
      sKeys.put(10, "userBean");
    }
  }

  /**
   * Holder for the tag-to-layout-id map, read only by getLayoutId. Like InnerBrLookup, it is
   * filled on the first use of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 87 keys in total: one per layout for 84 layouts, plus a second tag for each of the three
     * layouts numbered 72, 73 and 74. item_file_manage_list has only its v23 tag, so it still
     * counts once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

    static {
      // Each key is the folder prefix, the layout name and the suffix "_0". These strings must
      // match the literals compared in getDataBinder and internalGetViewDataBinding1. Otherwise
      // getLayoutId would return an id whose binding case then rejects the same tag.
      sKeys.put("layout/item_active_detail_sub_0", R.layout.item_active_detail_sub);
      sKeys.put("layout/item_active_main_0", R.layout.item_active_main);
      sKeys.put("layout/item_active_main_in_detail_0", R.layout.item_active_main_in_detail);
      sKeys.put("layout/item_attach_0", R.layout.item_attach);
      sKeys.put("layout/item_class_list_0", R.layout.item_class_list);
      sKeys.put("layout/item_class_list_title_0", R.layout.item_class_list_title);
      sKeys.put("layout/item_eva_0", R.layout.item_eva);
      sKeys.put("layout/item_eva_class_daily_0", R.layout.item_eva_class_daily);
      sKeys.put("layout/item_eva_icon_0", R.layout.item_eva_icon);
      sKeys.put("layout/item_eva_record_daily_0", R.layout.item_eva_record_daily);
      sKeys.put("layout/item_eva_record_py_0", R.layout.item_eva_record_py);
      sKeys.put("layout/item_exchange_0", R.layout.item_exchange);
      sKeys.put("layout/item_exchange_my_order_0", R.layout.item_exchange_my_order);
      sKeys.put("layout/item_exchange_order_0", R.layout.item_exchange_order);
      sKeys.put("layout/item_exchange_order_student_0", R.layout.item_exchange_order_student);
      sKeys.put("layout/item_exchange_teacher_0", R.layout.item_exchange_teacher);
      sKeys.put("layout/item_exchange_tool_0", R.layout.item_exchange_tool);
      sKeys.put("layout/item_exchange_tool1_0", R.layout.item_exchange_tool1);
      // Only the v23 key exists for this layout, mirroring the single v23 check in its
      // getDataBinder case, so getLayoutId returns 0 for "layout/item_file_manage_list_0".
      sKeys.put("layout-v23/item_file_manage_list_0", R.layout.item_file_manage_list);
      sKeys.put("layout/item_group_title_0", R.layout.item_group_title);
      sKeys.put("layout/item_growup_active_add_attach_0", R.layout.item_growup_active_add_attach);
      sKeys.put("layout/item_growup_active_content_0", R.layout.item_growup_active_content);
      sKeys.put("layout/item_growup_active_list_0", R.layout.item_growup_active_list);
      sKeys.put("layout/item_growup_active_list_desc_0", R.layout.item_growup_active_list_desc);
      sKeys.put("layout/item_growup_active_sub_list_1_0", R.layout.item_growup_active_sub_list_1);
      sKeys.put("layout/item_growup_active_sub_list_2_0", R.layout.item_growup_active_sub_list_2);
      sKeys.put("layout/item_growup_active_title_0", R.layout.item_growup_active_title);
      sKeys.put("layout/item_message_chat_audio_0", R.layout.item_message_chat_audio);
      sKeys.put("layout/item_message_chat_audio_r_0", R.layout.item_message_chat_audio_r);
      sKeys.put("layout/item_message_chat_file_0", R.layout.item_message_chat_file);
      sKeys.put("layout/item_message_chat_file_r_0", R.layout.item_message_chat_file_r);
      sKeys.put("layout/item_message_chat_image_0", R.layout.item_message_chat_image);
      sKeys.put("layout/item_message_chat_image_r_0", R.layout.item_message_chat_image_r);
      sKeys.put("layout/item_message_chat_index_0", R.layout.item_message_chat_index);
      sKeys.put("layout/item_message_chat_index_teacher_0", R.layout.item_message_chat_index_teacher);
      sKeys.put("layout/item_message_chat_text_0", R.layout.item_message_chat_text);
      sKeys.put("layout/item_message_chat_text_r_0", R.layout.item_message_chat_text_r);
      sKeys.put("layout/item_message_class_calendar_0", R.layout.item_message_class_calendar);
      sKeys.put("layout/item_message_clock_list_0", R.layout.item_message_clock_list);
      sKeys.put("layout/item_message_content_select_class_0", R.layout.item_message_content_select_class);
      sKeys.put("layout/item_message_content_student_clock_0", R.layout.item_message_content_student_clock);
      sKeys.put("layout/item_message_content_student_unclock_0", R.layout.item_message_content_student_unclock);
      sKeys.put("layout/item_message_content_student_work_un_0", R.layout.item_message_content_student_work_un);
      sKeys.put("layout/item_message_correct_student_work_0", R.layout.item_message_correct_student_work);
      sKeys.put("layout/item_message_correct_teacher_content_0", R.layout.item_message_correct_teacher_content);
      sKeys.put("layout/item_message_create_class_0", R.layout.item_message_create_class);
      sKeys.put("layout/item_message_create_subject_single_0", R.layout.item_message_create_subject_single);
      sKeys.put("layout/item_message_create_type_0", R.layout.item_message_create_type);
      sKeys.put("layout/item_message_hc_statistics_class_title_0", R.layout.item_message_hc_statistics_class_title);
      sKeys.put("layout/item_message_hc_statistics_title_0", R.layout.item_message_hc_statistics_title);
      // Key for the layout numbered 51. The map has no split, since getLayoutId returns the layout
      // id, not the internal number.
      sKeys.put("layout/item_message_list_0", R.layout.item_message_list);
      sKeys.put("layout/item_message_result_single_option_0", R.layout.item_message_result_single_option);
      sKeys.put("layout/item_message_screem_type_name_0", R.layout.item_message_screem_type_name);
      sKeys.put("layout/item_message_screem_type_time_0", R.layout.item_message_screem_type_time);
      sKeys.put("layout/item_message_screem_type_title_0", R.layout.item_message_screem_type_title);
      sKeys.put("layout/item_message_select_user_1_0", R.layout.item_message_select_user_1);
      sKeys.put("layout/item_message_select_user_2_0", R.layout.item_message_select_user_2);
      sKeys.put("layout/item_message_select_user_class_0", R.layout.item_message_select_user_class);
      sKeys.put("layout/item_message_single_option_0", R.layout.item_message_single_option);
      sKeys.put("layout/item_message_stu_hc_info_0", R.layout.item_message_stu_hc_info);
      sKeys.put("layout/item_message_subject_attach_0", R.layout.item_message_subject_attach);
      sKeys.put("layout/item_message_subject_attach_show_0", R.layout.item_message_subject_attach_show);
      sKeys.put("layout/item_message_subject_city_0", R.layout.item_message_subject_city);
      sKeys.put("layout/item_message_subject_fillup_0", R.layout.item_message_subject_fillup);
      sKeys.put("layout/item_message_subject_longfillup_0", R.layout.item_message_subject_longfillup);
      sKeys.put("layout/item_message_subject_single_0", R.layout.item_message_subject_single);
      sKeys.put("layout/item_message_subject_text_show_0", R.layout.item_message_subject_text_show);
      sKeys.put("layout/item_message_survey_add_option_0", R.layout.item_message_survey_add_option);
      sKeys.put("layout/item_option_menu_0", R.layout.item_option_menu);
      sKeys.put("layout/item_par_course_index_0", R.layout.item_par_course_index);
      sKeys.put("layout/item_par_manage_child_0", R.layout.item_par_manage_child);
      // These two keys resolve to the same layout id. getDataBinder later reads the tag again to
      // choose between the V23 and plain binding classes for that id.
      sKeys.put("layout-v23/item_par_screem_type_title_0", R.layout.item_par_screem_type_title);
      sKeys.put("layout/item_par_screem_type_title_0", R.layout.item_par_screem_type_title);
      sKeys.put("layout-v23/item_par_single_option_0", R.layout.item_par_single_option);
      sKeys.put("layout/item_par_single_option_0", R.layout.item_par_single_option);
      // For item_par_subject_single the plain key is put before the v23 key. The order of these
      // puts does not matter, because the keys are distinct strings.
      sKeys.put("layout/item_par_subject_single_0", R.layout.item_par_subject_single);
      sKeys.put("layout-v23/item_par_subject_single_0", R.layout.item_par_subject_single);
      sKeys.put("layout/item_par_tag_0", R.layout.item_par_tag);
      sKeys.put("layout/item_par_task_index_0", R.layout.item_par_task_index);
      sKeys.put("layout/item_par_teacher_task_info_0", R.layout.item_par_teacher_task_info);
      sKeys.put("layout/item_photo_collect_for_teacher_0", R.layout.item_photo_collect_for_teacher);
      sKeys.put("layout/item_scan_list_0", R.layout.item_scan_list);
      sKeys.put("layout/item_select_teacher_class_list_0", R.layout.item_select_teacher_class_list);
      sKeys.put("layout/item_student_ping_yu_0", R.layout.item_student_ping_yu);
      sKeys.put("layout/item_student_study_0", R.layout.item_student_study);
      sKeys.put("layout/item_teacher_exchange_order_0", R.layout.item_teacher_exchange_order);
      // Last of the 87 keys; after this block the map is only read.
      sKeys.put("layout/layout_item_user_info_0", R.layout.layout_item_user_info);
    }
  }
}
