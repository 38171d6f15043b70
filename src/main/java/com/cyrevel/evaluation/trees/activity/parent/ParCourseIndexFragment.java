/*
 * Shows a screen with two tabs, courses and tasks, each a paged list inside its own
 * pull-to-refresh layout, and filters the task tab by a row of status tags. After the bound views
 * are set up, queryData sends a JSON page request for the current type. Its callback stores the
 * records in courseList or taskList and posts a handler message saying whether data came back. The
 * handler then finishes both layouts and, depending on pageNum, either replaces or appends the
 * adapter data. pageNum and status are shared by both tabs, so every tab switch, filter change and
 * task return goes through autoRefresh, which restarts from page 1.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParCourseModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParTaskModel;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ParCourseIndexFragment extends BaseFragment implements
		OnRefreshListener,OnLoadMoreListener{
	@BindView(R.id.smart_refresh)
	SmartRefreshLayout rcvSmart;
	@BindView(R.id.rcv_base)
	RecyclerView rcvBase;
	@BindView(R.id.iv_no_data)
	ImageView ivNoData;
	@BindView(R.id.tv_no_data)
	TextView tvNoData;
	@BindView(R.id.rel_no_data)
	RelativeLayout relNoData;
	@BindView(R.id.closeBtn)
	ImageView closeBtn;
	@BindView(R.id.screenView)
	RelativeLayout screenView;
	@BindView(R.id.task_refresh)
	SmartRefreshLayout task_refresh;
	@BindView(R.id.rcv_task)
	RecyclerView rcv_task;
	@BindView(R.id.tagBtn1)
	ImageView tagBtn1;
	@BindView(R.id.tagBtn2)
	ImageView tagBtn2;
	@BindView(R.id.tagColor1)
	View tagColor1;
	@BindView(R.id.tagColor2)
	View tagColor2;
	@BindView(R.id.rcv_tag)
	RecyclerView rcvTag;


	private ParCourseIndexAdapter courseAdapter;
	private ParCourseTaskAdapter taskAdapter;
	private ArrayList<ItemBean> tagList;
	ParTagListAdapter tagListAdapter;
	/**
	 * Task filter code taken from the selected tag. "-2" means no filter, so queryData leaves
	 * taskStatus out of the request; any other value is parsed as an integer.
	 */
	private String status = "-2";
	/**
	 * One-based page to request, shared by both tabs. onRefresh resets it to 1 and onLoadMore
	 * raises it before each request.
	 */
	private int pageNum = 1;

	//1  课程 2 任务
	private int type = 1;

	public static ParCourseIndexFragment newInstance() {
		ParCourseIndexFragment fragment = new ParCourseIndexFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * Hold only the records of the latest response. The handler reads them after the callback
	 * posts its message and either replaces the list with them or appends them.
	 */
	private List<ParCourseModel> courseList;
	private List<ParTaskModel> taskList;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_par_course_index, container, false);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding has to come before initView and queryData, which use the bound views. The first
		// request runs with type 1 and pageNum 1, so the course tab loads first.
		ButterKnife.bind(this, view);
		initView();
		queryData();
	}

	private void initView() {
		// Above KITKAT, the top view is pushed down by the status-bar height so it sits below a
		// transparent status bar.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			//透明状态栏
			View topView = findViewById(R.id.topView);
			ViewGroup.MarginLayoutParams topViewLayoutParams = (ViewGroup.MarginLayoutParams) topView.getLayoutParams();
			topViewLayoutParams.topMargin = ToolBarUtils.getStatusBarHeight(getContext());
		}
		courseAdapter = new ParCourseIndexAdapter(getContext());
		rcvBase.setLayoutManager(new GridLayoutManager(getContext(), 2));
		rcvBase.setAdapter(courseAdapter);
		courseAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
				Intent intent = new Intent(getActivity(), ParCourseInfoVCActivity.class);
				intent.putExtra("courseModel", (ParCourseModel) object);
				// The course screen opens with isEdit false, in read-only mode.
				intent.putExtra("isEdit", false);
				startActivityForResult(intent,2);
			}
		});
		rcvSmart.setOnLoadMoreListener(this);
		rcvSmart.setOnRefreshListener(this);

		taskAdapter = new ParCourseTaskAdapter(getContext());
		rcv_task.setLayoutManager(new LinearLayoutManager(getContext()));
		rcv_task.setAdapter(taskAdapter);
		taskAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
				// Teachers open the teacher detail screen without waiting for a result. Other
				// users open it with request code 9, and coming back from it reloads the task list
				// in onActivityResult.
				if (getUser_Bean().isTeacher()) {
					Intent intent = new Intent(getActivity(), ParTeacherTaskInfoVCActivity.class);
					intent.putExtra("taskModel", (ParTaskModel)object);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), ParTaskInfoActivity.class);
					intent.putExtra("taskModel", (ParTaskModel)object);
					startActivityForResult(intent,9);
				}
			}
		});
		// Both refresh layouts use this fragment as their listener, so onRefresh and onLoadMore
		// serve either tab, and queryData picks the request from the current type.
		task_refresh.setOnLoadMoreListener(this);
		task_refresh.setOnRefreshListener(this);

		tagListAdapter = new ParTagListAdapter(getContext());
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rcvTag.setLayoutManager(manager);
		rcvTag.setAdapter(tagListAdapter);
		tagListAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
				// Stores the tag's code as the filter and starts a refresh. That resets pageNum to
				// 1 and sends the task query again with the new taskStatus.
				status = ((ItemBean) object).getCode();
				task_refresh.autoRefresh();

			}
		});
		tagList = new ArrayList<>();
		// The tag sets differ by role: teachers get codes -2, -1, 0 and 2, and other users get -2,
		// 0, 1 and 2. The first tag starts selected, which matches the initial status of -2.
		if (getUser_Bean().isTeacher()) {
			ItemBean item1 = new ItemBean("全部", "-2");
			item1.setSelected(true);
			ItemBean item2 = new ItemBean("待开始", "-1");
			ItemBean item3 = new ItemBean("进行中", "0");
			ItemBean item4 = new ItemBean("已过期", "2");
			tagList.add(item1);
			tagList.add(item2);
			tagList.add(item3);
			tagList.add(item4);
		} else {
			ItemBean item1 = new ItemBean("全部", "-2");
			item1.setSelected(true);
			ItemBean item2 = new ItemBean("进行中", "0");
			ItemBean item3 = new ItemBean("已完成", "1");
			ItemBean item4 = new ItemBean("已过期", "2");
			tagList.add(item1);
			tagList.add(item2);
			tagList.add(item3);
			tagList.add(item4);
		}
		tagListAdapter.setNewData(tagList);
		if (getUser_Bean().isParent()) {
			closeBtn.setVisibility(View.GONE);
		} else {
			closeBtn.setVisibility(View.VISIBLE);
		}
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The starting visibility matches type 1: the course layout shows and the task layout is
		// hidden.
		rcvSmart.setVisibility(View.VISIBLE);
		task_refresh.setVisibility(View.GONE);


		tagBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tagBtn1.setImageResource(R.drawable.par_course_index_tag1_s);
				tagBtn2.setImageResource(R.drawable.par_course_index_tag2);
				type = 1;
				tagColor1.setVisibility(View.VISIBLE);
				tagColor2.setVisibility(View.GONE);
				rcvSmart.setVisibility(View.VISIBLE);
				task_refresh.setVisibility(View.GONE);
				screenView.setVisibility(View.GONE);
				// type is set before autoRefresh, so the refresh it starts queries courses from
				// page 1. screenView is hidden here and shown only on the task tab.
				rcvSmart.autoRefresh();
			}
		});


		tagBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tagBtn1.setImageResource(R.drawable.par_course_index_tag1);
				tagBtn2.setImageResource(R.drawable.par_course_index_tag2_s);
				type = 2;
				tagColor1.setVisibility(View.GONE);
				tagColor2.setVisibility(View.VISIBLE);
				rcvSmart.setVisibility(View.GONE);
				task_refresh.setVisibility(View.VISIBLE);
				screenView.setVisibility(View.VISIBLE);
				// type 2 makes this refresh send the task request, using the current status
				// filter.
				task_refresh.autoRefresh();
			}
		});
	}

	/**
	 * Builds the request for the current type: pageNum, a fixed pageSize of 20 and, for tasks, the
	 * user type plus taskStatus unless status is -2. The body passes through
	 * PopParamsUtils.addPOPParams and is posted as JSON. Results reach the views only through
	 * handler messages.
	 */
	private void queryData() {

		if (type == 1) {
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("pageNum", pageNum);
			jsonObject.addProperty("pageSize", 20);
			String paramsStr = PopParamsUtils.addPOPParams(jsonObject).toString();

			RetrofitRequest.getInstance().getYflNormalRetrofit().getCourseNormalInfoPage(RequestBody.create(MediaType.parse("application/json"), paramsStr))
					.enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<ParCourseModel>>>() {
						@Override
						public void onSuccess(BaseResponseNew<BaseListBeanNew<ParCourseModel>> baseListBeanNewBaseResponseNew) {
							courseList = baseListBeanNewBaseResponseNew.getData().getRecords();
							if (courseList == null || courseList.size() == 0) {
								// An arg1 of 1 marks a course response. 102 covers an empty page,
								// so if page 3 comes back with zero records, loading more stops
								// there.
								handler.obtainMessage(102, 1, 0).sendToTarget();
							} else {
								handler.obtainMessage(101, 1, 0).sendToTarget();
							}
						}

						@Override
						public void onFailed(int code, String msg) {
							handler.obtainMessage(102, 1, 0).sendToTarget();
						}
					});
		} else {
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("pageNum", pageNum);
			jsonObject.addProperty("pageSize", 20);
			jsonObject.addProperty("userType", getUser_Bean().getUserType());
			if (!status.equals("-2")) {
				jsonObject.addProperty("taskStatus", Integer.parseInt(status));
			}
			String paramsStr = PopParamsUtils.addPOPParams(jsonObject).toString();
			RetrofitRequest.getInstance().getYflNormalRetrofit().getCourseTaskInfoPage(RequestBody.create(MediaType.parse("application/json"), paramsStr))
					.enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<ParTaskModel>>>() {
						@Override
						public void onSuccess(BaseResponseNew<BaseListBeanNew<ParTaskModel>> baseListBeanNewBaseResponseNew) {
							taskList = baseListBeanNewBaseResponseNew.getData().getRecords();
							if (taskList == null || taskList.size() == 0) {
								// sendEmptyMessage leaves arg1 at 0, which the handler takes as a
								// task response.
								handler.sendEmptyMessage(102);
							} else {
								handler.sendEmptyMessage(101);
							}
						}

						@Override
						public void onFailed(int code, String msg) {
							handler.sendEmptyMessage(102);
						}
					});
		}

	}


	/**
	 * Created without a Looper argument, so messages are handled on the thread that constructed
	 * the fragment. 101 means records arrived; 102 means none, or a failure. The branch follows
	 * the type the request was made for, carried in arg1 (1 for courses).
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Both layouts are finished in either branch, so whichever one started the request
			// stops its indicator.
			if (msg.arg1 == 1) {
				if (rcvSmart != null) {
					rcvSmart.finishRefresh();
					rcvSmart.finishLoadMore();
				}
				if (task_refresh != null) {
					task_refresh.finishRefresh();
					task_refresh.finishLoadMore();
				}
				if (msg.what == 101) {
					// Page 1 replaces the list, so a refresh drops the old rows; later pages
					// append. For example, after onLoadMore moves pageNum to 2, twenty new records
					// are added below the first twenty.
					if (pageNum == 1) {
						courseAdapter.setNewData(courseList);
						relNoData.setVisibility(View.GONE);
					} else {
						courseAdapter.addData(courseList);
					}
				} else if (msg.what == 102) {
					if (rcvSmart != null) {
						if (pageNum == 1) {
							// An empty or failed first page clears the list. On later pages the
							// existing rows stay, and only load-more is ended.
							courseAdapter.setNewData(new ArrayList<>());
						}
						rcvSmart.finishLoadMoreWithNoMoreData();
					}
				}
			} else {
				if (rcvSmart != null) {
					rcvSmart.finishRefresh();
					rcvSmart.finishLoadMore();
				}
				if (task_refresh != null) {
					task_refresh.finishRefresh();
					task_refresh.finishLoadMore();
				}
				if (msg.what == 101) {
					if (pageNum == 1) {
						taskAdapter.setNewData(taskList);
						relNoData.setVisibility(View.GONE);
					} else {
						taskAdapter.addData(taskList);
					}
				} else if (msg.what == 102) {
					if (rcv_task != null) {
						if (pageNum == 1) {
							taskAdapter.setNewData(new ArrayList<>());
						}
						task_refresh.finishLoadMoreWithNoMoreData();
					}
				}
			}
			return false;
		}
	});
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Advances to the next page before the request, for example from 1 to 2, so the handler
		// appends the result.
		pageNum++;
		queryData();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// Going back to page 1 makes the handler replace the list rather than append to it.
		pageNum = 1;
		queryData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 9, the task detail screen opened by non-teacher users, triggers a
		// reload, and it refreshes the task list from page 1.
		if (requestCode == 9) {
			task_refresh.autoRefresh();
		}
	}
}
