/*
 * Collects a report about a moment or user: the user ticks one or more reasons, attaches at least
 * one photo and may add text, then submits. initData fills two lists that share one item-click
 * listener. onItemClick toggles a reason or opens the photo picker or viewer, and onActivityResult
 * adds compressed photos or removes a deleted one. onClick validates the input, builds a
 * ReportRequest and requests an upload token, handing the photos and request to the token's
 * observer. The presenter reports back through showProgress, reportError and hideProgress, the
 * last being the success path that closes the screen.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.photo.compress.ImageCompressor;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ReportReasonBean;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.ReportReason;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.contract.ErrorReportContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.image.GlideImageLoader;
import com.meldatra.tmyl.model.VipModel;
import com.meldatra.tmyl.presenter.ReportPresenter;
import com.meldatra.tmyl.presenter.ReportTokenObserver;
import com.meldatra.tmyl.view.activity.other.PhotoViewActivity;
import com.meldatra.tmyl.view.adapter.ReportPicAdapter;
import com.meldatra.tmyl.view.adapter.ReportReasonAdapter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemClickListener, ErrorReportContract.ReportView {
    @BindView(R.id.report_reason_recyclerview)
    RecyclerView reportReasonRecyclerview;

    @BindView(R.id.report_pic_recyclerview)
    RecyclerView reportPicRecyclerview;

    @BindView(R.id.report_detail_explain)
    EditText reportDetailExplain;

    @BindView(R.id.report_submit)
    Button reportSubmit;

    private ReportReasonAdapter reasonAdapter;
    /**
     * The photo list keeps one add item (addTag true) after all photos, so its size is the photo
     * count plus one; submit validation and the picker limit both rely on that.
     */
    private ReportPicAdapter picAdapter;
    /**
     * momentId and uid are read from the launch extras with a null default and copied unchanged
     * into the request, so either may be null.
     */
    private String momentId;
    private String uid;


    @Override
    public final void initData() {
        showBackTitleRes(R.string.report);

        momentId = getIntent().getExtras().getString("momentId", null);
        uid = getIntent().getExtras().getString("uid", null);

        // The five reasons appear in this fixed order; onItemClick flips each bean's selected flag
        // and onClick reads the flags back.
        List<ReportReasonBean> datas = new ArrayList<>();
        datas.add(new ReportReasonBean(ReportReason.INDUCED_MONEY));
        datas.add(new ReportReasonBean(ReportReason.SHUNT));
        datas.add(new ReportReasonBean(ReportReason.PORN));
        datas.add(new ReportReasonBean(ReportReason.INDUCED_PORN));
        datas.add(new ReportReasonBean(ReportReason.VIOLENCE));

        reasonAdapter = new ReportReasonAdapter(datas);
        reasonAdapter.setOnItemClickListener(this);
        reportReasonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        reportReasonRecyclerview.setAdapter(reasonAdapter);

        // The list starts with only the add item; picked photos are later inserted at index 0,
        // ahead of it, so it stays last.
        List<MediaChoseBean> pics = new ArrayList<>();
        MediaChoseBean addImageBean = new MediaChoseBean();
        addImageBean.setAddTag(true);
        pics.add(addImageBean);
        picAdapter = new ReportPicAdapter(pics);
        picAdapter.setOnItemClickListener(this);
        // Photos and the add tile are laid out three per row.
        reportPicRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        reportPicRecyclerview.setAdapter(picAdapter);
    }

    @OnClick({R.id.report_submit})
    public void onClick() {
        // A set, so each selected reason is sent once; its iteration order is HashSet's, not the
        // list order.
        Set<ReportReason> reportReasons = new HashSet<>();
        for (ReportReasonBean bean : (List<ReportReasonBean>) reasonAdapter.getData()) {
            if (bean.isSelected()) {
                reportReasons.add(bean.getReportReason());
            }
        }
        if (reportReasons.size() == 0) {
            DialogManager.getToastUtils();
            ToastUtils.showToastRes(ReportActivity.this, R.string.hint_report_reason_need_choose);
            return;
        }
        // A size of 1 means only the add item is left, i.e. no photo was chosen; at least one
        // photo is required.
        if (picAdapter.getData().size() == 1) {
            DialogManager.getToastUtils();
            ToastUtils.showToastRes(ReportActivity.this, R.string.hint_report_pic_need_choose);
            return;
        }
        ReportRequest request = new ReportRequest();
        // The description is trimmed and may be empty; only the reasons and photos are enforced.
        String explainText = reportDetailExplain.getText().toString().trim();
        request.setDesc(explainText);
        request.setMomentId(momentId);
        request.setUid(uid);
        request.setReasons(reportReasons);
        // The request is complete before the token call; the token arrives asynchronously, with
        // the subscription passed through RxTransformers.bindLifecycle using the presenter's view.
        ReportPresenter reportPresenter = (ReportPresenter) presenter;
        // This is the adapter's own list and still contains the trailing add item.
        List<MediaChoseBean> picData = picAdapter.getData();
        // 先获取 OSS 凭证，后续由回调处理
        ((VipModel) reportPresenter.model).api.getOssToken()
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) reportPresenter.getView()))
                .subscribe(new ReportTokenObserver(reportPresenter, picData, request));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters route taps here, so the adapter type decides which list was tapped; a
        // reason tap flips one flag and redraws the list.
        if (adapter instanceof ReportReasonAdapter) {
            ((ReportReasonBean) reasonAdapter.getData().get(position)).setSelected(!((ReportReasonBean) reasonAdapter.getData().get(position)).isSelected());
            reasonAdapter.notifyDataSetChanged();
        } else {
            boolean addImg = ((MediaChoseBean) picAdapter.getData().get(position)).isAddTag();
            // The add tile opens the picker with request code 1; a photo opens the viewer with
            // request code 3; onActivityResult handles both codes.
            if (addImg) {
                com.huantansheng.easyphotos.builder.AlbumBuilder builder = com.huantansheng.easyphotos.EasyPhotos.createAlbum(this, false, GlideImageLoader.getInstance());
                com.huantansheng.easyphotos.setting.Setting.fileProviderAuthority = "com.mxehvn.fileprovider";
                // 列表中含一个添加项，剩余可选数量由此计算
                com.huantansheng.easyphotos.setting.Setting.count = 7 - picAdapter.getData().size();
                builder.start(1);
            } else {
                // The viewer gets the local path with deletion enabled, and picIndex is read back
                // from its result to remove that item.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLocalPhoto", true);
                bundle.putBoolean("isDelEnable", true);
                bundle.putInt("picIndex", position);
                bundle.putString("url", ((MediaChoseBean) picAdapter.getData().get(position)).getImagePath());
                openActivityForResultWithBundle(PhotoViewActivity.class, bundle, 3);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    // 获取返回的图片列表
                    ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                    // The loading dialog covers the compression and is dismissed in the listener
                    // whether or not any paths come back.
                    showLoading(R.string.zipping);
                    ImageCompressor.ImageCompressorBuilder builder =
                            ImageCompressor.with(ReportActivity.this).load(paths);
                    builder.loggingEnabled = true;
                    builder.compressListener = result -> {
                        dismissLoading();
                        // Each compressed path becomes a bean inserted at index 0; e.g. [add] plus
                        // two picks becomes [p1, p2, add], and the last position (the add tile) is
                        // then refreshed.
                        if (result.compressedPaths.size() > 0) {
                            List<MediaChoseBean> lisBeans = new ArrayList<>();
                            for (String path : result.compressedPaths) {
                                MediaChoseBean bean = new MediaChoseBean();
                                bean.setImagePath(path);
                                lisBeans.add(bean);
                            }
                            picAdapter.addData(0, lisBeans);
                            picAdapter.notifyItemChanged(picAdapter.getData().size() - 1);
                        } else {
                            DialogManager.getToastUtils();
                            ToastUtils.showToastRes(ReportActivity.this, R.string.error_pic_zipping);
                        }
                    };
                    builder.build().prepare().launch();
                    break;
                case 3:
                    // picIndex falls back to 0 when the result carries no index.
                    int picIndex = data.getIntExtra("picIndex", 0);
                    picAdapter.remove(picIndex);
                    break;
            }
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public final Presenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }


    @Override
    public final void reportError(String message) {
        // Failure path: the loading dialog is closed and the presenter's message is shown, but the
        // screen stays open so the user can submit again.
        dismissLoading();
        DialogManager.getToastUtils();
        ToastUtils.showToast(ReportActivity.this, message);
    }

    @Override
    public final void hideProgress() {
        // Success path despite its name: it closes the loading dialog, confirms the report and
        // finishes the activity.
        dismissLoading();
        DialogManager.getToastUtils();
        ToastUtils.showToastRes(ReportActivity.this, R.string.report_success);
        finish();
    }
}
