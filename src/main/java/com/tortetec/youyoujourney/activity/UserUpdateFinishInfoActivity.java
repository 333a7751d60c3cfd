/*
 * Loads the user's profile from the server, fills the form with it, and sends the edited profile
 * back as a multipart request. onCreate starts the load and then locks the account fields (name,
 * mobile, ID number, sex). When the reply arrives, parseUserInfo turns it into a LocalPersonClass
 * and calls fillPersonInfo, which also fills the static destinations set. That set is shared by
 * the add, remove, redraw, validate and submit paths. Several members are package-visible or
 * public so that callback and listener classes in this package can drive the screen.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.LocalPersonClass;
import com.tortetec.youyoujourney.network.FileNameUtil;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.common.util.BitmapUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.InputValidator;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.CustomTextItemView;
import com.tortetec.youyoujourney.view.LocationItem;
import com.tortetec.youyoujourney.view.MyImageView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 用户修改鱼友资料页面
 */
public class UserUpdateFinishInfoActivity extends BaseActivity implements
        View.OnClickListener {
    private String logTag = "UserUpdateFinishInfoActivity";
    @ViewInject(R.id.head)
    public PublicHeadLayout headLayout;
    @ViewInject(R.id.ll_true_name)
    public PublishItemLayout trueNameItem;
    @ViewInject(R.id.ll_mobile)
    public PublishItemLayout mobileItem;
    @ViewInject(R.id.destination_container)
    public LinearLayout destinationContainer;// 出没地容器
    @ViewInject(R.id.add_destination_layout)
    public LinearLayout addDestinationLayout;//添加出没地按钮
    @ViewInject(R.id.ll_identity_number)
    public PublishItemLayout identityItem;
    @ViewInject(R.id.ll_career)
    public PublishItemLayout careerItem;
    @ViewInject(R.id.ll_sex)
    public CustomTextItemView sexItem;// 性别

    @ViewInject(R.id.ll_weixin)
    public PublishItemLayout weixinItem;
    @ViewInject(R.id.ll_introduction)
    public PublishItemLayout introductionItem;// 个人介绍
    @ViewInject(R.id.ll_label)
    public PublishItemLayout labelItem;// 个人标签
    @ViewInject(R.id.ll_get_on_twitter)
    public PublishItemLayout briefItem;// 一句子介绍自己
    @ViewInject(R.id.btn_submit)
    public Button submitButton;
    @ViewInject(R.id.img_msg_headview)
    public MyImageView avatarView;
    /**
     * 头像URl
     */
    public String avatarUrl;

    /**
     * This flag is set in submitInfo before the request is sent, so extra taps on submit while it
     * is true do nothing.
     */
    boolean isSubmitting = false;
    /**
     * The set is static, so it outlives this instance and other classes can reach it;
     * loadDestinations clears it before refilling it. Because it is a HashSet, its iteration order
     * is not the order in which items were added.
     */
    public static Set<AreaBean> destinations = new HashSet<AreaBean>();// 出没地


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:// 返回
                onBackPressed();
                break;
            case R.id.btn_submit:
                submitInfo();
                break;
            case R.id.add_destination_layout:
                // The limit of three is checked before the picker opens, and it matches the three
                // destination slots in the profile data.
                if (destinations.size() >= 3) {
                    ToastUtils.show(this, "出没地最多为3个！");
                    return;
                }
                Intent chooseDestination = new Intent(this, UserChooseDestProvinceActivity.class);
                // This boolean extra tells the province picker that it was opened from this
                // screen.
                chooseDestination.putExtra("user_update_local",true);
                startActivity(chooseDestination);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile_finish);
        ViewUtils.inject(this);
        // The request is asynchronous, so the listeners and the read-only styling below are in
        // place before any data arrives.
        loadUserInfo();
        initListeners();
        disableAccountFields();
    }

    private void loadUserInfo() {
        // The dialog is passed to UserInfoCallback, which receives the reply that is then parsed
        // by parseUserInfo.
        AlertDialog loadingDialog = DialogUtils.loadingDialogBuilder(this, "操作中...").create();// 启动一个正在加载的对话框
        new RequestBuilder<>().addParam("uid", getValue("userid"))//
                .addParam("action", "guide_guide_getinfo")//
                .send(new UserInfoCallback(this, loadingDialog));
    }

    private void initListeners() {
        headLayout.titleText.setText("修改鱼信息");
        headLayout.backLayout.setOnClickListener(this);// 返回按钮
        submitButton.setOnClickListener(this);// 修改按钮
        addDestinationLayout.setOnClickListener(this);//点击添加出没地按钮
    }

    /**
     * Up to three (name, code) pairs are copied from the profile. Slots with no code are skipped,
     * so a profile with only desti1 set gives a set of size one.
     */
    private void loadDestinations(LocalPersonClass.DatasEntity datas) {
        destinations.clear();
        addDestination(datas.destiname, datas.desti);
        addDestination(datas.destiname1, datas.desti1);
        addDestination(datas.destiname2, datas.desti2);
        refreshDestinationViews();
    }

    /**
     * 给destination加值
     *
     * @param cityName 城市名称
     * @param cityCode 代码
     */
    private void addDestination(String cityName, String cityCode) {
        // A slot is kept only when its code is non-empty; an empty name with a code is still
        // added.
        if (!TextUtils.isEmpty(cityCode)) {
            AreaBean areaBean = new AreaBean();
            areaBean.areaName = cityName;
            areaBean.areaCode = cityCode;
            destinations.add(areaBean);
        }
    }

    /**
     * 填充修改页面个人信息数据
     *
     * @param localPerson 修改页面个人信息数据Bean
     */
    private void fillPersonInfo(LocalPersonClass localPerson) {
        // A failed parse passes null to this method, and then the form is left as it was.
        if (localPerson != null && localPerson.datas != null) {
            trueNameItem.setContent(localPerson.datas.turename);// 真实姓名
            // Any sex value other than "1", null included, is shown as female; submitInfo maps the
            // label back, with 男 giving "1" and anything else giving "0".
            sexItem.valueText.setText("1".equals(localPerson.datas.sex) ? "男" : "女");
            mobileItem.setContent(localPerson.datas.mobile);// 手机
            identityItem.setContent(localPerson.datas.identityid);// 身份证
            weixinItem.setContent(localPerson.datas.weixin);// 微信
            careerItem.setContent(localPerson.datas.career);// 职业
            BitmapUtils.display(avatarView.getImageView(),localPerson.datas.photo);
            // The avatar is stored as a path built from PHOTO_DIR, a slash and a file name derived
            // from the photo URL, and submitInfo uploads that path as "lphoto". The result always
            // contains the slash, so after a fill it is never empty for the avatar check in
            // validateInput.
            avatarUrl = ServerConfig.PHOTO_DIR + "/" + FileNameUtil.toFileName(BitmapUtils.getImageUrl(localPerson.datas.photo));// 头像url
            briefItem.setContent(localPerson.datas.brief);// 一句话介绍自己
            introductionItem.setContent(localPerson.datas.introduction);
            labelItem.setContent(localPerson.datas.label);

            loadDestinations(localPerson.datas);
        }
    }

    /**
     * 不允许修改账户信息
     */
    private void disableAccountFields() {
        // The full-width spaces pad the label so it lines up with the other item labels.
        sexItem.categoryText.setText("性别　　");
        sexItem.setReadOnly();
        // These fields can no longer be edited, but their contents are still checked and submitted
        // by submitInfo.
        mobileItem.getContentView().setEnabled(false);
        trueNameItem.getContentView().setEnabled(false);
        identityItem.getContentView().setEnabled(false);
        mobileItem.getContentView().setTextColor(Color.parseColor("#a6a6a6"));
        trueNameItem.getContentView().setTextColor(Color.parseColor("#a6a6a6"));
        identityItem.getContentView().setTextColor(Color.parseColor("#a6a6a6"));
        sexItem.valueText.setTextColor(Color.parseColor("#a6a6a6"));
    }

    /**
     * 刷新出没地View
     */
    private void refreshDestinationViews() {
        // 更新目的地所有文字显示
        if (destinations.size() > 0) {
            // Old views are removed only when the set is non-empty; an empty set leaves the
            // container as it is, and showEmptyDestinationHint handles that case.
            destinationContainer.removeAllViews();

            // 更新目的地
            Set<AreaBean> destinationSet = destinations;
            Iterator<AreaBean> it = destinationSet.iterator();
            while (it.hasNext()) {
                AreaBean areaBean = it.next();
                LocationItem dest=new LocationItem(this);
                // Names longer than four chars are cut to three plus "..": a five-char name such
                // as 乌鲁木齐市 shows as 乌鲁木.., while a four-char name is shown in full.
                if(!TextUtils.isEmpty(areaBean.areaName)&&areaBean.areaName.length()>4){
                    dest.nameText.setText(areaBean.areaName.substring(0,3)+"..");
                }else {
                    dest.nameText.setText(areaBean.areaName);
                }
                // Each item's listener gets this activity and the item view, so a removal can
                // update both the set and the layout.
                dest.setOnRemoveListener(new DestinationRemoveListener(this, dest));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixel values, not dp.
                params.setMargins(5, 5, 5, 5);
                destinationContainer.addView(dest, params);
            }

        }
    }

    /**
     * 所有出没地数量为0时的布局生成
     */
    final void showEmptyDestinationHint() {
        // The method does nothing unless the set is empty, so it can be called after any removal.
        if (destinations.size() == 0) {// 当destination为空时，显示一个悬浮标签
            destinationContainer.removeAllViews();
            TextView tv = new TextView(this);
            tv.setHint("请选择你可提供服务的目的地");
            destinationContainer.addView(tv);
        }
    }

    /**
     * 删除指定名称的出没地
     *
     * @param cityName
     */
    final void removeDestination(final String cityName) {
        // Every entry whose areaName equals cityName is dropped, not just the first. The set is
        // rebuilt from a copy because removing from a HashSet inside a for-each loop throws
        // ConcurrentModificationException. No views are changed here.
        List<AreaBean> saveTemp = new ArrayList<AreaBean>();
        for (AreaBean saveArea : destinations) {
            if (!cityName.equals(saveArea.areaName)) {// 把没有要删除的destination对象加入saveTemp中
                saveTemp.add(saveArea);
            }
        }
        destinations.clear();// 清空原来的对象
        destinations.addAll(saveTemp);// 加入saveTemp中需保留的对象

    }

    /**
     * 弹出提示框
     *
     * @param msg
     */
    final void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * 弹出确定修改dialog方法
     */
    final void showSuccessDialog() {
        new AlertDialog.Builder(this)// 弹出框修改成功后的弹出框
                .setTitle("系统提示")// 弹出框名字
                .setIcon(R.drawable.login_out_icon)// 弹出框图片提示
                .setMessage("您好，您的信息已经修改！")// 弹出框确定修改信息提示
                .setPositiveButton("确定",
                        new InfoUpdatedConfirmListener(this)).setCancelable(false).show();
    }
    /**
     * 提交本地用户个人信息修改
     */
    public void submitInfo() {
        // Validation comes first, so invalid input never sets the flag; the flag check stops a
        // second request while one is in progress.
        if (!validateInput() || isSubmitting == true) {
            return;
        }
        isSubmitting = true;
        AlertDialog loadingDialog = DialogUtils.loadingDialogBuilder(this, "数据上传中...").create();// 启动一个正在加载的对话框
        RequestBuilder builder = new RequestBuilder<>();
        // The uid is read directly through PrefsUtils, with "" as the default if none is stored.
        builder.addParam("uid", PrefsUtils.getString(this, "userid", ""))//
                .addParam("turename", trueNameItem.getContent())//
                .addParam("sex", "男".equals(sexItem.valueText.getText().toString()) ? "1" : "0")//
                .addParam("mobile", mobileItem.getContent())//
                .addParam("identityid", identityItem.getContent())//
                .addParam("weixin", weixinItem.getContent())//
                .addParam("career", careerItem.getContent())//
                .addParam("introduction", introductionItem.getContent())//
                .addParam("label", labelItem.getContent())//
                .addParam("brief", briefItem.getContent())//
                .addFile("lphoto", avatarUrl);//
        if (destinations.size() > 0) {
            int destinationCount = 0;
            for (AreaBean destination : destinations) {
                // The keys come out as "desti", "desti1" and "desti2". Because of HashSet order,
                // which area code is given which key is not fixed.
                String key = "desti" + (destinationCount == 0 ? "" : destinationCount);
                builder.addParam(key, destination.areaCode);
                destinationCount++;
            }
        }
        // The action parameter is added last, then prepare() is called on the builder before send.
        builder.addParam("action", "guide_guide_edit").prepare();
        builder.send(new UpdateInfoCallback(this, loadingDialog));//执行网络请求
    }

    /**
     * 解析返回数据
     */

    public void parseUserInfo(String data) {
        // Empty data is ignored. A Gson failure is only printed, and then fillPersonInfo receives
        // null.
        if (!TextUtils.isEmpty(data)) {
            LocalPersonClass localPerson = null;
            try {
                Gson gson = new Gson();
                localPerson = gson.fromJson(data, LocalPersonClass.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            fillPersonInfo(localPerson);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows one toast and returns false. WeChat
     * and the one-line brief are not checked. checkIdCard returns an empty message for a valid
     * number.
     */
    public boolean validateInput() {
        if (TextUtils.isEmpty(trueNameItem.getContent())) {// 真实姓名是否为空
            ToastUtils.show(this, "未填写真实姓名");
            return false;
        } else if (TextUtils.isEmpty(mobileItem.getContent())) {// 手机号是否为空
            ToastUtils.show(this, "未填写手机号");
            return false;
        } else if (TextUtils.isEmpty(careerItem.getContent())) {// 职业是否为空
            ToastUtils.show(this, "未填写职业");
            return false;
        } else {
            String errMsg = InputValidator.checkIdCard(identityItem.getContent());
            if (!TextUtils.isEmpty(errMsg)) {// 身份证号校验，如果填写的不符合身份证规定弹出Toast
                ToastUtils.show(this, errMsg);
                return false;
            } else {
                if (TextUtils.isEmpty(avatarUrl)) {// avatarUrl头像url为空时，弹出Toast
                    ToastUtils.show(this, "未上传用户大头照！");
                    return false;
                } else if (TextUtils.isEmpty(introductionItem.getContent())) {// 个人介绍
                    ToastUtils.show(this, "未填写个人介绍");
                    return false;
                } else if (TextUtils.isEmpty(labelItem.getContent())) {// 个人标签，为空弹出Toast
                    ToastUtils.show(this, "未填写个人标签");
                    return false;
                } else if (destinations.size() == 0) {// 目的地，为空时，弹出Toast
                    ToastUtils.show(this, "出没地还未填写");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {// 重写系统的返回键
        // Back always asks for confirmation; "否" has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您还在编辑，确定要退出么？")
                .setPositiveButton("是", new ExitConfirmListener3(this))
                .setNegativeButton("否", null).show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws from the shared set when the user comes back from another screen, such as the
        // destination picker opened above.
        refreshDestinationViews();
    }
}
