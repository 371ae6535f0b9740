/*
 * Mutable request description: the data source, caching and force-refresh flags, an id, an
 * attached object and up to three string parameters. Most setters return this so calls can be
 * chained, but setExcute and setCache return void and end a chain.
 */
package com.lanranex.lansu.model.other;

public class Task implements TopBean {
    /**
     * Caching starts enabled, while every other field starts at its Java default of false, 0 or
     * null.
     */
    private boolean isCache=true;
    private Object object;
    private DataType dataType;
    private boolean isForceRefresh;
    private int taskId;
    private String param1;
    private String params2;
    private String params3;
    private boolean isExcute;

    public boolean isExcute() {
        return isExcute;
    }

    public void setExcute(boolean excute) {
        isExcute = excute;
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public Object getObject() {
        return object;
    }

    public Task setObject(Object object) {
        this.object = object;
        return this;
    }

    public DataType getDataType() {
        return dataType;
    }

    public Task setDataType(DataType dataType) {
        this.dataType = dataType;
        return this;
    }

    public boolean isForceRefresh() {
        return isForceRefresh;
    }

    public Task setForceRefresh(boolean forceRefresh) {
        isForceRefresh = forceRefresh;
        return this;
    }

    public int getTaskId() {
        return taskId;
    }

    public Task setTaskId(int taskId) {
        this.taskId = taskId;
        return this;
    }

    public String getParam1() {
        return param1;
    }

    public Task setParam1(String param1) {
        this.param1 = param1;
        return this;
    }

    public String getParams2() {
        return params2;
    }

    public Task setParams2(String params2) {
        this.params2 = params2;
        return this;
    }

    public String getParams3() {
        return params3;
    }

    public Task setParams3(String params3) {
        this.params3 = params3;
        return this;
    }

    /**
     * It has no access modifier, so only code in this package can name these values.
     */
    enum DataType{
        sp,db,netApi;
    }
}
