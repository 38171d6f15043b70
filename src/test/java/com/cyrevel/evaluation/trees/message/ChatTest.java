/*
 * Drives a two-way chat. A teacher opens a chat with a student directly, passing a user bean
 * extra, and sends a message. The student finds the teacher first in the chat list with one unread
 * message and answers. The teacher's chat then shows both messages in order. openChat logs an
 * account in and opens its first chat partner; send types a text, submits it with the send key and
 * waits until it is shown at the given row.
 */
package com.cyrevel.evaluation.trees.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.ChatInfoActivity;
import com.cyrevel.evaluation.trees.activity.message.ChatStudentIndexActivity;
import com.cyrevel.evaluation.trees.bean.UserBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class ChatTest extends MessageTestBase {

    @Test
    public void teacherAndStudentWriteToEachOther() throws Exception {
        // the teacher writes to a student, as the student's clock-in history opens the chat
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        // Only the id and name are set; the chat screen receives this bean as its partner.
        UserBean student = new UserBean();
        student.setUserId("s001");
        student.setUserName("张小明");
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ChatInfoActivity.class);
        chat.putExtra("userBean", student);
        // Position 0: the chat starts empty, so the first message becomes the first row.
        send(open(ChatInfoActivity.class, chat), "明天带上作文本", 0);

        // the student's chat list shows the teacher with one unread message; the student answers
        ChatInfoActivity studentChat = openChat("student01", "student123", "王丽");
        assertEquals("明天带上作文本", text(row(studentChat.findViewById(R.id.rcvBase), 0, R.id.textLab)));
        // The answer is expected at row 1, below the first message.
        send(studentChat, "好的，王老师", 1);

        // the teacher's list and chat show the answer
        ChatInfoActivity teacherChat = openChat("teacher01", "teacher123", "张小明");
        RecyclerView messages = teacherChat.findViewById(R.id.rcvBase);
        assertEquals("明天带上作文本", text(row(messages, 0, R.id.textLab)));
        assertEquals("好的，王老师", text(row(messages, 1, R.id.textLab)));
    }

    /** Logs in, opens the chat list, checks its first row and opens that chat. */
    private static ChatInfoActivity openChat(String account, String password, String partner) throws Exception {
        waitForStarted(LoginActivityTest.login(account, password, false));
        ChatStudentIndexActivity index = open(ChatStudentIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatStudentIndexActivity.class));
        RecyclerView partners = index.findViewById(R.id.rcvBase);
        // The first row must be the expected partner, with an unread count of one.
        assertEquals(partner, text(row(partners, 0, R.id.nameLab)));
        assertEquals("1", text(row(partners, 0, R.id.numLab)));
        // Clicking the row starts the chat; the started intent is then read from the index
        // screen's shadow.
        row(partners, 0, 0).performClick();
        return open(ChatInfoActivity.class, Shadows.shadowOf(index).getNextStartedActivity());
    }

    /** Types the text and sends it with the keyboard's send key; it shows as the row. */
    private static void send(ChatInfoActivity chat, String text, int position) throws Exception {
        RecyclerView messages = chat.findViewById(R.id.rcvBase);
        settle();
        EditText input = chat.findViewById(R.id.txtET);
        input.setText(text);
        // The send key fires the screen's editor action as a keyboard's send would; no button is
        // pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The wait needs enough rows and the text at that exact row, so a message shown at another
        // position does not pass.
        waitFor(() -> messages.getAdapter().getItemCount() > position && text.equals(text(row(messages, position, R.id.textLab))));
    }

    /**
     * Casts the view to a text view and reads its text; any other view type throws a
     * ClassCastException.
     */
    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
