/*
 * Tabbed detail screen for one wallet record type: the RecordDetailType passed to launch picks the
 * title and is handed to WalletDetailPagerAdapter, which supplies the pages. The ViewPager and
 * TabLayout are then linked so each adapter page gets a tab.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.view.adapter.WalletDetailPagerAdapter;

public class CommWalletDetailActivity extends BaseActivity {

    @BindView(R.id.commwalletdetail_tablelayout)
    TabLayout           commwalletdetailTablelayout;
    @BindView(R.id.commwalletdetail_viewpager)
    BanSlideViewPager commwalletdetailViewpager;

    private WalletDetailPagerAdapter pagerAdapter;

    /**
     * Taken from the intent extra and passed into the pager adapter.
     */
    private RecordDetailType type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commwalletdetail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the extra written by launch; a null type would make the switch below throw
        // NullPointerException.
        type = (RecordDetailType) getIntent().getExtras().getSerializable("type");
        // A type with no case here leaves the title unset by this method.
        switch (type) {
            case INCOME_AMOUNT:
                showBackTitleRes(R.string.wallet_detail);
                break;
            case COINS:
                showBackTitleRes(R.string.coin_detail);
                break;
            case TALENT_COINS:
                showBackTitleRes(R.string.gold_detail);
                break;
        }
        pagerAdapter = new WalletDetailPagerAdapter(this, getSupportFragmentManager(), type);

        // Allowing as many offscreen pages as the adapter has keeps every tab's page alive while
        // the user switches tabs.
        commwalletdetailViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        commwalletdetailViewpager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tabs are created from the adapter's pages and titles.
        commwalletdetailTablelayout.setupWithViewPager(commwalletdetailViewpager);
    }

    public static void launch(Context context, RecordDetailType type) {
        Intent intent = new Intent(context, CommWalletDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
