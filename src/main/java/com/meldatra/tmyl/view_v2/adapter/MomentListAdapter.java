package com.meldatra.tmyl.view_v2.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridView;
import com.meldatra.tmyl.view.widget.ninegrid.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表的一行：作者头像和昵称、文字、九宫格图片（点开预览）或视频、地点、点赞（心形和数量）和评论数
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
        List<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; item.getMedias() != null && i < item.getMedias().size(); i++) {
            PhotoInfo photo = new PhotoInfo();
            photo.thumbnailUrl = photo.bigImageUrl = item.getMedias().get(i).getUrl();
            if (item.getMedias().get(i).getType() != MediaType.VIDEO) photos.add(photo);
        }
        ((NineGridView) helper.getView(R.id.item_moment_pics)).setPhotos(photos);
        helper.setGone(R.id.item_moment_pics, !photos.isEmpty());
        helper.setGone(R.id.item_moment_video, video(item) != null);
        helper.setText(R.id.item_moment_location, item.getLocation());
        helper.setGone(R.id.item_moment_location, item.getLocation() != null && !item.getLocation().isEmpty());
        helper.setText(R.id.item_moment_praise, mContext.getString(item.isPraised() ? R.string.moment_praised : R.string.moment_praise, item.getPraiseCount()));
        helper.getView(R.id.item_moment_praise).setSelected(item.isPraised());
        helper.setTag(R.id.item_moment_praise, item);
        helper.setText(R.id.item_moment_comment, mContext.getString(R.string.moment_comment, item.getCommentCount()));
        helper.addOnClickListener(R.id.item_moment_praise);
        helper.addOnClickListener(R.id.item_moment_avatar);
        helper.addOnClickListener(R.id.item_moment_nickname);
        helper.addOnClickListener(R.id.item_moment_video);
    }

    private static Media video(MomentBean item) {
        for (int i = 0; item.getMedias() != null && i < item.getMedias().size(); i++) {
            if (item.getMedias().get(i).getType() == MediaType.VIDEO) return item.getMedias().get(i);
        }
        return null;
    }

    /** A tap on the author opens person home, on the video plays it. */
    public static void openAuthorOrVideo(Context context, MomentBean item, int viewId) {
        if (viewId == R.id.item_moment_video) {
            context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("url", video(item).getUrl()).putExtra("des", item.getContent()));
        } else {
            context.startActivity(new Intent(context, BrowserNavigator.getPersonHomeClass()).putExtra("uid", item.getUser().getId()));
        }
    }
}
