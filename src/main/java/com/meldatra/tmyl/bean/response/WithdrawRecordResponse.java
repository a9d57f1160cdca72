package com.meldatra.tmyl.bean.response;

import java.util.List;

public class WithdrawRecordResponse {
    private List<WithdrawRecordVO> list;
    private boolean last;

    public List<WithdrawRecordVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }


    public static class WithdrawRecordVO {
        private String desc;
        private String createTime;
        private String amount;
        private String stateDesc;

        public String getDesc() {
            return desc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getStateDesc() {
            return stateDesc;
        }
    }
}
