/*
 * Lets the user pick a place on a map and returns it to the calling screen. It starts from a
 * keyword in the intent extras, which the presenter resolves to a position; that position is shown
 * with a city and street label. Typing in the search field runs a debounced place search, and its
 * results fill the list. Tapping a result moves the single marker there, while a click on a child
 * view of a result packs its coordinates, address and title into an AddressChooseBean and finishes
 * with RESULT_OK. The map renderer is paused, re-rendered and destroyed along with the activity's
 * lifecycle.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers.TextFilter;
import com.comm.lib.ui.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.AddressChooseBean;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.meldatra.tmyl.contract.SearchPlaceContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.presenter.PlaceSearchPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.adapter.ChooseLocationAdapter;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("unchecked")
public class ChooseLocationActivity extends BaseMvpActivity
		implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
		SearchPlaceContract.View2 {

	@BindView(R.id.choose_location_mapview)
	MapView chooseLocationMapview;
	@BindView(R.id.choose_location_back)
	LinearLayout chooseLocationBack;
	@BindView(R.id.choose_location_keyword)
	EditText chooseLocationKeyword;
	@BindView(R.id.choose_location_clear)
	LinearLayout chooseLocationClear;
	@BindView(R.id.choose_location_position)
	LinearLayout chooseLocationPosition;
	@BindView(R.id.choose_location_recyclerview)
	RecyclerView chooseLocationRecyclerview;

	private TencentMap map;
	private ChooseLocationAdapter adapter;
	private String keyword;

	@Override
	public final void initData() {
		// The starting intent needs extras holding a keyword string, which seeds the first
		// location lookup at the end of this method.
		keyword = getIntent().getExtras().getString("keyword");
		// The layout has its own bar with back, search field and clear.
		hideActionBar();
		map = chooseLocationMapview.getMap();
		// With gestures, zoom buttons and the scale view off, the map moves only when this code
		// centers it.
		map.setGesturesEnabled(false);

		map.hideZoomButtons();
		map.hideScaleView();
		adapter = new ChooseLocationAdapter();
		adapter.setOnItemClickListener(this);
		adapter.setOnItemChildClickListener(this);
		chooseLocationRecyclerview.setLayoutManager(
				new LinearLayoutManager(ChooseLocationActivity.this));
		chooseLocationRecyclerview.setAdapter(adapter);

		// Searches only after 500 ms pass without a keystroke, so typing a word sends one request
		// instead of one per letter; TextFilter is applied to the text after that wait.
		RxTextView.textChanges(chooseLocationKeyword)
				.debounce(500L, TimeUnit.MILLISECONDS)
				.compose(new TextFilter())
				.subscribe((Consumer<CharSequence>) this::searchKeyword);

		((PlaceSearchPresenter) presenter).getLocation(keyword);
	}

	private void searchKeyword(CharSequence text) throws Exception {
		// Empty text, such as after the clear button, starts no search and leaves the list as it
		// was.
		if (text.toString().length() > 0) {
			((PlaceSearchPresenter) presenter).searchPlace(text.toString());
		}
	}

	@OnClick
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.choose_location_back:
				onBackPressed();
				break;
			case R.id.choose_location_clear:
				chooseLocationKeyword.setText("");
				break;
			default:
				break;
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.activity_chooselocation;
	}

	@Override
	public final Presenter createPresenter() {
		return new PlaceSearchPresenter();
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The item is read from this activity's own adapter by position. The place title goes into
		// the bean's location field, and the bean is returned under the key data.
		SearchPlaceBean.DataBean data = (SearchPlaceBean.DataBean) this.adapter.getData()
				.get(position);
		AddressChooseBean addressChooseBean = new AddressChooseBean();
		addressChooseBean.setLat(data.getLocation().getLat());
		addressChooseBean.setLng(data.getLocation().getLng());
		addressChooseBean.setAddress(data.getAddress());
		addressChooseBean.setLocation(data.getTitle());
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", addressChooseBean);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		SearchPlaceBean.DataBean data = (SearchPlaceBean.DataBean) this.adapter.getData().get(position);
		// A plain tap only previews the place on the map; the screen stays open.
		showLocation2(new LatLng(data.getLocation().getLat(), data.getLocation().getLng()));
	}

	@Override
	public final void showLocation(LatLng latLng) {
		PlaceSearchPresenter placePresenter = (PlaceSearchPresenter) presenter;
		((TextView) findViewById(R.id.choose_location_city)).setText(placePresenter.city + placePresenter.street);
		showLocation2(latLng);
	}

	@Override
	public final void showError(String err) {
		DialogManager.dismissDialog();
		ToastUtils.showToast(this, err);
	}

	@Override
	public final void showSearchResult(SearchPlaceBean placeBean) {
		// An empty result list keeps the previous results on screen instead of clearing them.
		if (placeBean.getData().size() > 0) {
			adapter.replaceData(placeBean.getData());
		}
	}

	private void showLocation2(LatLng latLng) {
		// Clearing overlays first keeps at most one marker on the map.
		map.clearAllOverlays();
		TencentMap tencentMap = map;
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position = latLng;
		markerOptions.icon = com.tencent.mapsdk.raster.model.BitmapDescriptorFactory.defaultMarker();
		markerOptions.draggable = true;
		tencentMap.addMarker(markerOptions);

		map.setCenter(latLng);
	}

	@Override public void onDestroy() {
		// The map controller is destroyed before the activity's own teardown runs.
		chooseLocationMapview.mapController.destroy();
		super.onDestroy();
	}

	@Override public void onPause() {
		com.tencent.mapsdk.render.MapRenderer.pause();
		super.onPause();
	}

	@Override public void onResume() {
		super.onResume();
		chooseLocationMapview.mapController.requestRender();
	}

	@Override public void onStop() {
		super.onStop();
	}

}
