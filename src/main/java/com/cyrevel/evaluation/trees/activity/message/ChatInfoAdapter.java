/*
 * Feeds a chat thread into a RecyclerView, choosing one of eight row layouts per message and
 * binding its content and taps. getItemViewType decides by whether the sender is the logged-in
 * user and, for messages with a chatUrl, by the type field of that JSON string. onCreateViewHolder
 * maps the number to a layout, and ChatInfoHolder looks up the shared view ids. onBindViewHolder
 * parses the same JSON again to show text, an image or video cover, an audio length, or a file
 * name whose tap opens the local copy or downloads it first.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.FileUtils;
import com.lornevik.utils.OfficeUtils;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.ChatModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResTool;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatInfoAdapter extends RecyclerView.Adapter<ChatInfoAdapter.ChatInfoHolder> {
    /**
     * Image and audio taps cast this to AppCompatActivity, so the adapter must be built with such
     * an activity.
     */
    private Context mContext;
    /**
     * Null until setNewData runs; getItemCount reports 0 in the meantime.
     */
    private List<ChatModel> chatArr;
    private OnItemClickListener onItemClickListener;

    public ChatInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list object itself, so later addData calls append to that same list.
     */
    public void setNewData(List<ChatModel> chatArr) {
        this.chatArr = chatArr;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier setNewData because it appends to the held list; it refreshes every row, not
     * only the new ones.
     */
    public void addData(List<ChatModel> chatArr) {
        this.chatArr.addAll(chatArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (chatArr == null) {
            return 0;
        }
        return chatArr.size();
    }

    // 1-4: messages from others (text, image/video, audio, file); 5-8: the same for own messages
    @Override
    public int getItemViewType(int position) {
        // Example: a message from someone else whose chatUrl is {"type":"audio",...} gives 3, the
        // same message sent by the current user gives 7, and a message with no chatUrl gives 1 or
        // 5.
        ChatModel chatModel = chatArr.get(position);
        // The side is decided by comparing the sender id with the stored user's id; equals is
        // called on the sender id, so it must be non-null.
        if (!chatModel.getSenderId().equals(ShareUtils.getUserBean().getUserId())) {
            if (chatModel.getChatUrl() == null) {
                return 1;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(chatModel.getChatUrl());
                    String type = jsonObject.getString("type");
                    if (type.equals("image") || type.equals("video")) {
                        return 2;
                    } else if (type.equals("audio")) {
                        return 3;
                    }
                    // Any other type value, including one not listed here, is treated as a file.
                    return 4;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return 1;
                }
            }
        } else {
            if (chatModel.getChatUrl() == null) {
                return 5;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(chatModel.getChatUrl());
                    String type = jsonObject.getString("type");
                    if (type.equals("image") || type.equals("video")) {
                        return 6;
                    } else if (type.equals("audio")) {
                        return 7;
                    }
                    return 8;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure in this branch also yields 1.
                    return 1;
                }
            }
        }
    }

    @NonNull
    @Override
    public ChatInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        // Each line replaces view only when its number matches, so exactly one layout is inflated
        // for each type from 1 to 8; the _r layouts are used for types 5 to 8, the current user's
        // messages.
        view = viewType == 1 ? LayoutInflater.from(mContext).inflate(R.layout.item_message_chat_text, parent, false) : view;
        view = viewType == 2 ? LayoutInflater.from(mContext).inflate(R.layout.item_message_chat_image, parent, false) : view;
        view = viewType == 3 ? LayoutInflater.from(mContext).inflate(R.layout.item_message_chat_audio, parent, false) : view;
        view = viewType == 4 ? LayoutInflater.from(mContext).inflate(R.layout.item_message_chat_file, parent, false) : view;
        view = viewType == 5 ? LayoutInflater.from(mContext).inflate(R.layout.item_message_chat_text_r, parent, false) : view;
        view = viewType == 6 ? LayoutInflater.from(mContext).inflate(R.layout.item_message_chat_image_r, parent, false) : view;
        view = viewType == 7 ? LayoutInflater.from(mContext).inflate(R.layout.item_message_chat_audio_r, parent, false) : view;
        view = viewType == 8 ? LayoutInflater.from(mContext).inflate(R.layout.item_message_chat_file_r, parent, false) : view;
        return new ChatInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatInfoHolder holder, int position) {
        ChatModel chatModel = chatArr.get(position);
        // The sender avatar shows the placeholder while Glide loads it.
        Glide.with(mContext)
                .load(chatModel.getSenderLogo())
                .transform(new BitmapCircleTransformation(6))
                .placeholder(R.drawable.user_default_logo)
                .into(holder.logoImage);
        ViewUtils.setViewBGColor(holder.bgView, "#ffffff", 6.0F);
        if (chatModel.getChatUrl() == null) {
            holder.textLab.setText(chatModel.getChatText());
        } else {
            try {
                // The JSON is parsed again here. A missing url, faceUrl, playTime or name key
                // throws JSONException, which is caught below; that skips the rest of the content
                // binding, but the row click listener is still set afterwards.
                JSONObject jsonObject = new JSONObject(chatModel.getChatUrl());
                String type = jsonObject.getString("type");
                final String url = jsonObject.getString("url");

                if (type.equals("image")) {
                    Glide.with(mContext)
                            .load(url)
                            .transform(new BitmapCircleTransformation(6))
                            .placeholder(R.drawable.user_default_logo)
                            .into(holder.userImage);
                    // Tapping the picture opens a viewer over a one-item list holding this url,
                    // starting at index 0.
                    holder.userImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(url);
                            MediaResTool.showImage((AppCompatActivity) mContext, strings, 0, true);
                        }
                    });
                } else if (type.equals("video")) {
                    // The image tap is cleared because a holder of view type 2 or 6 may have been
                    // bound to an image before; a video row shows only the cover from faceUrl.
                    holder.userImage.setOnClickListener(null);
                    String faceUrl = jsonObject.getString("faceUrl");
                    Glide.with(mContext)
                            .load(faceUrl)
                            .transform(new BitmapCircleTransformation(6))
                            .placeholder(R.drawable.user_default_logo)
                            .into(holder.userImage);
                } else if (type.equals("audio")) {
                    // playTime is in milliseconds and is formatted as a Date. Clips longer than
                    // 3,600,000 ms use the HH:mm:ss pattern; shorter ones, such as 95000 ms, use
                    // mm:ss.
                    int playTime = jsonObject.getInt("playTime");
                    SimpleDateFormat format;
                    if (playTime > 60 * 60 * 1000) {
                        format = new SimpleDateFormat("HH:mm:ss");
                    } else {
                        format = new SimpleDateFormat("mm:ss");
                    }
                    holder.textLab.setText("" + format.format(new Date(playTime)));
                    // Tapping the bubble plays the url through MediaResTool, using the adapter's
                    // context as the activity.
                    holder.bgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MediaResTool.playAudio((AppCompatActivity) mContext, url);
                        }
                    });
                } else {
                    // Every other type is shown as a file, with its name as the label, an icon
                    // chosen by the url's file type, and a tap that opens or downloads it.
                    final String fileName = jsonObject.getString("name");
                    holder.textLab.setText(fileName);
                    // The icon address is a fixed server path plus FileUtils.getType(url) and
                    // ".png".
                    String typeUrl = "http://file.cdn.example/common/" + FileUtils.getType(url) + ".png";
                    Glide.with(mContext)
                            .load(typeUrl)
                            .transform(new BitmapCircleTransformation(6))
                            .placeholder(R.drawable.user_default_logo)
                            .into(holder.fileTypeImage);
                    // The file name is taken from the url and the directory from the app's SD file
                    // manager, and both are captured when the row is bound.
                    final String destFileName = FileUtils.getUrlContrainFileName(url);
                    final String downLoadPath = MyApp.myApp.getSDFileManager().getFilePath();
                    holder.bgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A name that is empty or resolves outside the download directory is
                            // refused with a failure toast before any file access.
                            if (!isInsideDir(downLoadPath, destFileName)) {
                                ToastUtils.show("下载失败");
                                return;
                            }
                            String filePath = downLoadPath + File.separator + destFileName;
                            // A file already at the target path is opened directly; otherwise it
                            // is downloaded there first and opened on success.
                            if (FileUtils.fileExists(filePath)) {
                                OfficeUtils.openOfficeFile(mContext, filePath);
                            } else {
                                // ProgressCallBack is given the directory and the name to write
                                // to, so onSuccess opens the same path that was checked above.
                                DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(downLoadPath, destFileName) {
                                    @Override
                                    public void progress(long progress, long total) {
                                        // Shows a toast with the raw progress number on every
                                        // progress callback.
                                        ToastUtils.show(progress + "");
                                    }

                                    @Override
                                    public void onSuccess(ResponseBody responseBody) {
                                        String filePath = downLoadPath + File.separator + destFileName;
                                        OfficeUtils.openOfficeFile(mContext, filePath);
                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The failure toast adds the exception message after the
                                        // download-failed text.
                                        ToastUtils.show("下载失败: " + e.getMessage());
                                    }
                                });
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A row tap reports the message and its bind-time position, and does nothing until a
        // listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(ChatInfoAdapter.this, chatModel, position);
                }
            }
        });
    }

    /**
     * Both paths are made canonical, which resolves "..", and the target must lie strictly below
     * the base. Example: base /sd/files with a.pdf gives /sd/files/a.pdf, so true; ../a.pdf gives
     * /sd/a.pdf, so false. Appending the separator to the base also rejects a sibling such as
     * /sd/files2/a.pdf. An IOException during resolution returns false.
     */
    private static boolean isInsideDir(String baseDir, String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        try {
            File base = new File(baseDir).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Each field stays null when the inflated layout has no view with that id.
     */
    public class ChatInfoHolder extends RecyclerView.ViewHolder {
        ImageView logoImage;
        LinearLayout bgView;
        TextView textLab;
        ImageView userImage;
        ImageView fileTypeImage;

        public ChatInfoHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            textLab = itemView.findViewById(R.id.textLab);
            fileTypeImage = itemView.findViewById(R.id.fileTypeImage);
            logoImage = itemView.findViewById(R.id.logoImage);
            userImage = itemView.findViewById(R.id.userImage);
        }
    }

}
