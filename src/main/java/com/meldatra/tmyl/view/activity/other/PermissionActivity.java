/*
 * Stands in front of the splash screen. On a first run, judged by the "first.active" preference
 * (default true), it lists four permission kinds and moves on to SplashActivity when the user
 * confirms. On later runs it hides its content and goes straight to the splash. An instance that
 * is not the task root finishes at once.
 */
package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PermissionEnum;
import com.meldatra.tmyl.view.adapter.PermissionAdapter;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends BaseActivity {

    @BindView(R.id.permission_title)
    TextView permissionTitle;
    @BindView(R.id.permission_list)
    RecyclerView permissionList;
    @BindView(R.id.permission_confirm)
    Button permissionConfirm;
    @BindView(R.id.permission_contentview)
    LinearLayout permissionContentview;

    /**
     * Read once in initData from the "first.active" preference.
     */
    private boolean firstActive;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        //不是任务栈根Activity（被意外重复加载）时不再往下进行初始化
        if (!isTaskRoot()) {
            finish();
            return;
        }

        firstActive = PrefsHelper.SingletonHolder.getInstance().getBoolean("first.active", true);
        // On later runs the content is hidden, so none of the list is drawn before the activity
        // moves on.
        permissionContentview.setVisibility(firstActive ? View.VISIBLE : View.GONE);

        if (!firstActive) {    //非首次运行，往下走
            finishToSplash();
            return;
        }

        // The title is the title_show_permission string with the app name formatted into it.
        permissionTitle.setText(getString(R.string.title_show_permission, getString(R.string.app_name)));

        List<PermissionEnum> enumList = new ArrayList<>();
        enumList.add(PermissionEnum.LOCATION);
        enumList.add(PermissionEnum.CAMERA);
        enumList.add(PermissionEnum.FILE);
        enumList.add(PermissionEnum.RECORD);
        permissionList.setLayoutManager(new LinearLayoutManager(this));
        permissionList.setAdapter(new PermissionAdapter(enumList));
    }

    @OnClick(R.id.permission_confirm)
    public void onViewClicked() {
        // Confirming only moves on. The permissions themselves are requested by SplashActivity
        // through SplashPermissions.
        finishToSplash();
    }

    /**
     * Opens the splash and finishes this activity, so back does not return here.
     */
    private void finishToSplash() {
        openActivity(SplashActivity.class);
        finish();
    }

}
