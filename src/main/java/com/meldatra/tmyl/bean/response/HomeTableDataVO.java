package com.meldatra.tmyl.bean.response;

import java.util.List;

public class HomeTableDataVO {
    private String title;
    private List<TableDataVO> tableDataVO;

    public HomeTableDataVO(String title, List<TableDataVO> tableDataVO) {
        this.title = title;
        this.tableDataVO = tableDataVO;
    }

    public String getTitle() {
        return title;
    }

    public List<TableDataVO> getTableDataVO() {
        return tableDataVO;
    }
}
