package com.meldatra.tmyl.view_v2.adapter;

import android.widget.GridLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.ui.ScreenUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

/**
 * 动态列表的一行：作者头像和昵称、文字、图片（最多 9 张）、地点、点赞数和评论数
 */
public class MomentListAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {

    public MomentListAdapter() {
        super(R.layout.item_moment);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentBean item) {
        ImageLoaderUtil.displayImage(item.getUser().getAvatar(), (ImageView) helper.getView(R.id.item_moment_avatar));
        helper.setText(R.id.item_moment_nickname, item.getUser().getNickname());
        helper.setText(R.id.item_moment_content, item.getContent());
        GridLayout pics = helper.getView(R.id.item_moment_pics);
        pics.removeAllViews();
        int size = ScreenUtils.dp2px(mContext, 96);
        for (int i = 0; item.getMedias() != null && i < Math.min(9, item.getMedias().size()); i++) {
            ImageView pic = new ImageView(mContext);
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(0, 0, 6, 6);
            pics.addView(pic, params);
            ImageLoaderUtil.displayImage(item.getMedias().get(i).getUrl(), pic);
        }
        helper.setGone(R.id.item_moment_pics, pics.getChildCount() > 0);
        helper.setText(R.id.item_moment_location, item.getLocation());
        helper.setGone(R.id.item_moment_location, item.getLocation() != null && !item.getLocation().isEmpty());
        helper.setText(R.id.item_moment_praise, mContext.getString(R.string.moment_praise, item.getPraiseCount()));
        helper.getView(R.id.item_moment_praise).setSelected(item.isPraised());
        helper.setTag(R.id.item_moment_praise, item);
        helper.setText(R.id.item_moment_comment, mContext.getString(R.string.moment_comment, item.getCommentCount()));
        helper.addOnClickListener(R.id.item_moment_praise);
    }
}
