package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.comm.lib.bean.BaseResponse2;
import com.meldatra.tmyl.api.SAPI;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.app.AppContext;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {

    @Before
    public void startServer() throws Exception {
        BackendServer.start();
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void regConfigThroughTheAppsOwnClient() {
        BackendServer.setRegPageVersion("v2");
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

        BaseResponse2<RegConfigBean> response = api.regConfig(new BaseRequest()).blockingFirst();

        assertEquals(0, response.getStatus());
        assertTrue(response.isSuccess());
        assertEquals("v2", response.getData().getRegPageVersion());
        assertTrue(BackendServer.requests().contains("POST /api/2/user/v1/regConfig"));
    }

    @Test
    public void loginThenUserInfoAndOssUpload() throws Exception {
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

        assertTrue(api.getSmsCode(new SmsCodeRequest("13800000002")).blockingFirst().isSuccess());
        assertEquals(500, api.loginMobile(new LoginMobileRequest("13800000002", "000000")).blockingFirst().getStatus());
        BaseResponse2<UserInfoBean> login = api.loginMobile(new LoginMobileRequest("13800000002", BackendServer.SMS_CODE)).blockingFirst();
        assertTrue(login.isSuccess());
        assertEquals("10002", login.getData().getId());
        assertTrue(BackendServer.isIssuedImToken(login.getData().getRcToken()));
        UserManager.InstanceHolder.getInstance().login(login.getData());

        BaseResponse2<UserInfoBean> detail = api.getUserInfo().blockingFirst();
        assertTrue(detail.isSuccess());
        assertEquals("阿明", detail.getData().getNickname());
        assertTrue(detail.getData().getAvatar().endsWith("/standin/avatar/10002.png"));
        assertTrue(BackendServer.uploaded("/standin/avatar/10002.png").length > 0);

        OssToken token = api.getOssToken().blockingFirst().getData();
        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "hello oss".getBytes(StandardCharsets.UTF_8));
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Object> failure = new AtomicReference<>();
        OssUploader.upload(AppContext.application, token, file, "user/10002/upload.txt", new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                done.countDown();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                failure.set(clientException != null ? clientException : serviceException);
                done.countDown();
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertNull(failure.get());
        String stored = null;
        for (String path : BackendServer.uploadedPaths()) {
            if (path.endsWith("/user/10002/upload.txt")) {
                stored = path;
            }
        }
        assertArrayEquals("hello oss".getBytes(StandardCharsets.UTF_8), BackendServer.uploaded(stored));
        UserManager.InstanceHolder.getInstance().logout();
    }
}
