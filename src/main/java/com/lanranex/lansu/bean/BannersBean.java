package com.lanranex.lansu.bean;

import java.util.List;

/**
 * Images of the banner section: drawable resource ids.
 */
public class BannersBean {

    private List<Integer> datas;

    public List<Integer> getDatas() {
        return datas;
    }

    public void setDatas(List<Integer> datas) {
        this.datas = datas;
    }
}
