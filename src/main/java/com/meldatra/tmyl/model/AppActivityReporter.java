package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.rx.error.ErrorFunc;
import com.comm.lib.rx.error.ResponseFunc;
import com.comm.lib.rx.lifecycle.SchedulerTransformer;
import com.comm.lib.theme.PrefsHelper;
import com.n.a.e_2;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.ActiveRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.OnlineKeepRequest;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.a.i_2;

import java.util.concurrent.TimeUnit;

/**
 * 描述：发送App活跃信息
 */

public final class AppActivityReporter {

	/**
	 * Holder idiom: the instance is created when Holder is first loaded.
	 */
	public static final class Holder {
		private static final AppActivityReporter instance = new AppActivityReporter();

		public static AppActivityReporter getInstance(){
			return instance;
		}
	}
	private SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

	/**
	 * Reports first activation only while the flag is unset or true. The flag is cleared only once
	 * a response arrives, so after a failure the report is sent again on the next call.
	 */
	public final void activateOnFirstLaunch(){
		// The key must match the one in markFirstActive, or the once-only check never ends.
		if (PrefsHelper.SingletonHolder.getInstance().getBoolean("first.active", true)) {
			api.firstActive(new BaseRequest())
					.a(new SchedulerTransformer<>())
					.c(AppActivityReporter::logFirstActiveError)
					.a(AppActivityReporter::markFirstActive);
		}


	}

	private static void logFirstActiveError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	private static void markFirstActive(BaseResponse2 response2) throws Exception {
		PrefsHelper.SingletonHolder.getInstance().putBoolean2("first.active", false);
	}

	/**
	 * Fire-and-forget: errors are printed and the response is not used. The request methods below
	 * follow the same pattern.
	 */
	public final void reportActive(){
		api.active(new ActiveRequest())
				.a(new SchedulerTransformer<>())
				.c(AppActivityReporter::logActiveError)
				.Fc();
	}

	private static void logActiveError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	public final void requestIndex(){
		api.toIndex()
				.a(new SchedulerTransformer<>())
				.c(AppActivityReporter::logIndexError)
				.Fc();
	}

	private static void logIndexError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	public final void requestMobileReg(){
		api.chooseMobileReg(new BaseRequest())
				.a(new SchedulerTransformer<>())
				.c(AppActivityReporter::logMobileRegError)
				.Fc();
	}
	private static void logMobileRegError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	public final void requestMsgBox(){
		api.toMsgBox()
				.a(new SchedulerTransformer<>())
				.c(AppActivityReporter::logMsgBoxError)
				.Fc();
	}

	private static void logMsgBoxError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	public final void requestMsg(){
		api.toMsg()
				.a(new SchedulerTransformer<>())
				.c(AppActivityReporter::logMsgError)
				.Fc();
	}

	private static void logMsgError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	public final void requestPayIntercept(){
		api.payIcept()
				.a(new SchedulerTransformer<>())
				.c(AppActivityReporter::logPayInterceptError)
				.Fc();
	}

	private static void logPayInterceptError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	public final void sendMsg(String message) {
		api.sendMsg(message)
				.a(new SchedulerTransformer<>())
				.c(AppActivityReporter::logSendMsgError)
				.Fc();
	}

	private static void logSendMsgError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	/**
	 * Retries the keep-online call after each error, waiting 15000 ms each time, for at most 3
	 * retries. That gives 4 attempts and about 45 s of waiting before the error reaches
	 * logOnlineKeepError.
	 */
	public final void keepOnline(String giftMessageId) {
		api.onlineKeep(new OnlineKeepRequest(giftMessageId))
				.b(new ResponseFunc<>())
				.c(new ErrorFunc<>())
				.d(new io.a.d.e_2<i_2<? extends Throwable>, i_2<?>>() {
					// These counters live in a new anonymous object on every keepOnline call, so
					// each call starts again from zero retries.
					private int maxRetryCount = 3;//最大重试次数
					private int retryDelayMillis = 15000;//重试等待时间
					private int retryCount = 0;//当前已重试次数
					@Override
					public i_2<?> apply(i_2<? extends Throwable> thr) throws Exception {
						return thr.a(new io.a.d.e_2<Throwable, i_2<?>>() {
							@Override
							public i_2<?> apply(Throwable throwable) throws Exception {
								return retryOnError(throwable);
							}
						});
					}

					private i_2<?> retryOnError(Throwable throwable) {
						// Pre-increment: errors 1 to 3 schedule a retry, and error 4 is passed on
						// as a failure.
						if (++retryCount <= maxRetryCount) {
							e_2.e("get error, it will try after " + retryDelayMillis + " millisecond, retry count " + retryCount);
							return i_2.a(retryDelayMillis, TimeUnit.MILLISECONDS);
						}
						return i_2.S(throwable);
					}
				})
				.c(AppActivityReporter::logOnlineKeepError)
				.Fc();
	}

	private static void logOnlineKeepError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}
}
