/*
 * Small stateless helpers for the app's display data: unit conversion, gender text, default avatar
 * resources, transition animation resources and a fixed colour palette. Pixel conversion reads the
 * density from the application instance, so it works only after MyApp has been created.
 */
package com.cyrevel.evaluation.trees.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;

public class DataTransUtils {

    public static int getPX(int dp) {
        float density = MyApp.Companion.getInstance().getResources().getDisplayMetrics().density;
        // The cast truncates instead of rounding: 10 dp at density 2.75 gives 27.5, which becomes
        // 27 px.
        return (int) (dp * density);
    }

    public static String getSexFromCode(String userSex) {
        if (!TextUtils.isEmpty(userSex)) {
            if ("女".equals(userSex)) {
                return "女";
            } else if ("男".equals(userSex)) {
                return "男";
            } else {
                // Any non-empty value comes back unchanged, whether it is "女", "男" or something
                // else; only null or empty input is replaced.
                return userSex;
            }
        } else {
            // Null and empty input both map to this placeholder label.
            return "性别未设置";
        }
    }

    public static String getSexFromName(String userSex) {
        if (!TextUtils.isEmpty(userSex)) {
            if ("女".equals(userSex)) {
                return "女";
            } else if ("男".equals(userSex)) {
                return "男";
            }
        }
        // Unlike getSexFromCode, null or empty input is returned as is, so this can return null.
        return userSex;
    }

    /**
     * 个人头像默认图
     */
    public static int getUserHeadDefault(String userType, String userSex) {
        if (TextUtils.equals(userType, "student")) {
            if (TextUtils.equals(userSex, "女")) {
                return R.drawable.icon_head_female_student_default_two;
            } else if (TextUtils.equals(userSex, "男")) {
                return R.drawable.icon_head_male_student_default_two;
            }
            // Only the exact value "student" selects the student images; any other userType,
            // including null, falls through to the teacher images. An unknown sex picks the
            // default image without the "_two" suffix.
            return R.drawable.icon_head_male_student_default;
        } else {
            if (TextUtils.equals(userSex, "女")) {
                return R.drawable.icon_head_female_teacher_default_two;
            } else if (TextUtils.equals(userSex, "男")) {
                return R.drawable.icon_head_male_teacher_default_two;
            }
            return R.drawable.icon_head_male_teacher_default;
        }
    }

    public static int[] getTransitionAnimRes() {
        // Callers read this array by index, so the order right_in, left_out, left_in, right_out
        // must be kept.
        return new int[]{R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out};
    }

    /**
     * 绿：#0E9C4A
     */
    public static int[] getSchemeColors() {
        // Each call parses the hex strings again and returns a new array, so a caller may change
        // its copy without affecting others.
        return new int[]{Color.parseColor("#0E9C4A"), Color.parseColor("#e93a65"), Color.parseColor("#418dec")};
    }

    public static int getSchemeColorsKT() {
        return 0;
    }

}
