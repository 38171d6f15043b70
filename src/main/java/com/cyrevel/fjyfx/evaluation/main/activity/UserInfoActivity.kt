/*
 * Shows a user's profile as a list of rows and lets the user edit the avatar, sex, ID number and
 * mobile, then save the changes. The user comes from the "user_bean" intent extra, or from the
 * inherited user_Bean when the extra is absent. showUserInfo builds the rows and takes a text
 * snapshot of them together with the avatar value. Each later edit calls checkChange, which
 * compares against that snapshot and shows or hides the save button. Saving first uploads a local
 * avatar file through QiNiuManger, then sends the update request, and on success stores the new
 * values, broadcasts them and closes the screen.
 */
package com.cyrevel.fjyfx.evaluation.main.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.lornevik.utils.GsonUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ItemBean
import com.cyrevel.evaluation.trees.bean.ItemBeanInt
import com.cyrevel.evaluation.trees.bean.ItemInfoBean
import com.cyrevel.evaluation.trees.bean.UserBean
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog
import com.cyrevel.evaluation.trees.dialog.EnsureDialog
import com.cyrevel.evaluation.trees.dialog.InputDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.manager.MediaResTool
import com.cyrevel.evaluation.trees.manager.QiNiuManger
import com.cyrevel.evaluation.trees.utils.ShareUtils
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import retrofit2.Call

/**
 * Acts as the click listener for the header views, the row listener for the adapter, and the
 * receiver of avatar paths from MediaResTool.
 */
class UserInfoActivity : BaseActivity(), DataBindingAdapter.OnItemClickListener<ItemInfoBean>,
    View.OnClickListener,
    MediaResTool.OnGetMediaResListener {
    /**
     * Holds either a remote address starting with "http" or a local path picked through
     * MediaResTool; updateUserInfo uploads any non-empty value without that prefix before it sends
     * the update.
     */
    private var userHead: String? = null
    /**
     * Created on the first pick from the avatar menu, then reused for later picks and for
     * forwarding activity results.
     */
    private var mediaManager: MediaResTool? = null

    /**
     * Only the first returned path is used; a null or empty list leaves the avatar and the save
     * button unchanged.
     */
    override fun onGetRes(type: String, paths: ArrayList<String>?) {
        paths?.let {
            if (it.isNotEmpty()) {
                userHead = it[0]
                // An empty first path falls back to the bundled icon; any other value is loaded
                // with that icon as the error image.
                if (getUserHead().isNullOrEmpty()) {
                    Glide.with(this).load(userBean.getIconRes()).transform(BitmapCircleTransformation())
                        .into(
                            findViewById<ImageView>(
                                R.id.ivHead
                            )
                        )
                } else
                    Glide.with(this).load(getUserHead()).error(userBean.getIconRes())
                        .transform(BitmapCircleTransformation()).into(
                            findViewById<ImageView>(
                                R.id.ivHead
                            )
                        )
                // Re-evaluates the save button, because the head value is part of the compared
                // snapshot string.
                checkChange()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result so the media tool can finish a camera or gallery pick and report
        // it through onGetRes.
        mediaManager?.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        v?.let {
            if (v.id == R.id.iv_back) {
                // Back goes through the unsaved-change check instead of closing at once.
                checkChangeAndFinish()
                return
            }
            if (v.id == R.id.tv_menu) {
                updateUserInfo()
                return
            }
            if (v.id == R.id.ivHead) {
                // The two entries carry the codes "photo" and "image", which the handler below
                // matches to choose the media type.
                val bottomListSelectDialog = BottomListSelectDialog(this, arrayListOf(
                    ItemBean("相机拍照", "photo"),
                    ItemBean("相册选择", "image")
                ), object : BottomListSelectDialog.OnItemClickListener {
                    override fun onBottomMenuItemClick(itemBean: ItemBeanInt) {
                        if (mediaManager == null) {
                            mediaManager = MediaResTool.newInstance()
                            mediaManager?.setOnGetMediaResListener(this@UserInfoActivity)
                        }
                        if (itemBean.getCode() == "photo") {
                            // 相机拍照
                            mediaManager?.getMediaRes(
                                this@UserInfoActivity,
                                MediaResTool.MEDIA_TYPE_PHOTO,
                                1,
                                true
                            )
                        } else if (itemBean.getCode() == "image") {
                            // 相册选择
                            mediaManager?.getMediaRes(
                                this@UserInfoActivity,
                                MediaResTool.MEDIA_TYPE_IMAGE,
                                1,
                                true
                            )
                        }
                    }

                })
                bottomListSelectDialog.setTitle("图片选择方式")
                bottomListSelectDialog.setCancelButtonShow(true)
                bottomListSelectDialog.show()
            }
        }
    }

    /**
     * checkChange also updates the save button; when nothing differs, the screen closes at once,
     * otherwise the user chooses between saving and leaving.
     */
    private fun checkChangeAndFinish() {
        if (!checkChange()) {
            finish()
        } else {
            val ensureDialog = EnsureDialog(
                this, "提示", "个人信息已经修改,是否需要保存?",
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Saving closes the screen only from the request's success callback, so
                        // after a failed upload or request the screen stays open with the edits
                        // kept.
                        updateUserInfo()
                    } else {
                        finish()
                    }
                    // The dialog is dismissed after either button.
                    dialog?.dismiss()
                }
            )
            ensureDialog.btNegative.text = "退出"
            ensureDialog.btPositive.text = "保存"
            ensureDialog.show()
        }
    }

    /**
     * These keys are the item codes of the rows; getInfoBean looks rows up by them and onItemClick
     * branches on them.
     */
    companion object {
        val USER_NAME = "userName"
        val USER_SEX = "userSex"
        val USER_CODE = "userCode"
        val GRADE_NAME = "gradeName"
        val CLASS_NAME = "className"
        val ID_CARD = "idCard"
        val ID_NUM = "idno"
        val MOBILE = "mobile"
    }

    fun getUserHead(): String? {
        return userHead
    }

    fun setUserHead(userHead: String?) {
        this.userHead = userHead
    }

    /**
     * Set only when the intent carries a "user_bean" extra.
     */
    private var studentBean: UserBean? = null
    private lateinit var userInfoList: ArrayList<ItemInfoBean>
    private lateinit var dataBindingAdapter: DataBindingAdapter<ItemInfoBean>
    /**
     * Snapshot from showUserInfo: head value concatenated with the row list as JSON. A null head
     * becomes the text "null" both here and in checkChange, so the two still match.
     */
    private var userInfoOri: String? = null
    private var isTeacher = false
    /**
     * Must be assigned by getExtra before initView runs, because showUserInfo reads it.
     */
    private lateinit var userBean: UserBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        // Order matters: getExtra supplies userBean, and initView then builds the rows from it.
        getExtra()
        initView()
    }

    private fun getExtra() {
        val student: UserBean? = intent.getSerializableExtra("user_bean") as UserBean?
        if (student != null) {
            studentBean = student
            userBean = studentBean!!
        } else {
            userBean = user_Bean
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.action_bar_title).setText("个人信息")

        findViewById<TextView>(R.id.tv_menu).setText("保存")
        findViewById<TextView>(R.id.tv_menu).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivHead).setOnClickListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        showUserInfo()
    }

    /**
     * Kept so that onDestroy can cancel any request still in flight.
     */
    private var userInfoCall: Call<BaseResponseNew<UserBean>>? = null
    private var updateUserInfoCall: Call<BaseResponseNew<Any>>? = null

    override fun onDestroy() {
        super.onDestroy()
        userInfoCall?.cancel()
        updateUserInfoCall?.cancel()
    }

    private fun queryStudentInfo() {
    }

    /**
     * isTeacher must be set before getUserInfoItems, because it selects which rows are built, and
     * userHead must be set before the snapshot is taken.
     */
    private fun showUserInfo() {
        isTeacher = "teacher" == userBean.getUserType()
        userHead = userBean.getUserLogo()
        if (userBean.getUserLogo().isNullOrEmpty())
            Glide.with(this).load(userBean.getIconRes()).transform(BitmapCircleTransformation())
                .into(
                    findViewById<ImageView>(
                        R.id.ivHead
                    )
                )
        else
            Glide.with(this).load(userBean.getUserLogo()).transform(BitmapCircleTransformation())
                .error(userBean.getIconRes()).into(findViewById<ImageView>(R.id.ivHead))
        val userInfoItems = getUserInfoItems(userBean)
        // Example: with head "a.png" and rows serialised as "[...]", the snapshot is "a.png[...]",
        // and checkChange later builds the same form of string from the adapter's list.
        userInfoOri = userHead + GsonUtils.objectToJson(userInfoItems)
        dataBindingAdapter =
            DataBindingAdapter(this, R.layout.layout_item_user_info, userInfoItems)
        dataBindingAdapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = dataBindingAdapter
    }

    /**
     * Linear search over the last list built by getUserInfoItems; it returns the first row with
     * that code, or null when no row has it.
     */
    private fun getInfoBean(itemCode: String): ItemInfoBean? {
        userInfoList.forEach {
            if (it.getItemCode().equals(itemCode)) {
                return it
            }
        }
        return null
    }

    /**
     * Rows come in a fixed order (account, name, sex at index 2, then the type-specific rows, then
     * mobile); showSexSelectDialog depends on the sex row being at index 2. marginBottom is 5 dp
     * in pixels, for example 15 at a density of 3.0.
     */
    fun getUserInfoItems(userBean: UserBean): ArrayList<ItemInfoBean> {
        val marginBottom = (5 * resources.displayMetrics.density).toInt()
        // Replaces the list on each call, so getInfoBean always searches the most recently built
        // rows.
        userInfoList = ArrayList()
        userInfoList.add(
            ItemInfoBean(USER_CODE, "账号", userBean.getUserCode(), "请输入账号", marginBottom, false, true)
        )
        userInfoList.add(
            ItemInfoBean(USER_NAME, "姓名", userBean.getUserName(), "未设置", 0, false, true)
        )
        userInfoList.add(
            ItemInfoBean(
                USER_SEX, "性别", userBean.getUserSex(), "请选择性别", 0,
                true,
                false
            )
        )
        Log.e("1111", "getUserInfoItems: _____" + userBean.getIdno())
        // Both branches add an ID_NUM row, and the MOBILE row is added in every case, which is why
        // updateUserInfo can use !! on those lookups.
        if (isTeacher) {
            userInfoList.add(
                ItemInfoBean(
                    ID_NUM, "师训号",
                    userBean.getIdno(), "请输入师训号", marginBottom, true, true
                )
            )
        } else {
            userInfoList.add(
                ItemInfoBean(
                    GRADE_NAME, "年级", userBean.getStudentInfo().getGradeName(), "",
                    marginBottom, false, true
                )
            )
            userInfoList.add(
                ItemInfoBean(
                    CLASS_NAME, "班级", userBean.getStudentInfo().getClassName(), "", 0, false, false
                )
            )
            userInfoList.add(
                ItemInfoBean(
                    ID_NUM, "身份证号", userBean.getIdno(), "请输入身份证号",
                    marginBottom, true, true
                )
            )
        }
        // The label prefix depends on the inherited user_Bean, not on the userBean parameter.
        userInfoList.add(
            ItemInfoBean(
                MOBILE,
                (if (user_Bean.isStudent()) "绑定" else "") + "手机号",
                userBean.getMobile(), "请输入手机号", 0,
                true,
                false
            )
        )
        return userInfoList
    }

    /**
     * Runs in two passes: a local avatar path is uploaded first, and the success callback replaces
     * userHead with the returned url and calls this method again to send the request.
     */
    private fun updateUserInfo() {
        if (!getUserHead().isNullOrEmpty() && !getUserHead()!!.startsWith("http")) {
            // 上传头像
            showLoading()
            QiNiuManger.getInstance().uploadFile(getUserHead(),
                object : QiNiuManger.UploadListener {
                    override fun onUploadStart(filePath: String?) {
                    }

                    override fun onUploadError(filePath: String?, errMsg: String?) {
                        dismissLoading()
                        ToastUtils.show("头像上传失败,请重新尝试!")
                    }

                    override fun onUploadSuccess(filePath: String?, key: String?, url: String?) {
                        userHead = url
                        updateUserInfo()
                    }

                    override fun onUploading(percent: Double) {
                        // The upload percent arrives as a fraction; for example 0.42 becomes
                        // (42.0).toInt(), shown as 42%.
                        showLoading("头像上传中(" + (percent * 100).toInt() + "%)...")
                    }
                })
            // Returns so that no request is sent while the head value is still a local path.
            return
        }
        showLoading("更新用户信息中...")
        // The request takes the current contents of the sex, ID number and mobile rows, as the
        // dialogs have edited them in place.
        updateUserInfoCall = RetrofitRequest.getInstance().normalRetrofit.updateUserInfo(
            userBean.getId(),
            getUserHead(), getInfoBean(USER_SEX)?.getContent(),
            getInfoBean(ID_NUM)!!.getContent(), getInfoBean(MOBILE)!!.getContent()
        )?.also {
            // The request is enqueued only if the call object is non-null; otherwise no callback
            // runs.
            it.enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                // Copies the edited values into userBean, announces the change with a broadcast,
                // persists the bean, then closes the screen.
                override fun onSuccess(baseResponseNew: BaseResponseNew<*>) {
                    userBean.setUserLogo(getUserHead())
                    userBean.setUserSex(getInfoBean(USER_SEX)!!.getContent())
                    userBean.setIdno(getInfoBean(ID_NUM)!!.getContent())
                    Log.e(
                        "1111", "getUserInfoItems: 22222_____" + getInfoBean(USER_SEX)
                            ?.getContent() + "_____" + getInfoBean(ID_NUM)!!.getContent()
                    )
                    userBean.setMobile(getInfoBean(MOBILE)!!.getContent())
                    sendBroadcast(Intent("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_USER_INFO"))
                    ShareUtils.saveUserBean(userBean)
                    ToastUtils.show("个人信息更新成功")
                    dismissLoading()
                    finish()
                }

                // Only hides the loading indicator; the edits and the visible save button stay so
                // the user can retry.
                override fun onFailed(code: Int, message: String) {
                    dismissLoading()
                }
            })
        }
    }

    override fun onItemClick(itemView: View, position: Int, itemBean: ItemInfoBean) {
        // The account and name rows do nothing when tapped, so they are effectively read-only.
        when (itemBean.getItemCode()) {
            USER_SEX -> {
                showSexSelectDialog()
            }

            USER_CODE -> {

            }

            USER_NAME -> {

            }

            // Mobile input is limited to 11 characters of numeric input; the ID rows allow 18
            // characters of text.
            MOBILE -> showInputDialog(itemBean, 11, InputType.TYPE_CLASS_NUMBER, position)
            ID_NUM -> showInputDialog(
                itemBean,
                18,
                InputType.TYPE_CLASS_TEXT,
                position
            )

            ID_CARD -> showInputDialog(
                itemBean,
                18,
                InputType.TYPE_CLASS_TEXT,
                position
            )
        }
    }

    private fun showSexSelectDialog() {
        BottomListSelectDialog(this, arrayListOf(
            ItemBean("男", "男"),
            ItemBean("女", "女")
        ), object : BottomListSelectDialog.OnItemClickListener {
            // The chosen title is stored directly as the sex value that the request later sends.
            override fun onBottomMenuItemClick(itemBean: ItemBeanInt) {
                getInfoBean(USER_SEX)!!.setContent(itemBean.getItemTitle())
                // Index 2 matches where getUserInfoItems places the sex row.
                dataBindingAdapter.notifyItemChanged(2)
                checkChange()
            }

        })
            .show()
    }

    /**
     * textType -1 leaves the dialog's default input type unchanged.
     */
    private fun showInputDialog(
        itemBean: ItemInfoBean,
        limit: Int,
        textType: Int,
        position: Int
    ) {
        InputDialog(this, itemBean.getHint(), object : InputDialog.OnInputListener {
            override fun onInput(inputDialog: InputDialog, content: String) {
                // Edits the row object in the adapter's list in place, so both getInfoBean and the
                // snapshot comparison see the new value.
                itemBean.setContent(content)
                dataBindingAdapter.notifyItemChanged(position)
                checkChange()
            }

        }).apply {
            setLimit(limit)
            setText(itemBean.getContent())
            if (textType != -1) setInputType(textType)
        }.show()
    }

    fun checkChange(): Boolean {
        // The save button is shown only while the current head value plus the JSON of the row list
        // differs from the snapshot taken in showUserInfo. A change that is later undone compares
        // equal to the snapshot again, and the button is hidden.
        if (userHead + GsonUtils.objectToJson(dataBindingAdapter.getDataList()) == userInfoOri) {
            findViewById<TextView>(R.id.tv_menu).visibility = View.GONE
            return false
        } else {
            findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
            return true
        }
    }
}
