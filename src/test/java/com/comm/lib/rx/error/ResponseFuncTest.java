package com.comm.lib.rx.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.comm.lib.bean.BaseResponse;

import org.junit.Test;

public class ResponseFuncTest {

    private static <T> BaseResponse<T> response(int status, String msg, T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setStatus(status);
        response.setMsg(msg);
        response.setData(data);
        return response;
    }

    @Test
    public void successWithoutDataStillGivesAValue() throws Exception {
        assertNotNull(new ResponseFunc<Object>().apply(response(0, "ok", null)));
    }

    @Test
    public void otherStatusThrowsServerExceptionWithStatusAndMessage() throws Exception {
        try {
            new ResponseFunc<String>().apply(response(7, "余额不足", "ignored"));
            fail("status 7 passed as success");
        } catch (ServerException e) {
            assertEquals(7, e.code);
            assertEquals("余额不足", e.message);
        }
    }

    @Test
    public void otherStatusWithoutMessageUsesTheFallbackText() throws Exception {
        try {
            new ResponseFunc<String>().apply(response(3, null, null));
            fail("status 3 passed as success");
        } catch (ServerException e) {
            assertEquals("ErrorData unknow", e.message);
        }
    }
}
