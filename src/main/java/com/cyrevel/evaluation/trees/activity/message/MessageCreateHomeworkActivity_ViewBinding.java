/*
 * Connects MessageCreateHomeworkActivity's annotated fields to views, looking up each id under a
 * root view and checking its type, and sets the back button's click handler to onViewClicked.
 * unbind() reverses this, clearing every bound field and removing the listener.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MessageCreateHomeworkActivity_ViewBinding implements Unbinder {
	private MessageCreateHomeworkActivity target;

	/**
	 * Keeps the back button so that unbind() can remove its click listener.
	 */
	private View view7f090215;

	/**
	 * Uses the window's decor view as the root, so lookups search the activity's whole view tree.
	 */
	public MessageCreateHomeworkActivity_ViewBinding(MessageCreateHomeworkActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Every lookup is required: a missing id or a view of the wrong type makes construction fail,
	 * so the layout must contain all of these views. The action bar title id comes from a
	 * different R class than the others.
	 */
	public MessageCreateHomeworkActivity_ViewBinding(final MessageCreateHomeworkActivity target, View source) {
		this.target = target;

		target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
		target.classRecyclerView = Utils.findRequiredViewAsType(source, R.id.classRecyclerView, "field 'classRecyclerView'", RecyclerView.class);
		target.addUserBtn = Utils.findRequiredViewAsType(source, R.id.addUserBtn, "field 'addUserBtn'", ImageView.class);
		target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
		target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
		target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
		target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
		target.starTimeLab = Utils.findRequiredViewAsType(source, R.id.starTimeLab, "field 'starTimeLab'", TextView.class);
		target.endTimeLab = Utils.findRequiredViewAsType(source, R.id.endTimeLab, "field 'endTimeLab'", TextView.class);
		target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
		target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
		target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
		target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
		target.replacemenSwitch = Utils.findRequiredViewAsType(source, R.id.replacemenSwitch, "field 'replacemenSwitch'", Switch.class);
		target.isWorkUrlSwitch = Utils.findRequiredViewAsType(source, R.id.isWorkUrlSwitch, "field 'isWorkUrlSwitch'", Switch.class);
		target.visibleLab = Utils.findRequiredViewAsType(source, R.id.visibleLab, "field 'visibleLab'", TextView.class);
		target.discLab = Utils.findRequiredViewAsType(source, R.id.discLab, "field 'discLab'", TextView.class);
		view7f090215 = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
		// Debouncing drops repeat taps that come right after an accepted one, so a fast double tap
		// calls finish() once.
		view7f090215.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		MessageCreateHomeworkActivity target = this.target;
		// Clearing target first makes a second unbind() fail with this exception rather than
		// nulling the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerViewAttach = null;
		target.classRecyclerView = null;
		target.addUserBtn = null;
		target.iv_image = null;
		target.iv_audio = null;
		target.iv_video = null;
		target.iv_file = null;
		target.starTimeLab = null;
		target.endTimeLab = null;
		target.et_title = null;
		target.et_content = null;
		target.action_bar_title = null;
		target.submitBtn = null;
		target.replacemenSwitch = null;
		target.isWorkUrlSwitch = null;
		target.visibleLab = null;
		target.discLab = null;

		// The listener is removed before the reference is dropped, so the view no longer holds a
		// handler that refers to the activity.
		view7f090215.setOnClickListener(null);
		view7f090215 = null;
	}
}
