/*
 * Runs one location request at a time as a singleton. startLocating either starts a wifi scan and
 * posts DelayedLocateTask to locate 3.5 s later, or calls locateNow directly. locateNow
 * re-dispatches lastLocation while the wifi and cell readings match those of the previous request;
 * otherwise it builds a request URL and hands it to requester. The answer arrives in
 * onLocationResult or onRequestFailed, which dispatch through LocationDispatcher, keep address,
 * description and POI data for reuse within 100 m, and call finishRequest to clear requesting.
 * Whenever CachedLocationProvider holds a location, that location is dispatched in place of the
 * network answer.
 */
package com.baidu.location.engine;

import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.baidu.location.AddressDetail;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationContext;
import com.baidu.location.Poi;
import com.baidu.location.collect.CachedLocationProvider;
import com.baidu.location.collect.CellInfo;
import com.baidu.location.collect.CellManager;
import com.baidu.location.collect.WifiScanResult;
import com.baidu.location.collect.WifiScanner;
import com.baidu.location.util.ExtraParamsProvider;
import com.baidu.location.util.LocationUtils;

import java.util.List;

public final class LocationHandler extends BaseLocationHandler {
    private static LocationHandler sInstance;
    public static boolean sEnabled;

    final int minIntervalMs = 1000;
    /**
     * Coordinates of the result that last carried an address, description or POI list; they are
     * the reference point for the 100 m reuse test.
     */
    double lastLatitude;
    double lastLongitude;
    /**
     * Set by locateNow from the cell comparison. onRequestFailed reads it to choose between
     * reporting failure type 63 and re-sending lastLocation.
     */
    private boolean cellChanged = true;
    public Requester requester = null;
    /**
     * Wifi query built from a response's ssid mask. It is appended once to the next request URL
     * and then cleared.
     */
    private String pendingExtra = null;
    public BDLocation lastLocation = null;
    /**
     * Cell result held back while a recent directly dispatched result is still being reported.
     * locateNow promotes it to lastLocation once 30 s have passed since lastWifiTime.
     */
    private BDLocation pendingLocation = null;
    /**
     * Wifi and cell readings sent with the last network request; locateNow compares fresh readings
     * against them before reusing lastLocation.
     */
    private WifiScanResult lastWifiCache = null;
    private CellInfo lastCellCache = null;
    private WifiScanResult prevWifiCache = null;
    private CellInfo prevCellCache = null;
    public boolean firstRequest = true;
    /**
     * Set by locateNow and cleared by finishRequest. While it is true, locateNow returns at once
     * and startLocating ignores later calls after the first request.
     */
    public volatile boolean requesting = false;
    /**
     * Marks a locate deferred until a wifi scan. runScheduled or DelayedLocateTask, whichever runs
     * first, consumes it, so the locate runs once.
     */
    private boolean scheduled = false;
    private long lastRequestTime = 0L;
    /**
     * Time of the last result dispatched as received; it starts the 30 s window in which a
     * following cell result is held back.
     */
    private long lastWifiTime = 0L;
    AddressDetail lastRgcInfo = null;
    String lastAddrInfo = null;
    List<Poi> lastPoiList = null;
    /**
     * Set by updateLocation after moving 100 m or more from the cached address point; it forces
     * locateNow past the reuse shortcut until finishRequest clears it.
     */
    boolean locationDirty = false;
    private long lastCheckTime = 0L;
    private long lastUptime = 0L;
    private TimeoutTask timeoutTask = null;
    private boolean timeoutScheduled = false;
    private boolean gpsOnly = false;
    private boolean hasFix = true;

    public final Handler handler = new MessageHandler();

    public boolean busy = false;
    private boolean networkLocating = false;
    private DelayedLocateTask delayedTask = null;
    private boolean delayedTaskPosted = false;
    /**
     * startLocating sets 1 on the first request. After sending, locateNow starts a wifi scan only
     * for value 2 and resets any positive value to 0.
     */
    private int pendingMode = 0;
    /**
     * Time the last URL was built from scratch; a reused type-62 result must be younger than 15 s
     * relative to it.
     */
    private long lastNetworkTime = 0L;
    private boolean firstRun = true;

    /**
     * Drops lastLocation, so the next locateNow cannot take the reuse shortcut. firstRequest is
     * left as it is.
     */
    public final void resetState() {
        requesting = false;
        scheduled = false;
        gpsOnly = false;
        hasFix = true;
        lastLocation = null;
        busy = false;
    }

    /**
     * Dispatches the location from CachedLocationProvider and makes it lastLocation. When address
     * data is wanted, it copies the cached address, description and POIs if they lie within 100 m.
     * Otherwise it marks the state dirty and starts a fresh locate. For example, a point 150 m
     * away is dispatched without an address, and startLocating(null) requests a new one.
     */
    public final void updateLocation() {
        String rgcJson = CachedLocationProvider.getInstance().getLocationJson();
        BDLocation location = new BDLocation(rgcJson);

        if (LocationUtils.addressMode.equals("all") || LocationUtils.describeRequested || LocationUtils.poiRequested) {
            float[] results = new float[2];
            // distanceBetween writes the distance in metres into results[0].
            Location.distanceBetween(lastLatitude, lastLongitude,
                    location.mLatitude, location.mLongitude, results);

            if (results[0] < 100.0f) {
                if (lastRgcInfo != null) {
                    location.setAddress(lastRgcInfo);
                }
                if (lastAddrInfo != null) {
                    location.addressDescription = lastAddrInfo;
                }
                if (lastPoiList != null) {
                    location.poiList = lastPoiList;
                }
            } else {
                locationDirty = true;
                startLocating(null);
            }
        }

        lastLocation = location;
        pendingLocation = null;
        LocationDispatcher.getInstance().dispatchLocation(location);
    }

    /**
     * Refreshes the inherited currentWifiCache as a side effect. The same reference counts as
     * unchanged, exactly one null counts as changed, and otherwise the result depends on
     * WifiScanner.isSimilar.
     */
    private boolean isWifiChanged(WifiScanResult prevWifiCache) {
        currentWifiCache = WifiScanner.getInstance().getLatestScan();
        if (prevWifiCache == currentWifiCache) {
            return false;
        }
        if (currentWifiCache == null || prevWifiCache == null) {
            return true;
        }
        return !WifiScanner.isSimilar(currentWifiCache, prevWifiCache);
    }

    private void locateNow(Message message) {
        if (requesting) {
            return;
        }
        // Throttle: a call less than 1000 ms after the last request re-sends lastLocation, if any,
        // instead of asking again. Example: last request at 10 000 ms and now 10 400 ms gives 400
        // ms, so the cached result is used. A zero or negative gap, such as after a clock change,
        // skips the throttle.
        long previous = System.currentTimeMillis() - lastRequestTime;
        if (previous > 0L && System.currentTimeMillis() - lastRequestTime < 1000L) {
            if (lastLocation != null) {
                LocationDispatcher.getInstance().dispatchLocation(lastLocation);
            }
            finishRequest();
            return;
        }

        // Set before any return below; each of those returns calls finishRequest, and a sent
        // request is cleared later by onLocationResult or onRequestFailed.
        requesting = true;

        // Both comparisons always run, because the wifi call comes first in the condition. They
        // refresh currentCellCache and currentWifiCache, which the URL building and the cache
        // update after the request read.
        boolean newCell = isCellChanged(lastCellCache);
        cellChanged = newCell;
        // Reuse the last result while neither wifi nor cell has changed.
        if (!isWifiChanged(lastWifiCache) && !newCell
                && lastLocation != null && !locationDirty) {
            // A held cell result replaces lastLocation once 30 s have passed since the last direct
            // dispatch.
            if (pendingLocation != null &&
                    System.currentTimeMillis() - lastWifiTime > 30000L) {
                lastLocation = pendingLocation;
                pendingLocation = null;
            }

            // The reused result takes the current compass azimuth as its direction.
            if (SensorTracker.getInstance().rotationEnabled) {
                lastLocation.direction = SensorTracker.getInstance().azimuth;
            }

            // Reuse rule: types 61 and 161 are always re-sent, and type 62 only while cellAge is
            // under 15 s. Example: lastNetworkTime 20 s ago gives cellAge 20000, so a new request
            // is made. A non-positive gap leaves cellAge at 0, which counts as fresh.
            long cellAge = 0L;
            if (lastLocation.locType == 62) {
                long gap = System.currentTimeMillis() - lastNetworkTime;
                if (gap > 0L) {
                    cellAge = gap;
                }
            }

            if (lastLocation.locType == 61 || lastLocation.locType == 161 ||
                    (lastLocation.locType == 62 && cellAge < 15000L)) {
                LocationDispatcher.getInstance().dispatchLocation(lastLocation);
                finishRequest();
                return;
            }
        }

        // getCachedRequest may supply a ready URL. networkLocating marks a URL built here, and
        // onLocationResult relabels type 167 as 62 only in that case.
        lastRequestTime = System.currentTimeMillis();
        networkLocating = false;
        String url = getCachedRequest();
        if (url == null) {
            networkLocating = true;
            lastNetworkTime = System.currentTimeMillis();
            String[] headerInfo = buildRequestParams();
            long now = System.currentTimeMillis();
            if (now - lastCheckTime > 60000L) {
                lastCheckTime = now;
            }
            String offlineUrl = WifiScanner.getInstance().getRequestPrefix();
            // URL order: cell params (if any), the optional wifi prefix, common params, the built
            // params, then extra params; pendingExtra is added after all of them.
            String baseUrl = offlineUrl != null ? offlineUrl + buildCommonParams() + headerInfo[0]
                    : buildCommonParams() + headerInfo[0];
            if (currentCellCache != null && currentCellCache.toRequestParams() != null) {
                baseUrl = currentCellCache.toRequestParams() + baseUrl;
            }
            String extra = ExtraParamsProvider.getInstance().getParams(true);
            url = extra != null ? baseUrl + extra : baseUrl;
        }

        if (pendingExtra != null) {
            url = url + pendingExtra;
            pendingExtra = null;
        }

        requester.request(url);

        // The readings are recorded after sending, so the next comparison is against what this
        // request carried.
        lastCellCache = currentCellCache;
        lastWifiCache = currentWifiCache;

        // Only the first request sent can reply to the message, and only while wifi is enabled.
        if (firstRequest) {
            firstRequest = false;
            if (WifiScanner.isWifiEnabled() && message != null) {
                LocationDispatcher.getInstance().replyRequest(message);
            }
        }

        if (pendingMode > 0) {
            if (pendingMode == 2) {
                WifiScanner.getInstance().startScan();
            }
            pendingMode = 0;
        }
    }

    @Override
    public final void onLocationResult(Message message) {
        if (timeoutTask != null && timeoutScheduled) {
            timeoutScheduled = false;
            handler.removeCallbacks(timeoutTask);
        }

        BDLocation location = (BDLocation) message.obj;
        if (location == null) {
            onRequestFailed();
            return;
        }
        if (location != null && location.locType == 167 && networkLocating) {
            location.setLocType(62);
        }

        new BDLocation(location);

        // Each kind of address data is cached together with the coordinates it belongs to, so
        // updateLocation and the cached-provider path can reuse it within 100 m.
        if (location.hasAddress) {
            lastRgcInfo = location.address;
            lastLongitude = location.mLongitude;
            lastLatitude = location.mLatitude;
        }

        if (location.addressDescription != null) {
            lastAddrInfo = location.addressDescription;
            lastLongitude = location.mLongitude;
            lastLatitude = location.mLatitude;
        }

        if (location.poiList != null) {
            lastPoiList = location.poiList;
            lastLongitude = location.mLongitude;
            lastLatitude = location.mLatitude;
        }

        // A cached provider location is dispatched instead of the network result, and lastLocation
        // is left unchanged on this path.
        if (CachedLocationProvider.getInstance().hasLocation()) {
            String rgcJson = CachedLocationProvider.getInstance().getLocationJson();
            BDLocation rgcLocation = new BDLocation(rgcJson);
            if (LocationUtils.addressMode.equals("all") || LocationUtils.describeRequested || LocationUtils.poiRequested) {
                float[] results = new float[2];
                Location.distanceBetween(lastLatitude, lastLongitude,
                        rgcLocation.mLatitude, rgcLocation.mLongitude, results);
                if (results[0] < 100.0f) {
                    if (lastRgcInfo != null) {
                        rgcLocation.setAddress(lastRgcInfo);
                    }
                    if (lastAddrInfo != null) {
                        rgcLocation.addressDescription = lastAddrInfo;
                    }
                    if (lastPoiList != null) {
                        rgcLocation.poiList = lastPoiList;
                    }
                }
            }
            LocationDispatcher.getInstance().dispatchLocation(rgcLocation);
        } else {
            // If lastLocation is null, results[0] stays 0, so the result is treated as not moved
            // and is dispatched only when gpsStatus is 0 or more. A move of more than 10 m stores
            // the result as lastLocation.
            if (gpsOnly) {
                float[] results = new float[2];
                if (lastLocation != null) {
                    Location.distanceBetween(lastLocation.mLatitude, lastLocation.mLongitude,
                            location.mLatitude, location.mLongitude, results);
                }

                if (results[0] > 10.0f) {
                    lastLocation = location;
                    if (!hasFix) {
                        hasFix = false;
                        LocationDispatcher.getInstance().dispatchLocation(location);
                    }
                } else if (location.gpsStatus >= 0) {
                    lastLocation = location;
                    LocationDispatcher.getInstance().dispatchLocation(location);
                }

                finishRequest();
                return;
            }

            pendingLocation = null;

            // A cell result shortly after a wifi result is held back; the wifi result is reported again.
            boolean keepLast = location.locType == 161 && "cl".equals(location.networkLocationType) &&
                    lastLocation != null && lastLocation.locType == 161 && "wf".equals(lastLocation.networkLocationType) &&
                    System.currentTimeMillis() - lastWifiTime < 30000L;
            // Example: a wifi result dispatched 12 s ago followed by a cell result keeps the cell
            // result in pendingLocation and re-sends the wifi one. The same cell result arriving
            // 31 s later is dispatched directly and restarts the window.
            boolean pendingFlush = keepLast;
            if (keepLast) {
                pendingLocation = location;
                LocationDispatcher.getInstance().dispatchLocation(lastLocation);
            } else {
                LocationDispatcher.getInstance().dispatchLocation(location);
                lastWifiTime = System.currentTimeMillis();
            }

            // An invalid result clears lastLocation, so the next locateNow cannot reuse it. A held
            // result does not replace lastLocation.
            if (LocationUtils.isValidLocation(location)) {
                if (!pendingFlush) {
                    lastLocation = location;
                }
            } else {
                lastLocation = null;
            }

            // Reads the integer between `ssid":"` and the next quote in the inherited
            // wifiResponse; Integer.MIN_VALUE means none was found.
            int newMask = LocationUtils.parseIntBetween(wifiResponse, "ssid\":\"", "\"");
            String wifiQuery = null;

            if (newMask != Integer.MIN_VALUE && lastWifiCache != null) {
                WifiScanResult prevWifi = lastWifiCache;
                if (newMask != 0 && prevWifi.getCount() > 0) {
                    StringBuffer buffer = new StringBuffer(256);
                    int count = prevWifi.scanResults.size();
                    if (count > LocationUtils.maxWifiCount) {
                        count = LocationUtils.maxWifiCount;
                    }

                    // Each set bit of the mask selects one scanned access point to report.
                    int included = 0;
                    // Bit i of the mask selects scan entry i, and entries past maxWifiCount are
                    // skipped. Example: mask 5 (binary 101) gives "&ssid=" + bssid0 + ";" + ssid0
                    // + "|" + bssid2 + ";" + ssid2, with colons removed from each BSSID.
                    int cursor = 1;
                    for (int i = 0; i < count; i++) {
                        if ((cursor & newMask) != 0 && prevWifi.scanResults.get(i).BSSID != null) {
                            buffer.append(included == 0 ? "&ssid=" : "|");
                            buffer.append(prevWifi.scanResults.get(i).BSSID.replace(":", ""));
                            buffer.append(";");
                            buffer.append(WifiScanResult.encodeSsid(prevWifi.scanResults.get(i).SSID));
                            included++;
                        }
                        cursor <<= 1;
                    }
                    wifiQuery = buffer.toString();
                }
            }

            // A null query clears any earlier pendingExtra.
            pendingExtra = wifiQuery;
            WifiScanner.isWifiEnabled();
        }
        finishRequest();
    }

    @Override
    public final void onRequestFailed() {
        if (timeoutTask != null && timeoutScheduled) {
            timeoutScheduled = false;
            handler.removeCallbacks(timeoutTask);
        }

        if (CachedLocationProvider.getInstance().hasLocation()) {
            String rgcJson = CachedLocationProvider.getInstance().getLocationJson();
            BDLocation location = new BDLocation(rgcJson);
            if (LocationUtils.addressMode.equals("all") || LocationUtils.describeRequested || LocationUtils.poiRequested) {
                float[] results = new float[2];
                Location.distanceBetween(lastLatitude, lastLongitude,
                        location.mLatitude, location.mLongitude, results);
                if (results[0] < 100.0f) {
                    if (lastRgcInfo != null) {
                        location.setAddress(lastRgcInfo);
                    }
                    if (lastAddrInfo != null) {
                        location.addressDescription = lastAddrInfo;
                    }
                    if (lastPoiList != null) {
                        location.poiList = lastPoiList;
                    }
                }
            }
            LocationDispatcher.getInstance().dispatchLocation(location);
        } else {
            if (gpsOnly) {
                finishRequest();
                return;
            }

            if (cellChanged || lastLocation == null) {
                BDLocation location = new BDLocation();
                location.setLocType(63);
                lastLocation = null;
                LocationDispatcher.getInstance().dispatchLocation(location);
            } else {
                LocationDispatcher.getInstance().dispatchLocation(lastLocation);
            }

            pendingLocation = null;
        }

        finishRequest();
    }

    /**
     * Private so that getInstance holds the only instance; the requester is created here.
     */
    private LocationHandler() {
        this.requester = new Requester();
    }

    /**
     * Same rule as isWifiChanged, with currentCellCache refreshed as a side effect.
     */
    private boolean isCellChanged(CellInfo prevCellCache) {
        currentCellCache = CellManager.getInstance().getCurrentCell();
        if (currentCellCache == prevCellCache) {
            return false;
        }
        if (currentCellCache == null || prevCellCache == null) {
            return true;
        }
        return !prevCellCache.isSameAs(currentCellCache);
    }

    /**
     * When a wifi scan starts, the locate is deferred by 3.5 s. Re-posting removes an earlier
     * pending task first, so only one runs, timed from the latest scan. If no scan starts, the
     * locate runs now.
     */
    private void scheduleOrLocate(Message message) {
        if (WifiScanner.getInstance().startScan()) {
            scheduled = true;
            if (delayedTask == null) {
                delayedTask = new DelayedLocateTask();
            }
            if (delayedTaskPosted && delayedTask != null) {
                handler.removeCallbacks(delayedTask);
            }
            handler.postDelayed(delayedTask, 3500L);
            delayedTaskPosted = true;
        } else {
            locateNow(message);
        }
    }

    public static synchronized LocationHandler getInstance() {
        if (sInstance == null) {
            sInstance = new LocationHandler();
        }
        return sInstance;
    }

    /**
     * Returns the query params in slot 0 and a failure message in slot 1. A later check overrides
     * an earlier message: airplane mode with no permission yields the permission message, and
     * location mode off on API 23+ overrides both. On API 23+ the mode is appended twice, as loc
     * and lmd. The lmd key is written even when the mode is negative, leaving its value empty.
     */
    private static String[] buildRequestParams() {
        String[] result = new String[]{"",
                "Location failed beacuse we can not get any loc information!"};

        StringBuffer requestParams = new StringBuffer();

        requestParams.append("&apl=");
        int airplane = LocationUtils.getAirplaneMode(LocationContext.getContext());
        if (airplane == 1) {
            result[1] = "Location failed beacuse we can not get any loc information in airplane mode, you can turn it off and try again!!";
        }
        requestParams.append(airplane);

        String perm = LocationUtils.getPermissionParams(LocationContext.getContext());
        if (perm.contains("0|0|")) {
            result[1] = "Location failed beacuse we can not get any loc information without any location permission!";
        }
        requestParams.append(perm);

        if (android.os.Build.VERSION.SDK_INT >= 23) {
            requestParams.append("&loc=");
            int loc = LocationUtils.getLocationMode(LocationContext.getContext());
            if (loc == 0) {
                result[1] = "Location failed beacuse we can not get any loc information with the phone loc mode is off, you can turn it on and try again!";
            }
            requestParams.append(loc);
        }

        if (android.os.Build.VERSION.SDK_INT >= 19) {
            requestParams.append("&lmd=");
            int lmd = LocationUtils.getLocationMode(LocationContext.getContext());
            if (lmd >= 0) {
                requestParams.append(lmd);
            }
        }

        String cellInfo = CellManager.getInstance().getCellParams();
        requestParams.append(WifiScanner.getInstance().getWifiParams());
        requestParams.append(cellInfo);
        requestParams.append(LocationUtils.getDeviceParams(LocationContext.getContext()));

        result[0] = requestParams.toString();

        return result;
    }

    /**
     * Clears the per-request flags. The location observer is notified only when a lastLocation
     * exists.
     */
    private void finishRequest() {
        requesting = false;
        gpsOnly = false;
        hasFix = false;
        locationDirty = false;
        releaseSensors();

        if (firstRun) {
            firstRun = false;
        }
    }

    private void releaseSensors() {
        if (lastLocation != null) {
            LocationObserver.getInstance().onLocationReady();
        }
    }

    /**
     * The first request always proceeds and scans only when shouldScan allows it. Later calls are
     * ignored while a request is in flight. firstRequest is cleared only when locateNow actually
     * sends.
     */
    public final void startLocating(Message message) {
        pendingMode = 0;

        if (firstRequest) {
            pendingMode = 1;
            lastUptime = SystemClock.uptimeMillis();
            if (WifiScanner.getInstance().shouldScan()) {
                scheduleOrLocate(message);
            } else {
                locateNow(message);
            }
        } else if (!requesting) {
            scheduleOrLocate(message);
            lastUptime = SystemClock.uptimeMillis();
        }
    }

    /**
     * Runs the deferred locate early. Since scheduled is then false, the posted DelayedLocateTask
     * does nothing when it fires.
     */
    public final void runScheduled() {
        if (scheduled) {
            locateNow(null);
            scheduled = false;
        }
    }

    final class TimeoutTask implements Runnable {

        LocationHandler outer;

        @Override
        public final void run() {
            if (outer.timeoutScheduled) {
                outer.timeoutScheduled = false;
                boolean gpsOnly = outer.gpsOnly;
            }
        }
    }

    /**
     * Fires 3.5 s after the latest scan start and locates only if runScheduled has not already
     * consumed scheduled.
     */
    final class DelayedLocateTask implements Runnable {

        @Override
        public final void run() {
            if (delayedTaskPosted) {
                delayedTaskPosted = false;
            }
            if (scheduled) {
                scheduled = false;
                locateNow(null);
            }
        }
    }
}
