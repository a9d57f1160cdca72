/*
 * Sends a BaseRequest2 to the server on a background AsyncTask and turns the framed binary reply
 * into a BaseResponse of the caller's chosen class. Both static send methods go through the
 * singleton's dispatch, which builds one RequestTask. The task shows a loading dialog, then on the
 * worker thread builds the request frame, posts it with the HttpClient set up in init, checks and
 * unpacks the reply, and finally hands the result or the exception to the ResponseCallback on the
 * UI thread. The session tag and order flag in SessionState, and the keys in SessionKeys, are
 * shared between requests. init must run before any send, because client is only assigned there.
 */
package com.chinaums.pppay.request;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.chinaums.mpos.net.MposLib;
import com.chinaums.pppay.R;
import com.chinaums.pppay.net.HttpClient;
import com.chinaums.pppay.net.NetworkUnavailableException;
import com.chinaums.pppay.net.PaddingUtil;
import com.chinaums.pppay.net.ResponseCallback;
import com.chinaums.pppay.net.ServerException;
import com.chinaums.pppay.net.SessionTimeoutException;
import com.chinaums.pppay.net.base.BaseRequest2;
import com.chinaums.pppay.net.base.BaseResponse;
import com.chinaums.pppay.util.ByteUtil;
import com.chinaums.pppay.util.JsonUtil;
import com.chinaums.pppay.util.OnConfirmListener;
import com.chinaums.pppay.util.StringUtil;
import com.chinaums.pppay.util.UiHelper;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;
import org.json.JSONObject;

public final class NetworkManager implements Component {
	
	/**
	 * Stays null until init runs; a post on null throws inside doInBackground, is returned as an
	 * exception and reaches the caller as an empty_response error.
	 */
	HttpClient client;
	private static NetworkManager instance;

	/**
	 * 超时时长 的 枚举.
	 */
	public enum TimeoutLevel {

		/**
		 * Milliseconds, passed unchanged to client.post as the timeout; NORMAL gives 30 * 1000 =
		 * 30000.
		 */
		FAST(10 * 1000), NORMAL(30 * 1000), SLOW(60 * 1000), VERY_SLOW(
				90 * 1000);
		
		int value;

		TimeoutLevel(int value) {
			this.value = value;
		}

	}
	
	public static void send(final Context context, final BaseRequest2 request2, final TimeoutLevel level, final Class<? extends BaseResponse> classType,
			final ResponseCallback responseCallback) {
		// Same as the full overload, with the loading dialog always shown.
		send(context, request2, level, classType, true, responseCallback);
	}

	public static void send(final Context context, final BaseRequest2 request2, final TimeoutLevel level, final Class<? extends BaseResponse> classType,final boolean isShowDialog,
			final ResponseCallback responseCallback) {

		getInstance().dispatch(context, request2, level, classType,isShowDialog, responseCallback);
	}
	
	private static ArrayList<BaseRequest2> pendingRequests = new ArrayList<BaseRequest2>();
	
	private void dispatch(final Context context, final BaseRequest2 request2, final TimeoutLevel level, final Class<? extends BaseResponse> classType,final boolean isShowDialog,final ResponseCallback responseCallback) {
		
		// Sixteen characters from code points 32 to 126 (the 127 bound is exclusive), drawn with
		// SecureRandom. A new key is made for each dispatch, and the packing and unpacking steps
		// both derive their keys from it.
		final String key = RandomStringUtils.random(16, 32, 127, false, false, null, new SecureRandom());
		// String resource ids: index 0 is the first dialog text, and onProgressUpdate reads
		// indexes 0 to 2.
		final int[] messages = BaseRequest2.getProgressMessages();

		class RequestTask extends AsyncTask<Void, HttpClient.Progress, Object> {

			public UiHelper.LoadingDialog dialog;

			@Override
			protected void onPreExecute() {
				try {
					// With no dialog flag or a null context, dialog stays null and dismissDialog
					// does nothing.
					if (isShowDialog && context != null) {
						// Activity 未结束时才显示dialog
						if(!(context instanceof Activity) || !((Activity) context).isFinishing()){
							String message = context.getResources().getText(messages[0]).toString();
							dialog = new UiHelper.LoadingDialog(context, message, false);
							// The inner try keeps a failed show from reaching the outer catch and
							// its toast.
							try{
								dialog.show();
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}

				} catch (Exception e) {
					//销毁dialog
					dismissDialog();
									
					UiHelper.showToast(context, e.getMessage());
				}
			}

			@Override
			protected Object doInBackground(Void... params) {

				try {

					// http通信过程中如果进度有变化，调用该函数回调通信进度
					HttpClient.ProgressListener progressListener = new HttpClient.ProgressListener() {

						// http通信过程中调用此方法回调通信状态
						public void onProgressChanged(HttpClient.Progress progress) {
							// Hands the stage to onProgressUpdate, which runs on the UI thread.
							publishProgress(progress);
						}
					};

					byte[] requestContent = null;

					{ // 封包
						
						// Set before serialization so the session extra info goes into the
						// serialized JSON.
						request2.sessionExtra = BaseRequest2.encode(SessionState
								.getInstance().extraInfo);

						request2.content = BaseRequest2.gson.toJson(request2);
						
						// --------转义gson解析后的多余的反斜杠\---------
						String body = request2.content.replace("\\\"",
								"\"");
						body = body.replace(
								"\\\\\"", "");
						// Together with the two replaces before it, this turns a field serialized
						// as "x":"{\"y\":1}" into the nested object "x":{"y":1}.
						body = body
								.replace("\"{", "{");
						body = body
								.replace("}\"", "}");
						// --------转义gson解析后的多余的反斜杠\---------
						
						String reqType = request2.getTransCode();
						
						// ----校验报文的正确性----
						if(StringUtil.isEmpty(body)){
							// Thrown into the catch below, returned, and reported by onPostExecute
							// as an empty_response error.
							throw new Exception("通讯报文异常");
						}
						// Parsed so scanFixAliBarCode can look at its top-level fields.
						JSONObject json = JsonUtil.parse(body);
						
						body = scanFixAliBarCode(json, reqType, body);
						// ----校验报文的正确性----
						
						// 待加密数据
						byte[] clearData = body.replace("\\u003d", "=")
								.replace("\\u0026", "&")
								.getBytes("UTF-8");
						// An empty object sends no data bytes, so encMdulus and encDataSecKey stay
						// empty.
						if ("{}".equals(body)) {
							clearData = new byte[0];
						}
						
						String transId = request2.getTransCode();

						// 封包头
						StringBuffer header = new StringBuffer();
						// Header fields are padded to widths 4, 8 and 32, the same widths the
						// reply's first three fields are read with.
						header.append(PaddingUtil.pad(
								EnvConfig.getEnvProperty("front.protocol.version"),
								4));
						header.append(PaddingUtil.pad(transId,
								8));
						header.append(PaddingUtil.pad(SessionState.getInstance().tag,
								32));
						
						//如果生成过订单，则采用最开始的密钥，不然就随机生成密钥
						byte[] pk,sk;
						// Once an order exists, the stored keys are reused. Otherwise keys are
						// derived from this request's key and stored, so later requests made after
						// an order reuse them.
						if (SessionState.hasOrder()) {
							pk=SessionKeys.sharedInstance.primaryKey;
							sk=SessionKeys.sharedInstance.secondaryKey;
						} else {
							pk = MposLib.a(key);
							sk = MposLib.b(key);
							SessionKeys.sharedInstance.primaryKey=pk;
							SessionKeys.sharedInstance.secondaryKey=sk;
						}
						
						// 加密
						byte[] encMdulus = new byte[0];
						byte[] encDataSecKey = new byte[0];
						
						if (clearData.length != 0) {
							// 使用保存密钥加密
							encMdulus = MposLib.a(clearData, pk);
							//大于1024时，只对加密数据前1024个字节计算MAC
							byte[] tmpMdulus = new byte[1024];
							// Only the first 1024 bytes go to MposLib.c; for a 1500-byte result,
							// bytes 0 to 1023 are used. The reply check uses the same cut.
							if (encMdulus.length > 1024) {
								ByteBuffer.wrap(encMdulus).get(tmpMdulus);
								encDataSecKey = MposLib.c(tmpMdulus, sk);
							} else if (encMdulus.length != 0) {								
								encDataSecKey = MposLib.c(encMdulus, sk);
							}
							
						}

						String publicKeyModulus;
						String publicKeyExponet;
						int keyLen;
						byte[] encRandomKey = new byte[0];
	
						//未生成订单时，用公钥加密随机密钥；否则为空
						if(!SessionState.hasOrder()){
							publicKeyModulus = EnvConfig.getEnvProperty("front.n.cer");
							publicKeyExponet = EnvConfig.getEnvProperty("front.e.cer");
							keyLen = Integer.parseInt(EnvConfig
									.getEnvProperty("front.mod.len"));
							encRandomKey = MposLib.a(key.getBytes("UTF-8"), publicKeyModulus, publicKeyExponet, keyLen);
						}
						
						// begin 封包
						byte[] pkg1 = ByteUtil
								.concat(new byte[][] { header.toString().getBytes(),
										ByteUtil.concat(new byte[][] { ByteUtil.withLength(encMdulus), encDataSecKey }) });
						// end 封包
						
						byte[] encRandPkg = ByteUtil.withLength(encRandomKey);
						
						// The frame is the header, the wrapped encMdulus, encDataSecKey, then the
						// wrapped encRandomKey; the line after this wraps the whole frame once
						// more with ByteUtil.withLength.
						byte[] pkg2 = ByteUtil.concat(new byte[][] { pkg1, encRandPkg });
						
						requestContent = ByteUtil.withLength(pkg2);
					}
					
					// 发送 &  返回
					byte[] respContent = client.post(requestContent, level.value, progressListener);
					
					
					//处理返回数据
					{
							// 切割输入数据
							byte[] seckey = new byte[0];
							byte[] serialVersion = new byte[0];
							byte[] servRetCode = new byte[0];
							byte[] servRetMsg = new byte[0];
							byte[] ev = new byte[0];
							byte[] sm = new byte[0];

							byte[] primaryKey,secondaryKey;
							// Chosen by the same rule as in packing, so the derived keys match the
							// ones the request used.
							if(SessionState.hasOrder()) {
								primaryKey = SessionKeys.sharedInstance.primaryKey;
								secondaryKey = SessionKeys.sharedInstance.secondaryKey;
							} else {
								primaryKey = MposLib.a(key);
								secondaryKey = MposLib.b(key);
							}
							// A reply shorter than the fields read throws
							// BufferUnderflowException, which the catch returns and onPostExecute
							// reports as empty_response.
							ByteBuffer buffer = ByteBuffer.wrap(respContent);
							byte[] tmp1 = new byte[4];
							byte[] tmp2 = new byte[8];
							byte[] tmp3 = new byte[32];
							buffer.get(tmp1);
							serialVersion = tmp1;
							String serialVersionStr = new String(serialVersion, "UTF-8").trim();
							buffer.get(tmp2);
							seckey = tmp2;
							String seckeyStr = new String(seckey, "UTF-8").trim();
							buffer.get(tmp3);
							sm = tmp3;
							
							//记录最新的session id
							String newTag = new String(sm, "UTF-8").trim();
							// Stored before the return code is checked, so even an error reply
							// replaces the tag sent in the next header.
							SessionState.getInstance().tag = newTag;
							
							tmp1 = new byte[8];
							tmp2 = new byte[4];
							buffer.get(tmp1);
							servRetCode = tmp1;
							String servRetCodeStr = new String(servRetCode,
									"UTF-8").trim();
							buffer.get(tmp2);
							byte[] servRetMsgHead = tmp2;
							// The message length comes from a 4-byte field read by ByteUtil.toInt.
							byte[] servRetMsgArray = new byte[ByteUtil
									.toInt(servRetMsgHead)];
							buffer.get(servRetMsgArray);
							servRetMsg = servRetMsgArray;
							String servRetMsgStr = new String(servRetMsg,
									"UTF-8").trim();

							// 11000001 gives SessionTimeoutException and any code other than
							// 00000000 gives ServerException. Both are returned from the catch and
							// handled by type in onPostExecute.
							if (servRetCodeStr.equals("11000001") ) {
								throw new SessionTimeoutException(servRetMsgStr);
							} else if(!servRetCodeStr.equals("00000000") ){
								
								throw new ServerException(servRetCodeStr,servRetMsgStr);
							}
							tmp2 = new byte[4];
							byte[] pkg1EvLenTag = tmp2;
							buffer.get(pkg1EvLenTag);
							int evLen = ByteUtil.toInt(pkg1EvLenTag);
							// A length of zero or less leaves ev empty.
							if (evLen > 0) {
								ev = new byte[evLen];
								buffer.get(ev);
							}
							// Starts as 8 zero bytes, which is what the tag is compared against
							// when ev is empty.
							tmp2 = new byte[8];
							byte[] tmp4 = new byte[1024];
							if (ev.length > 1024) {
								ByteBuffer.wrap(ev).get(tmp4);
								tmp2 = MposLib.c(tmp4, secondaryKey);
							} else if (ev.length != 0) {
								tmp2 = MposLib.c(ev, secondaryKey);
							}
							byte[] mac = tmp2;
							byte[] macTag = new byte[8];
							buffer.get(macTag);
							// Each of the 8 tag bytes must equal the computed value; the first
							// mismatch aborts with check_response_error.
							for (int i = 0; i < macTag.length; i++) {
								if (mac[i] != macTag[i]) {
									Context context = AppContext.getAppContext();
									String err = context.getResources().getString(
											R.string.check_response_error);
									throw new Exception(err);
								}
							}
							byte[] resp2 = new byte[0];
							if (ev.length > 0) {
								resp2 = MposLib.b(ev, primaryKey);
							}
					
							// A null or empty result from MposLib.b stops here with the
							// trade_password_error text.
							if (resp2 == null || resp2.length == 0) {
								String errStr = AppContext.getString2(R.string.trade_password_error);
								throw new Exception(errStr);
							}
							
							// 解析返回报文
							String btpswd = new String(resp2, "UTF-8").trim();

							// Builds an instance of the caller's classType from the JSON text.
							BaseResponse baseResponse  = BaseResponse.fromJson(btpswd,classType);
							
							return baseResponse;
						
					 
					}
				} catch (Exception e) {
					//销毁dialog
					dismissDialog();
					
					Log.d("", "Exception:" + e.getMessage());
					// The exception is returned rather than thrown, so onPostExecute can choose a
					// callback by its type.
					return e;
				}
			}
			

			/**
			 * 销毁dialog
			 */
			private void dismissDialog() {
				if(isShowDialog){
					if(dialog != null){
						dialog.dismiss();
						dialog = null;
					}
				}					
			}

			@Override
			protected void onProgressUpdate(HttpClient.Progress... values) {

				// Only the last queued progress is used. CONNECTING picks messages[0], RECEIVING
				// picks messages[2], and any other stage picks messages[1].
				if (messages.length >= 3) {
					HttpClient.Progress progress = values[values.length - 1];
					CharSequence dialogInfo = progress.percent+"%";
					int messageId;
					if (progress.state == HttpClient.Stage.CONNECTING) {
						messageId = messages[0];
					} else if (progress.state == HttpClient.Stage.RECEIVING) {
						messageId = messages[2];
					} else {
						messageId = messages[1];
					}
					UiHelper.updateDialogMessage(context, messageId, "");
				}
			}

			@Override
			protected final void onPostExecute(Object response) {
				// 回传数据
				try {
					if (response != null) {

						if (response instanceof BaseResponse) {
							BaseResponse baseResponse = (BaseResponse) response;
							boolean isError = false;
							// If hasError itself throws, its message is passed to onError together
							// with the response.
							try {
								isError = baseResponse.hasError();
							} catch (Exception e) {
								responseCallback.onError(context, null,
										e.getLocalizedMessage(), baseResponse);
								return;
							}
							if (isError) {
								responseCallback.onError(context,
										baseResponse.getErrorCode(),
										baseResponse.getErrorMsg(), baseResponse);
							} else {
								responseCallback.onSuccess(context, baseResponse);
							}
						} else if (response instanceof NetworkUnavailableException) {
							responseCallback.onNetworkUnavailable(context);
						} else if (response instanceof ServerException) {
							ServerException e = (ServerException) response;
							
							// Passes the server's code and message, with no response object.
							responseCallback.onError(context, e.errorCode, e.getMessage(), null);
							
						} else if (response instanceof SessionTimeoutException) {//session 超时处理方案
							//超时清订单
							SessionState.clearOrder();
							// The order is cleared so the next request makes and sends a new key.
							// No ResponseCallback method is called here; confirming the dialog
							// runs resetAll.
							StringUtil.showConfirmDialog(context, context.getResources()
									.getString(R.string.ppplugin_session_timeout_prompt), context.getResources()
									.getString(R.string.confirm),
									30.0F, false, new OnConfirmListener() {								
								@Override
								public void onConfirm() {
									AppContext.getInstance().resetAll();
								}

							});
							
						} else {
							// Any other exception, for example a failed check or a short reply, is
							// reported with the empty_response text, not with its own message.
							responseCallback
									.onError(context, null, AppContext.getString2(R.string.empty_response),
											null);
						}
					} else {
						// A null result, for example when BaseResponse.fromJson returns null, is
						// reported as a communication error.
						responseCallback.onError(
								context,
								null,
								context.getResources().getString(
										R.string.comunication_error), null);
					}
				} catch (Exception e) {
					UiHelper.showToast(context, e.getMessage());
					responseCallback.onError(context, null, AppContext.getString2(R.string.empty_response), null);
				}finally{					
					// Runs on every path, including the early return after a failed hasError.
					if(isShowDialog){		
						this.dismissDialog();
						Log.d("ddebug", "正常隐藏 dialogLoading.dismiss();");
					}	
				}
			}
		}
		;

		RequestTask requestTask = new RequestTask();
		requestTask.execute();
	}
	
	/**
	 * 扫码付类交易：将 dataJson 中的字段合并到报文顶层，返回合并后的报文。
	 * */
	private String scanFixAliBarCode(JSONObject json, String reqType, String body) throws Exception {
		
		// Only these three trans codes, when the body has a dataJson field, are flattened. For
		// example, {"a":1,"dataJson":{"b":2}} becomes {"a":1,"b":2}. Keys already at the top level
		// keep their values, and if every dataJson key already exists, the body comes back
		// unchanged.
		List<String> fixTypes = Arrays.asList(new String[] { "81010012", "81010013", "81010011" });
		if(!StringUtil.isBlank(reqType) && fixTypes.contains(reqType) && json.has("dataJson")){

			JSONObject tmp_json = JsonUtil.parse(json.get("dataJson").toString());
			
			Iterator<String> it = tmp_json.keys();
			while (it.hasNext()){
				String key = it.next();
				if(!json.has(key)){
					json.put(key, tmp_json.get(key));
					json.remove("dataJson");
					body = json.toString();
				}
			}
		}
		return body;
	}

	/**
	 * A synchronized lazy singleton; creating it does not call init.
	 */
	public static synchronized final NetworkManager getInstance() {
		if (instance == null) {
			instance = new NetworkManager();
		}
		return instance;
	}

	@Override
	public void init(Context context) {
		// Calling init again replaces the client used by later requests.
		client = new HttpClient();
	}

	@Override
	public void close() {
	}
}
