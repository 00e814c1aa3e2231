package com.priratec.net.bean.base;

/**
 * Response body of the app's calls: code, msg and data as the server sends them; dataState and
 * error are set by the repositories and are not part of the JSON.
 */
public class BaseResp<T> {
    private int code;
    private String msg;
    private Data<T> data;
    private transient DataState dataState;
    private transient Throwable error;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public Data<T> getData() { return data; }
    public void setData(Data<T> data) { this.data = data; }
    public DataState getDataState() { return dataState; }
    public void setDataState(DataState dataState) { this.dataState = dataState; }
    public Throwable getError() { return error; }
    public void setError(Throwable error) { this.error = error; }

    /** The data member as the server sends it: the payload (dataobj) and, for a list, its size. */
    public static class Data<T> {
        private T dataobj;
        private Integer listsize;

        public T getDataobj() { return dataobj; }
        public void setDataobj(T dataobj) { this.dataobj = dataobj; }
        public Integer getListsize() { return listsize; }
        public void setListsize(Integer listsize) { this.listsize = listsize; }
    }
}
