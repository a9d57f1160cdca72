/*
 * Uploads stored statistics and crash logs over HTTP on a background thread and reports each
 * outcome to a caller's Handler. run first posts pending header and event pairs from earlier
 * sessions, found by collectPendingUploads. It then builds one JSON payload from the current
 * header plus either a queued soft list or the current event and crash files, and posts it.
 * Posting goes through sendRequest, which tries primaryUrl and then backupHost, and through
 * sendWithRoute, which records in sendState whether a direct or proxied route worked. Results
 * arrive as Handler messages with codes 1026, 1027 or 1028, carrying the upload type or file name.
 */
package com.fentenix.c.tracer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.fentenix.statistics.net.HttpClient;
import com.fentenix.statistics.net.RequestRoute;
import com.fentenix.statistics.net.UploadState;
import com.fentenix.statistics.data.SoftListCache;
import com.fentenix.device.IoUtils;
import com.fentenix.device.NetworkMonitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TraceUploader implements Runnable {
	/**
	 * These shared static URLs are rewritten by UrlRefreshTask; primaryUrl is the request target,
	 * and secondaryUrl only supplies the host name.
	 */
	public static String primaryUrl = "https://data.paykit.example/useractive";
	public static String secondaryUrl = "https://data.paykit.example/useractive";
	public static String defaultUrl = "https://data.paykit.example/useractive";
	public static String fallbackUrl = "https://paykit-data.paykit.example/useractive";

	private Handler handler = null;
	/**
	 * Starts as PROBING; sendWithRoute moves it to DIRECT or PROXY after the first route that
	 * succeeds, and it then stays there for this instance.
	 */
	private int sendState = UploadState.PROBING;
	protected String backupHost;
	private Thread uploadThread;
	/**
	 * Each call builds a fresh instance, so the null and isAlive checks always pass and a new
	 * thread starts on every call; a null handler starts nothing.
	 */
	public static void start(Handler handler) {
		if (handler == null) {
			return;
		}
		TraceUploader iappTransManager = new TraceUploader(handler);
		if (iappTransManager.uploadThread == null) {
			iappTransManager.uploadThread = new Thread(iappTransManager,
					"paykit.statistics.Upload");
		}
		if (!iappTransManager.uploadThread.isAlive()) {
			iappTransManager.uploadThread.start();
		}

	}	
	@Override
	public final void run() {
		
		//清理脏数据
		ArrayList<HashMap<String,String>> dataList = collectPendingUploads();
		// When no older uploads are pending, TraceHub's stale-cleanup calls run instead. Otherwise
		// each non-empty payload is posted and reported with 1028 and its file name on success, or
		// with 1027 and an empty type on failure.
		if(dataList != null && dataList.size() > 0){
			for(HashMap<String,String> dataInfoMap : dataList){
				if(!TextUtils.isEmpty(dataInfoMap.get("data"))){
					if (postData(dataInfoMap.get("data").getBytes())) {
						notifyResult(1028, dataInfoMap.get("fileName"));
						Log.i("TraceSender", "the last statistics Upload SUCCESS!");
					} else {
						notifyResult(1027, "");
						Log.e("TraceSender", "the last statistics Upload FAILED!");
					}
				}
			}
		}else{
			TraceHub.cleanStaleHeaders();
			TraceHub.cleanStaleEvents();
		}
		
		// 本次数据更新
		int type = 0;
		String upLoadType = "event_data";
		File statisticsFile = TraceHub.getEventLogFile();
		File crashFile = CrashReporter.getInstance().getCrashFile();
		SoftListCache softListCache = SoftListCache.getInstance();
		// The braceless nested ifs act as one AND, so type becomes 1 (nothing to send) only when
		// both files are missing or empty and the soft-list cache is also empty.
		if (statisticsFile == null || !statisticsFile.exists()|| statisticsFile.length() == 0) 
				if(crashFile == null || !crashFile.exists() || crashFile.length() == 0)
					if (softListCache.softLists.size() == 0) {
						type = 1;
					}

		try {
			if (type == 0) {
				
				String statisticsHeader = TraceHub.readHeaderContent();
				// Without a stored header the method returns without sending any Handler message.
				if (TextUtils.isEmpty(statisticsHeader)) {
					return;
				}
				
				JSONObject headerObject = new JSONObject(statisticsHeader);
				JSONArray softlistArray = null;
				// A queued soft list takes priority: it is removed from the cache and sent alone,
				// and the event and crash files wait for a later run.
				if (softListCache.softLists.size() > 0) {
					softlistArray = (JSONArray) (softListCache.softLists.remove(0));
				}

				JSONArray eventArray = null;
				if (softlistArray != null) {
					headerObject.put("softlist", softlistArray);
					upLoadType = "soft_list_data";
				} else {
					if (statisticsFile != null && statisticsFile.exists()
							&& statisticsFile.length() != 0) {
						BufferedReader reader = new BufferedReader(
								new FileReader(statisticsFile));
						eventArray = readEventLines(reader);
						if (eventArray.length() > 0) {
							headerObject.put("EventArray", eventArray);
						}
						IoUtils.closeQuietly(reader);
						upLoadType = "event_data";
					}

					JSONArray mExceptionArray = null;
					// Crash lines are read after event lines, so when both files have data,
					// upLoadType ends as exception_data.
					if (crashFile != null && crashFile.exists()
							&& crashFile.length() != 0) {
						BufferedReader reader = new BufferedReader(
								new FileReader(crashFile));
						mExceptionArray = readEventLines(reader);
						if (mExceptionArray.length() > 0) {
							headerObject.put("ExCeptionArray", mExceptionArray);
						}
						IoUtils.closeQuietly(reader);
						upLoadType = "exception_data";
					}
				}

				if (TextUtils.isEmpty(headerObject.toString())) {
					return;
				}

				if (postData(headerObject.toString().getBytes())) {
					// 清除session文件
					TraceHub.truncateMatchingFiles(TraceHub.sessionId);
					TraceHub.recordHeaderInfo();
					notifyResult(1026, upLoadType);
					Log.i("TraceSender", "END paykit statistics Upload SUCCESS!");
				} else {
					notifyResult(1027, upLoadType);
					Log.e("TraceSender", "END paykit statistics Upload FAILED!");
				}
			} else {
				notifyResult(1026, upLoadType);
				Log.e("TraceSender", "Needn't upload statistics log~~~~");
			}
		} catch (IOException e) {
			notifyResult(1027, upLoadType);
			Log.e("TraceSender", "END paykit statistics Upload FAILED!");
		} catch (JSONException e) {
			notifyResult(1027, upLoadType);
			Log.e("TraceSender", "END paykit statistics Upload FAILED!");
		} catch (Exception e) {
			notifyResult(1027, upLoadType);
			Log.e("TraceSender", "END Exception ERROR!");
		}

	}

	/**
	 * Sends to primaryUrl, passing along the host of secondaryUrl, and on failure retries
	 * backupHost with no host. If secondaryUrl is malformed, the method returns false without
	 * sending.
	 */
	private boolean sendRequest(String method, byte[] data) {
		try {
			URL url = new URL(secondaryUrl);
			boolean success = sendWithRoute(primaryUrl, url.getHost(), method,
					data);
			if (!success && backupHost != null) {
				success = sendWithRoute(backupHost, null, method, data);
			}
			return success;
		} catch (MalformedURLException e) {
			return false;
		}
	}

	private TraceUploader(Handler handler) {
		this.handler = handler;
	}

	private static JSONArray readEventLines(BufferedReader reader)
			throws IOException, JSONException {
		JSONArray events = new JSONArray();
		int maxEventRecords = 200;
		// Reads at most 200 lines per file. Empty lines still count toward the cap, and the array
		// index follows the line number. The reader is closed here even when a line fails.
		try {
			for (int i = 0; i < maxEventRecords; i++) {
				String line = reader.readLine();
				if (line == null)
					break;
				if (line.length() > 0) {
					// A non-empty line that is not a JSON object throws JSONException, and the
					// caller loses the whole file's events.
					events.put(i, new JSONObject(line));
				}
			}
		} finally {
			IoUtils.closeQuietly(reader);
		}
		return events;
	}

	/**
	 * A queued message with the same code is removed first, so the handler sees only the latest
	 * result per code; with a null handler nothing is sent.
	 */
	private void notifyResult(int resultCode, String upLoadType) {
		Message msg = new Message();
		msg.what = resultCode;
		Bundle data = new Bundle();
		data.putString("what_data_success", upLoadType);
		msg.setData(data);
		if (handler != null) {
			if (handler.hasMessages(resultCode)) {
				handler.removeMessages(resultCode);
			}
			handler.sendMessage(msg);
		}
	}

	private boolean sendWithRoute(String url, String host, String method,
			byte[] data) {
		// An empty or null url fails without any request.
		if (url == null || url.length() <= 0)
			return false;
		HttpClient httpClient = HttpClient.getInstance();
		// 首次先不带路由发送，失败且为移动网络时改用 RequestRoute.PROXY，并记住成功的方式
		switch (UploadStateMap.modeMap[sendState - 1]) {
		case 2:
			return HttpClient.isSuccess(httpClient.execute(url, method, data, null,
					host));
		case 3:
			return HttpClient.isSuccess(httpClient.execute(url, method, data,
					RequestRoute.PROXY, host));
		case 1: {
			boolean success = HttpClient.isSuccess(httpClient.execute(url, method,
					data, null, host));
			if (success) {
				sendState = UploadState.DIRECT;
			} else if (NetworkMonitor.isMobile()) {
				success = HttpClient.isSuccess(httpClient.execute(url, method,
						data, RequestRoute.PROXY, host));
				if (success) {
					sendState = UploadState.PROXY;
				}
			}
			return success;
		}
		}
		return false;
	}

	/**
	 * Any exception from sending is logged and counted as failure.
	 */
	private boolean postData(byte[] postData) {
		boolean success = false;
		try {
			success = sendRequest("POST", postData);
		} catch (Exception e) {
			Log.e("TraceSender", "Trace Send Failed");
		}
		return success;
	}
	/**
	 * Returns null when the events directory is missing, the header listing is null, fewer than
	 * two event files exist, or any pair fails to parse. Otherwise it returns one entry per
	 * non-empty event file whose name lacks the current session id and matches a non-empty header
	 * file. Each entry holds the header JSON with EventArray added, and the header file name.
	 */
	private static ArrayList<HashMap<String, String>> collectPendingUploads() {
		ArrayList<HashMap<String, String>> dataList = null;
		File eventsDir = TraceHub.getEventDir();
		File headerDir = TraceHub.getHeaderDir();
		if(eventsDir != null && eventsDir.exists() && eventsDir.isDirectory()){
			File[] eventfilesArray = eventsDir.listFiles();
			File[] headerfilesArray = headerDir.listFiles();
			if (headerfilesArray == null)
				return null;
			if (eventfilesArray != null && eventfilesArray.length > 1) {
				dataList = new ArrayList<HashMap<String, String>>();
				for (int i = 0; i < eventfilesArray.length; i++) {
					if (eventfilesArray[i] != null && eventfilesArray[i].exists()
							&& eventfilesArray[i].length() != 0
							&& !eventfilesArray[i].getName().contains(TraceHub.sessionId)) {
						for (int j = 0; j < headerfilesArray.length; j++) {
							if (headerfilesArray[j] != null
									&& headerfilesArray[j].exists()
									&& headerfilesArray[j].length() != 0
									&& eventfilesArray[i].getName().equals(
											headerfilesArray[j].getName())) {
								String headerLogCon = TraceHub.readFile(headerfilesArray[j]);
								try {
									JSONObject headerObject = new JSONObject(
											headerLogCon);
									BufferedReader reader = new BufferedReader(
											new FileReader(eventfilesArray[i]));
									JSONArray eventArray = readEventLines(reader);
									if (eventArray.length() > 0) {
										headerObject.put("EventArray", eventArray);
									}
									IoUtils.closeQuietly(reader);
									HashMap<String, String> dataInfoMap = new HashMap<String, String>();
									dataInfoMap.put("fileName", headerfilesArray[j].getName());
									dataInfoMap.put("data", headerObject.toString());
									dataList.add(dataInfoMap);
								} catch (Exception e) {
									// One bad pair discards the whole list, so run posts nothing
									// from earlier sessions on this pass.
									return null;
								}
								// Only the first matching header file is used for each event file.
								break;
							}
						}
					}
				}
				return dataList;
			}
		}
		return null;
	}
}
