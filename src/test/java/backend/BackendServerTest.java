package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.comm.lib.bean.BaseResponse2;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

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
}
