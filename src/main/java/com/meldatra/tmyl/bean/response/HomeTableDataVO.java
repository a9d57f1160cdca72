package com.meldatra.tmyl.bean.response;

import java.util.List;

public class HomeTableDataVO {
    private String title;
    private List<TableDataVO> tableDataVO;
    private String arg0;
    private List<TableDataVO> msgTableData;

    public HomeTableDataVO(String arg0, List<TableDataVO> msgTableData) {
        this.arg0 = arg0;
        this.msgTableData = msgTableData;
    }

    public String getTitle() {
        return title;
    }

    public List<TableDataVO> getTableDataVO() {
        return tableDataVO;
    }
}
