/*
 * Tests a parent binding a second child and then unbinding it. It also holds helpers other tests
 * reuse for lists and bottom select dialogs. row lays a list out at 1080 by 1920 so
 * findViewHolderForAdapterPosition has holders to return, and pickInDialog uses row on the latest
 * dialog's list. After each change a screen is built again, so list counts come from fresh data.
 */
package com.cyrevel.evaluation.trees.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.parent.ManageChildActivity;
import com.cyrevel.evaluation.trees.activity.parent.ManageUnBindChildActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParAddChildActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ManageChildTest extends AppTestBase {

    /** The row at pos of a list, laid out as on a screen. */
    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A row below the 1920-pixel height has no holder, and this line then throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Picks item pos of the bottom list dialog last shown. */
    static void pickInDialog(int pos) {
        // Only the latest dialog is searched, so the click that shows the dialog must come just
        // before this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        row((RecyclerView) dialog.findViewById(R.id.rcv_bottom_select), pos).performClick();
    }

    @Test
    public void parentAddsChildSeesItAndUnbindsIt() throws Exception {
        waitForStarted(LoginActivityTest.login("parent01", "parent123", false));
        ManageChildActivity manage = Robolectric.buildActivity(ManageChildActivity.class).setup().get();
        RecyclerView children = manage.findViewById(R.id.rcvBase);
        // One child is already bound before the test adds another.
        waitFor(() -> children.getAdapter().getItemCount() == 1);

        manage.findViewById(R.id.addBtn).performClick();
        Intent toAdd = Shadows.shadowOf(manage).getNextStartedActivity();
        ParAddChildActivity add = Robolectric.buildActivity(ParAddChildActivity.class, toAdd).setup().get();
        add.findViewById(R.id.submitBtn).performClick();
        // An empty account is rejected at once, so the toast is read without waiting.
        assertEquals("请输入孩子帐号", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_account)).setText("student02");
        ((TextView) add.findViewById(R.id.et_pwd)).setText("wrong");
        add.findViewById(R.id.selectBtn).performClick();
        // Picking item 1 of the relation dialog sets the select button's text, which is checked
        // next.
        pickInDialog(1);
        assertEquals("妈妈", ((TextView) add.findViewById(R.id.selectBtn)).getText().toString());
        // A wrong password must bring the error toast and leave the screen open, so the same
        // screen is then reused with the right password.
        add.findViewById(R.id.submitBtn).performClick();
        waitForToast("孩子帐号或密码错误");
        ((TextView) add.findViewById(R.id.et_pwd)).setText("student123");
        add.findViewById(R.id.submitBtn).performClick();
        waitForToast("绑定成功");
        assertTrue(add.isFinishing());

        // A fresh screen is built so the list loads again with the new binding.
        manage = Robolectric.buildActivity(ManageChildActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.rcvBase);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李小红", ((TextView) row(list, 1).findViewById(R.id.nameLab)).getText().toString());
        assertEquals("一年级1班", ((TextView) row(list, 1).findViewById(R.id.classLab)).getText().toString());

        manage.findViewById(R.id.tv_menu).performClick();
        Intent toUnbind = Shadows.shadowOf(manage).getNextStartedActivity();
        ManageUnBindChildActivity unbind = Robolectric.buildActivity(ManageUnBindChildActivity.class, toUnbind).setup().get();
        RecyclerView unbindList = unbind.findViewById(R.id.rcv_base);
        waitFor(() -> unbindList.getAdapter().getItemCount() == 2);
        // Deleting with no child selected must only prompt. Clicking row 1 then selects it.
        unbind.findViewById(R.id.delBtn).performClick();
        assertEquals("请选择孩子解绑", ShadowToast.getTextOfLatestToast());
        row(unbindList, 1).performClick();
        unbind.findViewById(R.id.delBtn).performClick();
        waitForToast("解绑成功");
        // The list must shrink to one row, leaving only the child bound before the test.
        waitFor(() -> unbindList.getAdapter().getItemCount() == 1);
        assertEquals("张小明", ((TextView) row(unbindList, 0).findViewById(R.id.nameLab)).getText().toString());
    }
}
