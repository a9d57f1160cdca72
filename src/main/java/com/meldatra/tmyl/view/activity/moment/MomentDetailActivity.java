package com.meldatra.tmyl.view.activity.moment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.MomentCommentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentDetailContract;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.presenter.MomentDetailPresenter;
import com.meldatra.tmyl.view.activity.user.ReportActivity;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view_v2.adapter.MomentListAdapter;

import java.util.Collections;

/**
 * 动态详情：按 extra "momentId" 加载动态和评论，可点赞、评论；自己的动态可删除，别人的可举报。
 * 点赞、评论或删除后以 RESULT_OK 返回，列表据此刷新。
 */
public class MomentDetailActivity extends BaseMvpActivity implements MomentDetailContract.MomentDetailView {

    private String momentId;
    private MomentBean moment;
    private MomentListAdapter adapter;
    private LinearLayout momentdetailComments;
    private EditText momentdetailInput;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_momentdetail;
    }

    @Override
    public final Presenter createPresenter() {
        return new MomentDetailPresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.moment_detail);
        momentId = getIntent().getStringExtra("momentId");
        MomentDetailPresenter detailPresenter = (MomentDetailPresenter) presenter;
        momentdetailComments = (LinearLayout) findViewById(R.id.momentdetail_comments);
        momentdetailInput = (EditText) findViewById(R.id.momentdetail_input);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.momentdetail_moment);
        adapter = new MomentListAdapter();
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.item_moment_praise) {
                detailPresenter.praiseMoment(momentId);
            } else {
                MomentListAdapter.openAuthorOrVideo(this, moment, v.getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.momentdetail_send).setOnClickListener(v ->
                detailPresenter.commentMoment(new CommentMomentRequest(momentId, momentdetailInput.getText().toString().trim())));
        detailPresenter.loadMomentDetail(momentId);
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void hideLoading() {
        dismissLoading();
    }

    @Override
    public final void showMoment(MomentBean response) {
        dismissLoading();
        moment = response;
        adapter.replaceData(Collections.singletonList(response));
        momentdetailComments.removeAllViews();
        for (MomentCommentBean comment : response.getComments()) {
            TextView row = new TextView(this);
            row.setPadding(0, 8, 0, 8);
            row.setText(getString(R.string.moment_comment_item, comment.getUser().getNickname(), comment.getContent()));
            momentdetailComments.addView(row);
        }
        findViewById(R.id.momentdetail_no_comment).setVisibility(response.getComments().isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        if (response.getUser().getId().equals(UserManager.InstanceHolder.getInstance().userInfo.getId())) {
            setRightTextRes(R.string.moment_delete, v -> ((MomentDetailPresenter) presenter).deleteMoment(momentId));
        } else {
            setRightTextRes(R.string.report, v -> {
                Bundle bundle = new Bundle();
                bundle.putString("momentId", momentId);
                bundle.putString("uid", response.getUser().getId());
                openActivityWithBundle(ReportActivity.class, bundle);
            });
        }
    }

    /** A comment was added: the moment shows again with it, and the list reads it back. */
    @Override
    public final void showMomentUpdate(MomentBean data) {
        showMoment(data);
        momentdetailInput.setText("");
        setResult(RESULT_OK);
    }

    /** The moment was deleted. */
    @Override
    public final void onEmpty() {
        ToastUtils.showToastRes(this, R.string.moment_deleted);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onError(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void showPraise(PraiseBean data) {
        moment.setPraised(data.isPraised());
        moment.setPraiseCount(data.getPraiseCount());
        adapter.notifyItemChanged(0);
        setResult(RESULT_OK);
    }

    @Override
    public final void onRefresh() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onPraiseFailed(String error) {
        onError(error);
    }

    @Override
    public final void onCommentFailed(String error) {
        onError(error);
    }

    @Override
    public final void onDeleteFailed(String error) {
        onError(error);
    }
}
