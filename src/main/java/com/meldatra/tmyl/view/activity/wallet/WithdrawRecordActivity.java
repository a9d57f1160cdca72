package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.adapter.WithdrawPagerAdapter;

/**
 * 提现记录：全部、处理中、成功、失败四个页签，每页是一个 WithdrawRecordFragment。
 */
public class WithdrawRecordActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawrecord;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackTitleRes(R.string.withdraw_record);
        WithdrawPagerAdapter pagerAdapter = new WithdrawPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.withdrawrecord_viewpager);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.withdrawrecord_tablelayout)).setupWithViewPager(viewPager);
    }
}
