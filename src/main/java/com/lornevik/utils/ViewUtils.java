/*
 * Picks colours and drawable resources from the app's current style theme name, gives views
 * rounded backgrounds, borders and clipping, and turns weekday numbers "1" to "7" into labels.
 * Every theme choice rereads the name from MyApp, so a theme change shows up on the next call.
 * Only the exact, case-sensitive name "Green" selects the first value, and any other name selects
 * the second.
 */
package com.lornevik.utils;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.application.MyApp;

import java.util.ArrayList;

public class ViewUtils {

    public static String getStyleThemeName() {

        return MyApp.Companion.getInstance().getStyleThemeName();
    }

    //主题色
    public static String getThemeColorString() {
        return getStyleThemeName().equals("Green")?"#00DA68":"#DEAB67";
    }

    //主题浅色
    public static int getThemeParseColor(){
        // Parses the theme string into a packed colour int for setters that take a colour value,
        // not a resource id.
        return Color.parseColor(getThemeColorString());
    }



    //消息主题色
    public static String getMessageThemeColorString() {
        return "#83BDFD";
    }

    //黑色
    public static int getBlackParseColor1(){
        // Gives the same colour int as getBlackParseColor, since both parse getBlackColor.
        return Color.parseColor(getBlackColor());
    }


    //主题深色
    public static int  getThemeParseColorRID() {
        // Returns a colour resource id, not a colour value, so callers must resolve it through
        // resources. The two branches read ids from different R classes.
        return getStyleThemeName().equals("Green")? R.color.theme_bg_green: com.cyrevel.evaluation.trees.R.color.brownColor;
    }

    //默认头像
    public static int getUserIcon(String userType, String sex) {
        // Picks one of four default avatars from two checks. Only userType exactly "teacher"
        // selects the teacher pair, and only sex exactly "男" selects the male icon. Null, empty or
        // other values fall to student and female, so getUserIcon(null, "男") gives the male
        // student icon and getUserIcon("teacher", "") the female teacher icon.
        int defaultIcon;
        if (TextUtils.isEmpty(userType) || !userType.equals("teacher")) {
            if (TextUtils.isEmpty(sex) || !sex.equals("男")) {
                defaultIcon = com.cyrevel.evaluation.trees.R.drawable.icon_head_female_student_default_two;
            } else {
                defaultIcon = com.cyrevel.evaluation.trees.R.drawable.icon_head_male_student_default_two;
            }
        } else {
            if (TextUtils.isEmpty(sex) || !sex.equals("男")) {
                defaultIcon = com.cyrevel.evaluation.trees.R.drawable.icon_head_female_teacher_default_two;
            } else {
                defaultIcon = com.cyrevel.evaluation.trees.R.drawable.icon_head_male_teacher_default_two;
            }
        }
        return defaultIcon;
    }

    //关闭
    public static int closeImage1(){
        // Like the image helpers below, returns a drawable resource id chosen by the theme name.
        return getStyleThemeName().equals("Green")?com.cyrevel.evaluation.trees.R.drawable.icon_close:com.cyrevel.evaluation.trees.R.drawable.icon_close_brown;
    }

    //班级全部图标
    public static int classAllImage(){
        return getStyleThemeName().equals("Green")?com.cyrevel.evaluation.trees.R.drawable.icon_class:com.cyrevel.evaluation.trees.R.drawable.icon_eval_class_all_brown;
    }

    //学生评价选中
    public  static  int evalSelectedImage() {
        return getStyleThemeName().equals("Green")?com.cyrevel.evaluation.trees.R.drawable.icon_selected_two:com.cyrevel.evaluation.trees.R.drawable.icon_course_eval_select_brown_s;
    }

    //后退
    public static int backImage() {
        return getStyleThemeName().equals("Green")?com.cyrevel.evaluation.trees.R.drawable.icon_back:com.cyrevel.evaluation.trees.R.drawable.icon_brown_back;
    }

    //下拉箭头
    public static int downImage() {
        return getStyleThemeName().equals("Green")?com.cyrevel.evaluation.trees.R.drawable.icon_course_time_down_green: com.cyrevel.evaluation.trees.R.drawable.icon_course_time_down_brown;
    }


    //黑色
    public static int getBlackParseColor() {
        return Color.parseColor(getBlackColor());
    }

    //黑色
    public static String getBlackColor() {
        return  "#333333";
    }

    /**
     * 绘制形状
     *
     * @param view
     * @param colorString 背景颜色
     * @param radius
     * @param borderColor
     * @param borderWidth
     */
    public static void setViewStyle(View view, String colorString, float radius, String borderColor, int borderWidth) {
        //使用代码设置drawable
        GradientDrawable drawable = new GradientDrawable();
        //设置描边
        drawable.setStroke(borderWidth, Color.parseColor(borderColor));
        //设置填充颜色“#aaff0000”前面两位是透明度
        drawable.setColor(Color.parseColor(colorString));
        // Both parseColor calls above accept #RRGGBB or #AARRGGBB and throw
        // IllegalArgumentException on other input, so a bad colour fails before the view is
        // changed.
        drawable.setCornerRadius(radius);
        // Replaces any existing background. The corner radius rounds only this painted background,
        // not what the view draws on top of it.
        view.setBackground(drawable);
        // Below Lollipop there is no outline clipping, so only the background is rounded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                @TargetApi (Build.VERSION_CODES.LOLLIPOP)
                public void getOutline(View view, Outline outline) {
                    // Reads width and height when the outline is requested, so the rounded rect
                    // follows the view's current size rather than its size when this method ran.
                    // The radius is the captured parameter.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            // Without this the outline would only shape shadows. Enabling it clips all drawing to
            // the rounded rect.
            view.setClipToOutline(true);
        }
    }

    /**
     * 绘制形状
     *
     * @param view
     * @param color
     * @param radius
     */
    public static void setViewBGColor(View view, String color, float radius) {
        //使用代码设置drawable
        GradientDrawable drawable = new GradientDrawable();
        //设置填充颜色“#aaff0000”前面两位是透明度
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(radius);
        // Same steps as setViewStyle without a stroke: fill colour and corner radius only.
        view.setBackground(drawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            view.setClipToOutline(true);
        }
    }

    /**
     * 圆角
     *
     * @param view
     * @param radius
     */

    public static void setViewRadius(View view, float radius) {
        // Changes no background. It only clips the view to a rounded rect and does nothing below
        // Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            view.setClipToOutline(true);
        }
    }


    /**
     * 绘制形状
     *
     * @param view
     * @param borderColor
     * @param borderWidth
     * @param radius
     */
    public static void setViewBorder(View view, String borderColor, int borderWidth, float radius) {
        //使用代码设置drawable
        GradientDrawable drawable = new GradientDrawable();
        //设置描边
        drawable.setStroke(borderWidth, Color.parseColor(borderColor));
        // No fill colour is set here, unlike setViewStyle, so the drawable paints only the border.
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                @TargetApi (Build.VERSION_CODES.LOLLIPOP)
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            view.setClipToOutline(true);
        }
    }

    //周几/
    public static ArrayList<String> weekToString(ArrayList<String> weekDayArr) {
        // The output keeps the input's size and order, one label per entry, so ["1","7"] gives
        // ["周一","周日"].
        ArrayList<String> weekStr = new ArrayList<>();
        for (String s : weekDayArr) {
            // Stays empty for anything outside "1" to "7", such as "0" or "01", so unknown days
            // add an empty string instead of being dropped.
            String r = "";
            // Switching on a String throws NullPointerException for a null entry, so the list must
            // hold no nulls.
            switch (s) {
                case "1":
                    r = "周一";
                    break;
                case "2":
                    r = "周二";
                    break;
                case "3":
                    r = "周三";
                    break;
                case "4":
                    r = "周四";
                    break;
                case "5":
                    r = "周五";
                    break;
                case "6":
                    r = "周六";
                    break;
                case "7":
                    r = "周日";
                    break;
            }
            weekStr.add(r);
        }

        return weekStr;
    }


    public static String dayToString(String day) {
        // Returns an empty string for values outside "1" to "7". The day must not be null, since
        // the switch on a String throws for null as in weekToString.
        String str = "";
        switch (day) {
            case "1":
                str = "周一";
                break;
            case "2":
                str = "周二";
                break;
            case "3":
                str = "周三";
                break;
            case "4":
                str = "周四";
                break;
            case "5":
                str = "周五";
                break;
            case "6":
                str = "周六";
                break;
            case "7":
                str = "周日";
                break;
        }
        return str;
    }


}
