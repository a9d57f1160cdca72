/*
 * Shows the task center as two non-scrolling lists, newbie tasks and daily tasks.
 * TaskCenterPresenter fills them on every resume, and a tapped task sends the user to the screen
 * that completes it. initData builds the page-state helper, layout managers and adapters. The
 * presenter then calls showEmpty, showTask or showSaveError, which move the page between its
 * loading, content and error states. Binding WeChat takes two steps: a BIND_WECHAT tap starts a
 * WeChat login through showToast with the app id, and the WeChatLoginEvent subscribed in initViews
 * carries the returned code to the bind request, after which the task list is reloaded.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.TaskInfo;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.bean.rxbus.OnekeyMatchStartEvent;
import com.meldatra.tmyl.bean.rxbus.WeChatLoginEvent;
import com.meldatra.tmyl.contract.TaskContract;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.model.ApiPresenter8;
import com.meldatra.tmyl.presenter.TaskCenterPresenter;
import com.meldatra.tmyl.presenter.TaskWxConfigCallback;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;
import com.meldatra.tmyl.view.adapter.TaskCenterV2Adapter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

import io.reactivex.disposables.Disposable;

/**
 * Serves as the item click listener for both task adapters and as the View2 that
 * TaskCenterPresenter reports back to.
 */
public class TaskCenterV2Activity extends BaseMvpActivity implements BaseQuickAdapter.OnItemClickListener, TaskContract.View2 {
    @BindView(R.id.taskcenterv2_list1)
    RecyclerView taskcenterv2List1;
    @BindView(R.id.taskcenterv2_list2)
    RecyclerView taskcenterv2List2;
    @BindView(R.id.taskcenterv2_title1)
    TextView taskcenterv2Title1;
    /**
     * Besides showing newbie tasks, its item count decides whether showEmpty and showSaveError
     * replace the whole page with the loading or error state; they do so only while this adapter
     * is null or holds no items.
     */
    private TaskCenterV2Adapter newbieTaskAdapter;
    private TaskCenterV2Adapter dayTaskAdapter;
    /**
     * Set in initData; showTask, showEmpty and showSaveError all switch page state through it.
     */
    private PageStateHelper loadingDialog2;

    @Override
    public final void initData() {
        showBackTitleRes(R.string.taskcenter);
        // The page-state listener only matters on error, when it makes the error view the retry
        // trigger.
        this.loadingDialog2 = PageStateHelper.create(this, new PageStateListener() {

            private void loadTasks(View view) {
                ((TaskCenterPresenter) TaskCenterV2Activity.this.presenter).loadTaskCenter();
            }

            @Override
            public final void onErrorRetry(View view) {
                // Retrying is manual: nothing reloads until the error view is tapped, and then
                // loadTaskCenter runs again.
                view.setOnClickListener(view1 -> loadTasks(view1));
            }
        });
        // Vertical scrolling is turned off on both lists, so neither list scrolls on its own.
        taskcenterv2List1.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        taskcenterv2List2.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        this.newbieTaskAdapter = new TaskCenterV2Adapter();
        this.dayTaskAdapter = new TaskCenterV2Adapter();
        // Both adapters share this activity as listener; onItemClick reads the task from whichever
        // adapter raised the click, so the two lists route the same task types the same way.
        this.newbieTaskAdapter.setOnItemClickListener(this);
        this.dayTaskAdapter.setOnItemClickListener(this);
        this.taskcenterv2List1.setAdapter(this.newbieTaskAdapter);
        this.taskcenterv2List2.setAdapter(this.dayTaskAdapter);
    }

    /**
     * WeChat's reply to the BIND_WECHAT task carries a code, which binds the account as on
     * TaskCenterActivity.
     */
    @Override
    public final void initViews() {
        // Each WeChatLoginEvent received while subscribed runs bindWeChat with that event.
        EventBusHelper.subscribe(this, WeChatLoginEvent.class, this::bindWeChat);
    }

    /**
     * Sends the code from the event with the WeChat app id cached under WECHAT_APPID (an empty
     * string when absent) to bindWx through the presenter's model API. The request is bound to
     * this activity's lifecycle.
     */
    private void bindWeChat(WeChatLoginEvent event) throws Exception {
        TaskCenterPresenter taskCenterPresenter = (TaskCenterPresenter) this.presenter;
        String appId = PrefsHelper.SingletonHolder.getInstance().getString("WECHAT_APPID", "");
        ((ApiPresenter8) taskCenterPresenter.model).api.bindWx(new LoginWxRequest(event.getCode(), appId))
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) taskCenterPresenter.getView()))
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // hideProgress shows the waiting dialog when the request starts; onNext
                        // dismisses it on success and showError dismisses it on failure.
                        hideProgress();
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // Stores the returned user info in UserManager, whose userInfo the
                        // BIND_WECHAT case in onItemClick checks before offering to bind again.
                        UserManager.InstanceHolder.getInstance().setUserInfo(userInfoBean);
                        dismissLoading();
                        ToastUtils.showToastRes(TaskCenterV2Activity.this, R.string.bind_success);
                        taskCenterPresenter.loadTaskCenter();
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        showError(exception.message);
                    }
                });
    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes task progress after the user returns from a task
        // screen such as profile editing, the album or sign-in.
        super.onResume();
        ((TaskCenterPresenter) this.presenter).loadTaskCenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Routing depends only on the task's type; the item position is used just to fetch the
        // TaskInfo from the adapter that was tapped.
        TaskInfo taskInfo = (TaskInfo) adapter.getItem(i);
        switch (taskInfo.getTaskType()) {
            case UPLOAD_AVATAR:
            case MODIFY_PROFILE:
                openActivity(EditUserInfoActivity.class);
                return;
            case UPLOAD_PHOTO:
                openActivity(MyAlbumActivity.class);
                return;
            case COMMENT_MOMENT:
                // Tasks done on the main screen open BrowserNavigator's main class with a boolean
                // extra naming the tab; TAG_MOMENT, TAG_HOME, TAG_MSG and TAG_ROOMCHAT are used
                // below.
                Intent intent = new Intent(this, BrowserNavigator.getMainClass());
                intent.putExtra("TAG_MOMENT", true);
                startActivity(intent);
                return;
            case BIND_MOBILE:
                // Opens BindPhoneActivity only when the stored user has no mobile number;
                // otherwise it just tells the user a phone is already bound.
                if (TextUtils.isEmpty(UserManager.InstanceHolder.getInstance().userInfo.getMobile())) {
                    openActivity(BindPhoneActivity.class);
                    return;
                } else {
                    DialogManager.getDialog();
                    ToastUtils.showToastRes(this, R.string.hint_has_bindphone);
                    return;
                }
            case FACE_VER:
                // Starts real-name verification only when the user is not yet face-verified;
                // otherwise it shows a hint.
                if (UserManager.InstanceHolder.getInstance().userInfo.isFaceVerify()) {
                    DialogManager.getDialog();
                    ToastUtils.showToastRes(this, R.string.hint_has_realnameverify);
                    return;
                } else {
                    RealnameAuthActivity.start(this);
                    return;
                }
            case BIND_WECHAT:
                // An empty WeChat openid means no account is bound yet, so the login flow starts;
                // otherwise only a hint is shown.
                if (TextUtils.isEmpty(UserManager.InstanceHolder.getInstance().userInfo.getWxOpenid())) {
                    TaskCenterPresenter taskCenterPresenter = (TaskCenterPresenter) this.presenter;
                    // The cached app id decides the path below: if it is empty the server config
                    // is fetched first, and if not the login starts at once.
                    String wechatAppId = PrefsHelper.SingletonHolder.getInstance().getString("WECHAT_APPID", "");
                    // no cached app id yet: request the WeChat config from the server
                    if (TextUtils.isEmpty(wechatAppId)) {
                        ((ApiPresenter8) taskCenterPresenter.model).api.wxConfig(new BaseRequest())
                                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) taskCenterPresenter.getView()))
                                .subscribe(new TaskWxConfigCallback(taskCenterPresenter));
                    } else {
                        // Passes the cached app id to showToast on the view. In this activity that
                        // call starts the WeChat login.
                        taskCenterPresenter.getView().showToast(wechatAppId);
                    }
                    return;
                } else {
                    DialogManager.getDialog();
                    ToastUtils.showToastRes(this, R.string.hint_has_bindwx);
                    return;
                }
            case ONE_KEY_MATCH:
                // Opens the main screen and then posts OnekeyMatchStartEvent for whichever
                // subscriber begins the match.
                openActivity(BrowserNavigator.getMainClass());
                EventBusHelper.post(new OnekeyMatchStartEvent());
                return;
            case VOICE_CALL:
            // Voice and video call tasks both lead to the home tab.
            case VIDEO_CALL:
                Intent intent2 = new Intent(this, BrowserNavigator.getMainClass());
                intent2.putExtra("TAG_HOME", true);
                startActivity(intent2);
                return;
            case NEW_MOMENT:
                openActivity(PublishMomentActivity.class);
                return;
            case TEXT_MSG:
                Intent intent3 = new Intent(this, BrowserNavigator.getMainClass());
                intent3.putExtra("TAG_MSG", true);
                startActivity(intent3);
                return;
            case CHAT_ROOM:
                Intent intent4 = new Intent(this, BrowserNavigator.getMainClass());
                intent4.putExtra("TAG_ROOMCHAT", true);
                startActivity(intent4);
                return;
            case CHECK_IN:
                openActivity(SignInActivity.class);
                return;
            // Task types not listed above do nothing when tapped.
            default:
                return;
        }
    }

    @Override
    public final void showTask(TaskResponse taskResponse) {
        // Content is shown even for a null response, which leaves both lists holding their
        // previous data.
        this.loadingDialog2.showContent();
        if (taskResponse == null) {
            return;
        }
        TextView textView = this.taskcenterv2Title1;
        // 0 and 8 are View.VISIBLE and View.GONE: the newbie title is hidden when that list is
        // null or empty and shown otherwise.
        int i = 0;
        if (taskResponse.getNewBieTask() == null || taskResponse.getNewBieTask().size() == 0) {
            i = 8;
        }
        textView.setVisibility(i);
        this.newbieTaskAdapter.setNewData(taskResponse.getNewBieTask());
        // The daily list has no title to toggle and is replaced as it comes.
        this.dayTaskAdapter.setNewData(taskResponse.getDayTask());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_taskcenterv2;
    }

    @Override
    public final void showEmpty() {
        // The loading state is shown only while there are no newbie tasks, so a refresh on resume
        // with data already on screen does not blank the page.
        if (this.newbieTaskAdapter == null || this.newbieTaskAdapter.getData().size() == 0) {
            this.loadingDialog2.showLoading();
        }
    }

    @Override
    public final void showSaveError(String str) {
        // The error state replaces the page only when there are no newbie tasks; the toast with
        // the message is shown in every case.
        if (this.newbieTaskAdapter == null || this.newbieTaskAdapter.getData().size() == 0) {
            this.loadingDialog2.showError();
        }
        DialogManager.getDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void hideProgress() {
        // Shows the modal waiting dialog, which bindWeChat relies on when its request starts.
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String str) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void showToast(String str) {
        // Any open waiting dialog is dismissed before the login starts.
        dismissLoading();
        // init with the app id must come before sendLoginRequest, which uses the helper that init
        // prepared.
        WeChatHelper.InstanceHolder.getInstance().init(this, str);
        WeChatHelper.InstanceHolder.getInstance().sendLoginRequest(this);
    }

    @Override
    public final Presenter createPresenter() {
        return new TaskCenterPresenter();
    }
}
