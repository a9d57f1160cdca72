/*
 * Binds a task-center row with an icon, title and description, plus a state label that depends on
 * whether the task is finished.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TaskInfo;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

public class TaskCenterV2Adapter extends BaseQuickAdapter {

    public TaskCenterV2Adapter() {
        super(R.layout.item_taskcenterv2);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        TaskInfo item = (TaskInfo) o;
        final ImageView imgView = helper.getView(R.id.item_taskcenterv2_icon);
        ImageLoaderUtil.displayImage(item.getIcon(), imgView);

        helper.setText(R.id.item_taskcenterv2_title, item.getTitle());
        helper.setText(R.id.item_taskcenterv2_des, item.getDesc());

        // Finished tasks show the done string in gray, and unfinished tasks show their reward text
        // in red, so the color and the text must follow the same flag.
        helper.setTextColor(R.id.item_taskcenterv2_state, mContext.getResources().getColor(item.isFinished() ? R.color.text_common_gray : R.color.comm_red));
        helper.setText(R.id.item_taskcenterv2_state, item.isFinished() ? mContext.getString(R.string.have_done) : item.getReward());
    }
}
